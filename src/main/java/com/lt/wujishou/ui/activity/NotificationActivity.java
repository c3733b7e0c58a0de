/*
 * Shows the signed-in user's notifications as a paged list with pull-to-refresh, load-more and a
 * mark-all-read control. loadData requests page nowPage and passes non-empty results to saveData,
 * which replaces the rows on page 1 and appends them on later pages. The refresh listener,
 * onResume and the retry views all drive loadData by resetting or advancing nowPage. The shared
 * data list backs the adapter, so notifyReadAll and saveData change it in place and then notify
 * the adapter. Tapping a row opens TextActivity with that message's id and content.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.NotificationAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.MsgListBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter created in init. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees the same list object.
     */
    private List<MsgListBean.DataBeanX.Message> data = new ArrayList<>();
    private NotificationAdapter adapter;

    /**
     * Package-private so NotificationActivity_ViewBinding can assign these views. They stay null
     * until that binding runs, and are null again after unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    LinearLayout llHaveRead;
    /**
     * 1-based page that loadData requests. totalPage holds the server's getTotalPage value from
     * the latest saveData, and onLoadMore compares it against the row count.
     */
    private int nowPage = 1;
    private int totalPage;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This id is used only by notifyReadAll. The list request takes its user id from GlobalFun
        // instead.
        userId = SPStaticUtils.getString(Constants.USER_ID);
        init();
        loadData();
    }

    private void init() {
        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(NotificationActivity.this, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(GlobalFun.getContext(),5), GlobalUtils.getColor(R.color.wall)));
        adapter = new NotificationAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages are requested while the number of loaded rows is below totalPage. For
                // example, 10 rows with totalPage 25 advances nowPage to 2. Once the rows reach
                // 25, the footer is marked as having no more data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag, so load-more works
                // again after an earlier end of list.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });

        llHaveRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyReadAll();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the one right after onCreate, reloads page 1, so the rows and
        // their read flags are fetched again.
        nowPage = 1;
       loadData();
    }

    /**
     * 全部已读
     */
    private void notifyReadAll(){
        mApiHelper.notifyReadAll(userId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On success, every loaded row is marked read locally with flag "1"
                        // instead of refetching the list. A response that is not a success leaves
                        // the rows as they are.
                        if(baseBean.isSuccess()){
                            if(!ListUtil.isEmpty(data)){
                                for(int i=0;i<data.size();i++){
                                    data.get(i).setReadFlag("1");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Each callback closes the progress dialog, so it is dismissed however the
                        // request ends.
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void loadData() {
        // Ends any running refresh or load-more animation before the new request starts. refresh
        // is checked because the view binding is what assigns it.
        if(refresh!=null){
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        mApiHelper.notifyList(GlobalFun.getUserId(),nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgListBean>() {
                    @Override
                    public void onSuccess(MsgListBean msgListBean) {
                        // An empty page skips saveData, so the existing rows and totalPage stay as
                        // they were. It shows the empty-notice view instead, and that view's retry
                        // reloads the same nowPage.
                        if (!ListUtil.isEmpty(msgListBean.getData().getMessageList())) {
                            saveData(msgListBean);
                        }else{
                            showNoContentView(GlobalUtils.getString(R.string.no_notice_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_notice), v -> {
                                loadData();
                            });

                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, MsgListBean msgListBean) {
                        // Server errors show their message with a retry, and transport failures
                        // show the network view. Both retries call loadData again with nowPage
                        // unchanged.
                        stopLoading();
                        showLoadErrorView(e.getMessage(),v->{
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v->{
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }


    private void saveData(MsgListBean msgListBean) {
        // Page 1 clears the list first, so a refresh replaces the rows; later pages append after
        // the existing ones.
        totalPage = msgListBean.getData().getTotalPage();
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtil.isEmpty(msgListBean.getData().getMessageList())){
            data.addAll(msgListBean.getData().getMessageList());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the shared data list directly, because the adapter is built on that
        // same list.
        MsgListBean.DataBeanX.Message message=data.get(position);
        Bundle bundle=new Bundle();
        bundle.putString("msgId",message.getMessageId());
        bundle.putString("content", message.getMessageContent());
        ActivityUtils.startActivity(NotificationActivity.this, TextActivity.class,bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notification;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "通  知";
    }

}
