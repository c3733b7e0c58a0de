/*
 * Searches a shop's orders by the text typed in the search box, lists the matches and opens a
 * detail screen for a tapped order. A search comes from the keyboard's search action or the search
 * text button; both store the text in orderNo, empty the list and call loadOrderListData, which
 * checks for text, stops the refresh indicators and sends the request. saveData then records
 * totalPage and replaces or extends the list the adapter shares, or shows an empty view with a
 * delayed retry.
 */
package com.lt.wujishou.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.listener.OnItemClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;
import com.lt.wujishou.ui.order.tradition.TraditionAdapter;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TraditionAdapter adapter;
    private int nowPage = 1;//页码
    private List<OrderListBean.DataBeanX.DataBean> list;
    private String orderNo;//搜索的订单号
    /**
     * Taken from each response; onLoadMore compares it with the number of items held.
     */
    private int totalPage;
    @Override
    protected int getLayout() {
        return R.layout.activity_search_order;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索
                orderNo = etSearch.getText().toString();
                // Cleared before the request; unlike the text button, this path leaves nowPage
                // unchanged, and saveData clears the list again only when nowPage is 1.
                list.clear();
                loadOrderListData();
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        // Created here, before any search can run; the adapter keeps this same list, so later
        // changes only need notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new TraditionAdapter(list);
        recyclerView.setAdapter(adapter);
        // Pull-up loading is switched off, so that gesture does not reach onLoadMore; pull-down
        // refresh stays on.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While the held item count is below totalPage, fetches the next page; otherwise
                // the footer is marked as having no more data.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadOrderListData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data mark and reloads the current nowPage with the same text.
                refreshLayout.setNoMoreData(false);
                loadOrderListData();
            }
        });
        adapter.setOnMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //状态 3、4、5、10 打开另一个详情页
                if (list.get(position).getState() == 3||list.get(position).getState() == 4||list.get(position).getState() == 5|| list.get(position).getState() == 10) {
                    // These states pass only the order number; any other state also passes the
                    // town code to DetailTraditionActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", list.get(position).getOrderno());
                    ActivityUtils.startActivity(DetailTraditionOtherActivity.class, bundle);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", list.get(position).getOrderno());
                bundle.putString("townCode", list.get(position).getTowncode());
                ActivityUtils.startActivity(DetailTraditionActivity.class, bundle);
            }
        });
        // Registers a second listener, the base adapter's own item click, with the same routing as
        // the one above.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //状态 3、4、5、10 打开另一个详情页
                if (list.get(position).getState() == 3||list.get(position).getState() == 4||list.get(position).getState() == 5|| list.get(position).getState() == 10) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", list.get(position).getOrderno());
                    ActivityUtils.startActivity(DetailTraditionOtherActivity.class, bundle);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", list.get(position).getOrderno());
                bundle.putString("townCode", list.get(position).getTowncode());
                ActivityUtils.startActivity(DetailTraditionActivity.class, bundle);
            }
        });
    }

    /**
     * 查询订单列表数据
     */
    final void loadOrderListData() {
        // TextUtils.isEmpty covers both null, as before the first search, and an empty box: no
        // request is made, only a toast is shown and both indicators are stopped.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showShort("请输入订单号或商品名再进行搜索");
            adapter.notifyDataSetChanged();
            refresh.finishLoadMore();
            refresh.finishRefresh();
            return;
        }
        // The refresh indicators are stopped here, before the request is sent, rather than when it
        // returns.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }

        startLoading();
        // The search text is sent in two argument positions along with the page number.
        mApiHelper.getOrder(GlobalFun.getUserId(), GlobalFun.getShopId(), orderNo, nowPage, orderNo)
                .compose(this.<OrderListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean response) {
                        saveData(response);
                    }

                    @Override
                    public void onExceptions(ApiException ae, OrderListBean baseResp) {
                        stopLoading();
                        // The retry action repeats the same search with the current orderNo and
                        // nowPage.
                        showLoadErrorView(ae.getMessage(), v -> loadOrderListData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> loadOrderListData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void saveData(OrderListBean response) {
        totalPage = response.getData().getTotalPage();
        // The first page replaces earlier results; later pages are appended.
        if (nowPage == 1) {
            list.clear();
        }
        if (!ListUtil.isEmpty(response.getData().getData())) {
            hindNoContentView();
            list.addAll(response.getData().getData());
        } else {
            // An empty page shows the no-content view; tapping it waits 300 ms on the global
            // handler and then repeats the search.
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_order),
                    v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadOrderListData();
                        }
                    }, 300));
        }

        // Runs in both branches, since the list may have been cleared even when nothing new
        // arrived.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            // The search icon closes the screen rather than searching.
            case R.id.iv_search:
                finish();
                break;
            case R.id.tv_search:
                orderNo = etSearch.getText().toString();
                // A button search always starts from the first page, so saveData replaces the
                // list.
                nowPage = 1;
                list.clear();
                loadOrderListData();
                hideSoftKeyboard();
                break;
        }
    }
}
