/*
 * Renders each SKU line of an order as a row showing the SKU value, a formatted goods price and an
 * "x"-prefixed quantity.
 */
package com.lt.wujishou.ui.order.tradition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SkuListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class OrderSkuAdapter1 extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {

    public OrderSkuAdapter1(List<SkuListBean> data) {
        super(R.layout.item_rv_order_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean item) {
        // The price string is first converted by NumberUtils.stringToDoublePrice and then
        // formatted by GlobalUtils.getPrice. The quantity is shown with an x prefix, so a goodsNum
        // of 3 displays as "x3".
        helper.setText(R.id.tv_SkuValue, item.getGoodSkuvalue1())
                .setText(R.id.tv_goodsPrice, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsPrice())))
                .setText(R.id.tv_goodsNum, String.format("x%s", item.getGoodsNum())); }
}
