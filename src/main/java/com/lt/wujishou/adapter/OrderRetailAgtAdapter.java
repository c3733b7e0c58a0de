/*
 * Renders retail orders in item_rv_order_retail rows: the order number, the formatted total price,
 * a status label and a nested vertical list of the order's goods. The status label is cleared
 * first and then chosen from the order state and, for some states, a review or refund sub-state.
 * Each bind builds a fresh LinearLayoutManager and OrderRetailGoodsAdapter for the inner
 * RecyclerView from the order's goods list and limit state.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.RetailOrderBean;
import com.lt.wujishou.ui.order.retail.OrderRetailGoodsAdapter;
import com.lt.wujishou.utils.GlobalUtils;

import java.util.List;

public class OrderRetailAgtAdapter extends BaseQuickAdapter<RetailOrderBean.OrderBean, BaseViewHolder> {


    public OrderRetailAgtAdapter(List<RetailOrderBean.OrderBean> data) {
        super(R.layout.item_rv_order_retail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderBean.OrderBean retailOrderBean) {
        helper.setText(R.id.tv_orderNo, String.format("订单号:%s", retailOrderBean.getOrderno()))
                .setText(R.id.tv_orderPrice, GlobalUtils.getPrice(retailOrderBean.getTotalprice()));
        TextView tv = (TextView) helper.getView(R.id.tv_orderStart);
        // Clearing first means a recycled row never keeps the previous order's label when the new
        // state matches no branch.
        tv.setText("");
        // State codes map to labels: 4 is refunded, 3 depends on review state, 2 is awaiting
        // pickup, and 0 is awaiting payment. Any other code leaves the label blank.
        if (retailOrderBean.getState() == 4) {
            tv.setText("已退款");

        } else if (retailOrderBean.getState() == 3) {
            // A cmtstate of "0" means awaiting review and "1" means completed. An empty or other
            // value leaves the label blank.
            if (!TextUtils.isEmpty(retailOrderBean.getCmtstate())) {
                if (retailOrderBean.getCmtstate().equals("0")) {
                    tv.setText("待评价");
                } else if (retailOrderBean.getCmtstate().equals("1")) {
                    tv.setText("已完成");
                }
            }
        } else if ((retailOrderBean.getState() == 2)) {
            // Awaiting pickup is the default for state 2 and is replaced when a refund state is
            // present: "0" means refund requested and "1" means refunded, while "2" or any other
            // value keeps the pickup label.
            tv.setText("待取货");
            if (!TextUtils.isEmpty(retailOrderBean.getRfState())) {
                if (retailOrderBean.getRfState().equals("0")) {
                    tv.setText("申请退款中");
                } else if (retailOrderBean.getRfState().equals("1")) {
                    tv.setText("已退款");
                } else if (retailOrderBean.getRfState().equals("2")) {

                }


            }

        } else if ((retailOrderBean.getState() == 0)) {

            tv.setText("待付款");
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        // A new inner adapter on each bind keeps one order's goods from showing under another
        // order.
        OrderRetailGoodsAdapter itemAdapter = new OrderRetailGoodsAdapter(retailOrderBean.getGoodsList(),retailOrderBean.getLimitState());

        recyclerView.setAdapter(itemAdapter);
        // The inner list does not scroll on its own, so scrolling stays with the outer list.
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
    }

}
