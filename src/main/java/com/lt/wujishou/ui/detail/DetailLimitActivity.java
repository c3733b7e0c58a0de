/*
 * Shows one goods item loaded by goodsId and lets the user take it down, delete it, edit it or
 * share it. onCreate reads goodsId from the intent extras and builds the tabs, SKU list and
 * pull-to-refresh, then loadData requests the detail. saveData stores the response in dataBean,
 * state and checkstate, then fills the banner, description image, text fields and countdown. state
 * and checkstate choose which bottom buttons show and what onViewClicked does with a tap. A
 * successful take-down, a successful edit result or a pull-to-refresh runs loadData again; a
 * successful delete posts an UpDataGoodsListEvent and closes the screen.
 */
package com.lt.wujishou.ui.detail;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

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
import com.lt.wujishou.ui.detail.adapter.ActSkuAdapter;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsLimitActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ShareUtils;
import com.lt.wujishou.utils.TimeUtil;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.CenteredImageSpan;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.GlideImageLoader;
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

import org.greenrobot.eventbus.EventBus;

public class DetailLimitActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.time_dec)
    TextView timeDec;
    @BindView(R.id.countdownView)
    CountdownView countdownView;

    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;
    @BindView(R.id.tv_act_time)
    TextView tvActTime;
    @BindView(R.id.tv_freight_start)
    TextView tvFreightStart;
    @BindView(R.id.tv_freight_add)
    TextView tvFreightAdd;
    @BindView(R.id.tv_max_buy_number)
    TextView tvMaxBuyNumber;

    @BindView(R.id.recycler_view_sku)
    RecyclerView recyclerViewSku;
    /**
     * Holds the description image downloaded in setDesc; initView makes it swallow every touch, so
     * it cannot be panned or zoomed.
     */
    @BindView(R.id.image_view)
    SubsamplingScaleImageView imageView;

    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Share entry; saveData makes it visible only when checkstate is 1 and state is 0, and a tap
     * opens showShare.
     */
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.fl_benner)
    FrameLayout flBenner;

    @BindView(R.id.ll_freight_area)
    LinearLayout llFreightArea;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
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
    @BindView(R.id.ll_goods_limit_content)
    LinearLayout llGoodsLimitContent;
    /**
     * flBenner, llGoodsLimitContent, llFreightArea, flImageView and this view are shown together
     * on tab 0 and hidden together on any other tab.
     */
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.fl_imageView)
    LinearLayout flImageView;

    private ActSkuAdapter skuAdapter;
    /**
     * The same list instance is handed to skuAdapter, so saveData refreshes the SKU rows by
     * clearing and refilling this list and then calling notifyDataSetChanged, not by replacing it.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();
    /**
     * Copied from the last detail response in saveData; onViewClicked reads them later to decide
     * what tv_right does, so they must match the buttons saveData set up.
     */
    private int state, checkstate;

    /**
     * Kept as a field so onDestroy can dismiss a share sheet that is still open.
     */
    private BottomSheetDialog dialog;
    /**
     * Rebuilt from the sales-area map each time setContentData runs, one entry per map key holding
     * the key as id and the value as name.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();

    private String goodsId;
    /**
     * Text form of the sales count from the last response.
     */
    private String goodsSales;

    /**
     * Last full detail response. It stays null until the first successful load, and the share
     * actions and the edit screen read it.
     */
    GoodsDetailBean dataBean;
/**
 * Request code for opening UploadGoodsLimitActivity; onActivityResult reloads only when this code
 * comes back with RESULT_OK.
 */
