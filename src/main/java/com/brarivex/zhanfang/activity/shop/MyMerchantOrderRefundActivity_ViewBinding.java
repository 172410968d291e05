/*
 * Connects MyMerchantOrderRefundActivity's view fields to the views in its layout and releases
 * them again. The constructor looks up each id under a root view, by default the window's decor
 * view, and assigns the result to the matching field; a missing or wrongly typed view fails the
 * lookup. unbind() sets the same fields to null and can run only once.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.brarivex.zhanfang.R;

public class MyMerchantOrderRefundActivity_ViewBinding implements Unbinder {
  private MyMerchantOrderRefundActivity target;

  @UiThread
  public MyMerchantOrderRefundActivity_ViewBinding(MyMerchantOrderRefundActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMerchantOrderRefundActivity_ViewBinding(MyMerchantOrderRefundActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextview = Utils.findRequiredViewAsType(source, R.id.empty_textview, "field 'emptyTextview'", TextView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", RelativeLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMerchantOrderRefundActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextview = null;
    target.noContent = null;
    target.footer = null;
    target.refreshLayout = null;
  }
}
