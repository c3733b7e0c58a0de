/*
 * Binds ShopClearingActivity's RecyclerView and SmartRefreshLayout fields by id after the base
 * class's bindings, using the window's decor view when no source view is given, and clears both
 * fields on unbind.
 */
package com.lt.wujishou.ui.order.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopClearingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopClearingActivity target;

  @UiThread
  public ShopClearingActivity_ViewBinding(ShopClearingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClearingActivity_ViewBinding(ShopClearingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopClearingActivity target = this.target;
    // A second unbind throws. Otherwise the target is dropped before both fields are nulled and
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
