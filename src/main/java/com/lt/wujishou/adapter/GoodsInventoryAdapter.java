/*
 * Shows one row per order item with its goods image, name and price. Inside each row is a vertical
 * nested list of that item's SKU lines, rendered by GoodsInventorySkuAdapter.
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
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class GoodsInventoryAdapter extends BaseQuickAdapter<ALLOrderBean, BaseViewHolder> {

    public GoodsInventoryAdapter(List<ALLOrderBean> data) {
        super(R.layout.item_goods_inventory, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, ALLOrderBean item) {
        Glide.with(mContext).load(item.getGoodsImg()).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_number, String.valueOf(NumberUtils.stringToDoublePrice(item.getPrice())));

        // Every bind builds a new layout manager and a new inner adapter for the nested list.
        // These replace the ones a recycled holder carried from its previous item, so the SKU
        // lines always match the current item.
        RecyclerView rv_sku = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sku.setLayoutManager(linearLayoutManager);
        rv_sku.setAdapter(new GoodsInventorySkuAdapter(item.getSku()));
    }
}
