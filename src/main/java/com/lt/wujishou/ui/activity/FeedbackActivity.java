/*
 * Runs a feedback form: the user picks one issue type from four checkboxes, enters a phone number
 * and a description, and may attach images before submitting. Each image picked from the gallery
 * is uploaded at once, and the strings the server returns are appended to imgList, which the grid
 * adapter displays. Submitting validates the inputs in unNull and then posts them together with
 * imgList through mApiHelper. Both network calls run on the io scheduler, deliver their callbacks
 * on the main thread, and are bound to the activity lifecycle.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.SelectedImgsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.material.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.cb_dysfunction)
    CheckBox cbDysfunction;
    @BindView(R.id.cb_product_proposal)
    CheckBox cbProductProposal;
    @BindView(R.id.cb_after_sales)
    CheckBox cbAfterSales;
    @BindView(R.id.cb_other_problems)
    CheckBox cbOtherProblems;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_supplimental_description)
    EditText etSupplimentalDescription;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Holds a reference to imgList, so appending to that list and calling notifyDataSetChanged is
     * enough to redraw the grid.
     */
    private SelectedImgsAdapter adapter;
    /**
     * Reused buffer for the upload call; it is cleared before each pick, so it never holds more
     * than one file.
     */
    private List<File> imgFile=new ArrayList<>();
    /**
     * Holds the entries returned by the upload endpoint, not local paths; feedbackInfo sends this
     * list as it stands.
     */
    private List<String> imgList=new ArrayList<>();
    /**
     * Stays null until a checkbox is checked; unchecking the active box keeps the last value.
     */
    private String quest;//问题类型
    private String phone;//手机号
    private String detail;//问题详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields must already be populated when init runs, because init uses
        // recyclerView straight away.
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(FeedbackActivity.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Three columns with an 8dp gap, converted to pixels for the decoration.
        recyclerView .addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(FeedbackActivity.this,8),false));
        adapter = new SelectedImgsAdapter(this, imgList, 6);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Keeps up to 10 recycled holders for view type 0.
        recycledViewPool.setMaxRecycledViews(0,10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // the slot after the last image is the "add" button
                if( position==imgList.size()){
                    // The last argument, 1, is the request code that case 1 in onActivityResult
                    // handles.
                    PictureSelectorUtils.getRatioImg(FeedbackActivity.this,300,300,1);
                }
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads both fields, then checks them in a fixed order; the first check that fails shows its
     * toast and nothing is sent. Only when all checks pass is feedbackInfo called.
     */
    private void unNull() {
        phone= etPhone.getText().toString().trim();
        detail= etSupplimentalDescription.getText().toString().trim();
        // The phone format check runs before the emptiness checks.
        if (!OtherUtils.isMobileNO(phone)){
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号");
        }else if (TextUtils.isEmpty(detail)){
            ToastUtils.showShort("请输入问题描述");
        }else if (TextUtils.isEmpty(quest)){
            ToastUtils.showShort("请选择问题类型");
        }else {
            feedbackInfo();
        }
    }

    private void feedbackInfo() {
        showProgeressDialog("正在上传,请稍后...");
        // imgList can be empty here, and the form is then submitted without images.
        mApiHelper.feedbackInfo(GlobalFun.getUserId(),phone,quest,detail,imgList)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(){
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("上传成功");
                        // Closes the screen only after the server has accepted the feedback.
                        finish();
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

    //多图上传
    private void uploadPluralImg(List<File> file) {
        // Uploads the given files and merges the returned entries into imgList; nothing is added
        // if the call fails.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(file)
                .compose(this.<UploadGoodsImageListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>(){
                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadGoodsImageListBean) {
                        // An empty or missing result leaves imgList and the grid unchanged.
                        if (ListUtil.isEmpty(uploadGoodsImageListBean.getData())){
                            return;
                        }
                        // Appends rather than replaces, so images from earlier picks are kept:
                        // with 2 images shown and 1 returned, the list grows to 3 and the "add"
                        // slot moves to position 3.
                        for (int i = 0; i < uploadGoodsImageListBean.getData().size(); i++) {
                            imgList.add(uploadGoodsImageListBean.getData().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean uploadGoodsImageListBean) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early and uploads nothing.
        if(resultCode!=RESULT_OK)return;
        switch (requestCode){
            case 1:
                //图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, through its compressed file path.
                File file = new File(selectList.get(0).getCompressPath());
                // Clearing the buffer first means each upload sends only the newly picked file.
                imgFile.clear();
                imgFile.add(file);
                uploadPluralImg(imgFile);
                break;
        }
    }
    /**
     * Either submits the form or makes the four checkboxes behave as a single-choice group.
     */
    @OnClick({R.id.tv_right, R.id.cb_dysfunction, R.id.cb_product_proposal, R.id.cb_after_sales, R.id.cb_other_problems})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                unNull();
                break;
            case R.id.cb_dysfunction:
                // Checking this box records its string as quest and unchecks the other three. A
                // click that unchecks it does nothing, so quest keeps its old value.
                if (cbDysfunction.isChecked()){
                    quest = GlobalUtils.getString(R.string.dysfunction);
                    cbProductProposal.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbOtherProblems.setChecked(false);
                }
                break;
            case R.id.cb_product_proposal:
                if (cbProductProposal.isChecked()){
                    quest = GlobalUtils.getString(R.string.product_proposal);
                    cbDysfunction.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbOtherProblems.setChecked(false);
                }
                break;
            case R.id.cb_after_sales:
                if (cbAfterSales.isChecked()){
                    quest = GlobalUtils.getString(R.string.after_sales);
                    cbProductProposal.setChecked(false);
                    cbDysfunction.setChecked(false);
                    cbOtherProblems.setChecked(false);
                }
                break;
            case R.id.cb_other_problems:
                if (cbOtherProblems.isChecked()){
                    quest = GlobalUtils.getString(R.string.other_problems);
                    cbProductProposal.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbDysfunction.setChecked(false);
                }
                break;
        }
    }


    @Override
    protected CharSequence getTitleContent() {
        // Title text for this screen.
        return "意见反馈";
    }

    @Override
    protected int getLayout() {
        // Layout resource whose views the binding fields refer to.
        return R.layout.activity_feedback;
    }


}
