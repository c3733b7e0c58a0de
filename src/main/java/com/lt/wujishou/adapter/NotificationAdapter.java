/*
 * Renders notification messages with BaseQuickAdapter, filling in the title, time and content and
 * showing or hiding an unread marker.
 */
package com.lt.wujishou.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.MsgListBean;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<MsgListBean.DataBeanX.Message, BaseViewHolder> {


    public NotificationAdapter(List<MsgListBean.DataBeanX.Message> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBeanX.Message data) {
        // Each text field is set only when its value is non-empty; an empty value skips the call
        // and leaves the view's current text untouched.
        if (!TextUtils.isEmpty(data.getMessageTitle())) {
            helper.setText(R.id.tv_notification_type, data.getMessageTitle());
        }
        if (!TextUtils.isEmpty(data.getMessageTime())) {
            helper.setText(R.id.tv_notification_time, data.getMessageTime());
        }
        if (!TextUtils.isEmpty(data.getMessageContent())) {
            helper.setText(R.id.tv_notification_context, data.getMessageContent());
        }
        if (!TextUtils.isEmpty(data.getReadFlag())) {
            // A read flag of "0" shows the unread marker, any other non-empty value hides it, and
            // an empty flag leaves its visibility unchanged.
            helper.getView(R.id.iv_unread).setVisibility(data.getReadFlag().equals("0") ? View.VISIBLE : View.GONE);
        }

    }
}
