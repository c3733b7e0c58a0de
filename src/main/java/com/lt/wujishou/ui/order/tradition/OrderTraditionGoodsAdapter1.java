/*
 * Fills one goods row of an order: image, name, a tag chosen by goods type, and a nested list of
 * OrderSkuListBean entries shown through OrderSkuAdapter. Taps on ll_goods_cs are reported as
 * child clicks of this adapter. Taps on any SKU entry go to the callback from
 * setOnMyItemClickListener with the layout position of the enclosing goods row, so callers learn
 * which goods was touched but not which SKU.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.bean.OrderSkuListBean;
import com.lt.wujishou.ui.order.OrderSkuAdapter;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

/**
 * 订单商品 适配器
 *
 */

public class OrderTraditionGoodsAdapter1 extends BaseQuickAdapter<GoodsListBean, BaseViewHolder>  {
    //自定义回调接口
    private com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener;

    /**
     * 设置回调
     */
    public void setOnMyItemClickListener(com.lt.wujishou.listener.OnItemClickListener mOnItemClickListener) {
        // The callback may stay null, in which case SKU taps are ignored; because it is looked up
        // when a tap happens, rows bound earlier pick up a later assignment.
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public OrderTraditionGoodsAdapter1(List<GoodsListBean> data) {
        // All rows share item_rv_order_goods_tradition, so the layout must supply every id used
        // below.
        super(R.layout.item_rv_order_goods_tradition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        List<OrderSkuListBean> skuBeans = item.getSkuBeans();
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name,item.getGoodsname());
        // Taps on this area bypass the SKU path and surface through the child-click listener the
        // owner registers.
        helper.addOnClickListener(R.id.ll_goods_cs);

        //商品类型icon
        ImageView ivGoodsType = helper.getView(R.id.iv_goods_type);
        // Type 0 hides the tag and types 4 to 8 show it and load a drawable. Other values do not
        // change the view.
        if (item.getGoodsType() >= 4 && item.getGoodsType() <= 8) ivGoodsType.setVisibility(View.VISIBLE);
        switch (item.getGoodsType()) {
            case 0:
                ivGoodsType.setVisibility(View.GONE);
                break;
            case 4:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_full_redu)).into(ivGoodsType);
                break;
            case 5:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_send_full)).into(ivGoodsType);
                break;
            case 6:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_limit)).into(ivGoodsType);
                break;
            case 7:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_order_group)).into(ivGoodsType);
                break;
            case 8:
                Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_pur_goods_2g_tag)).into(ivGoodsType);
                break;
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Building the layout manager and adapter anew on every bind ties the nested list to the
        // current item, even when the row view is recycled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        OrderSkuAdapter orderSkuAdapter = new OrderSkuAdapter(skuBeans);
        recyclerView.setAdapter(orderSkuAdapter);
        // The inner list does not scroll by itself; the outer list handles all scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // Captured at bind time, so for goods row 3 every SKU tap reports 3 whatever SKU index the
        // inner adapter passes.
        int mPosition = helper.getLayoutPosition();
        orderSkuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,mPosition);
                }
            }
        });
    }
}
