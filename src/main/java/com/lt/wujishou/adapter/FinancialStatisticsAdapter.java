/*
 * Binds each account-detail entry of a financial statistics response to one
 * item_statistics_financial row, showing its order id, amount and order time. The list given to
 * the constructor is the adapter's data, and the library calls convert once for each row it binds.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class FinancialStatisticsAdapter extends BaseQuickAdapter<FinancialStatisticsBean.DataBeanX.AccDetailListBean, BaseViewHolder> {
    public FinancialStatisticsAdapter(List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> data) {
        super(R.layout.item_statistics_financial, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, FinancialStatisticsBean.DataBeanX.AccDetailListBean item) {
        // Each field is written only when it is non-empty, so an empty or null value leaves
        // whatever text the recycled holder last showed.
        if (!TextUtils.isEmpty(item.getOrderId()))
            helper.setText(R.id.tv_order_no, item.getOrderId());
        if (!TextUtils.isEmpty(item.getAmount()))
            helper.setText(R.id.tv_amount, NumberUtils.stringToDoublePrice(item.getAmount()));
        if (!TextUtils.isEmpty(item.getOrderTime()))
            helper.setText(R.id.tv_time, item.getOrderTime());


    }
}
