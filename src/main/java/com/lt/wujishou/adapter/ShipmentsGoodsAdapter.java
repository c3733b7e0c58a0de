/*
 * Binds one goods row: the image with a rounded transform of 5, the name, a tag icon chosen by
 * goods type, and a nested SKU list drawn by ShipmentsSkuAdapter. A tap on any SKU row is
 * forwarded to the external listener with this goods row's position, not the SKU's. ll_goods_info
 * is registered as a child click only for goods that have SKUs. ShipmentsOrderAdapter subscribes
 * to both routes.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class ShipmentsGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Receives the goods row's layout position as it was when the row was last bound.
     */
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;
    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener listener) {
        mOnItemClickListener=listener;
    }
    public ShipmentsGoodsAdapter(List<GoodsListBean> data) {
        super(R.layout.item_rv_shipments_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView goodsImage = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext,5)).into(goodsImage);

        // An empty name skips the write, so a recycled row keeps its previous text.
        if (!TextUtils.isEmpty(item.getGoodsname())){
            helper.setText(R.id.tv_goods_name,item.getGoodsname());
        }
        ImageView iv_goods_type = helper.getView(R.id.iv_goods_type);
        // Type 0 hides the tag and types 4 to 8 show it, each with its own tag drawable. Any other
        // type leaves the view as it was.
        if (item.getGoodsType() >= 4 && item.getGoodsType() <= 8) iv_goods_type.setVisibility(View.VISIBLE);
        switch (item.getGoodsType()){
            case 0:
                iv_goods_type.setVisibility(View.GONE);
                break;
            case 4:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_full_redu))
                        .into(iv_goods_type);
                break;
            case 5:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_send_full))
                        .into(iv_goods_type);
                break;
            case 6:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_limit))
                        .into(iv_goods_type);
                break;
            case 7:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_order_group))
                        .into(iv_goods_type);
                break;
            case 8:
                Glide.with(mContext)
                        .load(GlobalUtils.getDrawable(R.drawable.ic_pur_goods_2g_tag))
                        .into(iv_goods_type);
                break;
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (!ListUtil.isEmpty(item.getSkuBeans())){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);

            ShipmentsSkuAdapter adapter = new ShipmentsSkuAdapter(item.getSkuBeans());
            recyclerView.setAdapter(adapter);

            // Captured when the row is bound. Every SKU tap in this row reports this same goods
            // position, whichever SKU was tapped.
            int mPosition =helper.getLayoutPosition();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,mPosition);
                    }

                }
            });
            // Because this is registered only here, the child-click route fires only for goods
            // that have at least one SKU.
            helper.addOnClickListener(R.id.ll_goods_info);

        } else {
            // Clears the SKU list so a recycled row does not keep the previous goods' SKUs.
            recyclerView.setAdapter(null);
        }


    }
}
