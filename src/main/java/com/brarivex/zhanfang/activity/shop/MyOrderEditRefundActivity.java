/*
 * Lets the user request a refund for one ordered item. It shows the item from the intent's "data"
 * extra, fetches refund reasons for a bottom-sheet picker, collects up to SELECTIMGCOUNT photos
 * and posts everything as a multipart upload. main fills goodsListBean, order_id and goods_id,
 * draws the item and starts the reason request, whose result lands in mList for the dialog that is
 * rebuilt on each tap of the reason field. Picking a reason sets refundReasonId, which submission
 * requires. The photo grid keeps mPicList in step with its contents, and adding photos first
 * passes through the permission dispatcher. On a "200" reply the activity opens the refund result
 * screen and closes itself.
 */
package com.brarivex.zhanfang.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivex.zhanfang.AppConfig;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.activity.AbsActivity;
import com.brarivex.zhanfang.bean.OrderDetailVO;
import com.brarivex.zhanfang.bean.RefundReasonBean;
import com.brarivex.zhanfang.bean.ShopGoodsAddBean;
import com.brarivex.zhanfang.custom.RatioRoundImageView;
import com.brarivex.zhanfang.glide.ImgLoader;
import com.brarivex.zhanfang.http.HttpCallback;
import com.brarivex.zhanfang.http.HttpUtil;
import com.brarivex.zhanfang.httpnet.Callback;
import com.brarivex.zhanfang.httpnet.HttpUtils;
import com.brarivex.zhanfang.httpnet.JsonUtils;
import com.brarivex.zhanfang.utils.DataSafeUtils;
import com.brarivex.zhanfang.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MyOrderEditRefundActivity extends AbsActivity {

    /***底部弹出框*/
    BottomSheetDialog mDialog;
    /**
     * The annotated views below are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_submit)
    TextView refundSubmit;
    /**
     * Free text sent as the "content" field of the upload.
     */
    @BindView(R.id.refund_instructions)
    EditText refundInstructions;
    @BindView(R.id.goods_img)
    RatioRoundImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_attr)
    TextView goodsAttr;
    /*** 申请退款的原因*/
    private String refundReasonId = "";
    /**
     * 图片上传
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Path under external storage where the picker stores photos taken with the camera.
     */
    public static final String SDCARD_CACHE = "com.juliang/files/";
    /**
     * Shared by the grid's item limit, the picker's remaining-count calculation and the preview's
     * limit.
     */
    public static int SELECTIMGCOUNT = 5; //可选择图片数量
    /**
     * Paths uploaded as file_0, file_1 and so on. The list is rebuilt from mPhotoLayout after
     * every activity result and every exchange.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Photo grid; its data list is the source that mPicList is copied from.
     */
    @BindView(R.id.phone_layout)
    BGASortableNinePhotoLayout mPhotoLayout;

    /**
     * Set while an upload is in flight so extra taps on submit don't send the request again; the
     * upload callbacks reset it.
     */
    private boolean isSend = false;

    /***商品Id*/
    private String goods_id = "";
    /***订单的id*/
    private String order_id = "";
    /**
     * Refund reasons from the server. This list stays empty until initHttpData succeeds; while it
     * is empty, the reason dialog shows no rows.
     */
    List<RefundReasonBean.DataBean.refundReasonListBean> mList = new ArrayList<>();

    /**
     * Default empty bean so initView can call its getters when no "data" extra was passed; each
     * getter's result is checked before use.
     */
    OrderDetailVO.InfoBean.GoodsListBean goodsListBean = new OrderDetailVO.InfoBean.GoodsListBean();


    @Override
    protected int getLayoutId() {
        return R.layout.my_order_refund_edit_layout;
    }

    @Override
    protected void main() {
        setTitle("申请退款");
        // The extra must be a serialized GoodsListBean; without it, order_id and goods_id stay
        // empty strings and are sent that way.
        OrderDetailVO.InfoBean.GoodsListBean infoBean = (OrderDetailVO.InfoBean.GoodsListBean)
                getIntent().getSerializableExtra("data");
        if (!DataSafeUtils.isEmpty(infoBean)) {
            goodsListBean = infoBean;
            order_id = goodsListBean.getOrder_id();
            goods_id = goodsListBean.getGoods_id();
        }
        // initView reads goodsListBean, so the assignment above must come first.
        initView();
        initHttpData();

    }

    private void initHttpData() {
        // The fetch is not awaited. A tap on the reason field before it returns opens a dialog
        // built from the still-empty mList.
        HttpUtil.getRefundReasonList(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (!DataSafeUtils.isEmpty(info) && info.length > 0) {
                    // Arrays.toString joins the info strings as "[a, b]", which parses as a JSON
                    // array when each element is a JSON object; for example, two objects yield a
                    // two-element list.
                    List<RefundReasonBean.DataBean> data = JSON.parseArray(Arrays.toString(info), RefundReasonBean.DataBean.class);
                    if (!DataSafeUtils.isEmpty(data) && !DataSafeUtils.isEmpty(data.get(0).getRefundReasonList()) &&
                            data.get(0).getRefundReasonList().size() > 0) {
                        // Only the first entry's reason list is kept; mList is left unchanged when
                        // that list is null or empty.
                        RefundReasonBean.DataBean dataBean = data.get(0);
                        mList = dataBean.getRefundReasonList();
                    }
                }
            }
        });
    }

    private void initView() {
        // Each field is applied only when present, so missing data leaves the layout's defaults in
        // place.
        if (!DataSafeUtils.isEmpty(goodsListBean.getGoods_image())) {
            ImgLoader.display(goodsListBean.getGoods_image(), goodsImg);
        }
        if (!DataSafeUtils.isEmpty(goodsListBean.getGoods_name())) {
            goodsName.setText(goodsListBean.getGoods_name());
        }

        if (!DataSafeUtils.isEmpty(goodsListBean.getGoods_pay_price())) {
            // The price is shown as-is after the yuan sign, so "12.50" becomes "￥12.50".
            refundPrice.setText("￥" + goodsListBean.getGoods_pay_price());
        }

        // The grid is editable and sortable, shows a plus tile, and is capped at SELECTIMGCOUNT
        // items.
        mPhotoLayout.setMaxItemCount(SELECTIMGCOUNT);
        mPhotoLayout.setEditable(true);
        mPhotoLayout.setPlusEnable(true);
        mPhotoLayout.setSortable(true);
        mPhotoLayout.setItemCornerRadius(3);
        mPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Goes through the dispatcher so choisePicData runs only once camera and storage
                // permissions are held.
                MyOrderEditRefundActivityPermissionsDispatcher.choisePicDataWithPermissionCheck(MyOrderEditRefundActivity.this);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the same index from the grid and from mPicList, relying on both lists
                // holding the same paths in the same order.
                mPhotoLayout.removeItem(position);
                mPicList.remove(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens a full-screen preview of the grid's photos, starting at the tapped one. It
                // is started without a result, so the grid is not changed by it.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(MyOrderEditRefundActivity.this)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(SELECTIMGCOUNT)
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .build();
                startActivity(photoPickerPreviewIntent);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                // After a drag, the grid's new order replaces mPicList, which sets the file_N
                // numbering used in the upload.
                mPicList.clear();
                mPicList.addAll(models);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the annotated views and the click handler are not
        // connected until this call.
        ButterKnife.bind(this);
    }

    /**
     * Handles both the reason field and the submit button, dispatching by view ID.
     */
    @OnClick({R.id.refund_reason, R.id.refund_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                // A new dialog and content view are built on every tap, replacing mDialog, which
                // the close button and row clicks then use.
                View contentView = View.inflate(this, R.layout.refund_reason_item_dialog, null);
                mDialog = new BottomSheetDialog(mContext);
                mDialog.setContentView(contentView);
                mDialog.setCancelable(true);
                mDialog.show();

                // The list is filled in after show; rows appear once the adapter is set.
                initDialogView(contentView, mList);
                break;
            case R.id.refund_submit:
                refundSubmit();
                break;
        }
    }

    /**
     * 加载底部条目
     */
    private void initDialogView(View contentView, List<RefundReasonBean.DataBean.refundReasonListBean> mList) {
        //底部弹出框初始化界面
        ImageView closeImg = contentView.findViewById(R.id.colse_img);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.dialog_recycler_view);
        //底部弹出框关闭按钮功能
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                mDialog.dismiss();
            }
        });
        //底部弹出框界面内容
        if (!DataSafeUtils.isEmpty(mList)) {
            // With no reasons loaded, the sheet opens with an empty list and only its close button
            // does anything.
            setAdapter(mList, mRecyclerView);
        }
    }

    private void setAdapter(List<RefundReasonBean.DataBean.refundReasonListBean> mList, RecyclerView mRecyclerView) {
        // Each row shows a reason title; tapping it records the choice and closes the sheet.
        BaseQuickAdapter adapter = new BaseQuickAdapter<RefundReasonBean.DataBean.refundReasonListBean, BaseViewHolder>(R.layout.view_type_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final RefundReasonBean.DataBean.refundReasonListBean item) {
                TextView titleName = helper.getView(R.id.title_name);
                titleName.setText(item.getTitle());
                titleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundReason.setText(item.getTitle());
                        // The ID, not the title, is what submission checks and sends as
                        // refund_reason_id.
                        refundReasonId = item.getId();
                        mDialog.cancel();
                        mDialog.dismiss();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        //创建默认的线性LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /***提交申请退款数据*/
    private void refundSubmit() {
        // Submission is refused until a reason has been chosen from the sheet.
        if (DataSafeUtils.isEmpty(refundReasonId)) {
            ToastUtil.show("请选择退款原因");
            return;
        }

        // isSend blocks a second upload while one is pending. The background change marks the busy
        // state, and the callbacks restore it.
        if (!isSend) {
            isSend = true;
            refundSubmit.setBackgroundResource(R.drawable.bg_myshop_condition1);
            // The photo paths come from the current mPicList, so the upload carries the grid's
            // contents in grid order.
            uploadRefund(refundReasonId, refundInstructions.getText().toString(), mPicList);
        }
    }

    /**
     * 上传退款申请及图片
     **/
    private void uploadRefund(String refundReasonId, String content, ArrayList<String> picList) {
        // Text fields of the multipart request, including the logged-in uid and token from
        // AppConfig.
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppConfig.getInstance().getUid());
        params.put("token", AppConfig.getInstance().getToken());
        params.put("refund_reason_id", refundReasonId);
        params.put("content", content);
        params.put("goods_id", goods_id);
        params.put("order_id", order_id);
        // No list-valued file parts are sent, so this map stays empty.
        HashMap<String, List<String>> fileListMap = new HashMap<>();
        Map<String, String> fileParams = new HashMap<>();
        // Each path becomes its own part named by index, so three photos give file_0, file_1 and
        // file_2; with no photos, only the text fields are sent.
        for (int i = 0; i < picList.size(); i++) {
            Log.v("tags", picList.get(i) + "----img");
            fileParams.put("file_" + i, picList.get(i));
        }

        // The endpoint is the configured host with the service name in the query string. The body
        // is typed as ShopGoodsAddBean, but the outcome is taken from the raw response.
        HttpUtils.POST_WHITH_UPLOAD(AppConfig.getInstance().getHost() + "/api/public/?service=" + "Order.setRefund", params, fileParams, fileListMap, true,
                ShopGoodsAddBean.class, new Callback<ShopGoodsAddBean>() {
                    @Override
                    public void onSucceed(String responseCode, String responseMSG, ShopGoodsAddBean body) {
                        isSend = false;
                        refundSubmit.setBackgroundResource(R.drawable.bg_myshop_condition);
                        // msg and ret are both read out of the responseCode string.
                        String msg = JsonUtils.getSinglePara(responseCode, "msg");
                        String ret = JsonUtils.getSinglePara(responseCode, "ret");
                        // Only ret "200" counts as success; any other value shows the server's msg
                        // and leaves the form open for another try.
                        if (ret.equals("200")) {
                            Intent intent = new Intent(mContext, MyOrderRefundResultActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("goods_id", goods_id);
                            mContext.startActivity(intent);
                            // Finishing removes this form from the back stack, so pressing back on
                            // the result screen does not return here.
                            MyOrderEditRefundActivity.this.finish();

                        } else {
                            Toast.makeText(MyOrderEditRefundActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onOtherStatus(String responseCode, String responseMSG) {
                        // Only logs the server message; it leaves isSend and the button unchanged.
                        String msg1 = JsonUtils.getSinglePara(responseCode, "msg");
                        Log.v("tags", msg1);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        Log.v("tags", "---错误---");
                        // Restores the button and allows submission again after a network failure.
                        refundSubmit.setBackgroundResource(R.drawable.bg_myshop_condition);
                        isSend = false;
                    }

                    @Override
                    public void onFinish() {
                        // Resets here as well, so the submit button is usable again whichever way
                        // the request ended.
                        refundSubmit.setBackgroundResource(R.drawable.bg_myshop_condition);
                        isSend = false;
                        Log.v("tags", "---结束---");
                    }

                    @Override
                    public void onStart() {

                    }
                });

    }

    /**************图片上传开始***********************************************/

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void choisePicData() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), SDCARD_CACHE);
        // The number of photos already in the grid, used to limit how many more the picker allows.
        int currentSelectCount = DataSafeUtils.isEmpty(mPhotoLayout.getData().size()) ? 0 : mPhotoLayout.getData().size();
        // The picker offers only the remaining slots: with SELECTIMGCOUNT at 5 and two photos
        // shown, it allows up to three more. Camera shots go to takePhotoDir.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(TextUtils.isEmpty(SDCARD_CACHE) ? null : takePhotoDir)
                .maxChooseCount(SELECTIMGCOUNT - currentSelectCount)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // The chosen photos come back in onActivityResult under RC_CHOOSE_PHOTO.
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to the dispatcher, which opens the picker when every requested
        // permission was granted.
        MyOrderEditRefundActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * When a rationale is due the request goes on, so the permission prompt appears again.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPicData(final PermissionRequest request) {
        request.proceed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chosen photos are appended to the grid only on RESULT_OK; a cancelled picker leaves the
        // grid unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotoLayout.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            mPhotoLayout.addMoreData(selectedPhotos);
        }
        // mPicList mirrors the photos currently shown in the layout
        mPicList.clear();
        // Rebuilding from the grid on every result, including cancelled ones, keeps index i in
        // mPicList matching grid position i for deletion and upload.
        for (int i = 0; i < mPhotoLayout.getData().size(); i++) {
            mPicList.add(mPhotoLayout.getData().get(i));
            Log.v("tags", mPhotoLayout.getData().get(i));
        }


    }
    /**************图片上传结束***********************************************/
}
