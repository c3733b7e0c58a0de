/*
 * Draws a shipment tracking timeline in which each row shows a trace's description and time, a
 * state label, a state icon, and connector lines above and below the icon. The icon variant
 * depends on whether the row is first in the list. The connectors are hidden at the ends, so the
 * line starts at the first entry and stops at the last.
 */
package com.lt.wujishou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.ExpressInfoBean;

import java.util.List;

public class OrderTrackingAdapter extends BaseQuickAdapter<ExpressInfoBean.DataBean.TracesBean, BaseViewHolder> {


    public OrderTrackingAdapter(List<ExpressInfoBean.DataBean.TracesBean> data) {
        super(R.layout.item_order_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBean.DataBean.TracesBean bean) {
        helper.setText(R.id.tv_content, bean.getAcceptStation()).setText(R.id.tv_time, bean.getAcceptTime());
        View top = helper.getView(R.id.vTop);
        View bot = helper.getView(R.id.vBottom);
        ImageView iv = helper.getView(R.id.vCenter);
        TextView tv = helper.getView(R.id.tv_start);
        // States 0, 2, 3 and 5 each get their own label and icon pair; any other state is shown as
        // in transit.
        if (bean.getState() == 0) {

            // Row 0 uses the first drawable of each pair, and all later rows use the second.
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.drawable.xiadan);

            } else {
                iv.setImageResource(R.drawable.dan);
            }
            tv.setText("已发货");
        } else if (bean.getState() == 3) {
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.drawable.qianshou);
            } else {
                iv.setImageResource(R.drawable.qiansh);
            }
            tv.setText("已签收");
        } else if (bean.getState() == 2) {
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.drawable.paisong);
            } else {
                iv.setImageResource(R.drawable.song);
            }
            tv.setText("待签收");

        } else if (bean.getState() == 5) {
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.drawable.cangku);
            } else {
                iv.setImageResource(R.drawable.cang);
            }
            tv.setText("中转仓已签收");
        } else {
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.drawable.yuns);
            } else {
                iv.setImageResource(R.drawable.yun);
            }
            tv.setText("在途中");
        }
        // The first row hides its top line, the last row hides its bottom line, and middle rows
        // show both. With three traces, row 0 shows only the bottom line, row 1 shows both and row
        // 2 shows only the top line.
        int pos = helper.getLayoutPosition();
        if (pos == 0) {
            top.setVisibility(View.INVISIBLE);
            bot.setVisibility(View.VISIBLE);
        } else if (pos == mData.size() - 1) {
            top.setVisibility(View.VISIBLE);
            bot.setVisibility(View.INVISIBLE);
        } else {
            top.setVisibility(View.VISIBLE);
            bot.setVisibility(View.VISIBLE);
        }
        // A single trace is both first and last, so both lines are hidden, overriding the
        // first-row branch above.
        if (this.mData.size() == 1) {
            top.setVisibility(View.INVISIBLE);
            bot.setVisibility(View.INVISIBLE);
        }
    }
}
