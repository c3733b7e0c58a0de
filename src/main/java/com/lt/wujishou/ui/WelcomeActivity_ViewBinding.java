/*
 * Binds WelcomeActivity's ivBack to the R.id.iv_back view under a root view and clears it on
 * unbind, leaving the rest to the base binding.
 */
package com.lt.wujishou.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    super.unbind();
  }
}
