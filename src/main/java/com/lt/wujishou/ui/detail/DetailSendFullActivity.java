/*
 * Shows one full-gift goods item ("buy X, get Y free"), loads its details from the server, and
 * lets the seller take it off sale, delete it, edit it, resubmit it or share it. onCreate reads
 * goodsId, initView wires the tabs, SKU list and pull-to-refresh, and loadData fetches the detail
 * that saveData spreads over the views. saveData also stores dataBean, state and checkstate, which
 * decide which bottom buttons appear and what onViewClicked does when they are tapped. Edits
 * happen in UploadGoodsSendFullActivity, and a RESULT_OK from it makes onActivityResult reload the
 * detail. Every server call shows a progress dialog and closes it in each outcome callback.
 */
package com.lt.wujishou.ui.detail;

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
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.detail.adapter.FullSkuAdapter;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsSendFullActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;

/**
 * 满赠商品详情页
 */
public class DetailSendFullActivity extends BaseActivity {

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;
    @BindView(R.id.tv_goods_moth)
    TextView tvGoodsNameInfo;
    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSkuInfo;
    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrandInfo;
    @BindView(R.id.tv_goods_place)
    TextView tvGoodsPlaceInfo;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDateInfo;
    @BindView(R.id.tv_product_date)
    TextView tvGoodsProductDataInfo;
    @BindView(R.id.tv_goods_method)
    TextView tvGoodsMethodInfo;
    @BindView(R.id.tv_goods_month)
    TextView tvGoodsMonthInfo;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.ll_goods_full_content)
    LinearLayout llGoodsFullContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycleView_sku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.tv_dedu_ratio)
    TextView tvDeduRatio;
    @BindView(R.id.iv_dedu_ratio)
    ImageView ivDeduRatio;
    @BindView(R.id.tv_act_time)
    TextView tvActTime;
    @BindView(R.id.tv_freight_start)
    TextView tvFreightStart;
    @BindView(R.id.tv_freight_add)
    TextView tvFreightAdd;
    @BindView(R.id.tv_freight_start_num)
    TextView tvFreightStartNum;
    @BindView(R.id.ll_freight_area)
    LinearLayout llFreightArea;
    @BindView(R.id.sub_banner)
    Banner banner;
    @BindView(R.id.fl_benner)
    FrameLayout flBenner;
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.imageview)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.ll_image_view)
    LinearLayout flImageView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Id of the goods shown; read from the "goodsId" extra in onCreate and sent with every detail
     * and off-shelf request.
     */
    private String goodsId;
    /**
     * The share bottom sheet; kept in a field so onDestroy can dismiss it if it is still open.
     */
    private BottomSheetDialog dialog;
    /**
     * Backing list for the SKU adapter; cleared and refilled on every successful load.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();
    private FullSkuAdapter skuAdapter;
    /**
     * Shelf state from the last load; together with checkstate it picks the bottom buttons in
     * saveData and the right button's action in onViewClicked.
     */
    private int state;
    private int checkstate;
    private String goodsSales;
    /**
     * Sales-area id/name pairs, rebuilt from the sales-area map on every load in setContentData.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Last loaded detail; read by setContentData, passed to the edit screen, and used to build
     * both share paths.
     */
    GoodsDetailBean dataBean;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    /**
     * Request code for the edit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private int UPDATE_DETAIL_CODE = 300;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_send_full;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * The extras must be read before initData, because loadData sends goodsId straight away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        initView();
        initData();
    }

    private void initView() {

        // Returning true consumes every touch, so the description image cannot be panned or zoomed
        // by the user, and touches on it go no further.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        // Tab 0 shows the detail sections and tab 1 hides them, so the parameter rows, which are
        // never toggled here, are what stays on screen.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Views not named in either branch keep whatever visibility they already had.
                if (tab.getPosition() == 0) {
                    flBenner.setVisibility(View.VISIBLE);
                    llGoodsFullContent.setVisibility(View.VISIBLE);
                    llFreightArea.setVisibility(View.VISIBLE);
                    flImageView.setVisibility(View.VISIBLE);
                    flBottomTip.setVisibility(View.VISIBLE);
                } else {
                    flBenner.setVisibility(View.GONE);
                    llGoodsFullContent.setVisibility(View.GONE);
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
        // Turning off nested scrolling lets the SKU list scroll together with the page around it
        // instead of on its own.
        recyclerViewSku.setNestedScrollingEnabled(false);

        // Only pull-to-refresh is used; the detail is a single object, so there is nothing to page
        // in.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, and loadData's progress dialog shows
                // the wait instead.
                refresh.finishRefresh();
                loadData();
            }
        });

    }


    private void initData() {

        loadData();

    }


    /**
     * Fetches the detail for the current shop and goodsId on an IO thread and delivers it on the
     * main thread; bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void loadData() {

        showProgeressDialog("正在加载,请稍后...");
        // The same 5 is also posted in the list-update events and used as the goods type in the
        // chat and share paths.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 5)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // Only a successful response reaches the views; on failure the screen
                        // keeps what it last showed.
                        saveData(bean);
                    }

                    // Exceptions, failures and finishing all close the dialog, so it closes
                    // whichever callback ends the request.
                    @Override
                    public void onExceptions(ApiException e, GoodsDetailBean response) {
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
     * type 1 takes the goods off sale and reloads so the buttons match the new state; type 2
     * deletes it and closes the screen. Each case gets its own progress text and success toast,
     * and both post a list-update event so the goods list reloads.
     */
    private void lowframeGoods(int type) {

        if (type == 1) {
            showProgeressDialog("正在下架，请稍后...");
        }
        if (type == 2) {
            showProgeressDialog("正在删除，请稍后...");
        }
        mApiHelper.lowframeGood(goodsId, type)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (type == 1) {
                            ToastUtils.showShort("下架成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 5, 0));
                            // Reloading runs saveData again, which switches the buttons to the
                            // delete / re-list pair when the server reports checkstate 1 and state
                            // 1.
                            loadData();
                        }
                        if (type == 2) {
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true, 5, 0));
                            // After a delete there is nothing left to show, so the activity
                            // finishes instead of reloading.
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean response) {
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

    private void delGoods() {

        showProgeressDialog("正在删除，请稍后...");
        // Unlike the other calls, this one identifies the caller by user id rather than shop id.
        mApiHelper.delGood(GlobalFun.getUserId(), goodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new UpDataGoodsListEvent(true, 5, 0));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean response) {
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
     * Order matters: this.dataBean must be set before setContentData, because the sales-area loop
     * reads the field and not the parameter.
     */
    private void saveData(GoodsDetailBean dataBean) {

        // Clearing first keeps SKUs from an earlier load or refresh from piling up in the list.
        data.clear();
        state = dataBean.getData().getState();
        checkstate = dataBean.getData().getCheckstate();
        this.dataBean = dataBean;
        setContentData(dataBean);
        data.addAll(dataBean.getData().getGoodSkuList());
        // A new adapter is made on every load, so setHeaderView has to run after it and re-adds
        // the header to this new instance.
        skuAdapter = new FullSkuAdapter(data);
        goodsSales = String.valueOf(dataBean.getData().getGoodsSales());
        recyclerViewSku.setAdapter(skuAdapter);
        setHeaderView();
        setBenner(dataBean.getData().getGoodsImg());
        setDesc(dataBean.getData().getGoodsDesc());

        // A combination not matched below changes no button visibility, so the views keep the
        // layout defaults or the result of the previous load; for example checkstate 0 with state
        // 0 touches nothing.
        switch (checkstate) {

            case 0://未审核
                if (state == 1) {
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvRight.setText("修改");
                }

                break;
            // Only checkstate 1 with state 0 shows the share entry flOn; every branch that sets
            // visibility hides it.
            case 1://已审核
                if (state == 0) { //已上架
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("下架");
                    flOn.setVisibility(View.VISIBLE);
                } else if (state == 1) { //已下架
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvLeft.setText("删除商品");
                    tvRight.setText("重新上架");
                }
                break;
            // Rejected goods get delete / re-apply whatever their state.
            case 2://已拒绝
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvLeft.setText("删除商品");
                tvRight.setText("重新申请");
                break;
        }

    }

    /**
     * Fills the name, sales area, "buy X get Y" text, freight rows and parameter rows. Text fields
     * guarded by isEmpty keep their previous text when the server sends an empty value; the
     * parameter rows are always overwritten.
     */
    private void setContentData(GoodsDetailBean dataBean) {

        if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
            tvGoodsName.setText(dataBean.getData().getGoodsName());
        }

        // The list is emptied so that, in the loop below, address.size() == 0 marks the first map
        // entry.
        address.clear();
        String addressName = new String();
        Map<String, String> salesArea = new HashMap<>();
        // The new HashMap is replaced straight away; names come from whatever map getSalesArea
        // returns, in its iteration order.
        salesArea = this.dataBean.getData().getSalesArea();
        Iterator<String> it = salesArea.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Each later name is put in front of the text built so far: entries A, B, C in
            // iteration order give "A", then "B,A", then "C,B,A".
            if (address.size() == 0) {
                addressName = salesArea.get(key);
            } else {
                String value = salesArea.get(key) + "," + addressName;
                addressName = value;
            }
            SelectLocationBean bean = new SelectLocationBean();
            bean.setAddressId(key);
            bean.setAddressName(salesArea.get(key));
            address.add(bean);
        }

        tvGoodsSalesArea.setText(addressName);
        // Example: full 10, unit "box", free 1 gives "满10box送1box".
        tvDeduRatio.setText("满" + dataBean.getData().getFullNum()
                + dataBean.getData().getUnit() + "送" + dataBean.getData().getFreeNum()
                + dataBean.getData().getUnit());

        Glide.with(this).load(R.drawable.ic_goods_send_full).into(ivDeduRatio);
        // Full-gift goods show no activity time, so the row is hidden on every load.
        tvActTime.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getData().getStartFreight())) {
            // The freight text is normalised by NumberUtils.stringToDoublePrice and then formatted
            // by GlobalUtils.getPrice before display.
            tvFreightStart.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight())));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getIncFreight())) {
            tvFreightAdd.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight())));
        }
        if (!TextUtils.isEmpty(dataBean.getData().getMinbuynum())) {
            tvFreightStartNum.setText(dataBean.getData().getMinbuynum());
        }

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
     * Sets up the image carousel with autoplay off and a number indicator on the right; start()
     * has to come after all the settings.
     */
    private void setBenner(List<String> data) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(data);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Replaces the SKU list header with a freshly inflated header row; inflating with the list as
     * parent but attachToRoot false keeps the list's layout params without adding the view twice.
     */
    private void setHeaderView() {

        skuAdapter.removeAllHeaderView();
        View headview = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_full_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(headview);
        skuAdapter.setHeaderViewAsFlow(true);
    }

    /**
     * Downloads the description image to a file, decodes it to a bitmap and hands it to the
     * subsampling view. preload() starts the download without a target view, so the listener is
     * the only place the result is used. Decode errors are printed and leave the view as it was.
     */
    private void setDesc(String url) {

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
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));


                            imageView.setImage(ImageSource.bitmap(bitmap));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide finish the request normally after the
                        // listener has used the file.
                        return false;
                    }
                })
                .preload();

    }

    /**
     * Back closes the screen, flOn opens the share sheet, the left button always deletes through
     * type 2, and the right button depends on the state from the last load.
     */
    @OnClick({R.id.ic_back_sb, R.id.fl_on, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.fl_on:
                showShare();
                break;
            case R.id.tv_left://左
                lowframeGoods(2);
                break;
            case R.id.tv_right://右
                // Only listed, approved goods (checkstate 1, state 0) are taken off sale here;
                // every other right-button label opens the edit screen.
                if (checkstate == 1 && state == 0) { //下架
                    lowframeGoods(1);
                } else { //修改、重新上架或重新申请
                    // The edit screen receives the whole last-loaded detail plus isUpGoods true,
                    // and its result comes back to onActivityResult under UPDATE_DETAIL_CODE.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods", true);
                    ActivityUtils.startActivityForResult(this, UploadGoodsSendFullActivity.class, UPDATE_DETAIL_CODE, bundle);
                }

                break;

        }
    }


    /**
     * Opens a bottom sheet with two actions: send the goods card into chat through MainActivity,
     * or build a share picture and share it through ShareUtils. A new dialog replaces the field on
     * each call.
     */
    private void showShare() {

        // Inflated with no parent because setContentView attaches it to the dialog.
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(sheetView);
        dialog.show();

        DrawableTextView tvShare = sheetView.findViewById(R.id.tv_share);
        DrawableTextView tvShareKf = sheetView.findViewById(R.id.tv_share_goods);
        TextView tvFinish = sheetView.findViewById(R.id.tv_finish_share);

        tvFinish.setOnClickListener(v -> {

            dialog.dismiss();
        });
        tvShareKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The flag is put in the bundle even when dataBean is null, in which case
                // MainActivity is started without a chatGoods entry.
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);

                if (dataBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(dataBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(dataBean.getData().getGoodsImg());
                    chatGoods.setGoodsName(dataBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(dataBean.getData().getUnit());
                    chatGoods.setGoodsSales(dataBean.getData().getGoodsSales());
                    // The card carries the minimum price as its only price; the second price is
                    // left empty.
                    chatGoods.setGoodsPrice1(dataBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2("");
                    chatGoods.setActDesc("满" + dataBean.getData().getFullNum() + dataBean.getData().getUnit() + "送" + dataBean.getData().getFreeNum() + dataBean.getData().getUnit());
                    chatGoods.setGoodsType(5);
                    bundle.putSerializable("chatGoods", chatGoods);
                }

                // Opening MainActivity hands the goods card on; the share sheet itself stays open.
                ActivityUtils.startActivity(MainActivity.class, bundle);


            }
        });
        // The share picture needs the lowest SKU price, the first one or two goods images scaled
        // to 200x200, and the name and promotion text; each image load runs asynchronously, so the
        // steps chain through the listeners.
        tvShare.setOnClickListener(v -> {
            // Each SKU's current price is normalised by NumberUtils.stringToDoublePrice and then
            // parsed as a double.
            List<Double> price = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().getGoodSkuList().size(); i++) {
                price.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getGoodSkuList().get(i).getCurprice())));
            }
            // Keeps the running minimum: prices 12.5, 9.8, 10 give 9.8; one price is used as is;
            // an empty SKU list leaves 0.
            double curPrice = 0;
            if (price.size() > 1) {
                curPrice = price.get(0);
                for (int i = 0; i < price.size() - 1; i++) {
                    curPrice = Double.min(curPrice, price.get(i + 1));
                }
            } else if (price.size() == 1) {
                curPrice = price.get(0);
            }
            // The lambda and listeners below may only capture effectively final locals, so the
            // result is copied here.
            double finalCurPrice = curPrice;
            // The first goods image is always requested; the second is requested only after the
            // first has been scaled, so both bitmaps exist when they are merged.
            Glide.with(DetailSendFullActivity.this)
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
                                // The full-size decode is recycled as soon as the 200x200 copy
                                // exists, so only the small copy stays in memory.
                                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                bitmap.recycle();
                                // 只有一张商品图时直接合成分享图，否则再加载第二张一起合成
                                if (dataBean.getData().getGoodsImg().size() < 2) {
                                    // With no SKUs nothing is merged or shared, and the sheet just
                                    // stays open.
                                    if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                        // Price text looks like "9.8/box" and the promotion text
                                        // is "满10送1" without units, unlike the chat card's text.
                                        Bitmap newBitmap = ImageUtils.mergeBitmap(bitmap1, 5, dataBean.getData().getGoodsName(),
                                                finalCurPrice + "/" + dataBean.getData().getUnit(),
                                                "满" + dataBean.getData().getFullNum() + "送" + dataBean.getData().getFreeNum());

                                        // The share call is posted through HuiCai.getHandler()
                                        // rather than made inside the listener callback.
                                        HuiCai.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareSendFull(DetailSendFullActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME),
                                                        dataBean.getData().getGoodsId(), 5, newBitmap);
                                            }
                                        });

                                    }

                                } else {
                                    // The second download is started from a posted runnable, and
                                    // bitmap1 is captured so both images reach the two-image
                                    // mergeBitmap.
                                    HuiCai.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(DetailSendFullActivity.this)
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
                                                                // The second image gets the same 200x200 scaling and
                                                                // recycling as the first, so the two merge at the
                                                                // same size.
                                                                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                                bitmap.recycle();

                                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                                                    Bitmap newBitmap = ImageUtils.mergeBitmap(bitmap1, bitmap2, 5, dataBean.getData().getGoodsName(),
                                                                            finalCurPrice + "/" + dataBean.getData().getUnit(),
                                                                            "满" + dataBean.getData().getFullNum() + "送" + dataBean.getData().getFreeNum());

                                                                    HuiCai.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareSendFull(DetailSendFullActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME),
                                                                                    dataBean.getData().getGoodsId(), 5, newBitmap);
                                                                        }
                                                                    });

                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                            // If loading or decoding the second image fails,
                                                            // nothing is shared and the error is only printed.
                                                            return false;
                                                        }
                                                    })
                                                    .preload();

                                        }
                                    });

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Errors while decoding the first image are only printed, so a broken
                            // image ends the share silently.
                            return false;
                        }
                    })
                    .preload();
        });


    }

    /**
     * Reloads only when the edit screen returns RESULT_OK; cancelling or backing out of it leaves
     * the shown detail unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UPDATE_DETAIL_CODE) {
            loadData();
        }
    }


    /**
     * Dismissing here keeps the share sheet's window from staying attached after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
