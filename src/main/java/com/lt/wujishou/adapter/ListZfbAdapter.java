/*
 * Lists bound accounts with a round-cropped image and name, and stores the raw screen coordinates
 * of the latest touch on any row for callers to read through getClickXY.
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

public class ListZfbAdapter extends BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> {
    /**
     * The same array is shared by all rows and is what getClickXY returns, so a reader sees later
     * touches overwrite it.
     */
    private int[] clickXY = new int[2];

    public ListZfbAdapter(List<GetBindAccountListBean.BindListBean> data) {
        super(R.layout.item_list_zfb, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetBindAccountListBean.BindListBean item) {
        Glide.with(mContext).load(item.getImg())
                .apply(OptionsUtils.circleCrop())
                .into((ImageView) holder.getView(R.id.iv_zfb_img));
        holder.setText(R.id.tv_zfb_name, item.getBname());

        holder.itemView.setOnTouchListener((v, event) -> {
            // The listener runs before the row's own touch handling and returns false, so for a
            // tap the release position is stored before the click callback fires.
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
    }

    public int[] getClickXY() {
        return clickXY;
    }
}
