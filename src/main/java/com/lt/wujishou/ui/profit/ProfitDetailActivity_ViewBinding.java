/*
 * Binds ProfitDetailActivity's month, filter, list and refresh views after the base binding has
 * handled its own part through super. It also routes clicks on the month and filter views to
 * onViewClicked. It keeps those two clickable views so unbind can remove their listeners. unbind
 * clears the activity's fields, then the listeners, then calls the base unbind. A second unbind
 * throws IllegalStateException because target is already null.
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

public class ProfitDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfitDetailActivity target;

  private View tvMonthClickView;

  private View tvFiltrateClickView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the click method, so an error for a missing view shows
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateClickView = view;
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
    ProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvFiltrate = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous listeners.
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
    tvFiltrateClickView.setOnClickListener(null);
    tvFiltrateClickView = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
