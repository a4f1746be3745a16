/*
 * Shows call records: each CallRecords row gets a status icon chosen from its call type and dial
 * result, the relationship label for its parent type, the device name and a date formatted by
 * Utils.getMyData. The list is held by reference and may be null, which yields no rows. Rows are
 * created by onCreateViewHolder and filled by onBindViewHolder, which sets every view on each
 * bind.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.CallRecords;
import com.jaldavik.chaui.util.Utils;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter {
    private List<CallRecords> mFruitList;
    private final Activity mActivity;

    public RecordsAdapter(Activity context, List<CallRecords> records) {
        this.mActivity = context;
        this.mFruitList = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView's layout params are not applied at
        // inflation.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.coll_records, null);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        CallRecords records = mFruitList.get(position);
        // Logs each bound record's call type at error level.
        Log.e("通话记录","+mList.size() =  "+records.getCallType());

        //dialResults ==0 拨叫失败
        //CallType 呼叫类型：0：音频，1：视频
        int callType = records.getCallType();
        int dialResults = records.getDialResults();

        // Two flags pick one of four icons: callType 0 is audio and any other value video;
        // dialResults 0 is a failed dial and any other value a success. E.g. callType 1 with
        // dialResults 0 gives call_video_fail.
        if(callType == 0){
            if(dialResults == 0){
                viewHolder.fruitImage.setBackgroundResource(R.drawable.call_audio_fail);
            }else {
                viewHolder.fruitImage.setBackgroundResource(R.drawable.call_audio_success);
            }
        }else {
            if(dialResults == 0){
                viewHolder.fruitImage.setBackgroundResource(R.drawable.call_video_fail);
            }else {
                viewHolder.fruitImage.setBackgroundResource(R.drawable.call_video_success);
            }
        }
        // Only the relationship label is shown as the name, not a person's name.
        String parentName = Utils.getRelationshipName(records.getParentType());
        viewHolder.Name.setText(parentName);
        viewHolder.devName.setText(records.getDeviceName());
        // The raw dial date is formatted by Utils.getMyData before display.
        String myData = Utils.getMyData(records.getDialDate());
        viewHolder.tv_date.setText(myData);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mFruitList == null ? 0 : mFruitList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dailDevName)
        TextView devName;

        @BindView(R.id.tv_parentname)
        TextView Name;

        @BindView(R.id.dailTime)
        TextView tv_date;

        @BindView(R.id.statusImageView)
        ImageView fruitImage;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    AttendanceSearchAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(AttendanceSearchAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * Receives a row position.
         */
        void setOnItemClickListener(int position);
    }
}
