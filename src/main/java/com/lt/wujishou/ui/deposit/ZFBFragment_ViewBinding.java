/*
 * Wires the fragment's layout views into its fields and routes clicks on four of them to one
 * handler, then undoes all of it on teardown. The constructor looks up each view by id, stores it
 * on the target fragment and attaches a debounced click listener that calls onViewClicked. unbind
 * must run once, after the constructor: it clears the fields, detaches the listeners and then lets
 * the base class release its own bindings.
 */
package com.lt.wujishou.ui.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;

public class ZFBFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ZFBFragment target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvWithdrawView;
  private View tvAllView;
  private View llZfbView;
  private View tvPhoneView;

  public ZFBFragment_ViewBinding(final ZFBFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this fail at once, with the quoted field
    // name in the message.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etNameZfb = Utils.findRequiredViewAsType(source, R.id.edit_account_name_zfb, "field 'etNameZfb'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.editAccountZfb = Utils.findRequiredViewAsType(source, R.id.edit_account_zfb, "field 'editAccountZfb'", TextView.class);
    target.etMoneyZfb = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money_zfb, "field 'etMoneyZfb'", EditText.class);
    // The view is looked up once and then cast, because the same view is needed both for the field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // All four listeners call the same onViewClicked, so that method must tell the clicked views
    // apart itself; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZFBFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.etNameZfb = null;
    target.llAccountName = null;
    target.tvAccountType = null;
    target.editAccountZfb = null;
    target.etMoneyZfb = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.llZfb = null;
    target.tvPhone = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it alive.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    // The base class is released last, after this subclass's own fields and listeners are cleared.
    super.unbind();
  }
}
