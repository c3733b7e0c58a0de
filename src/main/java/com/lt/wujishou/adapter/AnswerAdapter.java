/*
 * Binds each common question to a one-line row that shows its title; taps are left to the
 * adapter's item click listener.
 */
package com.lt.wujishou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.AnswerBean;

import java.util.List;

/**
 * 常见问题列表：每行显示问题标题，点击后由 AnswerActivity 打开解答
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerBean.Answer, BaseViewHolder> {

    public AnswerAdapter(List<AnswerBean.Answer> data) {
        super(R.layout.item_rv_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean.Answer item) {
        // A null title shows an empty row.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
