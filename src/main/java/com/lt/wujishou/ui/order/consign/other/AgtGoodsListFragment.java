/*
 * Shows one list of orders for an agent's goods, fetched page by page from the server and filtered
 * by the arguments the activity sets. init reads isAll, type and goodsId, builds the RecyclerView
 * with a ConsignAdapter over the shared data list, wires row and button taps, and starts the first
 * request. loadData sends the current nowPage, and saveData either replaces data (page 1) or
 * appends to it before refreshing the adapter. Pull-to-refresh and UpOrderListDataEvent both reset
 * to page 1, and load-more advances nowPage.
 */
package com.lt.wujishou.ui.order.consign.other;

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
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.listener.OnItemClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.activity.ToEvaluateActivity;
import com.lt.wujishou.ui.order.consign.ConsignAdapter;
import com.lt.wujishou.ui.order.consign.DetailConsignActivity;
import com.lt.wujishou.ui.order.consign.DetailConsignOtherActivity;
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

/**
 * 代理商订货列表
 */

public class AgtGoodsListFragment extends BaseFragment {
    private static final String TAG = "AgtGoodsListFragment";

    /**
     * Takes no arguments; callers set them with setArguments before the fragment is shown, as the
     * activity does.
     */
    public static AgtGoodsListFragment newInstance() {
        return new AgtGoodsListFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<OrderListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private ConsignAdapter adapter;
    /**
     * Taken from the latest response; load-more compares the number of items in data against it.
     */
    private int totalPage;
    private boolean isAll;
    private int type;
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh and on an update event.
     */
    private int nowPage = 1;
    private String regoodsId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_agt_goods_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without arguments, isAll stays false and type stays 0, so the request sends "0" as the
        // state filter.
        if (getArguments() != null) {
            isAll = getArguments().getBoolean("isAll");
            type = getArguments().getInt("type");
            regoodsId = getArguments().getString("goodsId");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobalFun.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The 7 dp spacing is added only once, so a repeated init does not stack gaps between
        // rows.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        adapter = new ConsignAdapter(data);
        recyclerView.setAdapter(adapter);

        //recyclerView条目点击
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Log.i(TAG, "onTouch: " + pos);
                Bundle bundle = new Bundle();

                if (data.get(pos).getState() != 1 && data.get(pos).getState() != 9) {
                    bundle.putString("orderId", data.get(pos).getId());
                    bundle.putString("orderNo", data.get(pos).getOrderno());
                    bundle.putString("townCode", data.get(pos).getTowncode());
                    ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle);
                } else {
                    //跳到订货订单详情界面
                    bundle.putString("orderId", data.get(pos).getId());
                    bundle.putString("orderNo", data.get(pos).getOrderno());
                    bundle.putString("townCode", data.get(pos).getTowncode());
                    ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                }
            }
        });
        // Same routing as the listener above, set through the adapter's own row-click hook.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();

                if (data.get(position).getState() != 1 && data.get(position).getState() != 9) {
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode", data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle);
                } else {
                    //跳到订货订单详情界面
                    bundle.putString("orderId", data.get(position).getId());
                    bundle.putString("orderNo", data.get(position).getOrderno());
                    bundle.putString("townCode", data.get(position).getTowncode());
                    ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                }
            }
        });
        //recyclerView条目内条目点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_toAudit button reacts, and what it opens depends on the row's state.
                // States 5 and 11, and any state not listed, do nothing.
                if (view.getId() == R.id.tv_toAudit) {
                    Bundle bundle;
                    switch (data.get(position).getState()) {
                        case 2://待发货
                            bundle = new Bundle();
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putInt("actType", 3);
                            bundle.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DeliverGoodsActivity.class, bundle);
                            break;
                        case 3://待收货(查看在途)
                            bundle = new Bundle();
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putString("orderId", data.get(position).getId());
                            ActivityUtils.startActivity(OrderTrackingActivity.class, bundle);
                            break;
                        case 4://待评价(去评价)
                            bundle = new Bundle();
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putString("orderId", data.get(position).getId());
                            ActivityUtils.startActivity(ToEvaluateActivity.class, bundle);
                            break;
                        case 5:
                            break;
                        case 9://待审核
                            //跳到订货订单详情界面
                            bundle = new Bundle();
                            bundle.putString("orderId", data.get(position).getId());
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                            break;
                        case 11:

                            break;
                        case 12:
                            // Opens the same screen a row tap on a state-12 row opens.
                            bundle = new Bundle();
                            bundle.putString("orderId", data.get(position).getId());
                            bundle.putString("orderNo", data.get(position).getOrderno());
                            bundle.putString("townCode", data.get(position).getTowncode());
                            ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle);
                            break;
                    }
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested while data holds fewer items than totalPage. Otherwise
                // the footer is marked as having no more data, and the load-more spinner is
                // stopped here because no request will stop it.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                    refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and clears the no-more-data mark, so load-more works
                // again after the list is replaced.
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
     * 网络请求
     */
    final void loadData() {
        // The all page sends "-1" as the state filter; other pages send their type, e.g. "11" for
        // 待结算. The request is tied to the fragment's lifecycle through bindToLifecycle, runs on
        // the io scheduler and delivers results on the main thread, where saveData touches the
        // adapter.
        mApiHelper.getOrderList(GlobalFun.getUserId(), GlobalFun.getShopId(),
                isAll ? "-1" : String.valueOf(type), nowPage, 1, regoodsId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean bean) {
                saveData(bean);
            }

            // Errors leave data and the list unchanged.
            @Override
            public void onExceptions(ApiException e, OrderListBean accError) {
            }

            @Override
            public void onFailed(ApiException e) {
            }

            @Override
            public void onFinish() {
                // Both spinners are stopped here because this one method serves refresh, load-more
                // and the first load.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
        });
    }

    /**
     * 填充数据
     */
    private void saveData(OrderListBean orderListBean) {
        // Overwritten on every success, so the load-more check uses the latest server value.
        totalPage = orderListBean.getData().getTotalPage();
        // Page 1 replaces the list and later pages append to it. For example, after a refresh with
        // 10 items held, those 10 are cleared before the new page-1 rows are added.
        if (nowPage == 1) {
            data.clear();
        }

        if (!ListUtil.isEmpty(orderListBean.getData().getData())) {
            data.addAll(orderListBean.getData().getData());
        } else if (data.isEmpty()) {
            // An empty page shows the empty view only when the list has no items. Tapping it
            // loads again after a 300 ms delay.
            showNoContentView("没有更多订单", GlobalUtils.getDrawable(R.drawable.ic_empty_goods),
                    view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }, 300));
        }

        // Runs on every success, including an empty page, so rows cleared for page 1 disappear
        // from the screen.
        adapter.notifyDataSetChanged();//刷新适配器
    }

    /**
     * 更新数据订单列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataEvent(UpOrderListDataEvent event) {
        // Events with isUpData false are ignored; true reloads from page 1, as a pull-to-refresh
        // does.
        if (event.isUpData()) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
