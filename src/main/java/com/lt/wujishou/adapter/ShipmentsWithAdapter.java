/*
 * Shows shipments grouped by town: each row gives a town name, an order count and a nested list of
 * that town's orders built with ShipmentsOrderAdapter. Taps inside the nested list open either the
 * order detail screen or the tracking screen, passing the order number and id in a Bundle. The
 * changeView flag, set through setView, makes each bound row clear its item's showAddress flag,
 * which shapes how the address block appears the next time that item is bound.
 */
package com.lt.wujishou.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.NewShipmentsBean;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.RecycleViewDivider;

import java.util.List;

public class ShipmentsWithAdapter extends BaseQuickAdapter<NewShipmentsBean.BeansBean, BaseViewHolder> {

    /**
     * Set only by setView and read on every bind.
     */
    private boolean changeView;

    public ShipmentsWithAdapter(List<NewShipmentsBean.BeansBean> data) {
        super(R.layout.item_rv_shipments_with, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewShipmentsBean.BeansBean item) {

        if (!TextUtils.isEmpty(item.getTownName())) {
            helper.setText(R.id.tv_address, item.getTownName());
        }

        LinearLayout llAddress = helper.getView(R.id.ll_address);
        TextView tvNumber = helper.getView(R.id.tv_number);


        if (!TextUtils.isEmpty(item.getNum())) {
            // A count of "5" reads "(共5单)".
            tvNumber.setText(String.format("(共%s单)", item.getNum()));
        }

        // Visibility is set on both branches, since a recycled row may still carry the state of a
        // different item.
        if (item.isShowAddress()) {
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
        }


        // Taps on the statistics view reach the outer adapter's child-click listener, not the
        // nested one.
        helper.addOnClickListener(R.id.tv_statistics);

        // The flag is cleared after the visibility above has already been applied, so it takes
        // effect on the item's next bind.
        if (changeView) {
            item.setShowAddress(false);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        if (!ListUtil.isEmpty(item.getOrderBeans())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            // The nested RecyclerView is reused along with its holder, so the divider is added
            // only on the first bind; adding it every time would stack dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(mContext, 10),
                        GlobalUtils.getColor(R.color.wall)));
            }

            // A new nested adapter is made on every bind; its click handlers capture this row's
            // item, and the position they receive is an index into item.getOrderBeans().
            ShipmentsOrderAdapter adapter = new ShipmentsOrderAdapter(item.getOrderBeans(), 1);
            recyclerView.setAdapter(adapter);

            adapter.setOnMyItemClickListener(new com.lt.wujishou.listener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //进入订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                    bundle.putString("orderId", item.getOrderBeans().get(position).getId());
                    ActivityUtils.startActivity(DetailTraditionOtherActivity.class, bundle);
                }
            });

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // Both branches send the same orderNo and orderId; only the target screen
                    // differs.
                    switch (view.getId()) {
                        case R.id.bt_right:
                            //快递跟踪
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                            bundle.putString("orderId", item.getOrderBeans().get(position).getId());
                            ActivityUtils.startActivity(OrderTrackingActivity.class, bundle);
                            break;
                        case R.id.cardView:
                            //进入订单详情
                            bundle = new Bundle();
                            bundle.putString("orderNo", item.getOrderBeans().get(position).getOrderno());
                            bundle.putString("orderId", item.getOrderBeans().get(position).getId());
                            ActivityUtils.startActivity(DetailTraditionOtherActivity.class, bundle);
                            break;
                    }
                }
            });
        } else {
            // Clearing the adapter keeps a recycled row from showing the orders of the item it
            // held before.
            recyclerView.setAdapter(null);
        }
    }

    public void setView(boolean change) {
        this.changeView = change;
    }
}
