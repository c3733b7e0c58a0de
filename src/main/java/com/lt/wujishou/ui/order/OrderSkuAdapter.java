/*
 * Fills one row per order SKU with its spec value, its price converted from text to a number and
 * then formatted by GlobalUtils.getPrice, and its quantity with an x prefix, so a quantity of 3
 * shows as x3.
 */
package com.lt.wujishou.ui.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.OrderSkuListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class OrderSkuAdapter extends BaseQuickAdapter<OrderSkuListBean, BaseViewHolder> {
    public OrderSkuAdapter(List<OrderSkuListBean> data) {
        super(R.layout.item_rv_order_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSkuListBean item) {
        // Each setText returns the helper, so the three calls chain on the same row.
        helper
                .setText(R.id.tv_SkuValue,item.getGoodSkuvalue1())
                .setText(R.id.tv_goodsPrice,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsPrice())))
                .setText(R.id.tv_goodsNum,String.format("x%s", String.valueOf(item.getGoodsNum())));
    }
}
