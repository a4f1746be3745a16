/*
 * Chat between a parent and their own child. The logged-in entry in Utils.loginEntities supplies
 * the student, parent and school ids. The base chat class drives paging and sending; this class
 * turns the leaveMsgs response into Message pages and posts new messages with sendLeaveMsg.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg;

import android.os.Bundle;
import android.util.Log;

import com.jaldavik.chaui.databinding.ActivityChatBinding;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.Message;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LeaveMsgsBean;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 互动留言：家长和自己的孩子（电话亭）
 */
public class ChatActivity extends BaseChatActivity {
    ActivityChatBinding binding;
    private LoginEntity loginEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initChat, whose closing refresh calls loadMsgs and needs these ids.
        loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        initChat("互动留言", binding.nav, binding.swipeChat, binding.rvChatList, binding.etContent, binding.btnSend,
                binding.ivAudio, binding.btnAudio, binding.rlEmotion, binding.llAdd.getRoot());
    }

    @Override
    protected int ownRole() {
        // Messages whose sendRole is 1 (parent) are shown on the right; the child's and any others
        // go on the left.
        return 1;
    }

    @Override
    protected void loadMsgs(int pageno) {
        // leaveMsgs: studentId, parentId, schoolId
        Utils.getMgrService().leaveMsgs(getToken(), loginEntity.getStudentId(), loginEntity.getParentId(),
                loginEntity.getSchoolId(), pageno + "").enqueue(new Callback<LeaveMsgsBean>() {
            // Only the page number is sent. onMsgsLoaded compares the returned count with
            // PAGE_SIZE to decide whether to request another page.
            @Override
            public void onResponse(Call<LeaveMsgsBean> call, Response<LeaveMsgsBean> response) {
                // An HTTP error or an empty body is passed on as a null code, which onMsgsLoaded
                // reports as a network failure. A successful response with no data gives an empty
                // page, which ends paging.
                if (!response.isSuccessful() || response.body() == null) {
                    onMsgsLoaded(pageno, null, null);
                    return;
                }
                // Items keep the server's newest-first order; onMsgsLoaded reverses the whole list
                // once every page is in.
                List<Message> page = new ArrayList<>();
                if (response.body().getData() != null) {
                    for (LeaveMsgsBean.DataBean item : response.body().getData()) {
                        page.add(toMessage(item.getSendRole(), item.getMsgType(), item.getMsg(), item.getDuration(), item.getReadFlag()));
                    }
                }
                onMsgsLoaded(pageno, response.body().getCode(), page);
            }

            @Override
            public void onFailure(Call<LeaveMsgsBean> call, Throwable t) {
                Log.e("互动留言", "---" + t.toString());
                // Failures also go through onMsgsLoaded, so the refresh spinner stops and the pull
                // state is reset.
                onMsgsLoaded(pageno, null, null);
            }
        });
    }

    @Override
    protected Call<Generic> sendMsg(String duration, String msgType, String msg) {
        // sendLeaveMsg: studentId, schoolId, parentId
        return Utils.getMgrService().sendLeaveMsg(getToken(), loginEntity.getStudentId(), loginEntity.getSchoolId(),
                loginEntity.getParentId(), duration, msgType, msg);
    }
}
