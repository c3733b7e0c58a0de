/*
 * Connects the WXFragment layout to its ten view fields with Butter Knife helpers. Clicks on the
 * withdraw button, the fill-all text, the account row and the phone text go to the fragment's
 * onViewClicked. Six views are only looked up and cast. The four clickable views are also kept in
 * private fields, so unbind can detach their listeners. Each lookup fails during binding if its id
 * is missing or the view has the wrong type.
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

public class WXFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WXFragment target;

  private View tvWithdrawClick;
  private View tvAllClick;
  private View llWxClick;
  private View tvPhoneClick;

  /**
   * source is the root view to search. There is no constructor that falls back to an activity
   * window, so the caller must supply the fragment's inflated view.
   */
  public WXFragment_ViewBinding(final WXFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used for the views that need no
    // click listener.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etNameWx = Utils.findRequiredViewAsType(source, R.id.edit_account_name_wx, "field 'etNameWx'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.etMoneyWx = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money_wx, "field 'etMoneyWx'", EditText.class);
    // Clickable views are found first as plain View objects, so the same reference can be cast
    // into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClick = view;
    // The debouncing listener drops repeat taps that arrive before the first tap has been handled,
    // so a quick double tap starts the withdraw flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXFragment target = this.target;
    // Calling unbind twice throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the fragment object lives on.
    target.tvAccountName = null;
    target.etNameWx = null;
    target.llAccountName = null;
    target.tvAccountType = null;
    target.tvWx = null;
    target.etMoneyWx = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.llWx = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    tvWithdrawClick.setOnClickListener(null);
    tvWithdrawClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    llWxClick.setOnClickListener(null);
    llWxClick = null;
    tvPhoneClick.setOnClickListener(null);
    tvPhoneClick = null;

    // The base binding clears its own fields last, after this class's fields and listeners are
    // released.
    super.unbind();
  }
}
