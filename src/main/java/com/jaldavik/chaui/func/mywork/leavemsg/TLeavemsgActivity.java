/*
 * Teacher-side chat with one parent, built on BaseChatActivity: onCreate reads the PLmsgListData
 * passed as "dataBean", builds the title and hands it with the chat views to initChat, and the
 * three overrides supply the role, the history loader and the send call. The title is the
 * student's name followed by the relationship name that Utils derives from parentType. Loading and
 * sending both identify the conversation by the same school, parent and staff ids taken from
 * dataBean.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.os.Bundle;

import com.jaldavik.chaui.databinding.ActivityTLeavemsgBinding;
import com.jaldavik.chaui.func.mychild.leaveMsg.BaseChatActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.PLmsgListData;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;

/**
 * 家长留言：老师和一位家长
 */
public class TLeavemsgActivity extends BaseChatActivity {
    ActivityTLeavemsgBinding binding;
    private PLmsgListData dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTLeavemsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initChat, because loadMsgs and sendMsg both build their requests from this
        // object's ids.
        dataBean = (PLmsgListData) getIntent().getSerializableExtra("dataBean");
        initChat(dataBean.getStudentName() + Utils.getRelationshipName(dataBean.getParentType()), binding.nav,
                binding.swipeChat, binding.rvChatList, binding.etContent, binding.btnSend, binding.ivAudio,
                binding.btnAudio, binding.rlEmotion, binding.llAdd.getRoot());
    }

    @Override
    protected int ownRole() {
        return 0;
    }

    @Override
    protected void loadMsgs(int pageno) {
        // Each id is turned into a string; the page number from the base class is passed through
        // unchanged.
        loadLmsgDetails("" + dataBean.getSchoolId(), "" + dataBean.getParentId(), "" + dataBean.getStaffId(), pageno);
    }

    @Override
    protected Call<Generic> sendMsg(String duration, String msgType, String msg) {
        // A reply uses the stored token and the same three ids as loading, plus the duration, type
        // and content the caller supplies.
        return Utils.getMgrService().replayParentLmsg(getToken(), "" + dataBean.getSchoolId(), "" + dataBean.getParentId(),
                "" + dataBean.getStaffId(), duration, msgType, msg);
    }
}
