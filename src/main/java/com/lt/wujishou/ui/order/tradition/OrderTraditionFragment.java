/*
 * Shows one page of orders filtered by the "isAll" or "type" argument, filling a list from the
 * order-list API that also backs a TraditionAdapter. init registers with EventBus, reads the
 * arguments and sets up the recycler view. It also adds two click paths that open a detail screen
 * chosen by order state, plus pull-to-refresh and load-more, and then loads page 1. loadData runs
 * the request on an IO thread; saveData replaces the list for page 1 and appends for later pages.
 * onResume and two EventBus events reset nowPage to 1 and reload, and onDestroy unregisters from
 * EventBus.
 */
package com.lt.wujishou.ui.order.tradition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.CacheFragment;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.bean.event.FinishActEvent;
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

public class OrderTraditionFragment extends CacheFragment {
    private static final String TAG = "OrderTraditionFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TraditionAdapter adapter;
    private int type;
    private boolean isAll;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<OrderListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * 1-based page number sent with the next request.
     */
    private int nowPage = 1;
    /**
     * Taken from each successful response and compared with data.size() in onLoadMore.
     */
    private int totalPage;

    public OrderTraditionFragment() {
    }

    public static OrderTraditionFragment newInstance() {
        return new OrderTraditionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The guard avoids a second register call, which EventBus rejects with an exception, if
        // init runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            isAll = getArguments().getBoolean("isAll");
            // Keys that are absent read as false and 0.
            type = getArguments().getInt("type");
        }
        adapter = new TraditionAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(GlobalFun.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Prevents a second spacing decoration from stacking up if init runs again on the same
        // recycler view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        }
        recyclerView.setAdapter(adapter);
        //传统电子订单状态判断
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //使用子控件触发处理click事件
                Log.i(TAG, "onTouch: "+postion);
                Log.e(TAG, "onItemClick: "+ data.get(postion).getState());

                // States 3, 4, 5 and 10 open DetailTraditionOtherActivity, and every other state
                // opens DetailTraditionActivity; both receive orderNo and townCode.
                if (data.get(postion).getState() == 3 ||
                        data.get(postion).getState() == 4 
                        || data.get(postion).getState() == 5  //交易完成
                        || data.get(postion).getState() == 10) { //退款售后
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.get(postion).getOrderno());
                    bundle.putString("townCode",data.get(postion).getTowncode());
                    ActivityUtils.startActivity(
                            DetailTraditionOtherActivity.class, bundle);
                } else {//其余状态进入传统订单详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.get(postion).getOrderno());
                    bundle.putString("townCode",data.get(postion).getTowncode());
                    ActivityUtils.startActivity(DetailTraditionActivity.class,bundle);
                }
            }
        });
        //传统电子订单状态判断
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onTouch: "+position);
                if (data.get(position).getState() == 3 ||
                        data.get(position).getState() == 4
                        || data.get(position).getState() == 5  //交易完成
                        || data.get(position).getState() == 10) { //退款售后
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    ActivityUtils.startActivity(
                            DetailTraditionOtherActivity.class, bundle);
                } else {//其余状态进入传统订单详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode",data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailTraditionActivity.class,bundle);
                }
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page only while data.size() is below totalPage; otherwise it marks
                // no more data so the footer stops loading.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and enables load-more again.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });

        initData();

    }

    private void initData() {
        loadData();
    }

    final void loadData() {
        // Ends any running refresh or load-more indicator before the request starts; refresh is
        // null once the view binding has been cleared.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        // isAll sends "-1" as the type filter; otherwise the type is sent as text, for example 10
        // becomes "10". bindToLifecycle ties the subscription to the fragment's lifecycle.
        mApiHelper.getOrderList(GlobalFun.getUserId(), GlobalFun.getShopId(), isAll ? "-1" : String.valueOf(type), nowPage, 0)
                .compose(bindToLifecycle())//解决内存泄露
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderListBean bean) {
                        stopLoading();
                        // Both error paths show a view whose click calls loadData again with the
                        // current nowPage.
                        showLoadErrorView(e.getMessage(), view -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void saveData(OrderListBean bean) {
        // Updated on every success, so load-more compares against the latest total.
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list and later pages append, so page 2 rows follow page 1 rows.
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getData())) {
            data.addAll(bean.getData().getData());
        } else if (data.isEmpty()) {
            // An empty result on an empty list shows the empty view. Tapping it reloads the current page after 300
            // ms.
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), view -> {
                //空白页面点击后延迟重新加载
                GlobalFun.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 300);
            });
        }
        // Runs after every success, including a page that added nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This resets paging and reloads page 1, so the list and nowPage stay in step.
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadData();
    }

    /*精确更新数據事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataEvent(UpOrderListDataEvent event) {
        // Only a true flag triggers a reload from page 1.
        if (event.isUpData()) {
            nowPage = 1;
            refresh.setNoMoreData(true);
            loadData();
        }
    }

    /**
     * 详情页面关闭后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActEvent event){
        // Reloads only when the event reports the activity name "DetailTraditionActivity"; other
        // names are ignored.
        if(event.getmActivity().equals("DetailTraditionActivity")){
            nowPage = 1;
            refresh.setNoMoreData(true);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_tradition;
    }
}
