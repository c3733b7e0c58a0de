/*
 * Lets the user enter or edit one SKU's name, stock, prices and image, then hands the finished SKU
 * back to the calling screen. init() reads the "type", "isAdd" and "sku" extras, fills the fields
 * from any passed SKU and shows or hides the price rows by type. Tapping the image opens the
 * picker with request code 100; onActivityResult uploads the chosen file and keeps the returned
 * URL in goodsImg. The add button scales prices by 100, checks only visible fields, writes the
 * values into goodSku according to type and returns it through setResult with "goodSku" and
 * "isAdd".
 */
package com.lt.wujishou.ui.upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddSkuActivity extends BaseActivity {

    @BindView(R.id.tv_skuName)
    TextView tvSkuName;
    @BindView(R.id.et_sku)
    EditText etSku;
    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    @BindView(R.id.tv_curPrice)
    TextView tvCurPrice;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;

    @BindView(R.id.et_orig_price)
    EditText etOrigPrice;
    @BindView(R.id.ll_orig_price)
    LinearLayout llOrigPrice;

    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.iv_sku_surface_plot)
    ImageView ivSkuSurfacePlot;

    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;

    @BindView(R.id.ll_curPrice)
    LinearLayout llCurPrice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    //规格名称
    private String SkuName;
    //规格库存
    private String SkuNum;

    /**
     * Holds at most one local file, because the list is cleared before each add and on delete. It
     * is empty when init() runs.
     */
    private List<File> goodsImgs = new ArrayList<>();
    /**
     * Image URL written into the SKU on submit. It is set from the passed SKU or an upload result,
     * and set to null by the delete button.
     */
    private String goodsImg;
    //规格单价
    private String curprice;
    //规格原价
    private String origprice;

    private String costprice;
    //规格的SkuId
    private String SkuId;
    /**
     * Read from the "type" extra and 0 when absent. It decides which price rows are visible, the
     * label of the current-price row, and which SKU price fields each input fills.
     */
    private int type;
    private boolean isAgt;
    /**
     * Null when no "sku" extra is passed, in which case a new bean is created on submit; otherwise
     * the passed bean is edited in place and returned.
     */
    private GoodsDetailBean.DataBean.GoodSkuListBean goodSku;
    /**
     * Not used here except to be passed back unchanged in the result.
     */
    private boolean isAdd;
    //规格排序
    private int orderNum;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_sku;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "添加规格";
    }

    /**
     * goodsImgs is still empty at this point, so the delete icon starts hidden and only appears
     * when the passed SKU already has an image.
     */
    private void init() {

        if (goodsImgs != null && goodsImgs.size() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        etUnitPrice.addTextChangedListener(new MoneyTextWatcher(etUnitPrice));
        etOrigPrice.addTextChangedListener(new MoneyTextWatcher(etOrigPrice));
        // Extras are optional. Without them type stays 0, which hides both price rows, and goodSku
        // stays null, so nothing is prefilled.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            isAdd = getIntent().getExtras().getBoolean("isAdd");
            goodSku = (GoodsDetailBean.DataBean.GoodSkuListBean) getIntent().getExtras().getSerializable("sku");
        }

        if (goodSku != null) {
            if (!(TextUtils.isEmpty(goodSku.getId()))) {
                SkuId = goodSku.getId();
            }
            // Kept so an edited SKU returns with its original sort position; a new SKU returns 0.
            orderNum = goodSku.getOrderNum();

            if (!TextUtils.isEmpty(goodSku.getGoodSkuimgFile())) {
                goodsImg = goodSku.getGoodSkuimgFile();
                Glide.with(this).load(goodSku.getGoodSkuimgFile()).into(ivSkuSurfacePlot);
                ivDelete.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(goodSku.getValue1())) {
                etSku.setText(goodSku.getValue1());
            }
            etInventory.setText(String.valueOf(goodSku.getNum()));
            // Price values are converted by NumberUtils.stringToDoublePrice before display. For
            // types 1 and 2 both inputs show the current price.
            etUnitPrice.setText(String.valueOf(NumberUtils.stringToDoublePrice(goodSku.getCurprice())));
            if (type == 1 || type == 2) {
                etOrigPrice.setText(String.valueOf(NumberUtils.stringToDoublePrice(goodSku.getCurprice())));
            } else {
                etOrigPrice.setText(String.valueOf(NumberUtils.stringToDoublePrice(goodSku.getOrigprice())));
            }
            // Type 5 runs after the branch above and overrides both inputs: the unit input shows
            // the cost price and the original-price input shows the current price. This mirrors
            // the remapping done on submit.
            if (type == 5) {
                etUnitPrice.setText(String.valueOf(NumberUtils.stringToDoublePrice(goodSku.getCostprice())));
                etOrigPrice.setText(String.valueOf(NumberUtils.stringToDoublePrice(goodSku.getCurprice())));
            }


        }

        // Type 0 hides both price rows; types 1 and 2 hide only the current-price row; types 4 and
        // 5 keep both rows and only relabel the current-price row; every other type shows both
        // rows.
        if (type == 0) {
            llCurPrice.setVisibility(View.GONE);
            llOrigPrice.setVisibility(View.GONE);
        } else if (type == 1 || type == 2) {
            llCurPrice.setVisibility(View.GONE);
        } else if (type == 4 || type == 5) {
            tvCurPrice.setText("拼团价:");
        } else {
            llOrigPrice.setVisibility(View.VISIBLE);
            llCurPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only requestCode 0 is handled on success, and it takes the first URL in the response list as
     * the SKU image. The progress dialog is closed in onFinish, onFailed and onExceptions, not in
     * onSuccess.
     */
    private void uploadPluralImg(List<File> ImgList, final int requestCode) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(ImgList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {

                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadGoodsImageBean) {
                        if (requestCode == 0) {
                            goodsImg = uploadGoodsImageBean.getData().get(0);
                            Glide.with(AddSkuActivity.this).load(goodsImg).into(ivSkuSurfacePlot);
                            ivDelete.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean t) {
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
        // Cancelled picks leave the current image untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uses the compressed path of the first selected item, so the picker must return at
            // least one item with compression applied. The list is replaced rather than appended,
            // so only this file is uploaded.
            File file = new File(selectList.get(0).getCompressPath());
            if (goodsImgs != null) {
                goodsImgs.clear();
                goodsImgs.add(file);
                if (goodsImgs.size() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
            uploadPluralImg(goodsImgs, 0);
        }
    }

    @OnClick({R.id.iv_sku_surface_plot, R.id.tv_add_sku, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sku_surface_plot:
                // Request code 100 must match the check in onActivityResult.
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.iv_delete:
                if (goodsImgs != null) {
                    goodsImgs.clear();
                }
                // Clearing goodsImg makes the submitted SKU carry a null image.
                goodsImg = null;
                ivDelete.setVisibility(View.GONE);
                ivSkuSurfacePlot.setImageResource(R.drawable.ic_photo_add);
                break;
            case R.id.tv_add_sku:
                SkuName = etSku.getText().toString().trim();
                SkuNum = etInventory.getText().toString().trim();
                String priceUnitString = etUnitPrice.getText().toString().trim();
                String priceOrderString = etOrigPrice.getText().toString().trim();
                String costString = etOrigPrice.getText().toString().trim();

                // Prices are scaled by 100 as exact decimals. For example, "12.50" becomes
                // 1250.00, stripTrailingZeros gives 1.25E+3, and toPlainString gives "1250". Zero
                // input such as "0.00" becomes "0", which is what the equals("0") checks below
                // compare against. An empty field leaves the field's value from any earlier click
                // unchanged.
                if (!TextUtils.isEmpty(priceUnitString)) {
                    curprice = new BigDecimal(priceUnitString).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString();
                }

                if (!TextUtils.isEmpty(priceOrderString)) {
                    origprice = new BigDecimal(priceOrderString).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString();
                }
                if (!TextUtils.isEmpty(costString)) {
                    costprice = new BigDecimal(costString).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString();
                }

                // Checks run in this order and stop at the first failure with a toast. A field is
                // checked only while its view or row is visible, so hidden rows for types 0, 1 and
                // 2 never block submission.
                if (TextUtils.isEmpty(SkuName) && etSku.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("规格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(curprice) && llCurPrice.getVisibility() == View.VISIBLE) {
                    if (type == 4 || type == 5) {
                        ToastUtils.showShort("拼团价不能为空");
                    } else {
                        ToastUtils.showShort("活动价不能为空");
                    }
                    return;
                }
                // Only the exact string "0" is rejected here; any nonzero value passes.
                if (!TextUtils.isEmpty(curprice) && curprice.equals("0") && llCurPrice.getVisibility() == View.VISIBLE) {
                    if (type == 4 || type == 5) {
                        ToastUtils.showShort("拼团价不能为0");
                    } else {
                        ToastUtils.showShort("活动价不能为0");
                    }
                    return;
                }
                if (TextUtils.isEmpty(origprice) && llOrigPrice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("单价不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(origprice) && origprice.equals("0") && llOrigPrice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("单价不能为0");
                    return;
                }

                // Runs on the same visible row as origprice and applies the same empty and zero
                // rules to costprice.
                if (TextUtils.isEmpty(costprice) && llOrigPrice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("单价不能为空");
                    return;
                }

                if (!TextUtils.isEmpty(costprice) && costprice.equals("0") && llOrigPrice.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("单价不能为0");
                    return;
                }

                if (TextUtils.isEmpty(SkuNum) && etInventory.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("库存不能为空");
                    return;
                }
                // Stock is compared as trimmed text, so only the literal "0" is rejected here.
                if (!TextUtils.isEmpty(SkuNum) && SkuNum.equals("0") && etInventory.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("库存不能为0");
                    return;
                }
                if (goodSku == null) {
                    goodSku = new GoodsDetailBean.DataBean.GoodSkuListBean();
                }
                goodSku.setId(SkuId);
                goodSku.setValue1(SkuName);
                // SkuNum comes from trimmed field text and is parsed as an int. Non-numeric text
                // would make parseInt throw.
                if (SkuNum != null) {
                    goodSku.setNum(Integer.parseInt(SkuNum));
                }
                // Types 1 and 2 hide the current-price row, so the original-price input supplies
                // the SKU's current price instead.
                if (type == 1 || type == 2) {
                    if (origprice != null) {
                        goodSku.setCurprice(origprice);
                    }
                } else {
                    if (curprice != null) {
                        goodSku.setCurprice(curprice);
                    }
                }

                if (origprice != null) {
                    goodSku.setOrigprice(origprice);
                }

                // Type 5 remaps the inputs: the unit input becomes the cost price, the
                // original-price input becomes the current price, and the original price is forced
                // to "0". This overrides the assignments made just above.
                if (type == 5) {
                    if (curprice != null) {
                        goodSku.setCostprice(curprice);
                    }
                    if (origprice != null) {
                        goodSku.setCurprice(origprice);
                    }
                    goodSku.setOrigprice("0");
                }
                Log.e("1111", "onViewClicked: " + goodSku.getCurprice() + "..." + goodSku.getCostprice() + "..." + goodSku.getOrigprice() + "..." + goodSku.getLimitprice());
                goodSku.setGoodSkuimgFile(goodsImg);
                // The result carries the edited bean under "goodSku" and the unchanged isAdd flag,
                // and the activity then finishes.
                goodSku.setOrderNum(orderNum);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodSku", goodSku);
                bundle.putBoolean("isAdd", isAdd);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
