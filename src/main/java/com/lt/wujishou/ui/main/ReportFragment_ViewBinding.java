/*
 * Connects a ReportFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's matching field, and attaches a debounced click listener to each
 * of the seven clickable views, each forwarding to onViewClicked. unbind reverses this: it nulls
 * every field, detaches the listeners, and then lets the base class clear its own bindings. The
 * fragment's view fields are usable only between construction and unbind, and a second unbind
 * throws.
 */
package com.lt.wujishou.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.lt.wujishou.view.HistogramChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null target means the bindings
   * are already cleared.
   */
  private ReportFragment target;

  /**
   * These views are kept only so that unbind can remove the click listeners they were given.
   */
  private View llIncomeDetailView;
  private View llRecordView;
  private View tvGetAmountView;
  private View tvSelectTimeView;
  private View tvCsView;
  private View tvAgtView;
  private View tvTipsView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    // The base class binds first, and then this constructor fills the report fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout and these fields must stay in step.
    target.histogramChartView = Utils.findRequiredViewAsType(source, R.id.histogram_chart_view, "field 'histogramChartView'", HistogramChart.class);
    target.histogramTextLL = Utils.findRequiredViewAsType(source, R.id.histogram_text_ll, "field 'histogramTextLL'", LinearLayout.class);
    target.histograTtextWholeLL = Utils.findRequiredViewAsType(source, R.id.histogram_text_whole_ll, "field 'histograTtextWholeLL'", LinearLayout.class);
    View view;
    // Each clickable view is found once, cast to its field type, remembered for unbind and given a
    // listener. The description string names both the field and onViewClicked so that an error
    // message says what needed the view.
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "field 'llIncomeDetail' and method 'onViewClicked'");
    target.llIncomeDetail = Utils.castView(view, R.id.ll_income_detail, "field 'llIncomeDetail'", LinearLayout.class);
    llIncomeDetailView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start two activities or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_amount, "field 'tvGetAmount' and method 'onViewClicked'");
    target.tvGetAmount = Utils.castView(view, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
    tvGetAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cs, "field 'tvCs' and method 'onViewClicked'");
    target.tvCs = Utils.castView(view, R.id.tv_cs, "field 'tvCs'", TextView.class);
    tvCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agt, "field 'tvAgt' and method 'onViewClicked'");
    target.tvAgt = Utils.castView(view, R.id.tv_agt, "field 'tvAgt'", TextView.class);
    tvAgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners and get no remembered view field.
    target.tvTotayEarning = Utils.findRequiredViewAsType(source, R.id.tv_totay_earning, "field 'tvTotayEarning'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvGetCash = Utils.findRequiredViewAsType(source, R.id.tv_get_cash, "field 'tvGetCash'", TextView.class);
    target.tvConfirmCash = Utils.findRequiredViewAsType(source, R.id.tv_confirm_cash, "field 'tvConfirmCash'", TextView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.llCsInfo = Utils.findRequiredViewAsType(source, R.id.ll_cs_info, "field 'llCsInfo'", LinearLayout.class);
    target.llAgtInfo = Utils.findRequiredViewAsType(source, R.id.ll_agt_info, "field 'llAgtInfo'", LinearLayout.class);
    target.tvTodayEarningAgt = Utils.findRequiredViewAsType(source, R.id.tv_today_earning_agt, "field 'tvTodayEarningAgt'", TextView.class);
    target.tvAccountBalanceAgt = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_agt, "field 'tvAccountBalanceAgt'", TextView.class);
    target.tvRetailCollecting = Utils.findRequiredViewAsType(source, R.id.tv_retail_collecting, "field 'tvRetailCollecting'", TextView.class);
    target.tvRetailOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_retail_order_num, "field 'tvRetailOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // Copying target to a local and nulling the field before clearing makes a second unbind hit
    // this exception instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.histogramChartView = null;
    target.histogramTextLL = null;
    target.histograTtextWholeLL = null;
    target.llIncomeDetail = null;
    target.llRecord = null;
    target.refresh = null;
    target.tvGetAmount = null;
    target.tvSelectTime = null;
    target.tvCs = null;
    target.tvAgt = null;
    target.tvTotayEarning = null;
    target.tvAccountBalance = null;
    target.tvGetCash = null;
    target.tvConfirmCash = null;
    target.tvTotalCash = null;
    target.llCsInfo = null;
    target.llAgtInfo = null;
    target.tvTodayEarningAgt = null;
    target.tvAccountBalanceAgt = null;
    target.tvRetailCollecting = null;
    target.tvRetailOrderNum = null;
    target.tvTips = null;

    // Listeners are removed so that the views no longer hold the anonymous listener classes, which
    // capture the fragment.
    llIncomeDetailView.setOnClickListener(null);
    llIncomeDetailView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    tvGetAmountView.setOnClickListener(null);
    tvGetAmountView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvCsView.setOnClickListener(null);
    tvCsView = null;
    tvAgtView.setOnClickListener(null);
    tvAgtView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
