/*
 * Binds DetailConsignOtherActivity by looking up every view in one source and filling twenty-eight
 * fields of the activity, including a CountdownView and two RecyclerViews. Four views get a
 * debounced click listener that calls target.onViewClicked, and those four are also remembered
 * here so unbind can remove their listeners after the activity's fields are nulled. The binding
 * lives from construction until a single unbind, which finishes by calling
 * BaseActivity_ViewBinding.unbind.
 */
package com.lt.wujishou.ui.order.consign;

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

/**
 * Binds the views of DetailConsignOtherActivity into its fields; the clicks of tv_shop_details,
 * tv_right, ll_shop_detail and ll_to_Track
 * go to onViewClicked.
 */
public class DetailConsignOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind reads it to detect a repeated call.
   */
  private DetailConsignOtherActivity target;

  /**
   * Raw View references to the four clickable views, kept only so unbind can detach their
   * listeners.
   */
  private View tvShopDetailsView;

  private View tvRightView;

  private View llShopDetailView;

  private View llToTrackView;

  public DetailConsignOtherActivity_ViewBinding(DetailConsignOtherActivity target) {
    // Convenience form that searches the activity's whole decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailConsignOtherActivity_ViewBinding(final DetailConsignOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws during construction if the layout lacks the id or the view is not of the
    // named class, so the layout and these fields must change together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cvInfo = Utils.findRequiredViewAsType(source, R.id.cv_info, "field 'cvInfo'", CardView.class);
    target.recyclerViewSales = Utils.findRequiredViewAsType(source, R.id.recyclerView_sales, "field 'recyclerViewSales'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tv_rece_name, "field 'tvReceName'", TextView.class);
    // Clickable views are found as a plain View first and then cast with the same checks, so the
    // listener goes on the exact object stored in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Every listener here calls the same onViewClicked and passes it the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_details, "field 'tvShopDetails' and method 'onViewClicked'");
    target.tvShopDetails = Utils.castView(view, R.id.tv_shop_details, "field 'tvShopDetails'", TextView.class);
    tvShopDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom and the views after it are only looked up and cast; they receive no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countdownView'", CountdownView.class);
    target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdown_view, "field 'llCountdownView'", LinearLayout.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvAddressTime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'tvAddressTime'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_order_start, "field 'tvOrderStart'", TextView.class);
    // The field names match DetailConsignActivity but several ids differ, such as tv_trTime versus
    // tv_tr_time, so each binding fits only its own layout.
    target.tvTrTime = Utils.findRequiredViewAsType(source, R.id.tv_trTime, "field 'tvTrTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_orderAdTime, "field 'tvOrderAdTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leaveMag, "field 'tvLeaveMag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_detail, "field 'llShopDetail' and method 'onViewClicked'");
    target.llShopDetail = Utils.castView(view, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
    llShopDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shopAddr, "field 'tvShopAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_Track, "field 'llToTrack' and method 'onViewClicked'");
    target.llToTrack = Utils.castView(view, R.id.ll_to_Track, "field 'llToTrack'", LinearLayout.class);
    llToTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAccteTime = Utils.findRequiredViewAsType(source, R.id.tv_accte_time, "field 'tvAccteTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailConsignOtherActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added there
    // must be added here too.
    target.recyclerView = null;
    target.cvInfo = null;
    target.recyclerViewSales = null;
    target.tvLocation = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvReceName = null;
    target.tvRight = null;
    target.tvShopDetails = null;
    target.llBottom = null;
    target.tvStart = null;
    target.tvStartDesc = null;
    target.countdownView = null;
    target.llCountdownView = null;
    target.tvToAddress = null;
    target.tvAddressTime = null;
    target.tvOrderStart = null;
    target.tvTrTime = null;
    target.tvDeliveryTime = null;
    target.tvOrderAdTime = null;
    target.tvOrderNo = null;
    target.tvLeaveMag = null;
    target.llShopDetail = null;
    target.tvShopName = null;
    target.tvShopAddr = null;
    target.llToTrack = null;
    target.tvAccount = null;
    target.tvAccteTime = null;

    // Listeners are detached through the kept View references, and then those references are
    // dropped as well.
    tvShopDetailsView.setOnClickListener(null);
    tvShopDetailsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llShopDetailView.setOnClickListener(null);
    llShopDetailView = null;
    llToTrackView.setOnClickListener(null);
    llToTrackView = null;

    // Base-class cleanup runs last.
    super.unbind();
  }
}
