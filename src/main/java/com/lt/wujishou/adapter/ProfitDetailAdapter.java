/*
 * Shows income entries with a circle-cropped avatar, user info, order number, time and amount.
 * Every text field is written only when its value is non-empty; an empty value leaves the view's
 * existing text.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class ProfitDetailAdapter extends BaseQuickAdapter<FinancialStatisticsBean.DataBeanX.AccDetailListBean, BaseViewHolder> {


    public ProfitDetailAdapter(List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> data) {
        super(R.layout.item_rv_profit_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialStatisticsBean.DataBeanX.AccDetailListBean profitDetailBean) {
        // The avatar is requested on every bind, unlike the text fields below, which are skipped
        // when their values are empty.
        Glide.with(mContext).load(profitDetailBean.getPhotoUrl()).apply(OptionsUtils.circleCrop()).into((ImageView) helper.getView(R.id.iv_profit_img));
         if (!TextUtils.isEmpty(profitDetailBean.getUserInfo())) {
             helper.setText(R.id.tv_profit_name, profitDetailBean.getUserInfo());
         }
        if (!TextUtils.isEmpty(profitDetailBean.getOrderId())) {
            // The order id is wrapped in an order-number label.
            helper.setText(R.id.tv_profit_order_no, String.format("订单号：%s",profitDetailBean.getOrderId()));
        }
        if (!TextUtils.isEmpty(profitDetailBean.getOrderTime())) {
            helper.setText(R.id.tv_profit_time, profitDetailBean.getOrderTime());
        }
        if (!TextUtils.isEmpty(profitDetailBean.getAmount())) {
            // The amount string is converted by NumberUtils.stringToDoublePrice and then prefixed
            // with an income label and a plus sign.
            helper.setText(R.id.tv_profit_price, String.format("收入：+¥%s", NumberUtils.stringToDoublePrice(profitDetailBean.getAmount())));
        }

    }
}
