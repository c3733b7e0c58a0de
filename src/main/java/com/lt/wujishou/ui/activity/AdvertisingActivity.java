/*
 * Lists the shop's home-page carousel images and lets the user add, edit or delete them. init
 * attaches an AdvertisingAdapter that wraps the shared data list. onResume calls getShopImg each
 * time the screen is shown, so changes made in AdvertisingAddActivity appear on return. getShopImg
 * fetches the images for GlobalFun.getShopId(), and saveData replaces the list contents in place
 * so the adapter keeps the same list. A tap opens AdvertisingAddActivity with that item, a long
 * press asks for confirmation and deletes it by id, and a successful delete reloads the list.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.AdvertisingAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.ShopImgBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemLongClickListener  {
    RecyclerView recyclerView;
    TextView tvAdd;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll rather than reassigned, followed by notifyDataSetChanged.
     */
    private List<ShopImgBean.DataBeanX.DataBean> data = new ArrayList<>();
    private AdvertisingAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_advertising;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "店铺主页轮播图";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list on first show and again after
        // returning from the add or edit screen.
        initData();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AdvertisingAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

    }

    private void initData() {
        getShopImg();
    }

    //    获取店铺图片
    private void getShopImg() {
        // Every callback below stops this indicator, including onFinish, so it is hidden whichever
        // path the request takes.
        startLoading();
        mApiHelper.getShopImg(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopImgBean>() {

                    @Override
                    public void onSuccess(ShopImgBean bean) {
                        if(ListUtil.isEmpty(bean.getData().getData())&&ListUtil.isEmpty(bean.getData().getData())){
                            // An empty result shows an empty-state view whose click retries the
                            // request; data is left as it was.
                            showNoContentView(GlobalUtils.getString(R.string.no_advertising_tip),GlobalUtils.getDrawable(R.drawable.ic_empty_adver),view -> {
                                getShopImg();
                            });
                        }else{
                            saveData(bean);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopImgBean bean) {
                        stopLoading();
                        // Both error paths show a view whose click calls getShopImg again.
                        showLoadErrorView(e.getMessage(),view ->  getShopImg());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view ->  getShopImg());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });

    }

    //    保存数据
    private void saveData(ShopImgBean bean) {

        data.clear();
        data.addAll(bean.getData().getData());
        adapter.notifyDataSetChanged();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                ActivityUtils.startActivity(AdvertisingAddActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped item goes to AdvertisingAddActivity as a Serializable extra under "data"; the
        // add button opens the same screen with no bundle.
        bundle.putSerializable("data", data.get(position));
        ActivityUtils.startActivity(AdvertisingAddActivity.class, bundle);

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the id is captured before the dialog opens, so the delete targets this item even if
        // data is reloaded meanwhile.
        String id = data.get(position).getId();
        data.get(position).getSeq();
        data.get(position).getUrltype();
        data.get(position).getUrlvalue();
        data.get(position).getImg();
        // The positive button deletes; the negative one does nothing beyond closing the dialog.
        DialogUtils.createDialog(this, "你确定要删除该广告吗？", (dialog, which) -> {
            deleteShopImg(id);
        }, (dialog, which) -> {

        }).show();

        // Returning true consumes the long press so the ordinary item click does not also fire.
        return true;
    }

    private void upShopImg(String id, String seq, int urltype, String urlvalue, String img) {

    }

    //    删除店铺图片
    private void deleteShopImg(String id) {
        mApiHelper.deleteShopImg(id)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success the list is fetched again instead of removing the item
                        // locally, so the screen shows the server's current images.
                        getShopImg();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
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


}
