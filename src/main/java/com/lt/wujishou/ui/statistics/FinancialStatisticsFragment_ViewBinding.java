/*
 * Binds the financial statistics fragment's views into its fields through ButterKnife's Utils, and
 * each lookup fails if its id is missing or has the wrong type. Only the time label and the export
 * card get debounced click listeners, and both forward to the fragment's onViewClicked, which
 * switches on the view id. unbind clears the fields and those two listeners, may run only once,
 * and then calls the base binding.
 */
package com.lt.wujishou.ui.statistics;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancialStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FinancialStatisticsFragment target;

  /**
   * Held so unbind can detach the click listener; cvGoodsExcelView serves the same purpose.
   */
  private View tvSelectTimeView;

  private View cvGoodsExcelView;

  public FinancialStatisticsFragment_ViewBinding(final FinancialStatisticsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_goods_excel, "field 'cvGoodsExcel' and method 'onViewClicked'");
    target.cvGoodsExcel = Utils.castView(view, R.id.cv_goods_excel, "field 'cvGoodsExcel'", CardView.class);
    cvGoodsExcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinancialStatisticsFragment target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.flHand = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.recyclerView = null;
    target.cvGoodsExcel = null;
    target.refresh = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes capture.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    cvGoodsExcelView.setOnClickListener(null);
    cvGoodsExcelView = null;

    super.unbind();
  }
}
