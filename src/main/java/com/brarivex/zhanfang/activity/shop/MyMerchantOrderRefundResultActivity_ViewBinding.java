/*
 * Connects MyMerchantOrderRefundResultActivity's view fields and its two submit-button clicks to
 * the layout, and releases them again. The constructor assigns each field from the root view by id
 * and requires every view to exist with the stated type. It then puts a debouncing click listener
 * on both submit buttons that forwards to onViewClicked. The button views are kept so unbind() can
 * remove their listeners after setting the fields to null. unbind() works once and throws on a
 * second call.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarivex.zhanfang.R;

public class MyMerchantOrderRefundResultActivity_ViewBinding implements Unbinder {
  private MyMerchantOrderRefundResultActivity target;

  /**
   * Kept only so unbind() can detach the listeners, because the activity has no fields for these
   * buttons.
   */
  private View refundSubmit01View;
  private View refundSubmit02View;

  @UiThread
  public MyMerchantOrderRefundResultActivity_ViewBinding(MyMerchantOrderRefundResultActivity target) {
    // Uses the decor view as the root, so the activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMerchantOrderRefundResultActivity_ViewBinding(final MyMerchantOrderRefundResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and names
    // the field in its message.
    target.resultStatusName = Utils.findRequiredViewAsType(source, R.id.result_status_name, "field 'resultStatusName'", TextView.class);
    target.refundGoodsRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_goods_recyclerview, "field 'refundGoodsRecyclerview'", RecyclerView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundPrice01 = Utils.findRequiredViewAsType(source, R.id.refund_price_01, "field 'refundPrice01'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", TextView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'", TextView.class);
    target.foodImg = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'foodImg'", ImageView.class);
    target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
    target.foodGuige = Utils.findRequiredViewAsType(source, R.id.food_guige, "field 'foodGuige'", TextView.class);
    target.foodNum = Utils.findRequiredViewAsType(source, R.id.food_num, "field 'foodNum'", TextView.class);
    target.foodNewprice = Utils.findRequiredViewAsType(source, R.id.food_newprice, "field 'foodNewprice'", TextView.class);
    target.refund_layout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refund_layout'", LinearLayout.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", LinearLayout.class);
    target.img_recyclerview = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'img_recyclerview'", RecyclerView.class);
    // Both buttons get the same forwarding listener; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.refund_submit01, "method 'onViewClicked'");
    refundSubmit01View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one confirm
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_submit02, "method 'onViewClicked'");
    refundSubmit02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMerchantOrderRefundResultActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultStatusName = null;
    target.refundGoodsRecyclerview = null;
    target.refundReason = null;
    target.refundPrice01 = null;
    target.refundTime = null;
    target.refundNumber = null;
    target.foodImg = null;
    target.foodName = null;
    target.foodGuige = null;
    target.foodNum = null;
    target.foodNewprice = null;
    target.refund_layout = null;
    target.pic_layout = null;
    target.img_recyclerview = null;

    // Removing the listeners stops the button views from holding the activity through the
    // anonymous listener classes.
    refundSubmit01View.setOnClickListener(null);
    refundSubmit01View = null;
    refundSubmit02View.setOnClickListener(null);
    refundSubmit02View = null;
  }
}
