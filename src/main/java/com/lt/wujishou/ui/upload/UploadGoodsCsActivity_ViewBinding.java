/*
 * Binds the views of the UploadGoodsCsActivity layout to that activity's fields and sends clicks
 * on 17 of them to its one onViewClicked method, then undoes all of this in unbind. The
 * constructor first lets the base binding run, then looks up each view by resource id inside a
 * source view and casts it to the declared type. For each clickable view it also keeps the raw
 * view in a private field and attaches a debouncing listener. unbind may run only once, after
 * construction: it clears the activity fields, detaches every listener through the saved views,
 * and finally releases the base class bindings.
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
 * Reads only the activity's public or package-visible view fields and its onViewClicked method, so
 * renaming or retyping any of them in the activity means changing the matching line here too.
 */
public class UploadGoodsCsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being filled in; it is set to null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private UploadGoodsCsActivity target;

  /**
   * Each of these 17 fields holds a view that got a click listener, so unbind can still reach it
   * and detach the listener after the matching activity field has been nulled.
   */
  private View llGoodsClassifyView;

  private View llFirstClassifyView;

  private View llSecondClassifyView;

  private View llGoodsUnitView;

  private View ivSurfacePlotView;

  private View llSalesAreaView;

  private View recyclerBannerImgView;

  private View detailImgView;

  private View tvRightView;

  private View addImgView;

  private View deleteImgView;

  private View tvAddSkuView;

  private View ivTwoDeleteView;

  private View ivThreeDeleteView;

  private View flAddRangeView;

  private View ivFinishView;

  private View ivKeyImportView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise the required lookups below find nothing and throw.
   */
  public UploadGoodsCsActivity_ViewBinding(UploadGoodsCsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it to call
   * target.onViewClicked.
   */
  public UploadGoodsCsActivity_ViewBinding(final UploadGoodsCsActivity target, View source) {
    // The base binding runs first, so fields declared in the base activity are already set when
    // this class fills in its own.
    super(target, source);

    this.target = target;

    // Reused scratch reference for the views that need both a typed field and a saved raw view for
    // their listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
    // Clickable views are found untyped first and only then cast, so the same untyped view can be
    // stored in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
    llGoodsClassifyView = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the clicked view; since
    // all 17 listeners call the same method, the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
    target.llFirstClassify = Utils.castView(view, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
    llFirstClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
    target.llSecondClassify = Utils.castView(view, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
    llSecondClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field is bound with TextView as its cast type, so the layout element with this id must
    // be a TextView or a subclass, or binding throws.
    target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
    target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
    llGoodsUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the row containers around it, this image view itself is the click target and is
    // stored as an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    ivSurfacePlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a display-only text view; clicks are taken by the surrounding container bound on
    // the next line.
    target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
    target.llSalesArea = Utils.castView(view, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
    llSalesAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Nine edit texts in three groups of number, price and freight are only looked up, with no
    // listeners, so nothing here reacts to their edits.
    target.etFristNum = Utils.findRequiredViewAsType(source, R.id.et_frist_num, "field 'etFristNum'", EditText.class);
    target.etFristPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_price, "field 'etFristPrice'", EditText.class);
    target.etFristFreight = Utils.findRequiredViewAsType(source, R.id.et_frist_freight, "field 'etFristFreight'", EditText.class);
    target.etSecondNum = Utils.findRequiredViewAsType(source, R.id.et_second_num, "field 'etSecondNum'", EditText.class);
    target.etSecondPrice = Utils.findRequiredViewAsType(source, R.id.et_second_price, "field 'etSecondPrice'", EditText.class);
    target.etSecondFreight = Utils.findRequiredViewAsType(source, R.id.et_second_freight, "field 'etSecondFreight'", EditText.class);
    target.etEndNum = Utils.findRequiredViewAsType(source, R.id.et_end_num, "field 'etEndNum'", EditText.class);
    target.etEndPrice = Utils.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
    target.etEndFreight = Utils.findRequiredViewAsType(source, R.id.et_end_freight, "field 'etEndFreight'", EditText.class);
    // EnableLinearLayout is a project view class; the cast succeeds only if the layout declares
    // exactly that class or a subclass at this id.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // The field name and the id differ here; the FrameLayout cast and the id fl_sku decide what
    // gets bound.
    target.llSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'llSku'", FrameLayout.class);
    // A plain click listener on the RecyclerView container itself, separate from any per-item
    // handling its adapter may set up.
    view = Utils.findRequiredView(source, R.id.recycler_banner_img, "field 'recyclerBannerImg' and method 'onViewClicked'");
    target.recyclerBannerImg = Utils.castView(view, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    recyclerBannerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    // SubsamplingScaleImageView comes from the subsampling-scale-image-view library; the element
    // at this id must be of that class.
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
    detailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
    target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", LinearLayout.class);
    // tvRight is found in source like the others, so source must contain it even if it sits in a
    // shared title bar.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only looked up; unlike its neighbours it gets no listener and so has no saved raw-view
    // field.
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
    target.etIncFreight = Utils.findRequiredViewAsType(source, R.id.et_incFreight, "field 'etIncFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three range rows are bound without listeners; only the delete icons inside the second
    // and third rows and the add-range frame take clicks.
    target.llOneRange = Utils.findRequiredViewAsType(source, R.id.ll_one_range, "field 'llOneRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_two_delete, "field 'ivTwoDelete' and method 'onViewClicked'");
    target.ivTwoDelete = Utils.castView(view, R.id.iv_two_delete, "field 'ivTwoDelete'", ImageView.class);
    ivTwoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTwoRange = Utils.findRequiredViewAsType(source, R.id.ll_two_range, "field 'llTwoRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_three_delete, "field 'ivThreeDelete' and method 'onViewClicked'");
    target.ivThreeDelete = Utils.castView(view, R.id.iv_three_delete, "field 'ivThreeDelete'", ImageView.class);
    ivThreeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llThreeRange = Utils.findRequiredViewAsType(source, R.id.ll_three_range, "field 'llThreeRange'", LinearLayout.class);
    // Typed as FrameLayout, so the clickable add-range element must be a FrameLayout or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.fl_add_range, "field 'flAddRange' and method 'onViewClicked'");
    target.flAddRange = Utils.castView(view, R.id.fl_add_range, "field 'flAddRange'", FrameLayout.class);
    flAddRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id iv_key_import goes to the field tvKeyImport but is stored as an ImageView, and its
    // raw view is saved in ivKeyImportView.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    ivKeyImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvDeleteSku gets no listener here, so any click handling for it has to be set up by the
    // activity itself.
    target.tvDeleteSku = Utils.findRequiredViewAsType(source, R.id.tv_delete_sku, "field 'tvDeleteSku'", TextView.class);
    // The eight edit texts that follow are bound without listeners and must all be present in
    // source, or the constructor throws before finishing.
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
   * Nulls every field of the activity set by the constructor, removes the 17 click listeners and
   * then calls the base unbind; a second call throws instead of running again.
   */
  @Override
  public void unbind() {
    UploadGoodsCsActivity target = this.target;
    // The message marks a repeated unbind; since target is cleared on the next line, every call
    // after the first reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other release work, so a call made during the rest of this method also
    // fails the null check above.
    this.target = null;

    // After these assignments any activity code that reads these view fields gets null, so such
    // code must not run after unbind.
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
    target.etFristNum = null;
    target.etFristPrice = null;
    target.etFristFreight = null;
    target.etSecondNum = null;
    target.etSecondPrice = null;
    target.etSecondFreight = null;
    target.etEndNum = null;
    target.etEndPrice = null;
    target.etEndFreight = null;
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
    target.etIncFreight = null;
    target.tvAddSku = null;
    target.llOneRange = null;
    target.ivTwoDelete = null;
    target.llTwoRange = null;
    target.ivThreeDelete = null;
    target.llThreeRange = null;
    target.flAddRange = null;
    target.ivFinish = null;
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

    // Each anonymous listener holds the captured activity, so removing it from the view stops the
    // view from keeping the activity reachable; the saved view field is then dropped as well.
    llGoodsClassifyView.setOnClickListener(null);
    llGoodsClassifyView = null;
    llFirstClassifyView.setOnClickListener(null);
    llFirstClassifyView = null;
    llSecondClassifyView.setOnClickListener(null);
    llSecondClassifyView = null;
    llGoodsUnitView.setOnClickListener(null);
    llGoodsUnitView = null;
    ivSurfacePlotView.setOnClickListener(null);
    ivSurfacePlotView = null;
    llSalesAreaView.setOnClickListener(null);
    llSalesAreaView = null;
    recyclerBannerImgView.setOnClickListener(null);
    recyclerBannerImgView = null;
    detailImgView.setOnClickListener(null);
    detailImgView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    tvAddSkuView.setOnClickListener(null);
    tvAddSkuView = null;
    ivTwoDeleteView.setOnClickListener(null);
    ivTwoDeleteView = null;
    ivThreeDeleteView.setOnClickListener(null);
    ivThreeDeleteView = null;
    flAddRangeView.setOnClickListener(null);
    flAddRangeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivKeyImportView.setOnClickListener(null);
    ivKeyImportView = null;

    // The base class bindings are released last, in reverse of the constructor, which set them up
    // first.
    super.unbind();
  }
}
