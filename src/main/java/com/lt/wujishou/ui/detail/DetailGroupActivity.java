/*
 * Shows the detail of one goods item with a group progress figure, and lets the user share, take
 * it down, delete, edit or resubmit it. loadData fetches the detail by goodsId, and saveData
 * spreads the response over the header text, the SKU list, the image banner, the description image
 * and a bottom button bar whose labels depend on the state and checkstate pair. The bottom
 * buttons, the share sheet and the edit screen all read the last response kept in dataBean, so
 * they depend on a load having finished first. A take-down, an edit that returns RESULT_OK and
 * pull-to-refresh each reload the detail, while a deletion posts a list-refresh event and closes
 * the screen.
 */
package com.lt.wujishou.ui.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.lt.wujishou.ui.detail.adapter.ActSkuAdapter;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsGroupActivity;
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
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class DetailGroupActivity extends BaseActivity {
    private static final String TAG = "DetailGroupActivity";
    @BindView(R.id.ic_back_sb)
    ImageView icBackSb;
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
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.group_progress)
    GroupProgress groupProgress;
    @BindView(R.id.tv_act_time)
    TextView tvActTime;
    @BindView(R.id.recycler_view_sku)
    RecyclerView recyclerViewSku;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_goods_group_content)
    LinearLayout llGoodsGroupContent;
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
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.fl_bottom_tip)
    FrameLayout flBottomTip;
    @BindView(R.id.fl_image_view)
    LinearLayout flImageView;
    @BindView(R.id.fl_on)
    FrameLayout flOn;
    @BindView(R.id.tv_freight_start)
    TextView tvFreightStart;
    @BindView(R.id.tv_freight_add)
    TextView tvFreightAdd;
    @BindView(R.id.tv_freight_start_num)
    TextView tvFreightStartNum;
    @BindView(R.id.ll_freight_area)
    LinearLayout llFreightArea;
    /**
     * Read from the launching intent's extras; it stays null when there are none, and that null is
     * then passed to every request below.
     */
    private String goodsId;
    /**
     * Copied from the latest response in saveData; together they choose which bottom buttons show
     * and what the right button does in onViewClicked.
     */
    private int state, checkstate;
    /**
     * Backing list handed to skuAdapter in initView; saveData clears and refills this same
     * instance, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> data = new ArrayList<>();
    private ActSkuAdapter skuAdapter;
    private BottomSheetDialog dialog;
    /**
     * Latest full response, null until the first successful load; the share sheet and the edit
     * screen both read it.
     */
    GoodsDetailBean dataBean;
    /**
     * Rebuilt on each load from the sales-area map, one SelectLocationBean per map entry.
     */
    private ArrayList<SelectLocationBean> address = new ArrayList<>();
    /**
     * Request code for the edit screen; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private int UPDATE_DETAIL_CODE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the goods id stays null and loading still goes ahead.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // initView must run before initData because it creates skuAdapter, which saveData notifies
        // when the response arrives.
        initView();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_group;
    }

    @Nullable
    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    private void initView() {
        // Returning true consumes every touch, so the view's own touch handling never runs and the
        // description image cannot be zoomed or panned.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The tabs only toggle visibility and reload nothing: position 0 shows the banner,
        // content, freight, image and bottom-tip containers, and any other position hides those
        // five.
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(tabLayout.newTab().setText("商品参数"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

        // Nested scrolling is off, so the SKU list moves with the outer refresh layout instead of
        // scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSku.setLayoutManager(manager);
        recyclerViewSku.setNestedScrollingEnabled(false);
        skuAdapter = new ActSkuAdapter(data);
        recyclerViewSku.setAdapter(skuAdapter);
        // The header is added once here, before any data arrives, and it stays across reloads
        // because saveData only replaces the rows.
        setHeaderView();

        // Only pull-to-refresh is used; its indicator is finished at once, and the progress dialog
        // from loadData shows the reload instead.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh();
                loadData();
            }
        });

    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // The dialog opens before the request; onSuccess leaves it open, and the exception,
        // failure and finish callbacks each close it.
        showProgeressDialog("正在加载，请稍后...");
        // bindToLifecycle ties the request to this activity's lifecycle; the call runs on the io
        // scheduler and its results come back on the main thread, so saveData can update views
        // directly.
        mApiHelper.getGoodsDetails(GlobalFun.getShopId(), goodsId, 7)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean response) {
                saveData(response);
            }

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
     * Type 1 takes the goods down and type 2 deletes it; any other type sends the request with no
     * progress dialog and does nothing on success.
     */
    private void lowframeGoods(int type) {
        if (type == 1) {
            showProgeressDialog("正在下架，请稍后...");
        }
        if (type == 2) {
            showProgeressDialog("正在删除，请稍后...");
        }
        mApiHelper.lowframeGood(goodsId, type).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // After a take-down the screen stays open and reloads, so the new state and
                // checkstate rebuild the buttons; the posted event tells any subscribed goods list
                // to refresh.
                if (type == 1) {
                    ToastUtils.showShort("下架成功");
                    EventBus.getDefault().post(new UpDataGoodsListEvent(true, 7, 0));
                    loadData();
                }
                // A deletion closes the screen, because the goods no longer exist to be shown.
                if (type == 2) {
                    ToastUtils.showShort("删除成功");
                    EventBus.getDefault().post(new UpDataGoodsListEvent(true, 7, 0));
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

    /**
     * Deletes through delGood with the user id instead of lowframeGood; on success it follows the
     * same path as type 2: toast, list event, finish.
     */
    private void delGoods() {
        showProgeressDialog("正在删除，请稍后...");
        mApiHelper.delGood(GlobalFun.getUserId(), goodsId).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().post(new UpDataGoodsListEvent(true, 7, 0));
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
     * Runs on the main thread with each successful response and rebuilds every part of the screen
     * from it, so a reload fully replaces the previous content.
     */
    private void saveData(GoodsDetailBean bean) {
        data.clear();
        state = bean.getData().getState();
        checkstate = bean.getData().getCheckstate();
        // dataBean has to be set before setContentData, which reads the sales area from this field
        // rather than from its argument.
        dataBean = bean;
        setContentData(bean);
        // The SKU rows are cleared at the top of this method and refilled here from the response.
        data.addAll(bean.getData().getGoodSkuList());
        skuAdapter.notifyDataSetChanged();
        setBenner(bean.getData().getGoodsImg());
        setDesc(bean.getData().getGoodsDesc());
        // getGoSales is compared as text, so only exactly "0" takes the 0% branch; any other value
        // has both counts parsed as ints and passed to NumberUtils.getGoRatio.
        if (bean.getData().getGoSales().equals("0")) {
            tvProgress.setText(0 + "%");
        } else {
            String s = NumberUtils.getGoRatio(Integer.parseInt(bean.getData().getGoSales()),
                    Integer.parseInt(bean.getData().getGoNum()));
            // A parsed ratio of 100 or more is shown as 100%; anything lower is multiplied by 100
            // and truncated, so 0.456 becomes 45.6 and displays as 45%.
            if (Double.parseDouble(s) >= 100) {
                tvProgress.setText(100 + "%");
            } else {
                Double d = Double.parseDouble(s) * 100;
                int index = d.intValue();
                tvProgress.setText(index + "%");
            }
        }

        // checkstate 0 with state 1 shows only the right button, labelled for editing; 1 with 0
        // shows only a take-down button plus the share entry fl_on; 1 with 1 shows delete and
        // relist; 2 with any state shows delete and reapply. Any other pair leaves the buttons as
        // they were before.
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

    private void setContentData(GoodsDetailBean bean) {
        SpannableString spanString = null;
        if (!TextUtils.isEmpty(bean.getData().getGoodsName())) {
            // The span covers indices 0 to 2, so the two leading characters are drawn as the group
            // icon, followed by two spaces and the name; an empty name keeps the previous text.
            spanString = new SpannableString("显示  " + bean.getData().getGoodsName());
            spanString.setSpan(new CenteredImageSpan(this, R.drawable.ic_goods_group), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spanString);
        }

        //销售地区的显示
        address.clear();
        // This local string shadows the field of the same name: plain address is the joined text,
        // while this.address is the bean list.
        String address = new String();
        Map<String, String> maps = new HashMap<>();
        // The map is read from dataBean, not from bean; saveData assigns the field beforehand, so
        // both refer to the same response.
        maps = dataBean.getData().getSalesArea();
        Set<String> keySetAddress = maps.keySet();
        Iterator<String> iteratorAddress = keySetAddress.iterator();
        while (iteratorAddress.hasNext()) {
            String key = iteratorAddress.next();
            //先遍历一遍取得address
            if (this.address.size() == 0) {
                // this.address was cleared above, so its size is 0 only for the first entry and
                // each later name is put in front; entries A, B, C in the map's iteration order
                // give "C,B,A".
                address = maps.get(key);
            } else {
                //已有地址时  把新地址加在前面 并用逗号分隔
                address = maps.get(key) + "," + address;
            }

            //生成SelectLocationBean的集合
            SelectLocationBean selectLocationBean = new SelectLocationBean();
            selectLocationBean.setAddressId(key);
            selectLocationBean.setAddressName(maps.get(key));
            this.address.add(selectLocationBean);
        }
        // The text stays empty when the map has no entries.
        tvGoodsSalesArea.setText(address);

        // The minimum purchase count is shown twice: here and, when non-empty, as the freight
        // starting count below.
        tvMinBuyNum.setText(String.valueOf(bean.getData().getMinbuynum()));
        tvPlanNum.setText(String.valueOf(bean.getData().getGoNum()));
        tvActTime.setText(String.format("活动时间：%s", bean.getData().getStartTime() + "-" + bean.getData().getEndTime()));
        // The freight fields are set only when a value is present, so an empty value keeps
        // whatever text the view already had.
        if (!TextUtils.isEmpty(bean.getData().getStartFreight())) {
            tvFreightStart.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getStartFreight())));
        }
        if (!TextUtils.isEmpty(bean.getData().getIncFreight())) {
            tvFreightAdd.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getIncFreight())));
        }
        if (!TextUtils.isEmpty(bean.getData().getMinbuynum())) {
            tvFreightStartNum.setText(bean.getData().getMinbuynum());
        }


        // The parameter fields are set without empty checks, so an empty value clears the view.
        tvGoodsNameInfo.setText(bean.getData().getDetailsname());
        tvGoodsSkuInfo.setText(bean.getData().getSkuname());
        tvGoodsBrandInfo.setText(bean.getData().getBrandname());
        tvGoodsPlaceInfo.setText(bean.getData().getOriginname());
        tvGoodsDateInfo.setText(bean.getData().getShelflife());
        tvGoodsProductDataInfo.setText(bean.getData().getProductiondate());
        tvGoodsMethodInfo.setText(bean.getData().getStoragemethod());
        tvGoodsMonthInfo.setText(bean.getData().getHotmonth());

    }

    /**
     * The banner is reconfigured and restarted on every load, with autoplay off and a numeric
     * indicator on the right.
     */
    private void setBenner(List<String> list) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.start();
    }

    private void setHeaderView() {
        // Existing headers are removed first, so calling this again does not stack a second
        // header.
        skuAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_detail_act_sku, recyclerViewSku, false);
        skuAdapter.addHeaderView(view);
        skuAdapter.setHeaderViewAsFlow(true);
    }

    private void setDesc(String url) {
        // Glide downloads the image to a file rather than into a view; the listener decodes the
        // whole file into a Bitmap for the SubsamplingScaleImageView, and preload starts the
        // request without a target view. Both callbacks return false, which leaves Glide's own
        // handling in place.
        Glide.with(this).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    FileInputStream inputStream = new FileInputStream(resource);
                    //生成bitmap
                    Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                    imageView.setImage(ImageSource.bitmap(bmp));
                } catch (Exception e) {
                    // A decode or file error is only printed, and the image view keeps its earlier
                    // content.
                    e.printStackTrace();
                }
                return false;
            }
        }).preload();
    }

    private void showShare() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        // Kept in a field so that onDestroy can dismiss a sheet that is still showing.
        dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tvShare = view.findViewById(R.id.tv_share);
        DrawableTextView tvShareGoods = view.findViewById(R.id.tv_share_goods);
        TextView tvFinishShare = view.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener((view1) -> dialog.dismiss());
        // Opens MainActivity with the SHARE_GOODS_KEFU flag and, once a detail has loaded, a
        // ChatGoods built from it under the key chatGoods; while dataBean is null, only the flag
        // is sent.
        tvShareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Bundle bundle = new Bundle();
                bundle.putInt(Constants.SHARE_GOODS_KEFU, 1);
                if (dataBean != null) {
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(dataBean.getData().getGoodsId());
                    chatGoods.setGoodsImg(dataBean.getData().getGoodsImg());
                    chatGoods.setGoodsName(dataBean.getData().getGoodsName());
                    chatGoods.setGoodsUnit(dataBean.getData().getUnit());
                    chatGoods.setGoodsSales(dataBean.getData().getGoodsSales());
                    chatGoods.setGoodsPrice1(dataBean.getData().getMinprice());
                    chatGoods.setGoodsPrice2(dataBean.getData().getGoodsOrigPrice());
                    chatGoods.setActDesc("");
                    chatGoods.setGoodsType(7);
                    bundle.putSerializable("chatGoods", chatGoods);
                }
                ActivityUtils.startActivity(MainActivity.class, bundle);
            }
        });
        tvShare.setOnClickListener((view1 -> {
            // The minimum price is parsed once, before any download, and each merged card labels
            // it as price per unit.
            final double finalCurPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(dataBean.getData().getMinprice()));
            // The first goods image is downloaded to a file, decoded, scaled and merged with the
            // name and price text into a share bitmap, which is then passed to WXshareGroup.
            Glide.with(this).downloadOnly().load(dataBean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                FileInputStream inputStream = new FileInputStream(resource);
                                //生成bitmap
                                final Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                                // The 200x200 copy is the one that gets merged; the full-size
                                // decode is recycled right away to free its memory.
                                final Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                                bmp.recycle();
                                // With fewer than two images the card uses only the first one;
                                // otherwise the second image is downloaded as well and both go to
                                // the two-bitmap mergeBitmap overload. In either branch nothing is
                                // shared when the SKU list is empty.
                                if (dataBean.getData().getGoodsImg().size() < 2) {
                                    if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                        final Bitmap bmptemp = ImageUtils.mergeBitmap(bitmap, 7, dataBean.getData().getGoodsName(),
                                                finalCurPrice + "/" + dataBean.getData().getUnit(), "团拼");
                                        // The share call is posted to the handler instead of
                                        // running inside the Glide callback.
                                        HuiCai.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshareGroup(DetailGroupActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId()
                                                        , 7, bmptemp);
                                            }
                                        });
                                    }

                                } else {
                                    // The second download starts from a posted Runnable, and its
                                    // listener still uses the scaled first bitmap captured from
                                    // the outer callback.
                                    HuiCai.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(DetailGroupActivity.this).downloadOnly().load(dataBean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            try {
                                                                FileInputStream inputStream = new FileInputStream(resource);
                                                                //生成bitmap
                                                                final Bitmap bmpTemp = BitmapFactory.decodeStream(inputStream);
                                                                // As with the first image, only the scaled copy is
                                                                // kept, and it becomes the second picture in the
                                                                // merged card.
                                                                final Bitmap bitmapTemp= Bitmap.createScaledBitmap(bmpTemp, 200, 200, true);
                                                                bmpTemp.recycle();

                                                                if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
                                                                    final Bitmap bmptemp2 = ImageUtils.mergeBitmap(bitmap, bitmapTemp, 7, dataBean.getData().getGoodsName(),
                                                                            finalCurPrice + "/" + dataBean.getData().getUnit(), "团拼");
                                                                    HuiCai.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshareGroup(DetailGroupActivity.this, SPStaticUtils.getString(Constants.SHOP_NAME), dataBean.getData().getGoodsId()
                                                                                    , 7, bmptemp2);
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
                                // Any failure in decoding, scaling or merging is only printed, and
                                // no share happens.
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).preload();
        }));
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
            case R.id.tv_left:
                //这个是删除
                lowframeGoods(2);
                break;
            case R.id.tv_right:
                //这个是下架  修改  上架(重新上架)  重新申请
                if (checkstate == 1 && state == 0) {
                    //下架
                    final AlertDialog alertDialog = DialogUtils.customDialogLowframe(this,
                            R.layout.dialog_select_low_frame, "警示：", (dialogInterface, i) -> {
                                lowframeGoods(1);
                                dialogInterface.dismiss();
                            }, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            });
                    // Styling waits for onShow because AlertDialog.getButton returns null until
                    // the dialog has been created.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            positive.setTextSize(18);
                            positive.setTextColor(Color.BLACK);
                            Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            negative.setTextSize(18);
                            negative.setTextColor(Color.BLACK);
                        }
                    });
                    alertDialog.show();
                } else {
                    // Every other state, such as edit, relist or reapply, opens the upload screen
                    // in update mode with the loaded detail; dataBean is null here if no load has
                    // succeeded yet.
                    Bundle bundleTemp = new Bundle();
                    bundleTemp.putSerializable("bean", dataBean);
                    bundleTemp.putBoolean("isUpGoods", true);
                    ActivityUtils.startActivityForResult(this, UploadGoodsGroupActivity.class, UPDATE_DETAIL_CODE, bundleTemp);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a share sheet that is still open from outliving the activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit keeps the current detail without reloading.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UPDATE_DETAIL_CODE) {
            loadData();
        }
    }
}
