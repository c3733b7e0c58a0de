/*
 * Wires DepositActivity's views. The constructor finds each required view in source and stores it
 * in the activity's field. Clicks on the close icon and the record text both go to the activity's
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run only once per
 * binding; a second call throws.
 */
package com.lt.wujishou.ui.deposit;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.lt.wujishou.view.NoScrollViewPager;

/**
 * Binds DepositActivity's tabs and pager; close and record send clicks to onViewClicked.
 */
public class DepositActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private DepositActivity target;

  /**
   * Holds the clicked views apart from the activity fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View ivFinishViewRef;

  private View tvRecordViewRef;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Uses the window's decor view, so the activity's content must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from source. The text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishViewRef = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap doesn't run onViewClicked twice.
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
    // Tabs and pager take no clicks, so no extra view reference is kept for them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvRecord = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are detached so the views stop holding the activity.
    ivFinishViewRef.setOnClickListener(null);
    ivFinishViewRef = null;
    tvRecordViewRef.setOnClickListener(null);
    tvRecordViewRef = null;

    super.unbind();
  }
}
