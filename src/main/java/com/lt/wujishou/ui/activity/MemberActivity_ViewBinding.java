/*
 * Wires MemberActivity's recyclerView and tvAdd fields to the layout and routes taps on tv_add to
 * onViewClicked; unbind reverses both steps.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberActivity target;

  /**
   * Kept separately so that unbind can remove the click listener, which holds a reference to the
   * activity.
   */
  private View tvAddView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and used for both the field and the click handler; a missing
    // tv_add fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching released
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAdd = null;

    // Removing the listener drops the view's link back to the activity before the stored view is
    // forgotten.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    super.unbind();
  }
}
