/*
 * Binds the views of the fragment's layout to the fields of a GoFragment and routes clicks on
 * three of them to its onViewClicked. The constructor looks up each view by id in the source view,
 * casts it to the field's type and assigns it to the target. The sort, inventory and sizer views
 * also get click listeners, and those views are kept here so the listeners can be removed later.
 * unbind clears the fields and listeners and then the base class's bindings, and can run only once
 * per instance.
 */
package com.lt.wujishou.ui.shipments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.lt.wujishou.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GoFragment target;

  /**
   * Held only so unbind can detach its click listener; the target keeps its own reference in
   * tvSort.
   */
  private View tvSortClickView;
  private View tvInventoryClickView;
  private View llSizerClickView;

  /**
   * The base constructor runs first so the base class's bindings exist before these; every lookup
   * here throws if its id is absent, and the quoted text names the field in that error.
   */
  public GoFragment_ViewBinding(final GoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", DrawableTextView.class);
    tvSortClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSortTotal = Utils.findRequiredViewAsType(source, R.id.tv_sort_total, "field 'tvSortTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onViewClicked'");
    target.tvInventory = Utils.castView(view, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    tvInventoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sizer, "field 'llSizer' and method 'onViewClicked'");
    target.llSizer = Utils.castView(view, R.id.ll_sizer, "field 'llSizer'", LinearLayout.class);
    llSizerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvSizer = Utils.findRequiredViewAsType(source, R.id.tv_sizer, "field 'tvSizer'", DrawableTextView.class);
  }

  @Override
  public void unbind() {
    GoFragment target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvSortTotal = null;
    target.tvInventory = null;
    target.llSizer = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvSizer = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    tvSortClickView.setOnClickListener(null);
    tvSortClickView = null;
    tvInventoryClickView.setOnClickListener(null);
    tvInventoryClickView = null;
    llSizerClickView.setOnClickListener(null);
    llSizerClickView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
