/*
 * Wires the views of the UploadGoodsGroup2Activity screen to that activity's fields and sends
 * their clicks back to it. The constructor looks up each view by id under one root view, casts it
 * to the widget type the field expects and stores it on the activity. Fifteen of these views also
 * get a debouncing click listener that forwards to the activity's single onViewClicked method, and
 * they are kept in this object's own fields so the listeners can be removed later. unbind may run
 * only once after construction: it clears the activity's fields, detaches the listeners and then
 * lets the base binding release its own state.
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
 * Extends BaseActivity_ViewBinding, whose constructor runs before and whose unbind runs after this
 * class's work, so any bindings the base class makes are set up first and released last.
 */
public class UploadGoodsGroup2Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set in the constructor and nulled by unbind, which reads its null
     * state to detect a second call.
     */
    private UploadGoodsGroup2Activity target;

    /**
     * Views that received a click listener, kept here only so unbind can remove those listeners.
     * Each holds the same object as the matching activity field, typed as plain View, and is
     * non-null from construction until unbind.
     */
    private View view1d7d;
    private View view1d13;
    private View view1a96;
    private View view1358;
    private View view1b4a;
    private View view1b8d;
    private View view1073;
    private View view1018;
    private View view1b74;
    private View view1b27;
    private View view1b19;
    private View view1bb7;
    private View view1c2b;
    private View viewIvFinish;
    private View viewIvKeyImport;

    /**
     * Binds against the whole window, because the decor view is the window's top-level view. Call
     * it only after the activity's layout is set: each required lookup below throws
     * IllegalStateException when its id is not found in the tree.
     */
    public UploadGoodsGroup2Activity_ViewBinding(UploadGoodsGroup2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadGoodsGroup2Activity_ViewBinding(final UploadGoodsGroup2Activity target, View source) {
        // The base binding runs first; the rest of this constructor fills only the fields declared
        // for this screen.
        super(target, source);

        // Kept so unbind can reach the activity later.
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it in one step. The quoted string
        // is used only in the exception message when the id is missing or the view has the wrong
        // type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
        // Clickable views are bound in two steps: findRequiredView returns the untyped View, kept
        // in view1d7d for unbind, and then castView narrows it to the field's type, so the same
        // object ends up in both places.
        view1d7d = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
        target.llGoodsClassify = Utils.castView(view1d7d, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with the previous debounced click, so a fast double tap on this row reaches
        // onViewClicked once.
        view1d7d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself. Every listener in this class calls this same
                // method, so onViewClicked has to tell the views apart from its argument.
                target.onViewClicked(v);
            }
        });
        target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
        view1d13 = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
        target.llFirstClassify = Utils.castView(view1d13, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
        view1d13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
        view1a96 = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
        target.llSecondClassify = Utils.castView(view1a96, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
        view1a96.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to TextView, which also accepts an EditText in the layout, because EditText extends
        // TextView.
        target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", TextView.class);
        view1358 = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
        target.llGoodsUnit = Utils.castView(view1358, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
        view1358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the image itself is the click target, and no separate label field goes with it.
        view1b4a = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
        target.ivSurfacePlot = Utils.castView(view1b4a, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
        view1b4a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
        view1b8d = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
        target.llSalesArea = Utils.castView(view1b8d, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
        view1b8d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For the start and end times only the row containers are bound and made clickable; no
        // text view inside them is taken as a field.
        view1073 = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view1073, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        view1073.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1018 = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view1018, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        view1018.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // EnableLinearLayout is a project view class. The cast is to that exact type, so the
        // layout must declare that class or a subclass for ll_info, ll_banner and ll_detail, or
        // binding throws.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        // The id fl_sku goes into the field llSku as a FrameLayout; the cast follows the widget in
        // the layout, not the field's prefix.
        target.llSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'llSku'", FrameLayout.class);
        target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
        // The zoomable SubsamplingScaleImageView gets the same forwarding click listener as the
        // plain views.
        view1b74 = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
        target.detailImg = Utils.castView(view1b74, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
        view1b74.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
        target.llDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_detail_img, "field 'llDetailImg'", LinearLayout.class);
        view1b27 = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view1b27, R.id.tv_right, "field 'tvRight'", TextView.class);
        view1b27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1b19 = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = Utils.castView(view1b19, R.id.add_img, "field 'addImg'", ImageView.class);
        view1b19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1bb7 = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(view1bb7, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        view1bb7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
        // These EditTexts get no listener here, so reading their text is left to the activity.
        target.etMinbuynum = Utils.findRequiredViewAsType(source, R.id.et_minbuynum, "field 'etMinbuynum'", EditText.class);
        target.etGoNum = Utils.findRequiredViewAsType(source, R.id.et_goNum, "field 'etGoNum'", EditText.class);
        target.etStartFreight = Utils.findRequiredViewAsType(source, R.id.et_startFreight, "field 'etStartFreight'", EditText.class);
        target.etIncFreight = Utils.findRequiredViewAsType(source, R.id.et_incFreight, "field 'etIncFreight'", EditText.class);
        view1c2b = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
        target.tvAddSku = Utils.castView(view1c2b, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
        view1c2b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivFinish and the key-import view are kept in fields with descriptive names rather than
        // hex-style ones, but unbind handles them exactly like the others.
        viewIvFinish = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(viewIvFinish, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        viewIvFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvKeyImport = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
        target.tvKeyImport = Utils.castView(viewIvKeyImport, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
        viewIvKeyImport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views, from tv_delete_sku on, are bound without click listeners, so unbind
        // only nulls their fields.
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
     * Drops every reference this binding created so that, after destruction, neither the activity
     * nor the binding keeps the views alive.
     */
    @Override
    public void unbind() {
        UploadGoodsGroup2Activity target = this.target;
        // A second call finds target already null and throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer refers to the activity; the local copy serves the
        // rest of the method.
        this.target = null;

        // Nulls all 43 fields the constructor assigned, including those that also carry a
        // listener.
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
        target.llStartTime = null;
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
        target.tvDeleteSku = null;
        target.etGoodsNameInfo = null;
        target.etGoodsSkuInfo = null;
        target.etGoodsBrandInfo = null;
        target.etGoodsPlaceInfo = null;
        target.etGoodsDateInfo = null;
        target.etGoodsProductDataInfo = null;
        target.etGoodsMethodInfo = null;
        target.etGoodsMonthInfo = null;

        // Each anonymous listener captured target, so a listener left on a view would keep the
        // activity reachable from that view. Setting it to null breaks that link before the field
        // is dropped.
        view1d7d.setOnClickListener(null);
        view1d7d = null;
        view1d13.setOnClickListener(null);
        view1d13 = null;
        view1a96.setOnClickListener(null);
        view1a96 = null;
        view1358.setOnClickListener(null);
        view1358 = null;
        view1b4a.setOnClickListener(null);
        view1b4a = null;
        view1b8d.setOnClickListener(null);
        view1b8d = null;
        view1073.setOnClickListener(null);
        view1073 = null;
        view1018.setOnClickListener(null);
        view1018 = null;
        view1b74.setOnClickListener(null);
        view1b74 = null;
        view1b27.setOnClickListener(null);
        view1b27 = null;
        view1b19.setOnClickListener(null);
        view1b19 = null;
        view1bb7.setOnClickListener(null);
        view1bb7 = null;
        view1c2b.setOnClickListener(null);
        view1c2b = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewIvKeyImport.setOnClickListener(null);
        viewIvKeyImport = null;

        // The base class is released last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
