/*
 * Drives the merchant's refund detail screen against the test server. open launches the screen for
 * order 1002 with a goods id and waits until the refund number is filled in, so every check runs
 * after the detail has loaded. The first test reads the screen text, opens the second refund
 * picture in the viewer, then agrees to the refund through the confirm dialog and checks the
 * server data. The second test checks that goods 22 shows neither the action buttons nor the
 * pictures.
 */
package com.brarivex.zhanfang.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.ServerTest;
import com.picture.android.PictureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MerchantRefundDetailTest extends ServerTest {

    private MyMerchantOrderRefundResultActivity open(String goodsId) {
        // Both tests pass status 0, yet goods 22 hides the buttons, so the screen does not decide
        // them from this extra alone.
        Intent intent = new Intent().putExtra("order_id", "1002").putExtra("goods_id", goodsId).putExtra("status", "0");
        MyMerchantOrderRefundResultActivity activity = launch(MyMerchantOrderRefundResultActivity.class, intent);
        waitFor(() -> activity.refundNumber.length() > 0);
        return activity;
    }

    @Test
    public void pendingRefundShowsItsPicturesAndIsAgreed() {
        MyMerchantOrderRefundResultActivity activity = open("21");
        String shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.startsWith("退款申请中 退款原因 商品质量问题 退款金额 ￥28.00 "
                + "申请时间 2023-12-05 10:30:00 退款编号 TK202312051030001 黑木耳 250g"));
        assertEquals(View.VISIBLE, activity.refund_layout.getVisibility());
        // The picture list fills separately from the text that open waits on, so its two rows are
        // awaited before one is clicked.
        waitFor(() -> activity.img_recyclerview.getChildCount() == 2);

        activity.img_recyclerview.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("list").size());
        // The viewer gets the tapped position as a string, here 1 for the second picture, together
        // with the full list of two.
        assertEquals("1", viewer.getStringExtra("id"));

        activity.findViewById(R.id.refund_submit01).performClick();
        // The confirm button is looked up in the latest dialog, so nothing may open another dialog
        // between these two clicks.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first refunds entry is the refund shown here, and agreeing must rewrite its status
        // text on the server.
        assertEquals("已同意退款", server.data.getJSONArray("refunds").getJSONObject(0).getString("status_txt"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handledRefundHasNoButtonsNorPictures() {
        MyMerchantOrderRefundResultActivity activity = open("22");
        assertEquals(View.GONE, activity.refund_layout.getVisibility());
        assertEquals(View.GONE, activity.pic_layout.getVisibility());
    }
}
