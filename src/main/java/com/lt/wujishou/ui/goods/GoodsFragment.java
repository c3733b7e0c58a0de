/*
 * Shows one page-by-page list of goods for a shop, where the integer type from the fragment
 * arguments picks which adapter, item layout and detail screen are used. init reads the arguments,
 * sets up the list and its pull-to-refresh and load-more callbacks, and then calls loadData.
 * loadData fetches ten items for nowPage and passes a non-empty reply to saveData. saveData adds
 * the items to the shared data list and then either notifies the adapter already attached or
 * builds a new one. EventBus events for goods updates and deletions reset the list to page 1 and
 * reload it, and the subscription lasts from init until onDestroy.
 */
package com.lt.wujishou.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.GoodsListDataBean2;
import com.lt.wujishou.bean.bean.FullActListBean;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.bean.event.DeleteActEvent;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.detail.DetailFullReduActivity;
import com.lt.wujishou.ui.detail.DetailGroupActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.detail.DetailSendFullActivity;
import com.lt.wujishou.ui.detail.DetailTourActivity;
import com.lt.wujishou.ui.goods.adapter.CsAdapter;
import com.lt.wujishou.ui.goods.adapter.FullReduAdapter;
import com.lt.wujishou.ui.goods.adapter.GroupAdapter;
import com.lt.wujishou.ui.goods.adapter.GroupTwoAdapter;
import com.lt.wujishou.ui.goods.adapter.LimitAdapter;
import com.lt.wujishou.ui.goods.adapter.SendFullAdapter;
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

