/*
 * Binds full-reduction goods to rows of item_rv_goods_full_redu, showing image, name, activity
 * period, price and sales. BaseQuickAdapter inflates the layout given to the constructor and calls
 * convert once per bound row. A time string is also taken at construction and kept in a field.
 */
package com.lt.wujishou.ui.goods.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class FullReduAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private String FullReduTime;

    public FullReduAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data, String FullReduTime) {
        super(R.layout.item_rv_goods_full_redu, data);
        this.FullReduTime = FullReduTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getName())
        .setText(R.id.tv_time, String.format("活动时间：%s", item.getStarttime() + "~" + item.getEndtime()));
        // The check reads the first SKU, so an item whose SKU list is null or empty throws here.
        // The price shown is the item's min price, not that SKU's current price.
        if(!TextUtils.isEmpty(String.valueOf(item.getSkuList().get(0).getCurprice()))){
            helper.setText(R.id.tv_cur_price, String.format("价格：%s", NumberUtils.stringToDoublePrice(item.getMinprice())));
        }else {
            helper.setText(R.id.tv_cur_price, String.format("价格：%s", "0"));
        }
        if(!TextUtils.isEmpty(String.valueOf(item.getSales()))){
            helper.setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()));
        }else{
            helper.setText(R.id.tv_goods_sales, String.format("销量：%s", "0"));
        }
        if(!TextUtils.isEmpty(String.valueOf(item.getSales()))){
            helper.setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()));
        }else{
            helper.setText(R.id.tv_goods_sales, String.format("销量：%s", "0"));
        }
    }
}
