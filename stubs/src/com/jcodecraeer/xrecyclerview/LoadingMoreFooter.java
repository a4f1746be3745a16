// Stand-in for XRecyclerView's com.jcodecraeer.xrecyclerview.LoadingMoreFooter: the load-more line below the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadingMoreFooter extends TextView {
    static final int STATE_COMPLETE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NOMORE = 2;

    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(state);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(state);
    }

    void setState(int state) {
        this.state = state;
        setText(state == STATE_NOMORE ? noMoreHint : loadingHint);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The footer is hidden by zero height rather than by GONE visibility, and it shows no
        // progress spinner, unlike the library's footer.
        lp.height = state == STATE_COMPLETE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
    }
}
