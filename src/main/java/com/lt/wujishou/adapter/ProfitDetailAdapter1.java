/*
 * Renders income detail rows in item_rv_profit_total_detail, showing either an order number or a
 * withdrawal label, followed by a time and an amount.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.IncomeDetailsBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class ProfitDetailAdapter1 extends BaseQuickAdapter<IncomeDetailsBean.DataBeanX.DataBean, BaseViewHolder> {


    public ProfitDetailAdapter1(List<IncomeDetailsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_profit_total_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailsBean.DataBeanX.DataBean onePageBean) {
        // Type 0 shows the order number, and only when it is non-empty; any other type shows the
        // fixed withdrawal label.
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
            // The amount is converted with NumberUtils.stringToDoublePrice and shown with no
            // prefix; an empty amount leaves the view's existing text.
            helper.setText(R.id.tv_profit_price,NumberUtils.stringToDoublePrice(onePageBean.getAmount()));
        }
    }
}
