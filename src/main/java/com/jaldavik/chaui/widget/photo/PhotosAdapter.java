/*
 * Supplies the pages of a full-screen image viewer: each list position becomes a new PhotoView
 * filled by Glide and added to the pager's container, and destroyItem removes it again. Tapping a
 * page finishes the hosting activity with the shared animations, so the context given must be an
 * Activity.
 */
package com.jaldavik.chaui.widget.photo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jaldavik.chaui.R;

import java.util.ArrayList;

/**
 * 图片预览界面适配器类
 */

public class PhotosAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> bigImagesList;



    public PhotosAdapter(Context context, ArrayList<String> bigImagesList) {
        this.context = context;
        this.bigImagesList = bigImagesList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        return null == bigImagesList ? 0 : bigImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(context);
        String imageUrl = bigImagesList.get(position);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL doubles as the cache signature; a failed load shows the fallback drawable,
            // and an empty URL leaves the page blank.
            Glide.with(context).load(imageUrl).signature(new StringSignature(imageUrl)).error(R.drawable.xstx).dontAnimate().into(view);
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
