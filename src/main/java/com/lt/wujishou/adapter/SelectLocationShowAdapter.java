/*
 * Binds each SelectLocationBean row of item_select_location_show by writing the bean's address
 * name into tv_select_town, with no click handling of its own.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SelectLocationBean;

import java.util.List;

public class SelectLocationShowAdapter extends BaseQuickAdapter<SelectLocationBean, BaseViewHolder> {

    public SelectLocationShowAdapter(List<SelectLocationBean> data) {
        super(R.layout.item_select_location_show,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectLocationBean item) {
        holder.setText(R.id.tv_select_town,item.getAddressName());
    }


}
