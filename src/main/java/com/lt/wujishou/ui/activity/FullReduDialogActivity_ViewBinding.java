/*
 * Binds the views of FullReduDialogActivity's layout into its package-visible fields and routes
 * clicks on the two time rows, the add button and the close icon to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class FullReduDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FullReduDialogActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View view7f090230;

  private View view7f0901fe;

  private View view7f09035b;

  private View view7f090193;

  public FullReduDialogActivity_ViewBinding(FullReduDialogActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FullReduDialogActivity_ViewBinding(final FullReduDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.etFullNum = Utils.findRequiredViewAsType(source, R.id.et_FullNum, "field 'etFullNum'", EditText.class);
    target.etReduceNum = Utils.findRequiredViewAsType(source, R.id.et_ReduceNum, "field 'etReduceNum'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view7f090230 = view;
    // DebouncingOnClickListener drops taps that follow another bound click too quickly, so
    // repeated taps on these views don't trigger several handler calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullReduDialogActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullNum = null;
    target.etReduceNum = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvAdd = null;
    target.ivClose = null;

    // Clearing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
