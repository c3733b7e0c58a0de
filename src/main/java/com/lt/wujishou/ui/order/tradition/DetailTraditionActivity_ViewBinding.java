/*
 * Binds DetailTraditionActivity's order-detail views and its three click targets (send-goods,
 * bt_lift, bt_right) to the activity's fields, using ButterKnife's Utils lookups. The constructor
 * looks up every view under one root view and stores them in the target's fields. It sends every
 * click to the target's single onViewClicked method. unbind reverses this work and may run only
 * once per binding: it clears the target's view fields, detaches the three listeners and then lets
 * the base binding release its own views.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DetailTraditionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind. unbind sets it to null and then uses that null
   * to reject a second call.
   */
  private DetailTraditionActivity target;

  /**
   * Holds the send-goods view only so that unbind can remove its click listener later. The two
   * fields below do the same for the bt_lift and bt_right views.
   */
  private View view2131297342;

  private View view2131296328;

  private View view2131296329;

  /**
   * Uses the window's decor view as the search root. The activity's content must therefore already
   * be inflated, or the required lookups below fail.
   */
  public DetailTraditionActivity_ViewBinding(DetailTraditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTraditionActivity_ViewBinding(final DetailTraditionActivity target, View source) {
    // The base binding runs first and binds its own views from the same root, so both bindings
    // share one view hierarchy.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent from the layout or the view
    // has another type. The quoted text names the field in that error message, so a renamed id or
    // changed widget type surfaces here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tv_g_price, "field 'tvGPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leaveMag, "field 'tvLeaveMag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvChType = Utils.findRequiredViewAsType(source, R.id.tv_ch_type, "field 'tvChType'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Ad_time, "field 'tvOrderAdTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_orderStart, "field 'tvOrderStart'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvActDesc = Utils.findRequiredViewAsType(source, R.id.tv_act_desc, "field 'tvActDesc'", TextView.class);
    target.flActPrice = Utils.findRequiredViewAsType(source, R.id.fl_act_price, "field 'flActPrice'", FrameLayout.class);
    target.flActDesc = Utils.findRequiredViewAsType(source, R.id.fl_act_desc, "field 'flActDesc'", FrameLayout.class);
    // The view is looked up untyped first so that the same reference can be cast for the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'onViewClicked'");
    target.tvSendGoods = Utils.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
    view2131297342 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable for as
    // long as the view holds the listener; unbind removes the listener for this reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable controls call the same handler with the clicked view. The activity
        // must therefore tell them apart by that view, and a new clickable id needs a matching
        // branch there.
        target.onViewClicked(p0);
      }
    });
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownView, "field 'llCountdownView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_lift, "field 'btLift' and method 'onViewClicked'");
    target.btLift = Utils.castView(view, R.id.bt_lift, "field 'btLift'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.cvReason = Utils.findRequiredViewAsType(source, R.id.cv_reason, "field 'cvReason'", CardView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local variable so it can be checked and the field cleared before any
    // view is released.
    DetailTraditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views means a repeated unbind fails at the check above instead
    // of nulling fields twice.
    this.target = null;

    // From here on the activity's view fields are null. Any later callback in the activity that
    // touches them, such as a countdown or network result arriving after unbind, will dereference
    // null.
    target.recyclerView = null;
    target.tvFreight = null;
    target.tvStart = null;
    target.tvStartDesc = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvGPrice = null;
    target.tvTotalPrice = null;
    target.tvLeaveMag = null;
    target.tvOrderNo = null;
    target.tvChType = null;
    target.tvOrderAdTime = null;
    target.tvPayTime = null;
    target.tvOrderStart = null;
    target.tvGoodsPrice = null;
    target.tvActDesc = null;
    target.flActPrice = null;
    target.flActDesc = null;
    target.tvSendGoods = null;
    target.countdownView = null;
    target.llCountdownView = null;
    target.btLift = null;
    target.btRight = null;
    target.cvButton = null;
    target.tvReason = null;
    target.recycler = null;
    target.tvAdvice = null;
    target.cvReason = null;
    target.rlBackground = null;

    // The listeners are removed before the stored views are dropped, because each listener still
    // references the activity.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    // Runs last, so the base binding releases its views only after this class has finished with
    // its own.
    super.unbind();
  }
}
