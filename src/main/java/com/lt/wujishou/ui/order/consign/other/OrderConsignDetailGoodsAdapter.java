/*
 * Binds one goods row of a consignment order detail list. It loads the goods image, sets the name
 * and the formatted ratio, and builds a nested vertical list of the item's SKUs with
 * OrderSkuAgtAdapter. A tap on any SKU row is forwarded to an optional app-level listener together
 * with the outer row's position, while taps on the ll_goods_agt area go through the library's
 * child-click mechanism.
 */
package com.lt.wujishou.ui.order.consign.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.ui.order.OrderSkuAgtAdapter;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class OrderConsignDetailGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    /**
     * App-level listener, separate from the library's own listener types; it stays null until a
     * caller sets it, and nested SKU taps are dropped while it is null.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OrderConsignDetailGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_rv_order_goods_consign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGoodsname())
                .setText(R.id.tv_ratio, String.format("线上零售分成比例:%s",NumberUtils.stringToDoublePrice(item.getAgtratio())));
        // Registers the area so an OnItemChildClickListener set on this adapter by its owner
        // receives taps on it.
        helper.addOnClickListener(R.id.ll_goods_agt);

        // A fresh layout manager and SKU adapter are built on every bind, so a recycled row never
        // keeps the previous item's SKU list.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        final OrderSkuAgtAdapter skuAgtAdapter = new OrderSkuAgtAdapter(item.getSkuBeans(), 0);
        recyclerView.setAdapter(skuAgtAdapter);
        // The inner list does not scroll on its own; it grows inside the outer list instead.
        recyclerView.setNestedScrollingEnabled(false);
        // The outer index is captured here and reported instead of the SKU index, e.g. tapping the
        // third SKU of row 1 reports 1, not 2.
        final int mPosition = helper.getLayoutPosition();
        skuAgtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });


    }
}
