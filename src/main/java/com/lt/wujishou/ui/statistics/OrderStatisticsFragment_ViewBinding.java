/*
 * Binds OrderStatisticsFragment's views. The constructor looks up each required view by id, casts
 * it, assigns it to the fragment's field, and sends clicks on tv_select_time to onViewClicked.
 * unbind clears those fields and the click listener, then calls the superclass unbind, and may be
 * called once per binding.
 */
package com.lt.wujishou.ui.statistics;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.lt.wujishou.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class OrderStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is non-null from construction until unbind, which nulls it, so a second unbind call
   * throws IllegalStateException.
   */
  private OrderStatisticsFragment target;

  private View tvSelectTimeView;

  public OrderStatisticsFragment_ViewBinding(OrderStatisticsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", DrawableTextView.class);
    // Kept so that unbind can detach the click listener.
    tvSelectTimeView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable step it posts has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    target.tvSaleMonth = Utils.findRequiredViewAsType(source, R.id.tv_sale_month, "field 'tvSaleMonth'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvSaleOrder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order, "field 'tvSaleOrder'", TextView.class);
    target.tvSaleRefund = Utils.findRequiredViewAsType(source, R.id.tv_sale_refund, "field 'tvSaleRefund'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.flStatistics = Utils.findRequiredViewAsType(source, R.id.fl_statistics, "field 'flStatistics'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.flHand = null;
    target.tvSaleMonth = null;
    target.cardView = null;
    target.tvSaleOrder = null;
    target.tvSaleRefund = null;
    target.tvSaleMoney = null;
    target.refresh = null;
    target.chart = null;
    target.flStatistics = null;

    // Removing the listener drops the view's reference to this binding, and through it to the
    // fragment.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;

    super.unbind();
  }
}
