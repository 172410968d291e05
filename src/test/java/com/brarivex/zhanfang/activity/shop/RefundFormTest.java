/*
 * Exercises the refund request form, which takes one goods item as its data extra. open builds
 * that item with a fixed pay price and waits for mList to fill. submit picks a reason in the
 * dialog and presses submit. The first test picks two photos, drops one, submits, and reads the
 * new refund back on the result screen. The others check that the camera permission is asked for
 * again after a refusal, and the refusals for a missing reason and for a goods item that already
 * has a refund.
 */
package com.brarivex.zhanfang.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.ServerTest;
import com.brarivex.zhanfang.bean.OrderDetailVO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class RefundFormTest extends ServerTest {

    private MyOrderEditRefundActivity open(String orderId, String goodsId) {
        OrderDetailVO.InfoBean.GoodsListBean goods = new OrderDetailVO.InfoBean.GoodsListBean();
        goods.order_id = orderId;
        goods.goods_id = goodsId;
        goods.goods_pay_price = "59.90";
        MyOrderEditRefundActivity activity = launch(MyOrderEditRefundActivity.class, new Intent().putExtra("data", goods));
        // open returns only after mList holds three entries, the same count that the reason dialog
        // in submit waits for.
        waitFor(() -> activity.mList.size() == 3);
        return activity;
    }

    private void submit(MyOrderEditRefundActivity activity, int reason) {
        activity.refundReason.performClick();
        // The reason list is looked up in the latest dialog, so the click on refundReason must be
        // what opened it.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler_view);
        waitFor(() -> reasons.getChildCount() == 3);
        // reason is a row index into the dialog. Row 1 is sent as 商品质量问题 in the first test.
        reasons.getChildAt(reason).performClick();
        activity.refundSubmit.performClick();
    }

    @Test
    public void pickedPhotoIsSentWithTheRefund() throws Exception {
        // The picker lists image files found under external storage, so a.png and b.jpg written
        // here become its two rows. Their bytes are not real images.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/a.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(photo.getParentFile(), "b.jpg").toPath(), new byte[]{4});
        // Both permissions are granted up front so the plus tile opens the picker at once instead
        // of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyOrderEditRefundActivity activity = open("1001", "11");
        assertEquals("￥59.90", activity.refundPrice.getText().toString());

        // The photo layout adds the plus tile only while it holds fewer photos than its maximum.
        withText(activity.mPhotoLayout, "+").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = launch(BGAPhotoPickerActivity.class, pick.intent);
        // The picker's list has no id, so it is reached as the parent of the first touchable view,
        // which is a list row.
        ListView photos = (ListView) picker.findViewById(android.R.id.content).getTouchables().get(0).getParent();
        // Both rows are checked. The second stays checked only if the form's maximum is at least
        // two, which the later move and delete need.
        photos.performItemClick(null, 0, 0);
        photos.performItemClick(null, 1, 1);
        withText(picker.findViewById(android.R.id.content), "确定").performClick();
        // The picker's result intent is handed to the form through receiveResult, as if the picker
        // had returned by itself.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // kept is the first photo. moveItem makes it the second, and the delete click must then
        // remove the other photo for only kept to remain.
        String kept = activity.mPhotoLayout.getData().get(0);
        activity.mPhotoLayout.moveItem(0, 1);
        withText(activity.mPhotoLayout, "×").performClick();
        assertEquals(List.of(kept), activity.mPhotoLayout.getData());

        activity.refundInstructions.setText("米里有虫");
        submit(activity, 1);
        waitFor(activity::isFinishing);
        // Index 2 is the new refund, added after the two refunds that the data starts with.
        JSONObject refund = server.data.getJSONArray("refunds").getJSONObject(2);
        // One image is expected because one of the two picked photos was deleted before
        // submitting.
        assertEquals("商品质量问题 米里有虫 1", refund.getString("reason_name") + " " + refund.getString("content")
                + " " + refund.getJSONArray("refund_image").size());
        // The stored image name keeps the picked file's extension, so it ends with kept's suffix,
        // .png or .jpg.
        assertTrue(refund.getJSONArray("refund_image").getString(0).endsWith(kept.substring(kept.lastIndexOf('.'))));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderRefundResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1001 11", result.getStringExtra("order_id") + " " + result.getStringExtra("goods_id"));

        // Launching the result screen with the started intent checks that the new refund reads
        // back with status 退款申请中.
        MyOrderRefundResultActivity shown = launch(MyOrderRefundResultActivity.class, result);
        waitFor(() -> "退款申请中".equals(shown.resultStatusName.getText().toString()));
    }

    @Test
    public void plusAsksForPermissionAgainAfterARefusal() {
        MyOrderEditRefundActivity activity = open("1001", "11");
        // Setting the camera rationale to true stands for an earlier refusal. The plus click must
        // still request the camera permission.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        withText(activity.mPhotoLayout, "+").performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void submitNeedsAReasonAndShowsARefusal() {
        MyOrderEditRefundActivity activity = open("1002", "21");
        activity.refundSubmit.performClick();
        // Without a reason the form stops with a toast and sends nothing. The refunds still number
        // two once the looper is idled.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.data.getJSONArray("refunds").size());

        // Order 1002 goods 21 already has a refund, the one the merchant detail test opens, so the
        // server answers 该商品已申请退款.
        submit(activity, 0);
        waitFor(() -> "该商品已申请退款".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing constant states checks that the submit button ends with the
        // bg_myshop_condition drawable after the refusal.
        assertSame(activity.getDrawable(R.drawable.bg_myshop_condition).getConstantState(),
                activity.refundSubmit.getBackground().getConstantState());
    }
}
