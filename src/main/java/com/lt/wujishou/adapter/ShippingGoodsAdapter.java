/*
 * Fills one row of item_ship_goods per shipping entry with its goods name, SKU value and quantity;
 * it serves as the nested list inside ShippingListAdapter.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ShippingListBean;

import java.util.List;

public class ShippingGoodsAdapter extends BaseQuickAdapter<ShippingListBean.DataBean.PageDatalistBean, BaseViewHolder> {


    public ShippingGoodsAdapter(List<ShippingListBean.DataBean.PageDatalistBean> datalist) {
        super(R.layout.item_ship_goods, datalist);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingListBean.DataBean.PageDatalistBean item) {
        // Every field is written on each bind, so a recycled row never keeps another entry's
        // values.
        helper.setText(R.id.tv_goods_name, item.getGoodsname());
        helper.setText(R.id.tv_sku_name, item.getValue1());
        helper.setText(R.id.tv_sku_num, item.getNum());
    }
}
