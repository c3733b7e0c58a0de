/*
 * Connects ShippingListActivity's view fields to the views of its layout, and its click handler to
 * two of them. The constructor looks up each id under the given root with Butter Knife's required
 * lookups, which fail if a view is absent or of another type, then assigns the fields. The back
 * icon and the time selector get debouncing listeners that forward to onViewClicked, and those two
 * views are kept so unbind can detach them. unbind clears every field and listener and may run
 * only once.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class ShippingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShippingListActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivFinishView;
  private View tvSelectTimeView;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  public ShippingListActivity_ViewBinding(ShippingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingListActivity_ViewBinding(final ShippingListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view's error tells which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier one has been
    // processed on the main thread, then passes the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llGoodsGive = Utils.findRequiredViewAsType(source, R.id.ll_goods_give, "field 'llGoodsGive'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    ShippingListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flHand = null;
    target.recycler = null;
    target.tvTitle = null;
    target.ivFinish = null;
    target.tvSelectTime = null;
    target.llAddress = null;
    target.llGoods = null;
    target.llGoodsGive = null;
    target.tvAddress = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Detaching the listeners stops the anonymous classes, which reference target, from keeping
    // the activity reachable through these views.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;

    super.unbind();
  }
}
