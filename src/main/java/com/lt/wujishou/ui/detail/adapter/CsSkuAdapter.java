/*
 * Binds each goods SKU to a row showing its value, quantity and order count, with no price column.
 */
package com.lt.wujishou.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;

import java.util.List;

public class CsSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {
    public CsSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_rv_detail_cs_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // The counts go through String.valueOf, so they appear exactly as the bean returns them,
        // with no number formatting.
        helper
                .setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setText(R.id.tv_orderNum, String.valueOf(item.getOrderNum()));// 展示下单数
    }
}
