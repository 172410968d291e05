/*
 * Connects MyOrderDetailActivity's view fields and click handling to its inflated layout, and
 * later disconnects them. A constructor looks up each view by ID in a source view, casts it to the
 * field's type and stores it on the target activity. Two of those views, back_aytout and
 * phone_layout, also get a click listener that forwards to target.onViewClicked. The views with
 * listeners are kept in this object's own fields so unbind can remove those listeners. Binding
 * must happen before the activity reads these fields, and unbind clears the fields and listeners
 * once, after which this object cannot be used again.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarivex.zhanfang.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Back view, kept only so unbind can clear its click listener.
   */
  private View view2131296365;

  /**
   * Phone view, kept for the same reason as the field above.
   */
  private View view2131297180;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // For an activity, the window's decor view is the root, so every ID is looked up across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted text names the
    // field and method in the error message. The view is looked up once here because it is needed
    // both as a field value and as the host of a listener.
    view = Utils.findRequiredView(source, R.id.back_aytout, "field 'backAytout' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.backAytout = Utils.castView(view, R.id.back_aytout, "field 'backAytout'", LinearLayout.class);
    view2131296365 = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view itself to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup finds and casts in one step and throws if the view is missing or of
    // another type, so a layout lacking any of these IDs fails here rather than on first use.
    target.orderTitleStatus = Utils.findRequiredViewAsType(source, R.id.order_title_status, "field 'orderTitleStatus'", TextView.class);
    target.orderTitleDetail = Utils.findRequiredViewAsType(source, R.id.order_title_detail, "field 'orderTitleDetail'", TextView.class);
    target.orderTitleStatusImg = Utils.findRequiredViewAsType(source, R.id.order_title_status_img, "field 'orderTitleStatusImg'", ImageView.class);
    target.detailUsername = Utils.findRequiredViewAsType(source, R.id.detail_username, "field 'detailUsername'", TextView.class);
    target.detailUserphone = Utils.findRequiredViewAsType(source, R.id.detail_userphone, "field 'detailUserphone'", TextView.class);
    target.detailUseraddress = Utils.findRequiredViewAsType(source, R.id.detail_useraddress, "field 'detailUseraddress'", TextView.class);
    target.detailFoodRecyclerview = Utils.findRequiredViewAsType(source, R.id.detail_food_recyclerview, "field 'detailFoodRecyclerview'", RecyclerView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
    target.beizhuContent = Utils.findRequiredViewAsType(source, R.id.beizhu_content, "field 'beizhuContent'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.order_pay_number = Utils.findRequiredViewAsType(source, R.id.order_pay_number, "field 'order_pay_number'", TextView.class);
    target.orderNumberCopyLayout = Utils.findRequiredViewAsType(source, R.id.order_number_copy_layout, "field 'orderNumberCopyLayout'", RelativeLayout.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    // Second clickable view; it shares onViewClicked with the back view.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.order_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.order_over_layout = Utils.findRequiredViewAsType(source, R.id.order_over_layout, "field 'order_over_layout'", RelativeLayout.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.foodAllPrice = Utils.findRequiredViewAsType(source, R.id.foodAll_price, "field 'foodAllPrice'", TextView.class);
    target.shippingPrice = Utils.findRequiredViewAsType(source, R.id.shipping_price, "field 'shippingPrice'", TextView.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_layout, "field 'shippingLayout'", RelativeLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.order_shop_name = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'order_shop_name'", TextView.class);
    target.paytype_layout = Utils.findRequiredViewAsType(source, R.id.paytype_layout, "field 'paytype_layout'", RelativeLayout.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields still be cleared after this.target is reset.
    MyOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if this binding object lives on; after
    // this, the activity sees null in every bound field.
    target.backAytout = null;
    target.orderTitleStatus = null;
    target.orderTitleDetail = null;
    target.orderTitleStatusImg = null;
    target.detailUsername = null;
    target.detailUserphone = null;
    target.detailUseraddress = null;
    target.detailFoodRecyclerview = null;
    target.paymentPrice = null;
    target.beizhuContent = null;
    target.orderNumber = null;
    target.order_pay_number = null;
    target.orderNumberCopyLayout = null;
    target.orderDate = null;
    target.phoneLayout = null;
    target.headLayout = null;
    target.mBtnLayout = null;
    target.scrollView = null;
    target.topLayout = null;
    target.order_over_layout = null;
    target.end_time = null;
    target.foodAllPrice = null;
    target.shippingPrice = null;
    target.shippingLayout = null;
    target.addressLayout = null;
    target.order_shop_name = null;
    target.paytype_layout = null;
    target.payType = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // stored views are released.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
