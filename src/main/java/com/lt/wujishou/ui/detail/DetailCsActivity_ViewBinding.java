/*
 * Binds the views of DetailCsActivity's layout to its fields with ButterKnife, in the same steps
 * as DetailAgtActivity_ViewBinding but with four clickable views: the back icon, tvLeft, tvRight
 * and the flOn frame. Each is found by id, cast to its field type, kept in this object and given a
 * debouncing listener that passes the view to the activity's one onViewClicked method. unbind
 * clears the fields, detaches those four listeners through the kept references and then releases
 * the base binding.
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

public class DetailCsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null to refuse a second release.
   */
  private DetailCsActivity target;

  /**
   * Kept so unbind can remove listeners after the activity's matching fields are nulled.
   */
  private View icBackSbView;
  private View tvLeftView;
  private View tvRightView;
  private View flOnView;

  /**
   * Uses the window's decor view as the search root, so call it only after the content view is
   * set.
   */
  public DetailCsActivity_ViewBinding(DetailCsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order; the first missing id or wrong type throws IllegalStateException
   * naming the quoted field, leaving every later field unset.
   */
  public DetailCsActivity_ViewBinding(final DetailCsActivity target, View source) {
    // Base fields are bound before this screen's own.
    super(target, source);
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flBenner = Utils.findRequiredViewAsType(source, R.id.fl_benner, "field 'flBenner'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_area, "field 'tvGoodsSalesArea'", TextView.class);
    target.tvAddOnFreight = Utils.findRequiredViewAsType(source, R.id.tv_add_on_freight, "field 'tvAddOnFreight'", TextView.class);
    target.llGoodsCsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_cs_content, "field 'llGoodsCsContent'", LinearLayout.class);
    // Both RecyclerViews are required lookups, so the layout must contain recyclerView_price and
    // recyclerView_sku or binding throws.
    target.recyclerViewPrice = Utils.findRequiredViewAsType(source, R.id.recyclerView_price, "field 'recyclerViewPrice'", RecyclerView.class);
    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.llGoodsCsSku = Utils.findRequiredViewAsType(source, R.id.ll_goods_cs_sku, "field 'llGoodsCsSku'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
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
    // castView checks against LinearLayout, the field's type, so the view with id fl_ImageView
    // must be a LinearLayout or a subclass.
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_ImageView, "field 'flImageView'", LinearLayout.class);
    // Setting a listener makes this FrameLayout clickable, and it forwards taps to onViewClicked
    // like the text buttons do.
    view = Utils.findRequiredView(source, R.id.fl_on, "field 'flOn' and method 'onViewClicked'");
    target.flOn = Utils.castView(view, R.id.fl_on, "field 'flOn'", FrameLayout.class);
    flOnView = view;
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
  }

  @Override
  public void unbind() {
    DetailCsActivity target = this.target;
    // Throws on a second call; target is cleared before the fields so the check holds from then
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity keeps no view references
    // after unbind.
    target.tabLayout = null;
    target.icBackSb = null;
    target.banner = null;
    target.flBenner = null;
    target.tvGoodsName = null;
    target.tvGoodsSalesArea = null;
    target.tvAddOnFreight = null;
    target.llGoodsCsContent = null;
    target.recyclerViewPrice = null;
    target.recyclerViewSku = null;
    target.llGoodsCsSku = null;
    target.imageView = null;
    target.flBottomTip = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.flImageView = null;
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

    // Listeners are removed because each holds the activity; otherwise a view outliving the
    // activity would keep it reachable.
    icBackSbView.setOnClickListener(null);
    icBackSbView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    flOnView.setOnClickListener(null);
    flOnView = null;

    // Releases the base binding last, the reverse of construction.
    super.unbind();
  }
}
