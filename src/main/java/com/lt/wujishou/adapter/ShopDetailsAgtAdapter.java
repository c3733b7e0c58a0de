/*
 * Shows each goods entry with its image loaded by Glide, its name, its sales count and its
 * consignment quantity.
 */
package com.lt.wujishou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.RetailSalesBean;

import java.util.List;

/**
 * 代销客的代销清单
 */
public class ShopDetailsAgtAdapter extends BaseQuickAdapter<RetailSalesBean.DataBean.BeansOrder, BaseViewHolder> {

    public ShopDetailsAgtAdapter(List<RetailSalesBean.DataBean.BeansOrder> list) {
        super(R.layout.item_shop_details_agt, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailSalesBean.DataBean.BeansOrder item) {

        // Glide loads the image into the row's ImageView; binding a recycled view again starts a
        // new load for the new item.
        Glide.with(mContext).load(item.getGoodsimg())
                .into((ImageView)helper.getView(R.id.iv_goods_img));

        // Sales of "12" read "已售：12".
        helper.setText(R.id.tv_goods_name, item.getGoodsname())
        .setText(R.id.tv_sales,String.format("已售：%s",item.getSales()))
        .setText(R.id.tv_num,String.format("代销量：%s",item.getNum()));


    }
}
