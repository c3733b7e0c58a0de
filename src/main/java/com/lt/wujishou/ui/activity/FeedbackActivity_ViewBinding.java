/*
 * Connects the views in the feedback layout to the activity's annotated fields and sends clicks on
 * the four checkboxes and the submit view to onViewClicked. Each click goes through a
 * DebouncingOnClickListener. The constructor looks up every view, stores it in the target, and
 * keeps the clickable ones so that unbind can later detach their listeners. unbind reverses this:
 * it nulls the target's fields, removes the listeners, and calls the parent's unbind last.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it attached.
   */
  private View cbDysfunctionView;
  private View cbProductProposalView;
  private View cbAfterSalesView;
  private View cbOtherProblemsView;
  private View tvRightView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is not in the layout, and uses the description string in the error message.
    view = Utils.findRequiredView(source, R.id.cb_dysfunction, "field 'cbDysfunction' and method 'onViewClicked'");
    target.cbDysfunction = Utils.castView(view, R.id.cb_dysfunction, "field 'cbDysfunction'", CheckBox.class);
    cbDysfunctionView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one already being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_product_proposal, "field 'cbProductProposal' and method 'onViewClicked'");
    target.cbProductProposal = Utils.castView(view, R.id.cb_product_proposal, "field 'cbProductProposal'", CheckBox.class);
    cbProductProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_after_sales, "field 'cbAfterSales' and method 'onViewClicked'");
    target.cbAfterSales = Utils.castView(view, R.id.cb_after_sales, "field 'cbAfterSales'", CheckBox.class);
    cbAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other_problems, "field 'cbOtherProblems' and method 'onViewClicked'");
    target.cbOtherProblems = Utils.castView(view, R.id.cb_other_problems, "field 'cbOtherProblems'", CheckBox.class);
    cbOtherProblemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get field bindings, no click handlers.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSupplimentalDescription = Utils.findRequiredViewAsType(source, R.id.et_supplimental_description, "field 'etSupplimentalDescription'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDysfunction = null;
    target.cbProductProposal = null;
    target.cbAfterSales = null;
    target.cbOtherProblems = null;
    target.etPhone = null;
    target.etSupplimentalDescription = null;
    target.recyclerView = null;
    target.tvRight = null;

    // Detaching the listeners ensures the views no longer call back into the activity after
    // unbinding.
    cbDysfunctionView.setOnClickListener(null);
    cbDysfunctionView = null;
    cbProductProposalView.setOnClickListener(null);
    cbProductProposalView = null;
    cbAfterSalesView.setOnClickListener(null);
    cbAfterSalesView = null;
    cbOtherProblemsView.setOnClickListener(null);
    cbOtherProblemsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The parent unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
