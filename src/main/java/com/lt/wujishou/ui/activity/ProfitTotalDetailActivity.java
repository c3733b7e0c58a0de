/*
 * Shows a shop's income and expenditure summary for the current month, a daily entry list and a
 * paged list of monthly totals. onCreate sets the month range, wires both RecyclerViews and the
 * pull-to-refresh listener, then fetches page one. Every fetch goes through loadData, whose
 * success path hands the response to saveData. saveData overwrites the summary labels and the
 * daily list on each response, but appends monthly rows unless nowPage is 1, so nowPage and
 * totalPage, shared with the refresh listener, decide whether rows accumulate or restart. Tapping
 * a monthly row or the "more" label opens ProfitHomeDetailActivity with month, income and
 * expenditure strings.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ProfitEveryMonthlAdapter;
import com.lt.wujishou.adapter.ProfitTotalDetailAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.IncomeDetailBean;
import com.lt.wujishou.bean.PopBean;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitTotalDetailActivity extends BaseActivity {
    private final static String TAG = "ProfitDetailActivity";//日志
    @BindView(R.id.tv_month)
    TextView tvMonth;//月份
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//每天明细
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView_month)
    RecyclerView recyclerViewMonth;//每月明细
    @BindView(R.id.tv_more)
    TextView tvMore;//更多
    @BindView(R.id.tv_income)
    TextView tvIncome;//收入
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;//支出
    private ProfitTotalDetailAdapter adapter;//每天明细适配器
    private ProfitEveryMonthlAdapter adapter1;//每月明细适配器
    private TimePickerView pvDate = null;//月份选择器
    private ArrayList<PopBean> listPop = new ArrayList<>();
    private ListPopupWindow mListPop;
    /**
     * Page number sent to the server. Pull-to-refresh resets it to 1, load-more increments it, and
     * saveData reads it to decide whether to clear the monthly list.
     */
    private int nowPage = 1;//当前页码
    /**
     * Total taken from the response's page object; load-more compares it with the number of
     * monthly rows already held, not with nowPage.
     */
    private int totalPage;
    /**
     * Backing list of the daily adapter, replaced in place on every response; the adapter holds
     * this same instance, so it must never be reassigned.
     */
    private List<IncomeDetailBean.DataBeanX.onePageBean> data= new ArrayList<>();//每日明细数据集合
    /**
     * Backing list of the monthly adapter, shared with it in the same way, so it is only cleared
     * or appended to.
     */
    private List<IncomeDetailBean.DataBeanX.PageBean.DataBean> data1= new ArrayList<>();//每月明细数据集合
    private String endTime;//结束时间
    private String startTime;//开始时间
    /**
     * Summary values from the latest response, kept so the "more" click can forward them.
     */
    private String month;
    private String income;
    private String expenditure;
    private String state;
    @Override
    protected int getLayout() {
        return R.layout.activity_profit_today_detail;
    }
    private FinancialStatisticsBean bean;//数据

    @Override
    protected CharSequence getTitleContent() {
        return "收支明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMonth and init must run before initData, because saveData writes into the adapters
        // and views that init sets up.
        initMonth();
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager recyclerView_layoutManager = new LinearLayoutManager(this);
        recyclerView_layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(recyclerView_layoutManager);
        // Draws a divider 0.8dp high, converted to pixels, in color_f2 between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));//分隔线
        adapter = new ProfitTotalDetailAdapter(data);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager recyclerView_layoutManager1 = new LinearLayoutManager(this);
        recyclerView_layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerViewMonth.setLayoutManager(recyclerView_layoutManager1);
        recyclerViewMonth.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));//分隔线
        adapter1 = new ProfitEveryMonthlAdapter(data1);
        recyclerViewMonth.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("month", data1.get(position).getMonth());
                bundle.putString("income", data1.get(position).getIncome());
                bundle.putString("expenditure", data1.get(position).getExpenditure());
                ActivityUtils.startActivity(ProfitHomeDetailActivity.class, bundle);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps paging while fewer monthly rows are loaded than the server's total. For
                // example, a total of 25 with 20 rows loaded after two pages of 10 requests page
                // 3; once 25 rows are loaded, load-more is switched off.
                if (data1.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes saveData clear the monthly rows before adding fresh
                // ones. Setting no-more-data to false re-enables load-more after an earlier end of
                // data.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    /**
     * 初始化时间
     */
    public void initMonth() {
        // The first seven characters of the yyyy-MM-dd HH:mm:ss text are the year and month, so
        // startTime becomes day 01 at 00:00:00 of the current month, while endTime is the current
        // moment.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())); // 当前时间
        endTime = time;
        startTime = endTime.substring(0, 7) + "-01 00:00:00";
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loadData();
    }

    private void loadData() {
        startLoading();
        // Requests page nowPage with 10 rows per page, on an IO thread, and handles results on the
        // main thread. bindToLifecycle ties the subscription to this activity's lifecycle.
        mApiHelper.getIncomeDetailList(GlobalFun.getShopId(), nowPage,  10)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeDetailBean>() {
                    @Override
                    public void onSuccess(IncomeDetailBean bean) {
                        // A response without data leaves the lists and labels unchanged.
                        if (bean.getData() == null) return;
                        saveData(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, IncomeDetailBean bean) {
                        stopLoading();
                        // Both error paths offer a retry that calls loadData again with the same
                        // nowPage.
                        showLoadErrorView(e.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                        // Both indicators are finished because the same method serves refresh and
                        // load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    private void saveData(IncomeDetailBean.DataBeanX dataBeanX) {
        month = dataBeanX.getMonth();
        income = dataBeanX.getIncome();
        expenditure = dataBeanX.getExpenditure();
        tvMonth.setText(month);
        // An empty income string shows "¥ 0.00"; otherwise the string is parsed to a double and
        // formatted by GlobalUtils.getPrice.
        if (!TextUtils.isEmpty(dataBeanX.getIncome())) {
            tvIncome.setText("收入  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBeanX.getIncome())));
        } else {
            tvIncome.setText("收入  " + "¥ 0.00");
        }
        if (!TextUtils.isEmpty(dataBeanX.getExpenditure())) {
            tvExpenditure.setText("支出  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBeanX.getExpenditure())));
        } else {
            tvExpenditure.setText("支出  " + "¥ 0.00");
        }
        // The daily list is replaced, not appended, so it always shows the latest response's
        // detail list while load-more only adds monthly rows.
        data.clear();
        adapter.notifyDataSetChanged();
        if (!ListUtil.isEmpty(dataBeanX.getDetailList())){
            data.addAll(dataBeanX.getDetailList());
        }
        adapter.notifyDataSetChanged();
        // getPage() is dereferenced without a null check, so every response with data must carry a
        // page object.
        totalPage = dataBeanX.getPage().getTotal();
        // Only the first page clears the monthly rows; later pages append to them.
        if(nowPage == 1) {
            data1.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBeanX.getPage().getData())){
            data1.addAll(dataBeanX.getPage().getData());
        }
        adapter1.notifyDataSetChanged();
    }

    @OnClick({ R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more://更多
                Bundle bundle = new Bundle();
                // Forwards the summary stored by the last saveData; before any response has
                // arrived these values are null.
                bundle.putString("month", month);
                bundle.putString("income", income);
                bundle.putString("expenditure", expenditure);
                ActivityUtils.startActivity(ProfitHomeDetailActivity.class, bundle);
                break;

        }
    }
}
