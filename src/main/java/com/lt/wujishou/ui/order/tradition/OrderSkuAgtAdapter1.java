/*
 * Renders order SKU rows like OrderSkuAdapter1, but labels the price as a retail price (零售价) with
 * a ¥ sign and chooses which price field to show from a tag fixed at construction.
 */
package com.lt.wujishou.ui.order.tradition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SkuListBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class OrderSkuAgtAdapter1 extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {

    /**
     * Chooses the price source for every row: 0 selects getCurprice, and any other value selects
     * getGoodsPrice.
     */
    int tag;

    public OrderSkuAgtAdapter1(List<SkuListBean> data,int tag) {
        super(R.layout.item_rv_order_sku, data);
        this.tag=tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean item) {
        helper.setText(R.id.tv_SkuValue, item.getGoodSkuvalue1())
                .setText(R.id.tv_goodsNum, String.format("x%s", item.getGoodsNum()));
        // With tag 0 the row shows the current price, and with any other tag (1, -1 and so on) it
        // shows goodsPrice. Unlike OrderSkuAdapter1, the value is inserted directly after the ¥
        // sign without passing through GlobalUtils.getPrice.
        if(tag==0){
            helper.setText(R.id.tv_goodsPrice, String.format("零售价\u00a5%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
        }else{
            helper.setText(R.id.tv_goodsPrice, String.format("零售价\u00a5%s", NumberUtils.stringToDoublePrice(item.getGoodsPrice())));
        }
    }
}
