/*
 * Binds the views of a DetailFullReduActivity layout to that activity's fields, wires four of them
 * to its onViewClicked handler, and undoes all of it on unbind. The constructor looks up each id
 * under a root view, casts the result to the field's declared type and stores it on the target.
 * The root defaults to the activity window's decor view. Views that also get a click listener are
 * kept in private fields, so unbind can still detach their listeners after the target's fields are
 * nulled. unbind may run only once, with the stored target acting as the guard, and the base
 * binding is unbound last.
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

public class DetailFullReduActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a second unbind is
     * detected.
     */
    private DetailFullReduActivity target;

    /**
     * These four views are kept separately because unbind nulls the target's fields first and
     * still needs these views to remove their click listeners.
     */
    private View viewIcBackSb;
    private View viewTvLeft;
    private View viewTvRight;
    private View viewFlOn;

    public DetailFullReduActivity_ViewBinding(DetailFullReduActivity target) {
        // Uses the window's decor view as root, so every id below is searched across the whole
        // window; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DetailFullReduActivity_ViewBinding(final DetailFullReduActivity target, View source) {
        // The base binding gets the same target and root before this class assigns any field of
        // its own.
        super(target, source);

        this.target = target;

        // Scratch variable for views that are both stored in a field and given a click listener;
        // it is reassigned before each such block.
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // For clickable views, the lookup and the cast are split so the raw view can be saved for
        // unbind; the description names both the field and the method and appears in the exception
        // if the id is missing.
        view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
        target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
        viewIcBackSb = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a fast double tap gives one onViewClicked call; all four views
        // route to that same method, which has to tell them apart from the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        // This field is a SubsamplingScaleImageView, so a layout with any other view class under
        // this id fails the required cast.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
        // Cast to LinearLayout, so the view under fl_ImageView must be a LinearLayout or a
        // subclass.
        target.flImageView = Utils.findRequiredViewAsType(source, R.id.fl_ImageView, "field 'flImageView'", LinearLayout.class);
        target.flBottomTip = Utils.findRequiredViewAsType(source, R.id.fl_bottom_tip, "field 'flBottomTip'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_on, "field 'flOn' and method 'onViewClicked'");
        target.flOn = Utils.castView(view, R.id.fl_on, "field 'flOn'", FrameLayout.class);
        viewFlOn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        target.tvFreightStartNum = Utils.findRequiredViewAsType(source, R.id.tv_freight_start_num, "field 'tvFreightStartNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before anything else, so a repeated
        // call throws instead of nulling fields twice.
        DetailFullReduActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor has a matching null here; adding a binding means
        // adding a line in both places, and activity code that reads these fields after unbind
        // sees null.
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

        // Listeners are removed through the saved views because the target's fields were already
        // cleared above; this also releases the anonymous listeners, which capture the target.
        viewIcBackSb.setOnClickListener(null);
        viewIcBackSb = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewFlOn.setOnClickListener(null);
        viewFlOn = null;

        // The base unbind runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
