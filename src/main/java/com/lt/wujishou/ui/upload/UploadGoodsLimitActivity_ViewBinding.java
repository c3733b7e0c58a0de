/*
 * Wires the views of UploadGoodsLimitActivity's layout into that activity's fields using Butter
 * Knife's lookup helpers, and routes clicks on fifteen of them to the activity's single
 * onViewClicked method through debouncing listeners. The constructor first lets the base binding
 * run, then looks up every view by resource id, checks its type and assigns it to the target. Each
 * clickable view is also kept in a private field here. unbind undoes this in two passes: it nulls
 * the activity's view fields, then detaches the listeners through the private copies, then hands
 * off to the base. It works once per binding, and a second call throws.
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
 * The bound activity, kept until unbind; a null value is how unbind recognises that the bindings
 * were already cleared.
 */
public class UploadGoodsLimitActivity_ViewBinding extends BaseActivity_ViewBinding {private UploadGoodsLimitActivity target;

    /**
     * Each ...ClickView field keeps its own reference to a view that got a click listener, so
     * unbind can still detach that listener after it has nulled the matching field on the
     * activity; there are fifteen such views and all report to the same handler.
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
     * Uses the window's decor view as the search root, so every lookup below sees the whole
     * window; the activity's content view must already be set, otherwise the required lookups find
     * nothing and throw.
     */
    public UploadGoodsLimitActivity_ViewBinding(UploadGoodsLimitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing from source, or of the wrong class, makes the Butter Knife helpers throw an
     * IllegalStateException whose message includes the quoted field description, so a layout
     * change that drops or retypes an id fails here at binding time rather than later as a null
     * dereference.
     */
    public UploadGoodsLimitActivity_ViewBinding(final UploadGoodsLimitActivity target, View source) {
        // The base binding runs with the same target and source before any field of this class is
        // assigned.
        super(target, source);

        // Stored so unbind can reach the activity later and can detect a repeated unbind.
        this.target = target;

        // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
        // call, and get no listener.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
        // Clickable views are fetched as a raw View first, because the same object feeds the typed
        // field through castView, which checks the class, the listener and the private ClickView
        // reference; the description names the method too, so a failure message points at
        // onViewClicked.
        View viewll_goods_classify = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
        target.llGoodsClassify = Utils.castView(viewll_goods_classify, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
        llGoodsClassifyClickView = viewll_goods_classify;
        // The anonymous listener captures target, which is why unbind must remove it;
        // DebouncingOnClickListener ignores clicks until a re-enable step it posts to the main
        // thread has run, and that state is shared by all its instances, so a fast double tap,
        // even across two different views, reaches onViewClicked once.
        viewll_goods_classify.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // The handler receives the clicked view itself, which is the only thing that tells
                // the fifteen click sources apart.
                target.onViewClicked(clickedView);
            }
        });
        target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
        View viewll_first_classify = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
        target.llFirstClassify = Utils.castView(viewll_first_classify, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
        llFirstClassifyClickView = viewll_first_classify;
        viewll_first_classify.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
        View viewll_second_classify = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
        target.llSecondClassify = Utils.castView(viewll_second_classify, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
        llSecondClassifyClickView = viewll_second_classify;
        viewll_second_classify.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", EditText.class);
        View viewll_goods_unit = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
        target.llGoodsUnit = Utils.castView(viewll_goods_unit, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
        llGoodsUnitClickView = viewll_goods_unit;
        viewll_goods_unit.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the layouts around it, this image has no companion text field; the clickable view
        // and the ivSurfacePlot field are the same object.
        View viewiv_surface_plot = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
        target.ivSurfacePlot = Utils.castView(viewiv_surface_plot, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
        ivSurfacePlotClickView = viewiv_surface_plot;
        viewiv_surface_plot.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
        View viewll_sales_area = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
        target.llSalesArea = Utils.castView(viewll_sales_area, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
        llSalesAreaClickView = viewll_sales_area;
        viewll_sales_area.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View viewll_start_time = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(viewll_start_time, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeClickView = viewll_start_time;
        viewll_start_time.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        View viewll_end_time = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(viewll_end_time, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeClickView = viewll_end_time;
        viewll_end_time.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here to detail_img the views are only assigned, with no listener; the
        // EnableLinearLayout cast means the layout's ll_info view must be of that class or binding
        // throws.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        // The view with id fl_sku is bound to the field llSku and must be a FrameLayout for the
        // cast to succeed.
        target.llSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'llSku'", FrameLayout.class);
        target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
        // castView checks that the layout's detail_img view is a SubsamplingScaleImageView, and
        // the click listener goes on that same view.
        View viewdetail_img = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
        target.detailImg = Utils.castView(viewdetail_img, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
        detailImgClickView = viewdetail_img;
        viewdetail_img.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
        target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", LinearLayout.class);
        View viewtv_right = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(viewtv_right, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = viewtv_right;
        viewtv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // addImg and deleteImg below both go to onViewClicked as well, so the handler sees them
        // only as two different views.
        View viewadd_img = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = Utils.castView(viewadd_img, R.id.add_img, "field 'addImg'", ImageView.class);
        addImgClickView = viewadd_img;
        viewadd_img.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View viewdelete_img = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(viewdelete_img, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        deleteImgClickView = viewdelete_img;
        viewdelete_img.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
        // These four inputs are plain lookups with no listener attached here.
        target.etMinBuyNum = Utils.findRequiredViewAsType(source, R.id.et_minBuyNum, "field 'etMinBuyNum'", EditText.class);
        target.etMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.et_maxBuyNum, "field 'etMaxBuyNum'", EditText.class);
        target.etStartFreight = Utils.findRequiredViewAsType(source, R.id.et_startFreight, "field 'etStartFreight'", EditText.class);
        target.etIncFreight = Utils.findRequiredViewAsType(source, R.id.et_incFreight, "field 'etIncFreight'", EditText.class);
        View viewtv_add_sku = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
        target.tvAddSku = Utils.castView(viewtv_add_sku, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
        tvAddSkuClickView = viewtv_add_sku;
        viewtv_add_sku.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View viewiv_finish = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(viewiv_finish, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishClickView = viewiv_finish;
        viewiv_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The view with id iv_key_import is bound to the field tvKeyImport as an ImageView and
        // kept in tvKeyImportClickView; all three names refer to the same object.
        View viewiv_key_import = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
        target.tvKeyImport = Utils.castView(viewiv_key_import, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
        tvKeyImportClickView = viewiv_key_import;
        viewiv_key_import.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining fields, through etGoodsMonthInfo, are plain lookups with no listeners;
        // each is cleared again in unbind.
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
     * Releases everything the constructor set up, and can succeed only once per binding.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        UploadGoodsLimitActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so this binding counts as cleared even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree; activity code
        // that reads these fields after unbind gets null.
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
        target.etMinBuyNum = null;
        target.etMaxBuyNum = null;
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

        // Each listener is detached through the private copy, since the activity's fields were
        // just nulled; otherwise a view that outlives the activity would keep it reachable through
        // the target captured in its listener.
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

        // The base teardown runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
