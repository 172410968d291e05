/*
 * Checks the merchant's refund list screen. open launches it with no extras and waits until the
 * list shows the expected number of rows, which ties every check to the server's refunds array.
 * The tests cover the row text and tapping a row into the detail screen, the empty view when that
 * array is cleared before launch, and a pull-down gesture that loads again after a refund was
 * added to the server data.
 */
package com.brarivex.zhanfang.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarivex.zhanfang.ServerTest;

import org.junit.Test;

public class MerchantRefundListTest extends ServerTest {

    private MyMerchantOrderRefundActivity open(int rows) {
        MyMerchantOrderRefundActivity activity = launch(MyMerchantOrderRefundActivity.class, null);
        // The child count only covers rows that are laid out, so this wait works while every
        // expected row fits on screen.
        waitFor(() -> activity.recyclerView.getChildCount() == rows);
        return activity;
    }

    @Test
    public void showsTheStoreRefundsAndOpensOne() {
        MyMerchantOrderRefundActivity activity = open(2);
        String shown = texts(activity.recyclerView);
        assertTrue(shown, shown.contains("黑木耳") && shown.contains("退款申请中"));
        assertEquals(View.GONE, activity.noContent.getVisibility());

        // The second row is goods 22 of order 1002, the handled refund of the detail test, so the
        // detail screen is started with status 1.
        activity.recyclerView.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMerchantOrderRefundResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1002", started.getStringExtra("order_id"));
        assertEquals("22", started.getStringExtra("goods_id"));
        assertEquals("1", started.getStringExtra("status"));
    }

    @Test
    public void noRefundsShowsTheEmptyView() {
        // Clearing the server's refunds before launch makes the very first load come back empty.
        server.data.getJSONArray("refunds").clear();
        MyMerchantOrderRefundActivity activity = launch(MyMerchantOrderRefundActivity.class, null);
        waitFor(() -> activity.noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void pullDownLoadsAgain() {
        MyMerchantOrderRefundActivity activity = open(2);
        JSONArray refunds = server.data.getJSONArray("refunds");
        // The clone keeps every field of the first refund and changes only the goods name, which
        // is what the final check looks for.
        JSONObject added = (JSONObject) refunds.getJSONObject(0).clone();
        added.put("goods_name", "新增退款商品");
        refunds.add(added);

        // A down, a move of 390 pixels and an up, all with one timestamp, make the pull. The move
        // must pass the touch slop while the list is at its top, or the layout does not take the
        // touch.
        long t = SystemClock.uptimeMillis();
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // Three rows means the refresh shows all three refunds the server now holds, not just the
        // first two.
        waitFor(() -> activity.recyclerView.getChildCount() == 3);
        assertTrue(texts(activity.recyclerView).contains("新增退款商品"));
    }
}
