/*
 * Lets the user fill in or edit one product specification (SKU): its name, stock, two prices,
 * barcode and cover image. The result is handed back to the calling screen. init reads an optional
 * "sku" object and "isAdd" flag from the intent extras and pre-fills the form. Tapping the image
 * opens a picker, and its result (request 100) is uploaded so the returned URL is kept in
 * goodsImg; tapping the barcode icon asks for permissions and starts a ZXing scan (request
 * mErCode) that fills the code field. Submit validates the inputs, writes them into goodSku
 * (creating one if none was passed) and returns it with isAdd before finishing.
 */
package com.lt.wujishou.ui.upload;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑规格
 */
public class AddSkuAgtActivity extends BaseActivity {
    TextView tvSkuName;
    EditText etSku;
    LinearLayout llSku;
    TextView tvCurPrice;
    EditText etCostprice;
    LinearLayout llCurPrice;
    TextView tv;
    EditText etCurprice;
    LinearLayout llOrigPrice;
    EditText etInventory;
    ImageView ivSkuSurfacePlot;
    TextView tvAddSku;
    EditText etGoodsCode;
    ImageView ivGoodsCode;
    /**
     * Selects the barcode rule on submit: values 0, 3 and 4 make an empty barcode a blocking
     * error.
     */
    private int type;
    private boolean isAgt;
    /**
     * Id of the SKU being edited, copied back onto goodSku on submit; stays null for a new SKU, so
     * setId(null) is written then.
     */
    private String SkuId;
    private String SkuName;
    private String SkuNum;
    private String curprice;
    private String costprice;
    private String goodsCode;
    private boolean isAdd; //是否是新增的规格
    private String origprice;
    /**
     * URL of the cover image: the incoming SKU's image, replaced by the first URL an upload
     * returns; written onto goodSku on submit.
     */
    private String goodsImg;
    /**
     * Reused upload list; it is cleared before each pick so only the latest image is sent.
     */
    private List<File> goodsImgs = new ArrayList<>();
    /**
     * Display order carried over unchanged from the incoming SKU, or 0 when there is none.
     */
    private int orderNum;
    /**
     * SKU received in the extras, or null for a new one; it is changed in place on submit and
     * returned to the caller.
     */
    private GoodsDetailBean.DataBean.GoodSkuListBean goodSku;//规格
    private int mErCode = 1002;//条形码扫描请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        // The watchers are attached before the setText calls below, so pre-filled prices also pass
        // through MoneyTextWatcher.
        etCostprice.addTextChangedListener(new MoneyTextWatcher(etCostprice));
        etCurprice.addTextChangedListener(new MoneyTextWatcher(etCurprice));
        // Both extras are optional: a missing "isAdd" reads as false, and a missing "sku" leaves
        // goodSku null, so the form starts empty.
        if(getIntent().getExtras()!=null){
            isAdd = getIntent().getExtras().getBoolean("isAdd");
            goodSku = (GoodsDetailBean.DataBean.GoodSkuListBean) getIntent().getExtras().getSerializable("sku");
        }
        if(goodSku!= null){
            // Each field is written only when the stored value is non-empty, leaving the layout's
            // own text otherwise.
            if(!TextUtils.isEmpty(goodSku.getId()))
                SkuId = goodSku.getId();
            orderNum = goodSku.getOrderNum();
            if(!TextUtils.isEmpty(goodSku.getGoodSkuimgFile())){
                goodsImg = goodSku.getGoodSkuimgFile();
                // The existing image is shown from its stored URL; nothing is uploaded unless the
                // user picks a new image.
                Glide.with(this).load(goodSku.getGoodSkuimgFile()).into(ivSkuSurfacePlot);
            }
            if(!TextUtils.isEmpty(goodSku.getValue1()))
                etSku.setText(goodSku.getValue1());
            if(!TextUtils.isEmpty(String.valueOf(goodSku.getNum())))
                etInventory.setText(String.valueOf(goodSku.getNum()));
            // Prices are formatted with NumberUtils.stringToDoublePrice for display and converted
            // back with getUpPrice on submit.
            if(!TextUtils.isEmpty(goodSku.getCurprice()))
                etCurprice.setText(NumberUtils.stringToDoublePrice(goodSku.getCurprice()));
            if(!TextUtils.isEmpty(goodSku.getCostprice()))
                etCostprice.setText(NumberUtils.stringToDoublePrice(goodSku.getCostprice()));
            if(!TextUtils.isEmpty(goodSku.getCommoditycode()))
                etGoodsCode.setText(goodSku.getCommoditycode());
        }
    }

    @Override
    protected CharSequence getTitleContent() {
        return "添加规格";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_sku_agt;
    }

    /**
     * Uploads the files and, only for requestCode 0, takes the first URL in the response as the
     * cover image; the progress dialog is closed in the finish, exception and failure callbacks
     * alike.
     */
    private void uploadPluralImg(List<File> imgFile, int requestCode) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(imgFile)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {
                        if (requestCode == 0) {
                            // Expects the response list to hold at least one URL, and index 0 is
                            // taken as the uploaded cover.
                            goodsImg = bean.getData().get(0);
                            Glide.with(AddSkuAgtActivity.this).load(goodsImg).into(ivSkuSurfacePlot);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean bean) {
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
        // A cancelled picker or scanner returns nothing to use, so both branches are skipped.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 100 is the request code passed to PictureSelectorUtils.getImg in onViewClicked.
        if (requestCode == 100) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, taken from its compressed path.
            File imgfile = new File(result.get(0).getCompressPath());//压缩路径
            // 只上传本次选择的图片
            goodsImgs.clear();
            goodsImgs.add(imgfile);
            uploadPluralImg(goodsImgs, 0);
        }
        // mErCode is set on the IntentIntegrator in getErCode, so the scan result arrives under
        // this code.
        if (requestCode == mErCode) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            // Null contents means nothing was scanned, so the field keeps its current text.
            if (scanResult.getContents() != null) {
                String content = scanResult.getContents();
                etGoodsCode.setText(content);
            }
        }
    }

    @OnClick({R.id.iv_goods_code,R.id.iv_sku_surface_plot, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_code:
                getErCode();
                break;
            case R.id.iv_sku_surface_plot:
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.tv_add_sku:
                // Inputs are re-read from the views on every tap, so edits made after init win
                // over the incoming SKU's values.
                SkuName = etSku.getText().toString().trim();
                SkuNum = etInventory.getText().toString().trim();
                curprice = etCurprice.getText().toString().trim();
                costprice = etCostprice.getText().toString().trim();
                goodsCode = etGoodsCode.getText().toString().trim();
                if (!TextUtils.isEmpty(curprice)) {
                    // Non-empty prices are converted for storage, while empty ones stay empty
                    // strings and are saved as such.
                    curprice = NumberUtils.getUpPrice(curprice);
                }
                if (!TextUtils.isEmpty(costprice)) {
                    costprice = NumberUtils.getUpPrice(costprice);
                }
                // The new SKU object is created before validation, so a failed check still leaves
                // goodSku non-null for the next tap.
                if(goodSku == null){
                    goodSku = new GoodsDetailBean.DataBean.GoodSkuListBean();
                }

                // Stock is the only field required in every case; name and prices may be left
                // empty.
                if(TextUtils.isEmpty(SkuNum)){
                    ToastUtils.showShort("总库存不能为空");
                    return;
                }
                if(TextUtils.isEmpty(goodsCode)){
                    // An empty barcode blocks submit only when type is 0, 3 or 4; other types
                    // accept it.
                    if(type == 0 || type == 3 || type == 4 ) {
                        ToastUtils.showShort("商品条形码不能为空");
                        return;
                    }
                }

                goodSku.setId(SkuId);
                goodSku.setValue1(SkuName);
                // parseInt needs the stock text to be a whole number, or it throws
                // NumberFormatException.
                goodSku.setNum(Integer.parseInt(SkuNum));
                goodSku.setCurprice(curprice);
                goodSku.setCostprice(costprice);
                goodSku.setGoodSkuimgFile(goodsImg);
                goodSku.setOrderNum(orderNum);
                goodSku.setCommoditycode(goodsCode);

                // The caller reads "goodSku" and "isAdd" from the result extras to tell a new SKU
                // from an edited one.
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("goodSku",goodSku);
                b.putBoolean("isAdd",isAdd);
                intent.putExtras(b);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * The camera and storage permissions are requested together and yield one combined boolean, so
     * the scanner opens only when both are granted; otherwise a toast is shown.
     */
    private void getErCode() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            IntentIntegrator integrator = new IntentIntegrator(AddSkuAgtActivity.this);
                            // ONE_D_CODE_TYPES limits scanning to linear barcodes, so QR codes are
                            // not read.
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                            integrator.setPrompt("请将条形码置入取景框");// 底部的提示文字
                            integrator.setOrientationLocked(true);//是否锁定横屏或竖屏
                            integrator.setRequestCode(mErCode);
                            integrator.setBeepEnabled(true); // 扫描成功的「哔哔」声
                            integrator.initiateScan();
                        }else{
                            ToastUtils.showShort("扫描条形码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
