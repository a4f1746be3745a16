/*
 * Sets up an XRecyclerView as a vertical, top-to-bottom list with pull-to-refresh always on and
 * load-more on only when the caller asks for it.
 */
package com.jaldavik.chaui.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView 的通用设置：竖直列表，可下拉刷新，上拉加载更多按需开启
 */
public class XRecyclerViewTool {

    public static void initLoadAndMore(Context context, XRecyclerView recyclerView, String loadingHint,
                                       String noMoreHint, boolean loadingMoreEnabled) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(loadingMoreEnabled);
        // The two hints are texts for the default footer, one shown while loading and one when
        // there is no more data.
        recyclerView.getDefaultFootView().setLoadingHint(loadingHint);
        recyclerView.getDefaultFootView().setNoMoreHint(noMoreHint);
    }
}
