/*
 * Shows one goods item's detail screen for the goods id passed in the launching intent, and runs
 * the seller's actions on that item. loadData fetches the detail. On success, saveData stores the
 * response and its state and checkstate, then fills the name, sales area, freight, parameter
 * texts, SKU list, banner and the description image. saveData also decides which bottom buttons
 * appear and what they say. The click handlers read the stored response and the two state values,
 * so take-down, edit and share depend on a load having succeeded first. Editing opens the upload
 * screen for a result and reloads when it returns.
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
import com.lt.wujishou.ui.upload.UploadGoodsFullReduActivity;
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
 * Uses mApiHelper, the progress dialog helpers and bindToLifecycle without declaring them, so they
 * come from BaseActivity; every request is bound to this screen's lifecycle, runs on the io
 * scheduler and delivers on the main thread.
 */
public class DetailFullReduActivity extends BaseActivity {

    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sales_area)
    TextView tvGoodsSalesArea;
    @BindView(R.id.recycler_view_sku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.tv_deduRatio)
    TextView tvDeduRatio;
    @BindView(R.id.tv_actTime)
    TextView tvActTime;
    @BindView(R.id.iv_deduRatio)
    ImageView ivDeduRatio;
    @BindView(R.id.tv_freightStart)
    TextView tvFreightStart;
    @BindView(R.id.tv_freightAdd)
    TextView tvFreightAdd;
    @BindView(R.id.tv_freightStartNum)
    TextView tvFreightStartNum;
    @BindView(R.id.tv_goodsNameInfo)
    TextView tvGoodsNameInfo;
    @BindView(R.id.tv_goodsSkuInfo)
    TextView tvGoodsSkuInfo;
    @BindView(R.id.tv_goodsBrandInfo)
    TextView tvGoodsBrandInfo;
    @BindView(R.id.tv_goodsPlaceInfo)
    TextView tvGoodsPlaceInfo;
    @BindView(R.id.tv_goodsDateInfo)
    TextView tvGoodsDateInfo;
    @BindView(R.id.tv_goodsProductDataInfo)
    TextView tvGoodsProductDataInfo;
    @BindView(R.id.tv_goodsMethodInfo)
    TextView tvGoodsMethodInfo;
    @BindView(R.id.tv_goodsMonthInfo)
    TextView tvGoodsMonthInfo;
    @BindView(R.id.ll_goods_full_content)
    LinearLayout llGoodsFullContent;
    @BindView(R.id.ll_freight_area)
    LinearLayout llFreightArea;
    @BindView(R.id.image_view)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.fl_image_view)
    LinearLayout flImageView;
    @BindView(R.id.fl_benner)
    FrameLayout flBenner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Built again on every successful load over the shared data list, so the list and adapter
     * always show the latest response.
     */
    private FullSkuAdapter skuAdapter;
    /**
     * Backing list for the SKU adapter; cleared and refilled in saveData instead of being
     * replaced.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();

    /**
     * Sales-area entries rebuilt from the response map on each load, one SelectLocationBean per
     * key holding its id and name.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Last successful detail response; read by the share dialog and passed as "bean" to the edit
     * screen, and stays null until the first load succeeds.
     */
    GoodsDetailBean dataBean;
    /**
     * state and checkstate are copied from the response in saveData; together they pick the bottom
     * buttons and what the right button does on click.
     */
    private int state;
    private int checkstate;
    private String goodsId;

    /**
     * Request code for the edit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private int UPDATE_DETAIL_CODE = 300;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    /**
     * Kept as a field so onDestroy can dismiss a share sheet that is still open.
     */
    private BottomSheetDialog dialog;
    private String goodsSales;


    @Override
    protected CharSequence getTitleContent() {
        // Returns null, so BaseActivity gets no title text for this screen.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_full_redu;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods id is read only when extras exist; otherwise goodsId stays null and loadData
        // still sends the request with it.
        if(getIntent().getExtras()!=null){
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // initView must come first so the list has its layout manager and the refresh listener is
        // set before data can arrive.
        initView();
        initData();
    }

    private void initView() {

        // Returning true consumes every touch on the description image before the view handles it,
        // so the user cannot pan or zoom it.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Two tabs are added in order, so the details tab is position 0 and the parameters tab is
        // position 1.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the banner, activity info, freight area, description image and
                // bottom tip; any other position hides all five, leaving the rest of the layout in
                // view.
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
        // Vertical list with nested scrolling off, so the SKU rows move with the surrounding
        // content instead of scrolling by themselves.
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSku.setLayoutManager(manager);
        recyclerViewSku.setNestedScrollingEnabled(false);
        // Pull-to-refresh only; load-more is off because the screen shows a single item.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, and the reload shows its own progress
                // dialog instead.
                refresh.finishRefresh();
                loadData();
            }
        });
    }

    private void initData() {
        // The first load and later refreshes both go through loadData, so they follow the same
        // path.
        loadData();
    }

    private void loadData(){
        // The dialog opened here is closed in the exception, failure and finish callbacks;
        // onSuccess does not close it itself.
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        // Asks for the detail with the current shop id, the goods id and the fixed type value 4,
        // which the share code below also uses as the goods type.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(),goodsId,4)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // Only a successful response changes the screen; on errors the previous
                        // content stays as it was.
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e,GoodsDetailBean bean) {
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
     * type 1 and 2 get their own progress text and success handling; any other value sends the
     * request but shows no dialog and no success toast.
     */
    private void lowframeGoods(int type) {
        // 1-下架 2-删除
        if(type == 1){
            showProgeressDialog("正在下架，请稍后...");
        }
        if(type == 2){
            showProgeressDialog("正在删除，请稍后...");
        }
        mApiHelper.lowframeGood(goodsId,type)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // After a take-down the item still exists, so the event tells lists to
                        // update and the detail is reloaded to show the new state and buttons.
                        if(type == 1){
                            ToastUtils.showShort("下架成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true,4,0));
                            loadData();
                        }
                        // After a delete there is nothing left to show, so the screen closes once
                        // the list-update event has been posted.
                        if(type == 2){
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new UpDataGoodsListEvent(true,4,0));
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e,BaseBean bean) {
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
     * Deletes by user id and goods id through a different API call; on success it shows a toast,
     * posts the same list-update event and closes the screen, while any error only closes the
     * dialog.
     */
    private void delGoods() {
        showProgeressDialog("正在删除，请稍后...");
        mApiHelper.delGood(GlobalFun.getUserId(),goodsId)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new UpDataGoodsListEvent(true,4,0));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e,BaseBean bean) {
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
     * All view filling and button choices come from this one response, so every reload redraws the
     * whole screen.
     */
    private void saveData(GoodsDetailBean dataBean) {
        // The list is cleared first so a reload replaces the SKU rows instead of adding to them.
        data.clear();
        state = dataBean.getData().getState();
        checkstate = dataBean.getData().getCheckstate();
        // The field must be set before setContentData runs, because that method reads the sales
        // area from this.dataBean rather than from its argument.
        this.dataBean = dataBean;
        setContentData(dataBean);
        data.addAll(dataBean.getData().getGoodSkuList());
        // A new adapter is made on each load, and setHeaderView must run after it because it adds
        // the header to this adapter.
        skuAdapter = new FullSkuAdapter(data);
        recyclerViewSku.setAdapter(skuAdapter);
        setHeaderView();
        setBenner(dataBean.getData().getGoodsImg());
        setDesc(dataBean.getData().getGoodsDesc());

        // Combinations not handled here leave the button visibility and text as they were; for
        // example, checkstate 0 with state 0 changes nothing.
        switch (checkstate){
            case 0://0-待审核
                // While checkstate is 0 only state 1 is handled: a single right button labelled
                // for editing, and no share entry.
                if(state == 1){
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvRight.setText("修改");
                }
                break;
            case 1://1-审核通过
                // With checkstate 1, state 0 shows the take-down button and the share entry; state
                // 1 shows delete on the left and re-list on the right.
                if(state == 0){
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("下架");
                    flOn.setVisibility(View.VISIBLE);
                }else if(state == 1){
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    flOn.setVisibility(View.GONE);
                    tvLeft.setText("删除商品");
                    tvRight.setText("重新上架");
                }
                break;
            case 2://2-审核驳回
                // Checkstate 2 shows the same two buttons whatever the state: delete, and a
                // re-apply that goes to the edit screen.
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                flOn.setVisibility(View.GONE);
                tvLeft.setText("删除商品");
                tvRight.setText("重新申请");
                break;
        }
    }

    private void setContentData(GoodsDetailBean dataBean) {
        // An empty name leaves the label text from the layout or the previous load in place.
        if(!TextUtils.isEmpty(dataBean.getData().getGoodsName())){
            tvGoodsName.setText(dataBean.getData().getGoodsName());
        }

        address.clear();
        String addressList = new String();
        Map<String, String> salesArea = new HashMap<>();
        salesArea = this.dataBean.getData().getSalesArea();
        Set<String> key = salesArea.keySet();
        // Names are joined with the newest one put in front: keys met in the order A, B, C give
        // "C,B,A"; the order follows HashMap iteration, not the server's order, and an empty map
        // gives an empty label.
        for(String str: key){
            // address.size() is 0 only on the first pass, because the list is cleared above and
            // gains one entry per key.
            if(address.size() == 0){
                addressList = salesArea.get(str);
            }else {
                addressList = salesArea.get(str) + "," + addressList;
            }
            SelectLocationBean locationBean = new SelectLocationBean();
            locationBean.setAddressId(str);
            locationBean.setAddressName(salesArea.get(str));
            address.add(locationBean);
        }
        tvGoodsSalesArea.setText(addressList);
        tvDeduRatio.setText(dataBean.getData().getActDes());
        Glide.with(this)
                .load(R.drawable.ic_goods_full_redu)
                .into(ivDeduRatio);


        // Both times must be non-empty to show the range "start-end"; if either is missing the
        // label says the activity has ended.
        if(!TextUtils.isEmpty(dataBean.getData().getStartTime()) && !TextUtils.isEmpty(dataBean.getData().getEndTime())){
            tvActTime.setText("活动时间:" + dataBean.getData().getStartTime() + "-" + dataBean.getData().getEndTime());
        }else {
            tvActTime.setText("活动时间:" + "活动已结束");
        }
        // Freight values are converted by NumberUtils and formatted by GlobalUtils.getPrice; an
        // empty value leaves the old text in place.
        if(!TextUtils.isEmpty(dataBean.getData().getStartFreight())){
            tvFreightStart.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getStartFreight())));
        }
        if(!TextUtils.isEmpty(dataBean.getData().getIncFreight())){
            tvFreightAdd.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getData().getIncFreight())));
        }
        if(!TextUtils.isEmpty(dataBean.getData().getMinbuynum())){
            tvFreightStartNum.setText(dataBean.getData().getMinbuynum());
        }

        // Parameter fields are set without checks, so a null from the response clears the label.
        tvGoodsNameInfo.setText(dataBean.getData().getDetailsname());
        tvGoodsSkuInfo.setText(dataBean.getData().getSkuname());
        tvGoodsBrandInfo.setText(dataBean.getData().getBrandname());
        tvGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
        tvGoodsDateInfo.setText(dataBean.getData().getShelflife());
        tvGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
        tvGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(dataBean.getData().getHotmonth());
    }

    private void setBenner(List<String> list) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        // Auto-play is off, so the user swipes through the images by hand; the numeric gravity and
        // style values are passed straight to the banner.
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void setHeaderView(){
        // Any header on the adapter is removed first, so exactly one SKU header row sits above the
        // rows.
        skuAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_full_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(view);
        skuAdapter.setHeaderViewAsFlow(true);
    }

    /**
     * Glide downloads the description image to a file, which is decoded into one full Bitmap and
     * handed to the scale image view; preload starts the request with no view target, so the
     * listener is the only consumer.
     */
    private void setDesc(String url) {
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling; a
                        // failed download leaves the image view empty.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                            imageView.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();
    }


    private void showShare() {
        // The sheet is built again on each call and kept in the dialog field, so onDestroy only
        // reaches the most recent one.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(contentView);
        dialog.show();
        DrawableTextView tvShare = contentView.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = contentView.findViewById(R.id.tv_share_goods);
        TextView tvFinishShare = contentView.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(view -> dialog.dismiss());

        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle always carries the kefu flag; ChatGoods is added only once a detail
                // has loaded, with goods type 4 and an empty second price.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if(dataBean != null){
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(dataBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(dataBean.getData().getGoodsImg());
                    chatGoods.setGoodsName(dataBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(dataBean.getData().getUnit());
                    chatGoods.setGoodsSales(dataBean.getData().getGoodsSales());
                    chatGoods.setGoodsPrice1(dataBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2("");
                    chatGoods.setActDesc(dataBean.getData().getActDes());
                    chatGoods.setGoodsType(4);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                ActivityUtils.startActivity(MainActivity.class, bundle);
            }
        });

        tvShare.setOnClickListener(view -> {
            // Each SKU's current price is parsed to a double, so a price NumberUtils cannot turn
            // into a number throws here.
            List<Double> doublePrice = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().getGoodSkuList().size(); i++) {
                doublePrice.add(Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getGoodSkuList().get(i).getCurprice())));
            }

            // lowest sku price
            final double[] curPrice = {0};
            // Prices 12.5, 9.8 and 11 give 12.5, then min(12.5, 9.8) = 9.8, then min(9.8, 11) =
            // 9.8; one price gives itself, and no SKUs leave 0.
            if (doublePrice.size() > 1) {
                curPrice[0] = doublePrice.get(0);
                for (int i = 0; i < doublePrice.size() - 1; i++) {
                    curPrice[0] = Double.min(curPrice[0], doublePrice.get(i + 1));
                }
            } else if (!doublePrice.isEmpty()) {
                curPrice[0] = doublePrice.get(0);
            }

            // The first goods image is downloaded as a file and decoded, then scaled to a 200 by
            // 200 thumbnail for the share card.
            Glide.with(this)
                    .downloadOnly()
                    .load(dataBean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            try {
                                Bitmap bitmap1 = BitmapFactory.decodeStream(new FileInputStream(resource));
                                Bitmap bitmap_A = Bitmap.createScaledBitmap(bitmap1, 200, 200, true);
                                // The full-size decode is recycled right after scaling, so only
                                // the thumbnail stays in memory.
                                bitmap1.recycle();

                                // With fewer than two images the card is merged from one
                                // thumbnail; otherwise the second image is fetched and both
                                // thumbnails are merged.
                                if (dataBean.getData().getGoodsImg().size() < 2) {
                                    // Nothing is shared when the SKU list is empty, even though
                                    // the image loaded.
                                    if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {

                                        // The price line joins the lowest price and the unit, for
                                        // example "9.8/" followed by the unit text.
                                        Bitmap bitmap = ImageUtils.mergeBitmap(bitmap_A, 4,
                                                dataBean.getData().getGoodsName(),
                                                curPrice[0] + "/" + dataBean.getData().getUnit(),
                                                dataBean.getData().getActDes());

                                        // The share call is posted through the HuiCai handler
                                        // rather than run inside the Glide callback.
                                        HuiCai.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareFullRedu(DetailFullReduActivity.this,
                                                        SPStaticUtils.getString(Constants.SHOP_NAME),
                                                        dataBean.getData().getGoodsId(), 4, bitmap);
                                            }
                                        });
                                    }
                                } else {
                                    // second image is combined with the first one
                                    HuiCai.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The second download starts from inside the handler
                                            // post and captures bitmap_A, so the first thumbnail
                                            // stays alive until the second image is merged.
                                            Glide.with(DetailFullReduActivity.this)
                                                    .downloadOnly()
                                                    .load(dataBean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                                                                    boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                                                       DataSource dataSource, boolean isFirstResource) {
                                                            try {
                                                                Bitmap bitmap1 = BitmapFactory.decodeStream(new FileInputStream(resource));
                                                                // The second image gets the same 200 by 200 scaling
                                                                // and recycling as the first, so the two merged
                                                                // thumbnails are the same size.
                                                                Bitmap bitmap_B = Bitmap.createScaledBitmap(bitmap1, 200, 200, true);
                                                                bitmap1.recycle();

                                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {

                                                                    Bitmap bitmap = ImageUtils.mergeBitmap(bitmap_A, bitmap_B, 4,
                                                                            dataBean.getData().getGoodsName(),
                                                                            curPrice[0] + "/" + dataBean.getData().getUnit(),
                                                                            dataBean.getData().getActDes());
                                                                    HuiCai.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareFullRedu(DetailFullReduActivity.this,
                                                                                    SPStaticUtils.getString(Constants.SHOP_NAME),
                                                                                    dataBean.getData().getGoodsId(), 4, bitmap);
                                                                        }
                                                                    });
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return false;
                                                        }
                                                    })
                                                    .preload();
                                        }
                                    });

                                }

                            } catch (Exception e) {
                                // Any failure while decoding, scaling or merging is only printed,
                                // and nothing is shared.
                                e.printStackTrace();
                            }
                            return false;
                        }
                    })
                    .preload();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled edit keeps the loaded detail.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == UPDATE_DETAIL_CODE) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share sheet is dismissed here so a sheet still open is not left attached to a
        // destroyed activity.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @OnClick({R.id.ic_back_sb, R.id.tv_left, R.id.tv_right,R.id.fl_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back_sb:
                finish();
                break;
            case R.id.fl_on:
                showShare();
                break;
            case R.id.tv_left:
                // The left button always sends the delete type, and both states that show it label
                // it as delete.
                lowframeGoods(2);
                break;
            case R.id.tv_right:
                // Only checkstate 1 with state 0 takes the item down; every other visible right
                // button opens the upload screen with the loaded bean and isUpGoods set to true,
                // for a result under UPDATE_DETAIL_CODE.
                if(checkstate == 1 && state == 0){
                    lowframeGoods(1);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putBoolean("isUpGoods", true);
                    ActivityUtils.startActivityForResult(this, UploadGoodsFullReduActivity.class, UPDATE_DETAIL_CODE, bundle);
                }
                break;
        }
    }
}
