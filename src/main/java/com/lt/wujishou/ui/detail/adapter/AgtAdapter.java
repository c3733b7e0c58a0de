/*
 * Binds each goods SKU to a row showing its cost, current and market prices along with order,
 * sales and stock counts, and shows or hides the market price according to a tag given at
 * construction.
 */
package com.lt.wujishou.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class AgtAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {
    /**
     * Decides whether the market price column is visible on every row, and it must not be null
     * because convert calls equals on it.
     */
    private String tag;

    public AgtAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data, String tag) {
        super(R.layout.item_rv_detail_agt_sku, data);
        this.tag = tag;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // Cost price is formatted with getPrice, like the current price set just below.
        helper
                .setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_cost_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getCostprice()))))
                .setText(R.id.tv_orderNum, String.valueOf(item.getOrderNum()))// 展示下单数
                .setText(R.id.tv_saleNum, String.valueOf(item.getSaleNum()))// 销量
                .setText(R.id.tv_SkuNum, String.valueOf(item.getNum()));
        helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getCurprice()))));
        TextView tvLimitPrice = helper.getView(R.id.tv_limit_price);
        // When origprice is empty the text is cleared. This price is shown without getPrice
        // formatting, unlike the other price columns.
        if (!TextUtils.isEmpty(item.getOrigprice())) {
            tvLimitPrice.setText(NumberUtils.stringToDoublePrice(item.getOrigprice()));
        } else {
            tvLimitPrice.setText("");
        }
        /**
         * 确定商品 sku 是否显示市场价
         * 如果是 0 显示
         * 否则不显示
         */
        if (tag.equals("0")){
            // Only the exact string "0" shows the market price, and any other value, including an
            // empty string, hides it.
            tvLimitPrice.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the column's space, so rows line up whatever the
            // tag is, and the text set above is kept but hidden.
            tvLimitPrice.setVisibility(View.INVISIBLE);
        }

    }
}
