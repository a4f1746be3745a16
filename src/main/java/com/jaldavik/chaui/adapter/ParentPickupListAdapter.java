/*
 * Lists pickup records: each row shows a photo loaded with Glide from Utils.BASE_IMGURL_PATH plus
 * the record's picture path, the first five characters of the pickup time, and a sentence naming
 * the parent relation, device and student. Tapping a loaded photo opens PhotosPagerActivity on
 * that single image at index 0. The record list is kept by reference and must not be null, because
 * getItemCount reads its size directly.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.PickupRecord;
import com.jaldavik.chaui.util.CircleImageView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.photo.PhotosPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ParentPickupListAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<PickupRecord> dataList = new ArrayList<>();

    public ParentPickupListAdapter(Activity mActivity, List<PickupRecord> list) {
        this.mActivity = mActivity;
        this.dataList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView's layout params are not applied at
        // inflation.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_attendance_search, null);
        return new ParentPickupListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final PickupRecord pickupRecord = dataList.get(position);
        // Cancels any pending load and resets the image and click listener, so a recycled row
        // without a picture neither shows nor opens a previous record's photo.
        Glide.clear(itemHolder.iv_pic);
        itemHolder.iv_pic.setImageResource(R.drawable.xstx);
        itemHolder.iv_pic.setOnClickListener(null);
        // A null or empty picture path leaves the default xstx image with no click action.
        if(!TextUtils.isEmpty(pickupRecord.getPicurl()) && !TextUtils.isEmpty(pickupRecord.getPicurl())){
            // Final so the click listener below can capture it.
            final String imgurl = Utils.BASE_IMGURL_PATH + pickupRecord.getPicurl();
            Glide.with(mActivity).load(imgurl).
                    placeholder(R.drawable.xstx).dontAnimate().into(itemHolder.iv_pic);

            itemHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imgurl);
                    PhotosPagerActivity.start(mActivity,list,0);
                }
            });
        }

        // Keeps characters 0 to 4, e.g. "08:15:30" becomes "08:15"; a time shorter than five
        // characters throws StringIndexOutOfBoundsException.
        String pickupTime = pickupRecord.getPickupTime().substring(0, 5);
        itemHolder.tv_time.setText(pickupTime);

        // Student name followed by the relationship label that Utils.getRelationshipName gives for
        // the parent type.
        String parentName = pickupRecord.getStudentName() + Utils.getRelationshipName(pickupRecord.getParentType()) + "";
        String content = "家长 " + parentName+ "\n在"+pickupRecord.getDeviceName()+"签到接送小孩"+pickupRecord.getStudentName();

        itemHolder.tle.setText(content);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.tv_title)
        TextView tle;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
