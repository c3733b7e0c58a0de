/*
 * Binds GoodsInventoryActivity's views from a root view after the base class has bound its own.
 * Two RecyclerViews and a FrameLayout are looked up by id, cast to their types and assigned to the
 * activity's fields. unbind nulls those fields and then calls the base unbind, and a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class GoodsInventoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsInventoryActivity target;

  @UiThread
  public GoodsInventoryActivity_ViewBinding(GoodsInventoryActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInventoryActivity_ViewBinding(GoodsInventoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flHand = null;
    target.recycler = null;

    super.unbind();
  }
}
