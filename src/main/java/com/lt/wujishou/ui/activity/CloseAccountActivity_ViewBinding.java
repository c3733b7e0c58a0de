/*
 * Connects CloseAccountActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields, and gives each a debouncing click listener that forwards
 * to onViewClicked. It keeps its own references to those views so unbind can remove the listeners,
 * clear the activity's fields and then hand off to the base binding.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class CloseAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CloseAccountActivity target;

  private View accountView;

  private View protocolCheckView;

  private View protocolView;

  private View closeAccountView;

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TextView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    accountView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for the checkbox; its click also reaches onViewClicked, which has no case for
    // it.
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    protocolCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "field 'tvCloseAccount' and method 'onViewClicked'");
    target.tvCloseAccount = Utils.castView(view, R.id.tv_close_account, "field 'tvCloseAccount'", TextView.class);
    closeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above.
    this.target = null;

    target.tvAccount = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvCloseAccount = null;

    // Listeners are removed before the stored views are dropped; the stored references exist for
    // this step.
    accountView.setOnClickListener(null);
    accountView = null;
    protocolCheckView.setOnClickListener(null);
    protocolCheckView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    closeAccountView.setOnClickListener(null);
    closeAccountView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
