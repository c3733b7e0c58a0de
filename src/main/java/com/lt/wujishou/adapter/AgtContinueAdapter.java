/*
 * Binds each SKU of a goods item to a read-only row that shows its spec text (value1) and its
 * consignment count. The row has no click targets and no input fields, and the column titles come
 * from a separate header layout.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;

import java.util.List;

/**
 * 继续代销页的规格列表（只读）：规格和代销数量，列名在表头 item_rv_agt_continue_hand
 */
public class AgtContinueAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {

    public AgtContinueAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_rv_agt_continue, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        // The count is wrapped in String.valueOf, since an int passed to setText would be taken as
        // a string resource id.
        helper.setText(R.id.tv_value, item.getValue1())
                .setText(R.id.tv_SkuNum, String.valueOf(item.getNum()));
    }
}
