/*
 * Binds each SKU to a row of item_ship_sku, showing its SKU value and its quantity as text.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SkuListBean;

import java.util.List;

public class ShippingSkuAdapter extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {


    public ShippingSkuAdapter(List<SkuListBean> skuList) {
        super(R.layout.item_ship_sku, skuList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean item) {


        // The quantity goes through String.valueOf, so it always reaches setText as a string.
        helper.setText(R.id.tv_name, item.getGoodSkuvalue1())
                .setText(R.id.tv_number, String.valueOf(item.getGoodsNum()));


    }
}
