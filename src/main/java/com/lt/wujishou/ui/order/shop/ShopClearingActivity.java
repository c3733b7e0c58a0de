/*
 * Lists shop-settlement orders page by page, with pull-to-refresh and load-more. init sets up the
 * list, its divider, two click paths that both open DetailRetailShopActivity with the item's "id"
 * and "orderno", and the refresh listener; initData then loads page 1. loadData requests page
 * nowPage. saveData stores the reported total, clears the list when the page is 1, appends the
 * returned orders and notifies the adapter. nowPage, totalPage and data are the state shared
 * between the refresh callbacks and the response handler.
 */
package com.lt.wujishou.ui.order.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShopClearingAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.OrderSellOffListBean;
import com.lt.wujishou.listener.OnItemClickListener;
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

public class ShopClearingActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The page to request next: refresh sets it back to 1 and each load-more raises it by one.
     */
    private int nowPage = 1;
    /**
     * Taken from getTotal on each successful response. It stays 0 until the first response, so a
     * load-more before then stops at once, since size 0 is not below 0.
     */
    private int totalPage;
    private ShopClearingAdapter adapter;
    /**
     * The same list the adapter displays, so the positions passed to the click callbacks index
     * into it.
     */
    private List<OrderSellOffListBean.DataBeanX.OrderBeansBean> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_clearing;
    }


    @Override
    protected CharSequence getTitleContent() {
        return "店铺结算列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is added only when the list has no decoration yet, so repeated setup does
        // not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            LinearItemDecoration linearItemDecoration = new LinearItemDecoration(7, true);
            recyclerView.addItemDecoration(linearItemDecoration);
        }
        adapter = new ShopClearingAdapter(data);
        recyclerView.setAdapter(adapter);
        // The row listener comes from BaseQuickAdapter, and the second listener is fired by the
        // adapter through its own interface. Both start the same detail screen with the clicked
        // order's keys.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(i).getId());
                bundle.putString("orderno", data.get(i).getOrderno());
                ActivityUtils.startActivity(DetailRetailShopActivity.class, bundle);
            }
        });
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(pos).getId());
                bundle.putString("orderno", data.get(pos).getOrderno());
                ActivityUtils.startActivity(DetailRetailShopActivity.class, bundle);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the number of orders held with getTotal. With 10 held and a total of
                // 25, page 2 is loaded; with 25 held and a total of 25, no more data is marked.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);//没有更多数据时，设置不加载更多数据
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and turns load-more back on after an earlier end
                // of data turned it off.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });
    }

    private void initData() {
        loadData();
    }


    private void loadData() {
        // The refresh and load-more indicators are ended as soon as a request starts, not when its
        // response arrives.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        // "5" and the final 1 are fixed request arguments; only nowPage changes between calls.
        mApiHelper.getSellOffOrderList(GlobalFun.getUserId(), GlobalFun.getShopId(), "5", nowPage, 1)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSellOffListBean>() {

                    @Override
                    public void onSuccess(OrderSellOffListBean data) {
                        saveData(data);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderSellOffListBean data) {
                        stopLoading();
                        // The retry calls loadData with the current nowPage, so a failed load-more
                        // retries the same page.
                        showLoadErrorView(e.getMessage(), view -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void saveData(OrderSellOffListBean orderSellOffListBean) {
        // The total is updated on every page, so the load-more check always uses the latest count.
        totalPage = orderSellOffListBean.getData().getTotal();
        // Page 1 replaces the list, and later pages are appended to it.
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtil.isEmpty(orderSellOffListBean.getData().getOrderBeans())) {
            data.addAll(orderSellOffListBean.getData().getOrderBeans());
        } else if (data.isEmpty()) {
            // An empty response shows the no-content view only when the list has no items. Items
            // already in the list are kept.
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_order), view1 -> {
                        loadData();
                    });
        }
        // The adapter is notified in every branch, so a list cleared for page 1 is redrawn even
        // when the response is empty.
        adapter.notifyDataSetChanged();
    }
}
