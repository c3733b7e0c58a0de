/*
 * Binds the list and refresh views of AgtFragment's layout into its fields on construction, after
 * the base binding, and clears them again on unbind.
 */
package com.lt.wujishou.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgtFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AgtFragment target;

  public AgtFragment_ViewBinding(AgtFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookup fails when the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgtFragment target = this.target;
    // unbind may run only once, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
