/*
 * Binds the shipments filter fragment's views into its fields through ButterKnife's Utils lookups,
 * each of which fails if the id is absent or has the wrong type. Four views (sort, time, inventory
 * and the sizer row) get debounced click listeners that all forward to the fragment's single
 * onViewClicked, which tells them apart by the clicked view. Those four views are also kept in
 * private fields so unbind can detach their listeners. unbind may run only once after
 * construction, and it calls the base binding last.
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

public class WithFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WithFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose.
   */
  private View tvSortView;

  private View tvTimeView;

  private View tvInventoryView;

  private View llSizerView;

  public WithFragment_ViewBinding(final WithFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", DrawableTextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", DrawableTextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onViewClicked'");
    target.tvInventory = Utils.castView(view, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    tvInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without a click listener here; taps on the sizer row are handled
    // through llSizer below.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvSizer = Utils.findRequiredViewAsType(source, R.id.tv_sizer, "field 'tvSizer'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sizer, "field 'llSizer' and method 'onViewClicked'");
    target.llSizer = Utils.castView(view, R.id.ll_sizer, "field 'llSizer'", LinearLayout.class);
    llSizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithFragment target = this.target;
    // A second unbind fails fast here, because target is cleared just below and the stored views
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvTime = null;
    target.tvInventory = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvSizer = null;
    target.llSizer = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the fragment.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvInventoryView.setOnClickListener(null);
    tvInventoryView = null;
    llSizerView.setOnClickListener(null);
    llSizerView = null;

    super.unbind();
  }
}
