/*
 * Lists picked images by path, each loaded with Glide into its row's picture view, and reports
 * taps on a row's delete icon to a listener with the row position. Taps on the picture are
 * consumed by an empty listener. The caller owns the list and must notify after changing it.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImgListAdapter extends RecyclerView.Adapter{
    Activity activity;
    onItemClickListener itemClickListener;
    /**
     * Replaced by the constructor argument, so the caller's list is the one shown.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Holds the most recently created holder; binding uses the holder passed in.
     */
    SelectImgListAdapter.ViewHolder vh;

    public SelectImgListAdapter(Activity activity, List<String> imgList) {
        this.activity = activity;
        this.imgList = imgList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.item_img_list,parent,false);
        vh = new ViewHolder(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        String imgPath = imgList.get(position);
        vh.imgList.get(1).setImageResource(R.drawable.xstx);
        // The placeholder shows until the path loads, and dontAnimate skips Glide's fade-in.
        Glide.with(activity).load(imgPath).placeholder(R.mipmap.ic_launcher).dontAnimate().into(vh.imgList.get(1));
        // 空监听,拦截图片的点击事件
        vh.imgList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // get(0) is the delete icon; the listener gets the bound position, which the caller can
        // use as an index into imgList.
        vh.imgList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.setItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return imgList==null?0:imgList.size();
    }

    public void setItemClickListener(SelectImgListAdapter.onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public interface onItemClickListener{
        void setItemClick(int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_rngwk_img)
        FrameLayout fl_rngwk_img;
        @BindViews({R.id.iv_del_img, R.id.iv_rngwk_img})
        List<ImageView> imgList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
