/*
 * Android screen for creating or editing a goods listing, split into four tabs: basic info, the
 * SKU list, banner images and one detail image. onCreate runs init to build the tabs, lists and
 * listeners, then loadData fills the form from a GoodsDetailBean in the intent extras when one is
 * passed. Image pickers, the sales-area screen and the SKU editor return through onActivityResult.
 * There, chosen images go to uploadGoodsImage, and the server URLs it returns are stored in
 * goodslogo, goodsdetail and bannerImgs. Classification pickers fetch their lists from mApiHelper
 * and write the chosen ids into fields. The submit button runs giveData, which reads the form,
 * validates it in a fixed order and calls UpGoods with status 1 for a new goods, or 2 or 3 for an
 * edit.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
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
import com.lt.wujishou.bean.SelectLocationBean;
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
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Form state lives in plain fields rather than in the views. The image fields hold server URLs
 * returned by uploads, not local paths, so a submit sends only images that have already been
 * uploaded.
 */
public class UploadGoodsSendFullActivity extends BaseActivity {

    /**
     * Log tag used when the uploaded detail image URL is printed in uploadGoodsImage.
     */
    private static final String TAG = "UploadGoodsSendFullActi";
    /**
     * Tapping it clears goodsdetail, recycles the detail view's image and shows the add and import
     * buttons again.
     */
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    /**
     * Shows the detail image as a Bitmap. The Bitmap is either decoded in setDesc from a
     * downloaded file or built by the key-import path from the banner images.
     */
    @BindView(R.id.detail_img)
    SubsamplingScaleImageView detailImg;
    /**
     * Cover image. Tapping it opens the picker with request code 100, and the uploaded URL is
     * loaded back into this view.
     */
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.add_img)
    ImageView addImg;
    /**
     * Declared as an ImageView despite its tv prefix. Tapping it builds the detail image from the
     * current banner images.
     */
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    /**
     * Detail container. It is visible whenever a detail image exists or is being picked, and it is
     * always toggled opposite to addImg and tvKeyImport.
     */
    @BindView(R.id.fl_detail)
    FrameLayout flDetail;
    @BindView(R.id.ll_detailImg)
    LinearLayout llDetailImg;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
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
    /**
     * Shows the chosen unit. giveData reads its text back into unitNo at submit time.
     */
    @BindView(R.id.et_goods_unit)
    TextView etGoodsUnit;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    /**
     * llInfo, llBanner and llDetail are EnableLinearLayout sections, and loadData can lock them
     * with setNoClick.
     */
    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;

    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;

    @BindView(R.id.et_start_freight)
    EditText etStartFreight;
    @BindView(R.id.et_inc_freight)
    EditText etIncFreight;
    @BindView(R.id.et_free_num)
    EditText etFreeNum;
    @BindView(R.id.et_full_num)
    EditText etFullNum;
    /**
     * SKU list, laid out vertically with dividers in init and driven by skuAdapter.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerSku;
    /**
     * Wrapper for the SKU list. It is shown only while tab 1 is selected.
     */
    @BindView(R.id.ll_sku)
    FrameLayout llSku;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.et_min_buy_num)
    EditText etMinBuyNum;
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
    @BindView(R.id.et_goods_productData_info)
    EditText etGoodsProductDataInfo;
    @BindView(R.id.et_goods_method_info)
    EditText etGoodsMethodInfo;
    @BindView(R.id.et_goods_month_info)
    EditText etGoodsMonthInfo;
    /**
     * Opens AddSkuActivity in add mode. init hides it and tab 0 hides it, and only tab 1 makes it
     * visible.
     */
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    /**
     * Made visible in init only when the passed bean's editstate is 1.
     */
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;


    /**
     * The tab order here must match cases 0 to 3 of the tab listener in init, because each index
     * selects which section is visible.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("商品参数");
        add("商品主图");
        add("商品详情");
    }};

    /**
     * Uploaded banner URLs in display order. Uploads append to this list, deletes remove from it,
     * and a drag replaces the reference with the adapter's reordered list.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private SelectedImgsAdapter bannerAdapter;
    private GoodsDetailBean dataBean;
    private GoodsSkuAdapter skuAdapter;
    /**
     * Same list object given to skuAdapter, so every add, set or remove here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    private String goodsName;
    private String incFreight;
    private String startFreight;
    private String fullNum;
    private String freeNum;
    /**
     * Platform classification ids, set by the pickers or by loadData. Picking a new first level
     * resets pfgTypeId2 to null.
     */
    private String pfgTypeId1;
    private String pfgTypeId2;
    /**
     * Set by the unit picker to the unit's number. giveData then overwrites it with the unit
     * TextView's text, and that text is what UpGoods sends.
     */
    private String unitNo;
    private String goodsTypeId;

    /**
     * Index of the SKU row last tapped for editing. It stays -1 until a row is tapped, and result
     * 600 with isAdd false replaces the SKU at this index.
     */
    private int mPosition = -1;

    /**
     * Sales-area ids sent on submit. loadData fills it from the bean and result 500 replaces it,
     * and giveData refuses to submit while it is empty.
     */
    private ArrayList<String> townIdList = new ArrayList<>();

    /**
     * Null until the first-level picker confirms a choice. loadPlatGoodSecondType and
     * setupSecondClassify use a non-empty list as proof that a first level was picked on this
     * screen.
     */
    private List<PfgTypeBean.DataBean> subTypeList;

    // true 时按全部编辑提交(2)，否则按部分编辑提交(3)
    private boolean isAllUpdate;

    /**
     * Local files to upload. Each list is cleared before a new selection is added, so an upload
     * sends only the latest choice.
     */
    private List<File> goodslogos = new ArrayList<>();

    private List<File> goodsdetails = new ArrayList<>();

    private List<File> goodsbanners = new ArrayList<>();

    /**
     * Set to true only when add_img opens the detail picker. Every button click and banner cell
     * tap resets it to false, and a cancelled pick uses it to restore the detail buttons.
     */
    private boolean isGoodsDetail=false;

    /**
     * URL of the uploaded detail image. It is null after a delete, and giveData requires it.
     */
    private String goodsdetail;

    /**
     * URL of the uploaded cover image. It is set from the bean or from an upload with loadType 0.
     */
    private String goodslogo;

    /**
     * Taken from the bean when it is present, and stays null for a new goods.
     */
    private String goodsId;

    /**
     * These text fields are read fresh from the form in giveData just before the request is sent.
     */
    private String minBuyNum;

    private String goodsNameInfo;
    private String goodsSkuInfo;
    private String goodsBrandInfo;
    private String goodsPlaceInfo;
    private String goodsDateInfo;
    private String goodsProductInfo;
    private String goodsMethodInfo;
    private String goodsMonthInfo;


    /**
     * Submit guard. It is set before giveData runs and cleared when giveData returns, and cleared
     * again when the server reports a non-zero result.
     */
    private boolean isUpLoadGoods=false;
    /**
     * Selected sales areas, passed to SalesAreaActivity under the key "address" and replaced by
     * the list that screen returns.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Filled on an io thread by initNetWorkImage and emitted as a whole. It is cleared at the
     * start of every run.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();
    /**
     * Read from the intent extras. When false, submit uses status 1; when true, it uses 2 or 3
     * depending on isAllUpdate.
     */
    private boolean isUpGoods;

    /**
     * init must run before loadData: it reads dataBean from the extras and creates bannerAdapter
     * and skuAdapter, which loadData refreshes. The money watchers are attached only afterwards,
     * so freight text set by loadData does not pass through MoneyTextWatcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        loadData();
        etStartFreight.addTextChangedListener(new MoneyTextWatcher(etStartFreight));
        etIncFreight.addTextChangedListener(new MoneyTextWatcher(etIncFreight));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_send_full;
    }

    /**
     * No title text is given to the base activity for this screen.
     */
    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * Reads the extras, sets up the tabs, the SKU list and the banner grid with drag reordering.
     * It holds no network calls.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        if (dataBean != null&&dataBean.getData()!=null) {
            if (dataBean.getData().getEditstate() == 1) {
                tvDeleteSku.setVisibility(View.VISIBLE);
            }
        }

        // Stops the parent view from intercepting touches on the name field. Returning false
        // leaves the EditText's normal touch handling in place.
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The starting visibility matches tab 0, which TabLayout selects when the first tab is
        // added.
        llSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case shows exactly one of the four sections. Only cases 0 and 1 change
                // tvAddSku.
                switch (tab.getPosition()) {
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


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(layoutManager);
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Without a bean, editstate stays 0. The adapter receives it together with type 2.
        int editstate=0;
        if(dataBean!=null&&dataBean.getData()!=null){
            editstate = dataBean.getData().getEditstate();
        }
        skuAdapter = new GoodsSkuAdapter(skuList, 2,editstate);
        recyclerSku.setAdapter(skuAdapter);
        // A child click removes the SKU at that position without asking for confirmation, then
        // redraws the whole list.
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });

        // Opens AddSkuActivity in edit mode with type 2 and the tapped SKU. mPosition remembers
        // which row result 600 must replace.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                ActivityUtils.startActivityForResult(UploadGoodsSendFullActivity.this, AddSkuActivity.class, 600, bundle);
            }
        });

        // Three-column grid with 8dp spacing computed by DisplayUtil.dip2px.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridLayoutManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);
        // Raises the recycled-view limit for view type 0 to ten cells.
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        // ItemTouchCallback handles the moves, but a drag is started only by the long-press
        // handler below through helper.startDrag.
        ItemTouchHelper.Callback callback = new ItemTouchCallback(bannerAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerBannerImg);
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the deleted URL so that submit and key import no longer use it.
                if (bannerImgs != null) {
                    bannerImgs.remove(position);
                }
            }
        });
        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int pos) {
                isGoodsDetail = false;
                // The add cell sits after the last image, so pos equal to bannerImgs.size()
                // identifies it. The picker is asked for 7 minus the adapter's item count and
                // returns with request code 300.
                if (pos == bannerImgs.size() && bannerImgs.size() < 7) {
                    PictureSelectorUtils.getGoodsRatioImg(UploadGoodsSendFullActivity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                //只有已选图片可拖拽，末尾的添加按钮不响应拖拽
                if (pos < bannerImgs.size()) {
                    // Starts the drag on the pressed cell and vibrates for 70 ms as feedback.
                    helper.startDrag(holder);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    //实现震动
                    vibrator.vibrate(70);
                }
            }
        });
        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> dataList) {
                // Takes the adapter's reordered list so that submit and key import use the new
                // order.
                bannerImgs = dataList;
            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);

    }

    /**
     * 获取商品分组
     */
    private void loadGoodsClassify() {
        // Fetches this shop's own classifications and opens the picker on success. The failure
        // callbacks are empty, so an error shows nothing.
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean bean) {
                        UploadGoodsSendFullActivity.this.setupGoodsClassify(bean);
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
     * 添加商品分类
     */
    private void updGoodType(String className, int classifySort, BottomSheetDialog dialog) {
        // Creates a shop classification from a name and sort number. On success it closes the add
        // dialog and calls loadGoodsClassify, which opens the picker again with the new entry.
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), className, classifySort)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("添加成功");
                        dialog.dismiss();
                        //加载分类列表
                        loadGoodsClassify();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                });

    }

    /**
     * 获取商品计量单位
     */
    private void getGoodsUnit() {
        // Fetches the unit list. An empty list shows a toast instead of the picker.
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

    /**
     * 获取平台商品一级分类
     */
    private void loadPlatGoodType() {
        // Parent id "0" requests the top-level platform classifications.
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

    /**
     * 获取平台商品二级分类
     */
    private void loadPlatGoodSecondType() {
        // subTypeList is filled only by setupFirstClassify. After loading an existing goods, the
        // first level therefore has to be picked again here before a second-level request is sent.
        // The request then uses pfgTypeId1 as the parent.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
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
                            ToastUtils.showShort("没有查询到平台二级分类");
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
     * 选择商品分类
     */
    private void setupGoodsClassify(ClassifyBean classifyBean) {
        // Wheel rows are built in the same order as classifyBean.getData(), so the selected
        // position indexes straight into the data list for the id.
        List<String> list = new ArrayList<>();
        for (ClassifyBean.DataBean data : classifyBean.getData()) {
            list.add(data.getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);
        tvClassify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            // Any failure in the index lookups, such as an empty list, is caught and shown as a
            // toast, leaving goodsTypeId unchanged.
            try {
                dialog.dismiss();
                int pos = wheelPicker.getCurrentItemPosition();
                goodsTypeId = classifyBean.getData().get(pos).getId();
                tvGoodsClassify.setText(list.get(pos));
            } catch (Exception e) {
                ToastUtils.showShort("请选择商品属性");
            }
        });
        // Closes the picker before opening the add dialog. isFastClick drops a repeated tap.
        tvClassify.setOnClickListener(v -> {
            dialog.dismiss();
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }
        });
    }

    /**
     * 添加商品分类
     */
    private void createGoodsClassify() {
        // Both fields are required. The sort field is parsed with Integer.parseInt, so it must
        // hold a plain integer.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        EditText editName = view.findViewById(R.id.edit_classify_name);
        EditText editClassifySort = view.findViewById(R.id.edit_classify_seq);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editName.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else if (TextUtils.isEmpty(editClassifySort.getText())) {
                ToastUtils.showShort("序号不能为空");
            } else {
                String classifyName = editName.getText().toString();
                int classifySort = Integer.parseInt(editClassifySort.getText().toString());
                if (!OtherUtils.isFastClick()) {
                    updGoodType(classifyName, classifySort, dialog);
                }
            }
        });
    }

    /**
     * Shows platform top-level names in a wheel. Confirming stores the chosen id and invalidates
     * any earlier second-level choice.
     */
    private void setupFirstClassify(PfgTypeBean pfgTypeBean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int pos = wheelPicker.getCurrentItemPosition();
            tvFirstClassify.setText(list.get(pos));
            pfgTypeId1 = pfgTypeBean.getData().get(pos).getId();
            // Copy of the first-level list. It serves only as the flag that second-level loading
            // checks.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(pfgTypeBean.getData());
            // Clears the second level so that a child of the previous first level cannot be sent.
            // giveData then blocks submit until a new second level is picked.
            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;
        });
    }

    /**
     * Re-checks subTypeList before building the wheel. Confirming writes the chosen child's name
     * to the label and its id to pfgTypeId2.
     */
    public void setupSecondClassify(PfgTypeBean pfgTypeBean) {
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int pos = wheelPicker.getCurrentItemPosition();

            tvSecondClassify.setText(pfgTypeBean.getData().get(pos).getName());
            pfgTypeId2 = pfgTypeBean.getData().get(pos).getId();
        });
    }

    /**
     * 选择商品计量单位
     */
    private void setupGoodsUnit(unitListBean unitBean) {
        // Wheel rows mirror unitBean.getUnitList() by index. Confirming shows the unit text and
        // stores its unit number.
        List<String> list = new ArrayList<>();
        for (unitListBean.UnitListBean data : unitBean.getUnitList()) {
            list.add(data.getUnit());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            // With an empty list, confirming only closes the dialog and leaves the unit unchanged.
            if (list.size() != 0) {
                dialog.dismiss();
                int pos = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(list.get(pos));
                unitNo = unitBean.getUnitList().get(pos).getUnitNo();
            } else {
                dialog.dismiss();
            }

        });
    }


    /**
     * Glide downloads the URL to a file without a view target; preload starts the request. The
     * file is decoded into a full Bitmap for detailImg. Returning false lets Glide finish
     * normally, and a failed load leaves the detail view as it was.
     */
    private void setDesc(String url) {
        Glide.with(this).downloadOnly().load(url).listener(new RequestListener<File>() {

            @Override
            public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);

                    detailImg.setImage(ImageSource.bitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }


        }).preload();
    }

    /**
     * 上传商品
     */
    private void UpGoods(int status) {
        // Sends every field collected by giveData, plus skuList, bannerImgs and townIdList. The
        // status value is passed in two argument positions.
        mApiHelper.editDeliveryGoods(GlobalFun.getUserId(), GlobalFun.getShopId(), status,
                goodsId, goodsName, goodslogo, goodsTypeId, pfgTypeId2,
                unitNo, townIdList, goodsdetail,
                startFreight, incFreight,
                fullNum, freeNum, skuList, bannerImgs,minBuyNum,
                status, pfgTypeId1,goodsNameInfo,goodsSkuInfo,goodsBrandInfo,goodsPlaceInfo,
                goodsDateInfo,goodsProductInfo,goodsMethodInfo,goodsMonthInfo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens when the request starts and is closed by the
                        // finish, failure and exception callbacks.
                        showProgeressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A result of 0 counts as success. It posts UpDataGoodsListEvent(true, 5,
                        // 0) on EventBus and sets RESULT_OK only for edits (status 2 or 3), so a
                        // newly created goods finishes without RESULT_OK. Any other result
                        // re-enables submit.
                        if (bean.getResult() == 0) {
                            ToastUtils.showShort("上传成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 5,0));
                            if(status==2||status==3){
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
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }
                });
    }

    /**
     * Returns at once when no bean was passed, leaving an empty form for a new goods. Otherwise it
     * chooses the submit status, locks sections where required and copies every bean value into
     * fields and views.
     */
    private void loadData() {
        if (dataBean == null) {
            return;
        }
        // Example: checkstate 1 and state 1 give false, and so status 3. Checkstate 0, state 1 and
        // editstate 0 fall through to true, and so status 2. Editstate 1 alone also gives false.
        if(dataBean.getData().getCheckstate()==1&&dataBean.getData().getState()==1){
            isAllUpdate = false;
        }else if(dataBean.getData().getEditstate()==1){
            isAllUpdate = false;
        }else{
            isAllUpdate = true;
        }
        //checkstate 与 state 均为 1 时，信息、主图、详情不可编辑
        if(dataBean.getData().getCheckstate()==1&&dataBean.getData().getState()==1){
            // Locks the info, banner and detail sections. The SKU section is not affected by this
            // branch.
            llInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        }else{
            llInfo.setNoClick(false);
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
        // The classification and platform levels are restored only when both the id and the name
        // are present, so a label always has a matching id behind it.
        if (!TextUtils.isEmpty(dataBean.getData().getTypeid()) && !TextUtils.isEmpty(dataBean.getData().getTypeName())) {
            tvGoodsClassify.setText(dataBean.getData().getTypeName());
            goodsTypeId=dataBean.getData().getTypeid();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgName1())) {
            tvFirstClassify.setText(dataBean.getData().getPfgName1());
            pfgTypeId1=dataBean.getData().getPfgtypeid1();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgName2())) {
            tvSecondClassify.setText(dataBean.getData().getPfgName2());
            pfgTypeId2=dataBean.getData().getPfgtypeid2();
        }
        // Written without a check, so a minimum of 0 shows as "0".
        etMinBuyNum.setText(String.valueOf(dataBean.getData().getMinbuynum()));
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivSurfacePlot);
            goodslogo =dataBean.getData().getGoodsCoverImg();
        }

        // A detail URL switches the detail area to show the image and hides the add and import
        // buttons, which is the same state as after an upload.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail=dataBean.getData().getGoodsDesc();
            setDesc(dataBean.getData().getGoodsDesc());
            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }
        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            // The bean's banner and SKU lists are appended to the lists the adapters already hold,
            // then redrawn.
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            // Freight values from the bean go through NumberUtils.stringToDoublePrice before
            // display. giveData multiplies them by 100 again on submit.
            etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            etStartFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight()));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getFreeNum())) {
            etFreeNum.setText(dataBean.getData().getFreeNum());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getFullNum())) {
            etFullNum.setText(dataBean.getData().getFullNum());
        }
        // Each area name is put in front of the text built so far, so the display order is the
        // reverse of iteration. For example, names A, B and C give "C,B,A". Every entry also
        // becomes a SelectLocationBean with the key as its id, and townIdList is filled from those
        // ids.
        String townList =new String();
        HashMap<String,String> map= new HashMap<>();
        Map<String,String> salesArea=dataBean.getData().getSalesArea();
        for (String str : salesArea.keySet()) {
            if(address.size()==0){
                townList = salesArea.get(str);
            }else {
                townList = salesArea.get(str) + "," + townList;
            }
            SelectLocationBean bean = new SelectLocationBean();
            bean.setAddressId(str);
            bean.setAddressName(salesArea.get(str));
            address.add(bean);
        }
        tvSalesArea.setText(townList);
        for (int i = 0; i < address.size(); i++) {
            townIdList.add(address.get(i).getAddressId());
        }

        // The eight product-detail fields are set directly from the bean, and giveData requires
        // each one to be non-empty.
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
     * 上传数据
     */
    private void giveData() {
        // Reads every form field into its member field, trimmed, before any validation runs.
        minBuyNum= etMinBuyNum.getText().toString().trim();
        goodsName = etGoodsName.getText().toString().trim();
        freeNum = etFreeNum.getText().toString().trim();
        fullNum = etFullNum.getText().toString().trim();
        goodsNameInfo =etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo =etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo =etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo =etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo =etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo =etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo =etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo =etGoodsMonthInfo.getText().toString().trim();

        // The freight text is multiplied by 100. For example, "12.5" becomes 1250 and is sent as
        // "1250". "3" becomes 300, whose stripTrailingZeros form 3E+2 toPlainString turns back
        // into "300".
        String incFreight1 = etIncFreight.getText().toString().trim();
        incFreight = null;
        if (!TextUtils.isEmpty(incFreight1)) {
            BigDecimal bigDecimal = new BigDecimal(incFreight1);
            BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
            incFreight = multiply.stripTrailingZeros().toPlainString();
        }
        String startFreight1 = etStartFreight.getText().toString().trim();
        startFreight = null;
        if (!TextUtils.isEmpty(startFreight1)) {
            BigDecimal bigDecimal = new BigDecimal(startFreight1);
            BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
            startFreight = multiply.stripTrailingZeros().toPlainString();
        }
        // An empty freight box skips the conversion above and leaves the field empty. The
        // field falls back to "0" when it holds nothing, so a submit with an empty box
        // sends "0".
        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }
        if (TextUtils.isEmpty(startFreight)) {
            startFreight = "0";
        }

        // This text replaces the unit number that the picker stored.
        unitNo = etGoodsUnit.getText().toString().trim();

        // The checks run in this order, and the first one that fails shows its toast and stops.
        // UpGoods is called only when all pass. Checking pfgTypeId2 covers both platform levels,
        // because picking a first level clears it.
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
        } else if(TextUtils.isEmpty(fullNum)||TextUtils.isEmpty(freeNum)){
            ToastUtils.showShort("请完善活动内容");
        }else if(TextUtils.isEmpty(goodsNameInfo)){
            ToastUtils.showShort("商品详情名称不能为空");
        }else if(TextUtils.isEmpty(goodsSkuInfo)){
            ToastUtils.showShort("商品详情规格不能为空");
        }else if(TextUtils.isEmpty(goodsBrandInfo)){
            ToastUtils.showShort("商品详情品牌不能为空");
        }else if(TextUtils.isEmpty(goodsPlaceInfo)){
            ToastUtils.showShort("商品详情产地不能为空");
        }else if(TextUtils.isEmpty(goodsDateInfo)){
            ToastUtils.showShort("商品详情保质期不能为空");
        }else if(TextUtils.isEmpty(goodsProductInfo)){
            ToastUtils.showShort("商品详情生产日期不能为空");
        }else if(TextUtils.isEmpty(goodsMethodInfo)){
            ToastUtils.showShort("商品详情储存方法不能为空");
        }else if(TextUtils.isEmpty(goodsMonthInfo)){
            ToastUtils.showShort("商品详情热卖月份不能为空");
        } else if (!isUpGoods) {
            // Status 1 creates the goods. For an edit, isAllUpdate from loadData chooses 2 or 3.
            UpGoods(1);
        } else {
            if (isAllUpdate) {
                UpGoods(2);
            } else {
                UpGoods(3);
            }
        }
        // Cleared as soon as giveData returns, whether validation failed or the request was
        // started.
        isUpLoadGoods = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code first, then on the request code. Case 0 is RESULT_CANCELED.
        switch (resultCode) {
            case 0:
                // A cancelled detail pick undoes what add_img did in advance, restoring the add
                // and import buttons. It does this only while no detail URL exists yet.
                if(isGoodsDetail&&TextUtils.isEmpty(goodsdetail)){
                    goodsdetail=null;
                    flDetail.setVisibility(View.GONE);
                    addImg.setVisibility(View.VISIBLE);
                    tvKeyImport.setVisibility(View.VISIBLE);
                }
                break;
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // Cover pick: only the first item's compressed path is used, and it is
                        // uploaded with loadType 0.
                        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                        File fileSurface2 = new File(resultList.get(0).getCompressPath());
                        goodslogos.clear();
                        goodslogos.add(fileSurface2);
                        uploadGoodsImage(goodslogos, 0);
                        break;
                    case 200:
                        // Detail pick: one compressed file is uploaded with loadType 1, which sets
                        // goodsdetail and shows the image.
                        List<LocalMedia> resultList2 = PictureSelector.obtainMultipleResult(data);
                        File fileSurface3 = new File(resultList2.get(0).getCompressPath());
                        goodsdetails.clear();
                        goodsdetails.add(fileSurface3);
                        uploadGoodsImage(goodsdetails, 1);
                        break;
                    case 300:
                        // Banner pick: all selected compressed files go up in one request, and the
                        // returned URLs are appended to bannerImgs.
                        List<LocalMedia> resultList3 = PictureSelector.obtainMultipleResult(data);
                        goodsbanners.clear();
                        for (int i = 0; i < resultList3.size(); i++) {
                            File file = new File(resultList3.get(i).getCompressPath());
                            goodsbanners.add(file);
                        }
                        uploadGoodsImage(goodsbanners, 2);

                        break;
                    case 500:
                        // Replaces the area ids and the address list with the values
                        // SalesAreaActivity returns. The label is rebuilt in reverse order, as in
                        // loadData.
                        townIdList = data.getStringArrayListExtra("townIdList");
                        List<String> townList = data.getStringArrayListExtra("townList");
                        address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                        String str = new String();
                        for (int i = 0; i < townList.size(); i++) {
                            if (str.length() == 0) {
                                str = townList.get(i);
                            } else {
                                str = townList.get(i) + "," + str;
                            }
                        }
                        tvSalesArea.setText(str);
                        break;
                    //添加或修改sku
                    case 600:
                        // isAdd true appends the returned SKU. Otherwise the SKU at mPosition,
                        // from the last row tap, is replaced. The list is redrawn in either case.
                        if (data.getExtras() != null) {
                            GoodsDetailBean.DataBean.GoodSkuListBean bean = (GoodsDetailBean.DataBean.GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                            boolean isAdd = data.getExtras().getBoolean("isAdd");
                            if (isAdd) {

                                skuList.add(bean);
                            } else {
                                skuList.set(mPosition, bean);
                            }
                        }
                        skuAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * 上传商品图片
     */
    private void uploadGoodsImage(List<File> files, int loadType) {

        // Shows a progress dialog, uploads the files and routes the returned URLs by loadType. A
        // response with an empty data list shows a toast and changes no field.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(files)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {
                        if (ListUtil.isEmpty(bean.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                            return;
                        }
                        // loadType 0 sets the cover, 1 sets the detail URL and redraws it through
                        // setDesc, and 2 appends every URL to the banner list.
                        switch (loadType) {
                            case 0:
                                goodslogo = bean.getData().get(0);
                                Glide.with(UploadGoodsSendFullActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                goodsdetail = bean.getData().get(0);
                                Log.i(TAG, "onSuccess: "+goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                bannerImgs.addAll(bean.getData());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean bean) {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        UploadGoodsSendFullActivity.this.closeProgressDialog();
                    }
                });
    }


    @OnClick({R.id.iv_surface_plot, R.id.iv_key_import, R.id.delete_img, R.id.add_img, R.id.ll_goods_classify,
            R.id.ll_goods_unit, R.id.ll_first_classify, R.id.ll_sales_area, R.id.ll_second_classify, R.id.iv_finish, R.id.tv_right, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        // Reset on every click. Only add_img sets it again, so a later cancelled pick from another
        // button does not touch the detail area.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.delete_img:
                // Clears the detail URL so giveData will require a new one, recycles the bitmap
                // held by detailImg and brings back the add and import buttons.
                goodsdetail=null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_surface_plot:
                //选取图片和调用摄像头不需要裁剪
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.add_img:
                isGoodsDetail =true;
                // The detail area is shown before the picker returns. A cancel with no detail URL
                // is undone in onActivityResult case 0.
                PictureSelectorUtils.getNoCropImg(this, 200);
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.iv_key_import:
                // Key import needs at least one banner URL. With more than one it merges them all
                // through initNetWorkImage; with exactly one it uses initImage.
                if(bannerImgs==null||bannerImgs.size()==0){
                    ToastUtils.showShort("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flDetail.setVisibility(View.VISIBLE);
             if(bannerImgs!=null&&bannerImgs.size()>1){
                 initNetWorkImage(bannerImgs,this);
             }else {
                 initImage(bannerImgs,this);
             }

                break;
            case R.id.ll_goods_classify:
                loadGoodsClassify();
                break;
            case R.id.ll_first_classify:
                loadPlatGoodType();
                break;
            case R.id.ll_second_classify:
                // The second-level picker is reached only when the first-level label holds text.
                if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                } else {
                    loadPlatGoodSecondType();
                }
                break;
            case R.id.ll_sales_area:
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                ActivityUtils.startActivityForResult(UploadGoodsSendFullActivity.this, SalesAreaActivity.class, 500, bundle);
                break;

            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_right:
                // Submit runs only when isFastClick allows it and no earlier submit is still in
                // giveData.
                if (!OtherUtils.isFastClick()&&!isUpLoadGoods) {
                    isUpLoadGoods = true;
                    giveData();
                }
                break;
            case R.id.tv_add_sku:
                // Opens AddSkuActivity in add mode with type 2. Its result arrives as request 600
                // with isAdd true.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                bundle2.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(UploadGoodsSendFullActivity.this, AddSkuActivity.class, 600, bundle2);
                break;
        }
    }

   /**
    * Loads the first URL at 720x960 on an io thread, because Glide's submit().get() blocks the
    * calling thread. The result is shown on the main thread, written to a file by
    * ImageUtils.getFile and uploaded as the detail image with loadType 1.
    */
   public void  initImage(final List<String> bitmapUrlList, final Context context) {
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = Glide.with(context).asBitmap()
                            .load(bitmapUrlList.get(0))
                            .submit(720, 960)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap1);
                emitter.onComplete();
            }
        });

        DisposableObserver<Bitmap> observer = new DisposableObserver<Bitmap>() {

            @Override
            public void onNext(Bitmap bitmap1) {
                detailImg.setImage(ImageSource.bitmap(bitmap1));
                File fileSurface3 = ImageUtils.getFile(bitmap1);
                goodsdetails.clear();
                goodsdetails.add(fileSurface3);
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
        // Adding the observer to mCompositeDisposable lets onDestroy dispose it.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        //将观察者添加到CompositeDisposable统一管理便于退出时取消订阅，不然会有发生内存泄露。
        mCompositeDisposable.add(observer);
    }


    /**
     * Loads each URL in turn at 360x480 into the shared bitmap list on an io thread. A load that
     * throws is logged and skipped, so the list can be shorter than imgUrl. The whole list is
     * emitted once, and keyToImport handles it on the main thread.
     */
    public void initNetWorkImage(final List<String> imgUrl, final Context context) {
        bitmap.clear();
        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        Bitmap bitmap = Glide.with(context).asBitmap()
                                .load(imgUrl.get(i))
                                .submit(360, 480)
                                .get();
                        UploadGoodsSendFullActivity.this.bitmap.add(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext(UploadGoodsSendFullActivity.this.bitmap);
                emitter.onComplete();
            }
        });

        DisposableObserver<ArrayList<Bitmap>> observer = new DisposableObserver<ArrayList<Bitmap>>() {

            @Override
            public void onNext(ArrayList<Bitmap> bitmaps) {
                Log.d("BackgroundActivity", "onNext=" + bitmaps.size());
                keyToImport(bitmaps);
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
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        //将观察者添加到CompositeDisposable统一管理便于退出时取消订阅，不然会有发生内存泄露。
        mCompositeDisposable.add(observer);

    }

    /**
     * Created when the activity object is built, so it already exists when init or any click uses
     * it, despite sitting below them.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    /**
     * Merged bitmap from the last key import, kept so that onDestroy can recycle it.
     */
    private Bitmap bitmap1;

    /**
     * ImageUtils.drawMulti combines the loaded bitmaps into one image. That image is shown, saved
     * to a file and uploaded as the detail image with loadType 1, which stores the returned URL in
     * goodsdetail.
     */
    private void keyToImport(ArrayList<Bitmap> bitmaps) {
        bitmap1 = ImageUtils.drawMulti(bitmaps);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File fileSurface3 = ImageUtils.getFile(bitmap1);
        goodsdetails.clear();
        goodsdetails.add(fileSurface3);
        uploadGoodsImage(goodsdetails, 1);

    }

}
