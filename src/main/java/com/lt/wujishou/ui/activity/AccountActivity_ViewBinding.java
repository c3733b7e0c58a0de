/*
 * Binds AccountActivity's three FrameLayout rows by id and sends their clicks to onViewClicked
 * through ButterKnife's debouncing listener. Each lookup fails if the view is missing or is not a
 * FrameLayout. The private view fields keep a second reference to each row, so unbind can detach
 * the listeners after the activity's fields are nulled.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  private View flBusinessInfoView;
  private View flManufacturersInfoView;
  private View flChangePasswordView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binding against the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and forward every click
   * to the same activity.
   */
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_business_info, "field 'flBusinessInfo' and method 'onViewClicked'");
    target.flBusinessInfo = Utils.castView(view, R.id.fl_business_info, "field 'flBusinessInfo'", FrameLayout.class);
    flBusinessInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_manufacturers_info, "field 'flManufacturersInfo' and method 'onViewClicked'");
    target.flManufacturersInfo = Utils.castView(view, R.id.fl_manufacturers_info, "field 'flManufacturersInfo'", FrameLayout.class);
    flManufacturersInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change_password, "field 'flChangePassword' and method 'onViewClicked'");
    target.flChangePassword = Utils.castView(view, R.id.fl_change_password, "field 'flChangePassword'", FrameLayout.class);
    flChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBusinessInfo = null;
    target.flManufacturersInfo = null;
    target.flChangePassword = null;

    // Detaching the listeners drops the reference to the activity that each anonymous listener
    // captured.
    flBusinessInfoView.setOnClickListener(null);
    flBusinessInfoView = null;
    flManufacturersInfoView.setOnClickListener(null);
    flManufacturersInfoView = null;
    flChangePasswordView.setOnClickListener(null);
    flChangePasswordView = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
