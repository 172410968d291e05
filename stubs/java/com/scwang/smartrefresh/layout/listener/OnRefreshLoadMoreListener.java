// Stand-in for SmartRefreshLayout: refresh/load-more callbacks.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Unlike SmartRefreshLayout's, which extends OnRefreshListener and OnLoadMoreListener, this stub
 * declares both methods itself and extends neither.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
