/*
 * Shows one refund request to the merchant and lets the merchant approve or reject it. main()
 * reads order_id, goods_id and status from the Intent, sets up the evidence-picture grid, then
 * fetches the detail with getRefundDetail. initResultData() fills the texts from the first
 * returned DataBean, keeps its id in mId for the decision call, loads the pictures into the grid,
 * and shows the approve and reject buttons only while the refund status is "0". Each button opens
 * a confirm dialog; confirming it posts manageRefund with mId, the chosen code and mRemark.
 */
package com.brarivex.zhanfang.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cece.com.bannerlib.model.PicBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.picture.android.PictureActivity;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.AbsActivity;
import com.brarivex.zhanfang.bean.RefundResultBean;
import com.brarivex.zhanfang.dialog.CancelORderDialog;
import com.brarivex.zhanfang.glide.ImgLoader;
import com.brarivex.zhanfang.http.HttpCallback;
import com.brarivex.zhanfang.http.HttpUtil;
import com.brarivex.zhanfang.utils.DataSafeUtils;
import com.brarivex.zhanfang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商家退款详情
 */
public class MyMerchantOrderRefundResultActivity extends AbsActivity {

    @BindView(R.id.result_status_name)
    TextView resultStatusName;
    @BindView(R.id.refund_goods_recyclerview)
    RecyclerView refundGoodsRecyclerview;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_price_01)
    TextView refundPrice01;
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.food_img)
    ImageView foodImg;
    @BindView(R.id.food_name)
    TextView foodName;
    @BindView(R.id.food_guige)
    TextView foodGuige;
    @BindView(R.id.food_num)
    TextView foodNum;
    @BindView(R.id.food_newprice)
    TextView foodNewprice;
    @BindView(R.id.refund_layout)
    LinearLayout refund_layout;
    @BindView(R.id.pic_layout)
    LinearLayout pic_layout;
    @BindView(R.id.img_recyclerview)
    RecyclerView img_recyclerview;
    private String mStatus = "0";
    BaseQuickAdapter<PicBean, BaseViewHolder> mPicAdapter;
    List<PicBean> mPicList = new ArrayList<>();
    /**
     * These request keys default to empty strings when the Intent has no value, so the detail
     * request still gets non-null arguments.
     */
    private String goods_id = "";
    private String order_id = "";
    /**
     * Set from the detail response in initResultData; this is the record id that manageRefund acts
     * on.
     */
    private String mId = "";
    /**
     * Sent with the decision; nothing in this class changes it from the empty string.
     */
    private String mRemark = "";

    @Override
    protected int getLayoutId() {
        return R.layout.my_merchant_refund_result_layout;
    }

    @Override
    protected void main() {
        setTitle("退款详情");
        String mOrderId = getIntent().getStringExtra("order_id");
        String mGoodsId = getIntent().getStringExtra("goods_id");
        String mStatusStr = getIntent().getStringExtra("status");
        // Only non-empty extras replace the defaults.
        if (!DataSafeUtils.isEmpty(mOrderId)) {
            order_id = mOrderId;
        }
        if (!DataSafeUtils.isEmpty(mGoodsId)) {
            goods_id = mGoodsId;
        }
        if (!DataSafeUtils.isEmpty(mStatusStr)) {
            mStatus = mStatusStr;
        }
        setPicAdapter();
        initHttpData();
    }

    @Override
    protected boolean isStatusBarWhite() {
        return true;
    }

    private void setPicAdapter() {
        // Each cell loads the PicBean's pic URL through ImgLoader; the other PicBean fields are
        // not read here.
        mPicAdapter = new BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.layout_refund_img_view, mPicList) {
            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImgLoader.display(item.getPic(), helper.getView(R.id.detail_img));
            }
        };
        img_recyclerview.setAdapter(mPicAdapter);
        // Lays out the thumbnails five per row.
        img_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer receives every URL in grid order plus the tapped position as a
                // string; for example, tapping the third picture sends id "2".
                ArrayList<String> bean_list = new ArrayList<>();
                for (int i = 0; i < mPicAdapter.getData().size(); i++) {
                    bean_list.add(mPicAdapter.getData().get(i).getPic());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", bean_list);
                bundle.putString("id", position + "");
                Intent intent = new Intent(mContext, PictureActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initHttpData() {
        HttpUtil.getRefundDetail(goods_id, order_id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Nothing is shown when the payload is absent or empty, and the layout keeps its
                // default texts.
                if (!DataSafeUtils.isEmpty(info) && info.length > 0) {
                    // Joins the elements into one JSON array text before parsing; only the first
                    // parsed entry is shown.
                    List<RefundResultBean.DataBean> mList = JSON.parseArray(Arrays.toString(info), RefundResultBean.DataBean.class);
                    if (!DataSafeUtils.isEmpty(mList)) {
                        initResultData(mList.get(0));
                    }
                }
            }
        });
    }

    private void initResultData(RefundResultBean.DataBean item) {
        // Kept for confirmManageRefund, which sends it as the record id.
        mId = item.getId();
        if (!DataSafeUtils.isEmpty(item.getGoods_image())) {
            ImgLoader.display(item.getGoods_image(), foodImg);
        }
        if (!DataSafeUtils.isEmpty(item.getGoods_name())) {
            foodName.setText(item.getGoods_name());
        }
        if (!DataSafeUtils.isEmpty(item.getStatus_txt())) {
            resultStatusName.setText(item.getStatus_txt());
        }
        refundReason.setText(item.getReason_name());
        // The price gets the yuan sign in front; for example, 12.50 shows as ￥12.50.
        refundPrice01.setText("￥" + item.getRefund_price());
        refundTime.setText(item.getRefund_reason_time());
        refundNumber.setText(item.getRefund_no());
        if (!DataSafeUtils.isEmpty(item.getRefund_image())) {
            pic_layout.setVisibility(View.VISIBLE);
            // A fresh list replaces the grid data, so pictures from an earlier load are not kept;
            // each PicBean's id is its index as text (0, 1, 2…).
            mPicList = new ArrayList<>();
            for (int i = 0; i < item.getRefund_image().size(); i++) {
                PicBean mPicItem = new PicBean();
                mPicItem.setPic(item.getRefund_image().get(i));
                mPicItem.setTitle("");
                mPicItem.setUrl("");
                mPicItem.setType("");
                mPicItem.setId(i + "");
                mPicList.add(mPicItem);
            }
            mPicAdapter.setNewData(mPicList);
        } else {
            pic_layout.setVisibility(View.GONE);
        }
        // Status "0" is the only state that shows the decision buttons; any other status hides
        // them.
        if (item.getStatus().equals("0")) {
            refund_layout.setVisibility(View.VISIBLE);
        } else {
            refund_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the @OnClick handler; all view access in this class depends on
        // it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.refund_submit01, R.id.refund_submit02})
    public void onViewClicked(View view) {
        // Approve sends code 1 and reject sends code 3; confirmManageRefund passes the code
        // through unchanged.
        switch (view.getId()) {
            case R.id.refund_submit01:  //同意
                confirmManageRefund(1);
                break;
            case R.id.refund_submit02://拒绝
                confirmManageRefund(3);
                break;
        }
    }

    private void confirmManageRefund(int status) {
        // Any status other than 1 gets the reject wording.
        String prompt = "";
        if (status == 1) {
            prompt = "同意退款吗？";
        } else {
            prompt = "确定拒绝退款吗？";
        }
        // The request is sent only after the user confirms in the dialog.
        new CancelORderDialog(this, "退款申请", prompt) {
            @Override
            public void doConfirmUp() {
                // The code is sent as a string, for example 3 becomes "3"; on success the server
                // message is shown as a toast and the screen closes.
                HttpUtil.manageRefund(mId, status + "", mRemark, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ToastUtil.show(msg);
                        finish();
                    }
                });
                finish();
            }
        }.show();
    }
}