public class GoodsFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    /**
     * Chooses the branch in every switch: 0, 4, 5, 6, 7 and 8 each have their own adapter, and any
     * other value gets no adapter at all.
     */
    int type;
    boolean isRefresh;
    /**
     * One backing list shared by whichever adapter is active, so adapters are given this same
     * instance and it is changed in place rather than replaced.
     */
    List<GoodsListDataBean.DataBeanX.DataBean> data = new ArrayList<>();
    private List<GoodsListDataBean2.ListBean> data2 = new ArrayList<>();
    /**
     * Page number sent with each request, 1-based: it is reset to 1 on refresh and by events, and
     * it is raised by one only on load more.
     */
    private int nowPage = 1;
    /**
     * Despite the name, this holds the total that the server reports, and it is compared with the
     * number of rows loaded so far.
     */
    private int totalPage;
    private int state;

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so init checks first and can
        // safely run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // Missing arguments leave type and state at 0, which selects the type-0 list and skips
            // the state-1 branch.
            type = getArguments().getInt("type");
            state = getArguments().getInt("state");
        }
        if (state == 1) {
            getActList();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are requested while fewer rows are loaded than the reported total. For
                // example, with a total of 23, pages of 10 give 20 rows after page 2, so page 3 is
                // fetched, and once all 23 rows are loaded the footer switches to no more data.
                if (data.size() < totalPage) {
                    nowPage++;
                    isRefresh = true;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clears the no-more-data flag set by an earlier load more, so paging works again
                // after a pull to refresh.
                refreshLayout.setNoMoreData(false);
                isRefresh = true;
                loadData();
            }
        });
        initData();
    }

    private void initData() {
        isRefresh = false;
        loadData();
    }

    private String FullReduTime;

    final void loadData() {
        startLoading();
        if (refresh != null) {
            // Both refresh animations are closed as soon as the request starts, not when it
            // returns, and the loading view from startLoading is what shows progress.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
        // The request sends the shop id, the type as a string, the state, an empty string, the
        // page and a page size of 10. bindToLifecycle ties the subscription to the fragment's
        // lifecycle, the network call runs on the io scheduler and the callbacks run on the main
        // thread.
        mApiHelper.getGoodsListData(GlobalFun.getShopId(), type + "", state, "", nowPage, 10).compose(this.<GoodsListDataBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListDataBean>() {
                    @Override
                    public void onSuccess(GoodsListDataBean bean) {
                        if (!ListUtil.isEmpty(bean.getData().getData())) {
                            saveData(bean);
                        } else {
                            // An empty page clears the shared list and redraws only the adapter
                            // for the current type, and the null checks cover the case where no
                            // adapter has been built yet.
                            switch (type) {
                                case 0:
                                    if (adapter != null) {
                                        data.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 4:
                                    if (fullReduAdapter != null) {
                                        data.clear();
                                        fullReduAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 5:
                                    if (sendFullAdapter != null) {
                                        data.clear();
                                        sendFullAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 6:
                                    if (limitAdapter != null) {
                                        data.clear();
                                        limitAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 7:
                                    if (groupAdapter != null) {
                                        data.clear();
                                        groupAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 8:
                                    if (groupAdapter2 != null) {
                                        data.clear();
                                        groupAdapter2.notifyDataSetChanged();
                                    }
                                    break;
                            }
                            // Tapping the empty view reloads the list after a short delay
                            showNoContentView("没有更多商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRefresh = false;
                                    loadData();
                                }
                            }, 300));
                        }
                    }

                    @Override
                    public void onExceptions(ApiException apiException, GoodsListDataBean bean) {
                        stopLoading();
                        isRefresh = false;
                        // The error view shows the server's message and runs the same request
                        // again for the current nowPage.
                        showLoadErrorView(apiException.getMessage(), view -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        stopLoading();
                        // Network failures get a separate view whose retry repeats the request
                        // with the same page.
                        showBadNetWorkView(view -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void getActList() {
        new ApiHelperImp().getActList(GlobalFun.getShopId(), 1, 10, 0, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FullActListBean>() {

            @Override
            public void onSuccess(FullActListBean data) {
            }

            @Override
            public void onExceptions(ApiException apiException, FullActListBean data) {
            }

            @Override
            public void onFailed(ApiException apiException) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Merges one page of server data into the list: page 1 replaces the contents and later pages
     * append to them.
     */
    final void saveData(GoodsListDataBean data) {
        totalPage = data.getData().getTotal();
        if (nowPage == 1) {
            this.data.clear();
        }
        if (!ListUtil.isEmpty(data.getData().getData())) {
            // Hides any empty view left by an earlier empty reply once rows are present again.
            hindNoContentView();
            this.data.addAll(data.getData().getData());
        }
        // Later pages reuse the attached adapter so the scroll position is kept.
        if (nowPage > 1 && recyclerView != null && recyclerView.getAdapter() != null) {
            notifyAdapter();
        } else {
            addRecyclerAdapter();
        }

    }

    /**
     * Only redraws the current adapter and does no null check, so it relies on saveData calling it
     * only when an adapter is already attached.
     */
    private void notifyAdapter() {
        switch (type) {
            case 0:
                adapter.notifyDataSetChanged();
                break;
            case 4:
                fullReduAdapter.notifyDataSetChanged();
                break;
            case 5:
                sendFullAdapter.notifyDataSetChanged();
                break;
            case 6:
                limitAdapter.notifyDataSetChanged();
                break;
            case 7:
                groupAdapter.notifyDataSetChanged();
                break;
            case 8:
                groupAdapter2.notifyDataSetChanged();
                break;
        }
    }

    private void saveData2(GoodsListDataBean2 data) {
        totalPage = data.getTotalPage();
        if (nowPage == 1) {
            this.data2.clear();
        }
        if (!ListUtil.isEmpty(data.getList())) {
            this.data2.addAll(data.getList());
        }
        addRecyclerAdapter();

    }

    /**
     * Builds a new adapter for the current type over the shared data list, attaches it if the view
     * exists and sets a click listener. The listener opens that type's detail screen with the
     * clicked row's id as goodsId. Every case follows the same pattern and differs only in the
     * adapter class and the target activity.
     */
    private void addRecyclerAdapter() {
        switch (type) {
            case 0:
                adapter = new CsAdapter(data);
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes straight into the shared list, which stays valid
                        // because the adapter draws from this same list.
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailCsActivity.class, bundle);
                    }
                });
                break;
            case 4:
                fullReduAdapter = new FullReduAdapter(data, FullReduTime);
                if (recyclerView != null) {
                    recyclerView.setAdapter(fullReduAdapter);
                }
                fullReduAdapter.notifyDataSetChanged();
                fullReduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailFullReduActivity.class, bundle);
                    }
                });
                break;
            case 5:
                sendFullAdapter = new SendFullAdapter(data);
                if (recyclerView != null) {
                    recyclerView.setAdapter(sendFullAdapter);
                }
                sendFullAdapter.notifyDataSetChanged();
                sendFullAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailSendFullActivity.class, bundle);
                    }
                });
                break;
            case 6:
                limitAdapter = new LimitAdapter(data);
                if (recyclerView != null) {
                    recyclerView.setAdapter(limitAdapter);
                }
                limitAdapter.notifyDataSetChanged();
                limitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailLimitActivity.class, bundle);
                    }
                });
                break;
            case 7:
                groupAdapter = new GroupAdapter(data);
                if (recyclerView != null) {
                    recyclerView.setAdapter(groupAdapter);
                }
                groupAdapter.notifyDataSetChanged();
                groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailGroupActivity.class, bundle);
                    }
                });
                break;
            case 8:
                groupAdapter2 = new GroupTwoAdapter(data);
                if (recyclerView != null) {
                    recyclerView.setAdapter(groupAdapter2);
                }
                groupAdapter2.notifyDataSetChanged();
                groupAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getId());
                        ActivityUtils.startActivity(DetailTourActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Only the field that matches type is ever assigned; the others stay null for the life of the
     * fragment.
     */
    CsAdapter adapter;
    FullReduAdapter fullReduAdapter;
    SendFullAdapter sendFullAdapter;
    LimitAdapter limitAdapter;
    GroupAdapter groupAdapter;
    GroupTwoAdapter groupAdapter2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataEven(UpDataGoodsListEvent event) {
        if (event.isUpData()) {
            if (event.getGoodsType() != 3) {
                nowPage = 1;
                // refresh is null until the views are bound, so an event that arrives before then
                // is ignored rather than starting a load.
                if (refresh != null) {
                    refresh.setNoMoreData(false);
                    isRefresh = true;
                    loadData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteActEvent(DeleteActEvent event) {
        if (event.isDelete()) {
            nowPage = 1;
            if (refresh != null) {
                refresh.setNoMoreData(false);
                isRefresh = true;
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in init, so events stop reaching a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
