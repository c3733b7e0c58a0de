/*
 * Lists bound accounts by the last four characters of the account and an image with the
 * OptionsUtils.transform options. It keeps the raw screen position of the latest row touch so
 * callers can read it through getClickXY.
 */
package com.lt.wujishou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GetBindAccountListBean;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class ListYHKAdapter extends BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> {
    private int[] clickXY = new int[2];

    public ListYHKAdapter(List<GetBindAccountListBean.BindListBean> data) {
        super(R.layout.item_list_yhk, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetBindAccountListBean.BindListBean item) {
        // Only the last four characters are shown, so an account ending in 5678 shows 5678. The
        // account must be non-null and at least four characters long, or substring throws.
        holder.setText(R.id.tv_back, String.valueOf(item.getAccount().substring(item.getAccount().length()-4)));
        Glide.with(mContext).load(item.getImg())
                .apply(OptionsUtils.transform(mContext,10))
                .into((ImageView) holder.getView(R.id.iv_yhk_img));


        holder.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
    }

    public int[] getClickXY() {
        return clickXY;
    }
}
