/*
 * Shows and edits the current shop's profile. On create it loads the shop's info and its gallery
 * images and fills the views; the user can then change the logo, the description and the business
 * note. Picking a logo opens an image picker, and the result comes back through onActivityResult.
 * The image is uploaded there, and its URL is kept in logo and shown. The change-info button reads
 * both text fields into shopdesc and busiRemark and sends them with logo in one update; after that
 * the cached logo is replaced and the info is reloaded. Each request runs on the IO scheduler,
 * delivers on the main thread and is bound to the activity lifecycle.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.shopImgsBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpChangeShopActivity extends BaseActivity {
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_shop_img_arrow)
    ImageView ivShopImgArrow;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_main_project)
    TextView tvMainProject;
    @BindView(R.id.tv_only_code)
    TextView tvOnlyCode;
    @BindView(R.id.iv_img_1)
    ImageView ivImg1;
    @BindView(R.id.iv_img_2)
    ImageView ivImg2;
    @BindView(R.id.iv_img_3)
    ImageView ivImg3;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_edit_number)
    TextView tvEditNumber;
    @BindView(R.id.et_business_note)
    EditText etBusinessNote;
    @BindView(R.id.tv_edit_number_100)
    TextView tvEditNumber100;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    /**
     * shopdesc and busiRemark are assigned only in onViewClicked, right before updShop, so updShop
     * sends the text as it was at the click.
     */
    private String shopdesc;
    private String busiRemark;
    private List<File> imgFile = new ArrayList<>();
    /**
     * URL of the most recently uploaded logo. It stays null until an upload succeeds, and every
     * later updShop call in this activity then sends it.
     */
    private String logo;

    @Override
    protected int getLayout() {
        return R.layout.activity_up_change_shop;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "厂家信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData shows the progress dialog. getShopImg runs alongside it, and both requests
        // close the dialog when they finish, fail or error.
        initData();
        getShopImg();

    }

    /**
     * 获取当前店铺图片
     */
    private void getShopImg() {
        // A successful result goes to saveShopImg; every other outcome only closes the progress
        // dialog.
        mApiHelper.getShopImgs(GlobalFun.getShopId())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<shopImgsBean>() {
                    @Override
                    public void onSuccess(shopImgsBean shopImgsBean) {
                        saveShopImg(shopImgsBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, shopImgsBean shopImgsBean) {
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

    private void saveShopImg(shopImgsBean shopImgsBean) {
        // Null or empty data leaves the three image views as the layout set them.
        if (ListUtil.isEmpty(shopImgsBean.getData())) return;
        // Exactly three images fill all three views and make the second and third visible. Two
        // images fill ivImg1 and ivImg2 and leave ivImg3 at its layout visibility. Any other
        // count, including one or more than three, loads only the first image into ivImg1.
        if (shopImgsBean.getData().size() == 3) {
            Glide.with(this)
                    .load(shopImgsBean.getData().get(0).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg1);
            ivImg2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(shopImgsBean.getData().get(1).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg2);
            ivImg3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(shopImgsBean.getData().get(2).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg3);
        } else if (shopImgsBean.getData().size() == 2) {
            Glide.with(this)
                    .load(shopImgsBean.getData().get(0).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg1);
            ivImg2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(shopImgsBean.getData().get(1).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg2);
        } else {
            Glide.with(this)
                    .load(shopImgsBean.getData().get(0).getImg())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivImg1);
        }
    }

    private void initData() {
        // The observer's onFinish, onFailed or onExceptions closes this dialog.
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.getShopInfo(GlobalFun.getUserId(), GlobalFun.getShopId())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean shopInfoBean) {
                        saveData(shopInfoBean);

                    }

                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean shopInfoBean) {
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

    private void saveData(ShopInfoBean shopInfoBean) {
        // getShopBean() is used directly, so the response is expected to carry a shop.
        ShopInfoBean.ShopBean shopBean = shopInfoBean.getShopBean();
        Glide.with(this)
                .load(shopBean.getSmallLogoUrl() )
                .apply(OptionsUtils.circleCrop())
                .into(ivShopImg);
        Glide.with(this)
                .load(shopBean.getSmallLogoUrl() )
                .apply(OptionsUtils.circleCrop())
                .into(ivShopImg);
        // Each text view is set only when its value is non-empty. A blank server value keeps the
        // text already shown, including text typed before a reload.
        if (!TextUtils.isEmpty(shopBean.getShopName())) {
            tvShopName.setText(shopBean.getShopName());
        }
        if (!TextUtils.isEmpty(shopBean.getShopPhone())) {
            tvPhone.setText(shopBean.getShopPhone());
        }
        if (!TextUtils.isEmpty(shopBean.getDetailAddr())) {
            tvShopAddress.setText(shopBean.getDetailAddr());
        }

        if (!TextUtils.isEmpty(shopBean.getShopTypeId())) {
            // Shows the shop type id exactly as returned.
            tvMainProject.setText(shopBean.getShopTypeId());
        }
        if (!TextUtils.isEmpty(shopBean.getCreditcode())) {
            tvOnlyCode.setText(shopBean.getCreditcode());
        }
        if (!TextUtils.isEmpty(shopBean.getShopdesc())) {
            etDescribe.setText(shopBean.getShopdesc());
        }
        if (!TextUtils.isEmpty(shopBean.getBusiRemark())) {
            etBusinessNote.setText(shopBean.getBusiRemark());
        }
    }

    private void updShop() {

        showProgeressDialog("正在修改,请稍后...");
        // logo is still null here unless an upload succeeded earlier in this activity, so a change
        // to the text alone sends a null logo.
        mApiHelper.updShop(GlobalFun.getUserId(), GlobalFun.getShopId(), busiRemark, shopdesc,logo)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("修改成功");
                        // Removing and then putting replaces the cached logo under SHOP_IMG with
                        // the saved URL.
                        if (!TextUtils.isEmpty(logo)) {
                            SPStaticUtils.remove(Constants.SHOP_IMG);
                            SPStaticUtils.put(Constants.SHOP_IMG,logo);
                        }
                        // Reloads the shop info so the views show what the server now holds;
                        // initData opens the progress dialog again.
                        initData();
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

    @OnClick({R.id.iv_shop_img, R.id.iv_shop_img_arrow, R.id.tv_change_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The logo image and its arrow share one case, so either one opens the picker.
            case R.id.iv_shop_img:
            case R.id.iv_shop_img_arrow:
                // Both actions are allowed only when GlobalFun.returnShopState() returns 2; any
                // other state only shows a refusal toast.
                if (GlobalFun.returnShopState()==2) {
                    // 100 is the request code that onActivityResult checks; the two 300 values are
                    // passed through to the picker helper.
                    PictureSelectorUtils.getRatioImg(this, 300, 300, 100);
                }else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.tv_change_info:
                if (GlobalFun.returnShopState()==2) {
                    // Both fields are trimmed and stored just before updShop reads them.
                    shopdesc = etDescribe.getText().toString().trim();
                    busiRemark = etBusinessNote.getText().toString().trim();
                    updShop();
                }else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves logo unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and the file uploaded is its compressed path,
            // not the original.
            uploadPluralImg(new File(selectList.get(0).getCompressPath()));
        }
    }

    private void uploadPluralImg(File file) {
        mApiHelper.uploadLogoImg(file)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean uploadImgListBean) {
                        if (TextUtils.isEmpty(uploadImgListBean.getData())) return;
                        // The upload only records the URL locally. The shop record and the cached
                        // logo change when updShop sends logo with the next save.
                        logo=uploadImgListBean.getData();
                        // Shows the uploaded image at once, with the same circle crop that
                        // saveData uses.
                        Glide.with(UpChangeShopActivity.this)
                                .load(uploadImgListBean.getData() )
                                .apply(OptionsUtils.circleCrop())
                                .into(ivShopImg);
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean uploadImgListBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void updShopLogo(String imglogo) {
        // Sends imglogo alone as the new logo. On success it replaces the cached SHOP_IMG value
        // and the displayed logo, and it leaves the description and the note as they are.
        mApiHelper.updShopLogo(GlobalFun.getUserId(), GlobalFun.getShopId(),imglogo)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("修改成功");
                        SPStaticUtils.remove(Constants.SHOP_IMG);
                        SPStaticUtils.put(Constants.SHOP_IMG,imglogo);
                        Glide.with(UpChangeShopActivity.this)
                                .load(imglogo )
                                .apply(OptionsUtils.circleCrop())
                                .into(ivShopImg);
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
