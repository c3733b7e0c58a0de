/*
 * Shows one paged goods list in a RecyclerView with pull-to-refresh and load-more, filtered by the
 * "state" argument, with a "status" argument that is only handed on to the detail screen. init
 * registers for EventBus events, reads the arguments, wires the adapter and refresh listeners,
 * then starts the first load. Every load goes through loadData, which requests page nowPage of
 * pageSize items off the main thread and hands the result to saveData on the main thread. saveData
 * replaces the shared data list when nowPage is 1 and appends otherwise. Refresh, the retry views
 * and a matching UpDataGoodsListEvent all set nowPage before calling loadData.
 */
package com.lt.wujishou.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.detail.DetailAgtActivity;
import com.lt.wujishou.ui.goods.adapter.AgtAdapter;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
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

public class AgtFragment extends BaseFragment {

    /**
     * Both views are filled in by AgtFragment_ViewBinding and set back to null by its unbind; init
     * dereferences them, so binding must happen first.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    public static AgtFragment newInstance() {
        return new AgtFragment();
    }
    /**
     * Passed to the adapter at construction; saveData mutates this list and then notifies the
     * adapter, and item clicks read it by position.
     */
    private List<GoodsListDataBean.DataBeanX.DataBean> data = new ArrayList<>();
    private AgtAdapter adapter;
    /**
     * 1-based page index: reset to 1 on refresh and on update events, and increased only by
     * load-more.
     */
    private int nowPage = 1;
    private int pageSize = 10;
    /**
     * Holds the server's total from the latest response, which onLoadMore compares with the number
     * of loaded items: with a total of 23 and 20 items loaded another page is fetched, and at 23
     * load-more stops.
     */
    private int totalPage;
    /**
     * Parsed with Integer.parseInt in loadData, so it must be a numeric string.
     */
    private String state;
    /**
     * Not part of the request; only forwarded to DetailAgtActivity and may be null.
     */
    private String status;

    @Override
    protected int getLayout() {
        return R.layout.fragment_agt;
    }

    @Override
    protected void init() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments state stays null and the parse in loadData throws.
        if (getArguments() != null) {
            state = getArguments().getString("state");
            status = getArguments().getString("status");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AgtAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Indexes data with the adapter position, so the adapter's positions must match
                // this list.
                bundle.putString("goodsId", data.get(position).getId());
                bundle.putString("status",status);
                ActivityUtils.startActivity(DetailAgtActivity.class, bundle);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page only while items remain; otherwise it marks the layout as
                // having no more data so load-more stops.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and re-enables load-more, which a previous setNoMoreData(true)
                // would otherwise keep off.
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

    /**
     * Requests page nowPage of pageSize items for the current shop and state; the call is bound to
     * the fragment lifecycle, subscribed on an IO thread and observed on the main thread.
     */
    final void loadData() {
        startLoading();
        // Ends any running refresh or load-more animation before the request starts; refresh is
        // null once the binding has been cleared.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
        mApiHelper.getGoodsListData(GlobalFun.getShopId(), "3", Integer.parseInt(state), "", nowPage, pageSize)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListDataBean>() {
                    @Override
                    public void onSuccess(GoodsListDataBean bean) {
                        saveData(bean);
                    }

                    // Both error callbacks stop the spinner and show a view whose click calls
                    // loadData with nowPage unchanged, so a failed load-more retries the same
                    // page.
                    @Override
                    public void onExceptions(ApiException e, GoodsListDataBean bean) {
                        stopLoading();
                        showLoadErrorView(e.getMessage(), v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * When the page is empty, the no-content view appears after 300 ms even if nowPage is above 1
     * and earlier items are still listed; its click reloads after a further 300 ms.
     */
    private void saveData(GoodsListDataBean bean) {
        totalPage = bean.getData().getTotal();
        // Clearing on page 1 makes a refresh replace the list instead of appending to it.
        if (nowPage == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(bean.getData().getData())) {
            data.addAll(bean.getData().getData());
        } else {
            HuiCai.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNoContentView("没有更多商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods)
                            , v -> {
                                GlobalFun.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData();
                                    }
                                }, 300);
                            });
                }
            }, 300);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only on events flagged isUpData with goods type 3, the same value passed as the second
     * argument of getGoodsListData; every registered instance receives the event, so each open tab
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataEven(UpDataGoodsListEvent msg) {
        if (msg.isUpData() && msg.getGoodsType() == 3) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init, so the bus keeps no reference to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
