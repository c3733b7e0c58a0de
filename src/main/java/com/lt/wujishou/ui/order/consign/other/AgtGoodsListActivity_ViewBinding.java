/*
 * Connects AgtGoodsListActivity to its layout. The constructor looks up each bound view under
 * source, stores it in the activity's field, and sets the click listeners that call onViewClicked;
 * unbind reverses all of it. The one-argument form uses the window's decor view as source, so it
 * only works once setContentView has run.
 */
package com.lt.wujishou.ui.order.consign.other;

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

public class AgtGoodsListActivity_ViewBinding implements Unbinder {
  private AgtGoodsListActivity target;

  private View ivBackBgView;
  private View tvGoodsTypeView;

  @UiThread
  public AgtGoodsListActivity_ViewBinding(AgtGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgtGoodsListActivity_ViewBinding(final AgtGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and its message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    ivBackBgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    tvGoodsTypeView = view;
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
    AgtGoodsListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBg = null;
    target.tvGoodsType = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    ivBackBgView.setOnClickListener(null);
    ivBackBgView = null;
    tvGoodsTypeView.setOnClickListener(null);
    tvGoodsTypeView = null;
  }
}
