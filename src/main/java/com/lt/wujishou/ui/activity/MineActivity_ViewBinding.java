/*
 * Wires MineActivity's views and clicks. The constructor looks up each view by ID under the given
 * root, casts it to the field's type and assigns it straight into the activity's fields. It also
 * attaches a debouncing click listener to the seven views that MineActivity.onViewClicked handles.
 * unbind reverses this: it nulls the activity's fields, detaches those listeners and then
 * delegates to BaseActivity_ViewBinding. A new clickable view needs its ID in the @OnClick list, a
 * held-view field here, a listener in the constructor and matching cleanup in unbind.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MineActivity target;

  /**
   * The clicked views are held only so unbind can remove the listener from the same view it was
   * set on.
   */
  private View ivSetClickView;

  private View llGetDepositClickView;

  private View llCustomerServiceClickView;

  private View llFeedbackClickView;

  private View llAboutUsClickView;

  private View llClearCacheClickView;

  private View tvLogoutClickView;

  public MineActivity_ViewBinding(MineActivity target) {
    // In the activity form, the window's decor view is the lookup root, so IDs are searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(MineActivity target, View source) {
    // The base binding runs first, binding what BaseActivity declares before this class fills
    // MineActivity's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the ID is missing from
    // the layout or the view has another type, so a layout change fails at bind time rather than
    // as a later null.
    target.ivMineShopImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_shop_img, "field 'ivMineShopImg'", ImageView.class);
    target.ivMineType = Utils.findRequiredViewAsType(source, R.id.iv_mine_type, "field 'ivMineType'", TextView.class);
    target.tvMineShopName = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_name, "field 'tvMineShopName'", TextView.class);
    target.tvMineShopId = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_id, "field 'tvMineShopId'", TextView.class);
    // Reused for each clickable view: it is looked up once, cast into the field and kept for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap opens only one screen; p0 is the clicked view, whose ID onViewClicked
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_deposit, "field 'llGetDeposit' and method 'onViewClicked'");
    target.llGetDeposit = Utils.castView(view, R.id.ll_get_deposit, "field 'llGetDeposit'", LinearLayout.class);
    llGetDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh and the four user-info views are plain lookups with no listener.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.llSubAccount = Utils.findRequiredViewAsType(source, R.id.ll_sub_account, "field 'llSubAccount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind fails here instead of dereferencing click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MineActivity code that touches these fields, such as a late network
    // callback, sees null.
    target.ivMineShopImg = null;
    target.ivMineType = null;
    target.tvMineShopName = null;
    target.tvMineShopId = null;
    target.ivSet = null;
    target.tvDeposit = null;
    target.llGetDeposit = null;
    target.llCustomerService = null;
    target.llFeedback = null;
    target.tvVersion = null;
    target.llAboutUs = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.tvLogout = null;
    target.refresh = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvUserAccount = null;
    target.llSubAccount = null;

    // Listeners are removed so the views no longer reach the activity through target.
    ivSetClickView.setOnClickListener(null);
    ivSetClickView = null;
    llGetDepositClickView.setOnClickListener(null);
    llGetDepositClickView = null;
    llCustomerServiceClickView.setOnClickListener(null);
    llCustomerServiceClickView = null;
    llFeedbackClickView.setOnClickListener(null);
    llFeedbackClickView = null;
    llAboutUsClickView.setOnClickListener(null);
    llAboutUsClickView = null;
    llClearCacheClickView.setOnClickListener(null);
    llClearCacheClickView = null;
    tvLogoutClickView.setOnClickListener(null);
    tvLogoutClickView = null;

    // The base binding is released last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
