/*
 * Connects GoodsListActivity to its layout. The constructor finds each view by id under source,
 * casts it and stores it in the activity's field. It also gives the back icon, the post button and
 * the banner a click listener that forwards to onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package com.lt.wujishou.ui.goods;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View ivBackBgView;
  private View tvPostGoodsView;
  private View flFullReduView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Without a source view, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    ivBackBgView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvFullRedu = Utils.findRequiredViewAsType(source, R.id.tv_full_redu, "field 'tvFullRedu'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_post_goods, "field 'tvPostGoods' and method 'onViewClicked'");
    target.tvPostGoods = Utils.castView(view, R.id.tv_post_goods, "field 'tvPostGoods'", TextView.class);
    tvPostGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_full_redu, "field 'flFullRedu' and method 'onViewClicked'");
    target.flFullRedu = Utils.castView(view, R.id.fl_full_redu, "field 'flFullRedu'", FrameLayout.class);
    flFullReduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBg = null;
    target.tvGoodsType = null;
    target.tabLayout = null;
    target.tvFullRedu = null;
    target.viewPager = null;
    target.tvPostGoods = null;
    target.tvTime = null;
    target.flFullRedu = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    ivBackBgView.setOnClickListener(null);
    ivBackBgView = null;
    tvPostGoodsView.setOnClickListener(null);
    tvPostGoodsView = null;
    flFullReduView.setOnClickListener(null);
    flFullReduView = null;
  }
}
