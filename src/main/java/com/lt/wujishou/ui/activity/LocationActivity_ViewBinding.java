/*
 * Binds LocationActivity's views from a root view. Each of the three radio buttons is looked up,
 * cast to RadioButton, stored on the activity and given a click listener that calls onViewClicked,
 * and the three RecyclerViews are stored as fields. unbind clears the fields and listeners, may
 * run only once, and ends in the base class unbind.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class LocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocationActivity target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View rbtnProvinceView;

  private View rbtnCityView;

  private View rbtnTownView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The message names both the field
    // and the method, so a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.rbtn_province, "field 'rbtnProvince' and method 'onViewClicked'");
    target.rbtnProvince = Utils.castView(view, R.id.rbtn_province, "field 'rbtnProvince'", RadioButton.class);
    rbtnProvinceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap should not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_city, "field 'rbtnCity' and method 'onViewClicked'");
    target.rbtnCity = Utils.castView(view, R.id.rbtn_city, "field 'rbtnCity'", RadioButton.class);
    rbtnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_town, "field 'rbtnTown' and method 'onViewClicked'");
    target.rbtnTown = Utils.castView(view, R.id.rbtn_town, "field 'rbtnTown'", RadioButton.class);
    rbtnTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.Province = Utils.findRequiredViewAsType(source, R.id.Province, "field 'Province'", RecyclerView.class);
    target.City = Utils.findRequiredViewAsType(source, R.id.City, "field 'City'", RecyclerView.class);
    target.Town = Utils.findRequiredViewAsType(source, R.id.Town, "field 'Town'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnProvince = null;
    target.rbtnCity = null;
    target.rbtnTown = null;
    target.Province = null;
    target.City = null;
    target.Town = null;

    // Removing the listeners drops the anonymous listeners, which hold references back to the
    // activity.
    rbtnProvinceView.setOnClickListener(null);
    rbtnProvinceView = null;
    rbtnCityView.setOnClickListener(null);
    rbtnCityView = null;
    rbtnTownView.setOnClickListener(null);
    rbtnTownView = null;

    super.unbind();
  }
}
