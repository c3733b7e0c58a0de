/*
 * Lists candidate addresses, showing the selected one in the primary color and the others in the
 * dark font color. selectItem clears every entry's flag, sets the flag on the chosen position and
 * redraws the whole list.
 */
package com.lt.wujishou.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;

import java.util.List;

public class SelectLocationAdapter extends BaseQuickAdapter<SelectLocationBean, BaseViewHolder> {

    public SelectLocationAdapter(List<SelectLocationBean> data) {
        super(R.layout.item_select_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectLocationBean item) {
        TextView tvAddress = helper.getView(R.id.tv_address);
        tvAddress.setText(item.getAddressName());
        if (item.isSelected()) {
            tvAddress.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
        } else {
            tvAddress.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
        }
    }

    public void selectItem(int position) {
        // Returns early when ListUtil reports the data empty; otherwise the position must be a
        // valid index into the data.
        if (ListUtil.isEmpty(getData())) return;
        for (SelectLocationBean data : getData()) {
            data.setSelected(false);
        }
        getData().get(position).setSelected(true);

        // A full refresh is needed because both the previously selected row and the newly selected
        // row change.
        notifyDataSetChanged();
    }
}
