/*
 * Binds the views of DetailAgtActivity's layout to that activity's fields through ButterKnife and
 * wires six of them to the activity's single click handler. The constructor looks up each view by
 * resource id and casts it to the field's declared type. For each clickable view it also attaches
 * a debouncing listener that passes the clicked view to onViewClicked, so that method must tell
 * the buttons apart by the view it receives. The six clickable views are also kept in this object
 * so unbind can detach their listeners. unbind reverses the constructor: it clears every field it
 * set, removes the listeners, then lets the base binding clear its own fields.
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
import com.lt.wujishou.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailAgtActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; a null value marks the binding as already released,
   * which unbind checks to reject a second call.
   */
  private DetailAgtActivity target;

  /**
   * Clickable views are kept here as well as in the activity because unbind has already nulled the
   * activity's fields by the time it removes the listeners through these references.
   */
  private View icBackSbView;
  private View tvThreeLiftView;
  private View tvThreeOnView;
  private View tvThreeRightView;
  private View tvTwoLeftView;
  private View tvTwoRightView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity has set its
   * content view; otherwise the first required lookup fails.
   */
  public DetailAgtActivity_ViewBinding(DetailAgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it, and source is the root under
   * which every id is looked up. A required view that is missing or of the wrong type makes
   * ButterKnife throw IllegalStateException, and the quoted description names the field in that
   * message.
   */
  public DetailAgtActivity_ViewBinding(final DetailAgtActivity target, View source) {
    // The base binding binds its own fields first, so they are set before any view of this screen.
    super(target, source);
    this.target = target;

    target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Reused holder for views that need both a field and a listener: each is found once, untyped,
    // and then cast.
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    // castView checks the type after the lookup, so the same View can also be kept untyped in
    // icBackSbView for unbind.
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    icBackSbView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts after the first, so a fast double tap reaches onViewClicked
    // once.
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
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_saleTime, "field 'tvSaleTime'", TextView.class);
    target.tvAccteTime = Utils.findRequiredViewAsType(source, R.id.tv_accteTime, "field 'tvAccteTime'", TextView.class);
    target.tvAgtRatio = Utils.findRequiredViewAsType(source, R.id.tv_agt_ratio, "field 'tvAgtRatio'", TextView.class);
    target.llAgtContent = Utils.findRequiredViewAsType(source, R.id.ll_agt_content, "field 'llAgtContent'", LinearLayout.class);
    target.flSalesArea = Utils.findRequiredViewAsType(source, R.id.fl_sales_area, "field 'flSalesArea'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_three_lift, "field 'tvThreeLift' and method 'onViewClicked'");
    // castView checks against DrawableTextView, so the view declared under tv_three_lift must be
    // of that type or a subclass, or binding throws.
    target.tvThreeLift = Utils.castView(view, R.id.tv_three_lift, "field 'tvThreeLift'", DrawableTextView.class);
    tvThreeLiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_on, "field 'tvThreeOn' and method 'onViewClicked'");
    target.tvThreeOn = Utils.castView(view, R.id.tv_three_on, "field 'tvThreeOn'", TextView.class);
    tvThreeOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_right, "field 'tvThreeRight' and method 'onViewClicked'");
    target.tvThreeRight = Utils.castView(view, R.id.tv_three_right, "field 'tvThreeRight'", TextView.class);
    tvThreeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // The two-button row follows the same find, cast, keep and listen steps as the three-button
    // row; all five buttons forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_two_left, "field 'tvTwoLeft' and method 'onViewClicked'");
    target.tvTwoLeft = Utils.castView(view, R.id.tv_two_left, "field 'tvTwoLeft'", TextView.class);
    tvTwoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_right, "field 'tvTwoRight' and method 'onViewClicked'");
    target.tvTwoRight = Utils.castView(view, R.id.tv_two_right, "field 'tvTwoRight'", TextView.class);
    tvTwoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.timeDec = Utils.findRequiredViewAsType(source, R.id.timeDec, "field 'timeDec'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.llAgtLimit = Utils.findRequiredViewAsType(source, R.id.ll_agt_limit, "field 'llAgtLimit'", LinearLayout.class);
    // No type argument is given, so the field receives the View without a cast; the same holds for
    // line1 to line3 below.
    target.viewAgtLimitLine = Utils.findRequiredView(source, R.id.view_agt_limit_line, "field 'viewAgtLimitLine'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_info, "field 'tvGoodsNameInfo'", TextView.class);
    target.tvGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku_info, "field 'tvGoodsSkuInfo'", TextView.class);
    target.tvGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand_info, "field 'tvGoodsBrandInfo'", TextView.class);
    target.tvGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_place_info, "field 'tvGoodsPlaceInfo'", TextView.class);
    target.tvGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_date_info, "field 'tvGoodsDateInfo'", TextView.class);
    target.tvGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_product_data_info, "field 'tvGoodsProductDataInfo'", TextView.class);
    target.tvGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_method_info, "field 'tvGoodsMethodInfo'", TextView.class);
    target.tvGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_month_info, "field 'tvGoodsMonthInfo'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.tvSingleLimit = Utils.findRequiredViewAsType(source, R.id.tv_single_limit, "field 'tvSingleLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailAgtActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, and this.target is cleared first
    // so a retry after a failure later in this method also throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds these views
    // after unbind.
    target.recyclerViewSku = null;
    target.tabLayout = null;
    target.icBackSb = null;
    target.banner = null;
    target.flBenner = null;
    target.tvGoodsName = null;
    target.tvGoodsSalesArea = null;
    target.imageView = null;
    target.flBottomTip = null;
    target.llBottom = null;
    target.tvEndTime = null;
    target.tvSaleTime = null;
    target.tvAccteTime = null;
    target.tvAgtRatio = null;
    target.llAgtContent = null;
    target.flSalesArea = null;
    target.tvThreeLift = null;
    target.tvThreeOn = null;
    target.tvThreeRight = null;
    target.llThree = null;
    target.tvTwoLeft = null;
    target.tvTwoRight = null;
    target.llTwo = null;
    target.timeDec = null;
    target.countdownView = null;
    target.llAgtLimit = null;
    target.viewAgtLimitLine = null;
    target.refresh = null;
    target.tvGoodsNameInfo = null;
    target.tvGoodsSkuInfo = null;
    target.tvGoodsBrandInfo = null;
    target.tvGoodsPlaceInfo = null;
    target.tvGoodsDateInfo = null;
    target.tvGoodsProductDataInfo = null;
    target.tvGoodsMethodInfo = null;
    target.tvGoodsMonthInfo = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.tvSingleLimit = null;

    // Each listener captures the activity, so removing it breaks the path from a still-referenced
    // view back to the activity; the kept reference is then cleared too.
    icBackSbView.setOnClickListener(null);
    icBackSbView = null;
    tvThreeLiftView.setOnClickListener(null);
    tvThreeLiftView = null;
    tvThreeOnView.setOnClickListener(null);
    tvThreeOnView = null;
    tvThreeRightView.setOnClickListener(null);
    tvThreeRightView = null;
    tvTwoLeftView.setOnClickListener(null);
    tvTwoLeftView = null;
    tvTwoRightView.setOnClickListener(null);
    tvTwoRightView = null;

    // The base binding is released last, the reverse of the constructor where it was bound first.
    super.unbind();
  }
}
