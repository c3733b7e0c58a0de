/*
 * Lets a shop create or edit one goods item tied to the shop's current full-reduction activity,
 * spread over four tabbed panels: basic info, SKU list, banner images and a detail image. onCreate
 * runs init to build the tabs, SKU list and banner grid, then loadData to fill the form from the
 * GoodsDetailBean passed in the intent, then getActList to fetch the activity id that every submit
 * needs. Pickers, the sales-area screen and the SKU editor return through bottom-sheet dialogs or
 * onActivityResult, and they write shared fields such as goodslogo, goodsdetail, bannerImgs,
 * skuList, townIdList and the classify ids. The detail image is either picked and uploaded, or
 * built from the banner URLs in the background, saved to a file and uploaded the same way. The
 * top-right button runs giveData, which reads the inputs, checks them in a fixed order and calls
 * UpGoods with an operation type that depends on whether this is a new item and how much of it may
 * be edited.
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
import com.lt.wujishou.bean.bean.ClassifyBean;
import com.lt.wujishou.bean.bean.FullActListBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.bean.PfgTypeBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.bean.unitListBean;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.listener.OnItemMoveListener;
import com.lt.wujishou.listener.OnUploadDeleteClickListener;
import com.lt.wujishou.net.ApiHelperImp;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Extends BaseActivity, which supplies mApiHelper, bindToLifecycle and the progress-dialog helpers
 * used by the requests below; the layout comes from getLayout.
 */
