/*
 * Opens the order detail for order 1001 and waits for its two goods rows. It checks the shown
 * order text, then follows each way out of the screen: a row's refund button starts the refund
 * form with that goods item, the phone row starts a dial intent, and the back button finishes the
 * activity.
 */
package com.brarivex.zhanfang.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.ServerTest;
import com.brarivex.zhanfang.bean.OrderDetailVO;

import org.junit.Test;

public class OrderDetailTest extends ServerTest {

    @Test
    public void showsTheOrderAndLeadsToARefund() {
        MyOrderDetailActivity activity = launch(MyOrderDetailActivity.class, new Intent().putExtra("order_id", "1001"));
        waitFor(() -> activity.detailFoodRecyclerview.getChildCount() == 2);
        String shown = texts(activity.scrollView);
        assertTrue(shown, shown.contains("已完成") && shown.contains("张三 13812345678 杭州市文三路158号 绿源生鲜 ")
                && shown.contains("土鸡蛋 30枚 ￥36.00 申请退款 商品总价 ￥95.90 配送费 ￥5.00 实付款 ￥100.90 支付方式 微信支付")
                && shown.contains("订单编号 2023120110001 支付单号 4200001985201 下单时间 2023-12-01 10:20:30"));

        // The second goods row carries goods id 12, and the refund form receives that row's goods
        // item as its serializable data extra.
        activity.detailFoodRecyclerview.getChildAt(1).findViewById(R.id.apply_refund).performClick();
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderEditRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("12", ((OrderDetailVO.InfoBean.GoodsListBean) refund.getSerializableExtra("data")).getGoods_id());

        activity.phoneLayout.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion checks both of them.
        assertEquals(Intent.ACTION_DIAL + " tel:057188123456", dial.getAction() + " " + dial.getData());

        // Idling the main looper runs any work still posted from the earlier clicks before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.backAytout.performClick();
        assertTrue(activity.isFinishing());
    }
}
