/*
 * Shows one goods item for the shop owner and drives its listing actions: load, take down, delete,
 * edit and share. onCreate reads the goods id, initView wires the tabs, lists and pull-to-refresh,
 * and loadData fetches the detail, which saveData spreads over the views and the bottom buttons.
 * The fields state, checkstate and dataBean are filled by saveData and later read by the click
 * handlers, so actions only behave correctly after a load has succeeded. Edits run in
 * UploadGoodsCsActivity and come back through onActivityResult, which reloads the detail.
 * Take-down and delete post an UpDataGoodsListEvent on EventBus, so other screens can refresh
 * their goods lists.
 */
package com.lt.wujishou.ui.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.WsMBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.detail.adapter.CsPriceAdapter;
import com.lt.wujishou.ui.detail.adapter.CsSkuAdapter;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ShareUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class DetailCsActivity extends BaseActivity {

    @BindView(R.id.recyclerView_price)
    RecyclerView recyclerViewPrice;
    @BindView(R.id.recyclerView_sku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.fl_benner)
    FrameLayout flBenner;
    @BindView(R.id.ll_goods_cs_content)
    LinearLayout llGoodsCsContent;
    @BindView(R.id.ll_goods_cs_sku)
    LinearLayout llGoodsCsSku;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Price tiers shown by priceAdapter; the list is cleared and refilled in place, never
     * reassigned, because the adapter keeps this same instance.
     */
    private List<WsMBean> data = new ArrayList<>();
    private CsPriceAdapter priceAdapter;

    /**
     * SKU rows shown by skuAdapter; like data, it is only mutated in place so the adapter sees
     * every reload.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> list = new ArrayList<>();
    private CsSkuAdapter skuAdapter;
    /**
     * Listing state from the last detail response; together with checkstate it picks the bottom
     * buttons in saveData and the action of tv_right in onViewClicked.
     */
    private int state;
    private int checkstate;//（0.求购中待审核1待询底或上架2商品不合格）
    /**
     * Id read from the launching intent; it is sent to every request, and stays null if the intent
     * had no extras.
     */
    private String goodsId;
    private String goodsSales;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.tv_add_on_freight)
    TextView tvAddOnFreight;
    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;
    @BindView(R.id.tv_goods_name_info)
    TextView tvGoodsNameInfo;
    @BindView(R.id.tv_goods_sku_info)
    TextView tvGoodsSkuInfo;
    @BindView(R.id.tv_goods_brand_info)
    TextView tvGoodsBrandInfo;
    @BindView(R.id.tv_goods_place_info)
    TextView tvGoodsPlaceInfo;
    @BindView(R.id.tv_goods_date_info)
    TextView tvGoodsDateInfo;
    @BindView(R.id.tv_goods_product_data_info)
    TextView tvGoodsProductDataInfo;
    @BindView(R.id.tv_goods_method_info)
    TextView tvGoodsMethodInfo;
    @BindView(R.id.tv_goods_month_info)
    TextView tvGoodsMonthInfo;
    @BindView(R.id.fl_image_view)
    LinearLayout flImageView;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    /**
     * Sales areas rebuilt from the salesArea map on each load, one entry per map key holding the
     * key as id and the value as name.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Last loaded detail response; it stays null until the first successful load and is what the
     * edit screen and the share dialog read from.
     */
    GoodsDetailBean dataBean;
    /**
     * Request code for the edit screen; only a RESULT_OK result with this code triggers a reload.
     */
    private int UPDATE_DETAIL_CODE = 300;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_cs;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras goodsId stays null and the detail request is still made with it.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        initView();
        initData();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Returning true consumes every touch, so the description image cannot be zoomed or panned
        // and only scrolls along with the page.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The first tab added is selected automatically before the listener below is attached, so
        // the initial section visibility comes from the layout, not from onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows every section; any other tab hides the banner, content, description
                // image and bottom tip and leaves only the SKU block visible.
                if (tab.getPosition() == 0) {
                    flBenner.setVisibility(View.VISIBLE);
                    llGoodsCsContent.setVisibility(View.VISIBLE);
                    llGoodsCsSku.setVisibility(View.VISIBLE);
                    flImageView.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    llGoodsCsSku.setVisibility(View.VISIBLE);
                    flBenner.setVisibility(View.GONE);
                    llGoodsCsContent.setVisibility(View.GONE);
                    flImageView.setVisibility(View.GONE);
                    flBottomTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager linearLayoutManager = null;
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPrice.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off on both lists so they lay out in full and scroll with the
        // outer page instead of scrolling on their own.
        recyclerViewPrice.setNestedScrollingEnabled(false);
        priceAdapter = new CsPriceAdapter(data);
        recyclerViewPrice.setAdapter(priceAdapter);
        LinearLayoutManager linearLayoutManager2 = null;
        linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSku.setLayoutManager(linearLayoutManager2);
        recyclerViewSku.setNestedScrollingEnabled(false);
        skuAdapter = new CsSkuAdapter(list);
        recyclerViewSku.setAdapter(skuAdapter);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header is closed at once; the progress dialog raised by loadData
                // shows the reload instead.
                refresh.finishRefresh();
                loadData();
            }
        });

    }


    private void initData() {
        loadData();
    }

    /**
     * Fetches the detail for the current shop and goods id and hands a successful result to
     * saveData; the progress dialog stays open on success and is closed in the failure, exception
     * and finish callbacks.
     */
    private void loadData() {
        showProgeressDialog("正在加载，请稍后...");
        // bindToLifecycle ties the request to this activity, and the response is handled on the
        // main thread so saveData can touch views.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 0).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {

                    @Override
                    public void onSuccess(GoodsDetailBean baseBean) {
                        saveData(baseBean);
                    }


                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean t) {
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
     * Type 1 takes the goods off sale and type 2 deletes it through the same request; any other
     * value shows no dialog and does nothing on success.
     */
    private void lowframeGoods(int type) {
        if (type == 1) {
            showProgeressDialog("正在下架，请稍后...");
        }
        if (type == 2) {
            showProgeressDialog("正在删除，请稍后...");
        }
        mApiHelper.lowframeGood(goodsId, type).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // After a take-down the screen stays and reloads so the buttons switch to
                        // the off-sale set; after a delete there is nothing left to show, so the
                        // activity closes.
                        if (type == 1) {
                            ToastUtils.showShort("下架成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 0, 0));
                            loadData();
                        } else if (type == 2) {
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 0, 0));
                            finish();
                        }
                    }


                    @Override
                    public void onExceptions(ApiException e, BaseBean t) {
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
     * Deletes by user id and goods id, announces the change on EventBus and closes the screen on
     * success.
     */
    private void delGoods() {
        showProgeressDialog("正在删除，请稍后...");
        mApiHelper.delGood(GlobalFun.getUserId(), goodsId).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new UpDataGoodsListEvent(true, 0, 0));
                        finish();

                    }


                    @Override
                    public void onExceptions(ApiException e, BaseBean t) {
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
     * Order matters here: both lists are cleared first, dataBean is stored before setContentData
     * reads it, data is refilled by setWeBean before its adapter is notified, and the headers are
     * rebuilt after both lists change.
     */
    private void saveData(GoodsDetailBean baseBean) {
        list.clear();
        data.clear();
        state = baseBean.getData().getState();
        checkstate = baseBean.getData().getCheckstate();
        dataBean = baseBean;
        setContentData(baseBean);
        setWeBean(baseBean);
        priceAdapter.notifyDataSetChanged();
        list.addAll(baseBean.getData().getGoodSkuList());
        // getGoodsSales is turned into text here; a null boxed value would appear as the text
        // null.
        goodsSales = String.valueOf(baseBean.getData().getGoodsSales());
        skuAdapter.notifyDataSetChanged();
        setHeaderView();
        setBenner(baseBean.getData().getGoodsImg());
        setDesc(baseBean.getData().getGoodsDesc());

        // Bottom buttons by state: checkstate 0 with state 1 shows one edit button; checkstate 1
        // with state 0 shows take-down plus the share entry; checkstate 1 with state 1 shows
        // delete and relist; checkstate 2 shows delete and reapply. Any other pair leaves the
        // buttons as the previous load set them.
        switch (checkstate) {
            case 0://求购中待审核
                if (state == 1) {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvRight.setText("修改");
                }
                break;
            case 1://待询底或上架
                if (state == 0) {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("下架");
                    flOn.setVisibility(View.VISIBLE);
                } else if (state == 1) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvLeft.setText("删除商品");
                    tvRight.setText("重新上架");
                }

                break;
            case 2://商品不合格
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvLeft.setText("删除商品");
                tvRight.setText("重新申请");
                break;
        }
    }

    /**
     * Fills the name, sales-area, freight and parameter texts; the sales area comes from the
     * dataBean field, so saveData must assign it before this call.
     */
    public void setContentData(GoodsDetailBean baseBean) {
        if (!TextUtils.isEmpty(baseBean.getData().getGoodsName())) {
            tvGoodsName.setText(baseBean.getData().getGoodsName());

        }
        address.clear();
        String areaStr = new String();
        Map<String, String> mSalesArea = new HashMap<>();
        mSalesArea = dataBean.getData().getSalesArea();
        // Each value is put in front of the text built so far, so map values A then B give "B,A";
        // the order follows the map's key iteration order. An empty map leaves the text empty.
        for (String key : mSalesArea.keySet()) {
            if (address.size() == 0) {
                areaStr = mSalesArea.get(key);
            } else {
                areaStr = mSalesArea.get(key) + "," + areaStr;
            }
            // 将销售区域转换为地址列表
            SelectLocationBean mIndexBean = new SelectLocationBean();
            mIndexBean.setAddressId(key);
            mIndexBean.setAddressName(mSalesArea.get(key));
            address.add(mIndexBean);
        }
        tvGoodsSalesArea.setText(areaStr);
        if (!TextUtils.isEmpty(baseBean.getData().getIncFreight())) {
            // The extra-piece freight is shown only when present, formatted by NumberUtils;
            // otherwise the text is cleared so an old value does not remain after a reload.
            tvAddOnFreight.setText(String.format("续件运费：¥%s", NumberUtils.stringToDoublePrice(baseBean.getData().getIncFreight())));
        } else {
            tvAddOnFreight.setText("");
        }
        tvGoodsNameInfo.setText(baseBean.getData().getDetailsname());
        tvGoodsSkuInfo.setText(baseBean.getData().getSkuname());
        tvGoodsBrandInfo.setText(baseBean.getData().getBrandname());
        tvGoodsPlaceInfo.setText(baseBean.getData().getOriginname());
        tvGoodsDateInfo.setText(baseBean.getData().getShelflife());
        tvGoodsProductDataInfo.setText(baseBean.getData().getProductiondate());
        tvGoodsMethodInfo.setText(baseBean.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(baseBean.getData().getHotmonth());
    }

    /**
     * Builds up to three price tiers from the num, price and freight fields; a tier is added only
     * when its num is non-empty, so a tier with a price but no num is dropped, and missing freight
     * defaults to "0.00".
     */
    private void setWeBean(GoodsDetailBean baseBean) {

        WsMBean num1 = new WsMBean();
        WsMBean num2 = new WsMBean();
        WsMBean num3 = new WsMBean();
        if (!TextUtils.isEmpty(baseBean.getData().getNum1())) {
            num1.setNum(baseBean.getData().getNum1());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getNum2())) {
            num2.setNum(baseBean.getData().getNum2());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getNum3())) {
            num3.setNum(baseBean.getData().getNum3());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getPrice1())) {
            num1.setPrice(baseBean.getData().getPrice1());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getPrice2())) {
            num2.setPrice(baseBean.getData().getPrice2());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getPrice3())) {
            num3.setPrice(baseBean.getData().getPrice3());
        }
        if (!TextUtils.isEmpty(baseBean.getData().getFreight1())) {
            num1.setFreight(baseBean.getData().getFreight1());
        } else {
            num1.setFreight("0.00");
        }
        if (!TextUtils.isEmpty(baseBean.getData().getFreight2())) {
            num2.setFreight(baseBean.getData().getFreight2());
        } else {
            num2.setFreight("0.00");
        }
        if (!TextUtils.isEmpty(baseBean.getData().getFreight3())) {
            num3.setFreight(baseBean.getData().getFreight3());
        } else {
            num3.setFreight("0.00");
        }
        // Example: num1 "10" and num2 "50" with num3 empty add two tiers, in order 1 then 2, to
        // data.
        if (!TextUtils.isEmpty(baseBean.getData().getNum1())) {
            data.add(num1);
        }
        if (!TextUtils.isEmpty(baseBean.getData().getNum2())) {
            data.add(num2);
        }
        if (!TextUtils.isEmpty(baseBean.getData().getNum3())) {
            data.add(num3);
        }

    }

    /**
     * Rebuilds the image carousel from the goods images with manual paging and a page-number
     * indicator on the right.
     */
    private void setBenner(List<String> bannerList) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    /**
     * Existing headers are removed before adding new ones, so repeated loads keep exactly one
     * header per list.
     */
    private void setHeaderView() {
        priceAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_cs_price, recyclerViewPrice, false);
        priceAdapter.addHeaderView(view);
        priceAdapter.setHeaderViewAsFlow(true);
        skuAdapter.removeAllHeaderView();
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_cs_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(view2);
        skuAdapter.setHeaderViewAsFlow(true);

    }


    /**
     * Downloads the description image to a file and decodes it into a bitmap for the scale image
     * view; returning false from both callbacks lets Glide handle the result as usual.
     */
    private void setDesc(String url) {


        // Logs the description address at error level under the tag "1111".
        Log.e("1111", "setDesc: " + url);
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                        try {
                            // The file is decoded in full into one bitmap; a decode or set failure
                            // is printed and the image stays unchanged.
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                            imageView.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return false;
                    }
                })
                .preload();
    }

    /**
     * Share bottom sheet, kept in a field so onDestroy can dismiss it.
     */
    private BottomSheetDialog dialog;

    /**
     * Opens the share sheet with three actions: close, send the goods to chat through
     * MainActivity, and share to WeChat with a generated image.
     */
    private void showShare() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);

        dialog.show();
        DrawableTextView tvShare = (DrawableTextView) view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = (DrawableTextView) view.findViewById(R.id.tv_share_goods);
        TextView tvFinishShare = (TextView) view.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> {

            dialog.dismiss();
        });

        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                // Without a loaded detail only the flag goes into the bundle and no goods card is
                // attached.
                if (dataBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(dataBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(dataBean.getData().getGoodsImg());
                    chatGoods.setGoodsName(dataBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(dataBean.getData().getUnit());
                    chatGoods.setGoodsSales(String.valueOf(dataBean.getData().getGoodsSales()));
                    chatGoods.setGoodsPrice1(dataBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2("");
                    chatGoods.setActDesc("");
                    chatGoods.setGoodsType(0);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                ActivityUtils.startActivity(MainActivity.class, bundle);
            }
        });
        // Share to WeChat: picks the lowest of the set tier prices, downloads the first goods
        // image, and builds a card image from one or two pictures before sharing.
        tvShare.setOnClickListener(v -> {
            List<Double> curVaule = new ArrayList<>();
            if (!TextUtils.isEmpty(dataBean.getData().getPrice1())) {
                curVaule.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice1())));
            }
            if (!TextUtils.isEmpty(dataBean.getData().getPrice2())) {
                curVaule.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice2())));
            }
            if (!TextUtils.isEmpty(dataBean.getData().getPrice3())) {
                curVaule.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getPrice3())));
            }
            double minPrice = 0;
            // Lowest tier price: prices 5.00, 3.50 and 4.00 give 3.5; with no tier prices the
            // server min price is used.
            if (curVaule.size() > 1) {
                minPrice = curVaule.get(0);
                for (int i = 0; i < curVaule.size() - 1; i++) {
                    minPrice = Double.min(minPrice, curVaule.get(i + 1));
                }

            } else if (curVaule.size() == 1) {
                minPrice = curVaule.get(0);
            } else {
                minPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getMinprice()));
            }
            // Copied into an effectively final local so the nested listeners can read it.
            double finalMinPrice = minPrice;
            Glide.with(this)
                    .downloadOnly()
                    .load(dataBean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {


                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                                // Each picture is scaled to 200 by 200 and the original bitmap is
                                // recycled right after, so only the scaled copy is used from here
                                // on.
                                Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                bitmap.recycle();
                                // With one goods image the card is built from the first picture
                                // only; with two or more the second image is downloaded and both
                                // are merged.
                                if (dataBean.getData().getGoodsImg().size() < 2) {

                                    // The share is sent only when the SKU list is non-empty;
                                    // otherwise nothing is shared and no message is shown.
                                    if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {

                                        // The price label joins the double and the unit, so 3.5
                                        // with unit box reads "3.5/box".
                                        Bitmap bitmap1 = ImageUtils.mergeBitmap(mBitmap, 0, dataBean.getData().getGoodsName(), finalMinPrice + "/" + dataBean.getData().getUnit(), "");
                                        HuiCai.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareCs(DetailCsActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId(), 0, bitmap1);
                                            }
                                        });
                                    }

                                } else {
                                    // 有第二张图时，下载后与第一张合成分享图
                                    HuiCai.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(DetailCsActivity.this)
                                                    .downloadOnly()
                                                    .load(dataBean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                                                            try {
                                                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                                                                Bitmap mBitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                                bitmap.recycle();

                                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                                                    // Merges the first and second scaled pictures with
                                                                    // the name and price label into one share image.
                                                                    Bitmap bitmap1 = ImageUtils.mergeBitmap(mBitmap, mBitmap2, 0, dataBean.getData().getGoodsName(), finalMinPrice + "/" + dataBean.getData().getUnit(), "");
                                                                    HuiCai.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareCs(DetailCsActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId(), 0, bitmap1);
                                                                        }
                                                                    });
                                                                }

                                                            } catch (Exception exception) {
                                                                exception.printStackTrace();
                                                            }

                                                            return false;
                                                        }
                                                    })
                                                    .preload();
                                        }
                                    });
                                }

                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            return false;
                        }
                    })
                    .preload();

        });
    }

    /**
     * Only a successful return from the edit screen reloads the detail; a cancelled edit leaves
     * the shown data as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == UPDATE_DETAIL_CODE) {
            loadData();
        }
    }

    /**
     * Dismisses the share sheet if it was ever created, so it does not stay attached after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.ic_back_sb, R.id.tv_left, R.id.tv_right, R.id.fl_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_on:
                showShare();
                break;
            case R.id.ic_back_sb:

                finish();
                break;
            // The left button always deletes through lowframeGoods type 2, whatever label it
            // currently shows.
            case R.id.tv_left:
                lowframeGoods(2);
                break;
            case R.id.tv_right:
                // tv_right takes the goods down only when checkstate is 1 and state is 0; in every
                // other case it opens the edit screen with the current detail and isUpGoods set,
                // waiting for a result on UPDATE_DETAIL_CODE.
                if (checkstate == 1) {
                    if (state == 0) {
                        lowframeGoods(1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", dataBean);
                        bundle.putBoolean("isUpGoods", true);
                        ActivityUtils.startActivityForResult(this, UploadGoodsCsActivity.class, UPDATE_DETAIL_CODE, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods", true);
                    ActivityUtils.startActivityForResult(this, UploadGoodsCsActivity.class, UPDATE_DETAIL_CODE, bundle);
                }
                break;
        }
    }
}
