/*
 * Finds the withdrawal layout's views inside the given root and stores them in YHKFragment's
 * fields. The withdraw button, the all-balance link, the account row and the phone link also get
 * click listeners, and each of them calls the fragment's onViewClicked. The fragment's init and
 * click handling read these fields, so this constructor must run first; unbind later nulls them
 * again.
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

public class YHKFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; null means unbind has already run.
   */
  private YHKFragment target;

  /**
   * Only the four clickable views are kept, because unbind must detach their listeners; views
   * bound without a click need no reference.
   */
  private View tvWithdrawYhkViewRef;

  private View tvAllViewRef;

  private View llYhkViewRef;

  private View tvPhoneViewRef;

  public YHKFragment_ViewBinding(final YHKFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // from source or the view has a different type.
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.tvYhk = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'tvYhk'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.etMoneyYhk = Utils.findRequiredViewAsType(source, R.id.et_money_yhk, "field 'etMoneyYhk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_yhk, "field 'tvWithdrawYhk' and method 'onViewClicked'");
    target.tvWithdrawYhk = Utils.castView(view, R.id.tv_withdraw_yhk, "field 'tvWithdrawYhk'", TextView.class);
    tvWithdrawYhkViewRef = view;
    // Debounced, so a quick second tap that arrives before the main thread has handled the first
    // does not run onViewClicked twice and open two pay dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBackName = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tvBackName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhk, "field 'llYhk' and method 'onViewClicked'");
    target.llYhk = Utils.castView(view, R.id.ll_yhk, "field 'llYhk'", LinearLayout.class);
    llYhkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YHKFragment target = this.target;
    // Without this check, a second unbind would reach the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountName = null;
    target.llAccountName = null;
    target.tvYhk = null;
    target.tvAccountType = null;
    target.etMoneyYhk = null;
    target.tvWithdrawYhk = null;
    target.tvBackName = null;
    target.tvAll = null;
    target.llYhk = null;
    target.tvPhone = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the fragment.
    tvWithdrawYhkViewRef.setOnClickListener(null);
    tvWithdrawYhkViewRef = null;
    tvAllViewRef.setOnClickListener(null);
    tvAllViewRef = null;
    llYhkViewRef.setOnClickListener(null);
    llYhkViewRef = null;
    tvPhoneViewRef.setOnClickListener(null);
    tvPhoneViewRef = null;

    super.unbind();
  }
}
