/*
 * Lists the SKUs of a goods item, each with its image, spec, stock and price labels and a delete
 * button. Two values fixed in the constructor steer every row: type picks which prices are shown
 * and under which labels, and editState decides whether the delete button appears. Taps on delete
 * go to the adapter's child-click listener with the row position.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

/**
 * 商品sku生成adapter
 */
public class GoodsSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {

    /**
     * Price mode chosen by the caller. Modes 0, 1, 2, 3, 4, 5 and 10 each have a branch in
     * convert, and any other value sets only the image and the delete button.
     */
    private int type = 0;
    /**
     * A value of 1 hides the delete button on every row, and any other value shows it.
     */
    private int editState;

    public GoodsSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data, int type, int editState) {
        super(R.layout.item_add_sku, data);
        this.type = type;
        this.editState = editState;
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // An empty or null image path falls back to the ic_default drawable, so a recycled holder
        // never keeps the previous SKU's picture.
        if (!TextUtils.isEmpty(item.getGoodSkuimgFile())) {
            Glide.with(mContext).load(item.getGoodSkuimgFile()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(mContext).load(GlobalUtils.getDrawable(R.drawable.ic_default)).into((ImageView) helper.getView(R.id.iv_img));
        }

        TextView tv_delete = helper.getView(R.id.tv_delete);
        if (editState == 1) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        // The listener is registered even while the button is GONE, but a gone view receives no
        // taps, so deletion works only when editState is not 1.
        helper.addOnClickListener(R.id.tv_delete);
        TextView tv_sku = helper.getView(R.id.tv_sku);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        TextView tv_cur_price = helper.getView(R.id.tv_cur_price);
        TextView tv_orig_price = helper.getView(R.id.tv_orig_price);
        // No branch sets either price view to VISIBLE, so a price view shows only if the layout
        // leaves it visible. Since type never changes, every holder takes the same branch on every
        // bind.
        switch (type) {
            case 0:
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                tv_cur_price.setVisibility(View.GONE);
                tv_orig_price.setVisibility(View.GONE);
                break;
            case 1:
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));

                Log.e(TAG, "convert: " + item.getOrigprice() + "..." + item.getCurprice());
                // The unit price prefers curprice and falls back to origprice. If both are empty,
                // the price text is left as it was.
                if (!TextUtils.isEmpty(item.getCurprice())) {
                    tv_cur_price.setText(String.format("单价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                } else {
                    if (!TextUtils.isEmpty(item.getOrigprice())) {
                        tv_cur_price.setText(String.format("单价:%s", NumberUtils.stringToDoublePrice(item.getOrigprice())));
                    }
                }
                tv_orig_price.setVisibility(View.GONE);
                break;
            case 2:
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                tv_orig_price.setVisibility(View.GONE);
                tv_cur_price.setText(String.format("单价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                break;
            case 3:
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                tv_cur_price.setText(String.format("活动价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                tv_orig_price.setText(String.format("原价:%s", NumberUtils.stringToDoublePrice(item.getOrigprice())));
                break;
            case 4:
                tv_cur_price.setText(String.format("活动价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                tv_orig_price.setText(String.format("原价:%s", NumberUtils.stringToDoublePrice(item.getOrigprice())));
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                break;
            case 5:
                // In this mode the first price view shows costprice as the group price and the
                // second shows curprice as the unit price.
                tv_cur_price.setText(String.format("拼团价:%s", NumberUtils.stringToDoublePrice(item.getCostprice())));
                tv_orig_price.setText(String.format("单价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                break;
            case 10:
                tv_sku.setText(String.format("规格:%s", item.getValue1()));
                tv_goods_num.setText(String.format("库存:%s", item.getNum()));
                // Mode 10 shows curprice as the retail price and costprice as the base price.
                tv_cur_price.setText(String.format("零售价:%s", NumberUtils.stringToDoublePrice(item.getCurprice())));
                tv_orig_price.setText(String.format("底价:%s", NumberUtils.stringToDoublePrice(item.getCostprice())));
                break;
        }
    }
}
