/*
 * Shows one consignment goods item fetched from the server and lets the shop act on it, using the
 * goodsId and status passed in the launching Intent. onCreate registers for EventBus, reads the
 * extras and calls loadData; the response flows through saveData, which fills the SKU list, text
 * fields, banner, description image and countdown, and then picks which bottom button bar to show.
 * The fields set in saveData (dataBean, agtState, goodsId) are read later by the click handler, so
 * buttons act on the last loaded response. A refresh pull or an UpAgtDataEvent re-runs the same
 * load path, and deletion finishes the screen after success.
 */
package com.lt.wujishou.ui.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.GoodsActBean;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.SellOffGoodsBean;
import com.lt.wujishou.bean.SellOffSkuBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.event.UpAgtDataEvent;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.AgtContinueActivity;
import com.lt.wujishou.ui.activity.AgtLimitActivity;
import com.lt.wujishou.ui.detail.adapter.AgtAdapter;
import com.lt.wujishou.ui.order.consign.other.AgtGoodsListActivity;
import com.lt.wujishou.ui.upload.UploadGoodsAgtActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.TimeUtil;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.CenteredImageSpan;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailAgtActivity extends BaseActivity {
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_agt_limit_line)
    View viewAgtLimitLine;
    @BindView(R.id.ll_agt_limit)
    LinearLayout llAgtLimit;
    @BindView(R.id.flBenner)
    FrameLayout flBenner;
    @BindView(R.id.tv_agt_ratio)
    TextView tvAgtRatio;
    @BindView(R.id.tv_single_limit)
    TextView tvSingleLimit;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_accte_time)
    TextView tvAccteTime;
    @BindView(R.id.ll_agt_content)
    LinearLayout llAgtContent;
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
    @BindView(R.id.tv_goods_name_info)
    TextView tvGoodsNameInfo;
    @BindView(R.id.flSalesArea)
    FrameLayout flSalesArea;
    @BindView(R.id.recyclerViewSku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.timeDec)
    TextView timeDec;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.flBottomTip)
    FrameLayout flBottomTip;
    @BindView(R.id.tv_three_on)
    TextView tvThreeOn;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_three_right)
    TextView tvThreeRight;
    @BindView(R.id.tv_three_lift)
    DrawableTextView tvThreeLift;
    @BindView(R.id.tv_two_left)
    TextView tvTwoLeft;
    @BindView(R.id.tv_two_right)
    TextView tvTwoRight;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;

    /**
     * Live list handed to AgtAdapter; it is cleared and refilled on every load so a reload never
     * duplicates rows.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();
    private SellOffGoodsBean goodsBean = new SellOffGoodsBean();
    private List<SellOffSkuBean> skuBeans = new ArrayList<>();
    /**
     * Starts as the Intent extra and is overwritten by the server's goodsId in saveData; stays
     * null if the Intent had no extras.
     */
    private String goodsId;
    private GoodsActBean goodsAgtBean = new GoodsActBean();
    private AgtAdapter skuAdapter;
    /**
     * State, review state, consignment state and time state are copied from each response in
     * saveData; only agtState drives button logic in this class.
     */
    private int state;
    private GoodsDetailBean dataBean;
    private int checkstate;
    //代销状态
    private int agtState;
    //开始结束时间状态 0未开始，1开始，2结束
    private int carryStart;
    /**
     * Intent extra that selects the bottom bar: "0" gives the three-button bar, "1" the single
     * "view consignment shops" button, and a null or empty value gives the delete/reapply pair.
     */
    private String status;
    /**
     * Rebuilt from the sales-area map on every load, one SelectLocationBean per map entry.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so an UpAgtDataEvent posted while this screen is open
        // triggers a reload; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // With no extras, goodsId and status stay null and the request is sent with a null
        // goodsId.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
            status = getIntent().getExtras().getString("status");
        }
        initView();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_agt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }


    private void initView() {
        // Returning true consumes every touch, so the SubsamplingScaleImageView's own gesture
        // handling is never called and the description image cannot be zoomed or panned.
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
                // Tab 0 (goods details) shows banner, consignment info, sales area and bottom tip;
                // any other tab (goods parameters) hides those four blocks, leaving only the
                // parameter rows visible.
                if (tab.getPosition() == 0) {
                    flBenner.setVisibility(View.VISIBLE);
                    llAgtContent.setVisibility(View.VISIBLE);
                    flSalesArea.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    flBenner.setVisibility(View.GONE);
                    llAgtContent.setVisibility(View.GONE);
                    flSalesArea.setVisibility(View.GONE);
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSku.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the SKU list scrolls with the outer refresh layout
        // instead of inside its own region.
        recyclerViewSku.setNestedScrollingEnabled(false);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is dismissed at once and the progress dialog from loadData
                // shows the real loading state.
                refresh.finishRefresh();
                loadData();
            }
        });
    }


    private void initData() {
        loadData();
    }

    //加载商品详情数据
    private void loadData() {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        // Requests details for the current shop id and goodsId; the result is delivered on the
        // main thread and bound to this activity's lifecycle, so callbacks are dropped once it is
        // destroyed.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 3)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean result) {
                saveData(result);
            }

            @Override
            public void onExceptions(ApiException e, GoodsDetailBean data) {
                closeProgressDialog();
            }

            @Override
            public void onFailed(ApiException ex) {
                closeProgressDialog();
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
    }

    private void delGoods() {
        // Calls lowframeGood with action 2; on success it shows a toast, posts an
        // UpDataGoodsListEvent for subscribers and finishes this screen, while on error the dialog
        // is closed and the screen stays.
        showProgeressDialog("正在删除，请稍后...");
        mApiHelper.lowframeGood(goodsId, 2).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().post(new UpDataGoodsListEvent(true, 3, 0));
                finish();
            }

            @Override
            public void onExceptions(ApiException e, BaseBean data) {
                closeProgressDialog();
            }

            @Override
            public void onFailed(ApiException ex) {
                closeProgressDialog();
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
    }


    private void saveData(GoodsDetailBean result) {
        // Both lists are cleared first because saveData runs again on each refresh or update
        // event.
        skuBeans.clear();
        data.clear();
        //商品状态 2商品在售3商品待审核4商品审核未通过1商品待上架5商品已下架
        state = result.getData().getState();
        //审核状态 0待审核 1审核通过 2审核失败
        checkstate = result.getData().getCheckstate();
        //状态 0.代销待审核 1.代销通过 2.代销未通过
        agtState = result.getData().getCsgState();
        //开始结束时间状态 0未开始，1开始，2结束
        carryStart = result.getData().getCarryStart();

        // Keeps the whole response so the click handler can pass it as a Serializable to the
        // limit, continue and reupload screens.
        dataBean = result;
        goodsId = result.getData().getGoodsId();
        goodsBean.setGoodsId(goodsId);
        // Builds one SellOffSkuBean per SKU with cost price and current price converted to
        // strings, for example a costprice of 12.5 becomes "12.5".
        for (int i = 0; i < result.getData().getGoodSkuList().size(); i++) {
            SellOffSkuBean goodsSku = new SellOffSkuBean();
            goodsSku.setCostprice(String.valueOf(result.getData().getGoodSkuList().get(i).getCostprice()));
            goodsSku.setCurprice(String.valueOf(result.getData().getGoodSkuList().get(i).getCurprice()));
            goodsSku.setGoodSkuId(result.getData().getGoodSkuList().get(i).getId());
            skuBeans.add(goodsSku);
        }
        goodsAgtBean.setActId(result.getData().getActId());
        goodsAgtBean.setAccteTime(result.getData().getActAcctetime());
        goodsAgtBean.setSaleeTime(result.getData().getActSaleetime());
        data.addAll(result.getData().getGoodSkuList());
        // A new adapter is created on each load with the limit state, so each reload replaces the
        // SKU list wholesale instead of updating it.
        skuAdapter = new AgtAdapter(data, result.getData().getLimitState());
        recyclerViewSku.setAdapter(skuAdapter);
        setContentData(result);
        // Needs skuAdapter, so it must run after the adapter is created above.
        setHeaderView();
        setBenner(result.getData().getGoodsImg());
        setDesc(result.getData().getGoodsDesc());
        //底部按钮状态
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("0")) {
                llThree.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                setBottom();
            } else if (status.equals("1")) {
                llThree.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                tvTwoLeft.setVisibility(View.GONE);
                tvTwoRight.setVisibility(View.VISIBLE);
                tvTwoRight.setText("查看代销店铺");
            }
        } else {
            tvTwoRight.setText("重新申请");
            tvTwoLeft.setText("删除商品");
            llThree.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
        }

        // Runs after the status branch and overrides it: when the limit state is "0" the limit row
        // and countdown appear, the three-button bar is forced visible, and the
        // continue-consignment button is greyed and made unclickable whatever status chose above.
        if (result.getData().getLimitState().equals("0")) {
            llAgtLimit.setVisibility(View.VISIBLE);
            viewAgtLimitLine.setVisibility(View.VISIBLE);
            refreshTime(result.getData().getLimitStartTime(), result.getData().getLimitEndTime());
            llThree.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvThreeOn.setBackgroundColor(GlobalUtils.getColor(R.color.color_e9));
            tvThreeRight.setBackgroundColor(GlobalUtils.getColor(R.color.color_font_normal));
            tvThreeRight.setClickable(false);
        } else {
            llAgtLimit.setVisibility(View.GONE);
            viewAgtLimitLine.setVisibility(View.GONE);
        }
    }

    private void setBottom() {
        // agtState 0 (pending review) highlights only the limit button, 1 (approved) greys both, 2
        // (rejected) highlights only the continue button; any other value leaves the current
        // colours and clickability unchanged.
        switch (agtState) {
            case 0:
                tvThreeOn.setBackgroundColor(GlobalUtils.getColor(R.color.color_e9));
                tvThreeRight.setBackgroundColor(GlobalUtils.getColor(R.color.color_font_normal));
                tvThreeRight.setClickable(false);
                tvThreeOn.setClickable(true);
                break;
            case 1:
                tvThreeOn.setBackgroundColor(GlobalUtils.getColor(R.color.color_font_normal));
                tvThreeRight.setBackgroundColor(GlobalUtils.getColor(R.color.color_font_normal));
                tvThreeOn.setClickable(false);
                tvThreeRight.setClickable(false);
                break;
            case 2:
                tvThreeOn.setBackgroundColor(GlobalUtils.getColor(R.color.color_font_normal));
                tvThreeRight.setBackgroundColor(GlobalUtils.getColor(R.color.color_e9));
                tvThreeOn.setClickable(false);
                tvThreeRight.setClickable(true);
                break;
            default:
                break;
        }
    }

    private void setContentData(GoodsDetailBean result) {
        if (!TextUtils.isEmpty(result.getData().getGoodsName())) {
            // The two leading characters "代销" are covered by the span from index 0 to 2 and drawn
            // as the ic_goods_agt icon; the two spaces keep a gap before the name. When the name
            // is empty the title keeps its previous text.
            SpannableString spannableString = new SpannableString("代销  " + result.getData().getGoodsName());
            CenteredImageSpan imageSpan = new CenteredImageSpan(this, R.drawable.ic_goods_agt);
            spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }

        address.clear();
        // Joins the area names by putting each new name in front, so entries seen in the order A,
        // B, C produce "C,B,A". The size check happens before the add, which is why the first
        // entry is used alone without a comma.
        String s = new String();
        //可售区域
        Map<String, String> salesArea = dataBean.getData().getSalesArea();
        for (String key : salesArea.keySet()) {
            if (address.size() == 0) {
                s = salesArea.get(key);
            } else {
                s = salesArea.get(key) + "," + s;
            }
            SelectLocationBean bean = new SelectLocationBean();
            bean.setAddressId(key);
            bean.setAddressName(salesArea.get(key));
            address.add(bean);
        }
        tvGoodsSalesArea.setText(s);

        if (!TextUtils.isEmpty(result.getData().getActSaleetime())) {
            tvEndTime.setText(String.format("代销结束时间:%s", result.getData().getEndTime()));
        }
        if (!TextUtils.isEmpty(result.getData().getActSaleetime())) {
            tvSaleTime.setText(String.format("零售结束时间:%s", result.getData().getActSaleetime()));
        }
        if (!TextUtils.isEmpty(result.getData().getActAcctetime())) {
            tvAccteTime.setText(String.format("结算结束时间:%s", result.getData().getActAcctetime()));
        }
        if (!TextUtils.isEmpty(result.getData().getAgtratio())) {
            // The ratio string is formatted as a price by NumberUtils before being shown.
            tvAgtRatio.setText(String.format("零售分成比例:%s", NumberUtils.stringToDoublePrice(result.getData().getAgtratio())));
        }
        // A single-purchase limit of "0" leaves the row text unchanged; any other value is shown
        // as "单笔限购量:" followed by the value.
        if (!result.getData().getSinglelimit().equals("0")) {
            tvSingleLimit.setText("单笔限购量:" + result.getData().getSinglelimit());
        }

        tvGoodsNameInfo.setText(result.getData().getDetailsname());
        tvGoodsSkuInfo.setText(result.getData().getSkuname());
        tvGoodsBrandInfo.setText(result.getData().getBrandname());
        tvGoodsPlaceInfo.setText(result.getData().getOriginname());
        tvGoodsDateInfo.setText(result.getData().getShelflife());
        tvGoodsProductDataInfo.setText(result.getData().getProductiondate());
        tvGoodsMethodInfo.setText(result.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(result.getData().getHotmonth());
    }

    private void setBenner(List<String> images) {
        // The banner is reconfigured and restarted on every load so a refresh shows the new image
        // list.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        //设置是否自动轮播
        banner.isAutoPlay(false);
        // Indicator gravity 7 and banner style 2 are passed to the banner library as given.
        banner.setIndicatorGravity(7);
        //设置指示器样式
        banner.setBannerStyle(2);
        banner.start();
    }

    private void setHeaderView() {
        // Clearing headers first keeps exactly one SKU column header on the adapter.
        skuAdapter.removeAllHeaderView();
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_agt_sku,recyclerViewSku, false);
        skuAdapter.addHeaderView(inflate);
        skuAdapter.setHeaderViewAsFlow(true);
    }

    private void setDesc(String image) {
        // The description image is downloaded to a file, decoded into a full Bitmap and handed to
        // the SubsamplingScaleImageView. Both listener methods return false, so Glide continues
        // its normal handling; preload starts the download without a view target. A failed load
        // leaves the image empty, and decode errors are only printed.
        Glide.with(this)
                .downloadOnly()
                .load(image)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            Bitmap mbitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                            imageView.setImage(ImageSource.bitmap(mbitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();
    }

    private void refreshTime(String s1, String s2) {
        // Missing start or end time hides both the label and the countdown.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            timeDec.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
            return;
        }

        try {
            long startTime = TimeUtil.string2Millis(s1);
            long endTime = TimeUtil.string2Millis(s2);
            // If the start time has already passed it counts down to the end in the highlight
            // colour and, when that ends, shows "活动已结束" and hides the timer. Otherwise it counts
            // down to the start in the normal colour and calls itself again on finish, which then
            // takes the first branch. Example: a start 10 minutes ahead runs 600000 ms, then
            // switches to counting toward the end time.
            if (startTime - System.currentTimeMillis() < 0) {
                timeDec.setText("距离结束:");
                timeDec.setTextColor(GlobalUtils.getColor(R.color.color_e9));
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_e9))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_e9))
                        .build();
                countdownView.dynamicShow(dynamicConfig);
                countdownView.start(endTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(cv -> {
                    timeDec.setText("活动已结束");
                    countdownView.setVisibility(View.GONE);
                });
            } else {
                timeDec.setText("距离开始:");
                timeDec.setTextColor(GlobalUtils.getColor(R.color.color_font_normal));
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                        .build();
                countdownView.dynamicShow(dynamicConfig);
                countdownView.start(startTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(cv -> refreshTime(s1, s2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it calls loadData, which shows a dialog; events whose
     * isLoadData() is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadData(UpAgtDataEvent event) {
        if (event.isLoadData()) {
            loadData();
        }
    }

    @OnClick({R.id.ic_back_sb, R.id.tv_three_lift, R.id.tv_three_on, R.id.tv_three_right, R.id.tv_two_left, R.id.tv_two_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_two_right:
                // status "1" opens the list of consignment shops for this goods; otherwise,
                // including a null status, the full response is sent to the upload screen with
                // isUpGoods true for reapplying.
                if (status != null && status.equals("1")) {
                    Bundle agtBundle = new Bundle();
                    agtBundle.putSerializable("regoodsId", goodsId);
                    ActivityUtils.startActivity(AgtGoodsListActivity.class, agtBundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods", true);
                    ActivityUtils.startActivity(UploadGoodsAgtActivity.class, bundle);
                }
                break;
            //删除
            case R.id.tv_two_left:
                delGoods();
                break;
            //代销限购
            case R.id.tv_three_on:
                // Opens the consignment limit screen with the full response; this case has no
                // state check, so setClickable(false) is what disables it in the approved and
                // rejected states.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", dataBean);
                ActivityUtils.startActivity(AgtLimitActivity.class, bundle);
                break;
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.tv_three_lift:
                Bundle agtBundle = new Bundle();
                agtBundle.putSerializable("regoodsId", goodsId);
                ActivityUtils.startActivity(AgtGoodsListActivity.class, agtBundle);
                break;
            //继续代销
            case R.id.tv_three_right:
                // The extra state check means the continue screen opens only for a rejected
                // consignment, even if the view was made clickable elsewhere.
                if (agtState == 2) {
                    Bundle agtContinue = new Bundle();
                    agtContinue.putSerializable("bean", dataBean);
                    ActivityUtils.startActivity(AgtContinueActivity.class, agtContinue);
                }
                break;
            default:
                break;
        }
    }
}
