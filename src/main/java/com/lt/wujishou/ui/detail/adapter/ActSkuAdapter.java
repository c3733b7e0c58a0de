/*
 * Binds each goods SKU to a row of the activity SKU layout, showing its value, original and
 * current price, order count and quantity.
 */
package com.lt.wujishou.ui.detail.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class ActSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {
    public ActSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        // TwoGroupSkuAdapter uses the same row layout, so an id renamed here must also be renamed
        // there.
        super(R.layout.item_rv_detail_act_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // Logs each SKU's value at error level every time a row is bound, including when a row is
        // recycled.
        Log.e(TAG, "convert: "+item.getValue1() );
        // Origprice is parsed straight from the bean, while curprice is first turned into a string
        // with String.valueOf, and both prices are then formatted with getPrice.
        helper
                .setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_orig_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getOrigprice())))
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(String.valueOf(item.getCurprice()))))
                .setText(R.id.tv_orderNum, String.valueOf(item.getOrderNum()))
                .setText(R.id.tv_SkuNum, String.valueOf(item.getNum()));
    }
}
