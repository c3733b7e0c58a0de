/*
 * Connects the DetailConsignActivity layout to the activity's fields. The constructor looks each
 * view up by id in the given source, casts it and stores it, then wraps the four clickable views
 * in debounced listeners. Those views are also kept in fields here, so unbind can detach their
 * listeners after nulling the activity's fields and then hand over to BaseActivity_ViewBinding.
 * Construction must come after the layout is set, and unbind may run only once.
 */
package com.lt.wujishou.ui.order.consign;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

/**
 * Binds the views of DetailConsignActivity into its fields; the clicks of ll_shop_detail,
 * tv_left, tv_right and tv_shop_details
 * go to onViewClicked.
 */
public class DetailConsignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means unbinding has already happened.
   */
  private DetailConsignActivity target;

  /**
   * Holds the clickable view itself, so unbind can still clear its listener after the target's
   * fields are gone.
   */
  private View llShopDetailView;

  private View tvLeftView;

  private View tvRightView;

  private View tvShopDetailsView;

  public DetailConsignActivity_ViewBinding(DetailConsignActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DetailConsignActivity_ViewBinding(final DetailConsignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_shop_detail, "field 'llShopDetail' and method 'onViewClicked'");
    target.llShopDetail = Utils.castView(view, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
    llShopDetailView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The one handler, onViewClicked,
    // receives the tapped view as its argument for all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // and also throws if the view is absent or of another type.
    target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tv_receName, "field 'tvReceName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tvShopAddr'", TextView.class);
    target.tvLeaveMag = Utils.findRequiredViewAsType(source, R.id.tv_leave_mag, "field 'tvLeaveMag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderAdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_ad_time, "field 'tvOrderAdTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvTrTime = Utils.findRequiredViewAsType(source, R.id.tv_tr_time, "field 'tvTrTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'tvStartDesc'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_order_start, "field 'tvOrderStart'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_details, "field 'tvShopDetails' and method 'onViewClicked'");
    target.tvShopDetails = Utils.castView(view, R.id.tv_shop_details, "field 'tvShopDetails'", TextView.class);
    tvShopDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvInfo = Utils.findRequiredViewAsType(source, R.id.cv_info, "field 'cvInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    DetailConsignActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call, even if the rest of unbind fails.
    this.target = null;

    // Nulling the fields lets the activity's views be released while the activity object itself
    // lives on.
    target.llShopDetail = null;
    target.tvReceName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvShopName = null;
    target.tvShopAddr = null;
    target.tvLeaveMag = null;
    target.tvOrderNo = null;
    target.tvOrderAdTime = null;
    target.tvDeliveryTime = null;
    target.tvTrTime = null;
    target.tvStart = null;
    target.tvStartDesc = null;
    target.tvOrderStart = null;
    target.llBottom = null;
    target.tvShopDetails = null;
    target.recyclerView = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.cvInfo = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    llShopDetailView.setOnClickListener(null);
    llShopDetailView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvShopDetailsView.setOnClickListener(null);
    tvShopDetailsView = null;

    // The superclass unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
