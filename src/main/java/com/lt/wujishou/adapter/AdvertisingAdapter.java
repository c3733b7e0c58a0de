/*
 * Binds each carousel entry of a shop's home page to one row: the image through Glide, the sort
 * order, and a type label whose link text is chosen by urltype. Activity links show a name from
 * getActName, goods links show the goods name, and every other type shows the raw urlvalue.
 */
package com.lt.wujishou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ShopImgBean;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

/**
 * 店铺主页轮播图列表：图片、链接类型与链接内容、排序
 */
public class AdvertisingAdapter extends BaseQuickAdapter<ShopImgBean.DataBeanX.DataBean, BaseViewHolder> {

    public AdvertisingAdapter(List<ShopImgBean.DataBeanX.DataBean> data) {
        super(R.layout.item_rv_advertising, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopImgBean.DataBeanX.DataBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_img));
        // A null seq shows only the label "排序: " rather than the text "null".
        helper.setText(R.id.tv_seq, String.format("排序: %s", item.getSeq() == null ? "" : item.getSeq()));
        // urltype 0 links a goods item, 1 an activity type ("1" to "4"), and anything else carries
        // the notice text itself, as AdvertisingAddActivity reads them.
        switch (item.getUrltype()) {
            case 0:
                helper.setText(R.id.tv_type, "商品")
                        .setText(R.id.tv_link, item.getGoodsName() == null ? "" : item.getGoodsName());
                break;
            case 1:
                helper.setText(R.id.tv_type, "活动")
                        .setText(R.id.tv_link, getActName(item.getUrlvalue()));
                break;
            // Every urltype other than 0 and 1 is shown as a notice, with urlvalue used as the
            // text.
            default:
                helper.setText(R.id.tv_type, "公告")
                        .setText(R.id.tv_link, item.getUrlvalue() == null ? "" : item.getUrlvalue());
                break;
        }
    }

    /**
     * 1=组团购,2=满就送,3满立减,4限时抢; any other value shows nothing.
     */
    private String getActName(String urlValue) {
        // Calling equals on the literal keeps a null urlValue from throwing, and null falls
        // through to the empty name. For example, "3" gives 满立减 and "5" gives "".
        if ("1".equals(urlValue)) {
            return "组团购";
        } else if ("2".equals(urlValue)) {
            return "满就送";
        } else if ("3".equals(urlValue)) {
            return "满立减";
        } else if ("4".equals(urlValue)) {
            return "限时抢";
        }
        return "";
    }
}
