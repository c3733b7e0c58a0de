/*
 * Connects SalesAreaActivity's view fields to its layout and routes clicks on the three radio
 * buttons to onViewClicked through ButterKnife's debouncing listener. The constructor looks up
 * each required view and throws if one is absent, using the description string in the message.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class SalesAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SalesAreaActivity target;

  /**
   * The raw button views are kept so that unbind can detach their click listeners.
   */
  private View rbtnProvinceView;

  private View rbtnCityView;

  private View rbtnTownView;

  public SalesAreaActivity_ViewBinding(SalesAreaActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesAreaActivity_ViewBinding(final SalesAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewSales = Utils.findRequiredViewAsType(source, R.id.recyclerView_sales, "field 'recyclerViewSales'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rbtn_province, "field 'rbtnProvince' and method 'onViewClicked'");
    target.rbtnProvince = Utils.castView(view, R.id.rbtn_province, "field 'rbtnProvince'", RadioButton.class);
    rbtnProvinceView = view;
    // Clicks that arrive in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_city, "field 'rbtnCity' and method 'onViewClicked'");
    target.rbtnCity = Utils.castView(view, R.id.rbtn_city, "field 'rbtnCity'", RadioButton.class);
    rbtnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_town, "field 'rbtnTown' and method 'onViewClicked'");
    target.rbtnTown = Utils.castView(view, R.id.rbtn_town, "field 'rbtnTown'", RadioButton.class);
    rbtnTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Province = Utils.findRequiredViewAsType(source, R.id.Province, "field 'Province'", RecyclerView.class);
    target.City = Utils.findRequiredViewAsType(source, R.id.City, "field 'City'", RecyclerView.class);
    target.Town = Utils.findRequiredViewAsType(source, R.id.Town, "field 'Town'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesAreaActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSales = null;
    target.rbtnProvince = null;
    target.rbtnCity = null;
    target.rbtnTown = null;
    target.Province = null;
    target.City = null;
    target.Town = null;

    // Removing the listeners stops the buttons from holding a reference to the unbound activity.
    rbtnProvinceView.setOnClickListener(null);
    rbtnProvinceView = null;
    rbtnCityView.setOnClickListener(null);
    rbtnCityView = null;
    rbtnTownView.setOnClickListener(null);
    rbtnTownView = null;

    super.unbind();
  }
}
