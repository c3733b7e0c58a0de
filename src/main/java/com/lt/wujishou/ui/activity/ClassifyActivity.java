/*
 * Shows the shop's goods-attribute list and lets the user add, edit or delete entries through the
 * shop's API. onCreate binds an adapter to the shared data list and calls loadData, which fetches
 * the list and replaces the list contents on success. A row click records that row's id, name and
 * sequence in fields, and the edit popup and updateClassify then read those fields. Each add,
 * update or delete shows a progress dialog and, on success, calls loadData again so the list
 * matches the server.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ClassifyAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.ClassifyBean;
import com.lt.wujishou.listener.OnPopupClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.PopupUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks on child views inside list rows through BaseQuickAdapter; the add button is
 * wired separately to onViewClicked by the binding class.
 */
public class ClassifyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView recyclerView;
    TextView tvAddClassify;
    private ClassifyAdapter adapter;
    /**
     * Backing list owned by this activity and shared with the adapter; saveData changes it in
     * place, so the adapter sees new rows without being recreated.
     */
    private List<ClassifyBean.DataBean> data = new ArrayList<>();
    private int type;//1添加2修改;3删除
    private int state;
    /**
     * Id of the most recently clicked row; updateClassify sends it, so it stays null until a row
     * has been clicked.
     */
    private String id;
    private String name;
    /**
     * Sequence sent with add and update; it is overwritten only when the popup's sequence box is
     * non-empty, otherwise the previous value (0 at start) is reused.
     */
    private int seq;
    private AlertDialog alertDialog;
    /**
     * Name and sequence of the last clicked row, passed to the popup as its initial values;
     * goodsTypeSeq holds the row's sequence as text.
     */
    private String goodsTypeName;
    private String goodsTypeSeq;
    private PopupWindow popupWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_classify;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "商品属性";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initData because loadData's success path calls saveData, which
        // notifies the adapter created in init; init also dereferences recyclerView, which is
        // assigned only by ClassifyActivity_ViewBinding.
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassifyAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void initData() {
        loadData();
    }

    /**
     * Opens the popup for adding when type is 1 and for editing for any other type (2 from row
     * clicks); the label passed to the popup follows the same choice.
     */
    private void addClassify(final int type) {
        String name = type == 1 ? "添加" : "修改";
        // An earlier popup is dismissed first, so only one is showing and its dismiss listener
        // restores the window alpha before the next one is built.
        if (popupWindow != null&&popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = PopupUtils.addClassifyPop(this, type, title, goodsTypeName, goodsTypeSeq, name, 0, 0, new OnPopupClickListener() {
            @Override
            public void onPopupClick(int viewId, View view) {
                EditText classifyRedact = view.findViewById(R.id.et_redact);
                EditText addSequence = view.findViewById(R.id.et_sequence);
                // Copies the trimmed name and sequence into the fields that addData and
                // updateClassify read, records the type, then dispatches; the popup is dismissed
                // afterwards whether or not validation passes.
                ClassifyActivity.this.name = classifyRedact.getText().toString().trim();
                addSequence.getText().toString().trim();
                // An empty sequence box leaves seq unchanged; non-empty text is parsed as an int,
                // e.g. "5" sets seq to 5.
                if (!TextUtils.isEmpty(addSequence.getText()))
                    ClassifyActivity.this.seq = Integer.parseInt(addSequence.getText().toString().trim());
                state = 0;
                ClassifyActivity.this.type = type;
                if (type == 1) {
                    addData();
                } else {
                    updateClassify();
                }
                popupWindow.dismiss();
            }
        });
        // Dims the activity window to 70% opacity while the popup is up; the dismiss listener
        // below resets alpha to 1.0, so each dismissal undoes the dimming.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        this.getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = ClassifyActivity.this.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                ClassifyActivity.this.getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * 修改属性
     */
    private void updateClassify() {
        // An empty name stops here with a toast and no request; the name was trimmed in the popup
        // callback, so whitespace-only input also counts as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("属性名称不能为空");
            return;
        }
        // Sends the row id captured in onItemChildClick with the shop id and the new name and
        // sequence; bindToLifecycle ties the subscription to the activity lifecycle, and results
        // arrive on the main thread so the UI calls in the observer can run.
        mApiHelper.updateGoodsTypesNew(id, GlobalFun.getShopId(), name, seq)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("");
                    }

                    // On success the list is reloaded from the server rather than patched locally;
                    // every terminal callback closes the progress dialog, so it is hidden
                    // whichever path ends the request.
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("修改成功");
                        closeProgressDialog();
                        loadData();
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

    /**
     * 删除属性
     */
    private void deleteClassify(String id) {
        // Deletes by the id passed in from deleteDialog rather than the id field, and follows the
        // same progress-dialog and reload pattern as updateClassify.
        mApiHelper.deleteGoodsTypesNew(id)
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
                        ToastUtils.showShort("删除成功");
                        closeProgressDialog();
                        loadData();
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

    /**
     * 查询商品分类
     */
    private void loadData() {
        // startLoading is paired with stopLoading in onFinish and in both error callbacks; the
        // empty view and each error view get a retry listener that calls loadData again.
        startLoading();
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {

                    @Override
                    public void onSuccess(ClassifyBean classifyBean) {
                        // A non-empty result replaces the list; an empty one shows the empty-state
                        // view with the no-attributes tip instead and leaves data untouched.
                        if (!ListUtil.isEmpty(classifyBean.getData())) {
                            saveData(classifyBean);
                        } else {
                            showNoContentView(
                                    GlobalUtils.getString(R.string.no_goods_type_tip),
                                    GlobalUtils.getDrawable(R.drawable.ic_emtpy_goods_type),
                                    v -> loadData());
                        }
                    }

                    // This path shows the exception's message in the error view; onFailed below
                    // shows the bad-network view with no message.
                    @Override
                    public void onExceptions(ApiException e, ClassifyBean classifyBean) {
                        stopLoading();
                        showLoadErrorView(e.getMessage(),v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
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
     * Clears and refills the list the adapter holds, then redraws all rows; e.g. a response with 3
     * entries leaves exactly those 3 rows whatever was shown before.
     */
    private void saveData(ClassifyBean classifyBean) {
        data.clear();
        data.addAll(classifyBean.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 增加商品属性
     */
    private void addData() {
        // Same empty-name guard as updateClassify; unlike the update request, no row id is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("属性名称不能为空");
            return;
        }
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), name, seq)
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
                        ToastUtils.showShort("添加成功");
                        loadData();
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


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id, name and sequence are recorded before dispatching on the clicked view, so
        // both the delete dialog and the edit popup see this row's values.
        id = data.get(position).getId();
        goodsTypeName = data.get(position).getName();
        goodsTypeSeq = String.valueOf(data.get(position).getSeq());
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteDialog(position);
                break;
            case R.id.tv_compile:
                // Returns early without opening the edit popup when OtherUtils.isFastClick()
                // reports a fast repeat tap.
                if (OtherUtils.isFastClick()) return;
                addClassify(2);
                break;
        }
    }

    /**
     * 删除dialog
     */
    private void deleteDialog(int position) {
        // The positive listener marks the operation as a delete (type 3) and deletes the id at the
        // captured position; the negative listener does nothing.
        alertDialog = DialogUtils.createDialog(ClassifyActivity.this, "删除后该属性下的所有商品将同时删除", (dialog, which) -> {
            type = 3;
            deleteClassify(data.get(position).getId());
        }, (dialog, which) -> {

        });
        alertDialog.show();
    }

    /**
     * Invoked through the binding's debouncing listener on tv_add_classify.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_classify:
                if (OtherUtils.isFastClick()) return;
                // Adding proceeds only when GlobalFun.returnShopState() returns 2; any other value
                // shows the shop-disabled toast and no popup opens.
                if (GlobalFun.returnShopState() == 2) {
                    addClassify(1);
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
        }

    }


}
