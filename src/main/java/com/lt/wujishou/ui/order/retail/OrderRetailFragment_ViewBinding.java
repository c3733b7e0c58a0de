/*
 * Connects OrderRetailFragment's recyclerView and refresh fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.lt.wujishou.ui.order.retail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderRetailFragment target;

  @UiThread
  public OrderRetailFragment_ViewBinding(OrderRetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRetailFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    // The fragment's own fields are cleared before the superclass releases the bindings it holds.
    super.unbind();
  }
}
