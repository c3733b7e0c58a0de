/*
 * Gives a DetailGroupActivity its view fields by id lookup, hooks four clickable views to its
 * onViewClicked method, and clears all of it on unbind. The flow matches
 * DetailFullReduActivity_ViewBinding. It binds tvMinBuyNum, tvPlanNum and llGoodsGroupContent in
 * place of that class's ratio views and content layout. It also adds groupProgress, a
 * GroupProgress view, and tvProgress. Lookups run against one root view, and clickable views are
 * remembered so their listeners can be detached during the single allowed unbind.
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
import com.lt.wujishou.view.GroupProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind reads it as the guard against running twice.
     */
    private DetailGroupActivity target;

    /**
     * The raw clickable views, held so unbind can reach them after the matching target fields are
     * set to null.
     */
    private View viewIcBackSb;
    private View viewTvLeft;
    private View viewTvRight;
    private View viewFlOn;

    public DetailGroupActivity_ViewBinding(DetailGroupActivity target) {
        // Defaults the root to the decor view, so lookups cover the whole window and need the
        // activity's content already inflated.
        this(target, target.getWindow().getDecorView());
    }

    public DetailGroupActivity_ViewBinding(final DetailGroupActivity target, View source) {
        // The base binding runs first with the same target and root.
        super(target, source);

        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The found view is cast and stored in the target and also kept in a private field, so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
        target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
        viewIcBackSb = view;
        // Each of the four listeners forwards to the same onViewClicked with the tapped view; the
        // debouncing base drops a second click that arrives before clicks are re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.flBenner = Utils.findRequiredViewAsType(source, R.id.fl_benner, "field 'flBenner'", FrameLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        // These two lookups differ from the other detail binding; each id is required, so a layout
        // without it makes construction throw rather than leave the field null.
        target.tvMinBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_num, "field 'tvMinBuyNum'", TextView.class);
        target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", TextView.class);
        target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvActTime'", TextView.class);
        target.llGoodsGroupContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_group_content, "field 'llGoodsGroupContent'", LinearLayout.class);
        target.recyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recyclerView_sku, "field 'recyclerViewSku'", RecyclerView.class);
        target.tvFreightStart = Utils.findRequiredViewAsType(source, R.id.tv_freight_start, "field 'tvFreightStart'", TextView.class);
        target.tvFreightAdd = Utils.findRequiredViewAsType(source, R.id.tv_freight_add, "field 'tvFreightAdd'", TextView.class);
        target.tvGoodsSalesArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_area, "field 'tvGoodsSalesArea'", TextView.class);
        target.llFreightArea = Utils.findRequiredViewAsType(source, R.id.ll_freight_area, "field 'llFreightArea'", LinearLayout.class);
        // Cast to SubsamplingScaleImageView; any other view class under this id fails the required
        // cast.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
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
        // GroupProgress is an app view class, and the required cast means the layout must declare
        // that class or a subclass under this id.
        target.groupProgress = Utils.findRequiredViewAsType(source, R.id.groupProgress, "field 'groupProgress'", GroupProgress.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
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
        // Reads the target into a local and nulls the field at once, so a repeated unbind throws
        // instead of running the cleanup again.
        DetailGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // One null per bound field, in binding order; a field added to the constructor needs its
        // own line here, or the activity keeps a reference to that view.
        target.tabLayout = null;
        target.icBackSb = null;
        target.banner = null;
        target.flBenner = null;
        target.tvGoodsName = null;
        target.tvMinBuyNum = null;
        target.tvPlanNum = null;
        target.tvActTime = null;
        target.llGoodsGroupContent = null;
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
        // The two progress views bound only by this class are cleared alongside the shared ones.
        target.groupProgress = null;
        target.refresh = null;
        target.tvProgress = null;
        target.tvGoodsNameInfo = null;
        target.tvGoodsSkuInfo = null;
        target.tvGoodsBrandInfo = null;
        target.tvGoodsPlaceInfo = null;
        target.tvGoodsDateInfo = null;
        target.tvGoodsProductDataInfo = null;
        target.tvGoodsMethodInfo = null;
        target.tvGoodsMonthInfo = null;
        target.tvFreightStartNum = null;

        // Detaches listeners through the saved views, since the target's fields are already null,
        // which also lets go of the listeners that hold the target.
        viewIcBackSb.setOnClickListener(null);
        viewIcBackSb = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewFlOn.setOnClickListener(null);
        viewFlOn = null;

        // The base unbind comes after this class's cleanup, the reverse of the constructor order.
        super.unbind();
    }
}
