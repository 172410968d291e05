/*
 * Binds MyOrderEditRefundActivity's view fields and clicks. The constructor finds each view under
 * source, casts it and stores it on the target, and it routes clicks on the reason and submit
 * views to target.onViewClicked. unbind undoes all of this, once. The two clickable views are kept
 * in fields only so that unbind can remove their listeners.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.brarivex.zhanfang.R;
import com.brarivex.zhanfang.custom.RatioRoundImageView;

public class MyOrderEditRefundActivity_ViewBinding implements Unbinder {
  private MyOrderEditRefundActivity target;

  private View refundReasonView;
  private View refundSubmitView;

  @UiThread
  public MyOrderEditRefundActivity_ViewBinding(MyOrderEditRefundActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderEditRefundActivity_ViewBinding(final MyOrderEditRefundActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is missing or has a
    // different type.
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_reason, "field 'refundReason' and method 'onViewClicked'");
    target.refundReason = Utils.castView(view, R.id.refund_reason, "field 'refundReason'", TextView.class);
    refundReasonView = view;
    // A DebouncingOnClickListener drops further clicks until the main looper has run the reset it
    // posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_submit, "field 'refundSubmit' and method 'onViewClicked'");
    target.refundSubmit = Utils.castView(view, R.id.refund_submit, "field 'refundSubmit'", TextView.class);
    refundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundInstructions = Utils.findRequiredViewAsType(source, R.id.refund_instructions, "field 'refundInstructions'", EditText.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RatioRoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderEditRefundActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundPrice = null;
    target.refundReason = null;
    target.refundSubmit = null;
    target.refundInstructions = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsAttr = null;
    target.mPhotoLayout = null;

    // Removing the listeners drops their references to the target activity.
    refundReasonView.setOnClickListener(null);
    refundReasonView = null;
    refundSubmitView.setOnClickListener(null);
    refundSubmitView = null;
  }
}
