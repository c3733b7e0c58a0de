/*
 * Lists areas by town name and marks each one with the ic_yes_blue drawable when its isSelect flag
 * is set, otherwise with ic_yes.
 */
package com.lt.wujishou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SizerBean;

import java.util.List;

public class SizerAdapter extends BaseQuickAdapter<SizerBean.AreaListBean, BaseViewHolder> {


    public SizerAdapter(List<SizerBean.AreaListBean> list) {
        super(R.layout.item_rv_sizer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizerBean.AreaListBean item) {

        helper.setText(R.id.tv_location, item.getTownName());

        // Both branches load an image, so a recycled row always shows the state of its current
        // item.
        if (item.isSelect()) {
            Glide.with(mContext).load(R.drawable.ic_yes_blue)
                    .into((ImageView) helper.getView(R.id.iv_select));
        } else {
            Glide.with(mContext).load(R.drawable.ic_yes)
                    .into((ImageView) helper.getView(R.id.iv_select));
        }
    }
}
