/*
 * Binds each goods item of a store settlement to the retail order row: the image, the name, and
 * the spec, quantity and unit price of its first SKU only. Further SKUs are not shown, and the
 * original-price view of the shared layout is always hidden here.
 */
package com.lt.wujishou.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.OrderDetailRetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

/**
 * 门店结算详情的商品列表：图片、名称，以及首个规格的规格名、数量和单价（与零售订单详情同一行布局）
 */
public class DetailRetailShopAdapter extends BaseQuickAdapter<OrderDetailRetailBean.DataBean.GoodsListBean, BaseViewHolder> {

    public DetailRetailShopAdapter(List<OrderDetailRetailBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_rv_order_goods_retail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailRetailBean.DataBean.GoodsListBean item) {
        Glide.with(mContext)
                .load(item.getGoodsimg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGoodsname());
        // With a null or empty SKU list, the three SKU views are not written on this bind.
        if (!ListUtil.isEmpty(item.getSkuList())) {
            OrderDetailRetailBean.DataBean.GoodsListBean.SkuListBean sku = item.getSkuList().get(0);
            helper.setText(R.id.tv_sku_value, sku.getSkudesc())
                    .setText(R.id.tv_sku_num, String.format("x%s", sku.getGoodsbuynum()))
                    .setText(R.id.tv_sku_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(sku.getGoodsPrice())));
        }
        // A settlement shows no struck-through price.
        helper.getView(R.id.tv_cur_price).setVisibility(View.GONE);
    }
}
