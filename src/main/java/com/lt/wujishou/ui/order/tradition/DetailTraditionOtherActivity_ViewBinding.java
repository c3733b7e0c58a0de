/*
 * Wires DetailTraditionOtherActivity's order-detail layout to the activity's fields. The layout
 * carries refund, delivery and account-time text fields beyond those of the plain detail screen,
 * plus a scroll view and a loading label. Construction looks up each required view under one root,
 * casts it, and assigns it; three controls (bt_lift, bt_right and the ll_to_Track row) also
 * receive debounced listeners that all call onViewClicked. unbind may run only once: it nulls the
 * target reference and every bound field, detaches those three listeners, and then defers to the
 * base binding.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DetailTraditionOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; its null state is what makes a second unbind
   * throw.
   */
  private DetailTraditionOtherActivity target;

  /**
   * Kept so unbind can detach the bt_lift listener. The next two fields serve bt_right and the
   * track row in the same way.
   */
  private View view2131296328;

  private View view2131296329;

  private View view2131296820;

  /**
   * Searches from the decor view, so every id below must exist somewhere in the activity's window
   * once its content is set.
   */
  public DetailTraditionOtherActivity_ViewBinding(DetailTraditionOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTraditionOtherActivity_ViewBinding(final DetailTraditionOtherActivity target,
      View source) {
    // Lets the base binding attach its own views from the same source before this class binds its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if the id is missing or the view is not of the
    // stated class. Adding a field here therefore also requires the id in the layout, and a
    // matching line in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_toAddress, "field 'tvToAddress'", TextView.class);
    target.tvAddressTime = Utils.findRequiredViewAsType(source, R.id.tv_addressTime, "field 'tvAddressTime'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvActDesc = Utils.findRequiredViewAsType(source, R.id.tv_act_desc, "field 'tvActDesc'", TextView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tv_g_price, "field 'tvGPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leaveMag, "field 'tvLeaveMag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvChType = Utils.findRequiredViewAsType(source, R.id.tv_ch_type, "field 'tvChType'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Ad_time, "field 'tvOrderAdTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_orderStart, "field 'tvOrderStart'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_accountTime, "field 'tvAccountTime'", TextView.class);
    target.tvTrTime = Utils.findRequiredViewAsType(source, R.id.tv_tr_time, "field 'tvTrTime'", TextView.class);
    target.tvApplydtime = Utils.findRequiredViewAsType(source, R.id.tv_applydtime, "field 'tvApplydtime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.flActPrice = Utils.findRequiredViewAsType(source, R.id.fl_act_price, "field 'flActPrice'", FrameLayout.class);
    target.flActDesc = Utils.findRequiredViewAsType(source, R.id.fl_act_desc, "field 'flActDesc'", FrameLayout.class);
    // The untyped lookup is kept separately from the cast because the same view is stored for
    // unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_lift, "field 'btLift' and method 'onViewClicked'");
    target.btLift = Utils.castView(view, R.id.bt_lift, "field 'btLift'", TextView.class);
    view2131296328 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so double taps do not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three click targets shares this one handler and passes the clicked view, so
        // the activity must branch on that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvButton = Utils.findRequiredViewAsType(source, R.id.cv_button, "field 'cvButton'", CardView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownView, "field 'llCountdownView'", LinearLayout.class);
    // Unlike the other clickable controls, this is a LinearLayout: the whole row reacts to taps,
    // not just a text view.
    view = Utils.findRequiredView(source, R.id.ll_to_Track, "field 'llToTrack' and method 'onViewClicked'");
    target.llToTrack = Utils.castView(view, R.id.ll_to_Track, "field 'llToTrack'", LinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field, with no listener attached; the activity drives its scrolling directly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.cvReason = Utils.findRequiredViewAsType(source, R.id.cv_reason, "field 'cvReason'", CardView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field so it can be null-checked and cleared before the views are released.
    DetailTraditionOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any repeat call stop at the check above with "Bindings already
    // cleared."
    this.target = null;

    // After these assignments the activity's view fields are null, so work still pending in the
    // activity, such as a running countdown, must not touch them after unbind.
    target.recyclerView = null;
    target.tvFreight = null;
    target.tvStart = null;
    target.tvStartDesc = null;
    target.tvToAddress = null;
    target.tvAddressTime = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvGoodsPrice = null;
    target.tvActDesc = null;
    target.tvGPrice = null;
    target.tvTotalPrice = null;
    target.tvLeaveMag = null;
    target.tvOrderNo = null;
    target.tvChType = null;
    target.tvOrderAdTime = null;
    target.tvPayTime = null;
    target.tvOrderStart = null;
    target.tvAccount = null;
    target.tvDeliveryTime = null;
    target.tvAccountTime = null;
    target.tvTrTime = null;
    target.tvApplydtime = null;
    target.tvRefundTime = null;
    target.tvRefundType = null;
    target.tvRefund = null;
    target.flActPrice = null;
    target.flActDesc = null;
    target.btLift = null;
    target.btRight = null;
    target.cvButton = null;
    target.countdownView = null;
    target.llCountdownView = null;
    target.llToTrack = null;
    target.scrollView = null;
    target.tvReason = null;
    target.recycler = null;
    target.tvAdvice = null;
    target.cvReason = null;
    target.tvLoad = null;

    // Detaching listeners breaks the chain from each view to the activity held by the anonymous
    // listener objects.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
