/*
 * Activity form that creates or edits one goods item, split into four tabs: basic info,
 * parameters, main images and detail image. onCreate calls init, which builds the tabs and the SKU
 * and banner lists. It then calls loadData, which prefills every field from the GoodsDetailBean
 * passed in the extras and decides whether the whole item may be changed. Category and unit
 * pickers load their lists over the network and store the chosen ids in fields. Picked images,
 * sales areas and SKUs come back through onActivityResult and are uploaded or merged into shared
 * lists. Submitting runs giveData, which reads the form, validates it in a fixed order and calls
 * UpGoods with edit state 1, 2 or 3.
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UploadGoodsGroup2Activity extends BaseActivity {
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
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.et_goods_unit)
    TextView etGoodsUnit;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    @BindView(R.id.et_minbuynum)
    EditText etMinbuynum;
    @BindView(R.id.et_start_freight)
    EditText etStartFreight;
    @BindView(R.id.et_inc_freight)
    EditText etIncFreight;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.flDetail)
    FrameLayout flDetail;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.detail_img)
    SubsamplingScaleImageView detailImg;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.ll_sku)
    FrameLayout llSku;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.et_go_num)
    EditText etGoNum;
    @BindView(R.id.recyclerBannerImg)
    RecyclerView recyclerBannerImg;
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
     * Returns null, so the base class is given no title text for this screen.
     */
    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;
    @BindView(R.id.ll_detail_img)
    LinearLayout llDetailImg;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;
    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;
    /**
     * Tab labels in display order; their positions 0 to 3 are the cases handled in onTabSelected,
     * so reordering or adding a title also requires changing that switch.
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
     * Values sent by UpGoods. Most are read from the form in giveData just before upload.
     * goodsTypeId, pfgTypeId1, pfgTypeId2, goodslogo and goodsdetail are instead set by the picker
     * dialogs, the image uploads or loadData.
     */
    private String goodsName;
    private String goodsTypeId;
    private String pfgTypeId1;
    private String pfgTypeId2;
    private String goodsId;
    private String goodslogo;
    /**
     * Set to the unit number by setupGoodsUnit, but giveData overwrites it with the text shown in
     * etGoodsUnit before every upload.
     */
    private String unitNo;
    private String goodsdetail;
    private String minBuyNum;
    private String goNum;
    /**
     * URLs of the main images shown by bannerAdapter, in display order. The move listener replaces
     * this reference with the adapter's reordered list, so UpGoods sends images in the order the
     * user dragged them.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private SelectedImgsAdapter bannerAdapter;
    private String startFreight;
    private String incFreight;
    private String goodsNameInfo;
    private String goodsSkuInfo;
    private String goodsBrandInfo;
    private String goodsPlaceInfo;
    private String goodsDateInfo;
    private String goodsProductInfo;
    private String goodsMethodInfo;
    private String goodsMonthInfo;

    /**
     * Shared with skuAdapter, so any change here followed by notifyDataSetChanged shows in the
     * list. Entries are added or replaced by the result of AddSkuActivity (request 600) and
     * removed by a child click.
     */
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    private GoodsSkuAdapter skuAdapter;
    /**
     * Index of the SKU opened for editing. It stays -1 until an item is tapped, and
     * onActivityResult replaces skuList at this index when the result is not an add.
     */
    private int mPosition = -1;
    /**
     * Sales-area ids sent with the upload. loadData fills it from the bean's sales-area map, and
     * result 500 replaces it whole. giveData refuses to submit while it is empty.
     */
    private ArrayList<String> townIdList = new ArrayList<>();
    /**
     * Copy of the first-level category list, made when a first-level entry is confirmed. Only its
     * emptiness is checked, as a guard before the second-level picker. A category prefilled by
     * loadData therefore still requires a first-level choice in the dialog before the second level
     * can be changed.
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    /**
     * Only its min-buy number is written, in giveData.
     */
    private GoBean goBean = new GoBean();
    /**
     * Goods passed in the "bean" extra. When it is null, loadData returns at once and the form
     * starts empty.
     */
    private GoodsDetailBean dataBean;
    /**
     * Reusable one-shot lists of the files for the current upload. Each is cleared before new
     * files are added, so an upload never resends earlier picks.
     */
    private List<File> goodslogos = new ArrayList<>();
    private List<File> goodsdetails = new ArrayList<>();
    private List<File> goodsbanners = new ArrayList<>();
    /**
     * Year-month-day picker from setupTime; setupHMS dismisses it once the time is confirmed.
     */
    private TimePickerView pvDate = null;
    private TimePickerView pvTime;
    /**
     * Parts filled by the two picker callbacks; setupHMS joins them into startTime or endTime as
     * "yyyy-MM-dd HH:mm:00".
     */
    private String timeYMD;
    private String timeHMS;
    private String startTime = "";
    private String endTime = "";
    /**
     * True only after add_img was tapped and before another click resets it. onActivityResult uses
     * it to restore the empty detail area when that picker is cancelled.
     */
    private boolean isGoodsDetail = false;
    private boolean isUpLoadGoods = false;
    /**
     * Sales areas currently chosen. It is passed to SalesAreaActivity so that screen opens with
     * the current selection, and is replaced by that screen's result.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Read from the "isUpGoods" extra. When false, giveData submits with edit state 1; otherwise
     * isAllUpdate chooses 2 or 3.
     */
    private boolean isUpGoods;
    /**
     * Decided in loadData. True lets giveData use edit state 2, false uses 3 and marks the info,
     * banner and detail panels with setNoClick(true).
     */
    private boolean isAllUpdate;
    /**
     * Stitched detail bitmap from keyToImport, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap1;
    /**
     * Bitmaps collected on the io thread by initNetWorkImage. It is cleared at the start of each
     * run and emitted as a whole when all URLs have been tried.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();
    /**
     * Holds the observers from initImage and initNetWorkImage. onDestroy clears it, which disposes
     * them so their onNext no longer touches views after the activity is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

   private static final String TAG = "UploadGoodsGroup2Activity";
    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_group2;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before loadData, because loadData fills skuList and bannerImgs and
        // notifies the adapters that init creates.
        super.onCreate(savedInstanceState);
        init();
        loadData();
        // The money watchers are attached after loadData, so the freight text written during
        // prefill does not pass through them.
        etStartFreight.addTextChangedListener(new MoneyTextWatcher(etStartFreight));
        etIncFreight.addTextChangedListener(new MoneyTextWatcher(etIncFreight));
    }

    /**
     * Reads the extras and sets up tabs, the SKU list and the banner grid. With no extras,
     * isUpGoods stays false and dataBean stays null.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        if (dataBean != null && dataBean.getData() != null) {
            // Edit state 1 shows the delete-SKU text; the same state is also handed to
            // GoodsSkuAdapter below.
            if (dataBean.getData().getEditstate() == 1) {
                tvDeleteSku.setVisibility(View.VISIBLE);
            }
        }
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                // Asking the parent not to intercept lets the name field scroll its own text
                // inside a scrolling container. Returning false leaves normal touch handling to
                // the EditText.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Matches the first tab being selected at start: only the info panel is meant to show, so
        // the SKU panel and its add button are hidden.
        llSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);
        //添加各个Tab
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //被选中的时候回调
                switch (tab.getPosition()) {
                    // Each case shows one of the four panels and hides the other three; tvAddSku
                    // is switched only in cases 0 and 1.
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
                //没有被选中的时候回调
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //已经被选中了，还被选中回调
            }
        });
        //商品SKU
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(layoutManager);
        //添加分割线
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Defaults to 0 when no goods was passed, so the adapter gets a state even for a new item.
        int state = 0;
        if (dataBean != null && dataBean.getData() != null) {
            state = dataBean.getData().getEditstate();
        }
        // The adapter keeps the skuList reference, so later adds, removes and replacements only
        // need a notify call.
        skuAdapter = new GoodsSkuAdapter(skuList, 5, state);
        recyclerSku.setAdapter(skuAdapter);
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click on a row removes that SKU directly, with no confirmation.
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the edited SKU returned under request 600 replaces the same row.
                // "isAdd" false tells AddSkuActivity this is an edit of the passed "sku".
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                // 修改规格
                ActivityUtils.startActivityForResult(UploadGoodsGroup2Activity.this,
                        AddSkuActivity.class, 600, bundle);
            }
        });
        // Three-column grid with 8 dp spacing for the main images.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(manager);
        GridItemDecoration itemDecoration = new GridItemDecoration(3,
                DisplayUtil.dip2px(this, 8), false);
        recyclerBannerImg.addItemDecoration(itemDecoration);
        //创建适配器
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);
        // Allows up to 10 spare views of view type 0 to be kept for reuse while images are dragged
        // and re-bound.
        RecyclerView.RecycledViewPool pool = recyclerBannerImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerBannerImg.setRecycledViewPool(pool);
        //ItemTouch帮助类构造方法接收一个ItemTouchCallback回调
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerAdapter));
        //将ItemTouch帮助类绑定到RecyclerView上
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        //自定义删除事件
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the URL at the tapped position from the list the adapter was built on.
                if (bannerImgs != null) {
                    bannerImgs.remove(position);
                }
            }
        });
        /**********************设置添加图片点击和长按事件**********************/
        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
            @Override
            public void onItemClick(int position) {
                // A banner tap is not a detail pick, so a later cancel must not reset the detail
                // area.
                isGoodsDetail = false;
                List<String> list = bannerImgs;

                // A position equal to the image count is the trailing add cell. The picker opens
                // only while fewer than 7 images exist, and it may return at most 7 minus the
                // adapter's item count. For example, with 4 images and an item count of 5, up to 2
                // more can be picked.
                if (position == list.size() && bannerImgs.size() < 7) {
                    PictureSelectorUtils.getGoodsRatioImg(
                            UploadGoodsGroup2Activity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
                // Only real images (position below the image count) can be dragged; the add cell
                // cannot. A 70 ms vibration marks the start of the drag.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(viewHolder);
                    //获取系统震动服务//震动70毫秒
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });
        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> list) {
                //拖动结束后变化的新数据list
                bannerImgs = list;
            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);
    }

    //加载商品分类
    private void loadGoodsClassify() {
        // Fetches this shop's own goods categories and opens the picker on success; failures end
        // silently.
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

    //添加商品分类
    private void updGoodType(String typeName, int index, BottomSheetDialog bottomSheetDialog) {
        // Creates a shop category with the given name and sort index. On success it closes the
        // creation dialog and reloads the category list, which reopens the picker so the new entry
        // can be chosen.
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), typeName, index)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("添加成功");
                        bottomSheetDialog.dismiss();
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

    //计量单位
    private void getGoodsUnit() {
        // Fetches the unit list and opens the unit picker when the list is not empty; otherwise it
        // shows a toast.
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

    //一级分类
    private void loadPlatGoodType() {
        // Parent id "0" asks for the top-level platform categories; the second level asks again
        // with pfgTypeId1 as parent.
        String parentId = "0";
        mApiHelper.getPlatGoodTypeNew(parentId)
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

    //二级分类
    private void loadPlatGoodSecondType() {
        // Requires a first-level choice made in this screen's dialog, because only that sets
        // subTypeList.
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

    //设置商品分类数据
    private void setupGoodsClassify(ClassifyBean classifyBean) {
        // Names are collected in the same order as the data, so the wheel index picks the matching
        // entry and id.
        List<String> classifyNameList = new ArrayList<>();
        for (ClassifyBean.DataBean item : classifyBean.getData()) {
            classifyNameList.add(item.getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        // 初始化Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(UploadGoodsGroup2Activity.this, R.style.BottomDialogTheme);
        // 设置布局
        dialog.setContentView(view);
        // 将Dialog展示出来
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAddClassify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(classifyNameList);

        tvAddClassify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(view4 -> dialog.dismiss());
        tvOk.setOnClickListener(view1 -> {
            // Any exception from the lookup, such as an index into an empty list, ends in a toast
            // instead of a crash.
            try {
                dialog.dismiss();
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                goodsTypeId = classifyBean.getData().get(currentItemPosition).getId();
                tvGoodsClassify.setText(classifyNameList.get(currentItemPosition));
            } catch (Exception e) {
                ToastUtils.showShort("请选择商品属性");
            }
        });
        tvAddClassify.setOnClickListener(view2 -> {
            dialog.dismiss();
            // Debounced so a double tap cannot open two creation dialogs.
            if (!OtherUtils.isFastClick()) {
                createGoodsClassify();
            }
        });
    }

    //添加商品分类
    private void createGoodsClassify() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
        // 初始化Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(UploadGoodsGroup2Activity.this, R.style.BottomDialogTheme);
        // 设置布局
        dialog.setContentView(view);
        // 将Dialog展示出来
        dialog.show();
        EditText etClassifyName = view.findViewById(R.id.edit_classify_name);
        EditText etClassifySeq = view.findViewById(R.id.edit_classify_seq);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        View tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(view3 -> dialog.dismiss());
        tvOk.setOnClickListener(view1 -> {
            //添加商品分类
            if (TextUtils.isEmpty(etClassifyName.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else {
                if (TextUtils.isEmpty(etClassifySeq.getText())) {
                    ToastUtils.showShort("序号不能为空");
                } else {
                    String type_name = etClassifyName.getText().toString();
                    int index_position = Integer.parseInt(etClassifySeq.getText().toString());
                    // Debounced so one tap sends one creation request.
                    if (!OtherUtils.isFastClick()) {
                        updGoodType(type_name, index_position, dialog);
                    }
                }

            }
        });
    }

    //设置一级分类数据
    private void setupFirstClassify(PfgTypeBean classifyBean) {
        // Same index-aligned name list as the other pickers; the chosen index selects both the
        // label and pfgTypeId1.
        List<String> classifyNameList = new ArrayList<>();
        for (int i = 0; i < classifyBean.getData().size(); i++) {
            classifyNameList.add(classifyBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        // 初始化Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(UploadGoodsGroup2Activity.this, R.style.BottomDialogTheme);
        // 设置布局
        dialog.setContentView(view);
        // 将Dialog展示出来
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(classifyNameList);
        tvCancel.setOnClickListener(view3 -> dialog.dismiss());
        tvOk.setOnClickListener(view2 -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            tvFirstClassify.setText(classifyNameList.get(currentItemPosition));
            pfgTypeId1 = classifyBean.getData().get(currentItemPosition).getId();
            // A fresh copy of the first-level list; its only use is as the non-empty guard for the
            // second-level picker.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(classifyBean.getData());
            // The old second-level name and id belonged to the previous first-level choice, so
            // they are cleared.
            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;
        });
    }

    //设置二级分类数据
    public void setupSecondClassify(PfgTypeBean classifyBean) {
        // The guard is repeated here because this method is public and can be reached without
        // loadPlatGoodSecondType.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        List<String> classifyNameList = new ArrayList<>();
        for (int i = 0; i < classifyBean.getData().size(); i++) {
            classifyNameList.add(classifyBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        // 初始化Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(UploadGoodsGroup2Activity.this, R.style.BottomDialogTheme);
        // 设置布局
        dialog.setContentView(view);
        // 将Dialog展示出来
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(classifyNameList);
        tvCancel.setOnClickListener(view3 -> dialog.dismiss());
        tvOk.setOnClickListener(view2 -> {
            dialog.dismiss();
            int currentItemPosition = wheelPicker.getCurrentItemPosition();
            tvSecondClassify.setText(classifyBean.getData().get(currentItemPosition).getName());
            // giveData checks pfgTypeId2, so both levels must be picked before upload.
            pfgTypeId2 = classifyBean.getData().get(currentItemPosition).getId();
        });
    }
    /**
     * Shows the unit names in a wheel. Confirming stores the shown name and the matching unitNo;
     * with an empty list, confirming just closes the dialog.
     */
    private void setupGoodsUnit(unitListBean classifyBean) {
        List<String> classifyNameList = new ArrayList<>();
        for (unitListBean.UnitListBean item : classifyBean.getUnitList()) {
            classifyNameList.add(item.getUnit());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        // 初始化Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(UploadGoodsGroup2Activity.this, R.style.BottomDialogTheme);
        // 设置布局
        dialog.setContentView(view);
        // 将Dialog展示出来
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(classifyNameList);
        tvCancel.setOnClickListener(view3 -> dialog.dismiss());
        tvOk.setOnClickListener(view2 -> {
            if (classifyNameList.size() != 0) {
                dialog.dismiss();
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(classifyNameList.get(currentItemPosition));
                unitNo = classifyBean.getUnitList().get(currentItemPosition).getUnitNo();
            } else {
                dialog.dismiss();
            }
        });
    }
    //时间选择器
    private void setupTime(final String tags) {
        // Two-step picker: this one shows only year, month and day, and its "next" button hands
        // over to setupHMS with the same tag.
        pvDate = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View llWheel = v.findViewById(R.id.ll_wheel);
                llWheel.setOnClickListener(view -> {
                });
                //关闭
                View tv_colse = v.findViewById(R.id.tv_cancel);
                tv_colse.setOnClickListener(view -> pvDate.dismiss());
                //下一步
                View tv_next = v.findViewById(R.id.tv_next_step);
                tv_next.setOnClickListener(view -> {
                    // returnData runs the selection callback, so timeYMD is set before setupHMS
                    // later combines it.
                    pvDate.returnData();
                    pvDate.dismiss();
                    //年月日选择完成，再选择时分
                    setupHMS(tags);
                });
            }
        }).setContentTextSize(16)
                //行间距
                .setLineSpacingMultiplier(2.0F)
                //设置两侧文字颜色
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                //设置中间选项的字体颜色
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                //点击外部消失
                .setOutSideCancelable(true)
                //只显示年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                //不循环滚动
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    //选择时分秒
    private void setupHMS(String tags) {
        // Builds the time from timeYMD and the picked hour and minute; seconds are always "00".
        // For example, "14:35:27" is cut with substring(0, 6) to "14:35:" and becomes "14:35:00".
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            // The tag decides the target: "start" fills startTime, "end" fills endTime, and any
            // other tag changes neither.
            if ("start".equals(tags)) {
                //开始时间精确到分 yyyy-MM-dd HH:mm:00
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
            } else if ("end".equals(tags)) {
                //结束时间 yyyy-MM-dd HH:mm:00
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
            }
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //确定
                TextView tv_next = v.findViewById(R.id.tv_next_step);
                tv_next.setText("确定");
                View llWheel = v.findViewById(R.id.ll_wheel);
                llWheel.setOnClickListener(view -> {
                });
                //关闭
                View tv_colse = v.findViewById(R.id.tv_cancel);
                tv_colse.setOnClickListener(view -> pvTime.dismiss());
                tv_next.setOnClickListener(view -> {
                    pvTime.returnData();
                    // Closes the date picker too, in case it is still shown behind the time
                    // picker.
                    if (pvDate != null) {
                        pvDate.dismiss();
                    }
                    pvTime.dismiss();
                });
            }
        }).setContentTextSize(16)
                //行间距
                .setLineSpacingMultiplier(2.0F)
                //设置两侧文字颜色
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                //设置中间选项的字体颜色
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                //点击外部消失
                .setOutSideCancelable(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * 文件上传
     */
    private void uploadPluralImg(List<File> file, int what) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadPluralImg(file)
                .compose(bindToLifecycle())
                //请求在新的线程中执行
                .subscribeOn(Schedulers.io())
                //请求完成后在主线程更新UI
                .observeOn(AndroidSchedulers.mainThread())
                //订阅（并对数据进行处理）
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean response) {
                        switch (what) {
                            case 0:
                                //商品 logo
                                goodslogo = response.getImgUrllist().get(0);
                                //加载
                                Glide.with(UploadGoodsGroup2Activity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                //商品详情
                                goodsdetail = response.getImgUrllist().get(0);
                                Log.i(TAG, "onSuccess: "+goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                //商品主图
                                bannerImgs.addAll(response.getImgUrllist());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean errMsg) {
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
     * Downloads the detail image to a file through Glide and decodes it into a bitmap for the
     * zoomable view. preload starts the download with no view target, so the listener is where the
     * result is used.
     */
    private void setDesc(String goodsDesc) {
        Glide
                .with(this)
                .downloadOnly()
                .load(goodsDesc)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            InputStream inputStream = new FileInputStream(resource);
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            detailImg.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide finish its own handling of the loaded
                        // resource.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .preload();

    }
    // 上传接口
    private void UpGoods(int editState) {
        // Sends the whole form, including skuList, bannerImgs and townIdList, with the given edit
        // state.
        mApiHelper.editTourpGoods(
                GlobalFun.getUserId(),
                GlobalFun.getShopId(),
                editState,
                goodsId,
                goodsName,
                goodslogo,
                goodsTypeId,
                pfgTypeId2,
                unitNo,
                townIdList,
                goodsdetail,
                startFreight,
                incFreight,
                skuList,
                bannerImgs,
                editState,
                pfgTypeId1,
                minBuyNum,
                goodsNameInfo,
                goodsSkuInfo,
                goodsBrandInfo,
                goodsPlaceInfo,
                goodsDateInfo,
                goodsProductInfo,
                goodsMethodInfo,
                goodsMonthInfo
        ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传，请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        isUpLoadGoods = false;
                        // A result of 0 means success. It posts UpDataGoodsListEvent so listening
                        // screens can refresh; for edit states 2 and 3 it also reports RESULT_OK
                        // to the caller, then closes this screen. Any other result keeps the form
                        // open.
                        if (response.getResult() == 0) {
                            ToastUtils.showShort("上传成功");
                            //发送修改成功的事件
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 8, 0));
                            if (editState == 2 || editState == 3) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            ToastUtils.showShort("上传失败");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean errMsg) {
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
     * Prefills the form from dataBean and decides isAllUpdate. With no bean it returns before
     * touching any view, leaving isAllUpdate false.
     */
    private void loadData() {
        if (dataBean == null) {
            return;
        } else {
            //审核通过且已上架，或处于编辑状态时，只能部分修改
            if ((dataBean.getData().getCheckstate() == 1 && dataBean.getData().getState() == 1)
                    || dataBean.getData().getEditstate() == 1) {
                isAllUpdate = false;
            } else {
                isAllUpdate = true;
            }
        }

        // The restriction is passed to the info, banner and detail panels; the SKU panel is not
        // among them.
        if (!isAllUpdate) {
            llInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        } else {
            llInfo.setNoClick(false);
            llBanner.setNoClick(false);
            llDetail.setNoClick(false);
        }

        /**********************基本信息***********************/
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsId())) {
            goodsId = dataBean.getData().getGoodsId();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            etGoodsName.setText(dataBean.getData().getGoodsName());
        }
        if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
            etGoodsUnit.setText(dataBean.getData().getUnit());
        }
        // Name and id are applied together only when both are present, so a label never shows
        // without its id.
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
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(UploadGoodsGroup2Activity.this).load(dataBean.getData().getGoodsCoverImg()).into(ivSurfacePlot);
            goodslogo = dataBean.getData().getGoodsCoverImg();
        }
        // An existing detail image is shown in place of the add and import buttons, and
        // goodsdetail is set so validation passes without a new upload.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail = dataBean.getData().getGoodsDesc();
            setDesc(dataBean.getData().getGoodsDesc());
            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }

        // Appends to the lists the adapters already hold, then notifies them.
        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }
        /**********************基本信息***********************/
        etMinbuynum.setText(String.valueOf(dataBean.getData().getMinbuynum()));
        etGoNum.setText(String.valueOf(dataBean.getData().getGoNum()));

        // Stored freight strings are formatted by NumberUtils.stringToDoublePrice before display.
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            etStartFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight()));
        }
        // Joins the area names with each new name placed in front. For example, if the map yields
        // "East" and then "West", the result is "West,East". HashMap iteration order is not
        // defined, so the shown order can differ from the order the areas were saved in.
        String salesArea = new String();
        Map<String, String> map = new HashMap<>();
        map = dataBean.getData().getSalesArea();
        for (String key : map.keySet()) {
            if (address.size() == 0) {
                salesArea = map.get(key);
            } else {
                // Uses address.size() to tell the first entry, which works because address gains
                // one bean per pass.
                salesArea = map.get(key) + "," + salesArea;
            }
            SelectLocationBean locationBean = new SelectLocationBean();
            locationBean.setAddressId(key);
            locationBean.setAddressName(map.get(key));
            address.add(locationBean);
        }
        tvSalesArea.setText(salesArea);

        // The ids follow the same order as the address beans built above.
        for (int i = 0; i < address.size(); i++) {
            townIdList.add(address.get(i).getAddressId());
        }

        /**********************商品参数信息***********************/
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
     * Reads every form field, converts freight, validates in a fixed order and submits. Only the
     * first failing check shows a toast, and nothing is sent in that case.
     */
    private void giveData() {
        goodsName = etGoodsName.getText().toString().trim();
        minBuyNum = etMinbuynum.getText().toString().trim();
        goNum = etGoNum.getText().toString().trim();
        goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();
        // Freight is multiplied by 100 and written without trailing zeros or exponent. For
        // example, "12.5" becomes 1250.0, and stripTrailingZeros with toPlainString gives "1250";
        // "0.5" gives "50".
        String inc = etIncFreight.getText().toString().trim();
        // Reset to null first, so an emptied field does not keep the value from an earlier submit.
        incFreight = null;
        if (!TextUtils.isEmpty(inc)) {
            incFreight = new BigDecimal(inc).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String start = etStartFreight.getText().toString().trim();
        startFreight = null;
        if (!TextUtils.isEmpty(start)) {
            startFreight = new BigDecimal(start).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }

        // The "0" fallback applies when the field is empty in this call.
        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }
        if (TextUtils.isEmpty(startFreight)) {
            startFreight = "0";
        }
        // Replaces the unitNo chosen in the picker with the displayed unit text.
        unitNo = etGoodsUnit.getText().toString().trim();

        goBean.setMinbuynum(minBuyNum);
        // The order of these checks is the order in which the user is told what is missing.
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
        } else if (TextUtils.isEmpty(minBuyNum)) {
            ToastUtils.showShort("起步量不能为空");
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
        }
         else if (!isUpGoods) {
            UpGoods(1);
        } else if (isAllUpdate) {
            UpGoods(2);
        } else {
            UpGoods(3);
        }
        isUpLoadGoods = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the detail picker before any detail exists undoes the layout change made in
        // onViewClicked, so the add and import buttons come back.
        if (resultCode == RESULT_CANCELED) {
            if (isGoodsDetail && TextUtils.isEmpty(goodsdetail)) {
                goodsdetail = null;
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first selected item is used for the cover, taken from its compressed
                // path.
                case 100:
                    //不裁剪
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    File f = new File(selectList.get(0).getCompressPath());
                    goodslogos.clear();
                    goodslogos.add(f);
                    uploadGoodsImage(goodslogos, 0);
                    break;
                case 200:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    File d = new File(selectLists.get(0).getCompressPath());
                    goodsdetails.clear();
                    goodsdetails.add(d);
                    uploadGoodsImage(goodsdetails, 1);
                    break;
                case 300:
                    // Every selected banner file is uploaded in one request, and the returned URLs
                    // are appended.
                    List<LocalMedia> selectListb = PictureSelector.obtainMultipleResult(data);
                    goodsbanners.clear();
                    for (int i = 0; i < selectListb.size(); i++) {
                        File p = new File(selectListb.get(i).getCompressPath());
                        goodsbanners.add(p);
                    }
                    //上传商品主图
                    uploadGoodsImage(goodsbanners, 2);
                    break;
                case 600:
                    // "isAdd" true appends the returned SKU; otherwise it replaces the row at
                    // mPosition, which was set when that row was tapped.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        GoodsDetailBean.DataBean.GoodSkuListBean bean = (GoodsDetailBean.DataBean.GoodSkuListBean) bundle.getSerializable("goodSku");
                        boolean isBoolean = data.getExtras().getBoolean("isAdd");

                        if (isBoolean) {
                            skuList.add(bean);
                        } else {
                            skuList.set(mPosition, bean);
                        }
                    }
                    skuAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    // The sales-area screen returns ids, names and beans; ids and beans replace
                    // the current lists whole.
                    townIdList = data.getStringArrayListExtra("townIdList");
                    List<String> str1 = data.getStringArrayListExtra("townList");
                    address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                    String str = new String();
                    // The names are joined newest-first, the same way as in loadData. For example,
                    // names A then B give "B,A".
                    for (int i = 0; i < str1.size(); i++) {
                        if (str.length() == 0) {
                            str = str1.get(i);
                        } else {
                            str = str1.get(i) + "," + str;
                        }
                    }

                    tvSalesArea.setText(str);
                    break;
            }
        }

    }

    /**
     * 上传商品图片
     */
    private void uploadGoodsImage(List<File> file, int what) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(file)
                .compose(bindToLifecycle())
                //请求在新的线程中执行
                .subscribeOn(Schedulers.io())
                //请求完成后在主线程更新UI
                .observeOn(AndroidSchedulers.mainThread())
                //订阅（并对数据进行处理）
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean response) {
                        if (ListUtil.isEmpty(response.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                            return;
                        }
                        // 0 sets the cover, 1 sets the detail image and goodsdetail, and 2 appends
                        // the URLs to the banner list.
                        switch (what) {
                            case 0:
                                //商品 logo
                                goodslogo = response.getData().get(0);
                                //加载
                                Glide.with(UploadGoodsGroup2Activity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1:
                                //商品详情
                                goodsdetail = response.getData().get(0);
                                setDesc(goodsdetail);
                                break;
                            case 2:
                                //商品主图
                                bannerImgs.addAll(response.getData());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean errMsg) {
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

    @OnClick({R.id.delete_img, R.id.iv_finish, R.id.ll_goods_classify, R.id.ll_first_classify, R.id.ll_second_classify, R.id.iv_surface_plot, R.id.ll_goods_unit, R.id.ll_sales_area, R.id.tv_right, R.id.add_img, R.id.iv_key_import, R.id.tv_add_sku})
    public void onViewClicked(View view) {
        // Cleared on every click, so only the add_img case below leaves it true for
        // onActivityResult.
        isGoodsDetail = false;

        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            //商品属性分类
            case R.id.ll_goods_classify:
                loadGoodsClassify();
                break;
            //平台一级分类
            case R.id.ll_first_classify:
                loadPlatGoodType();
                break;
            //平台二级分类
            case R.id.ll_second_classify:
                // Needs a first-level label on screen; loadPlatGoodSecondType then also requires
                // subTypeList.
                if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                    return;
                }
                loadPlatGoodSecondType();
                break;
            case R.id.ll_sales_area:
                Bundle bundle = new Bundle();
                // The current selection is passed so SalesAreaActivity can show it; its result
                // comes back under request 500.
                bundle.putSerializable("address", address);
                ActivityUtils.startActivityForResult(UploadGoodsGroup2Activity.this,
                        SalesAreaActivity.class, 500, bundle);
                break;
            case R.id.iv_surface_plot:
                //不需要裁剪, 100
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.add_img:
                //商品详情
                isGoodsDetail = true;
                // The detail frame is shown at once. If the picker is cancelled with no detail
                // set, onActivityResult restores the buttons.
                PictureSelectorUtils.getNoCropImg(this, 200);
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clearing goodsdetail makes giveData ask for a detail image again. recycle frees
                // the image held by the zoomable view.
                goodsdetail = null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_key_import:
                // Builds the detail image from the main images. With more than one URL they are
                // stitched by initNetWorkImage; with exactly one, initImage uses it alone.
                if (bannerImgs != null && bannerImgs.size() != 0) {
                    addImg.setVisibility(View.GONE);
                    tvKeyImport.setVisibility(View.GONE);
                    flDetail.setVisibility(View.VISIBLE);
                    //多张主图拼接，一张直接使用
                    if (bannerImgs != null && bannerImgs.size() > 1) {
                        initNetWorkImage(bannerImgs,UploadGoodsGroup2Activity.this);
                    } else {
                        initImage(bannerImgs, UploadGoodsGroup2Activity.this);
                    }
                } else {
                    ToastUtils.showShort("商品主图为空");
                    return;
                }
                break;
            case R.id.tv_right:
                // Debounced so one tap sends one upload.
                if (!OtherUtils.isFastClick()) {
                    giveData();
                }
                break;
            case R.id.tv_add_sku:
                Bundle bun = new Bundle();
                bun.putInt("type", 5);
                // "isAdd" true makes the result under request 600 append a new SKU.
                bun.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(UploadGoodsGroup2Activity.this,
                        AddSkuActivity.class, 600, bun);
                break;
        }
    }

    /**
     * Loads the first URL as a 720x960 bitmap with a blocking Glide call on the io thread, then
     * shows it and uploads it as the detail image.
     */
    public void initImage(List<String> bitmapUrlList, Context context) {
        Observable<Bitmap> bitmapObservable = Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap uploadBitmap = null;
                try {
                    uploadBitmap = Glide.with(context).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If Glide fails, uploadBitmap stays null. RxJava 2 turns a null onNext into
                // onError, so the error branch logs it and nothing is uploaded.
                emitter.onNext(uploadBitmap);
                emitter.onComplete();
            }
        });
        DisposableObserver<Bitmap> disposableObserver = new DisposableObserver<Bitmap>() {

            @Override
            public void onNext(Bitmap bitmap) {
                // Runs on the main thread; the bitmap is shown, saved to a file, and uploaded with
                // what 1, which sets goodsdetail.
                detailImg.setImage(ImageSource.bitmap(bitmap));
                File file = ImageUtils.getFile(bitmap );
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
        // Added so onDestroy can dispose it if the activity closes while the image is loading.
        mCompositeDisposable.add(disposableObserver);
    }

    public void initNetWorkImage(List<String> imgUrl, Context context) {
        // The shared list is emptied first, so repeated imports do not stitch bitmaps from earlier
        // runs.
        bitmap.clear();
        Observable<ArrayList<Bitmap>> bitmapObservable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {

            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> emitter) throws Exception {
                // Each URL is loaded at 360x480 in order. A failed load is skipped, so with 3 URLs
                // and one failure, 2 bitmaps are stitched.
                for (int i = 0; i < imgUrl.size(); i++) {
                    try {
                        //用宽和高限定图片大小
                        Bitmap bitmap1 = Glide.with(context).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        bitmap.add(bitmap1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        });
        DisposableObserver<ArrayList<Bitmap>> disposableObserver = new DisposableObserver<ArrayList<Bitmap>>() {

            @Override
            public void onNext(ArrayList<Bitmap> bitmap) {
                Log.d("BackgroundActivity", "onNext=" + bitmap.size());
                // keyToImport receives the whole list on the main thread, after every URL has been
                // tried.
                keyToImport(bitmap);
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
        mCompositeDisposable.add(disposableObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the image observers stops callbacks from reaching views after destroy; the
        // stitched bitmap is then recycled if it exists.
        mCompositeDisposable.clear();
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
    }

    /**
     * ImageUtils.drawMulti combines the list into one bitmap. It is kept in bitmap1 for recycling,
     * shown, written to a file and uploaded with what 1 so its URL becomes goodsdetail.
     */
    private void keyToImport(ArrayList<Bitmap> bitmap) {
        bitmap1 = ImageUtils.drawMulti(bitmap);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        goodsdetails.clear();
        goodsdetails.add(file);
        uploadGoodsImage(goodsdetails, 1);
    }
}
