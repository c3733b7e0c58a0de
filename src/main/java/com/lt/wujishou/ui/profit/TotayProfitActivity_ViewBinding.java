/*
 * Connects TotayProfitActivity's view fields to the views in its layout by id, makes the look-more
 * text forward its clicks to onViewClicked, and undoes both in unbind. The one-argument
 * constructor uses the activity's window decor view as the root for the lookup. Each required
 * lookup fails at construction if the id or view type does not match.
 */
package com.lt.wujishou.ui.profit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TotayProfitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TotayProfitActivity target;

  private View view7f0b05e5;

  @UiThread
  public TotayProfitActivity_ViewBinding(TotayProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotayProfitActivity_ViewBinding(final TotayProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", TextView.class);
    target.tvMonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_month_profit, "field 'tvMonthProfit'", TextView.class);
    // The look-more view is fetched once, cast into the field, and also kept here so unbind can
    // remove its click listener. DebouncingOnClickListener passes clicks on to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    view7f0b05e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TotayProfitActivity target = this.target;
    // unbind works only once; a second call throws instead of failing later on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayProfit = null;
    target.tvMonthProfit = null;
    target.tvLookMore = null;
    target.recyclerView = null;
    target.refresh = null;

    view7f0b05e5.setOnClickListener(null);
    view7f0b05e5 = null;

    // The base bindings are released after this class has cleared its own fields and listener.
    super.unbind();
  }
}
