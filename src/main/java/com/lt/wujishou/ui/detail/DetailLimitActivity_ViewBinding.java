/*
 * Binds the views of a limited-time goods detail screen from its layout into fields of
 * DetailLimitActivity and wires four of them to that activity's single click handler. The
 * constructor first lets the base binding bind its own views. It then looks up each required id,
 * casts it to the field's type and stores it on the target. For the four clickable views it also
 * keeps the raw view here, so that unbind can detach those listeners later. unbind reverses all of
 * this once, clearing the target's fields before handing over to the base class.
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

import cn.iwgang.countdownview.CountdownView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind; once it is null the binding counts as cleared, and unbind
   * relies on that to refuse a second call.
   */
  private DetailLimitActivity target;

  /**
   * The four click fields keep the exact views that received listeners, so unbind can still reach
   * them after the target's matching fields have been set to null.
   */
  private View icBackSbClick;
  private View tvLeftClick;
  private View tvRightClick;
  private View flOnClick;

  public DetailLimitActivity_ViewBinding(DetailLimitActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DetailLimitActivity_ViewBinding(final DetailLimitActivity target, View source) {
    // The base binding runs first, so its views are bound before any of this class's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type, so a layout that drops or retypes any id here
    // fails at bind time rather than later with a NullPointerException.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // Each clickable view is found once as a plain View and used three ways: cast into the typed
    // field, kept for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbClick = view;
    // target is a final parameter so this anonymous listener can capture it;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // icBackSb, tvLeft, tvRight and flOn all call this same onViewClicked, so the activity has
        // to tell them apart from the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flBenner = Utils.findRequiredViewAsType(source, R.id.fl_benner, "field 'flBenner'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvActTime'", TextView.class);
    target.llGoodsLimitContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_limit_content, "field 'llGoodsLimitContent'", LinearLayout.class);
    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.tvFreightStart = Utils.findRequiredViewAsType(source, R.id.tv_freight_start, "field 'tvFreightStart'", TextView.class);
    target.tvFreightAdd = Utils.findRequiredViewAsType(source, R.id.tv_freight_add, "field 'tvFreightAdd'", TextView.class);
    target.tvGoodsSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_area, "field 'tvGoodsSalesArea'", TextView.class);
    target.llFreightArea = Utils.findRequiredViewAsType(source, R.id.ll_freight_area, "field 'llFreightArea'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    // The cast type is LinearLayout, so the layout's fl_ImageView must be a LinearLayout or
    // binding throws here.
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_ImageView, "field 'flImageView'", LinearLayout.class);
    target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_on, "field 'flOn' and method 'onViewClicked'");
    target.flOn = Utils.castView(view, R.id.fl_on, "field 'flOn'", FrameLayout.class);
    flOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.timeDec = Utils.findRequiredViewAsType(source, R.id.timeDec, "field 'timeDec'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvMaxBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_buy_number, "field 'tvMaxBuyNumber'", TextView.class);
    target.tvGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_info, "field 'tvGoodsNameInfo'", TextView.class);
    target.tvGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_info, "field 'tvGoodsSkuInfo'", TextView.class);
    target.tvGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand_info, "field 'tvGoodsBrandInfo'", TextView.class);
    target.tvGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_place_info, "field 'tvGoodsPlaceInfo'", TextView.class);
    target.tvGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_date_info, "field 'tvGoodsDateInfo'", TextView.class);
    target.tvGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_product_data_info, "field 'tvGoodsProductDataInfo'", TextView.class);
    target.tvGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_method_info, "field 'tvGoodsMethodInfo'", TextView.class);
    target.tvGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_month_info, "field 'tvGoodsMonthInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared right away, so a repeated unbind
    // hits the IllegalStateException instead of clearing views a second time.
    DetailLimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so any of its code that still
    // runs after unbind must not touch these views.
    target.tabLayout = null;
    target.icBackSb = null;
    target.banner = null;
    target.flBenner = null;
    target.tvGoodsName = null;
    target.tvActTime = null;
    target.llGoodsLimitContent = null;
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
    target.countdownView = null;
    target.timeDec = null;
    target.refresh = null;
    target.tvMaxBuyNumber = null;
    target.tvGoodsNameInfo = null;
    target.tvGoodsSkuInfo = null;
    target.tvGoodsBrandInfo = null;
    target.tvGoodsPlaceInfo = null;
    target.tvGoodsDateInfo = null;
    target.tvGoodsProductDataInfo = null;
    target.tvGoodsMethodInfo = null;
    target.tvGoodsMonthInfo = null;

    // Removing the listeners stops the views from holding anonymous objects that capture the
    // activity; each saved view reference is then dropped.
    icBackSbClick.setOnClickListener(null);
    icBackSbClick = null;
    tvLeftClick.setOnClickListener(null);
    tvLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    flOnClick.setOnClickListener(null);
    flOnClick = null;

    // The base binding is cleared last, after this subclass, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
