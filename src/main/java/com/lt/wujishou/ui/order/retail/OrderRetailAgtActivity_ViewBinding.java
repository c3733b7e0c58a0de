/*
 * Binds the order list and its refresh layout into OrderRetailAgtActivity after the base binding
 * has bound its own views. unbind clears these two fields and then runs the base unbind.
 */
package com.lt.wujishou.ui.order.retail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRetailAgtActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRetailAgtActivity target;

  public OrderRetailAgtActivity_ViewBinding(OrderRetailAgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRetailAgtActivity_ViewBinding(OrderRetailAgtActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks that id or its view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRetailAgtActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
