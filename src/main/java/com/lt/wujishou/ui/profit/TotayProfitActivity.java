/*
 * Shows the current user's and shop's earnings for today and for the month so far, with today's
 * account-detail rows in a pull-to-refresh, paged list. Each initData call sends two requests with
 * the same nowPage. The today request goes through saveData, which fills the today label and
 * merges the page into data. The month request sets the month label and keeps the whole response
 * in mBean for the look-more screen. Refresh, load-more and the empty-view retry all reach the
 * server only through initData, and they share nowPage, totalPage and data.
 */
package com.lt.wujishou.ui.profit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ProfitDetailAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TotayProfitActivity extends BaseActivity {
    TextView tvTodayProfit;
    TextView tvMonthProfit;
    TextView tvLookMore;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    private ProfitDetailAdapter adapter;
    /**
     * Set from each today response in saveData and read by the load-more check against the row
     * count.
     */
    private int totalPage;
    /**
     * One-based page number. Refresh and the empty-view retry reset it to 1, and load-more
     * increments it. A value of 1 makes saveData replace the list instead of appending to it.
     */
    private int nowPage = 1;
    /**
     * The adapter is built on this same list object, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> data = new ArrayList<>();

    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Stays null until a month request succeeds, so a look-more tap before that passes a null
     * "bean" extra.
     */
    private FinancialStatisticsBean mBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_totay_profit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before init creates the adapter. This works because the responses are
        // observed on the main thread, so saveData runs only after onCreate has returned.
        initData();
        init();

    }

    private void init() {
        LinearLayoutManager laym = new LinearLayoutManager(this);
        laym.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(laym);
        // Adds a divider 0.8dp thick in color_f2 between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));
        adapter = new ProfitDetailAdapter(data);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the check fails, the footer is switched to its no-more state and no request
                // is sent.
                if (data.size() < totalPage) {
                    nowPage++;
                    initData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clears any earlier no-more state so that load-more can fire again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
                initData();
            }
        });
    }


    private void initData() {
        // endTime is the current time. startTime keeps the first 10 characters (the yyyy-MM-dd
        // part) and sets the time to midnight, so the window covers today up to now.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        endTime = dateFormat.format(curDate);
        startTime = dateFormat.format(curDate).substring(0, 10) + " 00:00:00";


        // Today's window. The "0" and null arguments are passed exactly as shown.
        mApiHelper.acctDetailList(GlobalFun.getUserId(), GlobalFun.getShopId(), "0", null, startTime, endTime, nowPage)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FinancialStatisticsBean>() {
                    @Override
                    public void onSuccess(FinancialStatisticsBean financialStatisticsBean) {
                        saveData(financialStatisticsBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, FinancialStatisticsBean financialStatisticsBean) {
                        // A failure only stops the spinners; the list and the today label keep
                        // their earlier content.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });


        //本月开始时间-当前时间
        startTime = endTime.substring(0, 7) + "-01 00:00:00";
        // startTime is now the yyyy-MM prefix plus "-01 00:00:00", so this window starts on the
        // first of the month. It reuses endTime, so both windows end at the same instant.
        mApiHelper.acctDetailList(GlobalFun.getUserId(), GlobalFun.getShopId(), "0", null, startTime, endTime, nowPage)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FinancialStatisticsBean>() {
                    @Override
                    public void onSuccess(FinancialStatisticsBean bean) {
                        mBean = bean;
                        // The month request's error callbacks are empty, so on failure the month
                        // label and mBean keep their previous values.
                        tvMonthProfit.setText(String.format("月收益  %s", NumberUtils.stringToDoublePrice(bean.getData().getEarnings())));
                    }

                    @Override
                    public void onExceptions(ApiException e, FinancialStatisticsBean financialStatisticsBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void saveData(FinancialStatisticsBean bean) {
        // An empty or null earnings string is shown as 0.00 and is not passed to the formatter.
        if (!TextUtils.isEmpty(bean.getData().getEarnings())) {
            tvTodayProfit.setText(NumberUtils.stringToDoublePrice(bean.getData().getEarnings()));
        } else {
            tvTodayProfit.setText("0.00");
        }
        totalPage = bean.getData().getTotalPage();
        // Clearing on page 1 keeps a refresh from appending duplicate rows after the old ones.
        if (nowPage == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(bean.getData().getAccDetailList())) {
            // A non-empty page turns load-more back on, undoing the no-more state an earlier empty
            // page may have set.
            refresh.setEnableLoadMore(true);
            data.addAll(bean.getData().getAccDetailList());
        } else {
            // An empty page stops further load-more and, when the list has no rows, shows the
            // empty view. Its retry runs initData from page 1, which sends both requests again.
            refresh.setNoMoreData(true);
            if (data.isEmpty()) {
                showNoContentView(GlobalUtils.getString(R.string.no_profit_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_porfit), view -> {
                    nowPage = 1;
                    initData();
                });
            }
        }

        adapter.notifyDataSetChanged();
        // Both are finished because either a refresh or a load-more may have started this
        // response.
        refresh.finishRefresh();
        refresh.finishLoadMore();


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_more://查看更多
                Bundle bundle = new Bundle();
                // The month response goes to ProfitDetailActivity under the key "bean".
                bundle.putSerializable("bean", mBean);
                ActivityUtils.startActivity(ProfitDetailActivity.class, bundle);
                break;
        }
    }
}
