/*
 * Shows a buyer's refund. main() asks for the refund detail by the "goods_id" and "order_id"
 * extras and, once the reply arrives, writes the status text, reason, amount, time and refund
 * number into the bound views.
 */
package com.brarivex.zhanfang.activity.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.AbsActivity;
import com.brarivex.zhanfang.bean.RefundResultBean;
import com.brarivex.zhanfang.http.HttpCallback;
import com.brarivex.zhanfang.http.HttpUtil;
import com.brarivex.zhanfang.utils.DataSafeUtils;

/**
 * 买家的退款结果
 */
public class MyOrderRefundResultActivity extends AbsActivity {

    @BindView(R.id.result_status_name)
    TextView resultStatusName;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_price_01)
    TextView refundPrice01;
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.refund_number)
    TextView refundNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refund_info;
    }

    @Override
    protected void main() {
        setTitle("退款详情");
        // getRefundDetail takes goods_id first, then order_id.
        HttpUtil.getRefundDetail(getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("order_id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only info[0] is read; an empty reply leaves the layout's own texts in place.
                if (!DataSafeUtils.isEmpty(info)) {
                    RefundResultBean.DataBean item = JSON.parseObject(info[0], RefundResultBean.DataBean.class);
                    resultStatusName.setText(item.getStatus_txt());
                    refundReason.setText(item.getReason_name());
                    // The amount string is shown as received behind "￥", so "30" shows as "￥30".
                    refundPrice01.setText("￥" + item.getRefund_price());
                    refundTime.setText(item.getRefund_reason_time());
                    refundNumber.setText(item.getRefund_no());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, which inflated the layout, and comes before main(),
        // which runs from onPostCreate.
        ButterKnife.bind(this);
    }
}
