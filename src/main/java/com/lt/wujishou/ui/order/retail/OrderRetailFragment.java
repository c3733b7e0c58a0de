/*
 * Shows a paged, pull-to-refresh list of retail sell-off orders for the current user and shop, and
 * opens DetailRetailActivity with the order's id and number when an order or one of its goods rows
 * is tapped. loadData requests page nowPage, and saveData stores the total and fills the list that
 * RetailAdapter shares. Refresh, onResume and an UpOrderListDataEvent each reset nowPage to 1
 * before loading, so saveData clears the list and the first page replaces the old rows. Load-more
 * increments nowPage, so later pages are appended.
 */
package com.lt.wujishou.ui.order.retail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.CacheFragment;
import com.lt.wujishou.bean.OrderSellOffListBean;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.listener.OnItemClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRetailFragment extends CacheFragment {
    private static final String TAG = "OrderRetailFragment";
    /**
     * The order-type filter read from the arguments; it is only sent when isAll is false.
     */
    private int type;
    private boolean isAll;
    /**
     * The same list instance backs RetailAdapter, so saveData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<OrderSellOffListBean.DataBeanX.OrderBeansBean> data = new ArrayList<>();
    private RetailAdapter adapter;


    public static OrderRetailFragment newInstance() {
        return new OrderRetailFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_retail;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Overwritten with the total from every successful response; load-more compares it with the
     * number of orders held.
     */
    private int totalPage;
    /**
     * 1-based page number for the next request.
     */
    private int nowPage = 1;

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check lets init run again
        // on this fragment.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without arguments, isAll stays false and type stays 0, so requests filter by "0".
        if (getArguments() != null) {
            isAll = getArguments().getBoolean("isAll");
            type = getArguments().getInt("type");
        }
        LinearLayoutManager manager = new LinearLayoutManager(GlobalFun.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds the 7dp spacing only once, so re-running init on the same RecyclerView does not
        // stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        }
        adapter = new RetailAdapter(data);
        recyclerView.setAdapter(adapter);

        // Fired by RetailAdapter when a goods row inside an order is tapped; position is the
        // order's row, so it indexes data directly.
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onTouch: " + position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", data.get(position).getId());
                bundle.putString("orderNo", data.get(position).getOrderno());
                ActivityUtils.startActivity(DetailRetailActivity.class, bundle);
            }
        });

        // Tap on the order row itself; it opens the same detail screen as a goods-row tap.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", data.get(position).getId());
                bundle.putString("orderNo", data.get(position).getOrderno());
                ActivityUtils.startActivity(DetailRetailActivity.class, bundle);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while fewer orders are held than the reported
                // total. For example, with 20 orders loaded and a total of 25, page 3 is
                // requested; with all 25 loaded, the footer switches to no-more-data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    // The spinner must be stopped here, because no request will finish it.
                    refresh.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });

        initData();
    }

    private void initData() {
        loadData();
    }

    /**
     * Ends any running refresh or load-more animation before the request starts. It asks for page
     * nowPage on an io thread and handles the reply on the main thread. bindToLifecycle drops the
     * reply once the fragment's lifecycle ends.
     */
    final void loadData() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        // "-1" stands for all types; otherwise the numeric type is sent as a string.
        mApiHelper.getSellOffOrderList(GlobalFun.getUserId(), GlobalFun.getShopId(), isAll ? "-1" : String.valueOf(type), nowPage, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSellOffListBean>() {
                    @Override
                    public void onSuccess(OrderSellOffListBean orderSellOffListBean) {
                        // A reply without a data object shows the empty-order view. The totals and
                        // the list are left unchanged.
                        if (orderSellOffListBean.getData() == null) {
                            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), view -> {
                                // Retry waits 300 ms before reloading the same page.
                                GlobalFun.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData();
                                    }
                                }, 300);
                            });
                        } else {
                            // onSuccess does not stop the loading indicator itself; onFinish does.
                            saveData(orderSellOffListBean);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderSellOffListBean orderSellOffListBean) {
                        stopLoading();
                        // Shows the server's message, and retry reloads the current nowPage.
                        showLoadErrorView(e.getMessage(), view -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        // Network failure: the retry button reloads the current page.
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

    final void saveData(OrderSellOffListBean bean) {
        // Throws if getData is null; loadData only calls this after checking that.
        totalPage = bean.getData().getTotal();
        // Only the first page replaces old rows; later pages append to them.
        if (nowPage == 1) data.clear();
        if (!ListUtil.isEmpty(bean.getData().getOrderBeans())) {
            data.addAll(bean.getData().getOrderBeans());
        } else {
            // An empty order list shows the empty-order view on whatever page was requested. Rows
            // already loaded stay in data.
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), view -> {
                GlobalFun.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 300);
            });
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always reloads from page 1, so changes made in the detail screen
        // show up.
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataEvent(UpOrderListDataEvent event) {
        // Reloads only when the event asks for it; other events of this type are ignored.
        if (event.isUpData()) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus no longer holds this fragment after
        // destroy.
        EventBus.getDefault().unregister(this);
    }
}
