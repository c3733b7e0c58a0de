/*
 * Lists retail orders for the current user and shop, filtered by the shop, id and goods id passed
 * as intent extras. init sets up the list, adapter and refresh callbacks before initData reads the
 * extras and issues the first request, so the adapter exists when results arrive. loadData fetches
 * on an IO thread, and saveData appends results to the shared data list that backs the adapter.
 * Tapping a row opens DetailRetailActivity with that order's id and number.
 */
package com.lt.wujishou.ui.order.retail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.OrderRetailAgtAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.RetailOrderBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderRetailAgtActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    private OrderRetailAgtAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so every change here must be followed by a
     * notify call.
     */
    private List<RetailOrderBean.OrderBean> data = new ArrayList<>();
    /**
     * Compared with data.size() in onLoadMore. No line here assigns it, so it keeps its default of
     * 0.
     */
    private int totalPage;
    /**
     * When this is 1, saveData replaces the list instead of appending to it. loadData does not
     * send it with the request.
     */
    private int nowPage = 1;
    private String reShopId;
    private String reId;
    private String regoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void initData() {
        // Without extras, the three filters stay null and are passed to the request as they are.
        if (getIntent().getExtras()!=null){
            reShopId = getIntent().getExtras().getString("reShopId");
            reId = getIntent().getExtras().getString("reId");
            regoodsId = getIntent().getExtras().getString("regoodsId");
        }
        loadData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The count check stops a second decoration from being stacked if the list is set up
        // again.
        if (recyclerView.getItemDecorationCount()==0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(7, true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OrderRetailAgtAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes data directly, which is valid because the adapter shows
                // this same list.
                bundle.putString("orderId", data.get(position).getId());
                bundle.putString("orderNo",data.get(position).getOrderno());
                ActivityUtils.startActivity(DetailRetailActivity.class, bundle);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage at 0, the size is never below it, so every load-more attempt ends
                // the spinner and marks that there is no more data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();

                } else {
                    refresh.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the page so the next result replaces the list, and it clears
                // the no-more-data flag set by load-more.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();

            }
        });
    }

    private void loadData() {
        // Any pull spinner is stopped at once, and the modal progress dialog shows the loading
        // state instead.
        if (refresh!=null){
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
        showProgeressDialog("正在加载,请稍后...");
        // bindToLifecycle ties the request to this activity's lifecycle. Callbacks are observed on
        // the main thread because they touch views.
        mApiHelper.getRetailOrders(GlobalFun.getUserId(), GlobalFun.getShopId(),reShopId,reId,regoodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RetailOrderBean>() {
                    @Override
                    public void onSuccess(RetailOrderBean t) {
                        saveData(t);
                    }

                    @Override
                    public void onExceptions(ApiException e, RetailOrderBean t) {
                        // The error view's retry reruns loadData with the same filters and page.
                        closeProgressDialog();
                        showLoadErrorView(e.getMessage(), v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * On page 1 the list is emptied first. A non-empty response is then appended, while an empty
     * one shows the no-orders view even if earlier rows are already present.
     */
    private void saveData(RetailOrderBean retailOrderBean) {
        if (nowPage == 1){
            data.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(retailOrderBean.getOrderBeans())){
            data.addAll(retailOrderBean.getOrderBeans());
            adapter.notifyDataSetChanged();
        }else {
            // Retry from this placeholder simply repeats the same request.
            showNoContentView("暂时没有找到订单", GlobalUtils.getDrawable(R.drawable.ic_empty_goods),
                    v -> {
                        loadData();
                    });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_retail_agt;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "零售订单";
    }
}
