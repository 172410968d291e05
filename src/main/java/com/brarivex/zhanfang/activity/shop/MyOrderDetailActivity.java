/*
 * Shows one order. main() sets up a goods list adapter and requests the order by the "order_id"
 * extra, and initData fills the bound views and the list when the reply arrives on the main
 * thread. Each goods row can open the refund form with that row. The phone row opens the dialer
 * with the store phone taken from the reply.
 */
package com.brarivex.zhanfang.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.AbsActivity;
import com.brarivex.zhanfang.bean.OrderDetailVO;
import com.brarivex.zhanfang.glide.ImgLoader;
import com.brarivex.zhanfang.http.HttpCallback;
import com.brarivex.zhanfang.http.HttpUtil;
import com.brarivex.zhanfang.utils.DataSafeUtils;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends AbsActivity {

    @BindView(R.id.back_aytout)
    LinearLayout backAytout;
    @BindView(R.id.order_title_status)
    TextView orderTitleStatus;
    @BindView(R.id.order_title_detail)
    TextView orderTitleDetail;
    @BindView(R.id.order_title_status_img)
    ImageView orderTitleStatusImg;
    @BindView(R.id.detail_username)
    TextView detailUsername;
    @BindView(R.id.detail_userphone)
    TextView detailUserphone;
    @BindView(R.id.detail_useraddress)
    TextView detailUseraddress;
    @BindView(R.id.detail_food_recyclerview)
    RecyclerView detailFoodRecyclerview;
    @BindView(R.id.payment_price)
    TextView paymentPrice;
    @BindView(R.id.beizhu_content)
    TextView beizhuContent;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_pay_number)
    TextView order_pay_number;
    @BindView(R.id.order_number_copy_layout)
    RelativeLayout orderNumberCopyLayout;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.order_btn_layout)
    LinearLayout mBtnLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.order_over_layout)
    RelativeLayout order_over_layout;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.foodAll_price)
    TextView foodAllPrice;
    @BindView(R.id.shipping_price)
    TextView shippingPrice;
    @BindView(R.id.shipping_layout)
    RelativeLayout shippingLayout;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.order_shop_name)
    TextView order_shop_name;
    @BindView(R.id.paytype_layout)
    RelativeLayout paytype_layout;
    @BindView(R.id.pay_type)
    TextView payType;

    /*** 联系商家的电话*/
    private String mPhone = "";
    /**
     * Created in main() with no rows; initData replaces its rows with goods_list.
     */
    BaseQuickAdapter<OrderDetailVO.InfoBean.GoodsListBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_detail_layout;
    }

    @Override
    protected void main() {
        setTitle("订单详情");
        // convert runs for every row that is shown, including rows reused after scrolling, so the
        // click listener is set again each time to point at the current item.
        mAdapter = new BaseQuickAdapter<OrderDetailVO.InfoBean.GoodsListBean, BaseViewHolder>(R.layout.order_detail_goods_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderDetailVO.InfoBean.GoodsListBean item) {
                ImgLoader.display(item.getGoods_image(), helper.getView(R.id.goods_img));
                ((TextView) helper.getView(R.id.goods_name)).setText(item.getGoods_name());
                ((TextView) helper.getView(R.id.goods_price)).setText("￥" + item.getGoods_pay_price());
                // 申请退款: 把这件商品交给退款表单
                helper.getView(R.id.apply_refund).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, MyOrderEditRefundActivity.class);
                    // GoodsListBean is Serializable, which lets the whole row travel as an Intent
                    // extra.
                    intent.putExtra("data", item);
                    startActivity(intent);
                });
            }
        };
        detailFoodRecyclerview.setAdapter(mAdapter);
        // A RecyclerView lays out nothing without a layout manager; here rows stack vertically.
        detailFoodRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // HttpUtil posts the reply to the main thread, so the callback may touch views. A network
        // failure only ends the request, and the screen keeps its layout defaults.
        HttpUtil.getOrderDetail(getIntent().getStringExtra("order_id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only the first info element is used; an empty info array leaves every view
                // unchanged.
                if (!DataSafeUtils.isEmpty(info)) {
                    initData(JSON.parseObject(info[0], OrderDetailVO.InfoBean.class));
                }
            }
        });
    }

    /**
     * Copies fields into the text views as received; amounts get a "￥" prefix, so a pay_price of
     * "12.50" shows as "￥12.50".
     */
    private void initData(OrderDetailVO.InfoBean item) {
        orderTitleStatus.setText(item.status_txt);
        detailUsername.setText(item.consignee);
        detailUserphone.setText(item.phone);
        detailUseraddress.setText(item.address);
        order_shop_name.setText(item.store_name);
        foodAllPrice.setText("￥" + item.goods_amount);
        shippingPrice.setText("￥" + item.shipping_fee);
        paymentPrice.setText("￥" + item.pay_price);
        payType.setText(item.pay_type);
        beizhuContent.setText(item.remark);
        orderNumber.setText(item.order_sn);
        order_pay_number.setText(item.pay_sn);
        orderDate.setText(item.add_time);
        // Until the reply arrives mPhone is "", and a tap on the phone row dials "tel:" with no
        // number.
        mPhone = item.store_phone;
        mAdapter.setNewData(item.goods_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which has already set the content view; any earlier
        // and the required views would not exist yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_aytout, R.id.phone_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_aytout:
                finish();
                break;
            case R.id.phone_layout:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
                break;
        }
    }
}
