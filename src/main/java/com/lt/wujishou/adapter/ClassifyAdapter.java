/*
 * Binds each goods attribute to a row with its name and sort order. It registers the delete and
 * edit views as child-click targets, so a single listener on the adapter can tell the two actions
 * apart by view id.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ClassifyBean;

import java.util.List;

/**
 * 商品属性列表：名称、排序，以及删除（iv_delete）和编辑（tv_compile）按钮
 */
public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.DataBean, BaseViewHolder> {

    public ClassifyAdapter(List<ClassifyBean.DataBean> data) {
        super(R.layout.item_rv_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_seq, String.format("排序: %s", item.getSeq()));
        // Both buttons are handled by ClassifyActivity's OnItemChildClickListener, by view id.
        helper.addOnClickListener(R.id.iv_delete, R.id.tv_compile);
    }
}
