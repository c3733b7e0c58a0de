/*
 * Binds each goods entry of a goods statistics response to an item_statistics_goods row showing
 * name, spec value, sale count and SKU count.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsStatisticsBean;

import java.util.List;

public class GoodsStatisticsAdapter extends BaseQuickAdapter<GoodsStatisticsBean.DataBeanX.GoodsStataListBean, BaseViewHolder> {
    public GoodsStatisticsAdapter(List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> data) {
        super(R.layout.item_statistics_goods, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsStatisticsBean.DataBeanX.GoodsStataListBean item) {
        // All four fields are character sequences written only when non-empty, so an empty or null
        // field leaves what the recycled holder showed for an earlier row. The counts are set as
        // text, not parsed.
        if (!TextUtils.isEmpty(item.getGoodsname()))
            helper.setText(R.id.tv_goods_name, item.getGoodsname());

        if (!TextUtils.isEmpty(item.getValue()))
            helper.setText(R.id.tv_goods_desc, item.getValue());

        if (!TextUtils.isEmpty(item.getCount())) {
            helper.setText(R.id.tv_goods_sale, item.getCount());
        }
        if (!TextUtils.isEmpty(item.getCountsku())) {
            helper.setText(R.id.tv_countSku, item.getCountsku());
        }

    }
}
