/*
 * Lists orders for one-step shipping. Each row shows the order number, the goods image and name,
 * the price converted from cents, and a nested list of that goods' SKUs. The nested list gets a
 * new vertical layout manager and a GoodsInventorySkuAdapter over item.getSku() on every bind.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ALLOrderBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

/**
 * 一键发货页的订单列表：订单号、首件商品的图片和名称、订单金额，以及该商品的规格数量
 */
public class DeliverGoodsAllAdapter extends BaseQuickAdapter<ALLOrderBean, BaseViewHolder> {

    public DeliverGoodsAllAdapter(List<ALLOrderBean> data) {
        super(R.layout.item_rv_deliver_goods_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ALLOrderBean item) {
        Glide.with(mContext)
                .load(item.getGoodsImg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods));
        // The amount is in cents: "1999" shows "¥ 19.99".
        helper.setText(R.id.tv_order_no, String.format("订单号: %s", item.getOtderNo() == null ? "" : item.getOtderNo()))
                .setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getPrice())));

        // Nested scrolling is turned off so the SKU rows move with the outer list. Rebuilding the
        // adapter on each bind keeps a recycled row from showing another order's SKUs.
        RecyclerView rvSku = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSku.setLayoutManager(manager);
        rvSku.setNestedScrollingEnabled(false);
        rvSku.setAdapter(new GoodsInventorySkuAdapter(item.getSku()));
    }
}
