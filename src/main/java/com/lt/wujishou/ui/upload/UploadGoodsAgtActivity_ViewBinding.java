/*
 * Connects the widgets of the goods-upload screen's layout to fields of UploadGoodsAgtActivity and
 * sends their taps to that activity. The constructor finds each widget under a root view by
 * resource id. Display-only widgets are assigned straight to typed fields. Tappable widgets are
 * also kept in private fields here, and each gets a debounced click listener that calls
 * target.onViewClicked. unbind reverses this: it clears the activity's fields, detaches every
 * listener and drops the kept views, then hands off to the base binding. Each instance is meant to
 * be built once and unbound once.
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
 * Holds the target activity and the tappable views from construction until unbind. Widgets shared
 * with other screens are bound by BaseActivity_ViewBinding through the super calls.
 */
public class UploadGoodsAgtActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which sets it to null. That null is how a second
     * unbind call is detected.
     */
    private UploadGoodsAgtActivity target;

    /**
     * Each of these fifteen fields keeps the raw view that received a click listener in the
     * constructor. They are read only in unbind, which uses them to remove those listeners.
     */
    private View llGoodsClassifyView;
    private View llFirstClassifyView;
    private View llSecondClassifyView;
    private View llGoodsUnitView;
    private View ivSurfacePlotView;
    private View llSalesAreaView;
    private View llEndTtimeView;
    private View llSaleeTimeView;
    private View llAccteTimeView;
    private View addImgView;
    private View deleteImgView;
    private View tvRightView;
    private View tvAddSkuView;
    private View ivFinishView;
    private View ivKeyImportView;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole activity
     * window. The layout must already be in the window when this runs, or the first required
     * lookup fails.
     */
    public UploadGoodsAgtActivity_ViewBinding(UploadGoodsAgtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For a tappable widget, the lookup is findRequiredView followed by castView, because the
     * untyped view must be kept for listener removal. Display-only widgets take the single
     * findRequiredViewAsType call.
     */
    public UploadGoodsAgtActivity_ViewBinding(final UploadGoodsAgtActivity target, View source) {
        // Runs first so the base class binds its own widgets before this class binds the
        // screen-specific ones.
        super(target, source);

        // Kept so unbind can reach the same activity and clear its fields later.
        this.target = target;

        // In ButterKnife, a required lookup throws IllegalStateException when the id is absent
        // from the source tree or the view has the wrong class. The quoted description becomes
        // part of that message, so a bad layout names the failing field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
        // The description names both the field and onViewClicked, so a missing view reports which
        // click handler would also be lost.
        llGoodsClassifyView = Utils.findRequiredView(source, R.id.ll_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
        // castView only checks and casts the view already found, so the tree is searched once for
        // both the field and the listener.
        target.llGoodsClassify = Utils.castView(llGoodsClassifyView, R.id.ll_goods_classify, "field 'llGoodsClassify'", LinearLayout.class);
        // The anonymous listener captures the final target, which is why the parameter is final.
        // All tappable widgets funnel into the same onViewClicked, which must tell them apart by
        // the id of the view passed in.
        llGoodsClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvFirstClassify = Utils.findRequiredViewAsType(source, R.id.tv_first_classify, "field 'tvFirstClassify'", TextView.class);
        llFirstClassifyView = Utils.findRequiredView(source, R.id.ll_first_classify, "field 'llFirstClassify' and method 'onViewClicked'");
        target.llFirstClassify = Utils.castView(llFirstClassifyView, R.id.ll_first_classify, "field 'llFirstClassify'", LinearLayout.class);
        llFirstClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvSecondClassify = Utils.findRequiredViewAsType(source, R.id.tv_second_classify, "field 'tvSecondClassify'", TextView.class);
        llSecondClassifyView = Utils.findRequiredView(source, R.id.ll_second_classify, "field 'llSecondClassify' and method 'onViewClicked'");
        target.llSecondClassify = Utils.castView(llSecondClassifyView, R.id.ll_second_classify, "field 'llSecondClassify'", LinearLayout.class);
        llSecondClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // etGoodsUnit is bound as a TextView, so the layout may hold any TextView subclass under
        // this id. Code in the activity can rely only on TextView methods.
        target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", TextView.class);
        llGoodsUnitView = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
        target.llGoodsUnit = Utils.castView(llGoodsUnitView, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
        llGoodsUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This image is tappable on its own, with no paired text field or surrounding row, unlike
        // the classify, unit and sales-area entries above.
        ivSurfacePlotView = Utils.findRequiredView(source, R.id.iv_surface_plot, "field 'ivSurfacePlot' and method 'onViewClicked'");
        target.ivSurfacePlot = Utils.castView(ivSurfacePlotView, R.id.iv_surface_plot, "field 'ivSurfacePlot'", ImageView.class);
        ivSurfacePlotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tvSalesArea'", TextView.class);
        llSalesAreaView = Utils.findRequiredView(source, R.id.ll_sales_area, "field 'llSalesArea' and method 'onViewClicked'");
        target.llSalesArea = Utils.castView(llSalesAreaView, R.id.ll_sales_area, "field 'llSalesArea'", LinearLayout.class);
        llSalesAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These two edit fields get no listener and no kept view. unbind therefore only nulls them
        // on the activity.
        target.etMinbuynum = Utils.findRequiredViewAsType(source, R.id.et_minbuynum, "field 'etMinbuynum'", EditText.class);
        target.etAgtratio = Utils.findRequiredViewAsType(source, R.id.et_agtratio, "field 'etAgtratio'", EditText.class);
        // tvEndTtime, tvSaleeTime and etAccteTime follow the same pattern as the classify rows: a
        // text view for the value plus a tappable row that sends its taps to onViewClicked.
        target.tvEndTtime = Utils.findRequiredViewAsType(source, R.id.tv_endTtime, "field 'tvEndTtime'", TextView.class);
        llEndTtimeView = Utils.findRequiredView(source, R.id.ll_endTtime, "field 'llEndTtime' and method 'onViewClicked'");
        target.llEndTtime = Utils.castView(llEndTtimeView, R.id.ll_endTtime, "field 'llEndTtime'", LinearLayout.class);
        llEndTtimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvSaleeTime = Utils.findRequiredViewAsType(source, R.id.tv_saleeTime, "field 'tvSaleeTime'", TextView.class);
        llSaleeTimeView = Utils.findRequiredView(source, R.id.ll_saleeTime, "field 'llSaleeTime' and method 'onViewClicked'");
        target.llSaleeTime = Utils.castView(llSaleeTimeView, R.id.ll_saleeTime, "field 'llSaleeTime'", LinearLayout.class);
        llSaleeTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etAccteTime = Utils.findRequiredViewAsType(source, R.id.et_accteTime, "field 'etAccteTime'", TextView.class);
        llAccteTimeView = Utils.findRequiredView(source, R.id.ll_accteTime, "field 'llAccteTime' and method 'onViewClicked'");
        target.llAccteTime = Utils.castView(llAccteTimeView, R.id.ll_accteTime, "field 'llAccteTime'", LinearLayout.class);
        llAccteTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // llInfo, llBanner, llDetail and llBaseInfo are typed as EnableLinearLayout. If the layout
        // declares a plain LinearLayout under any of these ids, the type check throws.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", EnableLinearLayout.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        target.flSku = Utils.findRequiredViewAsType(source, R.id.fl_sku, "field 'flSku'", FrameLayout.class);
        // The banner list is bound only as a RecyclerView. Its adapter and layout manager are not
        // set here, so the activity must attach them before the list shows anything.
        target.recyclerBannerImg = Utils.findRequiredViewAsType(source, R.id.recycler_banner_img, "field 'recyclerBannerImg'", RecyclerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", EnableLinearLayout.class);
        // addImg and deleteImg both send taps to onViewClicked, and detailImg between them gets no
        // listener.
        addImgView = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = Utils.castView(addImgView, R.id.add_img, "field 'addImg'", ImageView.class);
        addImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound as a SubsamplingScaleImageView and not made tappable. Taps related to this image
        // arrive through the add and delete buttons.
        target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
        deleteImgView = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(deleteImgView, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        deleteImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", EnableLinearLayout.class);
        // tvRight, tvAddSku and ivFinish share the single onViewClicked entry point like every
        // other tappable view here. A new tappable widget needs both a kept-view field and
        // matching teardown lines in unbind.
        tvRightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(tvRightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        tvAddSkuView = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
        target.tvAddSku = Utils.castView(tvAddSkuView, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
        tvAddSkuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivFinishView = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(ivFinishView, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The kept view is named ivKeyImportView, but the activity field and both description
        // strings use tvKeyImport. Error messages therefore report tvKeyImport, and renaming one
        // side needs the strings changed too.
        ivKeyImportView = Utils.findRequiredView(source, R.id.iv_key_import, "field 'tvKeyImport' and method 'onViewClicked'");
        target.tvKeyImport = Utils.castView(ivKeyImportView, R.id.iv_key_import, "field 'tvKeyImport'", ImageView.class);
        ivKeyImportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", EnableLinearLayout.class);

        // Eight edit fields for the detail block. They have no listeners, so the activity reads
        // them directly, and unbind needs only to null them.
        target.etGoodsNameInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_name_info, "field 'etGoodsNameInfo'", EditText.class);
        target.etGoodsSkuInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_sku_info, "field 'etGoodsSkuInfo'", EditText.class);
        target.etGoodsBrandInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_brand_info, "field 'etGoodsBrandInfo'", EditText.class);
        target.etGoodsPlaceInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_place_info, "field 'etGoodsPlaceInfo'", EditText.class);
        target.etGoodsDateInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_date_info, "field 'etGoodsDateInfo'", EditText.class);
        target.etGoodsProductDataInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_product_data_info, "field 'etGoodsProductDataInfo'", EditText.class);
        target.etGoodsMethodInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_method_info, "field 'etGoodsMethodInfo'", EditText.class);
        target.etGoodsMonthInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_month_info, "field 'etGoodsMonthInfo'", EditText.class);

        // The last lookup. A failure in any earlier lookup throws before this line, leaving the
        // binding partly built.
        target.etSingleLimit = Utils.findRequiredViewAsType(source, R.id.et_single_limit, "field 'etSingleLimit'", EditText.class);
    }

    /**
     * A binding can be cleared only once. After this, the activity's bound fields are null and no
     * tappable view calls back into it.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once, while the activity is still
        // reachable for the teardown below.
        UploadGoodsAgtActivity target = this.target;
        // A second call finds target already null and throws, instead of calling
        // setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other teardown, so the instance counts as unbound even if a later
        // step throws.
        this.target = null;

        // Nulling each field stops the activity holding the view tree after unbind. Code in the
        // activity that touches these fields afterwards gets null.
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
        target.etMinbuynum = null;
        target.etAgtratio = null;
        target.tvEndTtime = null;
        target.llEndTtime = null;
        target.tvSaleeTime = null;
        target.llSaleeTime = null;
        target.etAccteTime = null;
        target.llAccteTime = null;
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
        target.tvRight = null;
        target.tvAddSku = null;
        target.ivFinish = null;
        target.tvKeyImport = null;
        target.llBaseInfo = null;

        target.etGoodsNameInfo = null;
        target.etGoodsSkuInfo = null;
        target.etGoodsBrandInfo = null;
        target.etGoodsPlaceInfo = null;
        target.etGoodsDateInfo = null;
        target.etGoodsProductDataInfo = null;
        target.etGoodsMethodInfo = null;
        target.etGoodsMonthInfo = null;

        target.etSingleLimit = null;

        // Each listener captures the activity, so removing it lets a view that outlives the screen
        // let go of the activity. Every kept view is non-null here, because the constructor either
        // set all fifteen or threw.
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
        llEndTtimeView.setOnClickListener(null);
        llEndTtimeView = null;
        llSaleeTimeView.setOnClickListener(null);
        llSaleeTimeView = null;
        llAccteTimeView.setOnClickListener(null);
        llAccteTimeView = null;
        addImgView.setOnClickListener(null);
        addImgView = null;
        deleteImgView.setOnClickListener(null);
        deleteImgView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvAddSkuView.setOnClickListener(null);
        tvAddSkuView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivKeyImportView.setOnClickListener(null);
        ivKeyImportView = null;

        // Runs last, so the base class clears its own bindings only after this class has finished,
        // mirroring the order used in the constructor.
        super.unbind();
    }
}
