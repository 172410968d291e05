/*
 * Looks up the five text views of MyOrderRefundResultActivity under a root view and stores them in
 * its fields. unbind clears them and may be called only once. No listeners are set, so there is
 * nothing else to undo.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarivex.zhanfang.R;

public class MyOrderRefundResultActivity_ViewBinding implements Unbinder {
  private MyOrderRefundResultActivity target;

  @UiThread
  public MyOrderRefundResultActivity_ViewBinding(MyOrderRefundResultActivity target) {
    // The decor view holds the whole activity layout, so it serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderRefundResultActivity_ViewBinding(MyOrderRefundResultActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.resultStatusName = Utils.findRequiredViewAsType(source, R.id.result_status_name, "field 'resultStatusName'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundPrice01 = Utils.findRequiredViewAsType(source, R.id.refund_price_01, "field 'refundPrice01'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", TextView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRefundResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.resultStatusName = null;
    target.refundReason = null;
    target.refundPrice01 = null;
    target.refundTime = null;
    target.refundNumber = null;
  }
}
