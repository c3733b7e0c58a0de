/*
 * Connects OrderTraditionActivity's view fields and click handling to the inflated layout, and
 * undoes that wiring in unbind. The constructor looks up each required id in the source view and
 * casts it into the matching target field. For the three clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those three views so unbind
 * can detach the listeners later.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;

public class OrderTraditionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call; a null value marks the bindings
   * as cleared.
   */
  private OrderTraditionActivity target;

  private View backBgView;

  private View goodsTypeView;

  private View searchView;

  @UiThread
  public OrderTraditionActivity_ViewBinding(OrderTraditionActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTraditionActivity_ViewBinding(final OrderTraditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    backBgView = view;
    // The debouncing wrapper ignores rapid repeat clicks before forwarding the view to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTraditionActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBg = null;
    target.tvGoodsType = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click listeners.
    backBgView.setOnClickListener(null);
    backBgView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
