/*
 * Binds OrderConsignActivity's back image, tab layout and pager by view id, and sends clicks on
 * the back image to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind reverses every assignment and may run only once per binding.
 */
package com.lt.wujishou.ui.order.consign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;

public class OrderConsignActivity_ViewBinding implements Unbinder {
  private OrderConsignActivity target;

  private View ivBackBgView;

  @UiThread
  public OrderConsignActivity_ViewBinding(OrderConsignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConsignActivity_ViewBinding(final OrderConsignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    ivBackBgView = view;
    // The debouncing listener turns a burst of taps into one onViewClicked call, so finish is not
    // requested repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConsignActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBg = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener releases the anonymous class's hold on target.
    ivBackBgView.setOnClickListener(null);
    ivBackBgView = null;
  }
}
