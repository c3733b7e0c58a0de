/*
 * Connects ResetPasswordActivity's annotated view fields to views in its layout and forwards taps
 * on tv_get_code and tv_reset_load to onViewClicked, which tells them apart by view id. unbind
 * nulls every field the constructor assigned and detaches both click listeners; after that, the
 * activity's views are null, which is why its countdown timer checks tvGetCode before touching it.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  private View tvGetCodeView;

  private View tvResetLoadView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // delivered, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReset2 = Utils.findRequiredViewAsType(source, R.id.tv_reset_2, "field 'tvReset2'", TextView.class);
    target.etResetNpassword = Utils.findRequiredViewAsType(source, R.id.et_reset_npassword, "field 'etResetNpassword'", EditText.class);
    target.etResetCpassword = Utils.findRequiredViewAsType(source, R.id.et_reset_cpassword, "field 'etResetCpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_load, "field 'tvResetLoad' and method 'onViewClicked'");
    target.tvResetLoad = Utils.castView(view, R.id.tv_reset_load, "field 'tvResetLoad'", TextView.class);
    tvResetLoadView = view;
    // Submit shares the same handler; onViewClicked's switch on the view id separates the two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvReset2 = null;
    target.etResetNpassword = null;
    target.etResetCpassword = null;
    target.tvResetLoad = null;

    // Both listeners are cleared so the views no longer hold the activity through this binding.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvResetLoadView.setOnClickListener(null);
    tvResetLoadView = null;

    super.unbind();
  }
}
