/*
 * Binds the withdrawal-finished screen's close image and two text buttons to WithdrawalEndActivity
 * fields, and sends all three clicks to its single onViewClicked, which tells them apart by view
 * id. The constructor must run before the activity reads those fields, and unbind must run exactly
 * once afterwards to drop the references and listeners.
 */
package com.lt.wujishou.ui.deposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class WithdrawalEndActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private WithdrawalEndActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivFinishViewRef;

  private View tvRecordViewRef;

  private View tvBackPreviousViewRef;

  public WithdrawalEndActivity_ViewBinding(WithdrawalEndActivity target) {
    // Uses the window's decor view as the lookup root, so any view inside the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalEndActivity_ViewBinding(final WithdrawalEndActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from source; castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishViewRef = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_previous, "field 'tvBackPrevious' and method 'onViewClicked'");
    target.tvBackPrevious = Utils.castView(view, R.id.tv_back_previous, "field 'tvBackPrevious'", TextView.class);
    tvBackPreviousViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalEndActivity target = this.target;
    // Guards against a second unbind, because the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvRecord = null;
    target.tvBackPrevious = null;

    ivFinishViewRef.setOnClickListener(null);
    ivFinishViewRef = null;
    tvRecordViewRef.setOnClickListener(null);
    tvRecordViewRef = null;
    tvBackPreviousViewRef.setOnClickListener(null);
    tvBackPreviousViewRef = null;

    super.unbind();
  }
}
