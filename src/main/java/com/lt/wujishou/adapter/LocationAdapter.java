/*
 * Binds each LocationBean in the given list to an item_select_location row that shows only its
 * address. The address is set on every bind, so a recycled row never keeps an old one.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.LocationBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public LocationAdapter(List<LocationBean> data) {
        super(R.layout.item_select_location, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.setText(R.id.tv_address, item.getAddress());

    }
}
