/*
 * Binds the month label, the list, the refresh layout and the income and expense labels into
 * ProfitHomeDetailActivity's package-private fields. Clicks on the month label are routed to
 * onViewClicked. unbind sets those fields to null, detaches the click listener and may run only
 * once.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitHomeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfitHomeDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the month label after the activity's field
   * has been cleared.
   */
  private View tvMonthView;

  @UiThread
  public ProfitHomeDetailActivity_ViewBinding(ProfitHomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitHomeDetailActivity_ViewBinding(final ProfitHomeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The month label is looked up once as a plain View, so the same instance gets both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the clicked view to
    // onViewClicked, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitHomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvIncome = null;
    target.tvExpenditure = null;

    // Removing the listener drops its reference to the activity before the base class unbinds.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;

    super.unbind();
  }
}
