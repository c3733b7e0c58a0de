/*
 * Binds group-buy goods to rows of item_rv_goods_group, showing original and group prices, target
 * quantity, a completion percentage and the activity period. convert first derives the percentage
 * from gosales over gonum. It then picks one of two text chains that are the same except for how
 * the start and end times are shown.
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

public class GroupAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public GroupAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // rate stays 0 when either count is 0, which also avoids dividing by zero. For example, 45
        // sold of 60 gives (int)(0.75*100)=75, 1 of 3 truncates 33.33 to 33, and 130 of 100 gives
        // 130, which is capped to 100.
        int rate = 0;
        if(item.getGonum() != 0 && item.getGosales() != 0){
            rate = (int) ((double) item.getGosales() / item.getGonum() * 100);
            if(rate >100){
                rate=100;
            }
        }

        // substring(5, 16) needs both times to be at least 16 characters long. For text in the
        // form yyyy-MM-dd HH:mm:ss it keeps MM-dd HH:mm, dropping the year and seconds.
        if(!TextUtils.isEmpty(item.getStarttime()) && !TextUtils.isEmpty(item.getEndtime())){
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_rates, String.format("完成率：%s%%", rate))
                    .setText(R.id.tv_cur_price, String.format("团购价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_tour_num, String.format("目标量：%s", item.getGonum()))
                    .setText(R.id.tv_time, String.format("活动时间：%s", item.getStarttime().substring(5, 16) + "~" + item.getEndtime().substring(5, 16)));
        }else {
            // Reached when either time is null or empty. The raw strings are joined, so a null
            // prints as null.
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_rates, String.format("完成率：%s%%", rate))
                    .setText(R.id.tv_cur_price, String.format("团购价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_tour_num, String.format("目标量：%s", item.getGonum()))
                    .setText(R.id.tv_time, String.format("活动时间：%s", item.getStarttime() + "~" + item.getEndtime()));
        }
    }
}
