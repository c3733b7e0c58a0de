/*
 * Shows one row per month with the month text, an income total and an expenditure total, each
 * prefixed with its own label.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.IncomeDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class ProfitEveryMonthlAdapter extends BaseQuickAdapter<IncomeDetailBean.DataBeanX.PageBean.DataBean, BaseViewHolder> {


    public ProfitEveryMonthlAdapter(List<IncomeDetailBean.DataBeanX.PageBean.DataBean> data) {
        super(R.layout.item_rv_profit_every_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean.DataBeanX.PageBean.DataBean dataBean) {
        helper.setText(R.id.tv_month, dataBean.getMonth());
        if (!TextUtils.isEmpty(dataBean.getIncome())) {
            // A non-empty income is parsed by NumberUtils.stringToDoublePrice and formatted by
            // GlobalUtils.getPrice; an empty one falls back to a fixed zero amount, so this view
            // is written on every bind.
            helper.setText(R.id.tv_income, "收入  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getIncome())));
        } else {
            helper.setText(R.id.tv_income, "收入  " + "¥ 0.00");
        }
        if (!TextUtils.isEmpty(dataBean.getExpenditure())) {
            // Expenditure follows the same rule, with its own label and zero fallback.
            helper.setText(R.id.tv_expenditure, "支出  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getExpenditure())));
        } else {
            helper.setText(R.id.tv_expenditure, "支出  " + "¥ 0.00");
        }
    }
}
