/*
 * Binds DetailRetailShopActivity's view fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. The two-argument constructor first lets BaseActivity_ViewBinding bind its own fields,
 * then assigns each TextView and the RecyclerView. unbind nulls the stored target and every field
 * it set, then delegates to the base class.
 */
package com.lt.wujishou.ui.order.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DetailRetailShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until the first unbind; unbind uses null here to detect a
   * second call.
   */
  private DetailRetailShopActivity target;

  @UiThread
  public DetailRetailShopActivity_ViewBinding(DetailRetailShopActivity target) {
    // The decor view is the root of the window, so every view id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailRetailShopActivity_ViewBinding(DetailRetailShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error. Every id below must therefore exist in
    // the layout with a matching type.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tvShopAddr'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leaveMag, "field 'tvLeaveMag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvChType = Utils.findRequiredViewAsType(source, R.id.tv_ch_type, "field 'tvChType'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Ad_time, "field 'tvOrderAdTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvTrTime = Utils.findRequiredViewAsType(source, R.id.tv_tr_time, "field 'tvTrTime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_orderStart, "field 'tvOrderStart'", TextView.class);
    target.tvIsshare = Utils.findRequiredViewAsType(source, R.id.tv_isshare, "field 'tvIsshare'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_accountTime, "field 'tvAccountTime'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailRetailShopActivity target = this.target;
    // Calling unbind a second time throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding references to its views after unbinding.
    target.tvStart = null;
    target.tvStartDesc = null;
    target.tvShopName = null;
    target.tvShopAddr = null;
    target.recyclerView = null;
    target.tvAccount = null;
    target.tvLeaveMag = null;
    target.tvOrderNo = null;
    target.tvChType = null;
    target.tvOrderAdTime = null;
    target.tvPayTime = null;
    target.tvTrTime = null;
    target.tvRefundTime = null;
    target.tvRefund = null;
    target.tvRefundType = null;
    target.tvOrderStart = null;
    target.tvIsshare = null;
    target.tvAccountTime = null;
    target.tvTotalprice = null;

    // The base class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