public class UploadGoodsFullReduActivity extends BaseActivity {
    private static final String TAG = "UploadGoodsFullReduActi";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.ll_goods_classify)
    LinearLayout llGoodsClassify;
    @BindView(R.id.tv_goods_classify)
    TextView tvGoodsClassify;
    @BindView(R.id.ll_sales_area)
    LinearLayout llSalesArea;
    @BindView(R.id.tv_sales_area)
    TextView tvSalesArea;
    @BindView(R.id.iv_surface_plot)
    ImageView ivSurfacePlot;
    @BindView(R.id.ll_info)
    EnableLinearLayout llInfo;

    /**
     * Tab order matters: onTabSelected switches on the tab index, so index 0 shows llInfo, 1 the
     * SKU frame, 2 the banner grid and 3 the detail panel. Reordering this list means changing
     * that switch too.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("基本信息");
        add("商品参数");
        add("商品主图");
        add("商品详情");
    }};
    @BindView(R.id.ll_first_classify)
    LinearLayout llFirstClassify;
    @BindView(R.id.tv_first_classify)
    TextView tvFirstClassify;
    @BindView(R.id.ll_second_classify)
    LinearLayout llSecondClassify;
    @BindView(R.id.tv_second_classify)
    TextView tvSecondClassify;

    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.et_goods_unit)
    TextView etGoodsUnit;
    @BindView(R.id.recycler_banner_img)
    RecyclerView recyclerBannerImg;
    @BindView(R.id.ll_banner)
    EnableLinearLayout llBanner;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.detail_img)
    SubsamplingScaleImageView detailImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.fl_detail)
    FrameLayout flDetail;
    @BindView(R.id.ll_detail_img)
    LinearLayout llDetailImg;
    @BindView(R.id.ll_detail)
    EnableLinearLayout llDetail;
    @BindView(R.id.recycler_sku)
    RecyclerView recyclerSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.fl_sku)
    FrameLayout flSku;
    @BindView(R.id.tv_full_redu)
    TextView tvFullRedu;

    @BindView(R.id.et_min_buy_num)
    EditText etMinBuyNum;
    @BindView(R.id.et_inc_freight)
    EditText etIncFreight;
    @BindView(R.id.et_start_freight)
    EditText etStartFreight;
    @BindView(R.id.tv_delete_sku)
    TextView tvDeleteSku;
    @BindView(R.id.iv_key_import)
    ImageView tvKeyImport;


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


    private SelectedImgsAdapter bannerAdapter;
    private List<String> bannerImgs = new ArrayList<>();
    private GoodsSkuAdapter skuAdapter;
    private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = new ArrayList<>();
    /**
     * Set when a SKU row is tapped, and read by result 600 when the editor returns an edited SKU,
     * which replaces skuList at this index. It stays -1 until a row is tapped, and the add path
     * never reads it.
     */
    private int mPosition = -1;//sku选择位置
    /**
     * 销售区域id
     */
    private ArrayList<String> townIdList = new ArrayList<>();

    /**
     * The three file lists are one-shot upload batches: each is cleared and refilled right before
     * uploadGoodsImage is called with it.
     */
    private List<File> goodslogos = new ArrayList<>();//封面图
    private List<File> goodsdetails = new ArrayList<>();//详情
    private List<File> goodsbanners = new ArrayList<>();//轮播图
    /**
     * 选择的图片是否是商品详情图
     */
    private boolean isGoodsDetail = false;
    /**
     * 正在上传商品
     */
    private boolean isUpLoadGoods = false;
    /**
     * 销售区域列表
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();

    /**
     * 一级分类集合，用于判断是否已选择一级分类
     */
    private List<PfgTypeBean.DataBean> subTypeList;
    //一二级分类id
    private String pfgTypeId1, pfgTypeId2;
    /**
     * Comes from the intent extra "bean"; it is null when adding a new item, and loadData then
     * leaves the form empty.
     */
    private GoodsDetailBean dataBean;
    /**
     * False sends operation type 1 on submit; true sends 2 or 3, depending on isAllUpdate.
     */
    private boolean isUpGoods;
    private String goodsId;
    /**
     * unitNo may be set from the unit picker, but giveData overwrites it with the text shown in
     * etGoodsUnit just before validating.
     */
    private String goodsTypeId,unitNo;
    //基本信息内要传递的字段
    private String goodsName, goodslogo, goodsdetail, incFreight, startFreight, minBuyNum;
    private String goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo, goodsDateInfo, goodsProductInfo, goodsMethodInfo, goodsMonthInfo;
    //判断更新权限
    private boolean isAllUpdate;
    /**
     * Set by getActList to the id of the first returned activity. If it stays null, giveData stops
     * with the "add a full-reduction activity first" toast.
     */
    private String wsActId;//服务器当前存在的满减活动id

    /**
     * Holds the merged detail bitmap from keyToImport so onDestroy can recycle it.
     */
    private Bitmap bitmap1;
    /**
     * Collects the bitmaps loaded by initNetWorkImage, which clears it at the start of each run
     * and emits this same list.
     */
    ArrayList<Bitmap> bitmap = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before loadData, because loadData adds to bannerImgs and skuList and
        // notifies the adapters that init creates.
        super.onCreate(savedInstanceState);

        init();
        loadData();
        getActList();
        // The money watchers are added after loadData, so the freight values that loadData writes
        // into these fields do not pass through them.
        etStartFreight.addTextChangedListener(new MoneyTextWatcher(etStartFreight));
        etIncFreight.addTextChangedListener(new MoneyTextWatcher(etIncFreight));
    }

    /**
     * 查询本店铺当前的满减活动
     */
    private void getActList() {
        // Builds its own ApiHelperImp instead of using mApiHelper and is not bound to the activity
        // lifecycle. When the call fails, every callback is empty, so wsActId stays null and
        // submit stays blocked.
        ApiHelperImp apiHelper=new ApiHelperImp();
        apiHelper.getActList(GlobalFun.getShopId(), 1, 1, 0, 0)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FullActListBean>() {
                                                                         @Override
                                                                         public void onSuccess(FullActListBean fullActListBean) {

                                                                             // Only the first activity in the returned page is
                                                                             // used: its id becomes wsActId and its description
                                                                             // is shown in tvFullRedu.
                                                                             if (!ListUtil.isEmpty(fullActListBean.getData().getData())){
                                                                                 wsActId=fullActListBean.getData().getData().get(0).getId();
                                                                                 tvFullRedu.setText(String.format("当前店铺满减活动：%s",fullActListBean.getData().getData().get(0).getActdesc()));
                                                                             }else {
                                                                                 tvFullRedu.setText("暂无满减活动");
                                                                             }
                                                                         }

                                                                         @Override
                                                                         public void onExceptions(ApiException e, FullActListBean data) {

                                                                         }

                                                                         @Override
                                                                         public void onFailed(ApiException e) {

                                                                         }

                                                                         @Override
                                                                         public void onFinish() {

                                                                         }
                                                                     }

                );
    }

    /**
     * 获取单位数据
     */
    private void getGoodsUnit() {
        // On a non-empty unit list it opens the unit picker through setupGoodsUnit; on an empty
        // list it only shows a toast. Failures do nothing.
        mApiHelper.getGoodUnitData().compose(this.<unitListBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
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
                    public void onExceptions(ApiException e, unitListBean userInfoResult) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void init() {

        // Both extras are optional: with no extras, isUpGoods stays false and dataBean stays null,
        // so the screen works in add mode.
        if (getIntent().getExtras() != null) {
            isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");

        }

        // The SKU delete control appears only when editing an item whose editstate is 1.
        if (dataBean != null && dataBean.getData() != null&&dataBean.getData().getEditstate()==1) {
            tvDeleteSku.setVisibility(View.VISIBLE);
        }

        // Asks the parent not to intercept touches that start in the name field, so the field can
        // scroll its own text inside the scrolling layout. Returning false lets the EditText
        // handle the event as usual.
        etGoodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Matches the first tab, which is selected when the tabs are added, so only the basic-info
        // panel shows at start.
        flSku.setVisibility(View.GONE);
        tvAddSku.setVisibility(View.GONE);


        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        // Each case makes one panel visible and hides the other three. Only cases 0 and 1 set the
        // add-SKU button, hiding or showing it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        llInfo.setVisibility(View.VISIBLE);//基本信息
                        flSku.setVisibility(View.GONE);//规格对应的价格和库存
                        llBanner.setVisibility(View.GONE);//商品主图
                        llDetail.setVisibility(View.GONE);//商品详情
                        tvAddSku.setVisibility(View.GONE);
                        break;
                    case 1:
                        llInfo.setVisibility(View.GONE);//基本信息
                        flSku.setVisibility(View.VISIBLE);//规格对应的价格和库存
                        llBanner.setVisibility(View.GONE);//商品主图
                        llDetail.setVisibility(View.GONE);//商品详情
                        tvAddSku.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llInfo.setVisibility(View.GONE);//基本信息
                        flSku.setVisibility(View.GONE);//规格对应的价格和库存
                        llBanner.setVisibility(View.VISIBLE);//商品主图
                        llDetail.setVisibility(View.GONE);//商品详情
                        break;
                    case 3:
                        llInfo.setVisibility(View.GONE);//基本信息
                        flSku.setVisibility(View.GONE);//规格对应的价格和库存
                        llBanner.setVisibility(View.GONE);//商品主图
                        llDetail.setVisibility(View.VISIBLE);//商品详情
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
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSku.setLayoutManager(manager);
        recyclerSku.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // editstate stays 0 for a new item and is handed to GoodsSkuAdapter together with the list
        // it renders.
        int editstate=0;

        if(dataBean!=null&&dataBean.getData()!=null){
            editstate=dataBean.getData().getEditstate();
        }
        skuAdapter = new GoodsSkuAdapter(skuList, 1,editstate);
        recyclerSku.setAdapter(skuAdapter);
        // A child view tap in a SKU row removes that SKU at once and redraws the whole list;
        // nothing is sent to the server until submit.
        skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                skuList.remove(position);
                skuAdapter.notifyDataSetChanged();
            }
        });
        // A row tap opens AddSkuActivity with request code 600 and isAdd false, passing the SKU
        // in; the edited SKU comes back through onActivityResult.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("isAdd", false);
                bundle.putSerializable("sku", skuList.get(position));
                ActivityUtils.startActivityForResult(UploadGoodsFullReduActivity.this, AddSkuActivity.class, 600, bundle);
            }
        });


        // Banner images are laid out in a 3-column grid with an 8dp gap from GridItemDecoration.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        recyclerBannerImg.setLayoutManager(manager1);
        recyclerBannerImg.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        // The adapter gets the same bannerImgs list object, so adding to or removing from
        // bannerImgs in place is what the grid shows once the adapter is notified.
        bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
        // Lets up to 10 holders of view type 0 wait in the recycle pool.
        recycledViewPool.setMaxRecycledViews(0, 10);//设置该回收池存放的最大holder数为10
        recyclerBannerImg.setRecycledViewPool(recycledViewPool);

        // 拖拽、长按监听
        ItemTouchHelper.Callback callback = new ItemTouchCallback(bannerAdapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerBannerImg);
        // 删除监听
        bannerAdapter.setOnItemDeleteListener(new OnUploadDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The adapter reports the index of the deleted image, and the matching entry is
                // removed from the activity's list here.
                if (bannerImgs != null) {
                    bannerImgs.remove(position);
                }
            }
        });
        // 点击长按监听
        bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {

            @Override
            public void onItemClick(int position) {
                isGoodsDetail = false;
                // The tap index equals the image count only on the trailing add cell; for example,
                // with 3 images the add cell sits at index 3. A picker is opened only while fewer
                // than 7 images are held.
                if (position == bannerImgs.size()) {//点击的是添加图标
                    if (bannerImgs.size() < 7) {//可以添加的最大数量
                        PictureSelectorUtils.getGoodsRatioImg(UploadGoodsFullReduActivity.this, 300, 300, 300, 7 - bannerAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // Only real images can be dragged, never the add cell; a long press starts the
                // drag and vibrates for 70 ms as feedback.
                if (position < bannerImgs.size()) {
                    itemTouchHelper.startDrag(holder);
                    // 开启震动反馈
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
            }

        });
        // 移动监听
        bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemMove(List<String> list_img) {
                // After a drag, bannerImgs is replaced by the adapter's reordered list, so submit
                // sends the images in their new order.
                bannerImgs = list_img;
            }
        });
        recyclerBannerImg.setAdapter(bannerAdapter);

    }


    /**
     * 请求商品属性分类
     */
    private void loadGoodsClassify() {
        // Fetches this shop's own goods types and opens the picker dialog on success; failures do
        // nothing.
        mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
                .compose(this.<ClassifyBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean classifyBean) {
                        setupGoodsClassify(classifyBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, ClassifyBean myIncome) {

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
     *
     * @param typeName
     */
    private void updGoodType(String typeName, int seq, BottomSheetDialog dialog) {
        // On success the dialog is closed and loadGoodsClassify runs again, so a fresh picker
        // opens with the new type in it.
        mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), typeName, seq)
                .compose(this.<BaseBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("添加成功");
                        dialog.dismiss();
                        loadGoodsClassify();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean myIncome) {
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
     * 请求平台商品一级分类
     */
    private void loadPlatGoodType() {
        // Passes "0" to getPlatGoodTypeNew for the first level; loadPlatGoodSecondType passes the
        // chosen first-level id to the same call to get its children.
        mApiHelper.getPlatGoodTypeNew("0")
                .compose(this.<PfgTypeBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgTypeBean) {
                        if (!ListUtil.isEmpty(pfgTypeBean.getData())) {
                            setupFirstClassify(pfgTypeBean);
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
     * 商品属性列表
     */
    private void setupGoodsClassify(ClassifyBean classifyBean) {
        // The wheel lists names in server order, so the selected wheel position is also the index
        // into classifyBean.getData().
        List<String> list = new ArrayList<>();
        for (ClassifyBean.DataBean item : classifyBean.getData()) {
            list.add(item.getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_add_classify = view.findViewById(R.id.tv_add_classify);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        // The add-type entry is shown only in this picker, not in the platform-classify or unit
        // pickers that share the same layout.
        tv_add_classify.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
        });
        tvOk.setOnClickListener(view12 -> {
            // An empty list makes the index lookups throw; the catch turns that into the "please
            // choose a goods type" toast.
            try{
                mBottomSheetDialog.dismiss();
                int position = wheelPicker.getCurrentItemPosition();
                goodsTypeId = classifyBean.getData().get(position).getId();
                tvGoodsClassify.setText(list.get(position));
            }catch (Exception e){
                ToastUtils.showShort("请选择商品属性");
            }

        });
        // Closes this picker first; createGoodsClassify then opens a second sheet for entering the
        // name and sequence.
        tv_add_classify.setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
            if (!OtherUtils.isFastClick()) {
                // 添加商品分类
                createGoodsClassify();
            }
        });

    }

    /**
     * 添加商品分类
     */
    private void createGoodsClassify() {
        View view1 = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);

        BottomSheetDialog add_bottomSheet = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        add_bottomSheet.setContentView(view1);
        add_bottomSheet.show();

        EditText edit_classify_name = view1.findViewById(R.id.edit_classify_name);
        EditText edit_classify_seq = view1.findViewById(R.id.edit_classify_seq);
        view1.findViewById(R.id.tv_cancel).setOnClickListener(view12 -> {
            add_bottomSheet.dismiss();
        });
        view1.findViewById(R.id.tv_ok).setOnClickListener(view12 -> {

            // The name and the sequence number must both be non-empty before anything is sent. The
            // sequence is parsed with Integer.parseInt, so it must be a whole number that fits in
            // an int.
            if (TextUtils.isEmpty(edit_classify_name.getText().toString())) {
                ToastUtils.showShort("属性名称不能为空");
            } else if (TextUtils.isEmpty(edit_classify_seq.getText()))
                ToastUtils.showShort("序号不能为空");
            else {
                String typeName = edit_classify_name.getText().toString();
                int seq = Integer.parseInt(edit_classify_seq.getText().toString());
                // The fast-click check keeps a double tap from sending the same new type twice.
                if (!OtherUtils.isFastClick()) {
                    updGoodType(typeName, seq, add_bottomSheet);
                }
            }
        });
    }

    /**
     * 平台商品一级分类
     */
    private void setupFirstClassify(PfgTypeBean pfgTypeBean) {
        // The wheel position chosen on OK is also the index into pfgTypeBean.getData(), and both
        // the shown name and pfgTypeId1 are read from that index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);
        tvCancel.setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
        });
        tvOk.setOnClickListener(view12 -> {
            mBottomSheetDialog.dismiss();
            int position = wheelPicker.getCurrentItemPosition();
            tvFirstClassify.setText(list.get(position));
            pfgTypeId1 = pfgTypeBean.getData().get(position).getId();
            // Copies the whole first-level list so that setupSecondClassify and
            // loadPlatGoodSecondType can tell a first level was picked.
            subTypeList = new ArrayList<>();
            subTypeList.addAll(pfgTypeBean.getData());
            // A new first level clears the shown second level and pfgTypeId2, so a new second
            // level must be picked.
            tvSecondClassify.setText("");
            tvSecondClassify.setHint("");
            pfgTypeId2 = null;

        });
    }

    /**
     * 平台商品二级级分类
     */
    public void setupSecondClassify(PfgTypeBean pfgTypeBean) {
        // Checks again here because a second-level dialog can only be built after a first level
        // was picked in this screen.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pfgTypeBean.getData().size(); i++) {
            list.add(pfgTypeBean.getData().get(i).getName());
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        tvCancel.setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
        });
        tvOk.setOnClickListener(view12 -> {
            mBottomSheetDialog.dismiss();
            // The index picks both the shown name and pfgTypeId2; giveData checks only pfgTypeId2,
            // because picking a first level clears it.
            int position = wheelPicker.getCurrentItemPosition();
            tvSecondClassify.setText(pfgTypeBean.getData().get(position).getName());
            pfgTypeId2 = pfgTypeBean.getData().get(position).getId();
        });
    }

    /**
     * 商品单位
     *
     */
    private void setupGoodsUnit(unitListBean unitListBean) {
        List<String> list = new ArrayList<>();
        for (unitListBean.UnitListBean item : unitListBean.getUnitList()) {
            list.add(item.getUnit());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = view.findViewById(R.id.wheel_picker);
        wheelPicker.setData(list);

        tvCancel.setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
        });
        tvOk.setOnClickListener(view12 -> {

            // With an empty list, OK just closes the sheet and leaves the current unit untouched.
            if (list.size() == 0) {
                mBottomSheetDialog.dismiss();
            } else {
                mBottomSheetDialog.dismiss();
                int position = wheelPicker.getCurrentItemPosition();
                etGoodsUnit.setText(list.get(position));
                // Stores the picked unit's number, which giveData later replaces with the shown
                // unit text.
                unitNo = unitListBean.getUnitList().get(position).getUnitNo();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPluralImg(List<File> selectedImgsFile, int type) {
        // Uploads through uploadPluralImg and applies the returned URLs by type: 0 sets the cover,
        // 1 sets and shows the detail image, and 2 appends banner URLs. The progress dialog closes
        // in onFailed or onFinish.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadPluralImg(selectedImgsFile).compose(this.<UploadImgListBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean uploadImgListBean) {
                        switch (type) {
                            case 0:
                                // Only the first returned URL is used for the cover and detail
                                // types.
                                goodslogo = uploadImgListBean.getImgUrllist().get(0);
                                Glide.with(UploadGoodsFullReduActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1://商品详情
                                goodsdetail = uploadImgListBean.getImgUrllist().get(0);
                                Log.i(TAG, "onSuccess: " + goodsdetail);
                                setDesc(goodsdetail);
                                break;
                            case 2://轮播图
                                bannerImgs.addAll(uploadImgListBean.getImgUrllist());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean data) {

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
     * Downloads the URL to a local file through Glide, decodes it to a full bitmap and hands that
     * to the scale view; preload starts the request without a target view. Decode errors are
     * printed and leave the old image, and returning false in both callbacks leaves Glide's own
     * handling in place.
     */
    private void setDesc(String goodsdetail) {
        Glide.with(UploadGoodsFullReduActivity.this)
                .downloadOnly()
                .load(goodsdetail)
                .listener(new RequestListener<File>() {
                              @Override
                              public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                  Bitmap bitmap1 = null;
                                  try {
                                      bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file));
                                      detailImg.setImage(ImageSource.bitmap(bitmap1));
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                                  return false;
                              }
                          }

                ).preload();
    }

    /**
     * 上传或修改商品
     */
    private void UpGoods(int osType) {
        // osType is sent in two argument slots, and so are the classify ids, freight values, SKU
        // list, banner URLs and detail texts gathered by giveData. The values 1, 2 and 3 come from
        // giveData: 1 adds a new item, 2 is an edit with full rights and 3 is an edit with
        // restricted rights.
        mApiHelper.editReductionGoods(GlobalFun.getUserId(),
                GlobalFun.getShopId(), osType, goodsId,
                goodsName, goodslogo, goodsTypeId, pfgTypeId2, unitNo, townIdList,
                goodsdetail, wsActId, startFreight, incFreight, skuList, bannerImgs, minBuyNum, osType, pfgTypeId1,
                goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo, goodsDateInfo, goodsProductInfo, goodsMethodInfo, goodsMonthInfo).compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens when the request starts; onFinish is empty, so
                        // it closes in the failure callbacks, or with the activity when the
                        // request succeeds.
                        showProgeressDialog("正在上传,请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A result of 0 counts as success: the goods-list event is posted, edits
                        // also return RESULT_OK to the caller, and the screen closes. Any other
                        // result re-enables submit and shows a failure toast.
                        if (baseBean.getResult() == 0) {
                            ToastUtils.showShort("添加成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 4, 0));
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
                    public void onExceptions(ApiException e, BaseBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 进行一些必要数据初始化
     */
    private void loadData() {
        // Runs only in edit mode; with no bean, the form stays empty for a new item.
        if (dataBean == null) {
            return;
        }
        //修改商品的权限判断
        if (dataBean.getData().getCheckstate() == 1 && dataBean.getData().getState() == 1||dataBean.getData().getEditstate()==1) {
            isAllUpdate = false;
        } else {
            isAllUpdate = true;
        }
        //不可以修改的区域设置不可点击
        if (!isAllUpdate) {
            llInfo.setNoClick(true);
            llBanner.setNoClick(true);
            llDetail.setNoClick(true);
        } else {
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

        //商品计量单位
        if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
            etGoodsUnit.setText(dataBean.getData().getUnit());
        }


        // The shown type name and goodsTypeId are restored only when the item carries a type id;
        // the platform ids below follow the same rule.
        if (!TextUtils.isEmpty(dataBean.getData().getTypeid()) && !TextUtils.isEmpty(dataBean.getData().getTypeid())) {
            tvGoodsClassify.setText(dataBean.getData().getTypeName());
            goodsTypeId = dataBean.getData().getTypeid();
        }
        //平台分类一级
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgtypeid1())) {
            tvFirstClassify.setText(dataBean.getData().getPfgName1());
            pfgTypeId1 = dataBean.getData().getPfgtypeid1();
        }
        //平台分类二级
        if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgtypeid2())) {
            tvSecondClassify.setText(dataBean.getData().getPfgName2());
            pfgTypeId2 = dataBean.getData().getPfgtypeid2();
        }
        //商品最小购买数量
        etMinBuyNum.setText(String.valueOf(dataBean.getData().getMinbuynum()));

        if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivSurfacePlot);
            goodslogo = dataBean.getData().getGoodsCoverImg();
        }

        // An existing detail image is loaded into the scale view, and the add and key-import
        // buttons are hidden, matching the state after a fresh pick.
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
            goodsdetail = dataBean.getData().getGoodsDesc();
            setDesc(dataBean.getData().getGoodsDesc());
            flDetail.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            tvKeyImport.setVisibility(View.GONE);
        }

        // Adapters created in init are notified after the lists are filled, so the grid and SKU
        // list show the stored data.
        if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
            bannerImgs.addAll(dataBean.getData().getGoodsImg());
            bannerAdapter.notifyDataSetChanged();
        }

        if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
            skuList.addAll(dataBean.getData().getGoodSkuList());
            skuAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            // giveData sends freight as the entered amount times 100; the stored value is shown
            // here through NumberUtils.stringToDoublePrice.
            etIncFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight()));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            etStartFreight.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight()));
        }

        //销售区域
        String name = new String();
        Map<String, String> addressStr = new HashMap<>();
        addressStr = dataBean.getData().getSalesArea();

        Set<String> keyValue = addressStr.keySet();
        for (String key : keyValue) {
            if (address.size() == 0) {
                name = addressStr.get(key);
            } else {
                name = addressStr.get(key) + "," + name;
            }

            // Each map entry becomes a SelectLocationBean (id key, name value); the list goes to
            // SalesAreaActivity and its ids feed townIdList below.
            SelectLocationBean selectLocationBean = new SelectLocationBean();
            selectLocationBean.setAddressId(key);
            selectLocationBean.setAddressName(addressStr.get(key));
            address.add(selectLocationBean);
        }
        tvSalesArea.setText(name);


        for (int i = 0; i < address.size(); i++) {
            townIdList.add(address.get(i).getAddressId());
        }

        // The eight detail text fields are filled straight from the bean; giveData requires all of
        // them to be non-empty on submit.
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
     * 获取界面上输入的信息
     */
    private void giveData() {
        // Reads every input into the fields that UpGoods sends, then checks the required fields in
        // a fixed order: the first missing one shows its toast and nothing is sent.
        minBuyNum = etMinBuyNum.getText().toString().trim();

        goodsName = etGoodsName.getText().toString().trim();

        goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
        goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
        goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
        goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
        goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
        goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
        goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
        goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();

        // Freight is turned into a whole amount times 100 using BigDecimal, so no floating-point
        // error is added. For example, "12.5" becomes 1250.0, stripTrailingZeros gives 1.25E+3 and
        // toPlainString gives "1250"; "0.5" gives "50". Text that BigDecimal cannot parse throws
        // here.
        String incFreightValue = etIncFreight.getText().toString().trim();
        incFreight = null;
        if (!TextUtils.isEmpty(incFreightValue)) {
            incFreight = new BigDecimal(incFreightValue).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        String startFreightValue = etStartFreight.getText().toString().trim();
        startFreight = null;
        if (!TextUtils.isEmpty(startFreightValue)) {
            startFreight = new BigDecimal(startFreightValue).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        // An empty freight field is sent as "0" rather than null.
        if (TextUtils.isEmpty(incFreight)) {
            incFreight = "0";
        }
        if (TextUtils.isEmpty(startFreight)) {
            startFreight = "0";
        }
        // The unit sent is the text shown in the unit field, whether it was restored by loadData
        // or picked in setupGoodsUnit.
        unitNo=etGoodsUnit.getText().toString().trim();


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
        }else if(TextUtils.isEmpty(wsActId)){
            ToastUtils.showShort("请先添加满减活动");
        }else if (TextUtils.isEmpty(goodsNameInfo)) {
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
            // A new item is sent as type 1; an edit is sent as type 2 with full rights or type 3
            // when restricted.
            if (!isUpGoods) {
                UpGoods(1);
            } else if (isAllUpdate) {
                UpGoods(2);
            } else {
                UpGoods(3);
            }
        }
        // The guard is cleared as soon as validation finishes, so a failed check lets the user tap
        // submit again.
        isUpLoadGoods = false;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_goods_full_redu;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the detail picker is cancelled and no detail URL is set yet, the add and key-import
        // buttons hidden by the add_img click are brought back and the empty frame is hidden.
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
                // Each request code matches where the picker or screen was opened: 100 cover, 200
                // detail, 300 banners, 500 sales area, 600 SKU editor. Only RESULT_OK results
                // reach this switch.
                case 100://商品封面图
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected image's compressed path is uploaded as the cover;
                    // the detail case below does the same.
                    File file = new File(selectList.get(0).getCompressPath());
                    goodslogos.clear();
                    goodslogos.add(file);
                    uploadGoodsImage(goodslogos, 0);
                    break;
                case 200://商品详情图
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    File file1 = new File(selectList1.get(0).getCompressPath());
                    goodsdetails.clear();
                    goodsdetails.add(file1);
                    uploadGoodsImage(goodsdetails, 1);

                    break;
                case 300://商品多图

                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    goodsbanners.clear();
                    // Every selected banner image is uploaded in one batch, and the returned URLs
                    // are appended after the existing banners.
                    for (int i = 0; i < selectList2.size(); i++) {
                        File file2 = new File(selectList2.get(i).getCompressPath());
                        goodsbanners.add(file2);
                    }
                    uploadGoodsImage(goodsbanners, 2);

                    break;
                case 500://销售区域
                    // The ids, the names and the address beans are all replaced by what the area
                    // screen returned. The label is built by putting each name in front, so
                    // ["A","B"] reads "B,A".
                    townIdList = data.getStringArrayListExtra("townIdList");
                    List<String> locationList = data.getStringArrayListExtra("townList");
                    address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
                    String name = new String();

                    for (int i = 0; i < locationList.size(); i++) {
                        if (name.length() == 0) {
                            name = locationList.get(i);
                        } else {
                            name = locationList.get(i) + "," + name;
                        }
                    }

                    tvSalesArea.setText(name);
                    break;
                case 600:
                    // isAdd true appends the returned SKU; false replaces the entry at mPosition,
                    // the row that opened the editor.
                    if (data.getExtras() != null) {
                        GoodsDetailBean.DataBean.GoodSkuListBean goodSku = (GoodsDetailBean.DataBean.GoodSkuListBean) data.getExtras().getSerializable("goodSku");
                        if (data.getExtras().getBoolean("isAdd")) {//是添加
                            skuList.add(goodSku);
                        } else {
                            //编辑已有规格
                            skuList.set(mPosition, goodSku);
                        }
                    }
                    skuAdapter.notifyDataSetChanged();
                    break;

            }

        }

    }

    /**
     * 上传图片
     */
    private void uploadGoodsImage(List<File> selectedImgsFile, int type) {

        // Uploads the files and applies the returned URLs by type: 0 sets and shows the cover, 1
        // sets and shows the detail, 2 appends banners. An empty result list only shows a retry
        // toast and changes nothing.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(selectedImgsFile).compose(this.<UploadGoodsImageListBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onSuccess(UploadGoodsImageListBean uploadImgListBean) {

                        if (ListUtil.isEmpty(uploadImgListBean.getData())) {
                            ToastUtils.showShort("图片未上传成功，请重新上传");
                            return;
                        }
                        switch (type) {
                            case 0:
                                goodslogo = uploadImgListBean.getData().get(0);
                                Glide.with(UploadGoodsFullReduActivity.this).load(goodslogo).into(ivSurfacePlot);
                                break;
                            case 1://商品详情
                                // The detail URL is the uploaded copy, both for a picked image and
                                // for one built by initImage or keyToImport.
                                goodsdetail = uploadImgListBean.getData().get(0);
                                setDesc(goodsdetail);
                                break;
                            case 2://轮播图
                                bannerImgs.addAll(uploadImgListBean.getData());
                                bannerAdapter.notifyDataSetChanged();
                                break;
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, UploadGoodsImageListBean data) {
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

    @OnClick({R.id.iv_finish, R.id.tv_right, R.id.ll_goods_classify, R.id.ll_sales_area, R.id.iv_surface_plot, R.id.add_img,
            R.id.delete_img, R.id.tv_add_sku, R.id.ll_first_classify, R.id.ll_second_classify, R.id.iv_key_import
    })
    public void onViewClicked(View view) {
        // Cleared on every click so that only the add_img case below marks the next picker result
        // as a detail image.
        isGoodsDetail = false;
        switch (view.getId()) {
            case R.id.iv_key_import:
                // Key import needs at least one banner image. With two or more, all of them are
                // merged through initNetWorkImage; with exactly one, initImage uses it as it is.
                if(bannerImgs==null||bannerImgs.size()==0){
                    ToastUtils.showShort("商品主图为空");
                    return;
                }
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                flDetail.setVisibility(View.VISIBLE);
                if (bannerImgs!=null&&bannerImgs.size()>1) {
                    initNetWorkImage(bannerImgs,this);

                }else {
                    initImage(bannerImgs,this);
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_goods_classify:
                loadGoodsClassify();

                break;
            case R.id.ll_sales_area:
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                ActivityUtils.startActivityForResult(this, SalesAreaActivity.class, 500, bundle);
                break;
            // Request 100 comes back to onActivityResult as the cover image.
            case R.id.iv_surface_plot:
                PictureSelectorUtils.getImg(this, false, 100);
                break;
            case R.id.add_img:
                isGoodsDetail = true;
                // The detail frame is shown before the picker returns; if the user cancels,
                // onActivityResult hides it again while goodsdetail is still empty.
                PictureSelectorUtils.getNoCropImg(this, 200);
                flDetail.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                tvKeyImport.setVisibility(View.GONE);
                break;
            case R.id.delete_img:
                // Clearing goodsdetail makes giveData block submit until a new detail image is
                // set; recycle frees the scale view's image.
                goodsdetail = null;
                detailImg.recycle();
                flDetail.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                tvKeyImport.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_sku:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                bundle1.putBoolean("isAdd", true);
                ActivityUtils.startActivityForResult(this, AddSkuActivity.class, 600, bundle1);
                break;
            case R.id.tv_right:
                // Needs both the fast-click check and isUpLoadGoods to be false before giveData
                // runs.
                if (!OtherUtils.isFastClick()) {
                    if (!isUpLoadGoods) {
                        isUpLoadGoods = true;
                        giveData();
                    }
                }
                break;
            case R.id.ll_first_classify:
                loadPlatGoodType();
                break;
            case R.id.ll_second_classify:
                // Checks the shown first-level text here, and loadPlatGoodSecondType also checks
                // subTypeList, so a first-level name restored only by loadData is not enough.
                if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
                    ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
                } else {
                    loadPlatGoodSecondType();
                }
                break;
        }


    }

    /**
     * 平台分类二级分类
     */
    private void loadPlatGoodSecondType() {
        // Asks for the children of pfgTypeId1 and opens the second-level picker when any exist; an
        // empty answer only shows a toast.
        if (ListUtil.isEmpty(subTypeList)) {
            ToastUtils.showShort("需要首先设置一级分类");
            return;
        }
        mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
                .compose(this.<PfgTypeBean>bindToLifecycle()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeBean>() {
                    @Override
                    public void onSuccess(PfgTypeBean pfgTypeBean) {
                        if (!ListUtil.isEmpty(pfgTypeBean.getData())) {
                            setupSecondClassify(pfgTypeBean);
                        } else {
                            ToastUtils.showShort("没有查询到平台二级分类");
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
     * Holds the background image-building observers so onDestroy can dispose of them and no result
     * reaches views after the screen is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Loads the single banner URL as a 720x960 bitmap with a blocking Glide get on the io thread,
     * then on the main thread shows it, writes it to a file through ImageUtils.getFile and uploads
     * it as the detail (type 1). A load error is only printed.
     */
    public void initImage(List<String> bitmapUrlList,Context mContext) {

        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mContext).asBitmap().load(bitmapUrlList.get(0)).submit(720, 960).get();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.onNext(bitmap);
                e.onComplete();
            }
        });
        DisposableObserver<Bitmap> observer = new DisposableObserver<Bitmap>() {

            @Override
            public void onNext(Bitmap bitmap) {
                detailImg.setImage(ImageSource.bitmap(bitmap));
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

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        mCompositeDisposable.add(observer);
    }
    /**
     * Loads each banner URL one at a time as a 360x480 bitmap on the io thread into the shared
     * bitmap list, skipping any that fail, so a failed URL just leaves one fewer piece. The filled
     * list goes to keyToImport on the main thread.
     */
    public void initNetWorkImage(List<String> imgUrl,Context mContext) {
        bitmap.clear();


        Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Bitmap>> e) throws Exception {
                for (int i=0;i<imgUrl.size();i++) {
                    Bitmap  bitmap = null;
                    try {
                        // The outer field is named in full because the local variable of the same
                        // name hides it inside this loop.
                        bitmap = Glide.with(mContext).asBitmap().load(imgUrl.get(i)).submit(360, 480).get();
                        UploadGoodsFullReduActivity.this.bitmap.add(bitmap);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                e.onNext(UploadGoodsFullReduActivity.this.bitmap);
                e.onComplete();
            }
        });
        DisposableObserver<ArrayList<Bitmap>> observer = new DisposableObserver<ArrayList<Bitmap>>() {

            @Override
            public void onNext(ArrayList<Bitmap> bitmap) {
                Log.d("BackgroundActivity", "onNext="+bitmap.size());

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

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending image builds before recycling bitmap1, so no late callback can hand a
        // recycled bitmap to the view.
        mCompositeDisposable.clear();
        if(bitmap1!=null&&!bitmap1.isRecycled()){
            bitmap1.recycle();
        }
    }

    /**
     * Passes the loaded bitmaps to ImageUtils.drawMulti and keeps the result in bitmap1 so
     * onDestroy can recycle it. It shows that bitmap, saves it to a file and uploads it as the
     * detail image, which sets goodsdetail when the upload succeeds.
     */
    private void keyToImport(ArrayList<Bitmap> bitmap) {

        bitmap1=ImageUtils.drawMulti(bitmap);
        detailImg.setImage(ImageSource.bitmap(bitmap1));
        File file = ImageUtils.getFile(bitmap1);
        goodsdetails.clear();
        goodsdetails.add(file);
        uploadGoodsImage(goodsdetails, 1);

    }

}
