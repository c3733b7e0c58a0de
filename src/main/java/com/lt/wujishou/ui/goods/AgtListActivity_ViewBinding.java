/*
 * Binds the list screen's views to the activity's fields and routes taps on the back image and the
 * post-goods text to the activity's onViewClicked. The constructor looks up each view by id, casts
 * it and stores it on the target. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind reverses all of this and may be called only once.
 */
package com.lt.wujishou.ui.goods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;

public class AgtListActivity_ViewBinding implements Unbinder {
  private AgtListActivity target;

  private View viewIvBackBg;
  private View viewTvPostGoods;

  public AgtListActivity_ViewBinding(AgtListActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so this form must
    // run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public AgtListActivity_ViewBinding(final AgtListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onViewClicked'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    viewIvBackBg = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_post_goods, "field 'tvPostGoods' and method 'onViewClicked'");
    target.tvPostGoods = Utils.castView(view, R.id.tv_post_goods, "field 'tvPostGoods'", TextView.class);
    viewTvPostGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgtListActivity target = this.target;
    // A second unbind fails here, because the target reference was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBg = null;
    target.tvGoodsType = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPostGoods = null;

    viewIvBackBg.setOnClickListener(null);
    viewIvBackBg = null;
    viewTvPostGoods.setOnClickListener(null);
    viewTvPostGoods = null;
  }
}
