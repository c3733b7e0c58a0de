/*
 * Binds each SKU entry of a shipment to one row of item_rv_shipments_sku, showing its SKU value, a
 * formatted price and a quantity.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SkuListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class ShipmentsSkuAdapter extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {


    public ShipmentsSkuAdapter(List<SkuListBean> data) {
        super(R.layout.item_rv_shipments_sku, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SkuListBean item) {

        // Each field is written only when it is non-empty; otherwise that view keeps its current
        // text.
        if (!TextUtils.isEmpty(item.getGoodSkuvalue1())) {
            helper.setText(R.id.tv_sku_name, item.getGoodSkuvalue1());
        }

        if (!TextUtils.isEmpty(item.getGoodsPrice())) {
            // The price string goes through NumberUtils.stringToDoublePrice before
            // GlobalUtils.getPrice formats it for display.
            helper.setText(R.id.tv_sku_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsPrice())));
        }

        if (!TextUtils.isEmpty(item.getGoodsNum())) {
            // A quantity of "3" is shown as "x3".
            helper.setText(R.id.tv_sku_num, String.format("x%s", item.getGoodsNum()));
        }

    }
}
