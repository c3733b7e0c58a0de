/*
 * Binds each goods entry of a sell-off order into item_rv_order_goods_retail. It loads the image
 * with Glide, then fills in the first SKU's value, the goods name, the quantity as "x" plus the
 * count, and the price. When that SKU has a current price, it is shown with a strikethrough.
 */
package com.lt.wujishou.ui.order.retail;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.GoodsListBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class OrderRetailGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    private int limitState;

    public OrderRetailGoodsAdapter(List<GoodsListBean> data, int limitState) {
        super(R.layout.item_rv_order_goods_retail, data);
        this.limitState = limitState;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        // OptionsUtils.transform with 5 is applied to every image before it goes into
        // iv_goods_img.
        Glide.with(mContext).load(item.getGoodsimg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Only the first SKU is shown; any further SKUs in the list are ignored.
        if (!ListUtil.isEmpty(item.getSkuBeans())) {
            helper.setText(R.id.tv_sku_value, item.getSkuBeans().get(0).getGoodSkuvalue1())
                    .setText(R.id.tv_goods_name, item.getGoodsname())
                    .setText(R.id.tv_sku_num, String.format("x%s", item.getSkuBeans().get(0).getGoodsNum()))
                    .setText(R.id.tv_sku_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getSkuBeans().get(0).getGoodsPrice())));
        }
        // The struck-through price needs both a first SKU and a non-empty curprice; otherwise
        // tv_cur_price is not touched.
        if (!ListUtil.isEmpty(item.getSkuBeans()) && !TextUtils.isEmpty(item.getSkuBeans().get(0).getCurprice())) {
            TextView tv = helper.getView(R.id.tv_cur_price);
            String s = GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getSkuBeans().get(0).getCurprice()));
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
            // The span runs from index 0 to length − 1, exclusive, so it covers every character
            // except the last. For a 5-character price string, indexes 0 to 3 are struck.
            ssb.setSpan(new StrikethroughSpan(), 0, s.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
        }
    }
}
