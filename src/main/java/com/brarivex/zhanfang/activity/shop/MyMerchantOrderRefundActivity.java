/*
 * Shows the store's refund and after-sales list. main() attaches an adapter over mOrderList,
 * fetches once, and reuses the same fetch for pull-to-refresh. initHttpData() calls
 * HttpUtil.getStoreRefundList, parses the String[] payload into DataBean objects, and takes only
 * the first entry's refund list. Depending on whether that list has items, the callback shows
 * either the RecyclerView or the no-content layout and passes the list to the adapter through
 * setNewData. When the request finishes, both refresh indicators are stopped.
 */
package com.brarivex.zhanfang.activity.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.AbsActivity;
import com.brarivex.zhanfang.adapter.shop.MyShoppingRefundOrderAdapter;
import com.brarivex.zhanfang.bean.MerchantRefundListBean;
import com.brarivex.zhanfang.http.HttpCallback;
import com.brarivex.zhanfang.http.HttpUtil;
import com.brarivex.zhanfang.utils.DataSafeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 退款售后
 */

public class MyMerchantOrderRefundActivity extends AbsActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_textview)
    TextView emptyTextview;
    @BindView(R.id.no_content)
    RelativeLayout noContent;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MerchantRefundListBean.DataBean.refundList mListbean = new MerchantRefundListBean.DataBean.refundList();
    /**
     * Starts empty and backs the adapter at creation; later fetches pass a new list to the adapter
     * through setNewData instead of adding to this one.
     */
    List<MerchantRefundListBean.DataBean.refundList> mOrderList = new ArrayList<>();
    private MyShoppingRefundOrderAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.my_merchant_order_refund_view;
    }

    @Override
    protected void main() {
        setTitle("退款售后");
        initAdapter(mOrderList);
        initHttpData();

        // getStoreRefundList takes no page argument, so only pull-to-refresh is enabled and
        // load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the whole fetch, and its result replaces the list on screen.
                initHttpData();
            }
        });

    }


    private void initHttpData() {
        HttpUtil.getStoreRefundList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // An absent or zero-length payload shows the no-content layout in place of the
                // list.
                if (DataSafeUtils.isEmpty(info) || info.length <= 0) {
                    // Each view is null-checked so the update is skipped if the bound fields have
                    // been cleared by the binding's unbind().
                    if (recyclerView != null)
                        recyclerView.setVisibility(View.GONE);
                    if (noContent != null)
                        noContent.setVisibility(View.VISIBLE);
                } else {
                    // Arrays.toString joins the elements as "[a, b]", so two JSON object strings
                    // become one JSON array text that fastjson can parse as a list.
                    List<MerchantRefundListBean.DataBean> mList = JSON.parseArray(Arrays.toString(info), MerchantRefundListBean.DataBean.class);
                    // Only the first DataBean's refund list is used; an empty list there is
                    // handled the same way as an empty payload.
                    if (DataSafeUtils.isEmpty(mList.get(0).getRefundList()) || mList.get(0).getRefundList().size() <= 0) {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.GONE);
                        if (noContent != null)
                            noContent.setVisibility(View.VISIBLE);
                    } else {
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.VISIBLE);
                        if (noContent != null)
                            noContent.setVisibility(View.GONE);
                        if (mAdapter != null)
                            mAdapter.setNewData(mList.get(0).getRefundList());
                    }

                }
            }

            @Override
            public void onFinish() {
                // Stops both the refresh and the load-more indicators once the request is done.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Must run before initHttpData(): while mAdapter is still null, the mAdapter != null guard
     * drops any results that arrive.
     */
    private void initAdapter(List<MerchantRefundListBean.DataBean.refundList> mList) {
        mAdapter = new MyShoppingRefundOrderAdapter(mContext, R.layout.myorder_adapter_type, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout; every view access in this class
        // relies on these fields.
        ButterKnife.bind(this);
    }
}
