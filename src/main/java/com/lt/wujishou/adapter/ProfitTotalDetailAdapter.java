/*
 * Fills item_rv_profit_total_detail rows from a page of income entries, showing either an order
 * number or a withdrawal label, followed by a time and an amount.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.IncomeDetailBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class ProfitTotalDetailAdapter extends BaseQuickAdapter<IncomeDetailBean.DataBeanX.onePageBean, BaseViewHolder> {


    public ProfitTotalDetailAdapter(List<IncomeDetailBean.DataBeanX.onePageBean> data) {
        super(R.layout.item_rv_profit_total_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean.DataBeanX.onePageBean onePageBean) {
        // Type 0 rows show the order number only when it is non-empty; every other type shows the
        // fixed withdrawal label instead.
        if (onePageBean.getType() == 0) {
            if (!TextUtils.isEmpty(onePageBean.getOrderno())) {
                helper.setText(R.id.tv_profit_order_no, onePageBean.getOrderno());
            }
        } else {
            helper.setText(R.id.tv_profit_order_no, "提现");
        }
        if (!TextUtils.isEmpty(onePageBean.getAdtime())) {
            helper.setText(R.id.tv_profit_time, onePageBean.getAdtime());
        }
        if (!TextUtils.isEmpty(onePageBean.getAmount())) {
            // The amount string is converted with NumberUtils.stringToDoublePrice; empty amounts
            // and empty times skip their setText and keep the view's current text.
            helper.setText(R.id.tv_profit_price, NumberUtils.stringToDoublePrice(onePageBean.getAmount()));
        }


    }
}
