/*
 * Lets the user evaluate an order by loading the order's details to learn the shop and first goods
 * item, attaching images, and submitting text with two star ratings. onCreate sets up the image
 * grid, then reads orderNo and orderId and requests the order detail. saveData then fills goodsId
 * and reshopId for the later submission. Picked images come back through onActivityResult and are
 * uploaded, and the returned entry is appended to imgList, the list the grid adapter shows and the
 * one sent with the evaluation. A successful submission posts two EventBus events and closes the
 * screen.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.SelectedImgsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.event.ToEvaluateEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.MyRatingBar.MyRatingBar;
import com.lt.wujishou.view.material.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 去评价
 */
public class ToEvaluateActivity extends BaseActivity {
    TextView tvTitle;

    RecyclerView recyclerView;

    ImageView ivFinish;

    TextView tvSaleEvaluate;

    TextView tvShopEvaluate;

    TextView tvFaithfulDegree;

    ImageView ivGoodsImg;

    EditText etEvaluate;

    ImageView ivUpLoad;

    TextView tvShopName;

    MyRatingBar rbSaleEvaluate;
    MyRatingBar rbFaithfulDegree;

    /**
     * Both are read from the intent extras; both go to the order-detail request, and orderNo also
     * goes to the submission.
     */
    private String orderNo;
    private String orderId;

    /**
     * These are filled from the order detail in saveData, so they stay null until that response
     * arrives.
     */
    private String goodsId;
    private String reshopId;

    //评价内容
    private String desc;

    //销售评分
    private int star;

    //诚信评分
    private int integrity;

    private SelectedImgsAdapter adapter;

    private List<File> imgFile = new ArrayList<>();

    //请求添加至UI的图片集合
    private List<String> imgList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_to_evaluate;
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
        // The grid has three columns, matching the span count given to the decoration and to the
        // adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        adapter = new SelectedImgsAdapter(this, imgList, 3);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // This allows up to ten recycled holders of view type 0 in this list's pool, so image
        // cells are reused rather than inflated again.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // Only a click at position imgList.size(), one past the last image, opens the
                // picker; for example, with two images that is position 2. Its request code 1 is
                // the one onActivityResult checks.
                if (position == imgList.size()) {
                    PictureSelectorUtils.getRatioImg(ToEvaluateActivity.this, 300, 300, 1);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Without extras, both ids stay null and the detail request is still sent.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            orderId = getIntent().getExtras().getString("orderId");
        }
        loadData();
    }

    private void loadData() {
        showProgeressDialog("正在加载,请稍后..,");
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        // onSuccess leaves the progress dialog open; onFinish or an error callback
                        // closes it.
                        saveData(orderDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean orderDetailBean) {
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

    private void saveData(OrderDetailBean orderDetailBean) {
        // The shop logo from the order is shown in the goods image view.
        Glide.with(ToEvaluateActivity.this)
                .load(orderDetailBean.getOrderBean().getShopLogo())
                .into(ivGoodsImg);
        // The evaluation is tied to the first goods item of the order, so this needs a non-empty
        // goods list, since get(0) on an empty list throws.
        goodsId = ((GoodsListBean) orderDetailBean.getOrderBean().getGoodsList().get(0)).getGoodsId();
        reshopId = orderDetailBean.getOrderBean().getShopid();
        // An empty shop name leaves the layout's text in place.
        if (!TextUtils.isEmpty(orderDetailBean.getOrderBean().getShopName())) {
            tvShopName.setText(orderDetailBean.getOrderBean().getShopName());
        }
    }

    /**
     * This switches on the clicked view's id: iv_finish closes the screen, iv_upLoad submits the
     * evaluation, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_upLoad:
                toComment();
                break;
            default:
        }
    }

    private void toComment() {
        desc = etEvaluate.getText().toString().trim();
        // The int cast truncates each rating to whole stars; for example, 3.5 becomes 3.
        star = (int) rbSaleEvaluate.getRating();
        integrity = (int) rbFaithfulDegree.getRating();

        // An evaluation text that is empty after trimming ends here silently, with no request and
        // no message.
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        // imgList is sent as it stands, so it holds only the entries returned by successful
        // uploads.
        mApiHelper.toComment(GlobalFun.getUserId(), GlobalFun.getShopId(), goodsId, reshopId, orderNo, desc, star, integrity, imgList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("评价成功");
                        // Both events are posted before finish(); the screen closes only on
                        // success, and the empty error callbacks leave it open.
                        EventBus.getDefault().post(new ToEvaluateEvent(true));
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException apiException) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without uploading anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {//图库
            List<File> files = new ArrayList<>();
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                // Each selection contributes its compressed file path, so the upload sends the
                // compressed copies.
                files.add(new File(localMedia.get(i).getCompressPath()));
            }
            uploadImg(files);
        }

    }

    private void uploadImg(List<File> files) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(files)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传图片,请稍后...");
                    }

                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadGoodsImageListBean) {
                        // An empty result list leaves imgList unchanged.
                        if (ListUtil.isEmpty(uploadGoodsImageListBean.getData())) {
                            return;
                        }
                        // Only the first returned entry is appended, and each append moves the
                        // picker position, imgList.size(), one step later.
                        imgList.add(uploadGoodsImageListBean.getData().get(0));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean uploadGoodsImageListBean) {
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
}
