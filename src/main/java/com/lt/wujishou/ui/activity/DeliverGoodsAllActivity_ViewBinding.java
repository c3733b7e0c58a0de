/*
 * Connects DeliverGoodsAllActivity's annotated fields to the views in its layout and sends clicks
 * on the three clickable views to onViewClicked. The constructor looks up each view through Utils,
 * which fails if a required id is missing. It keeps the clickable views so unbind can detach their
 * listeners before clearing the target's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DeliverGoodsAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliverGoodsAllActivity target;

  private View selectClick;
  private View leftClick;
  private View rightClick;

  @UiThread
  public DeliverGoodsAllActivity_ViewBinding(DeliverGoodsAllActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsAllActivity_ViewBinding(final DeliverGoodsAllActivity target, View source) {
    // The base class binds its own views first, before this class fills in the target's fields.
    super(target, source);

    this.target = target;

    target.tvLogisticsType = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tvLogisticsType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_logistics_type, "field 'llLogisticsType' and method 'onViewClicked'");
    target.llLogisticsType = Utils.castView(view, R.id.ll_logistics_type, "field 'llLogisticsType'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    selectClick = view;
    // The debouncing listener drops rapid repeat taps and passes the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsOrder = Utils.findRequiredViewAsType(source, R.id.et_logistics_order, "field 'etLogisticsOrder'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_toAddress, "field 'tvToAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverGoodsAllActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsType = null;
    target.llLogisticsType = null;
    target.etLogisticsOrder = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvToAddress = null;
    target.recyclerView = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.tvNumber = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    selectClick.setOnClickListener(null);
    selectClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
