/*
 * ButterKnife binding that finds the fragment's views by id, assigns them to its package-private
 * fields, and sends clicks on the time label and the export card to onViewClicked. unbind reverses
 * this: it nulls the fields, detaches both click listeners and then lets the base binding clean up
 * its own part.
 */
package com.lt.wujishou.ui.statistics;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GoodsStatisticsFragment target;

  /**
   * Kept so unbind can still detach these listeners after the target's fields are cleared.
   */
  private View tvSelectTimeView;
  private View cvGoodsExcelView;

  @UiThread
  public GoodsStatisticsFragment_ViewBinding(final GoodsStatisticsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // The debouncing listener drops repeat clicks arriving right after a handled one before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHand = Utils.findRequiredViewAsType(source, R.id.fl_hand, "field 'flHand'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_goods_excel, "field 'cvGoodsExcel' and method 'onViewClicked'");
    target.cvGoodsExcel = Utils.castView(view, R.id.cv_goods_excel, "field 'cvGoodsExcel'", CardView.class);
    cvGoodsExcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsStatisticsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSelectTime = null;
    target.flHand = null;
    target.cvGoodsExcel = null;
    target.refresh = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    cvGoodsExcelView.setOnClickListener(null);
    cvGoodsExcelView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
