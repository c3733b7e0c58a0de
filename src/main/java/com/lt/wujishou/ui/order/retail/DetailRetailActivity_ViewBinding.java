/*
 * Binds the detail screen's views from a root view into DetailRetailActivity's fields and sends
 * clicks on its two bottom buttons to the activity's onViewClicked, and unbind undoes all of it.
 * The superclass binding runs first, so base-class views are bound before these. Each lookup
 * throws if its id is missing from the root or has the wrong type. unbind clears every field,
 * detaches both click listeners and calls the base unbind last, so it mirrors the constructor's
 * order.
 */
package com.lt.wujishou.ui.order.retail;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DetailRetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private DetailRetailActivity target;

  /**
   * Kept only so unbind can detach this button's click listener, since the activity's own field is
   * nulled first.
   */
  private View btLiftView;

  private View btRightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public DetailRetailActivity_ViewBinding(DetailRetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailRetailActivity_ViewBinding(final DetailRetailActivity target, View source) {
    // The base binding goes first so that the base-class views exist before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description appears in the exception raised when the id is absent or its view is
    // not a TextView.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tvShopAddr'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leaveMag, "field 'tvLeaveMag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvChType = Utils.findRequiredViewAsType(source, R.id.tv_ch_type, "field 'tvChType'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Ad_time, "field 'tvOrderAdTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_orderStart, "field 'tvOrderStart'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTrTime = Utils.findRequiredViewAsType(source, R.id.tv_tr_time, "field 'tvTrTime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.cvInfo = Utils.findRequiredViewAsType(source, R.id.cv_info, "field 'cvInfo'", CardView.class);
    // This uses a plain lookup followed by a cast, because the same view is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_lift, "field 'btLift' and method 'onViewClicked'");
    target.btLift = Utils.castView(view, R.id.bt_lift, "field 'btLift'", TextView.class);
    btLiftView = view;
    // The debouncing listener drops rapid repeat taps. Both buttons share onViewClicked, so the
    // activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvButton = Utils.findRequiredViewAsType(source, R.id.cv_button, "field 'cvButton'", CardView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownView, "field 'llCountdownView'", LinearLayout.class);
    target.tvIsshare = Utils.findRequiredViewAsType(source, R.id.tv_isshare, "field 'tvIsshare'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_accountTime, "field 'tvAccountTime'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.cvReason = Utils.findRequiredViewAsType(source, R.id.cv_reason, "field 'cvReason'", CardView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then nulled, so its fields can still be cleared while a
    // repeat unbind throws.
    DetailRetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvStartDesc = null;
    target.tvShopName = null;
    target.tvShopAddr = null;
    target.recyclerView = null;
    target.tvTotalPrice = null;
    target.tvLeaveMag = null;
    target.tvOrderNo = null;
    target.tvChType = null;
    target.tvOrderAdTime = null;
    target.tvPayTime = null;
    target.tvOrderStart = null;
    target.tvNickName = null;
    target.tvPhoneNum = null;
    target.tvAccount = null;
    target.tvTrTime = null;
    target.tvRefundTime = null;
    target.tvRefund = null;
    target.tvRefundType = null;
    target.cvInfo = null;
    target.btLift = null;
    target.btRight = null;
    target.cvButton = null;
    target.countdownView = null;
    target.llCountdownView = null;
    target.tvIsshare = null;
    target.tvAccountTime = null;
    target.tvAccounts = null;
    target.tvReason = null;
    target.recycler = null;
    target.tvAdvice = null;
    target.cvReason = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    btLiftView.setOnClickListener(null);
    btLiftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
