/*
 * Shows selectable names, each row with its name and a check icon that is blue when the bean's
 * isSelect flag is true.
 */
package com.lt.wujishou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsAdapter(List<LogisticsBean> data) {
        super(R.layout.item_rv_sizer, data);
    }

    /**
     * 数据绑定组件
     *
     * @param holder 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder holder, LogisticsBean item) {
        holder.setText(R.id.tv_location, item.getName());
        // Both branches load an icon, so a recycled row always reflects the current flag. A
        // changed flag appears only after the row is bound again.
        if (item.isSelect()){
            Glide.with(mContext).load(R.drawable.ic_yes_blue).into((ImageView) holder.getView(R.id.iv_select));
        }else{
            Glide.with(mContext).load(R.drawable.ic_yes).into((ImageView) holder.getView(R.id.iv_select));
        }
    }
}
