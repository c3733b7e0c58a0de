/*
 * ButterKnife binding that finds the recyclerView and refresh views in the inflated layout and
 * assigns them to the fragment's fields. It fails if either id is absent, and unbind sets both
 * fields back to null.
 */
package com.lt.wujishou.ui.order.consign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderConsignFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderConsignFragment target;

  @UiThread
  public OrderConsignFragment_ViewBinding(OrderConsignFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderConsignFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
