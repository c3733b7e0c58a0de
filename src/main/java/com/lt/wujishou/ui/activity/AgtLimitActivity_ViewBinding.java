/*
 * Connects the AgtLimitActivity layout to the activity: it fills the activity's view fields and
 * sends clicks on the start-time row, end-time row and add button to the activity's onViewClicked.
 * The constructor looks up each view by id under the given root, checks its type and stores it.
 * For the three clickable views it also keeps the raw View here, so unbind can detach their
 * listeners. unbind works once: it nulls the activity's fields, clears the listeners and then lets
 * the base binding release its own views.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AgtLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgtLimitActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners. They are not needed
   * for reading the views, which the activity reaches through its own fields.
   */
  private View llStartTimeView;
  private View llEndTimeView;
  private View tvAddView;

  public AgtLimitActivity_ViewBinding(AgtLimitActivity target) {
    // With no root given, lookup starts at the window's decor view, so every id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AgtLimitActivity_ViewBinding(final AgtLimitActivity target, View source) {
    // The base binding binds the views shared by all activities before this class binds its own.
    super(target, source);

    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgtRatio = Utils.findRequiredViewAsType(source, R.id.tv_agt_ratio, "field 'tvAgtRatio'", TextView.class);
  }

  @Override
  public void unbind() {
    AgtLimitActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of clearing already-cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.recyclerView = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvAdd = null;
    target.tvAgtRatio = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
