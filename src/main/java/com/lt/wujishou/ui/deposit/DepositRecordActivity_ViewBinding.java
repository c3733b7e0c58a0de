/*
 * Wires DepositRecordActivity's refresh layout and record list from source into the activity's
 * fields. unbind nulls both fields and then unbinds the base class. The activity reads these
 * fields in init, so binding must happen before that.
 */
package com.lt.wujishou.ui.deposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the record list of DepositRecordActivity; there are no clicks.
 */
public class DepositRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepositRecordActivity target;

  public DepositRecordActivity_ViewBinding(DepositRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositRecordActivity_ViewBinding(DepositRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not of the given class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositRecordActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;

    super.unbind();
  }
}
