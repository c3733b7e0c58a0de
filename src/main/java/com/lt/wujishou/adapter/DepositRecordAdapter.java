/*
 * Shows one row per withdrawal: the destination, an account label, the amount converted from
 * cents, the time and the review state. The account label is the bank name for every type, and the
 * last four digits of the account are appended only for bank cards. Unknown type and state values
 * fall into the last case of each switch.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.ShopWhdListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

/**
 * 提现记录：去向（支付宝/银行卡/微信）、账户、金额、时间和审核状态
 */
public class DepositRecordAdapter extends BaseQuickAdapter<ShopWhdListBean.DataBeanX.DataBean, BaseViewHolder> {

    public DepositRecordAdapter(List<ShopWhdListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_deposit_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWhdListBean.DataBeanX.DataBean item) {
        // type 和申请提现时一样：0 支付宝、1 银行卡、2 微信
        String account = item.getBankName() == null ? "" : item.getBankName();
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_record_type, "提现到支付宝");
                break;
            case 1:
                helper.setText(R.id.tv_record_type, "提现到银行卡");
                // 银行卡只露出卡号后四位，和选卡列表一致
                if (!TextUtils.isEmpty(item.getAccount()) && item.getAccount().length() >= 4) {
                    // For example, account "6222000011112222" with bank name B gives "B(尾号2222)".
                    // An account shorter than four characters gets no suffix.
                    account = account + "(尾号" + item.getAccount().substring(item.getAccount().length() - 4) + ")";
                }
                break;
            // Any type other than 0 and 1 is labelled as WeChat.
            default:
                helper.setText(R.id.tv_record_type, "提现到微信");
                break;
        }
        helper.setText(R.id.tv_record_account, account);
        // 金额以分计
        helper.setText(R.id.tv_record_amount, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getAmount())));
        helper.setText(R.id.tv_record_time, item.getAdtime() == null ? "" : item.getAdtime());
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.tv_record_state, "审核中");
                break;
            case 1:
                helper.setText(R.id.tv_record_state, "已到账");
                break;
            // Any state other than 0 and 1 is labelled as rejected.
            default:
                helper.setText(R.id.tv_record_state, "已驳回");
                break;
        }
    }
}
