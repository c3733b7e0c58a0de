/*
 * Binds the views of an upload-goods layout to fields of UploadGoodsGroupActivity and sends clicks
 * on fifteen of them to the activity's single onViewClicked(View) method, which must tell them
 * apart by the view passed in. The constructor looks up each view by resource id under a root view
 * and stores it on the activity. For clickable views it also keeps the view here so the listener
 * can be removed later. unbind() reverses this: it nulls the activity fields, detaches every
 * listener, then lets the base binding release its own views, and it may run at most once after
 * construction.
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

/**
 * Extends BaseActivity_ViewBinding so the parent binds its views before this class binds its own,
 * and releases its views after this class releases its own.
 */
public class UploadGoodsGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; non-null from construction until unbind, and a null value
   * here is how a second unbind call is detected.
   */
  private UploadGoodsGroupActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener, kept only so unbind can
   * detach that listener; the activity fields cannot serve for this because unbind nulls them
   * before listeners are removed.
   */
  private View llGoodsClassifyClickView;

  private View llFirstClassifyClickView;

  private View llSecondClassifyClickView;

  private View llGoodsUnitClickView;

  private View ivSurfacePlotClickView;

  private View llSalesAreaClickView;

  private View llStartTimeClickView;

  private View llEndTimeClickView;

  private View detailImgClickView;

  private View tvRightClickView;

  private View addImgClickView;

  private View deleteImgClickView;

  private View tvAddSkuClickView;

  private View ivFinishClickView;

  private View tvKeyImportClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content view must already be set, otherwise every required lookup below fails.
   */
  public UploadGoodsGroupActivity_ViewBinding(UploadGoodsGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it, so those listeners keep the
   * activity reachable for as long as they stay attached to a view.
   */
  public UploadGoodsGroupActivity_ViewBinding(final UploadGoodsGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it in one step; a missing id
    // or a view of another class throws IllegalStateException, and the quoted string names the
    // field in that message, so a renamed or retyped layout view fails here at bind time rather
    // than later as a NullPointerException.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
    // Clickable views are fetched untyped first so the same View can both be cast into the
    // activity field and given a listener; the description names the method too because a missing
    // view breaks both the field and the click binding.
    View view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
    llGoodsClassifyClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on this row
    // calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so a new
        // clickable view needs its id handled in onViewClicked, plus a listener here and a
        // ClickView field released in unbind.
        target.onViewClicked(p0);
      }
    });
    target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
    target.llFirstClassify = Utils.castView(view, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
    llFirstClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
    target.llSecondClassify = Utils.castView(view, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
    llSecondClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
    target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
    llGoodsUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    ivSurfacePlotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
    target.llSalesArea = Utils.castView(view, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
    llSalesAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // EnableLinearLayout comes from the app's own view package and is used for the llInfo,
    // llBanner, llDetail and llBaseInfo sections; the class passed here must be compatible with
    // the view in the layout or the cast throws.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // Binding goes by the id and the class given here, not by the field name: the field llSku
    // receives the view with id fl_sku as a FrameLayout.
    target.llSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'llSku'", FrameLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
    // detailImg is a SubsamplingScaleImageView from the subsampling-scale-image-view library; its
    // clicks go to the same onViewClicked handler as the plain views.
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
    detailImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
    target.etMinbuynum = Utils.findRequiredViewAsType(source, R.id.et_minbuynum, "field 'etMinbuynum'", EditText.class);
    target.etGoNum = Utils.findRequiredViewAsType(source, R.id.et_goNum, "field 'etGoNum'", EditText.class);
    target.etStartFreight = Utils.findRequiredViewAsType(source, R.id.et_startFreight, "field 'etStartFreight'", EditText.class);
    target.etIncFreight = Utils.findRequiredViewAsType(source, R.id.et_incFreight, "field 'etIncFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvKeyImport receives the view with id iv_key_import typed as ImageView; changing
    // that view in the layout means changing the id and the class here together with the field's
    // type.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    tvKeyImportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no listener, so they need no ClickView
    // field and unbind only nulls them.
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", EnableLinearLayout.class);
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
   * After this the activity's view fields are null, so code that touches them once the views are
   * released gets a NullPointerException rather than acting on a stale view.
   */
  @Override
  public void unbind() {
    UploadGoodsGroupActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above already trips on a later call even
    // if something below throws.
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer shows, letting the
    // old view tree be collected while the activity object itself lives on.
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
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.llInfo = null;
    target.recyclerSku = null;
    target.llSku = null;
    target.recyclerBannerImg = null;
    target.llBanner = null;
    target.detailImg = null;
    target.llDetail = null;
    target.llDetailImg = null;
    target.tvRight = null;
    target.addImg = null;
    target.deleteImg = null;
    target.flDetail = null;
    target.etMinbuynum = null;
    target.etGoNum = null;
    target.etStartFreight = null;
    target.etIncFreight = null;
    target.tvAddSku = null;
    target.ivFinish = null;
    target.tvKeyImport = null;
    target.llBaseInfo = null;
    target.tvDeleteSku = null;
    target.etGoodsNameInfo = null;
    target.etGoodsSkuInfo = null;
    target.etGoodsBrandInfo = null;
    target.etGoodsPlaceInfo = null;
    target.etGoodsDateInfo = null;
    target.etGoodsProductDataInfo = null;
    target.etGoodsMethodInfo = null;
    target.etGoodsMonthInfo = null;

    // Detaching the listeners removes the views' captured reference to the activity; a ClickView
    // field added without a matching line here would leave its listener attached.
    llGoodsClassifyClickView.setOnClickListener(null);
    llGoodsClassifyClickView = null;
    llFirstClassifyClickView.setOnClickListener(null);
    llFirstClassifyClickView = null;
    llSecondClassifyClickView.setOnClickListener(null);
    llSecondClassifyClickView = null;
    llGoodsUnitClickView.setOnClickListener(null);
    llGoodsUnitClickView = null;
    ivSurfacePlotClickView.setOnClickListener(null);
    ivSurfacePlotClickView = null;
    llSalesAreaClickView.setOnClickListener(null);
    llSalesAreaClickView = null;
    llStartTimeClickView.setOnClickListener(null);
    llStartTimeClickView = null;
    llEndTimeClickView.setOnClickListener(null);
    llEndTimeClickView = null;
    detailImgClickView.setOnClickListener(null);
    detailImgClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    deleteImgClickView.setOnClickListener(null);
    deleteImgClickView = null;
    tvAddSkuClickView.setOnClickListener(null);
    tvAddSkuClickView = null;
    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;
    tvKeyImportClickView.setOnClickListener(null);
    tvKeyImportClickView = null;

    // Parent unbind runs last, mirroring the constructor where the parent bound first.
    super.unbind();
  }
}
