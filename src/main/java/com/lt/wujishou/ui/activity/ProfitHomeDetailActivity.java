/*
 * Lists one month's income and expense entries for the current shop, page by page. The month and
 * the income and expense totals arrive as intent extras. init shows them in the header and wires
 * pull-to-refresh and load-more to loadData, which requests ten rows of page nowPage. saveData
 * keeps totalPage and the shared data list in step with each response, clearing the list on page 1
 * and appending otherwise. It shows an empty view when nothing has loaded.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ProfitDetailAdapter1;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.IncomeDetailsBean;
import com.lt.wujishou.bean.PopBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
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

public class ProfitHomeDetailActivity extends BaseActivity {

    TextView tvMonth;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    private FinancialStatisticsBean bean;
    private String month, income, expenditure;
    private TimePickerView pvDate = null;
    TextView tvIncome;
    TextView tvExpenditure;
    private ListPopupWindow mListPop;
    private ArrayList<PopBean> listPop = new ArrayList<>();

    private int nowPage = 1;
    private String startTime;
    private String endTime;
    private String state;
    private int totalPage;
    /**
     * Shared with the adapter created in init, so rows are changed in place and the adapter is
     * then notified.
     */
    private List<IncomeDetailsBean.DataBeanX.DataBean> data =new ArrayList<>();
    private ProfitDetailAdapter1 adapter;
    private static final String TAG = "ProfitDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            month = extras.getString("month");
            income = extras.getString("income");
            expenditure = extras.getString("expenditure");
        }
        // initData starts the request before init creates the adapter. The response is delivered
        // on the main thread only after onCreate returns, so saveData finds the adapter already
        // set.
        initMonth();
        initData();
        init();
    }


    private void init() {
        tvMonth.setText(month);
        // Each header total is its extra parsed to a number and formatted as a price, placed after
        // a label and two spaces.
        tvIncome.setText("收入" + "  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(income)));
        tvExpenditure.setText("支出" + "  " + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(expenditure)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dip2px(ProfitHomeDetailActivity.this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));
        adapter=new ProfitDetailAdapter1(data);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // totalPage holds getTotal from the last response and is compared with the row
                // count. With a total of 23 and 20 rows loaded, nowPage moves to 3. At 23 rows,
                // the footer is marked as having no more data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The no-more-data flag is reset after the page-1 request is issued, so load-more
                // works again.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    public void initMonth() {
        // endTime is the current time as yyyy-MM-dd HH:mm:ss. startTime keeps its first seven
        // characters, the year and month, and adds day 1 at midnight, which is the start of that
        // same month.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        startTime = endTime.substring(0, 7) + "-01 00:00:00";
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        startLoading();
        // Requests page nowPage, with a page size of 10, for the month from the extras and the
        // current shop.
        mApiHelper.getIncomeDetail(month, GlobalFun.getShopId(), nowPage, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncomeDetailsBean>() {
                    @Override
                    public void onSuccess(IncomeDetailsBean incomeDetailsBean) {
                        saveData(incomeDetailsBean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, IncomeDetailsBean incomeDetailsBean) {
                        stopLoading();
                        showLoadErrorView(e.getMessage(),v->{
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v->{
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                       // The refresh and load-more animations are ended here in onFinish, not in
                       // each outcome callback.
                       stopLoading();
                       refresh.finishRefresh();
                       refresh.finishLoadMore();
                    }
                });
    }

    private void saveData(IncomeDetailsBean.DataBeanX dataBeanX) {
        totalPage=dataBeanX.getTotal();
        if(nowPage==1){
            data.clear();
            // Page 1 empties the list and notifies the adapter right away, so a refresh clears the
            // old rows before the new ones are added.
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBeanX.getData())){
            data.addAll(dataBeanX.getData());
        }else if (data.isEmpty()){
            // An empty page shows the no-profit view only when the list has no rows. Its retry
            // reloads the current nowPage.
            showNoContentView(GlobalUtils.getString(R.string.no_profit_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_porfit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives clicks on the month label through the view binding; the tv_month branch takes no
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                break;
        }
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_profit_home_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "收支明细";
    }
}
