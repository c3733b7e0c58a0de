/*
 * Fills the same row layout as OrderSkuAdapter with spec value and quantity, but writes the price
 * as the converted number placed after a fixed retail-price label, without passing it through
 * GlobalUtils.getPrice.
 */
package com.lt.wujishou.ui.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.OrderSkuListBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class OrderSkuAgtAdapter extends BaseQuickAdapter<OrderSkuListBean, BaseViewHolder> {
    int tag;
    public OrderSkuAgtAdapter(List<OrderSkuListBean> data,int tag) {
        super(R.layout.item_rv_order_sku, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSkuListBean item) {
        helper
                .setText(R.id.tv_SkuValue,item.getGoodSkuvalue1())
                .setText(R.id.tv_goodsNum,String.format("x%s", String.valueOf(item.getGoodsNum())));
        helper.setText(R.id.tv_goodsPrice,String.format("零售价¥%s",NumberUtils.stringToDoublePrice(item.getGoodsPrice())));
    }
}
