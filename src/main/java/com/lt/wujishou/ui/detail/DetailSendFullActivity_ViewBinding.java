/*
 * Binds the views of a full-amount offer goods detail screen into DetailSendFullActivity and
 * routes four of them to its one click handler. The constructor defers to the base binding first.
 * It then resolves each required id to a typed field on the target and keeps the clickable views
 * so their listeners can be removed. Besides the shared detail views it binds ivDeduRatio,
 * tvDeduRatio, llGoodsFullContent and tvFreightStartNum. It has no countdown, timeDec or
 * purchase-limit views. unbind may run only once and clears the fields, then the listeners, then
 * the base bindings.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailSendFullActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind treats null as already cleared.
   */
  private DetailSendFullActivity target;

  /**
   * These keep the views that got click listeners, so unbind can still detach them after the
   * activity's own fields are nulled.
   */
  private View icBackSbClick;
  private View tvLeftClick;
  private View tvRightClick;
  private View flOnClick;

  public DetailSendFullActivity_ViewBinding(DetailSendFullActivity target) {
    // Uses the decor view as the search root, which works only after the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  public DetailSendFullActivity_ViewBinding(final DetailSendFullActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name when the id is
    // absent or has the wrong type, so layout and fields must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // The view is found once, cast into icBackSb, saved for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share this handler, so onViewClicked has to branch on the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flBenner = Utils.findRequiredViewAsType(source, R.id.fl_benner, "field 'flBenner'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivDeduRatio = Utils.findRequiredViewAsType(source, R.id.iv_dedu_ratio, "field 'ivDeduRatio'", ImageView.class);
    target.tvDeduRatio = Utils.findRequiredViewAsType(source, R.id.tv_dedu_ratio, "field 'tvDeduRatio'", TextView.class);
    target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvActTime'", TextView.class);
    target.llGoodsFullContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_full_content, "field 'llGoodsFullContent'", LinearLayout.class);
    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.tvFreightStart = Utils.findRequiredViewAsType(source, R.id.tv_freight_start, "field 'tvFreightStart'", TextView.class);
    target.tvFreightAdd = Utils.findRequiredViewAsType(source, R.id.tv_freight_add, "field 'tvFreightAdd'", TextView.class);
    target.tvGoodsSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_area, "field 'tvGoodsSalesArea'", TextView.class);
    target.llFreightArea = Utils.findRequiredViewAsType(source, R.id.ll_freight_area, "field 'llFreightArea'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    // The field is typed LinearLayout, so fl_ImageView in the layout must be a LinearLayout for
    // the cast to pass.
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
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_info, "field 'tvGoodsNameInfo'", TextView.class);
    target.tvGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_info, "field 'tvGoodsSkuInfo'", TextView.class);
    target.tvGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand_info, "field 'tvGoodsBrandInfo'", TextView.class);
    target.tvGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_place_info, "field 'tvGoodsPlaceInfo'", TextView.class);
    target.tvGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_date_info, "field 'tvGoodsDateInfo'", TextView.class);
    target.tvGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_product_data_info, "field 'tvGoodsProductDataInfo'", TextView.class);
    target.tvGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_method_info, "field 'tvGoodsMethodInfo'", TextView.class);
    target.tvGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_month_info, "field 'tvGoodsMonthInfo'", TextView.class);
    // tvFreightStartNum is bound last and is also cleared last in unbind.
    target.tvFreightStartNum = Utils.findRequiredViewAsType(source, R.id.tv_freight_start_num, "field 'tvFreightStartNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailSendFullActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity sees null for these views after unbind.
    target.tabLayout = null;
    target.icBackSb = null;
    target.banner = null;
    target.flBenner = null;
    target.tvGoodsName = null;
    target.ivDeduRatio = null;
    target.tvDeduRatio = null;
    target.tvActTime = null;
    target.llGoodsFullContent = null;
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

    // Detaching listeners drops the anonymous listeners and the activity they capture from the
    // views before the saved references are cleared.
    icBackSbClick.setOnClickListener(null);
    icBackSbClick = null;
    tvLeftClick.setOnClickListener(null);
    tvLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    flOnClick.setOnClickListener(null);
    flOnClick = null;

    // Base bindings are released after this subclass, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
