/*
 * Binds each GoodsListBean to a goods row: a Glide image transformed by OptionsUtils, the name, an
 * optional type badge chosen from the item's type, and a nested vertical list of the item's SKUs
 * drawn by an OrderSkuAdapter. Taps on any SKU row go to the listener set through
 * setOnMyItemClickListener. They are reported with the outer row's position, not the SKU's.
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
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.bean.OrderSkuListBean;
import com.lt.wujishou.ui.order.OrderSkuAdapter;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class OrderTraditionDetailGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    /**
     * Separate from BaseQuickAdapter's own item click listener; while it is null, SKU taps do
     * nothing.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OrderTraditionDetailGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_rv_order_goods_tradition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        List<OrderSkuListBean> skuBeans = item.getSkuBeans();
        Glide.with(mContext)
                .load(item.getGoodsimg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGoodsname());
        ImageView ivType = helper.getView(R.id.iv_goods_type);
        // Types 4 through 8 make the badge visible, and the switch then loads that type's
        // drawable; type 0 hides it. Any other value changes neither the visibility nor the image.
        if (item.getType() >= 4 && item.getType() <= 8) ivType.setVisibility(View.VISIBLE);
        switch (item.getType()) {
            case 0:
                ivType.setVisibility(View.GONE);
                break;
            case 4:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_full_redu))
                        .into(ivType);
                break;
            case 5:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_send_full))
                        .into(ivType);
                break;
            case 6:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_limit))
                        .into(ivType);
                break;
            case 7:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_group))
                        .into(ivType);
                break;
            case 8:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_pur_goods_2g_tag))
                        .into(ivType);
                break;
        }
        // A new layout manager and OrderSkuAdapter are created on every bind, so the nested list
        // shows only this item's SKUs.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        OrderSkuAdapter adapter = new OrderSkuAdapter(skuBeans);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // by itself.
        recyclerView.setNestedScrollingEnabled(false);
        // Captured at bind time and used by the SKU click handler. For example, a tap on the
        // second SKU of the row at position 3 reports 3, which the fragment uses to index its
        // order list.
        int mPosition = helper.getLayoutPosition();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter skuAdapter, View view, int postion) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });
    }
}
