/*
 * Binds limited-time goods to rows of item_rv_goods_limit: image, name, original and activity
 * prices, sales, minimum buy quantity and the activity period. BaseQuickAdapter inflates the
 * layout given to the constructor and calls convert for each row it binds. convert keeps no state
 * between calls.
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

public class LimitAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public LimitAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Only when both times are non-empty are they shortened with substring(5, 16), which needs
        // at least 16 characters each. For example, yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm, and a
        // shorter string throws StringIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(item.getStarttime()) && !TextUtils.isEmpty(item.getEndtime())){
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_cur_price, String.format("活动价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()))
                    .setText(R.id.tv_minimum, String.format("起步量：%s", item.getMinbuynum()))
                    .setText(R.id.tv_time, "活动时间：" + item.getStarttime().substring(5, 16) + "~" + item.getEndtime().substring(5, 16));
        }else {
            // Fallback when either time is null or empty. The values are joined unformatted, so
            // null shows as the text null, and two empty times leave only the tilde.
            helper.setText(R.id.tv_goods_name, item.getName())
                    .setText(R.id.tv_price, String.format("原价：%s", NumberUtils.stringToDoublePrice(item.getOriginprice())))
                    .setText(R.id.tv_cur_price, String.format("活动价：%s", NumberUtils.stringToDoublePrice(item.getMinprice())))
                    .setText(R.id.tv_goods_sales, String.format("销量：%s", item.getSales()))
                    .setText(R.id.tv_minimum, String.format("起步量：%s", item.getMinbuynum()))
                    .setText(R.id.tv_time, "活动时间：" + item.getStarttime() + "~" + item.getEndtime());
        }
    }
}
