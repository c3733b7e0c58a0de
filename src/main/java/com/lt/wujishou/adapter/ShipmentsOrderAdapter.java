/*
 * Binds one order row: the action button label, order number, an optional selection checkbox,
 * time, total, an activity description, a gift line and a nested goods list drawn by
 * ShipmentsGoodsAdapter. Taps on cardView, bt_right and fl_selected_iv go to BaseQuickAdapter's
 * child-click listener, which ShipmentsAdapter handles by switching on those ids. Goods-row and
 * SKU taps from the nested list are forwarded to mOnItemClickListener with this order's position.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.newOrderBean;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.view.RecycleViewDivider;

import java.util.List;

public class ShipmentsOrderAdapter extends BaseQuickAdapter<newOrderBean, BaseViewHolder> {
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 0 labels the button for shipping; any other value labels it for viewing logistics.
     */
    private int type;
    private List<newOrderBean> data;

    public ShipmentsOrderAdapter(List<newOrderBean> data, int type) {
        super(R.layout.item_rv_shipments_order, data);
        this.type = type;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, newOrderBean item) {
        TextView button = helper.getView(R.id.bt_right);
        if (type == 0) {
            button.setText(GlobalUtils.getString(R.string.button_shipmengts));
        } else {
            button.setText(GlobalUtils.getString(R.string.see_logistics));
        }

        if (!TextUtils.isEmpty(item.getOrderno())) {
            helper.setText(R.id.tv_orderNo, String.format("订单号:%s", item.getOrderno()));
        }

        FrameLayout fl_selected_iv = helper.getView(R.id.fl_selected_iv);
        // The checkbox stays hidden until selectedImageView is true. ShipmentsAdapter sets that
        // flag on the first toggle.
        if (item.isSelectedImageView()) {
            fl_selected_iv.setVisibility(View.VISIBLE);
            if (item.isGoodsSelect()) {
                Glide.with(mContext).load(R.drawable.ic_check_all_2).into((ImageView) helper.getView(R.id.iv_selected_goods));
            } else {
                Glide.with(mContext).load(R.drawable.ic_check_all_1).into((ImageView) helper.getView(R.id.iv_selected_goods));
            }
        } else {
            fl_selected_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getOrderAdtime())) {
            helper.setText(R.id.tv_time, item.getOrderAdtime());
        }
        if (!TextUtils.isEmpty(item.getAmount())) {
            // The amount goes through NumberUtils.stringToDoublePrice before being placed after
            // "合计：¥".
            helper.setText(R.id.tv_price, String.format("合计：¥%s", NumberUtils.stringToDoublePrice(item.getAmount())));
        }

        TextView tv_goods_desc = helper.getView(R.id.tv_goods_desc);
        LinearLayout ll_send_full = helper.getView(R.id.ll_send_full);
        TextView tv_skuValue = helper.getView(R.id.tv_skuValue);
        TextView tv_skuNum = helper.getView(R.id.tv_skuNum);

        // Order type 4 shows the activity description of the first goods, so such an order needs a
        // non-empty goods list.
        if (item.getOrderType() == 4) {
            tv_goods_desc.setVisibility(View.VISIBLE);
            tv_goods_desc.setText(item.getGoodsList().get(0).getActdesc());
        }else {
            tv_goods_desc.setVisibility(View.GONE);
        }

        // Hidden first so a recycled row does not keep an old gift line. The loop stops at the
        // first goods of type 5, and the line shows only when both zsskuname and zsskunum are
        // non-empty. For example, zsskunum "2" shows "x2".
        ll_send_full.setVisibility(View.GONE);
        for (int i = 0; i < item.getGoodsList().size(); i++) {
            if (item.getGoodsList().get(i).getGoodsType() == 5) {
                if (!TextUtils.isEmpty(item.getZsskuname()) && !TextUtils.isEmpty(item.getZsskunum())) {
                    ll_send_full.setVisibility(View.VISIBLE);
                    tv_skuValue.setText(item.getZsskuname());
                    tv_skuNum.setText(String.format("x%s", item.getZsskunum()));
                } else {
                    ll_send_full.setVisibility(View.GONE);
                }
                break;
            }
        }

        // These ids reach the OnItemChildClickListener set on this adapter, which is where
        // ShipmentsAdapter handles delivery, detail and selection.
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.bt_right);
        helper.addOnClickListener(R.id.fl_selected_iv);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(
                    mContext, LinearLayoutManager.VERTICAL,
                    DisplayUtil.dip2px(mContext, 10),
                    GlobalUtils.getColor(R.color.wall)));
        }
        // A new goods adapter is built on each bind over this order's goods list.
        ShipmentsGoodsAdapter adapter = new ShipmentsGoodsAdapter(item.getGoodsList());
        recyclerView.setAdapter(adapter);
        // Captured at bind time so that both forwarding listeners below report the order's
        // position. The goods or SKU position they receive is ignored.
        int mPosition = helper.getLayoutPosition();

            // Fires for ll_goods_info, which ShipmentsGoodsAdapter registers only for goods that
            // have SKUs.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, mPosition);
                    }
                }
            });

        // Fires when a SKU row inside any goods row is tapped.
        adapter.setOnMyItemClickListener(new com.lt.wujishou.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });

    }

}
