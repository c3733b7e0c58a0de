/*
 * Binds the shop-details screen's views into ShopDetailsActivity fields by resource id. It wires
 * the phone, ZiZhi, agent retail order and evaluate views to the activity's single onViewClicked
 * handler through debounced click listeners. The constructor does every lookup up front and keeps
 * the four clickable views in its own fields, because unbind must later detach their listeners.
 * unbind reverses the work: it clears each bound field, detaches and forgets the listeners, then
 * lets the base binding release its own views. It may run only once per binding.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopDetailsActivity target;
    /**
     * These are the views that received click listeners, kept only so unbind can remove those
     * listeners; the other bound views need no such handle.
     */
    private View phoneView;
    private View ziZhiView;
    private View agtRetailOrderView;
    private View evaluateView;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Without an explicit root, lookups search the activity window's whole decor view, so
        // every id below must be present somewhere in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        // The base binding runs first and binds its own views from the same root, before this
        // class binds the screen-specific ones.
        super(target, source);
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
        // Clickable views are looked up untyped first, so the same View can be cast into the field
        // and also given the listener; the description names the method because a missing view
        // would leave that handler unreachable too.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on,
        // so onViewClicked can tell the four sources apart by id; all four listeners share that
        // one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zi_zhi, "field 'tvZiZhi' and method 'onViewClicked'");
        target.tvZiZhi = Utils.castView(view, R.id.tv_zi_zhi, "field 'tvZiZhi'", TextView.class);
        ziZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAgtNum = Utils.findRequiredViewAsType(source, R.id.tv_agt_num, "field 'tvAgtNum'", TextView.class);
        target.tvClearingNum = Utils.findRequiredViewAsType(source, R.id.tv_clearing_num, "field 'tvClearingNum'", TextView.class);
        target.tvRoyaltyRate = Utils.findRequiredViewAsType(source, R.id.tv_royalty_rate, "field 'tvRoyaltyRate'", TextView.class);
        target.tvEndTimeAgt = Utils.findRequiredViewAsType(source, R.id.tv_end_time_agt, "field 'tvEndTimeAgt'", TextView.class);
        target.tvEndTimeRetail = Utils.findRequiredViewAsType(source, R.id.tv_end_time_retail, "field 'tvEndTimeRetail'", TextView.class);
        target.tvEndTimeClearing = Utils.findRequiredViewAsType(source, R.id.tv_end_time_clearing, "field 'tvEndTimeClearing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agt_retail_order, "field 'tvAgtRetailOrder' and method 'onViewClicked'");
        target.tvAgtRetailOrder = Utils.castView(view, R.id.tv_agt_retail_order, "field 'tvAgtRetailOrder'", TextView.class);
        agtRetailOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate, "field 'recyclerEvaluate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerAgt = Utils.findRequiredViewAsType(source, R.id.recycler_agt, "field 'recyclerAgt'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind fail fast
        // with the exception below instead of touching fields that are already cleared.
        ShopDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the views be released with the layout even if
        // the activity object outlives it.
        target.ivShopImg = null;
        target.tvShopName = null;
        target.tvShopLocation = null;
        target.tvPhone = null;
        target.tvZiZhi = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvAgtNum = null;
        target.tvClearingNum = null;
        target.tvRoyaltyRate = null;
        target.tvEndTimeAgt = null;
        target.tvEndTimeRetail = null;
        target.tvEndTimeClearing = null;
        target.tvAgtRetailOrder = null;
        target.recyclerEvaluate = null;
        target.tvEvaluate = null;
        target.recyclerAgt = null;

        // Listeners are detached before their views are dropped, since each anonymous listener
        // holds the activity as target.
        phoneView.setOnClickListener(null);
        phoneView = null;
        ziZhiView.setOnClickListener(null);
        ziZhiView = null;
        agtRetailOrderView.setOnClickListener(null);
        agtRetailOrderView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;

        // The base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
