/*
 * Builds a goods listing with base info, parameter text, SKUs, banner images, a detail image, a
 * sales area and a start and end time, and submits it through editGroupGoods. Launch extras decide
 * the mode: isUpGoods selects edit over create, and an optional GoodsDetailBean pre-fills every
 * section through loadData after init has wired the tabs, lists and adapters. Pickers and dialogs
 * write their choices into shared fields such as goodsTypeId, pfgTypeId1/2, townIdList and the
 * time strings. Picked images are uploaded at once, and only the returned URLs (goodslogo,
 * goodsdetail, bannerImgs) are kept for the final request. giveData reads the text fields, checks
 * every field in a fixed order and calls UpGoods with type 1, 2 or 3.
 */
package com.lt.wujishou.ui.upload;

import android.annotation.SuppressLint;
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
import android.support.v7.widget.OrientationHelper;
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
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.GoBean;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * mApiHelper, bindToLifecycle, showProgeressDialog and closeProgressDialog are not declared here,
 * so they come from BaseActivity; every network call below goes through them.
 */
public class UploadGoodsGroupActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.tv_goods_classify)
    TextView tvGoodsClassify;
    @BindView(R.id.tv_first_classify)
    TextView tvFirstClassify;
    @BindView(R.id.tv_second_classify)
    TextView tvSecondClassify;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;
    @BindView(R.id.et_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_minbuynum)
    EditText etMinbuynum;
    @BindView(R.id.et_go_num)
    EditText etGoNum;
    @BindView(R.id.et_start_freight)
    EditText etStartFreight;
    @BindView(R.id.et_inc_freight)
    EditText etIncFreight;
    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.ll_first_classify)
    LinearLayout llFirstClassify;
    @BindView(R.id.ll_second_classify)
    LinearLayout llSecondClassify;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * llBaseInfo, llBanner and llDetail are EnableLinearLayouts that loadData locks with
     * setNoClick(true) when the goods may only be partly edited; llInfo and the SKU list are never
     * locked here.
     */
    @BindView(R.id.ll_base_info)
    EnableLinearLayout llBaseInfo;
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
    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.ll_sku)
    FrameLayout llSku;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;
    @BindView(R.id.detailImg)
    SubsamplingScaleImageView detailImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.fl_detail)
    FrameLayout flDetail;
    @BindView(R.id.add_img)
    ImageView addImg;
    /**
     * Despite the field name this is the one-tap import ImageView; it is shown and hidden together
     * with addImg, and the detail frame flDetail takes their place.
     */
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.ll_detail_img)
    LinearLayout llDetailImg;
    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;
    /**
     * Gets one tab per entry of titles in init; onTabSelected maps tab positions 0 to 3 onto the
     * four section layouts.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Built with an anonymous ArrayList subclass; the order of the four titles must match the
     * position cases in onTabSelected, or a tab would show the wrong section.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("基本信息");
            add("商品参数");
            add("商品主图");
            add("商品详情");
        }
    };

    /**
     * Receives bannerImgs as its data; onItemMove may later make bannerImgs point at the list the
     * adapter hands back.
     */
    private SelectedImgsAdapter bannerAdapter;
    /**
     * Holds server URLs of uploaded banner images, never local files; it is sent as is in the
     * submit request.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Shared with skuAdapter and sent with the submit request; giveData also sums each entry's num
     * to get the total stock.
     */
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    private GoodsSkuAdapter skuAdapter;
    /**
     * Index of the SKU opened for editing, set on item click and used by the request-600 result to
     * replace that entry; it stays -1 until a SKU row is clicked.
     */
    private int mPosition = -1;
    /**
     * Set only by loadData: true allows a full edit (submit type 2), false limits it to the
     * unlocked sections (type 3).
     */
    private boolean isAllUpdate;

    /**
     * startTime and endTime hold the display form "yyyy-MM-dd HH:mm:ss", with the seconds forced
     * to 00 by setupHMS.
     */
    private String startTime;
    private String endTime;
    /**
     * Timestamp strings derived from startTime and endTime with TimeUtils; these, not the display
     * strings, are put into goBean.
     */
    private String upStartTime;
    private String upEndTime;

    /**
     * Ids of the chosen sales towns: filled from the sales-area screen result or, when editing,
     * from the keys of the stored sales map; giveData refuses to submit while it is empty.
     */
    private ArrayList<String> townIdList = new ArrayList<>();
    /**
     * Carries start and end timestamps, minimum buy and target quantity into the submit request;
     * giveData refills it before each submit.
     */
    private GoBean goBean = new GoBean();

    /**
     * Each of these lists holds the local files for one upload and is cleared before it is reused,
     * so an upload never sends files left over from an earlier pick.
     */
    private List<File> goodslogos = new ArrayList<>();
    private List<File> goodsdetails = new ArrayList<>();
    private List<File> goodsbanners = new ArrayList<>();
    /**
     * True when the launch extras ask to edit existing goods; then giveData submits type 2 or 3
     * instead of 1.
     */
    private boolean isUpGoods;
    private GoodsDetailBean dataBean;
    private String goodsId;
    private String goodsName;
    private String goodsTypeId;
    private String goodslogo;
    /**
     * Second-level platform category id; setupFirstClassify resets it to null, so a fresh
     * first-level pick forces a new second-level pick before giveData accepts the form.
     */
    private String pfgTypeId2;
    /**
     * setupGoodsUnit stores the chosen unit number here, but giveData reloads the field from the
     * unit EditText text before validating and submitting.
     */
    private String unitNo;
    private String goNum;
    private String minBuyNum;
    private String startFreight;
    private String incFreight;
    /**
     * URL of the uploaded detail image. Null or empty means no detail image: giveData then refuses
     * to submit, and a cancelled detail pick puts the add and import buttons back.
     */
    private String goodsdetail;
    private String goodsNameInfo;//商品详情名称
    private String goodsSkuInfo;//商品详情规格
    private String goodsBrandInfo;//商品详情品牌
    private String goodsPlaceInfo;//商品详情产地
    private String goodsDateInfo;//商品详情保质期
    private String goodsProductInfo;//商品详情生产日期
    private String goodsMethodInfo;//商品详情储存方法
    private String goodsMonthInfo;//商品详情热卖月份
    /**
     * First-level platform category id; it is the parent id in the second-level category query.
     */
    private String pfgTypeId1;
    /**
     * timeYMD is written by the date picker callback and read by the time picker callback, so the
     * date must be confirmed before the time.
     */
    private String timeYMD;
    private String timeHMS;
    private long time;
    /**
     * Kept as fields so the custom layout buttons can dismiss them, and so the time picker's
     * confirm can also close a date picker that is still showing.
     */
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    /**
     * Marks that the pending picker result belongs to the detail image; only onActivityResult's
     * cancel branch reads it.
     */
    private boolean isGoodsDetail = false;
    private boolean isUpLoadGoods = false;

    /**
     * One click handler for every bound clickable view; each branch either starts a picker or
     * dialog, or changes the detail-image views.
     */
    @OnClick({R.id.iv_finish, R.id.iv_surface_plot, R.id.tv_right, R.id.ll_goods_classify,
            R.id.ll_first_classify, R.id.ll_second_classify, R.id.tv_add_sku, R.id.ll_sales_area,
            R.id.ll_start_time, R.id.ll_end_time, R.id.add_img, R.id.delete_img, R.id.iv_key_import})
    public void onViewClicked(View view) {
        // Cleared on every click so that a later cancelled cover or banner pick does not reset the
        // detail area; only the add_img branch sets it back to true.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_surface_plot://上传商品封面
                // Request code 100 is matched in onActivityResult, which uploads the cropped cover
                // as upload type 0.
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.tv_right://保存
                // The fast-click guard keeps a double tap on save from starting two submit
                // requests.
                if (!OtherUtils.isFastClick()) {
                    giveData();
                }
                break;
            case R.id.ll_goods_classify://设置商品属性分类
                loadGoodsClassify();
                break;
            case R.id.ll_first_classify://设置平台一级分类
                loadPlatGoodType();
                break;
            case R.id.ll_second_classify://设置平台二级分类
                // Reads the first-level label, not pfgTypeId1; when editing, the label can be
                // pre-filled while subTypeList is still null, and loadPlatGoodSecondType then
                // shows its own toast.
                if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                } else {
                    loadPlatGoodSecondType();
                }
                break;

            case R.id.tv_add_sku://添加商品规格
                // Request 600 with isAdd true makes the result branch append the returned SKU
                // instead of replacing one.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(this, AddSkuActivity.class, 600, bundle);

                break;
            case R.id.ll_sales_area://设置销售区域
                // Hands the current address list to the sales-area screen so it can start from the
                // present choice; the result comes back under request code 500.
                Bundle b = new Bundle();
                b.putSerializable("address", address);
                ActivityUtils.startActivityForResult(this, SalesAreaActivity.class, 500, b);

                break;
            case R.id.ll_start_time://设置开始时间
                // Opens the date picker, which hands on to the hour-and-minute picker with the
                // same "start" or "end" tag.
                setupTime("start");
                break;
            case R.id.ll_end_time://设置结束时间
                setupTime("end");
                break;
            case R.id.delete_img:
                // Dropping the URL makes giveData reject the form until a new detail image is
                // picked or imported; recycle frees the bitmap held by the scale view.
                goodsdetail = null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                break;
            case R.id.add_img:
                // Set before the picker opens and read in onActivityResult. The detail frame is
                // shown at once, and a cancelled pick with no detail URL hides it again.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(this, 200); //这里是对详情图的选择
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.iv_key_import:
                // Builds the detail image from the banner URLs. With two or more it downloads all
                // of them and merges them; with exactly one it downloads only that one at a larger
                // size.
                if (bannerImgs != null && bannerImgs.size() != 0) {
                    addImg.setVisibility(View.GONE);
                    tvKeyImport.setVisibility(View.GONE);
                    flDetail.setVisibility(View.VISIBLE);
                    if (bannerImgs != null && bannerImgs.size() > 1) {
                        initNetWorkImage(bannerImgs, this);
                    } else {
                        initImage(bannerImgs, this);
                    }
                } else {
                    ToastUtils.showShort("商品主图为空");
                    // With no banner images the buttons stay visible and nothing is downloaded.
                    return;
                }

                break;
        }
    }

    /**
     * The merged detail bitmap made by keyToImport; onDestroy recycles it if it is not already
     * recycled.
     */
    private Bitmap bitmap1;
    /**
     * Filled on the io thread by initNetWorkImage and emitted as the same list object; it is
     * cleared at the start of each import.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();
    /**
     * Collects the image-import observers so onDestroy can dispose any download that is still
     * running.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Downloads each URL with Glide on an io thread at 360x480, skips any that throw, and emits
     * the collected bitmaps once. On the main thread keyToImport then merges, shows and uploads
     * them. Example: three URLs with one failed download give a list of two bitmaps.
     */
    public void initNetWorkImage(List<String> imgUrl, Context context) {
        bitmap.clear();
        //创建被观察者 Observable
        //原始数据图片url集合  ---> bitmap集合
        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        // submit().get() blocks until the bitmap is ready; this is allowed only
                        // because the subscribe block runs on Schedulers.io.
                        Bitmap bitmap1 = Glide.with(context).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        bitmap.add(bitmap1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Emits the shared field list itself rather than a copy, so it must not be cleared
                // again until keyToImport has used it.
                emitter.onNext(bitmap); //被观察者向观察者发送数据 onNext 发射器
                emitter.onComplete();  //被观察者向观察者发送完成信号 onComplete 发射器
            }
        });
        //创建观察者Observer
        DisposableObserver<ArrayList<Bitmap>> observer = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> message) {
                Log.d("BackgroundActivity", "onNext=" + message.size());
                // Runs on the main thread because of observeOn, so keyToImport may touch detailImg
                // directly.
                keyToImport(message);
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
        //订阅观察者和被观察者的关系
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        //因为创建了一个多线程，所以要在activity销毁的时候释放资源
        mCompositeDisposable.add(observer);
    }

    //将单个图片进行处理
    public void initImage(List<String> bitmapUrlList, Context context) {
        //创建被观察者 Observable
        //原始数据图片url ---> bitmap
        Observable<Bitmap> observable1 = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = null;
                try {

                    bitmap = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap); //被观察者向观察者发送数据 onNext 发射器
                emitter.onComplete();  //被观察者向观察者发送完成信号 onComplete 发射器
            }
        });
        //创建观察者Observer
        DisposableObserver<Bitmap> observer1 = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap message) {
                // Shows the bitmap first, then turns it into a file with ImageUtils.getFile and
                // replaces goodsdetails with that one file before uploading, so only this image is
                // sent.
                detailImg.setImage(ImageSource.bitmap(message));
                File file = ImageUtils.getFile(message); //上传bit对应的图片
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
        //订阅观察者和被观察者的关系
        observable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer1);
        //因为创建了一个多线程，所以要在activity销毁的时候释放资源
        mCompositeDisposable.add(observer1);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_group;
    }


    @Override
    protected CharSequence getTitleContent() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first so the views exist. init must run before loadData,
        // because loadData notifies bannerAdapter and skuAdapter, which init creates.
        super.onCreate(savedInstanceState);
        init();
        loadData();
        // Money watchers are attached after loadData, so the freight values filled in for editing
        // are set before the watchers exist.
        etStartFreight.addTextChangedListener(new MoneyTextWatcher(etStartFreight));
        etIncFreight.addTextChangedListener(new MoneyTextWatcher(etIncFreight));
    }

    /**
     * Reads the launch extras, builds the tabs and both lists, and wires every list listener; it
     * assumes bound views but does no network work.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }

        // An edit state of 1 from the loaded goods shows the delete-SKU text; for new goods
        // dataBean is null and it stays in its layout default.
        if (dataBean != null && dataBean.getData() != null) {
            //这个也是判断是否在审核的状态做的修改
            if (dataBean.getData().getEditstate() == 1) {
                tvDeleteSku.setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        // Asks the parent not to intercept touches while the goods-name field is touched, so a
        // scrolling container does not take its gestures; returning false lets the EditText handle
        // the touch as usual.
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Starting visibility matches tab 0, which TabLayout selects first: the SKU section and
        // its add button are hidden.
        llSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);
        // Each case shows one section and hides the other three; only cases 0 and 1 change the
        // add-SKU button, so cases 2 and 3 leave it as it was.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int p = tab.getPosition();
                switch (p) {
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

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL); //竖直方向的
        recyclerSku.setLayoutManager(manager);
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Defaults to 0 for new goods; the adapter gets this edit state together with type 4.
        int editstate = 0;
        if (dataBean != null && dataBean.getData() != null) {
            editstate = dataBean.getData().getEditstate();
        }
        skuAdapter = new GoodsSkuAdapter(skuList, 4, editstate);
        recyclerSku.setAdapter(skuAdapter);
        // Any child click on a SKU row removes that SKU and redraws the whole list.
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });
        // Opens AddSkuActivity with the clicked SKU and isAdd false; the result branch for 600
        // then writes the edited SKU back at mPosition.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //修改商品sku
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                ActivityUtils.startActivityForResult(UploadGoodsGroupActivity.this, AddSkuActivity.class, 600, bundle);
            }
        });


        // Three-column grid with 8 dp gaps for the banner thumbnails.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(manager1);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);

        // Lets the pool keep up to 10 recycled views of view type 0, then sets that pool back on
        // the list.
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        // Drag reordering goes through ItemTouchCallback on bannerAdapter; drags start from the
        // long-press handler below, not by the helper alone.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerAdapter));//拖动排序
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);

        // Removes the URL at the given index from bannerImgs, so a deleted image is not submitted.
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int p) {
                if (bannerImgs != null) {
                    bannerImgs.remove(p);
                }
            }
        });

        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int p) {
                isGoodsDetail = false;
                // A click at index bannerImgs.size() is the slot after the last image. The picker
                // opens only while fewer than 7 images exist, asks for a 1:1 crop under request
                // 300, and allows 7 minus the adapter's item count new images.
                if (p == bannerImgs.size()) {   //如果条目等于集合的数量大小
                    if (bannerImgs.size() < 7) {
                        PictureSelectorUtils.getGoodsRatioImg(UploadGoodsGroupActivity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());//1:1
                    }
                }
            }

            //拖动排序
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int p) {
                // Only real image cells start a drag; the add slot after them is ignored. A 70 ms
                // vibration confirms the drag.
                if (p < bannerImgs.size()) {
                    itemTouchHelper.startDrag(viewHolder);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
                    vib.vibrate(70);

                }

            }
        });

        // Makes bannerImgs point at the reordered list from the adapter, so later uploads and the
        // submit use the new order.
        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> data) {
                bannerImgs = data;

            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);

    }

    private void loadGoodsClassify() {
        // Asks for the shop's attribute categories and opens the picker on success; errors and
        // failures are ignored here without a message.
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean bean) {
                        setupGoodsClassify(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean bean) {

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
     * Creates an attribute category with the given name and sequence number. On success it closes
     * the create dialog and reloads the categories, so the picker opens again and includes the new
     * entry.
     */
    private void updGoodType(String name, int idex, BottomSheetDialog dialog) {
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), name, idex)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("添加成功");
                        dialog.dismiss();
                        loadGoodsClassify();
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

    /**
     * Loads the unit list and opens setupGoodsUnit only when the list is not empty; otherwise it
     * shows a toast.
     */
    private void getGoodsUnit() {
        mApiHelper.getGoodUnitData()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<unitListBean>() {
                    @Override
                    public void onSuccess(unitListBean bean) {
                        if (!ListUtil.isEmpty(bean.getUnitList())) {
                            setupGoodsUnit(bean);
                        } else {
                            ToastUtils.showShort("未查询到商品分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, unitListBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadPlatGoodType() {
        // Parent id "0" asks for the top-level platform categories.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean bean) {
                        if (!ListUtil.isEmpty(bean.getData())) {
                            setupFirstClassify(bean);
                        } else {
                            ToastUtils.showShort("没有查询到平台分类");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadPlatGoodSecondType() {
        // subTypeList is set only by setupFirstClassify, so this refuses to run until a first
        // level has been picked in this session, even when editing goods that already have one.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        // Asks for the children of the chosen first-level category and opens the second-level
        // picker when any are returned.
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean bean) {
                        if (!ListUtil.isEmpty(bean.getData())) {
                            setupSecondClassify(bean);
                        } else {
                            ToastUtils.showShort("没有查询到平台分类");
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean bean) {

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
     * The name list is built in the same order as bean.getData(), so the wheel index points
     * straight at the matching category id.
     */
    private void setupGoodsClassify(ClassifyBean bean) {
        List<String> options1Items = new ArrayList<>();
        for (ClassifyBean.DataBean list : bean.getData()) {
            options1Items.add(list.getName());
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView addClassify = (TextView) contentView.findViewById(R.id.tv_add_classify);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = (WheelPicker) contentView.findViewById(R.id.wheel_picker);
        wheelPicker.setData(options1Items);
        addClassify.setVisibility(View.VISIBLE);

        cancel.setOnClickListener(v -> dialog.dismiss());
        // The try block turns any failure to read the selected index, such as an empty list, into
        // a prompt to choose an attribute.
        ok.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                int index = wheelPicker.getCurrentItemPosition();
                goodsTypeId = bean.getData().get(index).getId();
                tvGoodsClassify.setText(options1Items.get(index));
            } catch (Exception e) {
                ToastUtils.showShort("请选择商品属性");
            }
        });
        // Closes the picker before opening the create dialog; the fast-click guard stops two
        // create dialogs from stacking.
        addClassify.setOnClickListener(v -> {
            dialog.dismiss();
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }
        });
    }

    /**
     * Both fields must be filled before updGoodType is called; the sequence text is parsed as an
     * int and passed as the category's order.
     */
    private void createGoodsClassify() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        EditText name = (EditText) contentView.findViewById(R.id.edit_classify_name);
        EditText idex = (EditText) contentView.findViewById(R.id.edit_classify_seq);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ok.setOnClickListener(v -> {
            if (TextUtils.isEmpty(name.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else if (TextUtils.isEmpty(idex.getText())) {
                ToastUtils.showShort("序号不能为空");
            } else {
                String n = name.getText().toString();
                int inx = Integer.parseInt(idex.getText().toString());
                if (!OtherUtils.isFastClick()) {
                    updGoodType(n, inx, dialog);
                }
            }

        });
    }

    /**
     * The same parallel-index scheme as setupGoodsClassify is used for first-level platform
     * categories.
     */
    private void setupFirstClassify(PfgTypeBean bean) {
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            options1Items.add(bean.getData().get(i).getName());
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = (WheelPicker) contentView.findViewById(R.id.wheel_picker);
        wheelPicker.setData(options1Items);

        cancel.setOnClickListener(v -> dialog.dismiss());
        // On confirm it stores the chosen id, copies this level's list into subTypeList to unlock
        // the second level, and clears the second-level label, hint and id so an old child of
        // another parent cannot be submitted.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheelPicker.getCurrentItemPosition();
            tvFirstClassify.setText(options1Items.get(index));
            pfgTypeId1 = bean.getData().get(index).getId();
            subTypeList = new ArrayList<>();
            subTypeList.addAll(bean.getData());

            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;
        });
    }

    /**
     * Null until a first-level category is confirmed; the second-level loader and
     * setupSecondClassify both check it.
     */
    private List<PfgTypeBean.DataBean> subTypeList;

    /**
     * Checks subTypeList again, then offers the children returned for pfgTypeId1. Confirm sets the
     * label and pfgTypeId2 from the same index.
     */
    public void setupSecondClassify(PfgTypeBean bean) {
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }

        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            options1Items.add(bean.getData().get(i).getName());
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = (WheelPicker) contentView.findViewById(R.id.wheel_picker);
        wheelPicker.setData(options1Items);

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheelPicker.getCurrentItemPosition();
            tvSecondClassify.setText(bean.getData().get(index).getName());
            pfgTypeId2 = bean.getData().get(index).getId();
        });
    }

    /**
     * Offers the unit names in list order; confirm copies the chosen name into the unit field and
     * keeps its unit number.
     */
    private void setupGoodsUnit(unitListBean bean) {
        List<String> options1Items = new ArrayList<>();
        for (unitListBean.UnitListBean list : bean.getUnitList()) {
            options1Items.add(list.getUnit());
        }
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = (WheelPicker) contentView.findViewById(R.id.wheel_picker);
        wheelPicker.setData(options1Items);

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // An empty list only closes the dialog, so a lookup at wheel index 0 of an empty list
            // is never attempted.
            if (options1Items.size() == 0) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
                int index = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(options1Items.get(index));
                unitNo = bean.getUnitList().get(index).getUnitNo();
            }
        });
    }

    /**
     * First stage of a two-step picker that shows only year, month and day. Its callback stores
     * timeYMD, and the ms value in time, only when returnData is called from the next-step button.
     */
    private void setupTime(String s) {
        pvDate = new TimePickerBuilder(this, (date, view) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            time = date.getTime();
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The empty click listener makes the wheel container clickable, so taps on
                        // it are used up there.
                        v.findViewById(R.id.ll_wheel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> pvDate.dismiss());
                        // returnData must run before setupHMS, because the time picker's callback
                        // builds the final string from timeYMD.
                        v.findViewById(R.id.tv_next_step).setOnClickListener(v12 -> {
                            pvDate.returnData();
                            pvDate.dismiss();
                            setupHMS(s);
                        });
                    }
                })
                .setContentTextSize(16)   //滚轮文字大小
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    /**
     * Second stage, with only hours and minutes. Its callback keeps the first six characters of
     * "HH:mm:ss" and adds "00": 14:37:52 becomes "14:37:" + "00" = "14:37:00". That string, joined
     * to timeYMD, is shown and turned into the timestamp for upload.
     */
    private void setupHMS(String s) {
        pvTime = new TimePickerBuilder(this, (date, view) -> {
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("start".equals(s)) {
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";

                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else if ("end".equals(s)) {
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";

                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            }

        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView confirm = (TextView) v.findViewById(R.id.tv_next_step);
                        confirm.setText("确定");
                        v.findViewById(R.id.ll_wheel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> pvTime.dismiss());
                        confirm.setOnClickListener(v12 -> {
                            pvTime.returnData();
                            // Closes the date picker too, since it may still be on screen under
                            // the time picker.
                            if (pvDate != null) {
                                pvDate.dismiss();
                            }
                            pvTime.dismiss();
                        });
                    }
                })
                .setContentTextSize(16)   //滚轮文字大小
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    private void uploadPluralImg(List<File> thumbnails, final int type) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadPluralImg(thumbnails)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean uploadImgBean) {
                        switch (type) {
                            case 0:

                                goodslogo = uploadImgBean.getImgUrllist().get(0);
                                Glide.with(UploadGoodsGroupActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:

                                goodsdetail = uploadImgBean.getImgUrllist().get(0);
                                Log.i(TAG, "onSuccess: " + goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:

                                bannerImgs.addAll(uploadImgBean.getImgUrllist());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean t) {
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
     * Has Glide download the URL to a cached file, then decodes it and sets it into the scale
     * image view. Both listener methods return false so Glide goes on with its own handling, and
     * preload starts the request without a view target.
     */
    private void setDesc(String imgUrl) {
        Glide.with(this).downloadOnly().load(imgUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap;
                        try {
                            // A decode or read error is only printed, and the view keeps what it
                            // showed before.
                            FileInputStream fis = new FileInputStream(resource);
                            bitmap = BitmapFactory.decodeStream(fis);
                            detailImg.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    /**
     * Sends all collected fields in one request; type is passed twice, as the action (1 new, 2
     * full edit, 3 partial edit, as chosen by giveData) and again after minBuyNum.
     */
    private void UpGoods(int type) {
        mApiHelper.editGroupGoods(GlobalFun.getUserId(), GlobalFun.getShopId(), type, goodsId, goodsName, goodslogo,
                goodsTypeId, pfgTypeId2, unitNo, townIdList, goodsdetail, startFreight, incFreight, skuList, bannerImgs,
                goBean, minBuyNum, type, pfgTypeId1, goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo,
                goodsDateInfo, goodsProductInfo, goodsMethodInfo, goodsMonthInfo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    // The progress dialog opens when the subscription starts and closes in
                    // onFinish, onFailed or onExceptions.
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传,请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A result of 0 counts as success: it posts the list-refresh event, sets
                        // RESULT_OK only for the two edit types, and closes the screen. Any other
                        // result shows a failure toast and keeps the form.
                        if (bean.getResult() == 0) {
                            ToastUtils.showShort("上传成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 7, 0));
                            if (type == 2 || type == 3) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            isUpLoadGoods = false;
                            ToastUtils.showShort("上传失败");
                        }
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

    /**
     * Does nothing for new goods. Otherwise it decides how much may be edited and copies every
     * stored value into the views and fields, so that saving without changes resubmits the same
     * data.
     */
    private void loadData() {
        if (dataBean == null) return;
        int checkState = dataBean.getData().getCheckstate();
        // && binds tighter than ||, so editing is limited when checkstate and state are both 1, or
        // when editstate is 1, whatever the other two are.
        if (checkState == 1 && dataBean.getData().getState() == 1 || dataBean.getData().getEditstate() == 1) {
            isAllUpdate = false;
        } else {
            isAllUpdate = true;
        }

        if (!isAllUpdate) {
            // setNoClick(true) locks base info, banner images and the detail image; the parameter
            // text and SKU list stay editable.
            llBaseInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        } else {
            llBaseInfo.setNoClick(false);
            llBanner.setNoClick(false);
            llDetail.setNoClick(false);
        }

        if (!TextUtils.isEmpty(dataBean.getData().getGoodsId())) {
            goodsId = dataBean.getData().getGoodsId();
        }

        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            etGoodsName.setText(dataBean.getData().getGoodsName());
        }

        if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
            etGoodsUnit.setText(dataBean.getData().getUnit());
        }

        // Category label and id are copied only as a pair, so a label never appears without the id
        // that giveData checks.
        if (!TextUtils.isEmpty(dataBean.getData().getTypeid()) && !TextUtils.isEmpty(dataBean.getData().getTypeName())) {
            tvGoodsClassify.setText(dataBean.getData().getTypeName());
            goodsTypeId = dataBean.getData().getTypeid();
        }

        //二级分类，eg：蔬菜为大类，菜花为小类
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgName1())) {
            tvFirstClassify.setText(dataBean.getData().getPfgName1());
            pfgTypeId1 = dataBean.getData().getPfgtypeid1();
        }

        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgName2())) {
            tvSecondClassify.setText(dataBean.getData().getPfgName2());
            pfgTypeId2 = dataBean.getData().getPfgtypeid2();
        }

        // The stored cover URL is kept as goodslogo, so editing needs no new cover upload.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivSurfacePlot);
            goodslogo = dataBean.getData().getGoodsCoverImg();
        }

        // An existing detail URL is shown through setDesc, and the add and import buttons are
        // hidden as if a detail image had just been picked.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail = dataBean.getData().getGoodsDesc();

            setDesc(dataBean.getData().getGoodsDesc());

            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }

        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }

        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }
        // Start and end are turned into timestamp strings here because goBean receives only those;
        // if the user never reopens the pickers, the stored times are resubmitted.
        startTime = dataBean.getData().getStartTime();

        upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
        endTime = dataBean.getData().getEndTime();

        upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));

        etMinbuynum.setText(String.valueOf(dataBean.getData().getMinbuynum()));
        etGoNum.setText(String.valueOf(dataBean.getData().getGoNum()));

        // The field shows what NumberUtils.stringToDoublePrice makes of the stored value; giveData
        // multiplies the field text by 100 on submit.
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
        }

        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            etStartFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight()));
        }

        //销售区域由 Map 转为地址集合
        String sales = new String();
        Map<String, String> salesMap = new HashMap<>();
        salesMap = dataBean.getData().getSalesArea();
        Set<String> keySet = salesMap.keySet();
        for (String key : keySet) {
            if (address.size() == 0) {
                sales = salesMap.get(key);
            } else {
                sales = salesMap.get(key) + "," + sales;
            }
            SelectLocationBean location = new SelectLocationBean();
            location.setAddressId(key);
            location.setAddressName(salesMap.get(key));
            address.add(location);
        }
        tvSalesArea.setText(sales);
        for (int j = 0; j < address.size(); j++) {
            townIdList.add(address.get(j).getAddressId());
        }

        // The eight parameter fields are copied without empty checks; giveData requires each one
        // to be filled before submitting.
        etGoodsNameInfo.setText(dataBean.getData().getDetailsname());
        etGoodsSkuInfo.setText(dataBean.getData().getSkuname());
        etGoodsBrandInfo.setText(dataBean.getData().getBrandname());
        etGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
        etGoodsDateInfo.setText(dataBean.getData().getShelflife());
        etGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
        etGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
        etGoodsMonthInfo.setText(dataBean.getData().getHotmonth());

    }


    private static final String TAG = "UploadGoodsGroupActivit";

    /**
     * Reads every text field into its matching member, normalises freight and fills goBean. It
     * then runs one chain of checks that shows a toast for the first problem only, and submits
     * only when all pass.
     */
    @SuppressLint("NewApi")
    private void giveData() {
        goodsName = etGoodsName.getText().toString().trim();
        minBuyNum = etMinbuynum.getText().toString().trim();
        goNum = etGoNum.getText().toString().trim();
        unitNo = etGoodsUnit.getText().toString().trim();
        goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();
        incFreight = etIncFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(incFreight)) {
            // Multiplies by 100 and writes without exponent or trailing zeros: "12.5" gives
            // 1250.0, which stripTrailingZeros turns into 1.25E+3 and toPlainString into "1250";
            // "0.50" gives "50".
            incFreight = new BigDecimal(incFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();

        }
        startFreight = etStartFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(startFreight)) {
            startFreight = new BigDecimal(startFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }

        // Empty freight fields are sent as "0", not left empty.
        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }
        if (TextUtils.isEmpty(startFreight)) {
            startFreight = "0";
        }
        // goBean always gets the timestamp forms; they stay null only if no times were loaded or
        // picked.
        goBean.setStartTime(upStartTime);
        goBean.setEndTime(upEndTime);
        goBean.setMinbuynum(minBuyNum);
        goBean.setGoNum(goNum);

        // The target-quantity check compares goNum against the summed SKU num. For example, two
        // SKUs of 50 each allow a target of at most 100.
        int totalStock = 0;
        if (!ListUtil.isEmpty(skuList)) {
            for (int j = 0; j < skuList.size(); j++) {
                totalStock = totalStock + skuList.get(j).getNum();
            }
        }

        // The order of the checks decides which message the user sees first; the quantity checks
        // come after the required-field checks, so minBuyNum and goNum are known to be non-empty
        // when parsed.
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtils.showShort("商品名称不能为空");
        } else if (TextUtils.isEmpty(goodslogo)) {
            ToastUtils.showShort("请设置商品封面图");
        } else if (TextUtils.isEmpty(goodsTypeId)) {
            ToastUtils.showShort("需要选择商品属性分类");
        } else if (TextUtils.isEmpty(pfgTypeId2)) {
            ToastUtils.showShort("需要选择平台一二级分类");
        } else if (TextUtils.isEmpty(unitNo)) {
            ToastUtils.showShort("请选择商品计量单位");
        } else if (ListUtil.isEmpty(townIdList)) {
            ToastUtils.showShort("请选择商品销售区域");
        } else if (TextUtils.isEmpty(goodsdetail)) {
            ToastUtils.showShort("请完善商品详情页面");
        } else if (ListUtil.isEmpty(skuList)) {
            ToastUtils.showShort("请添加至少一个商品规格");
        } else if (ListUtil.isEmpty(bannerImgs)) {
            ToastUtils.showShort("请添加至少一张商品图片");
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShort("开始时间不能为空");
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort("结束时间不能为空");
        } else if (TextUtils.isEmpty(minBuyNum)) {
            ToastUtils.showShort("起步量不能为空");
        } else if (TextUtils.isEmpty(goNum)) {
            ToastUtils.showShort("目标量不能为空");
        } else if (Integer.parseInt(minBuyNum) > Integer.parseInt(goNum)) {
            ToastUtils.showShort("起步量不能大于目标量");
        } else if (Integer.parseInt(goNum) > totalStock) {
            ToastUtils.showShort("目标量不能大于总库存");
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
            // New goods submit type 1. For edits, loadData's isAllUpdate picks 2 for a full edit
            // or 3 for a partial one.
            if (!isUpGoods) {
                UpGoods(1);  //新增，上传
            } else {
                if (isAllUpdate) {
                    UpGoods(2);
                } else {
                    UpGoods(3);
                }
            }
        }
        isUpLoadGoods = false;
    }

    /**
     * The chosen sales locations; loadData fills it from the stored map, request 500 replaces it,
     * and it is passed to the sales-area screen as the starting choice.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();

    /**
     * Routes picker and sub-screen results by request code. Image results are uploaded at once;
     * SKU and sales-area results update local state only.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancelled detail pick with no detail URL, it puts back the add and import buttons
        // that add_img hid early; a cancel while a detail URL exists leaves the frame showing.
        if (resultCode == RESULT_CANCELED) {
            if (isGoodsDetail) {
                if (TextUtils.isEmpty(goodsdetail)) {
                    goodsdetail = null;
                    flDetail.setVisibility(View.GONE);
                    addImg.setVisibility(View.VISIBLE);
                    tvKeyImport.setVisibility(View.VISIBLE);
                }
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: //商品封面
                    // Only the first selected item's compressed path is used for the cover; it is
                    // uploaded as upload type 0.
                    List<LocalMedia> mListA = PictureSelector.obtainMultipleResult(data);
                    File fileA = new File(mListA.get(0).getCompressPath());
                    goodslogos.clear();
                    goodslogos.add(fileA);
                    uploadGoodsImage(goodslogos, 0);
                    break;
                case 200:    //商品详情
                    // Only the first selected item is used for the detail image; it is uploaded as
                    // upload type 1, which replaces goodsdetail.
                    List<LocalMedia> mListB = PictureSelector.obtainMultipleResult(data);
                    File fileB = new File(mListB.get(0).getCompressPath());
                    goodsdetails.clear();
                    goodsdetails.add(fileB);
                    uploadGoodsImage(goodsdetails, 1);
                    break;
                case 300:       //商品主图
                    // Every selected banner file goes up in one request as upload type 2, and the
                    // returned URLs are added after the existing banners.
                    List<LocalMedia> mListC = PictureSelector.obtainMultipleResult(data);
                    goodsbanners.clear();
                    for (int i = 0; i < mListC.size(); i++) {
                        File fileC = new File(mListC.get(i).getCompressPath());
                        goodsbanners.add(fileC);
                    }
                    uploadGoodsImage(goodsbanners, 2);
                    break;
                case 600:   //商品规格
                    // The SKU comes back under "goodSku". isAdd true appends it; false replaces
                    // the entry at mPosition, which the item-click handler set before opening the
                    // editor.
                    if (data.getExtras() != null) {
                        GoodsDetailBean.DataBean.GoodSkuListBean sku = (GoodsDetailBean.DataBean.GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                        boolean isAdd = data.getExtras().getBoolean("isAdd");
                        if (isAdd) {
                            skuList.add(sku);
                        } else {
                            skuList.set(mPosition, sku);
                        }
                    }
                    skuAdapter.notifyDataSetChanged();
                    break;

                case 500: //选择销售区域
                    // Replaces townIdList and address with the lists returned by the sales-area
                    // screen.
                    townIdList = data.getStringArrayListExtra("townIdList");
                    List<String> townList = data.getStringArrayListExtra("townList");

                    address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                    String sales = new String();
                    // Each town name is put in front of the text built so far: ["A","B","C"]
                    // becomes "C,B,A".
                    for (int i = 0; i < townList.size(); i++) {
                        if (sales.length() == 0) {
                            sales = townList.get(i);
                        } else {
                            sales = townList.get(i) + "," + sales;
                        }
                    }
                    tvSalesArea.setText(sales);
                    break;
            }
        }
    }

    //上传商品图片
    private void uploadGoodsImage(List<File> thumbnails, final int type) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(thumbnails)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {

                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadImgBean) {
                        // An empty data list counts as a failed upload even though the request
                        // succeeded, so no field is overwritten with nothing.
                        if (ListUtil.isEmpty(uploadImgBean.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                        } else {
                            switch (type) {
                                case 0://商品封面图
                                    goodslogo = uploadImgBean.getData().get(0);
                                    Glide.with(UploadGoodsGroupActivity.this).load(goodslogo).into(ivSurfacePlot);
                                    break;
                                case 1:       //商品详情
                                    goodsdetail = uploadImgBean.getData().get(0);
                                    Log.i(TAG, "onSuccess: " + goodsdetail);
                                    setDesc(goodsdetail);
                                    break;
                                case 2:       //商品主图
                                    bannerImgs.addAll(uploadImgBean.getData());
                                    bannerAdapter.notifyDataSetChanged();
                                    break;
                            }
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

    /**
     * Disposes the pending import downloads before the merged bitmap is recycled, so no callback
     * can use a bitmap that has been freed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止尚未完成的异步图片处理
        mCompositeDisposable.clear();
        //回收拼接后的详情图
        if (bitmap1 != null) {
            if (!bitmap1.isRecycled()) bitmap1.recycle();
        }

    }

    /**
     * Merges the downloaded banner bitmaps into one with ImageUtils.drawMulti and keeps it in
     * bitmap1 for recycling on destroy. It shows the merged image, writes it to a file and uploads
     * it as the detail image, which sets goodsdetail.
     */
    private void keyToImport(ArrayList<Bitmap> bitmap) {
        bitmap1 = ImageUtils.drawMulti(bitmap);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1); //上传bit对应的图片
        goodsdetails.clear();
        goodsdetails.add(file);
        uploadGoodsImage(goodsdetails, 1);
    }

}
