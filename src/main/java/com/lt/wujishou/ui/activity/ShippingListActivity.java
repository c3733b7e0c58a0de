/*
 * Shows a shipping list for a time range as two RecyclerViews: goods rows and a filtered list of
 * gift rows. onCreate reads the start time, end time, area id and type from the intent extras and
 * fires the request before init builds the adapters. The response is observed on the main thread,
 * so it arrives after onCreate has returned and the adapters exist by then. onSuccess refills the
 * two backing lists in place and toggles the section views. The date picker chain rewrites
 * startTime and endTime and reloads. Every retry handler on the empty, error and network pages
 * calls loadData again.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShippingGoodsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.ShippingDataBean;
import com.lt.wujishou.bean.bean.ShippingListBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：发货清单
 */
public class ShippingListActivity extends BaseActivity {
    /**
     * Goods list view, filled from list through adapter.
     */
    RecyclerView recyclerView;
    FrameLayout flHand;
    /**
     * Gift list view, filled from data through mAdapter; hidden together with flHand when there
     * are no gifts to show.
     */
    RecyclerView recycler;
    TextView tvTitle;
    ImageView ivFinish;
    TextView tvSelectTime;
    LinearLayout llAddress;
    LinearLayout llGoods;
    LinearLayout llGoodsGive;
    TextView tvAddress;
    /**
     * onSuccess sets these three views per section; the gift block runs last, so its settings win.
     */
    View view1;
    View view2;
    View view3;
    private TimePickerView pvDate = null;
    /**
     * Last picked day as yyyy-MM-dd; the start and end strings append a fixed time of day to it.
     */
    private String timeYMD;
    /**
     * Goods rows from getPageDatalist, cleared and refilled in place by saveData; this object is
     * the one handed to adapter in init.
     */
    private List<ShippingListBean.DataBean.PageDatalistBean> list = new ArrayList<>();
    /**
     * Gift rows from getZsDatalist that pass the value1 filter in saveGiveList, refilled in place
     * and handed to mAdapter.
     */
    private List<ShippingListBean.DataBean.PageDatalistBean> data = new ArrayList<>();
    /**
     * Range sent with every request: first taken from the extras, later rebuilt by setTime as a
     * day plus 00:00:00 and a day plus 23:59:59.
     */
    private String startTime;
    private String endTime;
    /**
     * Sent as a request parameter, written into every row's area, and shown in tvAddress; an empty
     * value hides the address row.
     */
    private String recetownId;
    /**
     * Passed through to shippingList unchanged; 0 when the extras are missing.
     */
    private int type;
    private int tag;
    private ShippingGoodsAdapter adapter;
    private ShippingGoodsAdapter mAdapter;
    private Map<String,ShippingDataBean.goodsBean> goodsMap=new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_shipping_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        init();
    }

    /**
     * Extras are optional; without them the strings stay null and the ints stay 0 for the request.
     */
    private void initData() {
        if (getIntent().getExtras() != null) {
            startTime = getIntent().getExtras().getString("startTime");
            endTime = getIntent().getExtras().getString("endTime");
            recetownId = getIntent().getExtras().getString("recetownId");
            type = getIntent().getExtras().getInt("type");
            tag = getIntent().getExtras().getInt("tag");
        }
        loadData();
    }

    /**
     * Nested scrolling is off on both lists so they don't scroll on their own inside the page.
     */
    private void init() {
        if (!TextUtils.isEmpty(recetownId)){
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(recetownId);
        }else {
            llAddress.setVisibility(View.GONE);
        }
        //商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShippingGoodsAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        //赠品列表
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShippingGoodsAdapter(data);
        recycler.setAdapter(mAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    /**
     * 获取数据
     */
    private void getData(){
        loadData();
    }

    /**
     * Queries with user and shop ids, type, the literal 1, the area id and the range; the
     * subscription is bound to the activity lifecycle and runs on an io thread, with callbacks on
     * the main thread.
     */
    private void loadData() {
        startLoading();
        mApiHelper.shippingList(GlobalFun.getUserId(), GlobalFun.getShopId(),type,1,recetownId,startTime,endTime)
                .compose(this.<ShippingListBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShippingListBean>() {

                    @Override
                    public void onSuccess(ShippingListBean shippingListBean) {
                        // A null goods list leaves the goods views as they were; a non-empty one
                        // shows view1 and the goods section, and an empty one shows the no-content
                        // page and hides every section.
                        if(shippingListBean.getData().getPageDatalist()!=null){
                            if(!ListUtil.isEmpty(shippingListBean.getData().getPageDatalist())){
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.GONE);
                                view3.setVisibility(View.GONE);
                                llGoods.setVisibility(View.VISIBLE);

                                saveData(shippingListBean);
                            }else {
                                //无数据
                                showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), v -> loadData());
                                llGoods.setVisibility(View.GONE);
                                flHand.setVisibility(View.GONE);
                                recycler.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);
                                view2.setVisibility(View.GONE);
                                view3.setVisibility(View.GONE);
                            }
                        }

                        // Runs after the goods block and overrides its view1 setting: with 2 goods
                        // rows and an empty gift list, view1 is made visible above and hidden
                        // again here. A null gift list leaves the goods block's settings in place.
                        if(shippingListBean.getData().getZsDatalist()!=null){
                            if(!ListUtil.isEmpty(shippingListBean.getData().getZsDatalist())){
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.VISIBLE);
                                view3.setVisibility(View.VISIBLE);
                                llGoodsGive.setVisibility(View.VISIBLE);
                                flHand.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.VISIBLE);
                                saveGiveList(shippingListBean);
                            }else {
                                view1.setVisibility(View.GONE);
                                view2.setVisibility(View.GONE);
                                view3.setVisibility(View.GONE);
                                llGoodsGive.setVisibility(View.GONE);
                                flHand.setVisibility(View.GONE);
                                recycler.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShippingListBean shippingListBean) {
                        // Both failure paths stop the loader and swap in a page whose retry calls
                        // loadData again.
                        stopLoading();
                        showLoadErrorView(e.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * 保存列表 过滤数据
     * @param shippingListBean
     */
    private void saveGiveList(ShippingListBean shippingListBean) {
        data.clear();
        for (int i=0;i<shippingListBean.getData().getZsDatalist().size();i++){
            shippingListBean.getData().getZsDatalist().get(i).setArea(recetownId);
            if(!TextUtils.isEmpty(shippingListBean.getData().getZsDatalist().get(i).getValue1())){
                data.add(shippingListBean.getData().getZsDatalist().get(i));
            }
        }

        mAdapter.notifyDataSetChanged();
        if(ListUtil.isEmpty(data)){
            flHand.setVisibility(View.GONE);
        }
    }

    /**
     * 保存列表
     * @param shippingListBean
     */
    private void saveData(ShippingListBean shippingListBean) {
        // Every row gets recetownId as its area before it is copied into list.
        for (int i=0;i<shippingListBean.getData().getPageDatalist().size();i++){
            shippingListBean.getData().getPageDatalist().get(i).setArea(recetownId);
        }
        // Clear then addAll keeps the object given to adapter, and notifyDataSetChanged redraws
        // all rows.
        list.clear();
        list.addAll(shippingListBean.getData().getPageDatalist());
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens one step of a two-step date picker: tag 1 picks the start day, tag 2 the end day.
     * Confirming step 1 fires the select callback, closes the picker and opens step 2. On step 2
     * the back button reopens step 1, and confirming stores the end time and reloads.
     */
    private void setTime(int tag) {
        // Select callback, run by returnData: step 1 only stores startTime as the day plus
        // 00:00:00; step 2 stores endTime as the day plus 23:59:59 and requests the new range.
        pvDate = new TimePickerBuilder(this, (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if(tag==1){
                startTime=timeYMD+" 00:00:00";
            }else {
                endTime=timeYMD+" 23:59:59";
                //请求数据
                getData();
            }
        }).setLayoutRes(R.layout.layout_select_time, v -> {
            // The custom layout's title and buttons are relabelled per step: step 1 offers cancel
            // and next, step 2 offers back and finish.
            final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            final TextView tvNextStep = (TextView) v.findViewById(R.id.tv_next_step);
            if(tag==1){
                tvTitle.setText("统计开始时间");
                tvCancel.setText("取消");
                tvCancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                tvNextStep.setText("下一步");
            }else {
                tvTitle.setText("统计结束时间");
                tvCancel.setText("上一步");
                tvCancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                tvNextStep.setText("完成");
            }

            // An empty listener makes the wheel area clickable, so taps on it are consumed there.
            v.findViewById(R.id.ll_wheel).setOnClickListener(v1 -> {
            });
            // On step 1 this only closes; on step 2 it closes and reopens step 1, with startTime
            // still holding the day already confirmed.
            tvCancel.setOnClickListener(v12 -> {
                //取消
                pvDate.dismiss();
                if(tag==2){
                    setTime(1);
                }
            });
            // returnData fires the select callback with the wheel's day, then the picker closes;
            // on step 1 the end-day picker follows.
            tvNextStep.setOnClickListener(v13 -> {
                //完成
                pvDate.returnData();
                pvDate.dismiss();
                if(tag==1){
                    setTime(2);
                }
            });
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }


    /**
     * Handles the back icon and the time selector; the selector opens step 1 of the picker unless
     * OtherUtils.isFastClick reports a repeated tap.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_select_time:
                if (!OtherUtils.isFastClick()) {
                    setTime(1);
                }
                break;
        }
    }
}
