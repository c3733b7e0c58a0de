/*
 * Binds OrderTraditionFragment's recycler view and refresh layout from the source view after the
 * base binding has run. unbind clears these fields and then delegates to the base unbind, and
 * throws if it is called a second time.
 */
package com.lt.wujishou.ui.order.tradition;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTraditionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderTraditionFragment target;

  @UiThread
  public OrderTraditionFragment_ViewBinding(OrderTraditionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderTraditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    // The base bindings are cleared after this class's own fields, the reverse of the constructor
    // order.
    super.unbind();
  }
}
