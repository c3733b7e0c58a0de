/*
 * Binds group-purchase goods to rows of item_rv_goods_group2 with group price, original price,
 * sales, minimum buy quantity and the activity period, loading the image through Glide.
 * BaseQuickAdapter inflates the layout and calls convert for each bound row. Both branches set the
 * same views and differ only in how the times are cut.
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

public class GroupTwoAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public GroupTwoAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_group2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        int rate = 0;
        if(item.getGonum() != 0 && item.getGosales() != 0){
            rate = (int) ((double) item.getGosales() / item.getGonum() * 100);
        }
        // Both times must be non-empty and at least 16 characters long, since substring(5, 16)
        // keeps characters 5 to 15. For example, yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm, and
        // shorter text throws StringIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(item.getStarttime()) && !TextUtils.isEmpty(item.getEndtime())){
            // View ids do not match their content here: tv_price holds the group price, tv_rates
            // the original price and tv_cur_price the sales count. Check the layout before
            // renaming either side.
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("拼团价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_rates, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_cur_price, String.format("销量：%s", item.getSales()))
                    .setText(R.id.tv_tour_num, String.format("起步量：%s", item.getMinbuynum()))
                    .setText(R.id.tv_time, String.format("活动时间：%s", item.getStarttime().substring(5, 16) + "~" + item.getEndtime().substring(5, 16)));
        }else {
            // Fallback when a time is missing. The raw strings are joined with a tilde, printing
            // null for a null value.
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("拼团价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_rates, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_cur_price, String.format("销量：%s", item.getSales()))
                    .setText(R.id.tv_tour_num, String.format("起步量：%s", item.getMinbuynum()))
                    .setText(R.id.tv_time, String.format("活动时间：%s", item.getStarttime() + "~" + item.getEndtime()));
        }

    }
}
