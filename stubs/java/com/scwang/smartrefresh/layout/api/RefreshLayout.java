// Stand-in for SmartRefreshLayout: refresh layout API.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /**
     * These return void here, while the library's methods return the layout for chaining.
     */
    void setEnableLoadMore(boolean enabled);
    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l);
    void finishLoadMore();
    void finishRefresh();
}
