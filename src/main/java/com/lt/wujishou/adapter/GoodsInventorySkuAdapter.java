/*
 * Renders one SKU line of an inventory entry, showing its first spec value and its goods count, as
 * the nested adapter that GoodsInventoryAdapter creates for each row.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.SkuListBean;

import java.util.List;

public class GoodsInventorySkuAdapter extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {

    public GoodsInventorySkuAdapter(List<SkuListBean> data) {
        super(R.layout.item_goods_inventory_sku, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, SkuListBean item) {
        // String.valueOf turns the goods count into text before it is handed to setText.
        helper.setText(R.id.tv_sku_name, item.getGoodSkuvalue1())
                .setText(R.id.tv_sku_num, String.valueOf(item.getGoodsNum()));

    }
}
