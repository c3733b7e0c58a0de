/*
 * Binds each order in the order list: order number, formatted amount, a status label from the
 * state code, an activity description and a gift row taken from the goods list, and a nested goods
 * list shown through OrderTraditionGoodsAdapter. Taps on a goods row's ll_goods_cs area and on any
 * of its SKU rows both reach the listener given to setOnMyItemClickListener. They carry the
 * clicked view and this order row's position, so the receiver learns which order was tapped but
 * not which goods or SKU.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

/**
 * 订单列表 适配器
 *
 */

public class TraditionAdapter extends BaseQuickAdapter<OrderListBean.DataBeanX.DataBean, BaseViewHolder>  {

    //自定义回调接口
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    /**
     * 设置回调
     */
    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        // Null is allowed; taps forwarded from the nested goods list are then dropped.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TraditionAdapter(List<OrderListBean.DataBeanX.DataBean> data) {
        // Rows use item_rv_order_tradition, which must hold every view id that convert looks up.
        super(R.layout.item_rv_order_tradition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBeanX.DataBean item) {
        // The loops below call size() on this list, so an order must not carry a null goods list.
        List<GoodsListBean> goodsList = item.getGoodsList();
        helper.setText(R.id.tv_orderNo, String.format("订单号:%s", item.getOrderno()))
                .setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getAmount())));
        Log.e(TAG, "convert: " + item.getOrderno());
        TextView textView = helper.getView(R.id.tv_orderStart);
        // States 7 to 9, and any other code not listed, set no text, so a recycled row keeps its
        // previous label.
        switch (item.getState()){
            case 0:
                textView.setText("待付款");
                break;
            case 1:
                textView.setText("拼团中");
                break;
            case 2:
                textView.setText("待发货");
                break;
            case 3:
                textView.setText("待收货");
                break;
            case 4:
                textView.setText("待评价");
                break;
            case 5:
                textView.setText("已完成");
                break;
            case 6:
                textView.setText("已取消");
                break;
            // Example: state 10 with rfstate "1" shows 已退款.
            case 10:
                // For state 10 the label depends on rfstate. Values other than "0", "1" and "2",
                // null included, set no text.
                if ("0".equals(item.getRfstate())){
                    textView.setText("申请退款中");
                }else  if ("1".equals(item.getRfstate())){
                    textView.setText("已退款");
                }else if ("2".equals(item.getRfstate())){
                    textView.setText("拒绝退款");
                }
                break;
        }
        TextView tvDesc = helper.getView(R.id.tv_desc);
        FrameLayout fl_actDesc = helper.getView(R.id.fl_actDesc);

        // The first type-4 item shows its activity description and ends the loop; the items
        // before it hide the view. An empty list leaves the view unchanged.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsType() == 4) {
                fl_actDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(goodsList.get(i).getActdesc());
                break;
            }else {
                fl_actDesc.setVisibility(View.GONE);
            }
        }
        LinearLayout ll_send_full = helper.getView(R.id.ll_send_full);
        TextView tvSkuName = helper.getView(R.id.tv_skuValue);
        TextView tvSkuNum = helper.getView(R.id.tv_skuNum);
        // The gift row follows the same rule: the first type-5 item decides whether it is visible.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsType() == 5) {
                ll_send_full.setVisibility(View.VISIBLE);
                // A type-5 item whose gift SKU name or count is empty still hides the row; with a
                // name set and count "3", the count reads "x3".
                if (TextUtils.isEmpty(item.getZsskuname()) || TextUtils.isEmpty(item.getZsskunum())) {
                    ll_send_full.setVisibility(View.GONE);
                } else {
                    tvSkuName.setText(item.getZsskuname());
                    tvSkuNum.setText(String.format("x%s", item.getZsskunum()));
                }
                break;
            } else {
                ll_send_full.setVisibility(View.GONE);
            }
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh goods adapter on each bind keeps recycled rows from showing another order's
        // goods.
        OrderTraditionGoodsAdapter orderSkuAdapter = new OrderTraditionGoodsAdapter(goodsList);
        recyclerView.setAdapter(orderSkuAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Captured once per bind, so both listeners below report the order's position instead of
        // the goods index they receive.
        int mPosition = helper.getLayoutPosition();
        orderSkuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,mPosition);
                }
            }
        });
        // SKU taps arrive here after OrderTraditionGoodsAdapter has already replaced the SKU index
        // with the goods position; this forwards the order position instead.
        orderSkuAdapter.setOnMyItemClickListener(new com.lt.wujishou.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,mPosition);
                }
            }
        });
    }

}
