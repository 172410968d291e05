// Stand-in for SmartRefreshLayout: content over footer, pull down to refresh.
package com.scwang.smartrefresh.layout;

import static android.view.MotionEvent.*;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int slop;
    private OnRefreshLoadMoreListener listener;
    private View footer;
    private float downY;
    private boolean refreshing;

    public SmartRefreshLayout(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(c).getScaledTouchSlop();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setLayoutParams(new LayoutParams(-1, 0, 1));
        footer = getChildAt(1);
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == ACTION_DOWN) downY = e.getY();
        return e.getAction() == ACTION_MOVE && e.getY() - downY > slop && !getChildAt(0).canScrollVertically(-1);
    }

    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == ACTION_UP && e.getY() - downY > slop && !refreshing) {
            refreshing = true;
            listener.onRefresh(this);
        }
        return true;
    }

    public void setEnableLoadMore(boolean enabled) { footer.setVisibility(enabled ? VISIBLE : GONE); }
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { listener = l; }
    /**
     * Load more is never triggered or finished in this stub, while the library calls onLoadMore
     * when the content is pulled up at its end.
     */
    public void finishLoadMore() {}
    public void finishRefresh() { refreshing = false; }
}
