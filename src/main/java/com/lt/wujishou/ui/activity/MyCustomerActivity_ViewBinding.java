/*
 * Binds the three customer-service rows of MyCustomerActivity after the BaseActivity_ViewBinding
 * constructor has run, and routes their clicks to onViewClicked. unbind clears the fields,
 * detaches the listeners and then releases the base binding.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class MyCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which throws if it is already null, so unbind may
   * run only once.
   */
  private MyCustomerActivity target;

  /**
   * The three row views are kept only so unbind can remove their listeners.
   */
  private View llOnlineKefuClickView;

  private View llPhoneFefuClickView;

  private View llAnswerClickView;

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each row must exist in the layout as declared, or binding throws with a message naming the
    // field; the llPhoneFefu spelling is part of that message.
    view = Utils.findRequiredView(source, R.id.ll_online_kefu, "field 'llOnlineKefu' and method 'onViewClicked'");
    target.llOnlineKefu = Utils.castView(view, R.id.ll_online_kefu, "field 'llOnlineKefu'", LinearLayout.class);
    llOnlineKefuClickView = view;
    // Debounced, so a quick double tap triggers one action, for example one call dialog instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_kefu, "field 'llPhoneFefu' and method 'onViewClicked'");
    target.llPhoneFefu = Utils.castView(view, R.id.ll_phone_kefu, "field 'llPhoneFefu'", LinearLayout.class);
    llPhoneFefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOnlineKefu = null;
    target.llPhoneFefu = null;
    target.llAnswer = null;

    // Listeners are detached after the fields are cleared, and the base binding is released last.
    llOnlineKefuClickView.setOnClickListener(null);
    llOnlineKefuClickView = null;
    llPhoneFefuClickView.setOnClickListener(null);
    llPhoneFefuClickView = null;
    llAnswerClickView.setOnClickListener(null);
    llAnswerClickView = null;

    super.unbind();
  }
}
