/*
 * Lists bound accounts with a round-cropped avatar and name. It also records the screen position
 * of the latest touch on any row, which the caller can read back through getClickXY after a click.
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

public class ListWXAdapter extends BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> {
    /**
     * One pair shared by all rows, holding x then y in raw screen pixels and overwritten by
     * whichever row was touched last.
     */
    private int[] clickXY = new int[2];

    public ListWXAdapter(List<GetBindAccountListBean.BindListBean> data) {
        super(R.layout.item_list_wx, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetBindAccountListBean.BindListBean item) {
        Glide.with(mContext).load(item.getImg())
                .apply(OptionsUtils.circleCrop())
                .into((ImageView) holder.getView(R.id.iv_wx_img));
        holder.setText(R.id.tv_wx_name, item.getBname());

        holder.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            // Returning false leaves the event unconsumed, so normal click handling still runs
            // after the position is stored.
            return false;
        });
    }

    public int[] getClickXY() {
        return clickXY;
    }
}
