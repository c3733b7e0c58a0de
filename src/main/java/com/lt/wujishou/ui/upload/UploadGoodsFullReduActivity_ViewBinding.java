/*
 * Wires an UploadGoodsFullReduActivity to its layout: every annotated field of the activity is
 * looked up by resource id under a root view and stored on it, and thirteen views get click
 * listeners that all forward to the activity's single onViewClicked(View) handler. The constructor
 * does the lookups and attaches the listeners. unbind() reverses this by nulling the activity's
 * fields and detaching each listener, and it may run only once per binding. Between the two calls
 * the binding keeps the activity and every clickable view reachable.
 */
package com.lt.wujishou.ui.upload;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.lt.wujishou.view.EnableLinearLayout;

public class UploadGoodsFullReduActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it stays non-null from construction until the first unbind(), and
   * unbind() uses the null value to detect a repeated call.
   */
  private UploadGoodsFullReduActivity target;

  /**
   * Each bound* field keeps its own reference to a clickable view so unbind() can remove the
   * listener even after the matching activity field has been set to null.
   */
  private View boundLlGoodsClassify;

  private View boundLlFirstClassify;

  private View boundLlSecondClassify;

  private View boundLlGoodsUnit;

  private View boundIvSurfacePlot;

  private View boundLlSalesArea;

  private View boundAddImg;

  private View boundDetailImg;

  private View boundDeleteImg;

  private View boundTvRight;

  private View boundTvAddSku;

  private View boundIvFinish;

  private View boundIvKeyImport;

  /**
   * Uses the window's decor view as the search root, so every id must be inflated somewhere in the
   * activity's window before this runs, normally after setContentView.
   */
  public UploadGoodsFullReduActivity_ViewBinding(UploadGoodsFullReduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view; a lookup throws an IllegalStateException naming the
   * field when an id is missing under source or the view has the wrong type.
   */
  public UploadGoodsFullReduActivity_ViewBinding(final UploadGoodsFullReduActivity target,
      View source) {
    // The base binding is set up first, before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    // Reused scratch variable that holds each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step; the quoted text
    // is used only in the exception message when the lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field,
    // remembered in a bound* field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    // The cast is checked against LinearLayout; a layout that puts a different view type under
    // this id fails here, at bind time, rather than later in the activity.
    target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
    // Stored so unbind() can reach this view after target.llGoodsClassify is cleared.
    boundLlGoodsClassify = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners pass the clicked view through unchanged, so onViewClicked must
        // tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
    target.llFirstClassify = Utils.castView(view, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
    boundLlFirstClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
    target.llSecondClassify = Utils.castView(view, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
    boundLlSecondClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the field name starts with et, it is looked up as a TextView, so any TextView
    // subclass, EditText included, satisfies this binding.
    target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
    target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
    boundLlGoodsUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    boundIvSurfacePlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
    target.llSalesArea = Utils.castView(view, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
    boundLlSalesArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStartFreight = Utils.findRequiredViewAsType(source, R.id.et_startFreight, "field 'etStartFreight'", EditText.class);
    target.etIncFreight = Utils.findRequiredViewAsType(source, R.id.et_incFreight, "field 'etIncFreight'", EditText.class);
    // llInfo, llBanner and llDetail are typed as the project's EnableLinearLayout, so the layout
    // must use that class for these ids or the cast fails.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    target.flSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'flSku'", FrameLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    boundAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    // The detail image is bound as a SubsamplingScaleImageView and, like the other clickable
    // views, forwards its taps to onViewClicked.
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
    boundDetailImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    boundDeleteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    boundTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFullRedu = Utils.findRequiredViewAsType(source, R.id.tv_full_redu, "field 'tvFullRedu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    boundTvAddSku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    boundIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinBuyNum = Utils.findRequiredViewAsType(source, R.id.et_minBuyNum, "field 'etMinBuyNum'", EditText.class);
    // The id iv_key_import is bound into the field tvKeyImport as an ImageView; the field name and
    // the quoted text must match the activity's declaration exactly as written.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    boundIvKeyImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields, from the delete-SKU text through the goods info inputs, are bound
    // without listeners; any interaction they need is set up by the activity itself.
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    target.etGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_name_info, "field 'etGoodsNameInfo'", EditText.class);
    target.etGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_sku_info, "field 'etGoodsSkuInfo'", EditText.class);
    target.etGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_brand_info, "field 'etGoodsBrandInfo'", EditText.class);
    target.etGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_place_info, "field 'etGoodsPlaceInfo'", EditText.class);
    target.etGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_date_info, "field 'etGoodsDateInfo'", EditText.class);
    target.etGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_product_data_info, "field 'etGoodsProductDataInfo'", EditText.class);
    target.etGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_method_info, "field 'etGoodsMethodInfo'", EditText.class);
    target.etGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_month_info, "field 'etGoodsMonthInfo'", EditText.class);
  }

  /**
   * Must be called at most once; a second call throws before touching anything.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the activity's views are released.
    UploadGoodsFullReduActivity target = this.target;
    // A null target means an earlier unbind() already finished its first step, so a repeated call
    // fails fast instead of dereferencing listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above even if a step further down
    // throws.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be collected even if the activity object
    // outlives it; after this, activity code that touches these fields sees null.
    target.tabLayout = null;
    target.etGoodsName = null;
    target.tvGoodsClassify = null;
    target.llGoodsClassify = null;
    target.tvFirstClassify = null;
    target.llFirstClassify = null;
    target.tvSecondClassify = null;
    target.llSecondClassify = null;
    target.etGoodsUnit = null;
    target.llGoodsUnit = null;
    target.ivSurfacePlot = null;
    target.tvSalesArea = null;
    target.llSalesArea = null;
    target.etStartFreight = null;
    target.etIncFreight = null;
    target.llInfo = null;
    target.recyclerSku = null;
    target.flSku = null;
    target.recyclerBannerImg = null;
    target.llBanner = null;
    target.addImg = null;
    target.detailImg = null;
    target.deleteImg = null;
    target.flDetail = null;
    target.llDetail = null;
    target.llDetailImg = null;
    target.tvRight = null;
    target.tvFullRedu = null;
    target.tvAddSku = null;
    target.ivFinish = null;
    target.etMinBuyNum = null;
    target.tvKeyImport = null;
    target.tvDeleteSku = null;
    target.etGoodsNameInfo = null;
    target.etGoodsSkuInfo = null;
    target.etGoodsBrandInfo = null;
    target.etGoodsPlaceInfo = null;
    target.etGoodsDateInfo = null;
    target.etGoodsProductDataInfo = null;
    target.etGoodsMethodInfo = null;
    target.etGoodsMonthInfo = null;

    // Detaching the listener breaks the reference from the view back to this binding and the
    // activity; each view is detached and then forgotten, in the same order the constructor
    // attached them.
    boundLlGoodsClassify.setOnClickListener(null);
    boundLlGoodsClassify = null;
    boundLlFirstClassify.setOnClickListener(null);
    boundLlFirstClassify = null;
    boundLlSecondClassify.setOnClickListener(null);
    boundLlSecondClassify = null;
    boundLlGoodsUnit.setOnClickListener(null);
    boundLlGoodsUnit = null;
    boundIvSurfacePlot.setOnClickListener(null);
    boundIvSurfacePlot = null;
    boundLlSalesArea.setOnClickListener(null);
    boundLlSalesArea = null;
    boundAddImg.setOnClickListener(null);
    boundAddImg = null;
    boundDetailImg.setOnClickListener(null);
    boundDetailImg = null;
    boundDeleteImg.setOnClickListener(null);
    boundDeleteImg = null;
    boundTvRight.setOnClickListener(null);
    boundTvRight = null;
    boundTvAddSku.setOnClickListener(null);
    boundTvAddSku = null;
    boundIvFinish.setOnClickListener(null);
    boundIvFinish = null;
    boundIvKeyImport.setOnClickListener(null);
    boundIvKeyImport = null;

    // The base class is unbound last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
