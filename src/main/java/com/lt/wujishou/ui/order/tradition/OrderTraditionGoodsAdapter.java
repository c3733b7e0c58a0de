/*
 * Binds each goods row of an order: it loads the goods image with options from OptionsUtils, sets
 * the name, shows a type tag and fills a nested vertical list with the goods' SKUs through
 * OrderSkuAdapter1. A tap on the ll_goods_cs area goes out through BaseQuickAdapter's child-click
 * listener. A tap on a SKU row goes to the listener from setOnMyItemClickListener, together with
 * this goods row's position.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.bean.SkuListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

/**
 * 订单商品 适配器
 *
 */

public class OrderTraditionGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder>  {
    //自定义回调接口
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    /**
     * 设置回调
     */
    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        // Null is allowed and makes SKU taps do nothing; the field is read at click time, so it
        // can be set before or after rows are bound.
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public OrderTraditionGoodsAdapter(List<GoodsListBean> data) {
        // Every row inflates item_rv_order_goods_tradition, which must hold each view id that
        // convert looks up.
        super(R.layout.item_rv_order_goods_tradition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        List<SkuListBean> skuBeans = item.getSkuBeans();
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name,item.getGoodsname());
        // Marks ll_goods_cs as a child-click view, so its taps reach whatever
        // OnItemChildClickListener the owner sets on this adapter.
        helper.addOnClickListener(R.id.ll_goods_cs);

        //商品类型icon
        ImageView ivGoodsType = helper.getView(R.id.iv_goods_type);
        // Type 0 hides the tag and types 4 to 8 show it, each with its own drawable. Any other
        // type leaves the view as it was.
        if (item.getGoodsType() >= 4 && item.getGoodsType() <= 8) ivGoodsType.setVisibility(View.VISIBLE);
        switch (item.getGoodsType()) {
            case 0:
                ivGoodsType.setVisibility(View.GONE);
                break;
            case 4:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_full_redu)).into(ivGoodsType);
                break;
            case 5:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_send_full)).into(ivGoodsType);
                break;
            case 6:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_limit)).into(ivGoodsType);
                break;
            case 7:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_group)).into(ivGoodsType);
                break;
            case 8:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_pur_goods_2g_tag)).into(ivGoodsType);
                break;
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and SKU adapter are built on each bind, so a recycled row never
        // keeps the SKUs of the goods it showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        OrderSkuAdapter1 orderSkuAdapter = new OrderSkuAdapter1(skuBeans);
        recyclerView.setAdapter(orderSkuAdapter);
        // With nested scrolling off, the outer list does all the scrolling and the SKU list lays
        // out its rows in place.
        recyclerView.setNestedScrollingEnabled(false);

        // Taken once per bind: a tap on SKU index 2 inside goods row 1 reports position 1, and the
        // SKU's own index is dropped.
        int mPosition = helper.getLayoutPosition();
        orderSkuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,mPosition);
                }
            }
        });
    }
}
