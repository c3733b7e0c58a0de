/*
 * Lets a shop create a wholesale goods listing, or edit one passed in through the intent, across
 * four tabs: basic info with up to three quantity, price and freight tiers, SKUs, banner images
 * and a detail image. onCreate runs init, then initRecycler, then loadData; loadData fills the
 * form from the passed GoodsDetailBean and needs both adapters to exist already. Picker dialogs
 * fed by API calls store category, platform-category and unit ids in fields. Chosen images come
 * back through onActivityResult, are uploaded, and the returned URLs land in goodslogo,
 * goodsdetail or bannerImgs. The tv_right button runs giveData, which reads every field, converts
 * money to cent strings, validates, and calls UpGoods with osType 1, 2 or 3.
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
import com.lt.wujishou.bean.UploadImgListBean;
import com.lt.wujishou.bean.WsBean;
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

public class UploadGoodsCsActivity extends BaseActivity{
    private static final String TAG = "UploadGoodsCsActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.edit_goods_name)
    EditText etGoodsName;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.et_goods_unit)
    TextView etGoodsUnit;
    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.tv_goods_classify)
    TextView tvGoodsClassify;
    @BindView(R.id.ll_first_classify)
    LinearLayout llFirstClassify;
    @BindView(R.id.tv_first_classify)
    TextView tvFirstClassify;
    @BindView(R.id.ll_second_classify)
    LinearLayout llSecondClassify;
    @BindView(R.id.tv_second_classify)
    TextView tvSecondClassify;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;
    @BindView(R.id.edit_frist_price)
    EditText etFristPrice;
    @BindView(R.id.edit_frist_num)
    EditText etFristNum;
    @BindView(R.id.edit_frist_freight)
    EditText etFristFreight;
    @BindView(R.id.edit_second_price)
    EditText etSecondPrice;
    @BindView(R.id.edit_second_num)
    EditText etSecondNum;
    @BindView(R.id.edit_second_freight)
    EditText etSecondFreight;
    @BindView(R.id.edit_end_price)
    EditText etEndPrice;
    @BindView(R.id.edit_end_num)
    EditText etEndNum;
    @BindView(R.id.edit_end_freight)
    EditText etEndFreight;
    @BindView(R.id.edit_include_freight)
    EditText etIncFreight;
    @BindView(R.id.ll_one_range)
    LinearLayout llOneRange;
    @BindView(R.id.iv_two_delete)
    ImageView ivTwoDelete;
    @BindView(R.id.ll_two_range)
    LinearLayout llTwoRange;
    @BindView(R.id.iv_three_delete)
    ImageView ivThreeDelete;
    @BindView(R.id.ll_three_range)
    LinearLayout llThreeRange;
    /**
     * Panel for the basic-info tab; loadData calls setNoClick on it, and on the banner and detail
     * panels, to lock them during a partial edit.
     */
    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.fl_add_range)
    FrameLayout flAddRange;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.ll_sku)
    FrameLayout llSku;
    /**
     * Zoomable view for the single detail image; it is filled by setDesc, by initImage or by
     * keyToImport, and recycled when the detail image is deleted.
     */
    @BindView(R.id.surface_plot_img)
    SubsamplingScaleImageView detailImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.fl_detail)
    FrameLayout flDetail;
    @BindView(R.id.ll_detail_img)
    LinearLayout llDetailImg;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;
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

    /**
     * Tab captions in display order; onTabSelected switches on the tab index, so positions 0 to 3
     * must stay matched to the info, SKU, banner and detail panels.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("商品参数");
        add("商品主图");
        add("商品详情");
    }};
    /**
     * Built in initRecycler over skuList; it must be notified after every change to skuList, which
     * this class makes on delete, add, edit and load.
     */
    private GoodsSkuAdapter skuAdapter;
    /**
     * Index of the SKU row last sent to AddSkuActivity for editing; request 600 with isAdd false
     * writes the returned SKU back at this index. It starts at -1 until a row is tapped.
     */
    private int mPosition = -1;
    private SelectedImgsAdapter bannerAdapter;
    /**
     * Banner image URLs in display order; uploads append to it, the delete listener removes from
     * it, and after a drag it is replaced by the list the adapter reports.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * SKUs sent as-is with the request; filled from the edited goods in loadData and changed
     * through the SKU list and AddSkuActivity results.
     */
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    /**
     * Snapshot fields written by giveData just before submitting; price and freight values hold
     * cents as plain strings, for example "12.5" entered becomes "1250".
     */
    private String goodsName, num1, price1, freight1, pfgTypeId1, pfgTypeId2,
            goodsdetail, incFreight;
    private String price,freight;
    /**
     * Sales-area ids sent with the request; giveData requires it to be non-empty, and it is filled
     * by loadData or replaced by request 500.
     */
    private ArrayList<String> townIdList = new ArrayList<>();
    /**
     * Tier data object sent with the request; giveData writes the tier numbers, prices, freights,
     * include-freight and, when known, wsId into it.
     */
    private WsBean wsBean = new WsBean();
    private String unitNo;
    /**
     * Written only by min3N, which is not called within this class.
     */
    private String num;
    /**
     * False for a partial edit: loadData sets it when the goods are checked and active, or when
     * editstate is 1. It chooses osType 2 or 3 at submit time.
     */
    private boolean isAllUpdate;//商品是否全修改
    /**
     * Single-file lists handed to uploadGoodsImage; each is cleared before a new file is added, so
     * every upload sends only the latest selection.
     */
    private List<File> goodslogos = new ArrayList<>();
    private List<File> goodsdetails = new ArrayList<>();
    private List<File> goodsbanners = new ArrayList<>();
    private String wsId;
    /**
     * Empty for a new listing; loadData copies the edited goods' id here so the request targets
     * that record.
     */
    private String goodsId = "";
    /**
     * Tier-count states compared against RAMGE: ONE, TWO and THREE mean one, two or three visible
     * tier rows.
     */
    private int ONE = 0;
    private int TWO = 1;
    private int THREE = 2;
    /**
     * Current tier count; onCreate starts it at ONE, init may raise it for an edit, and the add
     * and delete buttons move it up and down one step.
     */
    private int RAMGE;
    /**
     * True only after tapping add_img; onActivityResult uses it to restore the empty detail
     * placeholder when that picker is cancelled.
     */
    private boolean isGoodsDetail = false;
    private String goodslogo;
    /**
     * Copy of the first-level platform categories, set once one is chosen; its emptiness is what
     * blocks the second-level picker.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    private String goodsTypeId;
    /**
     * Goods being edited, from the intent's "bean" extra; it stays null for a new upload, and
     * loadData then does nothing.
     */
    private GoodsDetailBean dataBean;
    private String num2, num3;
    private String freight2, freight3;
    private String price2, price3;
    private String goodsSkuInfo;//商品详情规格
    private String goodsNameInfo;//商品详情名称
    private String goodsBrandInfo;//商品详情品牌
    private String goodsPlaceInfo;//商品详情产地
    private String goodsDateInfo;//商品详情保质期
    private String goodsProductInfo;//商品详情生产日期
    private String goodsMethodInfo;//商品详情储存方法
    private String goodsMonthInfo;//商品详情热卖月份

    /**
     * From the intent's "isUpGoods" extra; it selects osType 1 for a new listing versus 2 or 3 for
     * an edit.
     */
    private boolean isUpGoods;//是否修改商品
    /**
     * Re-entry guard set by the submit click before giveData runs; every validation failure in
     * giveData clears it again.
     */
    private boolean isUpLoadGoods = false;
    /**
     * Scratch list that initNetWorkImage fills on an io thread and emits to keyToImport.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();
    /**
     * Stitched detail bitmap made by keyToImport; onDestroy recycles it if it still exists.
     */
    private Bitmap bitmap1;
    /**
     * Selected sales areas; sent to SalesAreaActivity on click and replaced by what request 500
     * returns.
     */
    private ArrayList<SelectLocationBean> address =new ArrayList<>();
    /**
     * Holds the two image-download observers so onDestroy can dispose of them and stop late
     * callbacks.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_cs;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "上传商品";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to one tier; init may then raise it when the edited goods already have a second
        // or third tier.
        RAMGE = ONE;
        // Order matters: init reads dataBean, initRecycler then uses its editstate and builds both
        // adapters, and loadData appends to lists and notifies those adapters.
        init();
        initRecycler();
        loadData();

        // Only the six price and freight edits get MoneyTextWatcher; the quantity edits and the
        // include-freight edit are not wrapped.
        etFristPrice.addTextChangedListener(new MoneyTextWatcher(etFristPrice));
        etFristFreight.addTextChangedListener(new MoneyTextWatcher(etFristFreight));
        etSecondPrice.addTextChangedListener(new MoneyTextWatcher(etSecondPrice));
        etSecondFreight.addTextChangedListener(new MoneyTextWatcher(etSecondFreight));
        etEndPrice.addTextChangedListener(new MoneyTextWatcher(etEndPrice));
        etEndFreight.addTextChangedListener(new MoneyTextWatcher(etEndFreight));
    }

    private void init() {
        // Without extras dataBean stays null and isUpGoods stays false, which makes the page a
        // fresh upload.
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        // The SKU delete label is shown only when the edited goods have editstate 1.
        if (dataBean!=null&&dataBean.getData()!=null && dataBean.getData().getEditstate()==1){
            tvDeleteSku.setVisibility(View.VISIBLE);
        }
        if(isUpGoods && dataBean != null){
            // Tier rows for an edit come from num2 and num3: num2 set with num3 empty gives two
            // tiers; both set gives three, with the add button hidden since three is the maximum.
            // If num2 is empty, the page stays at one tier whatever num3 holds.
            if(!TextUtils.isEmpty((dataBean.getData().getNum2())) && TextUtils.isEmpty(dataBean.getData().getNum3())) {
                RAMGE = TWO;

                llTwoRange.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty((dataBean.getData().getNum2())) && !TextUtils.isEmpty(dataBean.getData().getNum3())) {
                RAMGE = THREE;
                llTwoRange.setVisibility(View.VISIBLE);
                llThreeRange.setVisibility(View.VISIBLE);
                flAddRange.setVisibility(View.GONE);
            }
        }
        // Asks the parent not to intercept touches so the name field can scroll its own text;
        // returning false still lets the EditText handle the event normally.
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true); //请求父View不拦截触摸事件
                return false;
            }
        });
        // The SKU panel and its add button start hidden because tab 0, basic info, is shown first.
        llSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        // Each tab case shows exactly one of the four panels; the add-SKU label is made visible
        // only by the SKU tab case and hidden by the basic-info case.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // New goods have no edit state, so 0 is passed; otherwise the edited goods' editstate goes
        // to the adapter.
        int editstate =0 ;
        if (dataBean!=null && dataBean.getData()!=null){
            editstate=dataBean.getData().getEditstate();
        }
        skuAdapter = new GoodsSkuAdapter(skuList, 0,editstate);
        recyclerSku.setAdapter(skuAdapter);
        // A tap on any child view of a SKU row removes that row from skuList and refreshes the
        // list.
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });
        // Opens AddSkuActivity with isAdd false and the tapped SKU under request 600; mPosition
        // records the row so the returned SKU can replace it.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                ActivityUtils.startActivityForResult(UploadGoodsCsActivity.this, AddSkuActivity.class, 600, bundle);
            }
        });

        // Banner grid with three columns and 8dp gaps converted to pixels for this screen.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(gridManager);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        // Allows up to 10 recycled holders of view type 0 in this grid's pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);
        // ItemTouchCallback forwards drag gestures to bannerAdapter, which reorders the images and
        // reports the new list through OnItemMoveListener.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        //删除
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes only from the activity's bannerImgs; no notify call is made here.
                if (bannerImgs != null) {
                    bannerImgs.remove(position);
                }
            }
        });
        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // Cleared so that cancelling a banner pick does not trigger the detail-placeholder
                // reset in onActivityResult.
                isGoodsDetail = false;
                // The position equal to bannerImgs.size() is the trailing add cell; the picker
                // opens while there are fewer than 7 images, and its maximum count is 7 minus the
                // adapter's current item count.
                if (position == bannerImgs.size()) {
                    if (bannerImgs.size() < 7) {
                        PictureSelectorUtils.getGoodsRatioImg(UploadGoodsCsActivity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());
                    }
                }
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only real images can be dragged; a long press on one starts the drag and
                // vibrates for 70 ms as feedback.
                if (position < bannerImgs.size()) {
                    //只有已选图片可拖拽，添加位不可拖拽
                    itemTouchHelper.startDrag(holder);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
            }
        });

        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> list) {
                //交换结束后，更新activity中的数据
                bannerImgs = list;
            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);
    }

    /**
     * Fetches this shop's own goods categories and opens the picker on success; every failure
     * callback is empty, so an error shows nothing.
     */
    private void loadGoodsClassify() {
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean classifyBean) {
                        setupGoodsClassify(classifyBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean classifyBean) {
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
     * Creates a shop category with the given name and sequence; on success it dismisses the add
     * dialog and reloads the categories so the picker reopens with the new entry.
     */
    private void updGoodType(String goodsTypeName, int sequence, BottomSheetDialog dialog) {
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), goodsTypeName, sequence)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("添加成功");
                        dialog.dismiss();
                        loadGoodsClassify();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
                        // Each of the three non-success callbacks closes the progress dialog.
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
     * Fetches the unit list and opens the unit picker; an empty list shows a toast instead of the
     * dialog.
     */
    private void getGoodsUnit() {
        mApiHelper.getGoodUnitData()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<unitListBean>() {
                    @Override
                    public void onSuccess(unitListBean unitListBean) {
                        if (!ListUtil.isEmpty(unitListBean.getUnitList())) {
                            setupGoodsUnit(unitListBean);
                        } else {
                            ToastUtils.showShort("未查询到商品分类");
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, unitListBean unitListBean) {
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
     * Loads the top-level platform categories, using "0" as the parent id; an empty result shows a
     * toast.
     */
    private void loadPlatGoodType() {
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean classifyBean) {
                        if (!ListUtil.isEmpty(classifyBean.getData())) {
                            setupFirstClassify(classifyBean);
                        } else {
                            ToastUtils.showShort("没有查询到平台分类");
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean classifyBean) {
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
     * The wheel's names are built in the same order as classifyBean's data, so the wheel index
     * also indexes the category id.
     */
    private void setupGoodsClassify(ClassifyBean classifyBean) {
        List<String> data = new ArrayList<>();
        for (ClassifyBean.DataBean data1 : classifyBean.getData()) {
            data.add(data1.getName());
        }
        View view1 = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog dialog1 = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog1.setContentView(view1);
        dialog1.show();
        TextView cancel = view1.findViewById(R.id.tv_cancel);
        TextView add_classify = view1.findViewById(R.id.tv_add_classify);
        TextView ok = view1.findViewById(R.id.tv_ok);
        WheelPicker wheel = view1.findViewById(R.id.wheel_picker);
        wheel.setData(data);
        add_classify.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        // The index lookup sits inside try; any exception, such as a bad index, shows the "choose
        // a category" toast instead of crashing.
        ok.setOnClickListener(v -> {
            try {
                dialog1.dismiss();
                int curItem = wheel.getCurrentItemPosition();
                goodsTypeId = classifyBean.getData().get(curItem).getId();
                tvGoodsClassify.setText(data.get(curItem));
            } catch (Exception e) {
                ToastUtils.showShort("请选择商品属性");
            }
        });
        // The add link closes this picker and opens the create dialog; isFastClick drops repeated
        // taps.
        add_classify.setOnClickListener(v -> {
            dialog1.dismiss();
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }

        });
    }

    private void createGoodsClassify() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        EditText etClassifyName = view.findViewById(R.id.edit_classify_name);
        EditText etClassifySeq = view.findViewById(R.id.edit_classify_seq);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Both fields are required; the sequence text is parsed with Integer.parseInt before the
        // create request is sent.
        ok.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etClassifyName.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else if (TextUtils.isEmpty(etClassifySeq.getText())) {
                ToastUtils.showShort("序号不能为空");
            } else {
                String goodsTypeName = etClassifyName.getText().toString();
                int sequence = Integer.parseInt(etClassifySeq.getText().toString());
                if (!OtherUtils.isFastClick()) {
                    updGoodType(goodsTypeName, sequence, dialog);
                }
            }
        });
    }

    /**
     * Same picker pattern as the shop categories: names and ids share one index.
     */
    private void setupFirstClassify(PfgTypeBean classifyBean) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < classifyBean.getData().size(); i++) {
            data.add(classifyBean.getData().get(i).getName());
        }
        View view1 = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog1 = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog1.setContentView(view1);
        dialog1.show();
        TextView cancel = view1.findViewById(R.id.tv_cancel);
        TextView ok = view1.findViewById(R.id.tv_ok);
        WheelPicker wheel = view1.findViewById(R.id.wheel_picker);
        wheel.setData(data);
        cancel.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        // Choosing a first-level category stores its id, copies the whole list into subTypeList to
        // unlock the second level, and clears the second-level text and pfgTypeId2. Without that
        // clearing, a child from an earlier parent could pass validation.
        ok.setOnClickListener(v -> {
            dialog1.dismiss();
            int curItem = wheel.getCurrentItemPosition();
            tvFirstClassify.setText(data.get(curItem));
            pfgTypeId1 = classifyBean.getData().get(curItem).getId();
            subTypeList = new ArrayList<>();
            subTypeList.addAll(classifyBean.getData());
            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;
        });

    }

    /**
     * Requires subTypeList first; otherwise it shows a toast and opens nothing.
     */
    public void setupSecondClassify(PfgTypeBean classifyBean) {
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        List<String> data = new ArrayList<>();
        for (int i = 0; i < classifyBean.getData().size(); i++) {
            data.add(classifyBean.getData().get(i).getName());
        }
        View view1 = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog1 = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog1.setContentView(view1);
        dialog1.show();
        TextView cancel = view1.findViewById(R.id.tv_cancel);
        TextView ok = view1.findViewById(R.id.tv_ok);
        WheelPicker wheel = view1.findViewById(R.id.wheel_picker);
        wheel.setData(data);
        cancel.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        // OK stores the chosen child's name and id; giveData checks pfgTypeId2, so both platform
        // levels count as set only after this step.
        ok.setOnClickListener(v -> {
            dialog1.dismiss();
            int curItem = wheel.getCurrentItemPosition();
            tvSecondClassify.setText(classifyBean.getData().get(curItem).getName());
            pfgTypeId2 = classifyBean.getData().get(curItem).getId();
        });

    }

    /**
     * Loads the children of the chosen first-level category by passing pfgTypeId1 as the parent
     * id.
     */
    private void loadPlatGoodSecondType() {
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
                    public void onSuccess(PfgTypeBean classifyBean) {
                        if (!ListUtil.isEmpty(classifyBean.getData())) {
                            setupSecondClassify(classifyBean);
                        } else {
                            ToastUtils.showShort("没有查询到平台二级分类");
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, PfgTypeBean classifyBean) {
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
     * Unit picker; OK shows the chosen unit text and stores its unitNo. With an empty list, OK
     * only dismisses the dialog.
     */
    private void setupGoodsUnit(unitListBean unitListBean) {
        List<String> data = new ArrayList<>();
        for (unitListBean.UnitListBean data1 : unitListBean.getUnitList()) {
            data.add(data1.getUnit());
        }

        View view1 = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog dialog1 = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog1.setContentView(view1);
        dialog1.show();
        TextView cancel = view1.findViewById(R.id.tv_cancel);
        TextView ok = view1.findViewById(R.id.tv_ok);
        WheelPicker wheel = view1.findViewById(R.id.wheel_picker);
        wheel.setData(data);
        cancel.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        ok.setOnClickListener(v -> {
            if (data.size() == 0) {
                dialog1.dismiss();
            } else {
                dialog1.dismiss();
                int curItem = wheel.getCurrentItemPosition();
                etGoodsUnit.setText(data.get(curItem));
                unitNo = unitListBean.getUnitList().get(curItem).getUnitNo();
            }

        });

    }

    /**
     * 批量图片上传
     *
     * @param file
     */
    private void uploadPluralImg(List<File> file, final int requestCode) {
        // requestCode selects where the result goes: 0 sets the cover from the first URL, 1 sets
        // the detail image from the first URL, 2 appends every URL to the banners. The progress
        // dialog closes in onFinish and in both error callbacks.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadPluralImg(file).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean uploadImgListBean) {
                        switch (requestCode) {
                            case 0:
                                //封面图只取第一张
                                goodslogo = uploadImgListBean.getImgUrllist().get(0);
                                Glide.with(UploadGoodsCsActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                goodsdetail = uploadImgListBean.getImgUrllist().get(0);
                                Log.i(TAG, "onSuccess: " + goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                bannerImgs.addAll(uploadImgListBean.getImgUrllist());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean uploadImgListBean) {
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
     * Downloads the image to a file through Glide, decodes it at full size with BitmapFactory, and
     * hands it to detailImg. Any exception is printed, and the previous image stays.
     */
    private void setDesc(String path) {
        Glide.with(this)
                .downloadOnly()
                .load(path)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Both listener methods return false, so Glide carries on with its normal
                        // handling; preload starts the request without a view target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            Bitmap bitmap;
                            FileInputStream stream = new FileInputStream(resource);
                            bitmap = BitmapFactory.decodeStream(stream);
                            detailImg.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    /**
     * 上传或修改批发商品
     *
     * @param osType 1 新增，2 全部修改，3 部分修改
     */
    private void UpGoods(int osType) {
        // Sends every collected field in one request; osType appears twice in the argument list,
        // at two positions. Success with result 0 posts UpDataGoodsListEvent, sets RESULT_OK for
        // edits (2 or 3), and finishes; any other result clears isUpLoadGoods and shows a failure
        // toast.
        mApiHelper.editWholesaleGoods(GlobalFun.getUserId(),
                GlobalFun.getShopId(),
                osType,
                goodsId,  //批发商品id
                goodsName,
                goodslogo,
                goodsTypeId,
                pfgTypeId2,
                unitNo,
                townIdList,
                goodsdetail,
                wsBean,
                skuList,
                bannerImgs,
                osType,
                pfgTypeId1,
                goodsNameInfo,
                goodsSkuInfo,
                goodsBrandInfo,
                goodsPlaceInfo,
                goodsDateInfo,
                goodsProductInfo,
                goodsMethodInfo,
                goodsMonthInfo).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens in onStart and is closed by onFinish or by
                        // either error callback.
                        showProgeressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getResult() == 0) {
                            ToastUtils.showShort("上传成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 0, 0));
                            if (osType == 2 || osType == 3) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            isUpLoadGoods = false;
                            ToastUtils.showShort("上传失败");
                        }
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

    //找出三个数量中的最小值
    public void min3N(String a, String b, String c) {
        // Compares parsed ints and stores the matching string in num; a must be strictly smallest
        // to win, so for "5","5","9" it falls through and takes b, while for "9","7","7" it takes
        // c.
        if (Integer.parseInt(a) < Integer.parseInt(b) && Integer.parseInt(a) < Integer.parseInt(c)) {
            num = a;
        } else {
            if (Integer.parseInt(b) < Integer.parseInt(c)) {
                num = b;
            } else {
                num = c;
            }
        }
    }


    private void loadData() {
        // A new upload has no bean, so the form stays empty.
        if (dataBean == null) {
            return;
        }
        // A partial edit (isAllUpdate false) applies when the goods are checked and active, or
        // when editstate is 1; in any other case a full edit is allowed.
        if ((dataBean.getData().getCheckstate() == 1 && dataBean.getData().getState() == 1) || dataBean.getData().getEditstate() == 1){
            isAllUpdate = false;
        }else {
            isAllUpdate = true;
        }

        // A partial edit locks the info, banner and detail panels through setNoClick; the SKU
        // panel is not locked here.
        if(!isAllUpdate){
            llInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        }else {
            llInfo.setNoClick(false);
            llBanner.setNoClick(false);
            llDetail.setNoClick(false);
        }
        // Each value is copied only when non-empty, so a blank field in the bean leaves the form's
        // default in place.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsId())) {
            goodsId = dataBean.getData().getGoodsId();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            etGoodsName.setText(dataBean.getData().getGoodsName());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
            etGoodsUnit.setText(dataBean.getData().getUnit());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getTypeid())) {
            tvGoodsClassify.setText(dataBean.getData().getTypeName());
            goodsTypeId = dataBean.getData().getTypeid();
        }
        // Each platform level is restored only when both its id and its name are present.
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgName1())) {
            tvFirstClassify.setText(dataBean.getData().getPfgName1());
            pfgTypeId1 = dataBean.getData().getPfgtypeid1();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgName2())) {
            tvSecondClassify.setText(dataBean.getData().getPfgName2());
            pfgTypeId2 = dataBean.getData().getPfgtypeid2();
        }
        // The existing cover URL is kept in goodslogo, so a resubmit passes validation without
        // uploading again.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(this)
                    .load(dataBean.getData().getGoodsCoverImg())
                    .into(ivSurfacePlot);
            goodslogo = dataBean.getData().getGoodsCoverImg();
        }
        // An existing detail image is shown and its URL kept; the add placeholder and the one-key
        // import button are hidden just as after a fresh upload.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail = dataBean.getData().getGoodsDesc();
            setDesc(dataBean.getData().getGoodsDesc());
            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }
        // Existing banners and SKUs are appended to the lists, then each adapter is notified.
        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }
        // Empty tier values display as "0"; prices and freights go through
        // NumberUtils.stringToDoublePrice for display, and wsId is kept for the update request.
        if (wsBean != null) {
            wsId = dataBean.getData().getWsId();
            if (TextUtils.isEmpty(dataBean.getData().getNum1())) {
                etFristNum.setText("0");
            } else {
                etFristNum.setText(dataBean.getData().getNum1());
            }
            if (TextUtils.isEmpty(dataBean.getData().getNum2())) {
                etSecondNum.setText("0");
            } else {
                etSecondNum.setText(dataBean.getData().getNum2());
            }
            if (TextUtils.isEmpty(dataBean.getData().getNum3())) {
                etEndNum.setText("0");
            } else {
                etEndNum.setText(dataBean.getData().getNum3());
            }
            if (TextUtils.isEmpty(dataBean.getData().getPrice1())) {
                etFristPrice.setText("0");
            } else {
                etFristPrice.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice1()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getPrice2())) {
                etSecondPrice.setText("0");
            } else {
                etSecondPrice.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice2()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getPrice3())) {
                etEndPrice.setText("0");
            } else {
                etEndPrice.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice3()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getFreight1())) {
                etFristFreight.setText("0");
            } else {
                etFristFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getFreight1()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getFreight2())) {
                etSecondFreight.setText("0");
            } else {
                etSecondFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getFreight2()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getFreight3())) {
                etEndFreight.setText("0");
            } else {
                etEndFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getFreight3()));
            }
            if (TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
                etIncFreight.setText("0");
            } else {
                etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
            }
        }
        String salesArea=new String();
        int flag=0;
        HashMap<String, String> sels = new HashMap<>();
        flag=sels.size();
        // Each sales-area entry becomes a SelectLocationBean (id, name) in address; its ids are
        // then copied into townIdList for the request.
        Map<String, String> salesAreaBean =dataBean.getData().getSalesArea();
        for (String key : salesAreaBean.keySet()) {
            // While address is still empty, the first name starts the text; every later name is
            // added in front with a comma, so entries X then Y show as "Y,X".
            if( address.size() == 0){
                salesArea =salesAreaBean.get(key);
            }else{
                salesArea =salesAreaBean.get(key)+","+salesArea;
            }
            SelectLocationBean selectLocationBean = new SelectLocationBean();
            selectLocationBean.setAddressId(key);
            selectLocationBean.setAddressName(salesAreaBean.get(key));
            address.add(selectLocationBean);
        }
        tvSalesArea.setText(salesArea);

        for (int i = 0; i < address.size(); i++) {

            townIdList.add(address.get(i).getAddressId());
        }
        // 为商品详情赋值
        etGoodsNameInfo.setText(dataBean.getData().getDetailsname());
        // These detail fields are set straight from the bean without empty checks; giveData later
        // requires all eight to be non-empty.
        etGoodsSkuInfo.setText(dataBean.getData().getSkuname());
        etGoodsBrandInfo.setText(dataBean.getData().getBrandname());
        etGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
        etGoodsDateInfo.setText(dataBean.getData().getShelflife());
        etGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
        etGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
        etGoodsMonthInfo.setText(dataBean.getData().getHotmonth());
    }

    /**
     * Reads every input into fields, validates it, and calls UpGoods only when all checks pass.
     * Tier failures toast, clear isUpLoadGoods and return early; later failures only toast.
     */
    private void giveData() {
        for (int i = 0; i < bannerImgs.size(); i++) {
            Log.e(TAG, "giveData: "+bannerImgs.get(i) );
        }
        goodsName = etGoodsName.getText().toString().trim();

        //商品详情
        goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();

        // Quantities stay as raw trimmed strings; they are parsed with Integer.parseInt only in
        // the tier ordering checks.
        num1 = etFristNum.getText().toString().trim();
        num2 = etSecondNum.getText().toString().trim();
        num3 = etEndNum.getText().toString().trim();

        String strfrontPrice = etFristPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(strfrontPrice)) {
            // Converts yuan text to a cents string: "12.5" becomes 1250 and prints "1250"; "0.10"
            // becomes 10.00, stripTrailingZeros gives 1E+1, and toPlainString prints "10".
            price1 = new BigDecimal(strfrontPrice).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String strMidlePrice = etSecondPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(strMidlePrice)) {
            price2 = new BigDecimal(strMidlePrice).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String strAfterPrice = etEndPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(strAfterPrice)) {
            price3 = new BigDecimal(strAfterPrice).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }

        String strfrontFreight = etFristFreight.getText().toString().trim();
        // The freights are reset to null before reading, so an empty edit leaves them null unless
        // a tier branch later writes "0".
        freight1 = null;
        freight2 = null;
        freight3 = null;
        if (!TextUtils.isEmpty(strfrontFreight)) {
            freight1 = new BigDecimal(strfrontFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String strMidleFreight = etSecondFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(strMidleFreight)) {
            freight2 = new BigDecimal(strMidleFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String strAfterFreight = etEndFreight.getText().toString().trim();
        if (!TextUtils.isEmpty(strAfterFreight)) {
            freight3 = new BigDecimal(strAfterFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }

        String strIncFreight = etIncFreight.getText().toString().trim();
        // The include-freight value is reset and then converted like the prices; when empty it is
        // sent as "0".
        incFreight = null;
        if (!TextUtils.isEmpty(strIncFreight)) {
            incFreight = new BigDecimal(strIncFreight).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }

        // unitNo is reassigned from the displayed unit text, replacing any number stored by
        // setupGoodsUnit; validation below only checks that it is non-empty.
        unitNo = etGoodsUnit.getText().toString().trim();

        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }

        // wsId is written only when editing goods that already had one; a new listing sends wsBean
        // without it.
        if (!TextUtils.isEmpty(wsId)) {
            wsBean.setWsId(wsId);
        }
        wsBean.setIncFreight(incFreight);
         // Validation depends on the visible tier count. Empty quantity or price is checked before
         // zero price, and the zero check compares the cents string, so "0.00" entered becomes "0"
         // and is rejected.
         if (RAMGE == ONE) {
            if (TextUtils.isEmpty(num1)) {
                ToastUtils.showShort("商品第一区间基本信息未填写完整");
                isUpLoadGoods = false;
                return;
            }else if (TextUtils.isEmpty(price1)){
                ToastUtils.showShort("商品第一区间基本信息未填写完整");
                isUpLoadGoods = false;
                return;
            }else if (price1.equals("0")){
                ToastUtils.showShort("商品第一区间价格不能为0");
                isUpLoadGoods = false;
                return;
            }
             else {
                // With one tier only the first-tier values are written; any second- or third-tier
                // values left in wsBean from earlier are not cleared.
                wsBean.setNum1(num1);
                wsBean.setPrice1(price1);
                wsBean.setFreight1(freight1);
            }
        } else if (RAMGE == TWO) {
            if (TextUtils.isEmpty(num1)) {
                ToastUtils.showShort("商品第一区间基本信息未填写完整");
                isUpLoadGoods = false;
                return;
            }else if (TextUtils.isEmpty(price1)){
                ToastUtils.showShort("商品第一区间基本信息未填写完整");
                isUpLoadGoods = false;
                return;}
            else if (TextUtils.isEmpty(num2)) {
                ToastUtils.showShort("商品第二区间基本信息未填写完整，请补全基本信息或暂时关闭第二区间后再提交申请");
                isUpLoadGoods = false;
                return;
            }
            else if (TextUtils.isEmpty(price2)) {
                ToastUtils.showShort("商品第二区间基本信息未填写完整，请补全基本信息或暂时关闭第二区间后再提交申请");
                isUpLoadGoods = false;
                return;
            }

            else if (price1.equals("0")){
                ToastUtils.showShort("商品第一区间价格不能为0");
                isUpLoadGoods = false;
                return;
            }
            else if (price2.equals("0")){
                ToastUtils.showShort("商品第二 区间价格不能为0");
                isUpLoadGoods = false;
                return;
            }

             else {
                if (TextUtils.isEmpty(freight1)){
                    freight1="0";
                }else if (TextUtils.isEmpty(freight2)){
                    freight2="0";
                }
                // Start quantities must strictly increase: num1 10 and num2 10 is rejected, while
                // 10 and 20 is accepted.
                if (Integer.parseInt(num2) <= Integer.parseInt(num1)
                ) {
                    ToastUtils.showShort("批发区间起步量设置数值必须为从小到大，不能相等");
                    isUpLoadGoods = false;
                    return;
                }
                wsBean.setNum1(num1);
                wsBean.setPrice1(price1);
                wsBean.setFreight1(freight1);
                wsBean.setNum2(num2);
                wsBean.setPrice2(price2);
                wsBean.setFreight2(freight2);
            }
        } else if (RAMGE == THREE) {
             // Three tiers need every quantity and price present, then non-zero prices, then
             // strictly increasing quantities.
             if (TextUtils.isEmpty(num1)) {
                 ToastUtils.showShort("商品第一区间基本信息未填写完整");
                 isUpLoadGoods = false;
                 return;
             }else if (TextUtils.isEmpty(price1)){
                 ToastUtils.showShort("商品第一区间基本信息未填写完整");
                 isUpLoadGoods = false;
                 return;
             }else if (TextUtils.isEmpty(num2)) {
                 ToastUtils.showShort("商品第二区间基本信息未填写完整，请补全基本信息或暂时关闭第二区间后再提交申请");
                 isUpLoadGoods = false;
                 return;
             } else if (TextUtils.isEmpty(price2)) {
                 ToastUtils.showShort("商品第二区间基本信息未填写完整，请补全基本信息或暂时关闭第二区间后再提交申请");
                 isUpLoadGoods = false;
                 return;
             }else if (TextUtils.isEmpty(num3)) {
                 ToastUtils.showShort("商品第三区间基本信息未填写完整，请补全基本信息或暂时关闭第三区间后再提交申请");
                 isUpLoadGoods = false;
                 return;
             } else if (TextUtils.isEmpty(price3)) {
                 ToastUtils.showShort("商品第三区间基本信息未填写完整，请补全基本信息或暂时关闭第三区间后再提交申请");
                 isUpLoadGoods = false;
                 return;
             }
             else if (price1.equals("0")){
                 ToastUtils.showShort("商品第一区间价格不能为0");
                 isUpLoadGoods = false;
                 return;
             }
             else if (price2.equals("0")){
                 ToastUtils.showShort("商品第二区间价格不能为0");
                 isUpLoadGoods = false;
                 return;
             }
             else if (price3.equals("0")){
                 ToastUtils.showShort("商品第三区间价格不能为0");
                 isUpLoadGoods = false;
                 return;
             }

             else {
                 if (TextUtils.isEmpty(freight1)){
                     freight1="0";
                 }else if (TextUtils.isEmpty(freight2)){
                     freight2="0";
                 }else if (TextUtils.isEmpty(freight3)){
                     freight3="0";
                 }
                 // Each pair is checked in turn: 10, 20, 50 passes all three, while 10, 30, 20
                 // fails at the num3 against num2 check.
                 if (Integer.parseInt(num2) <= Integer.parseInt(num1)) {
                     ToastUtils.showShort("批发区间起步量设置数值必须为从小到大，不能相等");
                     isUpLoadGoods = false;
                     return;
                 }
                 if (Integer.parseInt(num3) <= Integer.parseInt(num2)
                 ) {
                     ToastUtils.showShort("批发区间起步量设置数值必须为从小到大，不能相等");
                     isUpLoadGoods = false;
                     return;
                 }
                 if (Integer.parseInt(num3) <= Integer.parseInt(num1)
                 ) {
                     ToastUtils.showShort("批发区间起步量设置数值必须为从小到大，不能相等");
                     isUpLoadGoods = false;
                     return;
                 }
                 wsBean.setNum1(num1);
                 wsBean.setPrice1(price1);
                 wsBean.setFreight1(freight1);
                 wsBean.setNum2(num2);
                 wsBean.setPrice2(price2);
                 wsBean.setFreight2(freight2);
                 wsBean.setNum3(num3);
                 wsBean.setPrice3(price3);
                 wsBean.setFreight3(freight3);
            }
        }

        // General required fields are checked after the tiers, in a fixed order, and only the
        // first failure is shown; wsBean already holds the tier values even if this step fails.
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
        }
        else if (TextUtils.isEmpty(goodsdetail)) {
            // goodsdetail holds the uploaded detail image URL, which is set by an upload or by
            // loadData and cleared by delete_img.
            ToastUtils.showShort("请完善商品详情页面");
        } else if (ListUtil.isEmpty(skuList)) {
            ToastUtils.showShort("请添加至少一个商品规格");
        } else if (ListUtil.isEmpty(bannerImgs)) {
            ToastUtils.showShort("请添加至少一张商品图片");
        }

        //商品详情为空的判断
        else if (TextUtils.isEmpty(goodsNameInfo)) {
            ToastUtils.showShort("商品详情名称不能为空");
        }else if (TextUtils.isEmpty(goodsSkuInfo)) {
            ToastUtils.showShort("商品详情规格不能为空");
        }else if (TextUtils.isEmpty(goodsBrandInfo)) {
            ToastUtils.showShort("商品详情品牌不能为空");
        }else if (TextUtils.isEmpty(goodsPlaceInfo)) {
            ToastUtils.showShort("商品详情产地不能为空");
        }else if (TextUtils.isEmpty(goodsDateInfo)) {
            ToastUtils.showShort("商品详情保质期不能为空");
        }else if (TextUtils.isEmpty(goodsProductInfo)) {
            ToastUtils.showShort("商品详情生产日期不能为空");
        }else if (TextUtils.isEmpty(goodsMethodInfo)) {
            ToastUtils.showShort("商品详情储存方法不能为空");
        }else if (TextUtils.isEmpty(goodsMonthInfo)) {
            ToastUtils.showShort("商品详情热卖月份不能为空");

        }
        else {
            // Picks osType: a new listing sends 1, a full edit sends 2, and a partial edit sends
            // 3.
            if (!isUpGoods) {
                UpGoods(1);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the detail picker opened by add_img while no detail URL exists undoes
        // add_img's early switch to the image frame and shows the placeholder again.
        if(resultCode == RESULT_CANCELED && isGoodsDetail && TextUtils.isEmpty(goodsdetail)) {
            goodsdetail = null;
            flDetail.setVisibility(View.GONE);
            addImg.setVisibility(View.VISIBLE);
            tvKeyImport.setVisibility(View.VISIBLE);
        }
        // Any result other than RESULT_OK is ignored from here on, so the cases below always have
        // data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Cover: only the first selected image's compressed file is uploaded, into slot 0.
                List<LocalMedia> selListLogo = PictureSelector.obtainMultipleResult(data);
                File imageFileLogo = new File(selListLogo.get(0).getCompressPath());
                goodslogos.clear();
                goodslogos.add(imageFileLogo);
                uploadGoodsImage(goodslogos, 0);
                break;
            case 200:
                // Detail: the first compressed file is uploaded into slot 1, which sets
                // goodsdetail and shows it.
                List<LocalMedia> selListDetail = PictureSelector.obtainMultipleResult(data);
                File imageFileDetail = new File(selListDetail.get(0).getCompressPath());
                goodsdetails.clear();
                goodsdetails.add(imageFileDetail);
                uploadGoodsImage(goodsdetails, 1);
                break;
            case 300:
                // Banners: every selected compressed file is uploaded in one request into slot 2,
                // and the returned URLs are appended.
                List<LocalMedia> selListBanner = PictureSelector.obtainMultipleResult(data);
                goodsbanners.clear();
                for (int i = 0; i < selListBanner.size(); i++) {
                    File imageFileBanner = new File(selListBanner.get(i).getCompressPath());
                    goodsbanners.add(imageFileBanner);
                }
                uploadGoodsImage(goodsbanners, 2);
                break;
            case 500:
                // Sales areas: SalesAreaActivity returns the ids, the display names and the
                // address beans, which replace the current selection.
                townIdList = data.getStringArrayListExtra("townIdList");
                List<String> townList = data.getStringArrayListExtra("townList");
                address =  (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                String salesArea=new String();
                // Names are joined by adding each one in front, so ["A","B","C"] is shown as
                // "C,B,A".
                for (int i=0 ; i <townList.size(); i++){
                    if(salesArea.length()==0){
                        salesArea =townList.get(i);
                    }else{
                        salesArea =townList.get(i)+","+salesArea;
                    }

                }
                tvSalesArea.setText(salesArea);
                break;
            case 600:
                // A SKU with isAdd true is appended; otherwise it replaces the row at mPosition
                // that was tapped for editing. The adapter is refreshed even when no extras come
                // back.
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
    }

    /**
     * 商品图片上传
     *
     * @param file
     */
    private void uploadGoodsImage(List<File> file, final int requestCode) {
        // Same slot rules as uploadPluralImg (0 cover, 1 detail, 2 banners), but it reads
        // getData(); an empty list shows a toast and leaves all fields unchanged.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(file).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadGoodsImageListBean) {
                        if (ListUtil.isEmpty(uploadGoodsImageListBean.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                            return;
                        }
                        switch (requestCode) {
                            case 0:
                                //封面图只取第一张
                                goodslogo = uploadGoodsImageListBean.getData().get(0);
                                Glide.with(UploadGoodsCsActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                goodsdetail = uploadGoodsImageListBean.getData().get(0);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                bannerImgs.addAll(uploadGoodsImageListBean.getData());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                    @Override
                    public void onExceptions(ApiException e,UploadGoodsImageListBean Bean) {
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

    @OnClick({R.id.iv_finish,R.id.ll_sales_area, R.id.ll_goods_classify, R.id.iv_surface_plot,R.id.iv_key_import,
            R.id.iv_two_delete, R.id.iv_three_delete, R.id.fl_add_range, R.id.tv_add_sku, R.id.ll_first_classify, R.id.ll_second_classify, R.id.delete_img, R.id.add_img, R.id.tv_right})
    public void onViewClicked(View view) {
        // Cleared for every click so only an add_img click, which sets it again below, arms the
        // cancel reset in onActivityResult.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_right:
                // isFastClick drops rapid repeat taps, and isUpLoadGoods stops giveData running
                // again while it is set.
                if (!OtherUtils.isFastClick()) {
                    if(!isUpLoadGoods){
                        isUpLoadGoods = true;
                        giveData();
                    }
                    isUpLoadGoods = false;
                }
                break;
            case R.id.ll_sales_area:
                // Passes the current address selection to SalesAreaActivity; its result returns
                // under request 500.
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                ActivityUtils.startActivityForResult(this, SalesAreaActivity.class, 500, bundle);
                break;
            case R.id.iv_surface_plot:
                // Cover picker; its result returns under request 100.
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.fl_add_range: //点击加号添加区间
                // Adds one tier per tap: ONE goes to TWO and shows row two; TWO goes to THREE,
                // shows row three and hides the plus button, since three is the maximum.
                if (RAMGE == ONE) {
                    RAMGE = TWO;
                    llTwoRange.setVisibility(View.VISIBLE);
                } else if (RAMGE == TWO) {
                    RAMGE = THREE;
                    llThreeRange.setVisibility(View.VISIBLE);
                    flAddRange.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_two_delete://删除二区间
                // Deleting tier two also removes tier three, returns to one tier and clears both
                // rows' edits so giveData reads no old values.
                RAMGE = ONE;
                flAddRange.setVisibility(View.VISIBLE);
                llTwoRange.setVisibility(View.GONE);
                llThreeRange.setVisibility(View.GONE);

                etSecondNum.setText("");
                etEndNum.setText("");

                etSecondPrice.setText("");
                etEndPrice.setText("");

                etSecondFreight.setText("");
                etEndFreight.setText("");

                break;
            case R.id.iv_three_delete://删除三区间
                // Deleting tier three returns to two tiers, shows the plus button again and clears
                // only the third row's edits.
                RAMGE = TWO;
                flAddRange.setVisibility(View.VISIBLE);
                llThreeRange.setVisibility(View.GONE);

                etEndNum.setText("");
                etEndPrice.setText("");
                etEndFreight.setText("");
                break;
            case R.id.iv_key_import:
                // One-key import needs at least one banner: more than one is downloaded and
                // stitched by initNetWorkImage; exactly one is used as-is by initImage. The result
                // is uploaded as the detail image.
                if(bannerImgs != null && bannerImgs.size() !=0){
                    Log.e(TAG, "onViewClicked: "+bannerImgs.size() );
                    addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flDetail.setVisibility(View.VISIBLE);
                if(bannerImgs != null && bannerImgs.size()>1){
                    initNetWorkImage(bannerImgs,this);
                }else {
                    initImage(bannerImgs,this);
                }
                }else {
                    ToastUtils.showShort("商品主图为空");
                }
                break;
            case R.id.delete_img:
                // Clearing goodsdetail makes validation ask for a new detail image; the view's
                // bitmap is recycled and the placeholder returns.
                goodsdetail = null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                if (goodsdetails != null) {
                    goodsdetails.clear();
                }
                break;
            case R.id.add_img:
                // Opens the detail picker without cropping under request 200 and shows the image
                // frame at once; onActivityResult restores the placeholder if the pick is
                // cancelled.
                isGoodsDetail = true;
                PictureSelectorUtils.getNoCropImg(this, 200);
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.ll_goods_classify:
                loadGoodsClassify();
                break;
            case R.id.ll_first_classify:
                loadPlatGoodType();
                break;
            case R.id.ll_second_classify:
                // The second-level picker is blocked until a first-level name is shown.
                if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                } else {
                    loadPlatGoodSecondType();
                }

                break;
            case R.id.tv_add_sku:
                // New SKU: isAdd true tells request 600 to append rather than replace.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                bundle1.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(this, AddSkuActivity.class, 600, bundle1);
                break;
        }
    }

    /**
     * Downloads the first banner at 720x960 on an io thread; Glide's submit().get() blocks, so it
     * must stay off the main thread. A failed download is printed, and null is emitted in place of
     * the bitmap.
     */
    public void initImage(List<String> bitmapList, Context context) {
        Observable<Bitmap> bitmapObservable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = null;
                try {
                    //在子线程中下载第一张图片
                    bitmap = Glide.with(context)
                            .asBitmap()
                            .load(bitmapList.get(0))
                            .submit(720, 960)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //将下载到的bitmap发射出来
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        });
        DisposableObserver
                <Bitmap> disposableObserver = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap netImgToBitmap) {
                // On the main thread the bitmap is shown, written to a file through
                // ImageUtils.getFile, and uploaded into detail slot 1.
                detailImg.setImage(ImageSource.bitmap(netImgToBitmap));
                File file = ImageUtils.getFile(netImgToBitmap);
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
        bitmapObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver);
        // Kept in the composite so onDestroy can dispose of it.
        mCompositeDisposable.add(disposableObserver);
    }

    public void initNetWorkImage(List<String> imgUrl, Context context) {
        // The shared list is cleared first so images from an earlier import are not stitched
        // again.
        bitmap.clear();
        Observable<ArrayList<Bitmap>> bitmapObservable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                // Downloads each URL in turn at 360x480; a failed one is printed and skipped, so
                // three URLs with one failure yield two bitmaps.
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        //在子线程中逐张下载图片
                        Bitmap mBitmap = Glide.with(context)
                                .asBitmap()
                                .load(imgUrl.get(i))
                                .submit(360,480)
                                .get();
                        bitmap.add(mBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //将下载到的bitmap列表发射出来
                emitter.onNext(UploadGoodsCsActivity.this.bitmap);
                emitter.onComplete();

            }
        });
        DisposableObserver
                <ArrayList<Bitmap>> disposableObserver = new DisposableObserver<ArrayList<Bitmap>>() {
            @Override
            public void onNext(ArrayList<Bitmap> bitmap) {
                Log.d(TAG, "onNext=" + bitmap.size());
                // The downloaded list is stitched into one detail image on the main thread.
                keyToImport(bitmap);
            }
            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError=" + e);
            }
            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete");
            }
        };
        bitmapObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the download observers stops callbacks that would touch this screen's views
        // after destruction; the stitched bitmap is then recycled.
        mCompositeDisposable.clear();//取消订阅
        if (null != bitmap1 && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    /**
     * ImageUtils.drawMulti combines the list into one bitmap, which is shown, written to a file
     * and uploaded into detail slot 1 so goodsdetail receives the server URL.
     */
    private void keyToImport(ArrayList<Bitmap> list) {
        bitmap1 = ImageUtils.drawMulti(list);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        goodsdetails.clear();
        goodsdetails.add(file);
        uploadGoodsImage(goodsdetails, 1);
    }
}
