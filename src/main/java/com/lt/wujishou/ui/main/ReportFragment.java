/*
 * Shows a shop's monthly account report. It requests account details for the current type and
 * month, writes the amounts and order counts into the summary text views, and feeds the daily
 * figures to a histogram. onResume and pull-to-refresh first reset the month to the current one
 * and then reload; the tab buttons change type, and the month picker changes startTime, before
 * each reload. Each response goes from loadData to saveData, which fills the text views and then
 * calls initData1 to rebuild the chart rows. The three lazy-load flags only decide when setStatus
 * runs; they do not gate the network request.
 */
package com.lt.wujishou.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.bean.AcctDetailBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.ProfitTotalDetailActivity;
import com.lt.wujishou.ui.deposit.DepositActivity;
import com.lt.wujishou.ui.deposit.DepositRecordActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.PopupUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.HistogramChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ReportFragment extends LazyFragment {
    Unbinder unbinder;
    HistogramChart histogramChartView;
    LinearLayout histogramTextLL;
    LinearLayout histograTtextWholeLL;
    LinearLayout llIncomeDetail;
    LinearLayout llRecord;
    SmartRefreshLayout refresh;
    TextView tvGetAmount;
    TextView tvSelectTime;
    TextView tvCs;
    TextView tvAgt;
    TextView tvTotayEarning;
    TextView tvAccountBalance;
    TextView tvGetCash;
    TextView tvConfirmCash;
    TextView tvTotalCash;
    LinearLayout llCsInfo;
    LinearLayout llAgtInfo;
    TextView tvTodayEarningAgt;
    TextView tvAccountBalanceAgt;
    TextView tvRetailCollecting;
    TextView tvRetailOrderNum;
    TextView tvTips;


    private List<AcctDetailBean.DataBean.RevenueMonthBean> revenueMonth;  //近一个月的实收
    private String timeYMD;


    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Row list handed to the histogram. It is cleared and refilled on each response, so the same
     * instance is passed to setData every time.
     */
    private ArrayList<HashMap<String, Object>> pileNoDateList = new ArrayList<HashMap<String, Object>>();

    private ArrayList<Float> monthCountList = new ArrayList<>();
    private Random random = new Random();
    String dateX[] = new String[]{"01"
            , "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

    private int totalPage;
    /**
     * Report type sent to getAcctDetailList: the tv_cs tab sets 0, which is also the starting
     * value, and the tv_agt tab sets 1.
     */
    private int type = 0;
    private TimePickerView pvDate = null;
    /**
     * Month filter sent with the request: the first seven characters of a "yyyy-MM-dd" or
     * "yyyy-MM-dd HH:mm:ss" string, set by initTime and by the picker.
     */
    private String startTime = null;
    private String endTime = null;
    private int nowPage = 1;

    /**
     * isViewInitiated is set once in onActivityCreated and isVisibleToUser follows
     * setUserVisibleHint; both must be true before prepareFetchData acts.
     */
    boolean isViewInitiated;
    boolean isDataInitiated;
    boolean isVisibleToUser;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // The no-argument overload passes forceUpdate as true, so isDataInitiated never blocks it
        // and every call made while visible with an initiated view calls setStatus again. Only a
        // caller passing false gets once-only behaviour.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            setStatus(true, true);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a month picked earlier is replaced by the current month before
        // the reload.
        initData();
        loadData();
        isPrepared = true;

    }


    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    protected void init() {
        // Load-more is off, so only the pull-down gesture triggers onRefresh.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                loadData();
                // finishRefresh is called as soon as the request starts, so the spinner closes
                // without waiting for the response; startLoading in loadData shows progress
                // instead.
                refresh.finishRefresh();
            }
        });


        loadData();


    }


    private void loadData() {
        // refresh is null before binding and after unbinding, hence the check. Any pending refresh
        // or load-more animation is ended before a new request starts.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }

        startLoading();
        // The request runs on the io scheduler and its results arrive on the main thread, because
        // the callbacks write straight into views. bindToLifecycle ties the subscription to the
        // fragment's lifecycle.
        mApiHelper.getAcctDetailList(GlobalFun.getShopId(), type, startTime)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AcctDetailBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(AcctDetailBean bean) {
                        stopLoading();
                        // A response without data leaves every view showing its previous values.
                        if (bean.getData() == null) {
                            return;
                        }
                        saveData(bean.getData());

                    }

                    @Override
                    public void onExceptions(ApiException e, AcctDetailBean bean) {
                        stopLoading();
                        // The error view's retry action repeats loadData with whatever type and
                        // startTime are current at that moment.
                        showLoadErrorView(e.getMessage(), v -> loadData());
                    }


                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // Every terminal callback calls stopLoading, so the loading state is
                        // cleared whichever path the observer takes.
                        stopLoading();
                    }

                });
    }


    /**
     * 存储数据
     *
     * @param data
     */
    private void saveData(AcctDetailBean.DataBean data) {
        // tvTotayEarning and tvRetailCollecting are both filled from monthPayNum, and
        // tvAccountBalance and tvRetailOrderNum are both filled from monthOrderNum.
        if (!TextUtils.isEmpty(String.valueOf(data.getMonthPayNum()))) {
            tvTotayEarning.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getMonthPayNum())));
        } else {
            tvTotayEarning.setText("0.00");
        }
        // Without revenueStatistics, tvGetCash, tvConfirmCash and tvTotalCash all fall back to
        // "0.00".
        if (data.getRevenueStatistics() != null) {
            if (!TextUtils.isEmpty(String.valueOf(data.getRevenueStatistics().getBalance()))) {
                tvGetCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getRevenueStatistics().getBalance())));
            } else {
                tvGetCash.setText("0.00");
            }
        } else {
            tvGetCash.setText("0.00");
        }


        if (data.getRevenueStatistics() != null) {
            if (!TextUtils.isEmpty(String.valueOf(data.getRevenueStatistics().getAmount()))) {
                tvConfirmCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getRevenueStatistics().getAmount())));
            } else {
                tvConfirmCash.setText("0.00");
            }
        } else {
            tvConfirmCash.setText("0.00");
        }

        if (data.getRevenueStatistics() != null) {
            // The total is the integer sum of balance and amount, and only a positive sum is
            // formatted. For example, balance 300 plus amount 0 shows the formatted 300, while a
            // sum of 0 or below shows "0.00".
            int total = data.getRevenueStatistics().getBalance() + data.getRevenueStatistics().getAmount();
            if (total > 0) {
                tvTotalCash.setText(NumberUtils.stringToDoublePrice(String.valueOf(total)));
            } else {
                tvTotalCash.setText("0.00");
            }
        } else {
            tvTotalCash.setText("0.00");
        }

        //代运营
        if (!TextUtils.isEmpty(String.valueOf(data.getShopSettlement()))) {
            tvTodayEarningAgt.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getShopSettlement())));
        } else {
            tvTodayEarningAgt.setText("0.00");
        }

        // Counts are shown as plain integers, whereas amounts pass through stringToDoublePrice.
        tvAccountBalanceAgt.setText(String.valueOf(data.getCsgOrderNum()));


        //零售
        if (!TextUtils.isEmpty(String.valueOf(data.getMonthPayNum()))) {
            tvRetailCollecting.setText(NumberUtils.stringToDoublePrice(String.valueOf(data.getMonthPayNum())));
        } else {
            tvRetailCollecting.setText("0.00");
        }

        tvRetailOrderNum.setText(String.valueOf(data.getMonthOrderNum()));
        tvAccountBalance.setText(String.valueOf(data.getMonthOrderNum()));


        // Stored in a field because initData1 reads it from there rather than taking a parameter.
        revenueMonth = data.getRevenueMonth();

        initData1();


    }


    /**
     * 月统计
     */
    private void initData1() {
        // Cleared first so that repeated loads replace the rows instead of appending to them. A
        // null or empty revenueMonth leaves the list empty, and the chart is still refreshed with
        // no rows.
        pileNoDateList.clear();
        if (!ListUtil.isEmpty(revenueMonth)) {
            for (int i = 0; i < revenueMonth.size(); i++) {
                // Each day becomes one map: startPileNo holds the day, upCount the order count and
                // downCount the formatted pay amount. These keys are what setData receives.
                HashMap<String, Object> map = new HashMap<>();
                map.put("startPileNo", revenueMonth.get(i).getDay());
                map.put("upCount", revenueMonth.get(i).getDayOrderNum());
                map.put("downCount", NumberUtils.stringToDoublePrice(revenueMonth.get(i).getDayPayNum()));
                pileNoDateList.add(map);
            }

        }

        // setRefresh(true) is called before setData. invalidate and requestLayout together make
        // the chart both redraw and re-measure for the new row count.
        histogramChartView.setRefresh(true);
        histogramChartView.setData(pileNoDateList, histogramTextLL, histograTtextWholeLL);
        histogramChartView.invalidate();
        histogramChartView.requestLayout();
    }

    /**
     * 设置时间
     *
     * @param tag
     */
    private void setTime(final int tag) {
        // The picker shows only the year, month and day wheels. The callback formats the chosen
        // date as "yyyy-MM-dd" and keeps its first seven characters, the year and month, as
        // startTime.
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");

            // Only tag 1 applies the choice and reloads; with any other tag the callback just
            // stores timeYMD. Resetting nowPage and the no-more-data flag puts paging back at its
            // start before the reload.
            if (tag == 1) {
                if (timeYMD != null) {
                    startTime = timeYMD.substring(0, 7);
                }
                if (!TextUtils.isEmpty(startTime)) {
                    tvSelectTime.setText(startTime.substring(0, 7));
                }
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadData();
            }

        }).setLayoutRes(R.layout.layout_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView text_title = (TextView) v.findViewById(R.id.tv_title);
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_next = (TextView) v.findViewById(R.id.tv_next_step);
                // Tag 1 and other tags differ only in the title text, the cancel label and the
                // cancel colour.
                if (tag == 1) {
                    text_title.setText("\u7edf\u8ba1\u5f00\u59cb\u65f6\u95f4");
                    tv_cancel.setText("\u53d6\u6d88");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tv_next.setText("\u5b8c\u6210");
                } else {
                    text_title.setText("\u7edf\u8ba1\u7ed3\u675f\u65f6\u95f4");
                    tv_cancel.setText("\u4e0a\u4e00\u6b65");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                    tv_next.setText("\u5b8c\u6210");
                }
                View ll_wheel = v.findViewById(R.id.ll_wheel);
                // An empty listener makes the wheel area consume its own clicks.
                ll_wheel.setOnClickListener(v1 -> {
                });
                tv_cancel.setOnClickListener(v12 -> {
                    // Cancel only dismisses the dialog, so startTime stays unchanged and no
                    // request is made.
                    pvDate.dismiss();
                });
                tv_next.setOnClickListener(v13 -> {
                    // returnData runs the selection callback given to the builder before the
                    // dialog closes; that callback sets startTime and reloads.
                    pvDate.returnData();
                    pvDate.dismiss();
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // pvDate is rebuilt on every call, so each opening gets a fresh picker, and the button
        // listeners act on that new instance through the field.
        pvDate.show();
    }

    private void initData() {
        initTime();

    }

    /**
     * 初始时间
     */
    private void initTime() {
        // substring(0, 7) on this pattern keeps the four-digit year, the hyphen and the two-digit
        // month, the same shape the picker produces. endTime keeps the full timestamp, but
        // loadData does not send it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());

        endTime = sdf.format(date);
        startTime = sdf.format(date).substring(0, 7);
        tvSelectTime.setText(sdf.format(date).substring(0, 7));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the fields to views inside the layout inflated by the base class. The stored
        // unbinder sets them back to null in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because the field is null whenever the binding has been cleared.
        if (histogramChartView != null) {
            histogramChartView.clear();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_report;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_income_detail:
                ActivityUtils.startActivity(ProfitTotalDetailActivity.class);
                break;
            case R.id.ll_record:
                ActivityUtils.startActivity(DepositRecordActivity.class);
                break;
            case R.id.tv_get_amount:
                // The withdrawal screen opens only when returnShopState() is 2; any other state
                // shows a toast instead.
                if (GlobalFun.returnShopState() == 2) {
                    ActivityUtils.startActivity(DepositActivity.class);
                } else {
                    ToastUtils.showShort("\u5e97\u94fa\u505c\u7528\u72b6\u6001\u4e0b,\u60a8\u65e0\u6743\u8fdb\u884c\u6b64\u64cd\u4f5c");
                }
                break;
            case R.id.tv_select_time:
                setTime(1);

                break;
            case R.id.tv_cs:
                // The two tabs mirror each other. The chosen tab gets white text and its drawable,
                // the other gets a white background and black text, and only the chosen tab's info
                // panel stays visible before the reload with the new type.
                tvCs.setTextColor(getResources().getColor(R.color.white));
                tvCs.setBackground(getResources().getDrawable(R.drawable.ic_report_left));
                tvAgt.setBackgroundColor(getResources().getColor(R.color.white));
                tvAgt.setTextColor(getResources().getColor(R.color.black));
                llCsInfo.setVisibility(View.VISIBLE);
                llAgtInfo.setVisibility(View.GONE);
                type = 0;
                loadData();

                break;
            case R.id.tv_agt:
                tvAgt.setTextColor(getResources().getColor(R.color.white));
                tvAgt.setBackground(getResources().getDrawable(R.drawable.ic_report_right));
                tvCs.setBackgroundColor(getResources().getColor(R.color.white));
                tvCs.setTextColor(getResources().getColor(R.color.black));
                llCsInfo.setVisibility(View.GONE);
                llAgtInfo.setVisibility(View.VISIBLE);
                type = 1;
                loadData();

                break;
            case R.id.tv_tips:
                showTipPopWindow();
                break;
        }
    }
    private void showTipPopWindow(){

        // Passes tvTips as the anchor and 150 dp converted to pixels by dip2px.
        PopupUtils.showTipPopWindow(getContext(), tvTips, Gravity.NO_GRAVITY, DisplayUtil.dip2px(mContext, 150));
    }
}
