/*
 * Shows a paged list of consignment orders and opens detail, shipping, tracking or review screens
 * depending on each order's state. The list is filtered by a type taken from the fragment
 * arguments, or covers all types. init sets up the RecyclerView, the adapter listeners and
 * pull-to-refresh, then loadData fetches the current page off the main thread. saveData merges
 * each response into the shared data list that the adapter renders. Every refresh, resume or
 * update event resets nowPage to 1, so saveData replaces the rows instead of appending. The
 * EventBus registration in init is paired with the unregistration in onDestroy.
 */
package com.lt.wujishou.ui.order.consign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.listener.OnItemClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.activity.ToEvaluateActivity;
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

public class OrderConsignFragment extends BaseFragment {


    public static OrderConsignFragment newInstance() {
        return new OrderConsignFragment();
    }

    private ConsignAdapter adapter;
    private boolean isAll;
    private int type;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;


    /**
     * saveData only clears and appends to this same list and then calls notifyDataSetChanged,
     * relying on the adapter built from it in init.
     */
    private List<OrderListBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Page requested by loadData, starting at 1. Load-more increments it, and every reset sets it
     * back to 1, which also tells saveData to clear the old rows.
     */
    private int nowPage = 1;
    /**
     * Copied from each response by saveData. onLoadMore compares it with the loaded row count to
     * decide whether to request another page.
     */
    private int totalPage;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_consign;
    }

    private static final String TAG = "OrderConsignFragment";

    @Override
    protected void init() {
        // Guarded so that repeated init calls do not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Without arguments, isAll stays false and type stays 0, so the request sends "0" as the
        // type filter.
        if (getArguments() != null) {
            this.isAll = getArguments().getBoolean("isAll");
            this.type = getArguments().getInt("type");
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobalFun.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds the 7dp spacing only when no decoration exists, so running init again on the same
        // RecyclerView does not stack gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        }

        adapter = new ConsignAdapter(data);
        recyclerView.setAdapter(adapter);
        // Both item listeners open DetailConsignActivity for states 1 and 9 and
        // DetailConsignOtherActivity otherwise. This one is the adapter's custom hook, and the
        // next one is BaseQuickAdapter's row click.
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onTouch: " + position);
                Bundle bundle = new Bundle();
                //待上传图片以及待确认(取消)的订单
                if (data.get(position).getState() == 1 || data.get(position).getState() == 9) {
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode", data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                } else {
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode", data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle);
                }


            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                if (data.get(position).getState() == 1 || data.get(position).getState() == 9) {// 待上传图片或待确认(待取消)
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                } else {
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode", data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle);
                }


            }
        });

        // Only the tv_toAudit button is handled, and its action depends on the state. For example,
        // state 2 opens DeliverGoodsActivity with actType 3, and any state not listed does
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                if (view.getId() == R.id.tv_toAudit) {

                    switch (data.get(position).getState()) {
                        case 2:// 待审核(去发货)
                            Bundle bundleDeliver = new Bundle();
                            bundleDeliver.putString("orderNo", data.get(position).getOrderno());
                            bundleDeliver.putInt("actType", 3);
                            bundleDeliver.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DeliverGoodsActivity.class, bundleDeliver);
                            break;
                        case 3:// 待收货(查看物流)
                            Bundle bundleTracking = new Bundle();
                            bundleTracking.putString("orderNo", data.get(position).getOrderno());
                            bundleTracking.putString("orderId", data.get(position).getId());
                            ActivityUtils.startActivity(OrderTrackingActivity.class, bundleTracking);
                            break;
                        case 4:// 待评价(去评价)
                            Bundle bundleToEvaluate = new Bundle();
                            bundleToEvaluate.putString("orderNo", data.get(position).getOrderno());
                            bundleToEvaluate.putString("orderId", data.get(position).getId());
                            ActivityUtils.startActivity(ToEvaluateActivity.class, bundleToEvaluate);
                            break;

                        case 9:// 待确认(待取消)(去确认)
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", data.get(position).getId());
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                            break;

                        case 12:
                            Bundle bundle_other_12 = new Bundle();
                            bundle_other_12.putString("orderId", data.get(position).getId());
                            bundle_other_12.putString("orderNo", data.get(position).getOrderno());
                            bundle_other_12.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle_other_12);
                            break;
                        default:
                            break;


                    }


                }


            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    // Closes the footer and marks it as having no more data, so further pull-ups
                    // stop loading until a refresh clears the flag.
                    refresh.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and re-enables load-more, which an earlier end of
                // list may have disabled.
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
     * Requests page nowPage with the user and shop ids. The type filter is "-1" when isAll is set
     * and the numeric type otherwise, so type 3 sends "3". The call is bound to the fragment
     * lifecycle, runs on the IO scheduler and delivers results on the main thread, where saveData
     * and the loading and error views touch the UI.
     */
    final void loadData() {
        // Closes any pull animation at once, since progress is shown by startLoading instead. It
        // is null-checked in case the view is not bound.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();

        mApiHelper.getOrderList(GlobalFun.getUserId(), GlobalFun.getShopId(), isAll ? "-1" : String.valueOf(type), nowPage, 1)
                .compose(this.<OrderListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {

                    @Override
                    public void onSuccess(OrderListBean bean) {
                        saveData(bean);
                    }


                    // On a server-side error, shows its message with a retry that reloads the same
                    // nowPage.
                    @Override
                    public void onExceptions(ApiException e, OrderListBean bean) {
                        stopLoading();
                        showLoadErrorView(e.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                    // On a network failure, shows the offline view, which also retries the same
                    // page.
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
                    }
                });

    }

    /**
     * On page 1 with 0 rows returned, the list is cleared and the empty view is shown. On page 2
     * with 0 rows, the existing rows stay and nothing extra is shown.
     */
    private void saveData(OrderListBean bean) {
        this.totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            this.data.clear();
        }

        if (!ListUtil.isEmpty(bean.getData().getData())) {
            data.addAll(bean.getData().getData());
        } else if (data.isEmpty()) {
            //显示空页面
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty-view retry waits 300 ms on the global handler before reloading.
                    GlobalFun.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }, 300);
                }
            });

        }

        // Notifies even when nothing was added, so a cleared page-1 list also disappears from the
        // screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so changes made in the detail or action screens appear
        // when the user returns.
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadData();
    }

    /**
     * Runs on the main thread because it touches refresh and starts loading. It does nothing
     * unless isUpData() is true and the view is present; a recreated view reloads page 1 anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataEvent(UpOrderListDataEvent event) {
        if (event.isUpData() && refresh != null) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
