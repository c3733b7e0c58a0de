/*
 * Binds the views of an upload-goods screen into fields of UploadGoodsSendFullActivity, wires
 * thirteen of them to one click handler, and later tears all of that down. The constructor looks
 * up each view by resource id in the source tree, casts it to the declared type and assigns it to
 * the activity. Clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, and each is kept in a private field so unbind can detach that listener.
 * The constructor runs once before unbind, and unbind may run only once, since a second call
 * throws.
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

public class UploadGoodsSendFullActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. It is set in the constructor and nulled by unbind, which
   * treats the null as the sign that bindings were already cleared.
   */
  private UploadGoodsSendFullActivity target;

  /**
   * The clickable views are held here, apart from the activity's typed fields, so unbind can still
   * remove their listeners after those fields are nulled. Each is assigned exactly once in the
   * constructor.
   */
  private View llGoodsClassifyView;
  private View llFirstClassifyView;
  private View llSecondClassifyView;
  private View llGoodsUnitView;
  private View ivSurfacePlotView;
  private View llSalesAreaView;
  private View detailImgView;
  private View tvRightView;
  private View addImgView;
  private View deleteImgView;
  private View tvAddSkuView;
  private View ivFinishView;
  private View tvKeyImportView;

  /**
   * Binds from an activity using the window's decor view as the root, so every id is searched in
   * the whole window hierarchy. The content view must already be set, or the required lookups
   * throw.
   */
  public UploadGoodsSendFullActivity_ViewBinding(UploadGoodsSendFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly, in order. The first id that is missing or has the wrong type
   * makes ButterKnife's Utils throw IllegalStateException, naming the field from the description
   * string, and any later fields stay unassigned.
   */
  public UploadGoodsSendFullActivity_ViewBinding(final UploadGoodsSendFullActivity target,
      View source) {
    // The base binding runs first with the same source, before any field of this class is
    // assigned.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
    // Reused holder for each clickable view. The view is found untyped once, cast into the
    // activity field, stored in its own private field and given the listener, so one object serves
    // both the field and the click wiring.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    target.llGoodsClassify = Utils.castView(view, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
    llGoodsClassifyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until its
    // pending reset has run on the main thread, so a quick double tap reaches onViewClicked once.
    // Every listener here passes the clicked view through unchanged, so onViewClicked must tell
    // the thirteen sources apart by id.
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
    // et_goods_unit is bound as TextView, so the lookup succeeds for any TextView or subclass the
    // layout declares under that id.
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
    view = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
    target.ivSurfacePlot = Utils.castView(view, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
    ivSurfacePlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // This and the ll_banner and ll_detail containers are EnableLinearLayout lookups with no
    // listener attached here.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // Field llSku is filled from id fl_sku and typed FrameLayout; the cast checks the class passed
    // here, not anything implied by the field name.
    target.llSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'llSku'", FrameLayout.class);
    target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
    // The subsampling image view also takes clicks and forwards them to the same handler as the
    // other views.
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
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
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
    // These entry fields are plain EditText lookups; this binding attaches no listeners or text
    // watchers to them, it only assigns the references.
    target.etFullNum = Utils.findRequiredViewAsType(source, R.id.et_fullNum, "field 'etFullNum'", EditText.class);
    target.etFreeNum = Utils.findRequiredViewAsType(source, R.id.et_freeNum, "field 'etFreeNum'", EditText.class);
    target.etStartFreight = Utils.findRequiredViewAsType(source, R.id.et_startFreight, "field 'etStartFreight'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMinBuyNum = Utils.findRequiredViewAsType(source, R.id.et_minBuyNum, "field 'etMinBuyNum'", EditText.class);
    // Id iv_key_import goes into field tvKeyImport as an ImageView, and the description repeats
    // the field name, so a failed lookup reports tvKeyImport.
    view = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
    target.tvKeyImport = Utils.castView(view, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
    tvKeyImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookups from here to the end attach no listener, so clicks on tvDeleteSku or the info
    // fields never reach onViewClicked through this binding.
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
   * Clears the activity's view fields, then detaches the thirteen click listeners, and runs the
   * base unbind last.
   */
  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so a second call fails
    // the check and throws instead of clearing twice.
    UploadGoodsSendFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the view
    // hierarchy. Activity code that reads these fields after unbinding gets null.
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
    target.etFullNum = null;
    target.etFreeNum = null;
    target.etStartFreight = null;
    target.etIncFreight = null;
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

    // Listeners are removed through the stored views because the matching activity fields were
    // just nulled. Each listener captures the final target, so clearing it drops the views' last
    // path back to the activity.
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
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvKeyImportView.setOnClickListener(null);
    tvKeyImportView = null;

    // The base unbind runs after this class's own state is cleared, mirroring the constructor,
    // where the base bound first.
    super.unbind();
  }
}
