/*
 * Renders a store's refund rows, one item per refundList entry. A tap opens
 * MyMerchantOrderRefundResultActivity for that row, with its order id, goods id and status as
 * extras.
 */
package com.brarivex.zhanfang.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.shop.MyMerchantOrderRefundResultActivity;
import com.brarivex.zhanfang.bean.MerchantRefundListBean;
import com.brarivex.zhanfang.glide.ImgLoader;

import java.util.List;

/**
 * 商家退款列表
 */
public class MyShoppingRefundOrderAdapter extends BaseQuickAdapter<MerchantRefundListBean.DataBean.refundList, BaseViewHolder> {

    /**
     * The click handler starts activities from this context; an Activity context lets
     * startActivity work without extra flags.
     */
    private Context mContext;

    public MyShoppingRefundOrderAdapter(Context context, int layoutResId, List<MerchantRefundListBean.DataBean.refundList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantRefundListBean.DataBean.refundList item) {
        ImgLoader.display(item.getGoods_image(), helper.getView(R.id.goods_img));
        ((TextView) helper.getView(R.id.goods_name)).setText(item.getGoods_name());
        ((TextView) helper.getView(R.id.refund_price)).setText("￥" + item.getRefund_price());
        ((TextView) helper.getView(R.id.status_txt)).setText(item.getStatus_txt());
        // The listener is replaced on each bind, so a recycled row always opens its current item.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MyMerchantOrderRefundResultActivity.class);
            intent.putExtra("order_id", item.getOrder_id());
            intent.putExtra("goods_id", item.getGoods_id());
            // status is the raw code; status_txt is only shown.
            intent.putExtra("status", item.getStatus());
            mContext.startActivity(intent);
        });
    }
}
