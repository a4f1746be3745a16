/*
 * Pages a list of ready-made Views in a ViewPager. Each page's View is added to the container when
 * shown, removed when discarded, and serves as its own page key.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.emoji;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表情分页适配器
 *
 */
public class EmojiVpAdapter extends PagerAdapter {

    /**
     * One prebuilt View per page, indexed by page position. The list is held by reference, not
     * copied.
     */
    private List<View> mViewList;



    public EmojiVpAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));//删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
        // The View itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        container.addView(mViewList.get(position));//添加页卡
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only when they are the same View object.
        return arg0 == arg1;
    }


}
