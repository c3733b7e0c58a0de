/*
 * Connects ProfitTotalDetailActivity's annotated view fields to views in its layout and routes
 * taps on tv_more to its onViewClicked. The constructor looks up each id in the source view and
 * assigns the field; unbind reverses this and may run only once after construction.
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

public class ProfitTotalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfitTotalDetailActivity target;

  private View tvMoreView;

  @UiThread
  public ProfitTotalDetailActivity_ViewBinding(ProfitTotalDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitTotalDetailActivity_ViewBinding(final ProfitTotalDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recyclerView_month, "field 'recyclerViewMonth'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // delivered, so onViewClicked does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitTotalDetailActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.recyclerView = null;
    target.refresh = null;
    target.recyclerViewMonth = null;
    target.tvMore = null;
    target.tvIncome = null;
    target.tvExpenditure = null;

    // Clearing the listener stops the view from holding a reference to the activity through this
    // binding.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    super.unbind();
  }
}
