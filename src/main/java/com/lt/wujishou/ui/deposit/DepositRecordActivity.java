/*
 * Lists the shop's withdrawal records page by page. loadData asks for page nowPage for every
 * destination with no time range. saveData replaces the list on page 1 and appends later pages,
 * and stores the server's total. onLoadMore compares that total with the rows held to decide
 * whether a further page exists, and a pull to refresh resets nowPage to 1. Every outcome ends in
 * finishLoad, which stops the loading view and both refresh animations.
 */
package com.lt.wujishou.ui.deposit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.DepositRecordAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.ShopWhdListBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：分页列出本店铺向支付宝、银行卡、微信的全部提现，下拉刷新、上拉加载更多
 */
public class DepositRecordActivity extends BaseActivity {
    /**
     * 不按提现去向筛选（去向 0 支付宝、1 银行卡、2 微信），-1 即全部，和订单列表的 state -1 一样
     */
    private static final int TYPE_ALL = -1;
    /**
     * Set by the view binding, so it is null until super.onCreate has run.
     */
    SmartRefreshLayout refresh;
    RecyclerView recyclerView;

    private DepositRecordAdapter adapter;
    /**
     * The adapter is given this same list object. It must only be changed in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<ShopWhdListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * 页码从 1 开始，每页 10 条（ApiHelperImp 固定）
     */
    private int nowPage = 1;
    /**
     * Record count reported by the last response. It is 0 before any response, so a load-more at
     * that point is refused.
     */
    private int total;

    @Override
    protected int getLayout() {
        return R.layout.activity_deposit_record;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "提现记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init 先建好适配器，loadData 的结果才有地方放
        init();
        loadData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Divider 0.8 dp thick in color_f2.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(this, 0.8f), GlobalUtils.getColor(R.color.color_f2)));//分隔线
        adapter = new DepositRecordAdapter(data);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With total 23, after pages 1 and 2 the list holds 20 rows and 20 < 23, so page 3
                // is requested. After page 3 it holds 23, and the footer switches to no more data.
                if (data.size() < total) {
                    // Incremented before the request, because saveData reads nowPage to choose
                    // between appending and replacing.
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                loadData();
                // A previous load-more may have set no-more-data; a refresh starts over, so
                // loading more is allowed again.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        startLoading();
        // 不带起止时间：Gson 不写 null，所以不按时间筛选
        mApiHelper.shopWhdList(GlobalFun.getUserId(), GlobalFun.getShopId(), TYPE_ALL, nowPage, null, null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopWhdListBean>() {
                    @Override
                    public void onSuccess(ShopWhdListBean bean) {
                        // Passes the inner data object as it is. saveData copes with it being
                        // null.
                        saveData(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopWhdListBean bean) {
                        finishLoad();
                        // 重试时页码不变，重新请求同一页
                        showLoadErrorView(e.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hindLoadErrorView();
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hindBadNetworkView();
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    /**
     * 第 1 页替换列表，之后的页接在后面；第 1 页没有记录时显示空页面
     */
    private void saveData(ShopWhdListBean.DataBeanX dataBeanX) {
        // After a refresh nowPage is 1 again, so the old rows are dropped before the new first
        // page goes in.
        if (nowPage == 1) {
            data.clear();
        }
        if (dataBeanX != null) {
            // When the inner data object is null, total keeps its previous value and no rows are
            // added.
            total = dataBeanX.getTotal();
            if (!ListUtil.isEmpty(dataBeanX.getData())) {
                data.addAll(dataBeanX.getData());
            }
        }
        // Notified even when nothing was added, so a cleared first page is redrawn as empty.
        adapter.notifyDataSetChanged();
        // Checks the whole list, not just this page. For example, a refresh that returns no
        // records clears the list and shows the empty view.
        if (data.isEmpty()) {
            showNoContentView("暂无提现记录", null, null);
        } else {
            hindNoContentView();
        }
    }

    private void finishLoad() {
        stopLoading();
        // finishLoad serves the first load, refresh and load-more alike, so it ends both gestures
        // without knowing which one started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
