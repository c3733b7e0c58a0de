/*
 * Shows consignment orders as list rows. Each row shows the order number, turns the order's
 * numeric state into a status label plus an action button caption and visibility, and fills a
 * nested vertical list with the order's goods. A tap on the action button goes through
 * BaseQuickAdapter's child-click mechanism. A tap inside the nested goods list goes to the
 * listener passed to setOnMyItemClickListener, which receives the outer row position instead of
 * the goods position.
 */
package com.lt.wujishou.ui.order.consign;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderListBean;

import java.util.List;

public class ConsignAdapter extends BaseQuickAdapter<OrderListBean.DataBeanX.DataBean, BaseViewHolder> {
   /**
    * Receives taps from the nested goods lists. While it is null, those taps are ignored.
    */
   private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ConsignAdapter(List<OrderListBean.DataBeanX.DataBean> queryDataBeans) {
        super(R.layout.item_rv_order_consign,queryDataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_orderNo, String.format("订单号:%s", item.getOrderno()));
        // Registers the action button for child clicks, so the host sees its taps through an
        // OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.tv_toAudit);
        TextView tvStart = helper.getView(R.id.tv_orderStart);
        TextView tvToAudit = helper.getView(R.id.tv_toAudit);
        // Only states 2, 3, 4, 5, 6, 9, 11 and 12 have a case. States 5, 6 and 11 hide the button
        // without setting its caption, because the caption is not visible.
        switch (item.getState()) {
            case 2://已通过审核 待发货
                tvStart.setText("待发货");
                tvToAudit.setText("去发货");
                tvToAudit.setVisibility(View.VISIBLE);
                break;
            case 3: // 等待订单完成
                tvStart.setText("待收货");
                tvToAudit.setText("查看物流");
                tvToAudit.setVisibility(View.VISIBLE);
                break;
            case 4: //待评价
                tvStart.setText("待评价");
                tvToAudit.setText("去评价");
                tvToAudit.setVisibility(View.VISIBLE);
                break;
            case 5: //完成
                tvStart.setText("已完成");
                tvToAudit.setVisibility(View.GONE);
                break;
            case 6: //取消
                tvStart.setText("已取消");
                tvToAudit.setVisibility(View.GONE);
                break;
            case 9: //待审核
                tvStart.setText("待审核");
                tvToAudit.setText("去审核");
                tvToAudit.setVisibility(View.VISIBLE);
                break;
            case 11: //待结算
                tvStart.setText("待结算");
                tvToAudit.setVisibility(View.GONE);
                break;
            case 12: //待处理
                tvStart.setText("待处理");
                tvToAudit.setText("结束代销");
                tvToAudit.setVisibility(View.VISIBLE);
                break;
        }

        // A new layout manager and goods adapter are created on every bind. Disabling nested
        // scrolling lets the inner list grow with its content inside the outer list instead of
        // scrolling on its own.
        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        OrderConsignGoodsAdapter adapter=new OrderConsignGoodsAdapter(item.getGoodsList());
        recyclerView.setAdapter(adapter);
        // The holder's layout position is captured at bind time, so both forwarders below report
        // the outer row. For example, tapping any goods item in the third row reports that row's
        // position, whatever the item's index.
        final int mPosition = helper.getLayoutPosition();
        // This unqualified OnItemClickListener is BaseQuickAdapter's nested type, inherited by
        // this subclass. Its inner position is discarded.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mPosition);
                }
            }
        });

        // The goods adapter's own listener type is forwarded the same way, with the tapped view
        // and the outer row position.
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
