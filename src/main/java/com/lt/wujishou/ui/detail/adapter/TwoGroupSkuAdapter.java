/*
 * Binds each goods SKU into the activity SKU row layout, but fills its two price views from a
 * different pair of bean prices than ActSkuAdapter does.
 */
package com.lt.wujishou.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class TwoGroupSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {
    public TwoGroupSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_rv_detail_act_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // Here tv_orig_price receives curprice and tv_cur_price receives limitprice, each passed
        // through String.valueOf, parsing and getPrice. The value, order count and quantity are
        // filled just as in ActSkuAdapter.
        helper
                .setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_orig_price,  GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getCurprice()))))
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getLimitprice()))))
                .setText(R.id.tv_orderNum, String.valueOf(item.getOrderNum()))// 展示下单数
                .setText(R.id.tv_SkuNum, String.valueOf(item.getNum()));
    }
}
