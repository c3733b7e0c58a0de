/*
 * Shows a paged list of past consignment evaluations for one shop and goods pair, passed in as the
 * extras reshopId and regoodsId. onCreate sets up the list and pull-to-refresh first, then reads
 * the extras and requests page nowPage. Each response goes through saveData, which replaces the
 * shared data list on page 1 and appends to it on later pages. It then tells the adapter, which
 * was built over that same list, to redraw. Refresh resets to page 1; load-more advances the page
 * before requesting.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShopEvaluateAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.AppGoodsMangerBean;
import com.lt.wujishou.bean.RetailCommentBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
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

/**
 * <p>
 * 查看店铺过往评价
 */
public class ShopEvaluateActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    /**
     * This is the page count from the latest response, which load-more consults before requesting
     * again.
     */
    private int totalPage;
    private List<AppGoodsMangerBean> data = new ArrayList<>();
    /**
     * The 1-based page number sent with every request; refresh resets it and load-more increments
     * it before loadData reads it.
     */
    private int nowPage = 1;

    private String reshopId;
    private String regoodsId;

    private ShopEvaluateAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_evaluate;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "过往代销评价";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            // If the intent carries no extras, both ids stay null and the request is still sent
            // with them.
            reshopId = getIntent().getExtras().getString("reshopId");//店铺id
            regoodsId = getIntent().getExtras().getString("regoodsId");//商品id
        }
        loadData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only when none exists, so running init again would not
        // stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(7, true));
        }
        // Disabling nested scrolling lets the enclosing layout drive the list's scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ShopEvaluateAdapter(data);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    // Once the check fails, the footer is told there is no more data, and
                    // load-more stays off until onRefresh clears the flag.
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clearing the no-more flag re-enables load-more that an earlier last page had
                // switched off.
                refreshLayout.setNoMoreData(false);
                loadData();
                refresh.finishRefresh();
            }
        });
    }

    private void loadData() {
        // The progress dialog is closed in onFinish as well as in both error callbacks, so
        // whichever of them the observer invokes dismisses it.
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.getRetailComment(GlobalFun.getUserId(), GlobalFun.getShopId(), reshopId, regoodsId, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RetailCommentBean>() {
                    @Override
                    public void onSuccess(RetailCommentBean retailCommentBean) {
                        // A response without a data object shows the empty view with a retry that
                        // repeats the request for the current page, and the list is left
                        // unchanged.
                        if (retailCommentBean.getData() == null) {
                            showNoContentView(GlobalUtils.getString(R.string.no_comment_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), view -> {
                                loadData();
                            });
                            return;
                        }
                        saveData(retailCommentBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, RetailCommentBean retailCommentBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void saveData(RetailCommentBean retailCommentBean) {
        // totalPage is stored before the branch, so later load-more checks use the newest count.
        totalPage = retailCommentBean.getData().getTotalPage();
        // Page 1 replaces the list: a refresh after three pages were appended starts again from an
        // empty list, while later pages append.
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtil.isEmpty(retailCommentBean.getData().getData())) {
            data.addAll(retailCommentBean.getData().getData());
        } else {
            // An empty page shows the empty-content view even when earlier pages are already in
            // the list.
            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), view -> {
                loadData();
            });
        }
        // The adapter holds this same list instance, so notifying it is enough to show the change.
        adapter.notifyDataSetChanged();
    }
}
