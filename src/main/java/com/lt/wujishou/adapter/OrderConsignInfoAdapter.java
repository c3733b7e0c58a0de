/*
 * Shows per-SKU consignment figures in item_consign_info rows: the SKU value, on-sale and off-sale
 * counts, and the remaining quantity.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.OrderSkuListBean;

import java.util.List;

public class OrderConsignInfoAdapter extends BaseQuickAdapter<OrderSkuListBean, BaseViewHolder> {


    public OrderConsignInfoAdapter(List<OrderSkuListBean> data) {
        super(R.layout.item_consign_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSkuListBean bean) {
            // The two sales counts are converted with String.valueOf, while the SKU value and
            // surplus are passed to setText as returned.
            helper.setText(R.id.tv_SkuValue,bean.getGoodSkuvalue1())
        .setText(R.id.tv_salesNum,String.valueOf(bean.getOnsales()))
        .setText(R.id.tv_windNum,String.valueOf(bean.getOffsales()))
        .setText(R.id.tv_inventory,bean.getSurplusNum());
    }
}
