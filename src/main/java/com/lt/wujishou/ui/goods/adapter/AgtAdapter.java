/*
 * Binds each consignment goods entry to a row of item_rv_goods_agt: the image via Glide, name,
 * retail share ratio, floor price, total sold and settled counts, and a status badge. The
 * constructor passes the layout and list to BaseQuickAdapter, which inflates rows and calls
 * convert once per bound position. convert only writes into the recycled holder's views and keeps
 * no state of its own.
 */
package com.lt.wujishou.ui.goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class AgtAdapter extends BaseQuickAdapter<GoodsListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    public AgtAdapter(List<GoodsListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_goods_agt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_agtratio, String.format("线上零售分成比例%s", NumberUtils.stringToDoublePrice(item.getAgtratio())));
        // An empty or null min price shows a bare 0 with no currency sign, and is not handed to
        // the price formatter.
        if(!TextUtils.isEmpty(item.getMinprice())){
            helper.setText(R.id.tv_agtSkuNum, String.format("底价:%s", "¥" + NumberUtils.stringToDoublePrice(item.getMinprice())));
        }else {
            helper.setText(R.id.tv_agtSkuNum, String.format("底价:%s", "0"));
        }
        if(item.getAgtnum() != 0){
            helper.setText(R.id.tv_agtNum, String.format("总代销量:%s", item.getAgtnum()));
        }else {
            helper.setText(R.id.tv_agtNum, String.format("总代销量:%s", "0"));
        }
        if(item.getAgtsales() != 0){
            helper.setText(R.id.tv_agtSales, String.format("总代销结算量:%s", item.getAgtsales()));
        }else {
            helper.setText(R.id.tv_agtSales, String.format("总代销结算量:%s", "0"));
        }
        // The badge is shown only when state is 0 and hidden otherwise; rows are recycled, so both
        // branches must set visibility.
        TextView tv_start = (TextView) helper.getView(R.id.tv_start);
        if (item.getState() == 0) {
            tv_start.setVisibility(View.VISIBLE);
            // Switching on a String throws NullPointerException when csgstate is null. Any value
            // other than 0, 1 or 2 leaves whatever text the recycled view already holds.
            switch (item.getCsgstate()){
                case "0":
                    tv_start.setText("零售中");
                    break;
                case "1":
                    tv_start.setText("结算中");
                    break;
                case "2":
                    tv_start.setText("待处理");
                    break;
                default:
                    break;
            }
        } else
            tv_start.setVisibility(View.GONE);
    }
}
