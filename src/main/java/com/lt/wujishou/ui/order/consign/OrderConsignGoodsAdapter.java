/*
 * Renders each goods entry of a consignment order: its image, name, online retail share ratio and
 * a nested vertical list of its SKUs built by OrderSkuAgtAdapter1. A tap on any SKU row is
 * forwarded to the listener set through setOnMyItemClickListener. The listener receives the outer
 * goods position, not the SKU index.
 */
package com.lt.wujishou.ui.order.consign;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.ui.order.tradition.OrderSkuAgtAdapter1;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class OrderConsignGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    /**
     * Optional; SKU taps are dropped while it is null.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OrderConsignGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_rv_order_goods_consign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {

        Glide.with(mContext)
                .load(item.getGoodsimg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods_img));

        helper.setText(R.id.tv_goods_name, item.getGoodsname())
                .setText(R.id.tv_ratio, String.format("线上零售分成比例:%s", NumberUtils.stringToDoublePrice(item.getAgtratio())));
        //规格列表
        RecyclerView orderSkuList = (RecyclerView) helper.getView(R.id.recyclerView);

        // A new layout manager and SKU adapter are created on every bind, so a recycled row always
        // shows the current item's SKUs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        orderSkuList.setLayoutManager(layoutManager);
        OrderSkuAgtAdapter1 adapter = new OrderSkuAgtAdapter1(item.getSkuBeans(), 1);

        orderSkuList.setAdapter(adapter);
        // Disables nested scrolling so that the outer list handles the scroll gestures.
        orderSkuList.setNestedScrollingEnabled(false);
        // Captured at bind time for the listener below, since the inner click only knows the SKU
        // index.
        final int mPosition = helper.getLayoutPosition();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter skuAdapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });


    }
}
