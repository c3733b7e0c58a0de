/*
 * Binds the views of the tour detail activity's layout onto the activity's fields, wires four of
 * them to the activity's single click handler, and undoes all of it in unbind. The constructor
 * looks up each id in a source view, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. The base binding is built first and released last, so its bindings enclose this
 * class's. Each binding may be unbound only once.
 */
package com.lt.wujishou.ui.detail;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.lt.wujishou.view.GroupProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the bound activity only between construction and unbind, and a null target marks the
 * binding as released.
 */
public class DetailTourActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailTourActivity target;

  /**
   * These are kept apart from the activity's typed fields because unbind clears those fields first
   * and still needs these views to detach their listeners.
   */
  private View icBackSbView;
  private View tvLeftView;
  private View tvRightView;
  private View flOnView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window, and the layout must already be installed or the first required lookup throws.
   */
  public DetailTourActivity_ViewBinding(DetailTourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTourActivity_ViewBinding(final DetailTourActivity target, View source) {
    // Runs before any lookup here, so the base class binds its own views from the same source
    // first.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class, so a layout change fails here at construction rather
    // than as a null later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // For a clickable view the raw view is found once, then cast for the activity field and also
    // kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbView = view;
    // The debouncing listener drops further clicks on any debounced view until a reset it posts to
    // the main thread has run, so a double tap reaches onViewClicked once. The listener captures
    // the target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flBenner = Utils.findRequiredViewAsType(source, R.id.fl_benner, "field 'flBenner'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMinBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_num, "field 'tvMinBuyNum'", TextView.class);
    target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", TextView.class);
    target.llGoodsGroupContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_group_content, "field 'llGoodsGroupContent'", LinearLayout.class);
    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.tvFreightStart = Utils.findRequiredViewAsType(source, R.id.tv_freight_start, "field 'tvFreightStart'", TextView.class);
    target.tvFreightAdd = Utils.findRequiredViewAsType(source, R.id.tv_freight_add, "field 'tvFreightAdd'", TextView.class);
    target.tvGoodsSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_area, "field 'tvGoodsSalesArea'", TextView.class);
    target.llFreightArea = Utils.findRequiredViewAsType(source, R.id.ll_freight_area, "field 'llFreightArea'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_ImageView, "field 'flImageView'", LinearLayout.class);
    target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
    // Both bottom text views and the fl_on view below forward to the same onViewClicked, so the
    // activity must tell them apart by the passed view's id.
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_on, "field 'flOn' and method 'onViewClicked'");
    target.flOn = Utils.castView(view, R.id.fl_on, "field 'flOn'", FrameLayout.class);
    flOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupProgress = Utils.findRequiredViewAsType(source, R.id.groupProgress, "field 'groupProgress'", GroupProgress.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_info, "field 'tvGoodsNameInfo'", TextView.class);
    target.tvGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_info, "field 'tvGoodsSkuInfo'", TextView.class);
    target.tvGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand_info, "field 'tvGoodsBrandInfo'", TextView.class);
    target.tvGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_place_info, "field 'tvGoodsPlaceInfo'", TextView.class);
    target.tvGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_date_info, "field 'tvGoodsDateInfo'", TextView.class);
    target.tvGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_product_data_info, "field 'tvGoodsProductDataInfo'", TextView.class);
    target.tvGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_method_info, "field 'tvGoodsMethodInfo'", TextView.class);
    target.tvGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_month_info, "field 'tvGoodsMonthInfo'", TextView.class);
    target.tvFreightStartNum = Utils.findRequiredViewAsType(source, R.id.tv_freight_start_num, "field 'tvFreightStartNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTourActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above trips on every later call.
    this.target = null;

    // Dropping every view reference stops these fields from keeping the old view hierarchy
    // reachable from the activity.
    target.tabLayout = null;
    target.icBackSb = null;
    target.banner = null;
    target.flBenner = null;
    target.tvGoodsName = null;
    target.tvMinBuyNum = null;
    target.tvPlanNum = null;
    target.llGoodsGroupContent = null;
    target.recyclerViewSku = null;
    target.tvFreightStart = null;
    target.tvFreightAdd = null;
    target.tvGoodsSalesArea = null;
    target.llFreightArea = null;
    target.imageView = null;
    target.flImageView = null;
    target.flBottomTip = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.flOn = null;
    target.groupProgress = null;
    target.refresh = null;
    target.tvGoodsNameInfo = null;
    target.tvGoodsSkuInfo = null;
    target.tvGoodsBrandInfo = null;
    target.tvGoodsPlaceInfo = null;
    target.tvGoodsDateInfo = null;
    target.tvGoodsProductDataInfo = null;
    target.tvGoodsMethodInfo = null;
    target.tvGoodsMonthInfo = null;
    target.tvFreightStartNum = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // captured target.
    icBackSbView.setOnClickListener(null);
    icBackSbView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    flOnView.setOnClickListener(null);
    flOnView = null;

    // The base binding is released last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