private int UPDATE_DETAIL_CODE=300;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras goodsId stays null and loadData still sends the request with that null
        // id.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        initView();
        initData();
    }

    private void initView() {
        // Returning true consumes every touch event before the image view can handle it.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        // Only position 0 counts as the detail tab; any other position hides the detail sections
        // listed on flImageView.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    flBenner.setVisibility(View.VISIBLE);
                    llGoodsLimitContent.setVisibility(View.VISIBLE);
                    llFreightArea.setVisibility(View.VISIBLE);
                    flImageView.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    flBenner.setVisibility(View.GONE);
                    llGoodsLimitContent.setVisibility(View.GONE);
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
        // With nested scrolling off, the SKU list does not run its own nested scroll inside the
        // surrounding scrolling layout.
        recyclerViewSku.setNestedScrollingEnabled(false);
        // setHeaderView needs skuAdapter to exist, so the adapter is created first.
        skuAdapter = new ActSkuAdapter(data);
        recyclerViewSku.setAdapter(skuAdapter);

        // The header is added once here, before any data arrives, and stays above the SKU rows
        // across reloads.
        setHeaderView();

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, and loadData shows its own progress dialog
                // while the request runs.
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
        // bindToLifecycle ties the request to this activity's lifecycle, the network call runs on
        // the io scheduler and the callbacks run on the main thread so they can touch views.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 6)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean) {
                // All screen content is filled only here; on failure the screen keeps whatever it
                // showed before.
                saveData(goodsDetailBean);
            }

            @Override
            public void onExceptions(ApiException e, GoodsDetailBean bean) {
                // Each failure callback and onFinish close the progress dialog, so it goes away
                // whichever way the request ends.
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
     * 下架（type 1）或删除（type 2）商品
     */
    private void lowframeGoods(int type) {
        // A type other than 1 or 2 shows no progress dialog but still sends the request with that
        // type.
        if (type == 1) {
            showProgeressDialog("正在下架，请稍后...");
        }
        if (type == 2) {
            showProgeressDialog("正在删除，请稍后...");
        }
        // type is sent to lowframeGood unchanged; the callbacks below compare it against 1 and 2
        // to pick the follow-up.
        mApiHelper.lowframeGood(goodsId, type)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // After a take-down the screen stays open and loadData fetches the new state, so
                // saveData can swap the bottom buttons.
                if (type == 1) {
                    ToastUtils.showShort("下架成功");
                    EventBus.getDefault().post(new UpDataGoodsListEvent(true, 6, 0));
                    loadData();
                }
                // After a delete there is nothing left to show, so the list screens get the event
                // and this screen closes.
                if (type == 2) {
                    ToastUtils.showShort("删除成功");
                    EventBus.getDefault().post(new UpDataGoodsListEvent(true, 6, 0));
                    finish();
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
     * 删除商品
     */
    private void delGoods() {
        //删除
        showProgeressDialog("正在删除，请稍后...");
        // Unlike lowframeGoods, this call sends the user id from GlobalFun with goodsId, and on
        // success it always posts the list event and closes the screen.
        mApiHelper.delGood(GlobalFun.getUserId(), goodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().post(new UpDataGoodsListEvent(true, 6, 0));
                finish();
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

    private void saveData(GoodsDetailBean bean) {
        // Old SKU rows are dropped before the new ones are added, so a reload never doubles the
        // list.
        data.clear();
        state = bean.getData().getState();
        checkstate = bean.getData().getCheckstate();
        // dataBean must be set before setContentData, because setContentData reads the sales-area
        // map from dataBean and not from its parameter.
        dataBean = bean;
        setContentData(bean);
        // The adapter is only told to refresh after the SKU rows are refilled here.
        data.addAll(bean.getData().getGoodSkuList());
        goodsSales = String.valueOf(bean.getData().getGoodsSales());
        skuAdapter.notifyDataSetChanged();
        setBenner(bean.getData().getGoodsImg());
        setDesc(bean.getData().getGoodsDesc());
        refreshTime(bean.getData().getStartTime(), bean.getData().getEndTime());
        // Button matrix: checkstate 0 with state 1 shows only tv_right labelled for edit;
        // checkstate 1 with state 0 shows tv_right for take-down plus the share entry; checkstate
        // 1 with state 1 and checkstate 2 show both buttons, a delete label on tv_left and an
        // edit-type label on tv_right.
        switch (checkstate) {
            case 0:
                //审核中
                if (state == 1) {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvRight.setText("修改");
                }
                break;
            case 1:
                //审核通过
                if (state == 0) {
                    //下架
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
                //审核失败
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvLeft.setText("删除商品");
                tvRight.setText("重新申请");
                break;
            // Any other checkstate, and any state not matched above, leaves the buttons as the
            // layout or the previous load left them.
            default:
                break;
        }
    }

    private void setContentData(GoodsDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getGoodsName())) {
            //设置豆腐块icon
            String name = "显示  ";
            SpannableString spanString = new SpannableString(name + bean.getData().getGoodsName());
            CenteredImageSpan imageSpan = new CenteredImageSpan(this, R.drawable.ic_goods_limit);
            // The span covers characters 0 to 2 only, so the goods name after the prefix stays
            // plain text.
            spanString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spanString);
        }
        // address is cleared first, so address.size() is 0 exactly when the first map entry is
        // handled.
        address.clear();
        String strAddress = new String();
        Map<String, String> map = new HashMap<>();
        // For keys met in the order A, B, C with names a, b, c the loop below produces "c,b,a":
        // the first name stands alone and each later name is put in front with a comma.
        Map<String, String> addressMap = dataBean.getData().getSalesArea();
        //显示售卖地点  遍历获取显示和id
        for (String key : addressMap.keySet()) {
            // 遍历map中的键值
            if (address.size() == 0) {
                strAddress = addressMap.get(key);
            } else {
                strAddress = addressMap.get(key) + "," + strAddress;
            }
            SelectLocationBean locationBean = new SelectLocationBean();
            locationBean.setAddressId(key);
            locationBean.setAddressName(addressMap.get(key));
            address.add(locationBean);
        }
        // With an empty map the loop never runs and the sales-area text is set to an empty string.
        tvGoodsSalesArea.setText(strAddress);

        //活动时间
        if (!TextUtils.isEmpty(bean.getData().getStartTime()) && !TextUtils.isEmpty(bean.getData().getEndTime())) {
            tvActTime.setText("活动时间:" + bean.getData().getStartTime() + "~" + bean.getData().getEndTime());
        } else {
            tvActTime.setText("活动已结束");
        }
        //起步运费
        if (!TextUtils.isEmpty(bean.getData().getStartFreight())) {
            // Freight, the maximum buy count and the added freight keep their previous text when
            // the response leaves the value empty.
            tvFreightStart.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getStartFreight())));
        }
        //最大购买数量
        if (!TextUtils.isEmpty(bean.getData().getMaxbuynum())) {
            tvMaxBuyNumber.setText(bean.getData().getMaxbuynum());
        }
        //叠加运费
        if (!TextUtils.isEmpty(bean.getData().getIncFreight())) {
            tvFreightAdd.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getIncFreight())));
        }

        //设置商品参数
        tvGoodsNameInfo.setText(bean.getData().getDetailsname());
        // These parameter fields are set even when the values are null or empty, unlike the
        // freight fields above.
        tvGoodsSkuInfo.setText(bean.getData().getSkuname());
        tvGoodsBrandInfo.setText(bean.getData().getBrandname());
        tvGoodsPlaceInfo.setText(bean.getData().getOriginname());
        tvGoodsDateInfo.setText(bean.getData().getShelflife());
        tvGoodsProductDataInfo.setText(bean.getData().getProductiondate());
        tvGoodsMethodInfo.setText(bean.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(bean.getData().getHotmonth());
    }


    private void setBenner(List<String> bean) {
        // A new loader and image list are set on every call, so each reload rebuilds the banner
        // from the latest image list.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bean);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        banner.start();
    }


    /**
     * 设置头部数据
     */
    private void setHeaderView() {
        // Existing headers are removed first, so calling this method again never stacks a second
        // header.
        skuAdapter.removeAllHeaderView();
        View headView = LayoutInflater.from(DetailLimitActivity.this).inflate(R.layout.item_rv_detail_act_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(headView);
        skuAdapter.setHeaderViewAsFlow(true);

    }

    private void setDesc(String desc) {
        // Glide only downloads the description URL to a cache file here; the listener decodes that
        // file into a bitmap for the scale image view, and preload starts the request without a
        // target view.
        Glide.with(this).downloadOnly().load(desc).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Any decode or file error is printed and the image view keeps its previous
                    // content; returning false leaves Glide's own handling unchanged.
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                    imageView.setImage(ImageSource.bitmap(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).preload();
    }

    /**
     * 开始倒计时
     */
    private void refreshTime(String beginTime, String endTime) {
        // With either time missing, the label and countdown are hidden and no countdown starts.
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            timeDec.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        } else {
            try {
                long BaginTime = TimeUtil.string2Millis(beginTime);
                long EndTime = TimeUtil.string2Millis(endTime);
                // A negative difference means the start time has passed. For example, a start 5
                // minutes ahead gives time = 300000 ms and the else branch counts down to the
                // start.
                long time = BaginTime - System.currentTimeMillis();

                // Past the start, the countdown runs until the end time in the highlight color,
                // and when it reaches zero the label changes to the ended text and the countdown
                // is hidden.
                if (time < 0) {
                    timeDec.setText("距离结束:");
                    timeDec.setTextColor(GlobalUtils.getColor(R.color.color_e9));
                    //设置CountdownView样式
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    countdownView.start(EndTime - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(cv -> {
                        timeDec.setText("活动已结束");
                        countdownView.setVisibility(View.GONE);
                    });

                } else {
                    timeDec.setText("距离开始:");
                    timeDec.setTextColor(GlobalUtils.getColor(R.color.color_font_normal));
                    //设置CountdownView样式
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    // Before the start, the countdown runs until the start time in the normal font
                    // color.
                    countdownView.start(BaginTime - System.currentTimeMillis());
                    // When the start countdown hits zero this method runs again; time is no longer
                    // positive by then, so the first branch takes over and counts down to the end
                    // time.
                    countdownView.setOnCountdownEndListener(cv -> {
                        refreshTime(beginTime, endTime);
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示 分享弹窗
     */
    private void showShare() {
        // Every call inflates a new sheet and overwrites dialog; onDestroy dismisses only the most
        // recent one.
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();

        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = view.findViewById(R.id.tv_share_goods);
        TextView tvFinish = view.findViewById(R.id.tv_finish_share);

        // Only the finish button dismisses the sheet; the two share actions leave it open.
        tvFinish.setOnClickListener(v -> dialog.dismiss());

        //分享商品 给客服
        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity always receives the share flag; the goods card is added only when a
                // detail has loaded, otherwise the bundle carries the flag alone.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                // The card takes the lowest price field as price 1, the original price as price 2
                // and goods type 6.
                if (dataBean != null) {
                    //分享
                    ChatGoods goods = new ChatGoods();
                    goods.setGoodsId(dataBean.getData().getGoodsId());
                    goods.setGoodsImg(dataBean.getData().getGoodsImg());
                    goods.setGoodsName(dataBean.getData().getGoodsName());
                    goods.setGoodsUnit(dataBean.getData().getUnit());
                    goods.setGoodsSales(dataBean.getData().getGoodsSales());
                    goods.setGoodsPrice1(dataBean.getData().getMinprice());//最低价
                    goods.setGoodsPrice2(dataBean.getData().getGoodsOrigPrice());//原价
                    goods.setActDesc("");
                    goods.setGoodsType(6);
                    bundle.putSerializable("chatGoods", goods);

                }
                ActivityUtils.startActivity(MainActivity.class, bundle);
            }
        });
        //微信分享
        tvShare.setOnClickListener(v -> {

            // Each SKU current price is converted with NumberUtils.stringToDoublePrice and then
            // parsed as a double. A value that cannot be parsed throws inside this click handler.
            List<Double> price = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().getGoodSkuList().size(); i++) {
                price.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getGoodSkuList().get(i).getCurprice())));
            }
            // The result is the lowest SKU price, for example 12.5 and 9.9 give 9.9; a single SKU
            // gives its own price, and an empty SKU list leaves 0.
            double finalCurPrice = 0;
            if (price.size() > 1) {
                finalCurPrice = price.get(0);
                for (int i = 1; i < price.size(); i++) {
                    finalCurPrice = Double.min(finalCurPrice, price.get(i));
                }
            } else if (price.size() == 1) {
                finalCurPrice = price.get(0);
            }

            // The price is copied into a new local variable so the anonymous listeners below can
            // capture it.
            double finalCurPrice1 = finalCurPrice;
            // Reads the first entry of the goods image list, so this share needs at least one
            // image; its file is downloaded, decoded and scaled to 200 by 200.
            Glide.with(this).downloadOnly().load(dataBean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                        // The full-size bitmap is recycled once the scaled copy exists; only
                        // weiBitmap is used after this point.
                        Bitmap weiBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        bitmap.recycle();
                        // With fewer than two images the share card is merged from the first image
                        // alone; otherwise the second image is downloaded and both are merged.
                        if (dataBean.getData().getGoodsImg().size() < 2) {
                            //替换图片分享
                            if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                // Both merge paths need at least one SKU, because the original
                                // price comes from the first SKU; with an empty SKU list nothing
                                // is shared.
                                Bitmap bitmap1 = ImageUtils.mergeBitmap(weiBitmap, 6,
                                        dataBean.getData().getGoodsName(), finalCurPrice1 + "/" + dataBean.getData().getUnit(), NumberUtils.stringToDoublePrice(dataBean.getData().getGoodSkuList().get(0).getOrigprice()));
                                // The share call is posted to HuiCai's handler and is not called
                                // directly from the Glide callback.
                                HuiCai.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshareLimat(DetailLimitActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME),
                                                dataBean.getData().getGoodsId(),
                                                6, bitmap1);
                                    }
                                });
                            }

                        } else {
                            // The second download is started from a Runnable posted to HuiCai's
                            // handler, and its listener still holds weiBitmap from the first
                            // image.
                            HuiCai.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(DetailLimitActivity.this).downloadOnly().load(dataBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                                                Bitmap weiBitmap1 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                                    // The two-image merge puts the scaled first and
                                                    // second images into one bitmap with the name, the
                                                    // "price/unit" text and the first SKU's original
                                                    // price.
                                                    Bitmap bitmap1 = ImageUtils.mergeBitmap(weiBitmap, weiBitmap1, 6
                                                            , dataBean.getData().getGoodsName(), finalCurPrice1 + "/" + dataBean.getData().getUnit(),
                                                            NumberUtils.stringToDoublePrice(dataBean.getData().getGoodSkuList().get(0).getOrigprice()));
                                                    HuiCai.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshareLimat(DetailLimitActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME),
                                                                    dataBean.getData().getGoodsId(),
                                                                    6, bitmap1);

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
     * The target of tv_left and tv_right depends on the state and checkstate values that saveData
     * stored.
     */
    @OnClick({R.id.ic_back_sb, R.id.tv_left, R.id.tv_right, R.id.fl_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.tv_left:
                // tv_left always sends type 2, the delete request, whatever label saveData gave
                // it.
                lowframeGoods(2);

                break;
            case R.id.tv_right:

                // Only the take-down case sends type 1; every other label on tv_right opens the
                // edit screen with the full detail and isUpGoods set to true.
                if (checkstate == 1 && state == 0) {
                    //下架
                    lowframeGoods(1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods",true);
                    ActivityUtils.startActivityForResult(this, UploadGoodsLimitActivity.class,UPDATE_DETAIL_CODE ,bundle);

                }
                break;

            case R.id.fl_on:
                showShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // Results other than RESULT_OK are ignored, so backing out of the edit screen keeps the
      // current data.
      if (resultCode!= Activity.RESULT_OK){
          return;
      }
      //如果是更新商品 刷新详情数据
        if (requestCode==UPDATE_DETAIL_CODE){
            // A confirmed edit reloads the detail so the buttons and fields follow the server's
            // new state.
            loadData();
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is null until showShare first runs; an open sheet is dismissed here when the
        // activity is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_limit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }
}
