/*
 * Binds each goods SKU to a row of its own full-SKU layout, showing the value, the current price,
 * the order count and the quantity.
 */
package com.lt.wujishou.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class FullSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {

    public FullSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_rv_detail_full_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // Unlike ActSkuAdapter, this fills no original-price view. Only the current price is
        // formatted with getPrice, and the counts are written through String.valueOf.
        helper
                .setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getCurprice()))))
                .setText(R.id.tv_orderNum, String.valueOf(item.getOrderNum()))// 展示下单数
                .setText(R.id.tv_SkuNum, String.valueOf(item.getNum()));
    }
}
