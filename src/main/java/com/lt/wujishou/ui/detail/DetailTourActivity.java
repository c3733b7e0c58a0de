/*
 * Shows the detail screen of one group-buy goods item and lets its owner delist, delete, edit or
 * share it. onCreate reads the goods id from the intent, initView sets up the tabs, SKU list and
 * pull-to-refresh, and loadData fetches the detail from mApiHelper. saveData stores the response
 * in dataBean, state and checkstate, fills every section and picks which bottom buttons are shown.
 * The click handlers read those three fields later, so they only act on the last successful load.
 * Delisting, editing and a pull-to-refresh each end by calling loadData again, while deleting
 * posts an UpDataGoodsListEvent and closes the screen.
 */
package com.lt.wujishou.ui.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.detail.adapter.TwoGroupSkuAdapter;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsGroup2Activity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ShareUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.CenteredImageSpan;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.GlideImageLoader;
import com.lt.wujishou.view.GroupProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描    述：拼团详情
 */
public class DetailTourActivity extends BaseActivity {
    private final static String TAG = "DetailTourActivity";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fl_benner)
    FrameLayout flBenner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;
    @BindView(R.id.tv_min_buy_num)
    TextView tvMinBuyNum;
    @BindView(R.id.tv_plan_num)
    TextView tvPlanNum;
    @BindView(R.id.tv_freight_start)
    TextView tvFreightStart;
    @BindView(R.id.tv_freight_start_num)
    TextView tvFreightStartNum;
    @BindView(R.id.tv_freight_add)
    TextView tvFreightAdd;
    @BindView(R.id.ll_freight_area)
    LinearLayout llFreightArea;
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
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.tv_goods_month_info)
    TextView tvGoodsMonthInfo;
    @BindView(R.id.group_progress)
    GroupProgress groupProgress;
    @BindView(R.id.recycler_view_sku)
    RecyclerView recyclerViewSku;
    /**
     * Shows the goods description image decoded in setDesc; initView consumes all of its touch
     * events.
     */
    @BindView(R.id.img_view)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.ll_goods_group_content)
    LinearLayout llGoodsGroupContent;
    @BindView(R.id.fl_img_view)
    LinearLayout flImageView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;

    /**
     * Read from the "goodsId" intent extra and sent as is to every API call; it stays null when
     * the intent carries no extras.
     */
    private String goodsId;

    /**
     * Backing list handed to each new TwoGroupSkuAdapter; saveData clears and refills it so
     * repeated loads replace the rows instead of appending.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();
    private TwoGroupSkuAdapter skuAdapter;
    /**
     * Rebuilt on every load from the sales-area map, one entry per area id with its name.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Request code for the edit screen; onActivityResult reloads the detail only when a RESULT_OK
     * comes back with this code.
     */
    private int UPDATE_DETAIL_CODE = 300;
    // 是否下架
    private int state;
    // 情况1：0：待审核，1通过  2 重新申请(驳回)
    private int checkstate;
    /**
     * Holds the latest share bottom sheet so onDestroy can dismiss it; each showShare call
     * replaces it with a new dialog.
     */
    private BottomSheetDialog dialog;
    /**
     * Last successful detail response, null until the first load succeeds; the share actions and
     * the edit button read their goods fields from it.
     */
    GoodsDetailBean dataBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_tour;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras goodsId stays null and the request still goes out with it.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }

        // initView must run first: the SKU list needs its layout manager before saveData sets an
        // adapter, and the listeners must exist before any data arrives.
        initView();
        initData();
    }

    private void initView() {
        // Returning true consumes every touch, so the description image cannot be zoomed or panned
        // and only shows at its initial scale.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the banner, group content, freight area, description image and
                // bottom tip, and any other tab hides them; the parameter rows are not toggled
                // here, so they stay visible on both tabs.
                if (tab.getPosition() == 0) {
                    flBenner.setVisibility(View.VISIBLE);
                    llGoodsGroupContent.setVisibility(View.VISIBLE);
                    llFreightArea.setVisibility(View.VISIBLE);
                    flImageView.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    flBenner.setVisibility(View.GONE);
                    llGoodsGroupContent.setVisibility(View.GONE);
                    llFreightArea.setVisibility(View.GONE);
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSku.setLayoutManager(manager);
        // The list is laid out inside the refreshable page, so it does not scroll on its own and
        // moves with the outer scroll instead.
        recyclerViewSku.setNestedScrollingEnabled(false);

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, and the progress dialog opened by loadData
                // shows the wait instead.
                refresh.finishRefresh();
                loadData();
            }
        });
    }

    private void initData() {

        loadData();
    }

    private void loadData() {
        showProgeressDialog("正在加载，请稍后...");
        // The literal 8 sent here is the same value posted in UpDataGoodsListEvent and passed to
        // the share calls in this class.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 8)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean dataBean) {
                        // All the filling of views happens in saveData on the main thread, because
                        // observeOn switches delivery there.
                        saveData(dataBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean dataBean) {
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
     * 商品下架 1  删除 2
     */
    private void lowframeGoods(int type) {
        // type 1 delists and type 2 deletes; any other value opens no progress dialog but still
        // sends the request with that type.
        if (type == 1) {
            showProgeressDialog("正在下架，请稍后...");
        }
        if (type == 2) {
            showProgeressDialog("正在删除，请稍后...");
        }
        mApiHelper.lowframeGood(goodsId, type).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean dataBean) {
                        if (type == 1) {
                            ToastUtils.showShort("下架成功");
                            // The event is posted so other goods lists can refresh; after a delist
                            // the detail is reloaded, which changes state and so which buttons
                            // saveData shows.
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true,8,0));
                            loadData();
                        }
                        if (type == 2) {
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true,8,0));
                             // After a delete there is nothing left to show, so the screen closes
                             // instead of reloading.
                             finish();
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean dataBean) {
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
     * Deletes through delGood keyed by the user id, while the delete button goes through
     * lowframeGoods(2); on success it posts the same list-refresh event and closes the screen.
     */
    private void delGoods() {
        showProgeressDialog("正在删除，请稍后...");
        mApiHelper.delGood(GlobalFun.getUserId(), goodsId).
                compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean dataBean) {
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new UpDataGoodsListEvent(true,8,0));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean dataBean) {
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
     * Order matters here: skuAdapter is created before setHeaderView, which calls
     * removeAllHeaderView and addHeaderView on it, and state/checkstate are set before the button
     * switch at the end.
     */
    private void saveData(GoodsDetailBean dataBean) {
        // Clearing first makes a reload replace the rows instead of duplicating them.
        data.clear();
        state = dataBean.getData().getState();
        checkstate = dataBean.getData().getCheckstate();
        this.dataBean = dataBean;
        setContentData(dataBean);
        data.addAll(dataBean.getData().getGoodSkuList());
        skuAdapter = new TwoGroupSkuAdapter(data);
        recyclerViewSku.setAdapter(skuAdapter);
        setHeaderView();
        setBenner(dataBean.getData().getGoodsImg());
        setDesc(dataBean.getData().getGoodsDesc());

        // 拼团进度，最大 100
        float progress = 0;
        // Rates holds a fraction and is scaled to a percentage, e.g. "0.45" gives 45 and "1.3"
        // gives 130, which is clamped to 100 below; an empty or null value leaves 0, and a
        // non-numeric string makes parseFloat throw.
        if (!TextUtils.isEmpty(dataBean.getData().getRates())) {
            progress = Float.parseFloat(dataBean.getData().getRates()) * 100;
        }
        Log.i(TAG, "saveData: " + progress);
        if (progress > 100) {
            progress = 100;
        }
        groupProgress.setProgress(progress);

        // 页面底部按钮逻辑
        switch (checkstate) {
            case 0:
                if (state == 1) {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvRight.setText("修改");
                }

                break;
            case 1:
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
            case 2:
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvLeft.setText("删除商品");
                tvRight.setText("重新申请");
                break;
        }
    }

    private void setContentData(GoodsDetailBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            // The first two characters are placeholders that the span below covers with the
            // twoperson drawable, so the name shows as icon, two spaces, name.
            SpannableString spannableString = new SpannableString("显示  " + dataBean.getData().getGoodsName());
            CenteredImageSpan imgSpan = new CenteredImageSpan(this,  R.drawable.twoperson);
            spannableString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }
        address.clear();

        String addressName = new String();
        HashMap<String, String> mapTest = new HashMap<>();
        // map and map2 are the same object. Each area name is put in front of the text built so
        // far, so keys iterated as A, B, C give "C,B,A"; an empty map leaves an empty string, and
        // the order depends on the map's own iteration order.
        Map<String, String> map = dataBean.getData().getSalesArea();
        Map<String, String> map2 = dataBean.getData().getSalesArea();
        Set<String> keys = map.keySet();
        for (String businessArea : keys) {
            if (address.size() == 0) {
                addressName = map2.get(businessArea);
            } else {
                addressName = map2.get(businessArea) + "," + addressName;
            }
            SelectLocationBean locationBean = new SelectLocationBean();
            locationBean.setAddressId(businessArea);
            locationBean.setAddressName(map2.get(businessArea));
            address.add(locationBean);
        }

        tvGoodsSalesArea.setText(addressName);
        tvMinBuyNum.setText(String.valueOf(dataBean.getData().getMinbuynum()));

        tvPlanNum.setText(String.valueOf(dataBean.getData().getGoNum()));

        // The freight strings are turned into numbers by NumberUtils and formatted by
        // GlobalUtils.getPrice; an empty value leaves whatever text the view already had, which on
        // a reload is the older value.
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            tvFreightStart.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight())));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            tvFreightAdd.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight())));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getMinbuynum())) {
            tvFreightStartNum.setText(dataBean.getData().getMinbuynum());
        }

        // 商品规格参数
        tvGoodsNameInfo.setText(dataBean.getData().getDetailsname());
        tvGoodsSkuInfo.setText(dataBean.getData().getSkuname());
        tvGoodsBrandInfo.setText(dataBean.getData().getBrandname());
        tvGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
        tvGoodsDateInfo.setText(dataBean.getData().getShelflife());
        tvGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
        tvGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(dataBean.getData().getHotmonth());
    }

    /**
     * Called on every load, so the banner is set up again with the new image list and restarted
     * each time.
     */
    private void setBenner(List<String> list) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(list);
        //设置是否为自动轮播
        banner.isAutoPlay(false);
        //设置指示器的方向
        banner.setIndicatorGravity(7);
        //设置内置样式
        banner.setBannerStyle(2);
        // start applies the loader, images and style set above; it comes last so the banner uses
        // all of them.
        banner.start();
    }

    private void setHeaderView() {
        // A single header inflated from item_rv_detail_act_sku is added, with the list as parent
        // for its layout params but not attached to it, since the adapter attaches it.
        skuAdapter.removeAllHeaderView();

        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_act_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(view);
        skuAdapter.setHeaderViewAsFlow(true);
    }

    private void setDesc(String desc) {
        // downloadOnly yields the cached file rather than a bitmap, so the whole file is decoded
        // here and given to the scalable view; preload starts the request without a view target,
        // and returning false leaves Glide's own handling in place.
        Glide.with(this).downloadOnly().load(desc).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    FileInputStream fis = new FileInputStream(resource);

                    Bitmap bitmap = BitmapFactory.decodeStream(fis);

                    imageView.setImage(ImageSource.bitmap(bitmap));

                } catch (Exception e) {
                    // A failed decode only prints the stack trace, and the description area keeps
                    // its previous image.
                    e.printStackTrace();
                }
                return false;
            }
        }).preload();
    }

    /**
     * Builds a new bottom sheet on each call with three actions: close, send the goods into a
     * chat, or build a share image.
     */
    private void showShare() {
        View localView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(localView);
        dialog.show();
        DrawableTextView tv_share = localView.findViewById(R.id.tv_share);
        DrawableTextView tv_share_goods = localView.findViewById(R.id.tv_share_goods);
        TextView tv_finish_share = localView.findViewById(R.id.tv_finish_share);

        tv_finish_share.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tv_share_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHARE_GOODS_KEFU = 1 is always put in; the chatGoods entry is added only once a
                // detail has loaded, so MainActivity may receive the flag without goods.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if (dataBean != null) {
                    ChatGoods goods = new ChatGoods();
                    goods.setGoodsId(dataBean.getData().getGoodsId());
                    goods.setGoodsImg(dataBean.getData().getGoodsImg());
                    goods.setGoodsName(dataBean.getData().getGoodsName());
                    goods.setGoodsUnit(dataBean.getData().getUnit());
                    goods.setGoodsSales(dataBean.getData().getGoodsSales());
                    goods.setGoodsPrice1(dataBean.getData().getMinprice());
                    goods.setGoodsPrice2(dataBean.getData().getGoodsOrigPrice());
                    goods.setActDesc("");
                    goods.setGoodsType(8);
                    bundle.putSerializable("chatGoods",goods);
                }

                // The goods travel as a Serializable in the bundle that starts MainActivity.
                ActivityUtils.startActivity(MainActivity.class, bundle);

            }
        });

        tv_share.setOnClickListener(v -> {

            // This action needs dataBean loaded and at least one goods image, since it reads the
            // minimum price and get(0) directly; curPrice is then shown with the unit, e.g.
            // "12.5/kg".
            double curPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getMinprice()));
            Glide.with(this).downloadOnly().load(dataBean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);

                        Bitmap bmpSource = BitmapFactory.decodeStream(fis);
                        // Each image is scaled to 200x200 before merging, and the source bitmap is
                        // recycled at once to free its memory; it must not be used after this.
                        Bitmap bmpOne = Bitmap.createScaledBitmap(bmpSource, 200, 200, true);
                        bmpSource.recycle();

                        // With fewer than two images one bitmap is merged; otherwise the second
                        // image is downloaded first and both are merged. In either branch nothing
                        // is shared when the SKU list is empty.
                        if (dataBean.getData().getGoodsImg().size() < 2) {

                            if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                Bitmap bitmap = ImageUtils.mergeBitmap(bmpOne, 8, dataBean.getData().getGoodsName(), curPrice + "/" + dataBean.getData().getUnit(), "2人 团");
                                // The share call is posted through HuiCai.getHandler() instead of
                                // running inside the Glide callback.
                                HuiCai.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshareGroup(DetailTourActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId(), 8, bitmap);
                                    }
                                });
                            }

                        } else {

                            // 有第二张图时，先加载第二张再合成分享图
                            HuiCai.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The second download starts from inside the posted runnable
                                    // and keeps bmpOne captured until its own callback merges the
                                    // two images.
                                    Glide.with(DetailTourActivity.this).downloadOnly().load(dataBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                FileInputStream fis = new FileInputStream(resource);

                                                Bitmap bmpTwoSource = BitmapFactory.decodeStream(fis);
                                                Bitmap bmp_two = Bitmap.createScaledBitmap(bmpTwoSource, 200, 200, true);
                                                bmpTwoSource.recycle();
                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                                    Bitmap bitmap = ImageUtils.mergeBitmap(bmpOne, bmp_two, 8, dataBean.getData().getGoodsName(), curPrice + "/" + dataBean.getData().getUnit(), "2人团");
                                                    HuiCai.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshareGroup(DetailTourActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId(), 8, bitmap);
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }).preload();
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();

        });
    }

    /**
     * Handles the share entry, both bottom buttons and the back icon; the buttons act on the state
     * and checkstate saved by the last saveData.
     */
    @OnClick({R.id.fl_on, R.id.tv_left, R.id.tv_right,R.id.ic_back_sb})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fl_on:
                showShare();
                break;
            case R.id.tv_left:
                // 删除商品  情况1： state : 0 下架     1 ：删除、重新上架
                // 情况2：删除、重新申请
                lowframeGoods(2);

                break;
            case R.id.tv_right:
                // 修改    情况1：下架，重新上架     情况2：待审核，修改
                if(checkstate == 1 && state == 0){
                    AlertDialog alertDialog = DialogUtils.customDialogLowframe(this,R.layout.dialog_select_low_frame,"警示：",((dialog, which) -> {
                        lowframeGoods(1);
                        dialog.dismiss();
                    }), (((dialog, which) -> {
                        dialog.dismiss();
                    })));
                    // AlertDialog buttons exist only once the dialog is shown, so their text is
                    // restyled in the show listener, which has to be registered before show()
                    // below.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            btnPositive.setTextSize(18);
                            btnPositive.setTextColor(Color.BLACK);
                            Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            btnNegative.setTextSize(18);
                            btnNegative.setTextColor(Color.BLACK);
                        }
                    });
                    alertDialog.show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods", true);
                    // isUpGoods marks this as an edit of an existing item; a RESULT_OK with
                    // UPDATE_DETAIL_CODE triggers a reload in onActivityResult.
                    ActivityUtils.startActivityForResult(this, UploadGoodsGroup2Activity.class, UPDATE_DETAIL_CODE, bundle);
                }


                break;
            case R.id.ic_back_sb:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits keep the current detail without a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UPDATE_DETAIL_CODE) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share sheet may still be open when the activity is destroyed, so it is dismissed
        // here to keep its window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
