/*
 * Runs a four-tab form for creating or editing a limited-purchase goods listing: base info with
 * buy limits, a time window, classifications, units, freight and sales area; a parameter tab with
 * SKU rows; up to seven banner images; and one detail image. Every picked or generated image is
 * uploaded at once through uploadGoodsImage, and only the returned URLs are kept in fields for the
 * final request. onCreate must call init before loadData, because loadData fills lists whose
 * adapters init creates. On submit, giveData reads the fields, checks them in a fixed order and
 * calls UpGoods with mode 1, 2 or 3, which decides the result code and finishes the screen.
 */
package com.lt.wujishou.ui.upload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.GoodsSkuAdapter;
import com.lt.wujishou.adapter.SelectedImgsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.ActBean;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.ClassifyBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.bean.PfgTypeBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.bean.unitListBean;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.listener.OnItemMoveListener;
import com.lt.wujishou.listener.OnUploadDeleteClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.SalesAreaActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.EnableLinearLayout;
import com.lt.wujishou.view.ItemTouchCallback;
import com.lt.wujishou.view.material.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 发布限购商品
 */
public class UploadGoodsLimitActivity extends BaseActivity {

    /**
     * Log tag; Android's older 23-character tag limit explains the truncated class name.
     */
    private static final String TAG = "UploadGoodsLimitActivit";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_min_buy_num)
    EditText etMinBuyNum;
    @BindView(R.id.et_max_buy_num)
    EditText etMaxBuyNum;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_goods_classify)
    TextView tvGoodsClassify;
    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.tv_first_classify)
    TextView tvFirstClassify;
    @BindView(R.id.ll_first_classify)
    LinearLayout llFirstClassify;
    @BindView(R.id.tv_second_classify)
    TextView tvSecondClassify;
    @BindView(R.id.ll_second_classify)
    LinearLayout llSecondClassify;
    @BindView(R.id.et_start_freight)
    EditText etStartFreight;
    @BindView(R.id.et_inc_freight)
    EditText etIncFreight;
    @BindView(R.id.ll_base_info)
    EnableLinearLayout llBaseInfo;
    @BindView(R.id.ll_detail_img)
    LinearLayout llDetailImg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.ll_sku)
    FrameLayout llSku;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;
    @BindView(R.id.detail_img)
    SubsamplingScaleImageView detailImg;
    @BindView(R.id.fl_detail)
    FrameLayout flDetail;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;
    @BindView(R.id.et_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;

    @BindView(R.id.et_goods_name_info)
    EditText etGoodsNameInfo;
    @BindView(R.id.et_goods_sku_info)
    EditText etGoodsSkuInfo;
    @BindView(R.id.et_goods_brand_info)
    EditText etGoodsBrandInfo;
    @BindView(R.id.et_goods_place_info)
    EditText etGoodsPlaceInfo;
    @BindView(R.id.et_goods_date_info)
    EditText etGoodsDateInfo;
    @BindView(R.id.et_goods_product_data_info)
    EditText etGoodsProductDataInfo;
    @BindView(R.id.et_goods_method_info)
    EditText etGoodsMethodInfo;
    @BindView(R.id.et_goods_month_info)
    EditText etGoodsMonthInfo;
    @BindView(R.id.tv_key_import)
    ImageView tvKeyImport;

    /**
     * Tab captions; the index of each entry is the position handled in the tab listener in init,
     * so reordering here changes which section each tab shows.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("商品参数");
        add("商品主图");
        add("商品详情");
    }};

    /**
     * Display strings in the form "yyyy-MM-dd HH:mm:00", built in setupHMS or read from the edited
     * goods; giveData requires both to be non-empty.
     */
    private String endTime, startTime;
    /**
     * Goods passed in through the "bean" extra when editing; it stays null for a new listing, and
     * loadData then returns at once.
     */
    private GoodsDetailBean dataBean;
    /**
     * True when the "isUpGoods" extra was set; giveData then sends mode 2 or 3 instead of mode 1.
     */
    private boolean isUpGoods;
    /**
     * Server URLs of the banner images in display order; onItemMove may replace this reference
     * with the adapter's reordered list.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private SelectedImgsAdapter bannerAdapter;
    /**
     * SKU rows shown by skuAdapter; rows are appended or replaced from AddSkuActivity results
     * (request 600) and sent whole in UpGoods.
     */
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    private GoodsSkuAdapter skuAdapter;
    /**
     * Index of the SKU row being edited; set on item click and used by request 600 when "isAdd" is
     * false.
     */
    private int mPosition = -1;

    /**
     * Carries start and end timestamps and the buy limits; giveData fills it just before
     * validation, so it holds values even when validation fails.
     */
    private ActBean actBean = new ActBean();

    /**
     * Values collected for submission; the image and classification IDs are set by pickers and
     * uploads, while the text values are read afresh in giveData.
     */
    private String goodsName, goodslogo, goodsTypeId, pfgTypeId1, pfgTypeId2, unitNo, startFreight, incFreight, goodsdetail, minBuyNum, maxBuyNum;

    private String goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo, goodsDateInfo, goodsProductInfo, goodsMethodInfo, goodsMonthInfo;

    /**
     * Sales-area IDs sent to the server; filled from SalesAreaActivity (request 500) or from the
     * edited goods' sales-area map.
     */
    private ArrayList<String> townIdList = new ArrayList<>();

    private String goodsId;
    private String upStartTime;
    private String upEndTime;
    /**
     * One-element lists of local files that are passed to uploadGoodsImage; each is cleared before
     * a new file is added, so only the latest pick is uploaded.
     */
    private List<File> goodslogos = new ArrayList<>();
    private List<File> goodsdetails = new ArrayList<>();
    private List<File> goodsbanners = new ArrayList<>();
    /**
     * Kept as fields so the custom layout callbacks can dismiss their own picker, and so the time
     * picker can also dismiss the date picker.
     */
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    /**
     * Date part chosen in the first step of setupTime, later joined with the hour and minute in
     * setupHMS.
     */
    private String timeYMD;
    /**
     * Millisecond value of the picked date; it is only stored here.
     */
    private long time;
    /**
     * Marks that a detail-image pick is in progress, so a cancelled picker result can restore the
     * add buttons; each click in onViewClicked and each banner click clears it.
     */
    private boolean isGoodsDetail = false;
    /**
     * Re-entry guard for the submit button; it is set before giveData and cleared again when
     * giveData returns or UpGoods reports a non-zero result.
     */
    private boolean isUpLoadGoods = false;
    /**
     * False when the goods are checked and live, or marked with editstate 1; loadData then locks
     * the base-info, banner and detail sections and giveData sends mode 3.
     */
    private boolean isAllUpdate;
    /**
     * First-level platform categories, copied when the user confirms a first-level choice; its
     * emptiness is what both second-level methods test.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    /**
     * Hour and minute text from the time picker; only its first six characters ("HH:mm:") are
     * used.
     */
    private String timeHMS;

    /**
     * Sales-area selection kept as id/name pairs, so it can be handed back to SalesAreaActivity
     * when the area is picked again.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();

    /**
     * Holds the observers of the two image-loading pipelines so that onDestroy can dispose them.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Single click handler for the bound views; each branch either opens a picker or another
     * screen with a request code that onActivityResult handles later.
     */
    @OnClick({R.id.iv_finish,
            R.id.iv_surface_plot,
            R.id.ll_start_time,
            R.id.ll_end_time,
            R.id.ll_goods_classify,
            R.id.ll_sales_area,
            R.id.ll_first_classify,
            R.id.ll_second_classify,
            R.id.add_img,
            R.id.delete_img,
            R.id.tv_right,
            R.id.tv_add_sku,
            R.id.iv_key_import})
    public void onViewClicked(View view) {
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.tv_right:
                // Ignores rapid repeat taps; the isUpLoadGoods flag also blocks a second submit
                // while one is being prepared.
                if (OtherUtils.isFastClick()) return;
                if (isUpLoadGoods) {
                    return;
                }
                isUpLoadGoods = true;
                giveData();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_key_import:
                // Building the detail image needs at least one banner URL; more than one are
                // stitched into a single image, while a single one is used as it is.
                if (bannerImgs == null || bannerImgs.size() == 0) {
                    ToastUtils.showShort("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flDetail.setVisibility(View.VISIBLE);
                if (bannerImgs != null && bannerImgs.size() > 1) {
                    initNetWorkImage(bannerImgs, this);
                } else {
                    initImage(bannerImgs, this);
                }
                break;
            case R.id.tv_add_sku:
                Bundle bundle = new Bundle();
                // Type 3 and "isAdd" true make AddSkuActivity return a new row, which request 600
                // appends to skuList.
                bundle.putInt("type", 3);
                bundle.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(UploadGoodsLimitActivity.this, AddSkuActivity.class, 600, bundle);
                break;
            case R.id.iv_surface_plot:
                // The cover-image result comes back as request 100 and is uploaded with mode 0.
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.ll_start_time:
                setupTime("start");
                break;
            case R.id.ll_end_time:
                setupTime("end");
                break;
            case R.id.ll_goods_classify:
                loadGoodsClassify();
                break;
            case R.id.ll_sales_area:
                Bundle bundles = new Bundle();
                // The current selection is passed along; the reply under request 500 replaces
                // townIdList, address and the displayed text.
                bundles.putSerializable("address", address);
                ActivityUtils.startActivityForResult(UploadGoodsLimitActivity.this, SalesAreaActivity.class, 500, bundles);
                break;
            case R.id.ll_first_classify:
                loadPlatGoodType();
                break;
            case R.id.ll_second_classify:
                // A second-level category needs a first-level one, checked here by the displayed
                // text and again in loadPlatGoodSecondType by subTypeList.
                String text = tvFirstClassify.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                } else {
                    loadPlatGoodSecondType();
                }
                break;
            case R.id.add_img:
                // Set before the picker opens, so a cancelled pick can be recognised in
                // onActivityResult and the add buttons restored.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(this, 200);
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clearing the URL makes giveData reject the form until a new detail image is
                // uploaded; recycle frees the view's bitmap.
                goodsdetail = null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stitched detail bitmap made by keyToImport; kept so onDestroy can recycle it.
     */
    private Bitmap bitmap1;

    /**
     * Loads the first URL as a bitmap on an IO thread, shows it on the main thread, saves it to a
     * file and uploads that file as the detail image (mode 1).
     */
    public void initImage(final List<String> bitmapUrlList, final Context context) {
        Observable observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = null;
                try {
                    // Glide's blocking get() is allowed only off the main thread, which
                    // subscribeOn(Schedulers.io()) below provides; the bitmap is requested at 720
                    // by 960.
                    bitmap = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the load failed, bitmap is still null; RxJava 2 rejects a null onNext, so
                // the observer's onError runs and nothing is uploaded.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }

        });

        // Runs on the main thread because of observeOn below, which the image view needs.
        DisposableObserver observer = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                detailImg.setImage(ImageSource.bitmap(bitmap));
                // The bitmap is written to a file because the upload API takes files, not bitmaps.
                File file = ImageUtils.getFile(bitmap);
                goodsdetails.clear();
                goodsdetails.add(file);
                uploadGoodsImage(goodsdetails, 1);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("BackgroundActivity", "onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d("BackgroundActivity", "onComplete");
            }
        };

        // The observer is added to mCompositeDisposable so that onDestroy can stop it from
        // touching views after the activity is gone.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

//将Disposable添加到CompositeDisposable中。
        mCompositeDisposable.add(observer);
    }

    /**
     * Shared list of bitmaps filled by initNetWorkImage and handed to keyToImport.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();

    /**
     * Downloads every banner URL at 360 by 480 on an IO thread, then stitches them in keyToImport
     * and uploads the result as the detail image.
     */
    public void initNetWorkImage(final List<String> imgUrl, final Context context) {
        // Emptied first so bitmaps from an earlier import are not stitched again.
        bitmap.clear();
        Observable observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        // A URL that fails to load is logged and skipped, so with three URLs and
                        // one failure only two bitmaps are stitched.
                        Bitmap bm = Glide.with(context).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        bitmap.add(bm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The whole list is emitted once, after all loads have finished.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        });

        DisposableObserver observer = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> images) {
                Log.d("BackgroundActivity", "onNext=" + images.size());
                keyToImport(images);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("BackgroundActivity", "onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d("BackgroundActivity", "onComplete");
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

//将Disposable添加到CompositeDisposable中。
        mCompositeDisposable.add(observer);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_limit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first: it creates skuAdapter and bannerAdapter, which loadData notifies
        // after filling their lists.
        init();
        loadData();

        // Both freight fields pass through MoneyTextWatcher; giveData later converts their text
        // from yuan to fen.
        etStartFreight.addTextChangedListener(new MoneyTextWatcher(etStartFreight));
        etIncFreight.addTextChangedListener(new MoneyTextWatcher(etIncFreight));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending image pipelines so that their onNext cannot run against destroyed
        // views.
        mCompositeDisposable.clear();
        // Only the stitched bitmap is owned by this activity; it is recycled here if it is still
        // live.
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    /*拼接图片*/
    private void keyToImport(ArrayList<Bitmap> bitmap) {
        // ImageUtils.drawMulti combines the list into one bitmap; the result is shown, saved to a
        // file and uploaded with mode 1, just like a single picked detail image.
        bitmap1 = ImageUtils.drawMulti(bitmap);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        goodsdetails.clear();
        goodsdetails.add(file);
        uploadGoodsImage(goodsdetails, 1);
    }

    /**
     * Dispatches picker and sub-screen results by request code: 100 cover, 200 detail, 300
     * banners, 500 sales area, 600 SKU.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 is RESULT_CANCELED; if the detail picker was cancelled and no detail URL
        // exists yet, the panel is hidden and the add and import buttons come back.
        if (resultCode == 0 && isGoodsDetail) {
            if (TextUtils.isEmpty(goodsdetail)) {
                goodsdetail = null;
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
            }
        }
        // Only RESULT_OK (-1) goes on to the request-code switch below.
        if (resultCode != -1) return;
        switch (requestCode) {
            case 100://商品封面图
                // The compressed path is used, so the picker must be set to compress; only the
                // first selected item is taken.
                List<LocalMedia> coveImg = PictureSelector.obtainMultipleResult(data);
                File file = new File(coveImg.get(0).getCompressPath());
                goodslogos.clear();
                goodslogos.add(file);
                uploadGoodsImage(goodslogos, 0);
                break;
            case 200://商品详情
                List<LocalMedia> goodsImg = PictureSelector.obtainMultipleResult(data);
                File file1 = new File(goodsImg.get(0).getCompressPath());
                goodsdetails.clear();
                goodsdetails.add(file1);
                uploadGoodsImage(goodsdetails, 1);
                break;
            case 300://商品主图
                List<LocalMedia> bannerImg = PictureSelector.obtainMultipleResult(data);
                // All picked banner files are uploaded in one call with mode 2, whose URLs are
                // appended to bannerImgs.
                goodsbanners.clear();
                for (int i = 0; i < bannerImg.size(); i++) {
                    File banFile = new File(bannerImg.get(i).getCompressPath());
                    goodsbanners.add(banFile);
                }
                uploadGoodsImage(goodsbanners, 2);
                break;
            case 600://商品规格
                // "isAdd" decides between appending a new row and replacing the row at mPosition,
                // which was set when that row was clicked.
                if (data.getExtras() != null) {
                    GoodsDetailBean.DataBean.GoodSkuListBean skuListBean = (GoodsDetailBean.DataBean.GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                    if (data.getExtras().getBoolean("isAdd")) {
                        skuList.add(skuListBean);
                    } else {
                        skuList.set(mPosition, skuListBean);
                    }
                }
                skuAdapter.notifyDataSetChanged();
                break;
            case 500:
                // The town names are joined in reverse order: ["A", "B", "C"] builds "A", then
                // "B,A", then "C,B,A".
                townIdList = data.getStringArrayListExtra("townIdList");
                List<String> townList = data.getStringArrayListExtra("townList");
                address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                String adr = new String();
                for (int i = 0; i < townList.size(); i++) {
                    if (adr.length() == 0) {
                        adr = townList.get(i);
                    } else {
                        adr = townList.get(i) + "," + adr;
                    }
                }
                tvSalesArea.setText(adr);
                break;
        }
    }

    private void init() {
        // Editing passes "isUpGoods" and a serialized GoodsDetailBean; a new listing passes
        // neither.
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        if (dataBean != null && dataBean.getData() != null) {
            // With editstate 1, the delete-SKU view is shown, and the same value is given to
            // GoodsSkuAdapter below.
            if (dataBean.getData().getEditstate() == 1) {
                tvDeleteSku.setVisibility(View.VISIBLE);
            }
        }

        // Stops the parent from intercepting touches on the name field, so that gestures inside
        // the field go to the field.
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The SKU section and its add button start hidden, because tab 0 (base info) is shown
        // first.
        llSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);

        // One tab per title, in list order.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each case shows one section and hides the others; tabs 0 and 1 also switch the
                // add-SKU button.
                switch (position) {
                    case 0:
                        llInfo.setVisibility(View.VISIBLE);
                        llSku.setVisibility(View.GONE);
                        llBanner.setVisibility(View.GONE);
                        llDetail.setVisibility(View.GONE);
                        tvAddSku.setVisibility(View.GONE);
                        break;
                    case 1:
                        llInfo.setVisibility(View.GONE);
                        llSku.setVisibility(View.VISIBLE);
                        llBanner.setVisibility(View.GONE);
                        llDetail.setVisibility(View.GONE);
                        tvAddSku.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llInfo.setVisibility(View.GONE);
                        llSku.setVisibility(View.GONE);
                        llBanner.setVisibility(View.VISIBLE);
                        llDetail.setVisibility(View.GONE);
                        break;
                    case 3:
                        llInfo.setVisibility(View.GONE);
                        llSku.setVisibility(View.GONE);
                        llBanner.setVisibility(View.GONE);
                        llDetail.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(linearLayoutManager);
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 0 when creating; when editing, the goods' editstate is passed to GoodsSkuAdapter.
        int isEdit = 0;
        if (dataBean != null && dataBean.getData() != null) {
            isEdit = dataBean.getData().getEditstate();
        }
        skuAdapter = new GoodsSkuAdapter(skuList, 3, isEdit);
        recyclerSku.setAdapter(skuAdapter);
        // A child click removes that SKU row directly.
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });
        // A row click opens AddSkuActivity with the row and "isAdd" false; request 600 then writes
        // the result back at mPosition.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                ActivityUtils.startActivityForResult(UploadGoodsLimitActivity.this, AddSkuActivity.class, 600, bundle);
            }
        });

        //商品主图
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(layoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        // The adapter shares the bannerImgs list, so uploads and loadData notify it after adding
        // URLs.
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);

        RecyclerView.RecycledViewPool viewPool = recyclerBannerImg.getRecycledViewPool();
        // Lets up to 10 holders of view type 0 be kept in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(viewPool);

        // Drag-to-reorder; drags are started by hand from the long-click handler below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                if (bannerImgs != null) {
                    // Removes the URL from the shared list.
                    bannerImgs.remove(position);
                }
            }
        });
        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int pos) {
                isGoodsDetail = false;
                // A position equal to the image count lies past the last image, so only that cell
                // opens the picker, and only while fewer than 7 images are held.
                if (pos == bannerImgs.size()) {
                    if (bannerImgs.size() < 7) {
                        // The picker limit is 7 minus the adapter's item count; picked files come
                        // back as request 300.
                        PictureSelectorUtils.getGoodsRatioImg(UploadGoodsLimitActivity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                //如果item不是最后一个，则执行拖拽
                if (pos < bannerImgs.size()) {
                    // Only real images can be dragged, not the cell past the last one; a 70 ms
                    // vibration signals that the drag started.
                    itemTouchHelper.startDrag(holder);
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });
        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> newMLastAdapterData) {
                // Adopts the adapter's reordered list, so later uploads and the submission use the
                // dragged order.
                bannerImgs = newMLastAdapterData;
            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);
    }

    //商品属性分类
    private void loadGoodsClassify() {
        // Fetches the shop's own goods types and opens the picker; failures do nothing here.
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean goodsClassifyBean) {
                        setupGoodsClassify(goodsClassifyBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean data) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //添加分类
    private void updGoodType(String name, int sequence, BottomSheetDialog dialog) {
        // Creates a shop goods type with a name and sort number; on success the dialog closes and
        // the type list is fetched again, so the new type appears in a fresh picker.
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), name, sequence)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean upGoodsTypeBean) {
                        ToastUtils.showShort("添加成功");
                        dialog.dismiss();
                        loadGoodsClassify();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean data) {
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

    //商品单位
    private void getGoodsUnit() {
        // Fetches the unit list and opens setupGoodsUnit; an empty list only shows a toast.
        mApiHelper.getGoodUnitData()
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<unitListBean>() {
                    @Override
                    public void onSuccess(unitListBean goodsClassifyBean) {
                        if (!ListUtil.isEmpty(goodsClassifyBean.getUnitList())) {
                            setupGoodsUnit(goodsClassifyBean);
                        } else {
                            ToastUtils.showShort("未查询到商品分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, unitListBean data) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //一级分类
    private void loadPlatGoodType() {
        // Fetches the first-level platform categories; the same call with pfgTypeId1 fetches
        // second-level ones.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgBean) {
                        if (!ListUtil.isEmpty(pfgBean.getData())) {
                            setupFirstClassify(pfgBean);
                        } else {
                            ToastUtils.showShort("没有查询到平台分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean data) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //二级分类
    private void loadPlatGoodSecondType() {
        // subTypeList is set only when a first-level choice is confirmed here; loadData sets
        // pfgTypeId1 but not this list, so when editing, the first level must be picked again
        // before the second.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        // The chosen first-level ID selects which second-level categories are returned.
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgBean) {
                        if (!ListUtil.isEmpty(pfgBean.getData())) {
                            setupSecondClassify(pfgBean);
                        } else {
                            ToastUtils.showShort("没有查询到平台分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean data) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows the shop goods types in a wheel inside a bottom sheet; confirming stores the chosen
     * type's ID in goodsTypeId and its name on screen.
     */
    private void setupGoodsClassify(ClassifyBean goodsClassifyBean) {
        List<String> goodsClassifyNames = new ArrayList<>();
        // Names are collected in server order, so a wheel position indexes the same item in
        // getData().
        for (ClassifyBean.DataBean goodsClassify : goodsClassifyBean.getData()) {
            goodsClassifyNames.add(goodsClassify.getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView add = view.findViewById(R.id.tv_add_classify);
        TextView ok = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        // The add button is made visible for this picker, which lets the user create a new type.
        wheelPicker.setData(goodsClassifyNames);
        add.setVisibility(View.VISIBLE);

        cancel.setOnClickListener(view14 -> dialog.dismiss());
        ok.setOnClickListener(view13 -> {
            // Indexing the position on an empty list throws; the catch turns that into a prompt to
            // choose a type.
            try {
                dialog.dismiss();
                int currentPosition = wheelPicker.getCurrentItemPosition();
                goodsTypeId = goodsClassifyBean.getData().get(currentPosition).getId();
                tvGoodsClassify.setText(goodsClassifyNames.get(currentPosition));
            } catch (Exception e) {
                ToastUtils.showShort("请选择商品属性");
            }
        });
        // Closes this picker first; createGoodsClassify opens a separate input sheet unless the
        // tap came too fast.
        add.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (OtherUtils.isFastClick()) {
                return;
            } else {
                createGoodsClassify();
            }
        });
    }

    /**
     * Input sheet for a new shop goods type, asking for a name and a sort number; both must be
     * non-empty before updGoodType is called.
     */
    private void createGoodsClassify() {


        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        EditText edit_name = view.findViewById(R.id.edit_classify_name);
        EditText edit_seq = view.findViewById(R.id.edit_classify_seq);


        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(view13 -> {

            if (TextUtils.isEmpty(edit_name.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else if (TextUtils.isEmpty(edit_seq.getText())) {
                ToastUtils.showShort("序号不能为空");
            } else {
                String name = edit_name.getText().toString();
                // The sequence text must parse as an int; Integer.parseInt throws
                // NumberFormatException for other input, and nothing here catches it.
                int seq = Integer.parseInt(edit_seq.getText().toString());
                // Repeat taps within the fast-click window are ignored, so one confirmation sends
                // one request.
                if (OtherUtils.isFastClick()) {
                    return;
                } else {
                    updGoodType(name, seq, dialog);
                }
            }
        });

    }


    /**
     * Shows first-level platform categories; confirming stores pfgTypeId1 and clears any
     * second-level choice.
     */
    private void setupFirstClassify(PfgTypeBean pfgBean) {
        List<String> firstClassifyNames = new ArrayList<>();
        for (int i = 0; i < pfgBean.getData().size(); i++) {
            firstClassifyNames.add(pfgBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(firstClassifyNames);

        cancel.setOnClickListener(view12 -> dialog.dismiss());
        //选定一级分类后清空已选的二级分类
        ok.setOnClickListener(view1 -> {
            dialog.dismiss();
            int currentPosition = wheelPicker.getCurrentItemPosition();
            tvFirstClassify.setText(pfgBean.getData().get(currentPosition).getName());
            pfgTypeId1 = pfgBean.getData().get(currentPosition).getId();
            // Filled here so that loadPlatGoodSecondType and setupSecondClassify accept the
            // request.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(pfgBean.getData());
            // The old second-level ID belonged to the previous parent, so it is cleared; with
            // pfgTypeId2 null, giveData rejects the form until a new second level is picked.
            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;
        });
    }

    /**
     * Shows the second-level categories of pfgTypeId1; confirming stores pfgTypeId2, the only
     * category ID giveData checks.
     */
    public void setupSecondClassify(PfgTypeBean pfgBean) {
        // Repeats the first-level check because this method is public and could be called apart
        // from loadPlatGoodSecondType.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        List<String> secondClassifyNames = new ArrayList<>();
        for (int i = 0; i < pfgBean.getData().size(); i++) {
            secondClassifyNames.add(pfgBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(secondClassifyNames);

        cancel.setOnClickListener(view12 -> dialog.dismiss());
        ok.setOnClickListener(view1 -> {
            dialog.dismiss();
            // The wheel's position indexes the server list, because the names were added in the
            // same order.
            int currentPosition = wheelPicker.getCurrentItemPosition();
            tvSecondClassify.setText(pfgBean.getData().get(currentPosition).getName());
            pfgTypeId2 = pfgBean.getData().get(currentPosition).getId();
        });
    }

    //商品计量单位
    private void setupGoodsUnit(unitListBean goodsClassifyBean) {
        // Fills the unit field from the unit list; giveData later reads unitNo from that field's
        // text, replacing the code stored here.
        List<String> goodsUnitNames = new ArrayList<>();
        for (unitListBean.UnitListBean goodsUnit : goodsClassifyBean.getUnitList()) {
            goodsUnitNames.add(goodsUnit.getUnit());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(goodsUnitNames);

        cancel.setOnClickListener(view1 -> dialog.dismiss());
        ok.setOnClickListener(view12 -> {
            // With an empty list the wheel has no position to read, so the sheet just closes.
            if (goodsUnitNames.size() != 0) {
                dialog.dismiss();
                int currentPosition = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(goodsUnitNames.get(currentPosition));
                unitNo = goodsClassifyBean.getUnitList().get(currentPosition).getUnitNo();
            } else {
                dialog.dismiss();
            }
        });
    }

    /**
     * First step of a two-step time choice: a date-only picker whose next button stores the date
     * and opens setupHMS with the same key ("start" or "end").
     */
    private void setupTime(String key) {
        // Fired by returnData below; only timeYMD and time are stored, and no label changes until
        // the hour and minute are chosen.
        pvDate = new TimePickerBuilder(this, (date, v) -> { /*选中事件回调*/
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            time = date.getTime();
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View view = v.findViewById(R.id.ll_wheel);
                // The empty listener makes the wheel area take the taps itself, so they do not
                // reach the views behind it.
                view.setOnClickListener(v1 -> {
                });
                TextView cancel = v.findViewById(R.id.tv_cancel);
                TextView next = v.findViewById(R.id.tv_next_step);
                cancel.setOnClickListener((vi) -> pvDate.dismiss());
                next.setOnClickListener((v2) -> {
                    // returnData runs the selection callback above, so timeYMD is set before
                    // setupHMS reads it.
                    pvDate.returnData();
                    pvDate.dismiss();
                    setupHMS(key);
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)/*是否循环滚动*/
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    private void setupHMS(String key) {
        // Second step: an hour-and-minute picker whose callback joins timeYMD with the time and
        // stores both the display text and a timestamp string for the key.
        pvTime = new TimePickerBuilder(this, (date, v) -> {/*选中事件回调*/
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("start".equals(key)) {
                // Seconds are always zeroed: for "14:37:52", substring(0, 6) gives "14:37:" and
                // appending "00" gives "14:37:00".
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                // The formatted text is parsed back to a timestamp, and its string form goes into
                // ActBean in giveData.
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else if ("end".equals(key)) {
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            }
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView next = v.findViewById(R.id.tv_next_step);
                next.setText("确定");
                View view = v.findViewById(R.id.ll_wheel);
                view.setOnClickListener(v1 -> {
                });
                TextView cancel = v.findViewById(R.id.tv_cancel);
                cancel.setOnClickListener((vi) -> pvTime.dismiss());
                next.setOnClickListener((v2) -> {
                    pvTime.returnData();
                    // Also closes the date picker, in case it is still showing under this one.
                    if (pvDate != null) {
                        pvDate.dismiss();
                    }
                    pvTime.dismiss();
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)/*是否循环滚动*/
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * Uploads files to a second endpoint and applies the returned URLs by mode (0 cover, 1 detail,
     * 2 banners), like uploadGoodsImage but without the empty-result check.
     */
    private void uploadPluralImg(final List<File> list, final int requestCode) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadPluralImg(list)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean listBean) {
                        // Indexing get(0) on an empty URL list throws inside onSuccess, as nothing
                        // here checks the size.
                        switch (requestCode) {
                            case 0:
                                goodslogo = listBean.getImgUrllist().get(0);
                                Glide.with(UploadGoodsLimitActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                goodsdetail = listBean.getImgUrllist().get(0);
                                Log.i(TAG, "onSuccess: " + goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                bannerImgs.addAll(listBean.getImgUrllist());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean listBean) {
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
     * Downloads the detail image to a file through Glide, then decodes it into a full bitmap for
     * the zoomable view; the view is not set if the download fails.
     */
    private void setDesc(String goodsdetail) {
        //下载图片文件后解码交给SubsamplingScaleImageView显示
        Glide.with(this)
                .downloadOnly()
                .load(goodsdetail)
                .listener(new RequestListener<File>() {
                    // Returning false lets Glide carry on with its normal failure handling.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // The whole file is decoded at full size, so very large detail images
                            // need a matching amount of memory.
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                            detailImg.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide finish the preload normally.
                        return false;
                    }
                }).preload();
    }

    /**
     * Sends the whole form in one request; i is 1 for new goods, 2 for a full update and 3 for a
     * partial update, and it appears in two argument positions.
     */
    private void UpGoods(int i) {
        // goodsId is null for new goods and comes from the edited bean otherwise; skuList and
        // bannerImgs are sent as the live lists.
        mApiHelper.editLimitedGoods(GlobalFun.getUserId(), GlobalFun.getShopId(), i, goodsId, goodsName, goodslogo,
                goodsTypeId, pfgTypeId2, unitNo, townIdList,
                goodsdetail, startFreight, incFreight, skuList, bannerImgs, actBean, i,pfgTypeId1, goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo, goodsDateInfo, goodsProductInfo, goodsMethodInfo, goodsMonthInfo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        // Result 0 means success; any other value re-enables the submit button and
                        // keeps the user on the screen.
                        int result = data.getResult();
                        if (result == 0) {
                            ToastUtils.showShort("上传成功");
                            // Tells other screens through EventBus to refresh their goods lists
                            // before this one closes.
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 6, 0));
                            // Only the update modes report RESULT_OK to the caller; a new listing
                            // finishes without setting a result.
                            if (i == 2 || i ==3) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            isUpLoadGoods = false;
                            ToastUtils.showShort("上传失败");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean data) {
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
     * Copies the edited goods into the form, the pickers' state fields and the lists; new goods
     * return at once.
     */
    private void loadData() {
        if (dataBean == null) return;
        // && binds tighter than ||, so the sections are locked when checkstate and state are both
        // 1, or when editstate is 1; for example, checkstate 1, state 0 and editstate 0 gives a
        // full update.
        if (dataBean.getData().getCheckstate() == 1 && dataBean.getData().getState() == 1 || dataBean.getData().getEditstate() == 1) {
            isAllUpdate = false;
        } else {
            isAllUpdate = true;
        }

        // setNoClick on these EnableLinearLayouts locks or unlocks the base-info, banner and
        // detail sections as a group.
        if (!isAllUpdate) {
            llBaseInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        } else {
            llBaseInfo.setNoClick(false);
            llBanner.setNoClick(false);
            llDetail.setNoClick(false);
        }
        // Each value is copied only when present, so empty server fields leave the form's empty
        // defaults in place.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsId())) {
            goodsId = dataBean.getData().getGoodsId();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            etGoodsName.setText(dataBean.getData().getGoodsName());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
            etGoodsUnit.setText(dataBean.getData().getUnit());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getTypeid()) && !TextUtils.isEmpty(dataBean.getData().getTypeName())) {
            tvGoodsClassify.setText(dataBean.getData().getTypeName());
            goodsTypeId = dataBean.getData().getTypeid();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgName1())) {
            tvFirstClassify.setText(dataBean.getData().getPfgName1());
            pfgTypeId1 = dataBean.getData().getPfgtypeid1();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgName2())) {
            tvSecondClassify.setText(dataBean.getData().getPfgName2());
            pfgTypeId2 = dataBean.getData().getPfgtypeid2();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getMinbuynum())) {
            etMinBuyNum.setText(dataBean.getData().getMinbuynum());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getMaxbuynum())) {
            etMaxBuyNum.setText(dataBean.getData().getMaxbuynum());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivSurfacePlot);
            goodslogo = dataBean.getData().getGoodsCoverImg();
        }

        // An existing detail URL is shown at once and hides the add and import buttons, as after
        // an upload.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail = dataBean.getData().getGoodsDesc();
            setDesc(dataBean.getData().getGoodsDesc());
            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }
        // The lists already belong to adapters created in init, so notifying them is enough to
        // show the data.
        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }

        // The start and end times are read without an empty check and converted with the same
        // pattern that setupHMS uses.
        startTime = dataBean.getData().getStartTime();
        upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
        endTime = dataBean.getData().getEndTime();
        upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
        if (!TextUtils.isEmpty(dataBean.getData().getMinbuynum())) {
            etMinBuyNum.setText(dataBean.getData().getMinbuynum());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getMaxbuynum())) {
            etMaxBuyNum.setText(dataBean.getData().getMaxbuynum());
        }
        // NumberUtils.stringToDoublePrice prepares the stored freight for the money fields, which
        // giveData multiplies by 100 again on submit.
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            etStartFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight()));
        }

        // Rebuilds the sales area from a map of town ID to name, keeping address and townIdList in
        // step as request 500 would.
        String gps = new String();
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, String> data;
        data = dataBean.getData().getSalesArea();
        Set<String> keys = data.keySet();
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            // Because address grows inside the loop, only the first entry starts the string; each
            // later name is put in front, so "a", then "b" gives "b,a".
            if (address.size() == 0) {
                gps = data.get(key);
            } else {
                gps = data.get(key) + "," + gps;
            }
            SelectLocationBean bean = new SelectLocationBean();
            bean.setAddressId(key);
            bean.setAddressName(data.get(key));
            address.add(bean);
        }
        tvSalesArea.setText(gps);
        // The IDs sent to the server are taken from the rebuilt address list, in the map's
        // iteration order.
        for (int i = 0; i < address.size(); i++) {
            townIdList.add(address.get(i).getAddressId());
        }
        // Parameter-tab text fields; they are set without emptiness checks, unlike the base fields
        // above.
        etGoodsNameInfo.setText(dataBean.getData().getDetailsname());
        etGoodsSkuInfo.setText(dataBean.getData().getSkuname());
        etGoodsBrandInfo.setText(dataBean.getData().getBrandname());
        etGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
        etGoodsDateInfo.setText(dataBean.getData().getShelflife());
        etGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
        etGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
        etGoodsMonthInfo.setText(dataBean.getData().getHotmonth());
    }

    /**
     * Reads the form, converts freight, fills actBean, then runs the checks in order; only when
     * all pass does it call UpGoods with a mode chosen from isUpGoods and isAllUpdate.
     */
    private void giveData() {
        goodsName = etGoodsName.getText().toString().trim();
        minBuyNum = etMinBuyNum.getText().toString().trim();
        maxBuyNum = etMaxBuyNum.getText().toString().trim();
        unitNo = etGoodsUnit.getText().toString().trim();
        goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();


        // Reset first, so that a field cleared since the last submit is not sent with its old
        // value.
        startFreight = null;
        incFreight = null;
        String startFreightStr = etStartFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(startFreightStr)) {
            // Yuan to fen as an exact decimal: "12.50" times 100 is 1250.00, stripTrailingZeros
            // gives 1.25E+3 and toPlainString gives "1250".
            BigDecimal bigDecimal = new BigDecimal(startFreightStr);
            startFreight = bigDecimal.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        String incFreightStr = etIncFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(incFreightStr)) {
            BigDecimal bigDecimal = new BigDecimal(incFreightStr);
            incFreight = bigDecimal.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        // An empty freight field is sent as "0".
        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }
        if (TextUtils.isEmpty(startFreight)) {
            startFreight = "0";
        }
        // actBean is filled before validation, so it always holds the latest times and limits,
        // even when a check below fails.
        actBean.setStartTime(upStartTime);
        actBean.setEndTtime(upEndTime);
        actBean.setMinbuynum(minBuyNum);
        actBean.setMaxbuynum(maxBuyNum);
        // The first failing check shows its message and stops the chain; the order sets which
        // message the user sees first when several fields are missing.
        if (TextUtils.isEmpty(goodsName)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("商品名称不能为空");
        } else if (TextUtils.isEmpty(goodslogo)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请设置商品封面图");
        } else if (TextUtils.isEmpty(goodsTypeId)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("需要选择商品属性分类");
        } else if (TextUtils.isEmpty(pfgTypeId2)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("需要选择平台一二级分类");
        } else if (TextUtils.isEmpty(unitNo)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请选择商品计量单位");
        } else if (ListUtil.isEmpty(townIdList)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请选择商品销售区域");
        } else if (TextUtils.isEmpty(goodsdetail)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请完善商品详情页面");
        } else if (ListUtil.isEmpty(skuList)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请添加至少一个商品规格");
        } else if (ListUtil.isEmpty(bannerImgs)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("请添加至少一张商品图片");
        } else if (TextUtils.isEmpty(startTime)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("开始时间不能为空");
        } else if (TextUtils.isEmpty(endTime)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("结束时间不能为空");
        } else if (TextUtils.isEmpty(minBuyNum)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("起步量不能为空");
        } else if (TextUtils.isEmpty(maxBuyNum)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("限购量不能为空");
        } else if (Integer.parseInt(minBuyNum) > Integer.parseInt(maxBuyNum)) {
            isUpLoadGoods = false;
            ToastUtils.showShort("起步量不能大于限购量");
        } else if (TextUtils.isEmpty(goodsNameInfo)) {
            ToastUtils.showShort("商品详情名称不能为空");
        } else if (TextUtils.isEmpty(goodsSkuInfo)) {
            ToastUtils.showShort("商品详情规格不能为空");
        } else if (TextUtils.isEmpty(goodsBrandInfo)) {
            ToastUtils.showShort("商品详情品牌不能为空");
        } else if (TextUtils.isEmpty(goodsPlaceInfo)) {
            ToastUtils.showShort("商品详情产地不能为空");
        } else if (TextUtils.isEmpty(goodsDateInfo)) {
            ToastUtils.showShort("商品详情保质期不能为空");
        } else if (TextUtils.isEmpty(goodsProductInfo)) {
            ToastUtils.showShort("商品详情生产日期不能为空");
        } else if (TextUtils.isEmpty(goodsMethodInfo)) {
            ToastUtils.showShort("商品详情储存方法不能为空");
        } else if (TextUtils.isEmpty(goodsMonthInfo)) {
            ToastUtils.showShort("商品详情热卖月份不能为空");
        } else {
            // Mode 1 adds new goods, mode 2 updates all fields and mode 3 is used when loadData
            // locked the sections.
            if (!isUpGoods) {
                UpGoods(1);//新添加
            } else {
                if (isAllUpdate) {
                    UpGoods(2);//全部更新
                } else {
                    UpGoods(3);//部分更新
                }
            }
        }
        // Every path through the checks ends here, so the flag set by the submit click is cleared
        // before this method returns, while UpGoods runs on its own.
        isUpLoadGoods = false;
    }

    /**
     * Uploads the files and applies the returned URLs by mode: 0 sets the cover and shows it, 1
     * sets the detail URL and shows it through setDesc, and 2 appends to the banners.
     */
    private void uploadGoodsImage(List<File> goodsbanners, final int requestCode) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(goodsbanners)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean listBean) {
                        // An empty URL list is treated as a failed upload, and no field changes.
                        if (ListUtil.isEmpty(listBean.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                            return;
                        }
                        // Mode 2 adds every returned URL, while modes 0 and 1 take only the first.
                        switch (requestCode) {
                            case 0:
                                goodslogo = listBean.getData().get(0);
                                Glide.with(UploadGoodsLimitActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                goodsdetail = listBean.getData().get(0);
                                Log.i(TAG, "onSuccess: " + goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                bannerImgs.addAll(listBean.getData());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean listBean) {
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
