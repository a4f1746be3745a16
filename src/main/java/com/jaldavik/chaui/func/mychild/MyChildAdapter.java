/*
 * RecyclerView adapter for a grid of tiles built from two parallel arrays, an icon resource and a
 * label per position. onCreateViewHolder inflates item_school_work, whose views ViewHolder binds
 * through ButterKnife, and onBindViewHolder fills in the icon and label. A tap on a tile reports
 * its position to the listener set with setOnItemclickListener; HomeFragment uses that position to
 * pick the screen to open.
 */
package com.jaldavik.chaui.func.mychild;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;

public class MyChildAdapter extends RecyclerView.Adapter {

    /**
     * Its length sets the item count.
     */
    private final int[] iv_img;
    /**
     * Read with the same index as iv_img, so it must be at least as long.
     */
    private final String[] tv_text;
    private final Activity activity;

    public MyChildAdapter(Activity activity, int[] iv_img, String[] tv_text) {
        this.activity = activity;
        this.iv_img = iv_img;
        this.tv_text = tv_text;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached; RecyclerView adds it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_school_work, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyChildAdapter.ViewHolder viewHolder = (MyChildAdapter.ViewHolder) holder;
        viewHolder.iv_img.setImageResource(iv_img[position]);
        viewHolder.tv_text.setText(tv_text[position]);

        // A new click listener is set on each bind, capturing the position being bound.
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (OnItemclickListener != null) {
                    OnItemclickListener.setOnItemclickListener(position);
                }
            }
        });
    }

    OnItemclickListener OnItemclickListener;

    public void setOnItemclickListener(OnItemclickListener OnItemclickListener) {
        this.OnItemclickListener = OnItemclickListener;
    }

    public interface OnItemclickListener {
        public void setOnItemclickListener(int position);
    }

    @Override
    public int getItemCount() {
        // A null icon array gives an empty grid instead of an exception.
        return iv_img == null ? 0 : iv_img.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent) RelativeLayout parent;
        @BindView(R.id.iv_img) ImageView iv_img;
        @BindView(R.id.tv_text) TextView tv_text;
        /**
         * The adapter never sets this view; it stays as the layout defines it.
         */
        @BindView(R.id.tv_number) ImageView tv_number;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from this item view.
            ButterKnife.bind(this, view);
        }
    }
}
