/*
 * Shows a paged list of earnings records for the current user and shop, limited to a time range
 * and an optional type filter. startTime, endTime, state and nowPage are shared state. Picking a
 * month, choosing a filter, or pulling to refresh sets them and restarts at page 1. Pulling up for
 * more advances nowPage. Every path calls loadData, which fetches on an io thread and hands the
 * result on the main thread to saveData. saveData replaces or extends the list backing the
 * adapter.
 */
package com.lt.wujishou.ui.profit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ProfitDetailAdapter;
import com.lt.wujishou.adapter.listpop.PopAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.PopBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfitDetailActivity extends BaseActivity {

    private static final String TAG = "ProfitDetailActivity";
    private FinancialStatisticsBean bean;
    /**
     * Range bounds in "yyyy-MM-dd HH:mm:ss" form, sent with every request.
     */
    private String endTime;
    private String startTime;
    /**
     * null means all types. The popup sets "0" for item 1 and "1" for item 2.
     */
    private String state;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TimePickerView pvDate = null;
    private ListPopupWindow mListPop;
    private ArrayList<PopBean> listPop = new ArrayList<>();
    /**
     * One-based page to request next.
     */
    private int nowPage = 1;
    /**
     * Taken from the latest response. onLoadMore compares it with the number of loaded rows.
     */
    private int totalPage;
    private ProfitDetailAdapter adapter;
    /**
     * The adapter is handed this same list, so saveData changes it in place and then notifies the
     * adapter.
     */
    private List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "收益明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The range must be set before initData issues the first request. The result is posted to
        // the main thread, so saveData runs after init has created the adapter.
        initMonth();
        initData();
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 0.8dp converted to pixels for the divider thickness.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL,
                DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));
        adapter = new ProfitDetailAdapter(data);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while fewer rows are loaded than totalPage.
                // Otherwise it marks no more data, which stops further load-more.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared only when the page-1 response reaches saveData.
                nowPage = 1;
                loadData();
                // Re-enables load-more after an earlier setNoMoreData(true).
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    public void initMonth() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = df.format(new Date(System.currentTimeMillis()));
        // endTime is the current moment. Its first seven characters are the "yyyy-MM" part, so
        // startTime becomes the first second of the current month.
        startTime = endTime.substring(0, 7) + "-01 00:00:00";
    }

    private void initData() {

        loadData();

    }

    private void initPop() {
        // 设置弹窗内容
        if (mListPop == null || (!mListPop.isShowing())) {
            mListPop = new ListPopupWindow(this);
        }
        // Cleared first so repeated opens do not stack duplicate items.
        listPop.clear();
        PopBean bean = new PopBean();
        bean.setName("全部");
        listPop.add(bean);
        PopBean bean1 = new PopBean();
        bean1.setName("批发交易收益");
        listPop.add(bean1);
        PopBean bean2 = new PopBean();
        bean2.setName("代销零售收益");
        listPop.add(bean2);
        PopAdapter adapter = new PopAdapter(this, listPop);
        mListPop.setAdapter(adapter);
        // 设置弹窗的宽度
        mListPop.setWidth(SizeUtils.dp2px(100));
        // 设置弹窗的高度
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);
        // 设置弹窗的锚点，即基于那个View进行定位
        mListPop.setAnchorView(tvFiltrate);
        // 设置弹窗的水平偏移
        mListPop.setHorizontalOffset(SizeUtils.dp2px(-50));
        // 设置弹窗是否是模态的，即是否可以被点击外部空白区域消失
        mListPop.setModal(true);
        // 设置弹窗的点击事件

        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 1 selects state "0", item 2 selects "1", and item 0 ("全部") or any other
                // position clears the filter. Each branch restarts at page 1 and re-enables
                // load-more.
                if (position == 1) {
                    tvFiltrate.setText(GlobalUtils.getString(R.string.filtrate_tradition));
                    state = "0";
                    nowPage = 1;
                    refresh.setNoMoreData(false);
                    loadData();
                } else if (position == 2) {
                    tvFiltrate.setText(GlobalUtils.getString(R.string.filtrate_retail));
                    state = "1";
                    nowPage = 1;
                    refresh.setNoMoreData(false);
                    loadData();
                } else {
                    tvFiltrate.setText(GlobalUtils.getString(R.string.filtrate));
                    state = null;
                    nowPage = 1;
                    refresh.setNoMoreData(false);
                    loadData();
                }
                mListPop.dismiss();

            }
        });
        mListPop.show();
    }

    private void setTime() {
        // Only the year and month wheels are shown. The chosen date is cut to "yyyy-MM", and the
        // range is set from the start of day 01 to the end of the last day of that month.
        pvDate = new TimePickerBuilder(this, (date, v) -> {
            String time = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            Log.i(TAG, "time: " + time);
            startTime = time.substring(0, 7) + "-01 00:00:00";
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // getActualMaximum gives the length of the chosen month, e.g. a 30-day month yields
            // "-30 23:59:59".
            endTime = time.substring(0, 7) + "-" + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59";
            tvMonth.setText(String.valueOf(time.substring(0, 7)));
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Makes the wheel area clickable so taps on it are handled there.
                v.findViewById(R.id.ll_wheel).setOnClickListener(v1 -> { });
                v.findViewById(R.id.tv_cancel).setOnClickListener(v2 -> {
                    pvDate.dismiss();
                });
                v.findViewById(R.id.tv_next_step).setOnClickListener(v3 -> {
                    // returnData runs the selection callback above with the chosen date, which
                    // then resets the range and reloads.
                    pvDate.returnData();
                    pvDate.dismiss();
                });
            }
        }).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    private void loadData() {
        // Every outcome below calls stopLoading.
        startLoading();
        mApiHelper.acctDetailList(GlobalFun.getUserId(), GlobalFun.getShopId(), "0", state, startTime, endTime, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FinancialStatisticsBean>() {
                    @Override
                    public void onSuccess(FinancialStatisticsBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, FinancialStatisticsBean bean) {
                        stopLoading();
                        // The retry reloads with the same page, filter and range.
                        showLoadErrorView(e.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });

    }

    private void saveData(FinancialStatisticsBean bean) {
        totalPage = bean.getData().getTotalPage();
        // A page-1 response replaces the list, so rows from the previous filter or month are
        // dropped first.
        if (nowPage == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty page on an empty list shows the empty view. Its retry reloads with the current
        // page, filter and month.
        if (!ListUtil.isEmpty(bean.getData().getAccDetailList())) {
            data.addAll(bean.getData().getAccDetailList());
        } else if (data.isEmpty()) {
            showNoContentView(GlobalUtils.getString(R.string.no_profit_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_porfit), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                }
            });
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_month, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        // The month and filter views are both routed here by the binding class.
        switch (view.getId()) {
            case R.id.tv_month:
                setTime();
                break;
            case R.id.tv_filtrate:
                initPop();
                break;
        }
    }
}
