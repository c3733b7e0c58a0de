/*
 * Lists clearing orders: each row shows the order number and total price and holds a nested
 * ShopClearingGoodsAdapter of that order's goods. Clicks in the nested list, through either of its
 * two listener paths, are forwarded to the one listener set by setOnMyItemClickListener, reporting
 * the outer order's position rather than the tapped goods' position.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderSellOffListBean;
import com.lt.wujishou.ui.order.shop.ShopClearingGoodsAdapter;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.view.RecycleViewDivider;

import java.util.List;

public class ShopClearingAdapter extends BaseQuickAdapter<OrderSellOffListBean.DataBeanX.OrderBeansBean, BaseViewHolder> {

    /**
     * May stay null; both forwarding paths check it before calling.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ShopClearingAdapter(List<OrderSellOffListBean.DataBeanX.OrderBeansBean> datalist) {
        super(R.layout.item_shop_clear, datalist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSellOffListBean.DataBeanX.OrderBeansBean item) {

        // An order number of "A1" reads "订单号：A1"; the total price string is parsed and then
        // formatted by GlobalUtils.getPrice.
        helper.setText(R.id.tv_orderNo, String.format("订单号：%s", item.getOrderno()))
                .setText(R.id.tv_right, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getTotalprice())));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The nested RecyclerView comes back with its recycled holder, so the divider is added
        // only when none exists yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 10),
                    GlobalUtils.getColor(R.color.wall)));
        }

        ShopClearingGoodsAdapter adapter = new ShopClearingGoodsAdapter(item.getGoodsList());
        recyclerView.setAdapter(adapter);

        // The outer row position is captured at bind time; tapping the second goods of the third
        // order reports position 2.
        final int mPosition = helper.getLayoutPosition();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, mPosition);
                }
            }
        });

        // This second path lets the nested adapter's own click callback reach the same outer
        // listener.
        adapter.setOnMyItemClickListener(new com.lt.wujishou.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, mPosition);
                }
            }
        });
    }
}
