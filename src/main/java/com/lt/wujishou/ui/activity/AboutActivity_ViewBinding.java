/*
 * Connects AboutActivity's views to its fields and routes clicks to its onViewClicked, using
 * ButterKnife's internal helpers. The constructor looks up each view by id and fails if a required
 * view is missing or of the wrong type. It then registers a debouncing listener on each of the
 * three clickable rows. It keeps its own references to those rows so unbind can remove the
 * listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  private View llVersionUpdateView;
  private View llAgreementView;
  private View llPrivacyStatementView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvVersionNew = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'tvVersionNew'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_version_update, "field 'llVersionUpdate' and method 'onViewClicked'");
    target.llVersionUpdate = Utils.castView(view, R.id.ll_version_update, "field 'llVersionUpdate'", LinearLayout.class);
    llVersionUpdateView = view;
    // The debouncing listener ignores a further click until its reset is posted back on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_statement, "field 'llPrivacyStatement' and method 'onViewClicked'");
    target.llPrivacyStatement = Utils.castView(view, R.id.ll_privacy_statement, "field 'llPrivacyStatement'", LinearLayout.class);
    llPrivacyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionNew = null;
    target.llVersionUpdate = null;
    target.llAgreement = null;
    target.llPrivacyStatement = null;

    // Clearing the listeners stops the rows holding the activity through the anonymous listeners,
    // which capture target.
    llVersionUpdateView.setOnClickListener(null);
    llVersionUpdateView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llPrivacyStatementView.setOnClickListener(null);
    llPrivacyStatementView = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
