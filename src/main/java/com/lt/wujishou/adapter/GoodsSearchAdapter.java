/*
 * Fills a goods search result list. Each row loads the goods image, shows the name and offers a
 * choose button whose taps reach the adapter's child-click listener. A small tag image beside the
 * goods reflects its wssubtype code, and Glide loads both the main image and the tag drawable into
 * the views of recycled holders.
 */
package com.lt.wujishou.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.utils.GlobalUtils;

import java.util.List;

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public GoodsSearchAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_search_goods, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Registering tv_choose with addOnClickListener sends its taps, with the row position, to
        // the OnItemChildClickListener set on this adapter rather than to the whole-row click.
        helper.setText(R.id.tv_goods_name, item.getName())
                .addOnClickListener(R.id.tv_choose);
        ImageView ic_goods_type = helper.getView(R.id.ic_goods_type);
        Log.e(TAG, "convert: "+item.getWssubtype() );
        // 0 to 3 hide the tag, and 4 to 8 show it with a type-specific image. Any other
        // value changes nothing, so the tag keeps the visibility and image the view already had.
        switch (item.getWssubtype()) {
            // Because codes 0 to 3 set GONE on every bind, a tag made visible for an earlier item
            // in the same holder is hidden again.
            case 0:
                ic_goods_type.setVisibility(View.GONE);
                break;
            case 1:
                ic_goods_type.setVisibility(View.GONE);
                break;
            case 2:
                ic_goods_type.setVisibility(View.GONE);
                break;
            case 3:
                ic_goods_type.setVisibility(View.GONE);
                break;
            // The tag drawable comes from GlobalUtils.getDrawable and is handed to Glide, which
            // replaces any earlier request on the same view, so a recycled tag shows only the
            // latest image.
            case 4:
                ic_goods_type.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_full_redu)).into(ic_goods_type);
                break;
            case 5:
                ic_goods_type.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_send_full)).into(ic_goods_type);
                break;
            case 6:
                ic_goods_type.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_limit)).into(ic_goods_type);
                break;
            case 7:
                ic_goods_type.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_group)).into(ic_goods_type);

                break;
            case 8:
                ic_goods_type.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_pur_goods_2g_tag)).into(ic_goods_type);
                break;
        }
    }

}
