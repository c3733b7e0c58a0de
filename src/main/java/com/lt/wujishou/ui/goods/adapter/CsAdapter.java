/*
 * Binds each goods entry to a row of item_rv_goods_cs, loading the image with Glide and filling in
 * name, starting quantity, sales and starting price. BaseQuickAdapter inflates the layout given to
 * the constructor and calls convert for every bound row.
 */
package com.lt.wujishou.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class CsAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public CsAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_cs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Quantity and sales are printed as returned; only the starting price goes through
        // NumberUtils.
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_minimum, String.format("起步量：%s", item.getNum1()))
                .setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()))
                .setText(R.id.tv_min_price, String.format("起步价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())));
    }
}
