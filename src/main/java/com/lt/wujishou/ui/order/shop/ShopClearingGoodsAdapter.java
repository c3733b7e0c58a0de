/*
 * Shows goods rows, each with an image, a name and a nested list of its sku entries. convert loads
 * the image through Glide with the options from OptionsUtils.transform and sets the name when it
 * is present. It then either attaches a new ShipmentsSkuAdapter to the row's inner RecyclerView or
 * removes the inner adapter. A click on any sku is passed to the listener set through
 * setOnMyItemClickListener as the position of the enclosing goods row.
 */
package com.lt.wujishou.ui.order.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShipmentsSkuAdapter;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class ShopClearingGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Optional: while it is unset, sku clicks are ignored.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public ShopClearingGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_rv_shipments_goods, data);
    }

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        Glide.with(mContext).load(item.getGoodsimg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into(((ImageView) helper.getView(R.id.iv_goods)));
        // An empty name sets no text, so a recycled row keeps the name it showed before.
        if (!TextUtils.isEmpty(item.getGoodsname())) {
            helper.setText(R.id.tv_goods_name, item.getGoodsname());
        }
        RecyclerView rv = helper.getView(R.id.recyclerView);
        if (!ListUtil.isEmpty(item.getSkuBeans())) {
            // A new layout manager and adapter are set on every bind, because the row view may be
            // recycled from another goods item.
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setNestedScrollingEnabled(false);
            ShipmentsSkuAdapter shipmentsSkuAdapter = new ShipmentsSkuAdapter(item.getSkuBeans());
            rv.setAdapter(shipmentsSkuAdapter);
            // The position is taken once here, at bind time, and reported for every sku click in
            // this row.
            int mPosition = helper.getLayoutPosition();
            // A click on any sku reports the position of the enclosing goods item
            shipmentsSkuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, mPosition);
                    }
                }
            });
        } else {
            // Removing the adapter keeps a recycled row from showing another item's skus.
            rv.setAdapter(null);
        }
    }
}
