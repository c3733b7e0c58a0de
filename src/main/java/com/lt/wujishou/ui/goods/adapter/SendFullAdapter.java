/*
 * Binds full-gift goods to rows of item_rv_goods_send_full, loading the image with Glide and
 * filling in name, price, offer text and sales. BaseQuickAdapter inflates the layout and calls
 * convert for each bound row.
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

public class SendFullAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    public SendFullAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_send_full, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // The offer line joins the two counts around 满 and 送, so fullnum 10 with freenum 1 reads
        // 满10送1.
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_cur_price, String.format("价格：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                .setText(R.id.tv_act, "满" + item.getFullnum() + "送" + item.getFreenum())
                .setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()));
    }
}
