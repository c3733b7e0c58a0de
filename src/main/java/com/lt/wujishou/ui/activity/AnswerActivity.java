/*
 * Shows the list of frequently asked questions and opens a detail screen when one is tapped.
 * onCreate first runs init, which gives the adapter the same list object that the activity keeps
 * in data. It then calls loadData, which fetches the list off the main thread. On success saveData
 * replaces that list's contents in place and notifies the adapter. An empty result, a server error
 * or a network failure each shows a placeholder view whose action calls loadData again. A tap
 * reads the tapped entry from data by position and passes its title and content in a Bundle.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.AnswerAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.bean.AnswerBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.RecycleViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件名 com.lt.wujishou.ui.activity
 * @描述 常见问题
 */
public class AnswerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by the generated view binding, so it is package-private and not annotated here.
     */
    RecyclerView recyclerView;

    /**
     * The adapter shares this same instance, so it must be changed in place and never reassigned.
     */
    private List<AnswerBean.Answer> data = new ArrayList<>();
    private AnswerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before loadData because saveData calls the adapter that init creates.
        init();
        loadData();
    }

    private void loadData() {
        // The request runs on an IO thread and its callbacks run on the main thread.
        // bindToLifecycle stops delivery once the activity is finished, so callbacks never touch
        // views that are gone.
        mApiHelper.getAnswerList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnswerBean>() {
                    @Override
                    public void onSuccess(AnswerBean response) {
                        // A null or empty list does not go through saveData. It shows the
                        // empty-state view, and tapping that view retries the request.
                        if (!ListUtil.isEmpty(response.getData())) {
                            saveData(response.getData());
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_goods_type_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_goods_type), v -> loadData());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, AnswerBean response) {
                        stopLoading();
                        // The server's error message is shown, and the retry action runs the whole
                        // request again.
                        showLoadErrorView(exceptions.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException error) {
                        stopLoading();
                        showBadNetWorkView(v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * Clearing and refilling the shared list keeps the adapter's reference valid. With a null or
     * empty argument the list is left empty.
     */
    private void saveData(List<AnswerBean.Answer> data) {
        this.data.clear();
        if (!ListUtil.isEmpty(data)) {
            this.data.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each row is separated by a 2dp divider, which is converted from dp to pixels for the
        // current screen density.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DisplayUtil.dip2px(GlobalFun.getContext(), 2F), GlobalUtils
                .getColor(R.color.tran_white)));

        adapter = new AnswerAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "常见问题";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes data directly because the adapter shows exactly this list.
        bundle.putString("title", data.get(position).getTitle());
        bundle.putString("content", data.get(position).getContent());
        ActivityUtils.startActivity(AnswerDetailActivity.class, bundle);
    }
}
