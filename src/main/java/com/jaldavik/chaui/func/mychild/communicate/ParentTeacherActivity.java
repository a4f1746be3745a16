/*
 * Parent-side chat with one teacher. The teacher record arrives as the Serializable "dataBean"
 * extra. The base chat class drives loading, paging and sending, while this class supplies the
 * school, parent and staff ids for both server calls.
 */
package com.jaldavik.chaui.func.mychild.communicate;

import android.os.Bundle;

import com.jaldavik.chaui.databinding.ActivityParentTeacherBinding;
import com.jaldavik.chaui.func.mychild.leaveMsg.BaseChatActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.parent.TeacherLmsgFlagInfo;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;

/**
 * 老师留言：家长和一位老师
 */
public class ParentTeacherActivity extends BaseChatActivity {
    ActivityParentTeacherBinding binding;
    private LoginEntity loginEntity;
    private TeacherLmsgFlagInfo dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParentTeacherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        // loginEntity and dataBean are set before initChat, because initChat ends with a refresh
        // that calls loadMsgs, which reads both.
        dataBean = (TeacherLmsgFlagInfo) getIntent().getSerializableExtra("dataBean");
        initChat(dataBean.getStaffName(), binding.nav, binding.swipeChat, binding.rvChatList, binding.etContent,
                binding.btnSend, binding.ivAudio, binding.btnAudio, binding.rlEmotion, binding.llAdd.getRoot());
    }

    @Override
    protected int ownRole() {
        // 1 is the parent role, so server messages whose sendRole is 1 are shown on the right and
        // the teacher's on the left.
        return 1;
    }

    @Override
    protected void loadMsgs(int pageno) {
        loadLmsgDetails(loginEntity.getSchoolId(), loginEntity.getParentId(), dataBean.getStaffId() + "", pageno);
    }

    @Override
    protected Call<Generic> sendMsg(String duration, String msgType, String msg) {
        return Utils.getMgrService().replayTeacherLmsg(getToken(), loginEntity.getSchoolId(), loginEntity.getParentId(),
                dataBean.getStaffId() + "", duration, msgType, msg);
    }
}
