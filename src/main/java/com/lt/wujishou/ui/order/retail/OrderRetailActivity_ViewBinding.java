/*
 * Binds OrderRetailActivity's back image, goods-type text, tab layout and pager from a root view.
 * Both clickable views are wired to the activity's onViewClicked through debouncing listeners. It
 * implements Unbinder directly, with no base binding, so unbind only clears these four fields and
 * two listeners.
 */
package com.lt.wujishou.ui.order.retail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;

public class OrderRetailActivity_ViewBinding implements Unbinder {
  private OrderRetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity field has been nulled.
   */
  private View ivBackBgClickView;

  private View tvGoodsTypeClickView;

  public OrderRetailActivity_ViewBinding(OrderRetailActivity target) {
    // The decor view is the root, so setContentView must have run before this binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRetailActivity_ViewBinding(final OrderRetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    ivBackBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view also gets a click listener that is routed to the same onViewClicked as the back
    // image.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    tvGoodsTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderRetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing makes a second unbind throw rather than act on stale
    // references.
    this.target = null;

    target.ivBackBg = null;
    target.tvGoodsType = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackBgClickView.setOnClickListener(null);
    ivBackBgClickView = null;
    tvGoodsTypeClickView.setOnClickListener(null);
    tvGoodsTypeClickView = null;
  }
}
