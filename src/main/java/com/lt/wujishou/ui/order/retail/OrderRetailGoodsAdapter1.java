/*
 * Binds the goods of an order-detail bean into the same row layout as OrderRetailGoodsAdapter. It
 * reads the SKU description and bought quantity of the first SKU only. The current-price view is
 * hidden on every bind.
 */
package com.lt.wujishou.ui.order.retail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderDetailRetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class OrderRetailGoodsAdapter1 extends BaseQuickAdapter<OrderDetailRetailBean.DataBean.GoodsListBean, BaseViewHolder> {


    private int limitState;

    public OrderRetailGoodsAdapter1(List<OrderDetailRetailBean.DataBean.GoodsListBean> data, int limitState) {
        super(R.layout.item_rv_order_goods_retail, data);
        this.limitState = limitState;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailRetailBean.DataBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        // With an empty SKU list, the name, value, quantity and price texts are not set.
        if (!ListUtil.isEmpty(item.getSkuList())) {
            helper.setText(R.id.tv_sku_value, item.getSkuList().get(0).getSkudesc())
                    .setText(R.id.tv_goods_name, item.getGoodsname())
                    .setText(R.id.tv_sku_num, String.format("x%s", item.getSkuList().get(0).getGoodsbuynum()))
                    .setText(R.id.tv_sku_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getSkuList().get(0).getGoodsPrice())));
        }
        // Hidden unconditionally, so this adapter never shows a struck-through price.
        TextView priceView = helper.getView(R.id.tv_cur_price);
        priceView.setVisibility(View.GONE);
    }
}
