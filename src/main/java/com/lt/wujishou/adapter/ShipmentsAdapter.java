/*
 * Shows shipment groups, one row per town, each with a nested list of orders drawn by
 * ShipmentsOrderAdapter in type 0, its shipping-button mode. Taps inside the nested list open the
 * order detail or delivery screen. Those screens get a Bundle holding orderNo, orderId and
 * townCode taken from the tapped order bean. Toggling an order's checkbox writes the selection
 * into the beans and recomputes the group's check-all icon. setView switches every row bound
 * afterwards into one-key delivery mode. Row buttons tv_statistics, tv_cancel and tv_check_all are
 * only registered as child clicks, so the host handles them.
 */
package com.lt.wujishou.adapter;

import android.os.Bundle;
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
import com.lt.wujishou.bean.bean.NewShipmentsBean;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.RecycleViewDivider;

import java.util.List;

public class ShipmentsAdapter extends BaseQuickAdapter<NewShipmentsBean.BeansBean, BaseViewHolder> {

    /**
     * When true, each convert call resets the bean's showAddress to false and type to 0 and hides
     * cancel and check-all. It only affects rows bound after setView.
     */
    private boolean changeView;

    public ShipmentsAdapter(List<NewShipmentsBean.BeansBean> data) {
        super(R.layout.item_rv_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShipmentsBean.BeansBean item) {
        // An empty town name skips the write, so a recycled row keeps whatever text it had.
        if (!TextUtils.isEmpty(item.getTownName())) {
            helper.setText(R.id.tv_address, item.getTownName());
        }
        LinearLayout ll_address = helper.getView(R.id.ll_address);
        FrameLayout fl_checkAll = helper.getView(R.id.fl_check_all);
        TextView tv_checkAll = helper.getView(R.id.tv_check_all);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_statistics = helper.getView(R.id.tv_statistics);
        TextView tv_number = helper.getView(R.id.tv_number);

        if (!TextUtils.isEmpty(item.getNum())) {
            // Wraps the count in the format, e.g. num "3" gives "(共3单)".
            tv_number.setText(String.format("(共%s单)", item.getNum()));
        }
        // The false branch only reveals the address bar and leaves check-all, cancel and the
        // statistics text as they were. The true branch hides all three and relabels the
        // statistics button as one-key delivery.
        if (!item.isShowAddress()) {
            ll_address.setVisibility(View.VISIBLE);
        } else {
            ll_address.setVisibility(View.GONE);
            fl_checkAll.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_statistics.setText(GlobalUtils.getString(R.string.one_key_delivery));
        }
        helper.addOnClickListener(R.id.tv_statistics)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_check_all);

        // Runs after the showAddress branch, so it overrides that branch. It also writes into the
        // bean, so later binds read showAddress as false even after setView(false).
        if (changeView) {
            item.setShowAddress(false);
            item.setType(0);
            tv_cancel.setVisibility(View.GONE);
            fl_checkAll.setVisibility(View.GONE);
            tv_statistics.setText(GlobalUtils.getString(R.string.one_key_delivery));
            tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_1), null, null, null);
        }

        RecyclerView rv_list = helper.getView(R.id.recyclerView);
        if (!ListUtil.isEmpty(item.getOrderBeans())) {
            rv_list.setLayoutManager(new LinearLayoutManager(mContext));
            rv_list.setNestedScrollingEnabled(false);
            // The nested RecyclerView is reused across binds. Adding a decoration every time would
            // stack another 10dp divider, so one is added only when none exists.
            if (rv_list.getItemDecorationCount()==0){
                rv_list.addItemDecoration(new RecycleViewDivider(
                        mContext, LinearLayoutManager.VERTICAL,
                        DisplayUtil.dip2px(mContext, 10),
                        GlobalUtils.getColor(R.color.wall)));
            }
            // A fresh child adapter is built on each bind over the bean's own order list.
            // Selection changes made below therefore land on the same objects this group reads.
            ShipmentsOrderAdapter adapter = new ShipmentsOrderAdapter(item.getOrderBeans(),0);
            rv_list.setAdapter(adapter);

            // ShipmentsOrderAdapter calls this listener with the order's position when its goods
            // or SKU rows are tapped, so the tap opens that order's detail.
            adapter.setOnMyItemClickListener(new com.lt.wujishou.listener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                    bundle.putString("orderId", item.getOrderBeans().get(position).getId());
                    bundle.putString("townCode", item.getOrderBeans().get(position).getTowncode());
                    ActivityUtils.startActivity(DetailTraditionActivity.class, bundle);
                }
            });

                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageView goods = (ImageView) adapter.getViewByPosition(rv_list, position, R.id.iv_selected_goods);
                        switch (view.getId()) {
                            //发货
                            case R.id.bt_right:
                                // The delivery screen gets the same three keys plus actType 3.
                                Bundle bun = new Bundle();
                                bun.putString("orderId", item.getOrderBeans().get(position).getId());
                                bun.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                                bun.putString("townCode", item.getOrderBeans().get(position).getTowncode());
                                bun.putInt("actType", 3);
                                ActivityUtils.startActivity(DeliverGoodsActivity.class, bun);
                                break;
                            case R.id.ll_goods_info:
                            case R.id.cardView:
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                                bundle.putString("orderId", item.getOrderBeans().get(position).getId());
                                bundle.putString("townCode", item.getOrderBeans().get(position).getTowncode());
                                ActivityUtils.startActivity(DetailTraditionActivity.class, bundle);
                                break;
                            case R.id.fl_selected_iv:
                                // Flips goodsSelect and swaps the icon at once. selectedImageView
                                // is set true in both branches so the checkbox stays visible when
                                // the order row is rebound.
                                if (item.getOrderBeans().get(position).isGoodsSelect()) {
                                    item.getOrderBeans().get(position).setGoodsSelect(false);
                                    item.getOrderBeans().get(position).setSelectedImageView(true);
                                    Glide.with(mContext).load(R.drawable.ic_check_all_1).into(goods);
                                } else {
                                    item.getOrderBeans().get(position).setGoodsSelect(true);
                                    item.getOrderBeans().get(position).setSelectedImageView(true);
                                    Glide.with(mContext).load(R.drawable.ic_check_all_2).into(goods);
                                }

                                // Leaves select true if any order is unselected, and false only
                                // when every order is selected.
                                for (int a = 0; a < item.getOrderBeans().size(); a++) {
                                    if (!item.getOrderBeans().get(a).isGoodsSelect()) {
                                        item.setSelect(true);
                                        break;
                                    } else {
                                        item.setSelect(false);
                                    }
                                }

                                // Inverts the loop's result, so select ends true exactly when all
                                // orders are selected. Example: with two orders and one selected,
                                // the loop yields true, which becomes false and shows
                                // ic_check_all_1. With both selected, false becomes true and shows
                                // ic_check_all_2.
                                if (item.isSelect()) {
                                    item.setSelect(false);
                                    tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_1), null, null, null);
                                } else {
                                    item.setSelect(true);
                                    tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_2), null, null, null);
                                }
                                // Rebinds every group on the outer adapter, which rebuilds each
                                // child adapter from the updated beans.
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
        } else {
            // Clears the child adapter so a recycled row does not show the previous group's
            // orders.
            rv_list.setAdapter(null);
        }
    }

    /**
     * Only stores the flag; the caller must notify the adapter for visible rows to change.
     */
    public void setView(boolean changeView) {
        this.changeView = changeView;
    }
}
