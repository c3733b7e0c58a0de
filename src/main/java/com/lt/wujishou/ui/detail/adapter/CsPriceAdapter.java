/*
 * Binds each price tier to a row showing its minimum quantity, unit price and freight.
 */
package com.lt.wujishou.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.WsMBean;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

public class CsPriceAdapter extends BaseQuickAdapter<WsMBean, BaseViewHolder> {
    public CsPriceAdapter(List<WsMBean> data) {
        super(R.layout.item_rv_detail_cs_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WsMBean item) {
        // The quantity fills the min_buy_num string resource's pattern, while both prices get a
        // literal ¥ prefix on the parsed value instead of getPrice formatting.
        helper.setText(R.id.tv_num, String.format(GlobalUtils.getString(R.string.min_buy_num), item.getNum()))
                .setText(R.id.tv_price, String.format("¥%s",  NumberUtils.stringToDoublePrice(item.getPrice())))
                .setText(R.id.tv_freight, String.format("¥%s",  NumberUtils.stringToDoublePrice(item.getFreight())));
    }
}
