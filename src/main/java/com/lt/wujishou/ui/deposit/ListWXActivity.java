/*
 * Lets the user pick one of the WeChat accounts bound under type 2. loadData fetches them into
 * data, which the adapter also shows, replacing the rows each time. The list is loaded in
 * onCreate, again in every onResume, and again after an OK result for request 200. A tap returns
 * the chosen entry and closes the screen. A long press opens a popup whose delete item starts
 * DeleteAccountActivity. The bind card starts BindAccountActivity while fewer than three accounts
 * are listed.
 */
package com.lt.wujishou.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ListWXAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.GetBindAccountListBean;
import com.lt.wujishou.listener.OnPopupClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.PopupUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the WeChat accounts bound with type 2. Tapping one returns it to the caller as "wx_data"
 * (read by WXFragment for request code 100). A long press offers delete.
 */
public class ListWXActivity extends BaseActivity {
    RecyclerView recyclerView;
    CardView cvBind;

    /**
     * Shared with the adapter, which holds this same object. It is changed only in place, through
     * clear and addAll.
     */
    private List<GetBindAccountListBean.BindListBean> data = new ArrayList<>();
    private ListWXAdapter adapter;
    /**
     * The last popup shown, kept so showPop can close it before opening another.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first: it creates the adapter that onSuccess notifies.
        init();
        // onResume follows onCreate, so the first showing sends two list requests. Replacing the
        // rows on success stops them from doubling.
        initData();
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // Type 2 picks this kind of account; the same 2 goes as "acctype" to the bind and delete
        // screens.
        mApiHelper.getBindAccountList(GlobalFun.getUserId(),2, null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetBindAccountListBean>() {
                    @Override
                    public void onSuccess(GetBindAccountListBean bean) {
                        // Replace, never append: loadData runs in onCreate and again on every
                        // onResume, so appending would repeat rows.
                        data.clear();
                        data.addAll(bean.getBindList());
                        // Redraws the whole list, since every row may have changed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e, GetBindAccountListBean result) {

                    }
                });
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListWXActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Spaces rows 7 dp apart, converted to pixels for this screen.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 7), false));
        adapter = new ListWXAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole entry is put in the result, and the caller reads it back under
                // "wx_data".
                intent.putExtra("wx_data", data.get(position));
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent);
                // Closes straight away, so the caller receives the chosen account at once.
                finish();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showPop(view, position);
                // Returning true marks the long press as handled, so it is not also treated as a
                // tap.
                return true;
            }
        });
    }

    private void showPop(View view, int position) {
        // Only one popup at a time; a popup still showing is closed before the new one opens.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Placed at the touch point the adapter last recorded, with x at index 0 and y at index 1
        // of getClickXY().
        popupWindow = PopupUtils.showItemPopupWindow(this, view, adapter.getClickXY()[0], adapter.getClickXY()[1], new OnPopupClickListener() {
            @Override
            public void onPopupClick(int id, View view) {
                switch (id) {
                    case R.id.tv_delete:
                        Bundle bundle = new Bundle();
                        bundle.putInt("acctype",2);
                        // The delete screen gets the same account type 2 together with the entry
                        // that was long-pressed.
                        bundle.putSerializable("data", data.get(position));
                        // Request code 200 makes onActivityResult reload the list after an OK
                        // result.
                        ActivityUtils.startActivityForResult(ListWXActivity.this, DeleteAccountActivity.class,200, bundle);
                        break;
                }
                // Closes the popup whichever item was chosen.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, including after the bind or delete screens
        // close.
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list_wx;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "选择微信账户";
    }

    /**
     * Reached by clicks on the list and on the bind card. Only the card's id has a case, so a
     * click on the list itself does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_bind:
                // At most three accounts, counted from the loaded list; a fourth tap shows a toast
                // instead of the bind screen.
                if (data.size() < 3 ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("acctype", 2);
                    // Same request code 200 as delete, so a successful bind also reloads the list.
                    ActivityUtils.startActivityForResult(this, BindAccountActivity.class, 200, bundle);
                }else {
                    ToastUtils.showShort("最多绑定三个微信");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list alone; request 200 (bind or delete) reloads it.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                // onResume also reloads on return, so an OK result leads to two requests.
                loadData();
                break;
        }
    }
}
