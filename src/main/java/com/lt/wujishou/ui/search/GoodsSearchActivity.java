/*
 * Searches the current shop's goods by keyword and shows them in a paged, pull-to-refresh list,
 * ten items per page. Tapping a child view of an item returns that item to the calling screen and
 * closes this one. onCreate builds the list and then loads page 1 with no keyword. After that, the
 * search button, refresh, load-more and every retry all go through loadData. saveData merges each
 * page into data and shows the empty view when a page comes back with nothing.
 */
package com.lt.wujishou.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.GoodsSearchAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity {
    ImageView icBackSb;
    EditText etSearch;
    TextView tvSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    private GoodsSearchAdapter adapter;
    /**
     * Set from the response's total in saveData and compared with the row count when deciding
     * whether to load more.
     */
    private int totalPage;
    private int nowPage = 1;
    private List<GoodsListDataBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Stays null until the search button is first pressed, so the first load sends a null keyword.
     */
    private String searchKey;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager laym = new LinearLayoutManager(this);
        laym.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(laym);
        // Spaces the rows 8dp apart.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        adapter = new GoodsSearchAdapter(data);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast requires the bean to implement Serializable; if it does not, the tap
                // throws ClassCastException. The result code -1 is the value of
                // Activity.RESULT_OK.
                intent.putExtra("goods", (Serializable) data.get(position));
                setResult(-1, intent);
                finish();
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the check fails, the footer is switched to its no-more state and no request
                // is sent.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clears any earlier no-more state so that load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });

    }

    private void initData() {
        loadData();
    }


    private void loadData() {
        startLoading();
        // Requests page nowPage with a page size of 10. The "-1" and 1 arguments are passed
        // exactly as shown.
        mApiHelper.getGoodsListData(GlobalFun.getShopId(), "-1", 1, searchKey, nowPage,10)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListDataBean>() {
                    @Override
                    public void onSuccess(GoodsListDataBean data) {
                        saveData(data);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListDataBean data) {
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        stopLoading();
                        // The retry reloads the current nowPage with the current keyword; the page
                        // is not reset.
                        showLoadErrorView(e.getMessage(),view -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        stopLoading();
                        // A network failure shows the bad-network view, and its retry also keeps
                        // the current page and keyword.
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
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });
    }


    private void saveData(GoodsListDataBean bean){
        totalPage = bean.getData().getTotal();
        // On page 1 the old rows are cleared before appending, so a new search or a refresh
        // replaces the list.
        if (nowPage == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(bean.getData().getData())) {
            data.addAll(bean.getData().getData());
        } else {
            // This runs for any empty page, including a later page when earlier rows are already
            // loaded. Its retry requests the same page again.
            showNoContentView("没有更多商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.tv_search://搜索
                // The text is trimmed. An empty box still starts a search, with an empty keyword.
                searchKey = etSearch.getText().toString().trim();
                nowPage = 1;
                // Resets paging so the new keyword starts from page 1 and load-more is allowed
                // again.
                refresh.setNoMoreData(false);
                loadData();
                break;

        }
    }
}
