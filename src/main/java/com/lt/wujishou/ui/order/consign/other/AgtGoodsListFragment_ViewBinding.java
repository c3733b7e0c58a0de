/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from its view, after
 * BaseFragment_ViewBinding has bound the base class fields. unbind clears these two fields first
 * and then hands over to the base unbind. A second call throws.
 */
package com.lt.wujishou.ui.order.consign.other;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgtGoodsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AgtGoodsListFragment target;

  @UiThread
  public AgtGoodsListFragment_ViewBinding(AgtGoodsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgtGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
