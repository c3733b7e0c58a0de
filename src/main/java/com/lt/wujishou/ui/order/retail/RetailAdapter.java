/*
 * Renders each sell-off order as its order number, total price and a status text. The order's
 * goods are shown in a nested vertical RecyclerView backed by OrderRetailGoodsAdapter. A tap on
 * any goods row is forwarded to the listener from setOnMyItemClickListener with the outer order's
 * position.
 */
package com.lt.wujishou.ui.order.retail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderSellOffListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class RetailAdapter extends BaseQuickAdapter<OrderSellOffListBean.DataBeanX.OrderBeansBean, BaseViewHolder> {

    //列表Item监听
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    //列表Item监听方法
    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener onMyItemClickListener) {
        this.mOnItemClickListener = onMyItemClickListener;
    }

    public RetailAdapter(List<OrderSellOffListBean.DataBeanX.OrderBeansBean> data) {
        super(R.layout.item_rv_order_retail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSellOffListBean.DataBeanX.OrderBeansBean item) {
        // The prefix text reads "Order number:" followed by the order number.
        helper.setText(R.id.tv_orderNo, String.format("订单号:%s", item.getOrderno()))
                .setText(R.id.tv_orderPrice, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getTotalprice())));

        TextView tvOrderStart = helper.getView(R.id.tv_orderStart);
        // Clearing first keeps a recycled row from showing the previous order's status when this
        // state has no label.
        tvOrderStart.setText("");
        // State 10 is labelled by its refund state; 5, 14, 0 and 4 map to completed, awaiting
        // pickup, awaiting payment and awaiting review. Any other state is left blank.
        if (item.getState() == 10) {

            // rfstate is compared as a string. "0", "1" and "2" mean refund requested, refunded
            // and refund refused; other values leave the text empty.
            if ("0".equals(item.getRfstate())) {
                tvOrderStart.setText("申请退款中");
            } else if ("1".equals(item.getRfstate())) {
                tvOrderStart.setText("已退款");
            } else if ("2".equals(item.getRfstate())) {
                tvOrderStart.setText("拒绝退款");
            }
        } else if (item.getState() == 5) {
            tvOrderStart.setText("已完成");
        } else if (item.getState() == 14) {
            tvOrderStart.setText("待取货");
        } else if (item.getState() == 0) {
            tvOrderStart.setText("待付款");
        } else if (item.getState() == 4) {
            tvOrderStart.setText("待评价");
        }

        // A fresh layout manager and goods adapter are created on every bind, so a recycled row
        // never keeps the previous order's goods.
        RecyclerView goods = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goods.setLayoutManager(manager);
        OrderRetailGoodsAdapter adapter = new OrderRetailGoodsAdapter(item.getGoodsList(), item.getLimitState());
        goods.setAdapter(adapter);
        // The inner list does not scroll by itself, so the order list does all the scrolling.
        goods.setNestedScrollingEnabled(false);


        // Captured at bind time, so the inner listener reports this order's row in the outer list.
        int mPosition = helper.getLayoutPosition();


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(mOnItemClickListener != null){
                    // The goods-row position is dropped; only the order position reaches the
                    // fragment.
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });



    }


}
