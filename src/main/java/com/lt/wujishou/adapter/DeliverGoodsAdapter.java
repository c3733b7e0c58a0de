/*
 * Lists the orders waiting to be shipped, one row each with the order number and a nested vertical
 * list of that order's goods. Each bind builds a new layout manager and a new goods adapter over
 * the order's own goods list, so the outer adapter keeps no state between rows.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.ui.order.tradition.OrderTraditionDetailGoodsAdapter;

import java.util.List;

/**
 * 发货页的待发订单：订单号和该订单的商品（每件商品带其规格列表）
 */
public class DeliverGoodsAdapter extends BaseQuickAdapter<OrderDetailBean.OrderBean, BaseViewHolder> {

    public DeliverGoodsAdapter(List<OrderDetailBean.OrderBean> data) {
        super(R.layout.item_rv_deliver_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderBean item) {
        // A null order number shows "订单号: " with nothing after it.
        helper.setText(R.id.tv_order_no, String.format("订单号: %s", item.getOrderno() == null ? "" : item.getOrderno()));

        // A new manager and goods adapter on every bind, so a recycled row shows this order's own
        // goods. The inner list moves with the page rather than scrolling on its own.
        RecyclerView rvGoods = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(manager);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setAdapter(new OrderTraditionDetailGoodsAdapter(item.getGoodsList()));
    }
}
