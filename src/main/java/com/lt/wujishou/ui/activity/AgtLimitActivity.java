/*
 * Lets the user set a limited-time sale window and a sale price for each SKU of a goods item, then
 * submit them. The goods details arrive as a GoodsDetailBean in the intent. init shows the image,
 * name and share ratio and lists the SKUs through AgtLimitAdapter. Each time row opens a date
 * picker and then an hour-minute picker, which store the combined text and a timestamp string for
 * the start or the end. The add button rebuilds skuBean from the SKUs' limit prices and stops at
 * the first empty one; actSettings then submits the user, shop and goods ids, both timestamps and
 * that list.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.AgtLimitAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.SkuLimitBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.event.UpAgtDataEvent;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are never assigned in this class, so init and the picker listeners need them set
 * from outside before they run.
 */
public class AgtLimitActivity extends BaseActivity {

    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvAgtRatio;
    RecyclerView recyclerView;
    LinearLayout llStartTime;
    LinearLayout llEndTime;
    TextView tvAdd;

    /**
     * Goods detail from the "bean" extra; it is null when there are no extras, and init then
     * leaves the screen unfilled.
     */
    private GoodsDetailBean dataBean;

    /**
     * Request payload rebuilt on every add tap, with one entry per SKU in list order.
     */
    private List<SkuLimitBean> skuBean = new ArrayList<SkuLimitBean>();
    private AgtLimitAdapter adapter;
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    /**
     * Date from the last confirmed date picker; setupHMS's listener reads it, so it has to be set
     * first.
     */
    private String timeYMD;
    private String timeHMS;
    private String startTime;
    private String endTime;
    /**
     * Timestamp strings for actSettings; each stays null until its matching time picker is
     * confirmed.
     */
    private String upStartTime;
    private String upEndTime;
    TextView tvStartTime;
    TextView tvEndTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null){
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        init();

    }

    private void init() {
        // Everything here happens only when a bean is present, so adapter stays null otherwise.
        if (dataBean != null) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivGoodsImg);
            tvGoodsName.setText(String.format("商品名称:%s", dataBean.getData().getGoodsName()));
            tvAgtRatio.setText(String.format("线上零售分成比例:%s", NumberUtils.stringToDoublePrice(dataBean.getData().getAgtratio())));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter and onViewClicked both use getGoodSkuList(), so the prices the add loop
            // reads come from the SKU objects listed here.
            adapter = new AgtLimitAdapter(dataBean.getData().getGoodSkuList());
            recyclerView.setAdapter(adapter);
            setHeaderView();
        }
    }

    private void setHeaderView() {
        // Removing all headers first means a repeated call leaves only one header.
        adapter.removeAllHeaderView();
        View headview = LayoutInflater.from(this).inflate(R.layout.item_rv_agt_limit_hand, recyclerView, false);
        adapter.addHeaderView(headview);
        adapter.setHeaderViewAsFlow(true);
    }

    /**
     * 选择日期,确认后继续选择时分
     */
    private void setupTime(final String time) {
        // Runs when returnData is called from the next-step button, and stores only the date part.
        pvDate = new TimePickerBuilder(this, (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View llWheel = v.findViewById(R.id.ll_wheel);
                // The empty listener makes the wheel area clickable, so taps on it are used up
                // there and not passed to the views behind it.
                llWheel.setOnClickListener(v1 -> {
                });


                v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> pvDate.dismiss());

                View tvToTime = v.findViewById(R.id.tv_next_step);
                // returnData has to set timeYMD before setupHMS opens the time picker; the same
                // "start" or "end" tag is passed on.
                tvToTime.setOnClickListener(v13 -> {
                    pvDate.returnData();
                    pvDate.dismiss();
                    setupHMS(time);
                });
            }
        }).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    /**
     * 设置时间
     */
    private void setupHMS(final String time) {
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            // The tags come from onViewClicked; any other tag only updates timeHMS.
            if ("start".equals(time)) {
                // The seconds are always set to zero: a picked 09:05:41 keeps "09:05:" from
                // substring(0, 6) and becomes 09:05:00 after the date and a space.
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                // Parsed back with the same pattern, and kept as a string for the request.
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else if ("end".equals(time)) {
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            }
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvNextStep = (TextView) v.findViewById(R.id.tv_next_step);
                tvNextStep.setText("确定");
                View llWheel = v.findViewById(R.id.ll_wheel);
                llWheel.setOnClickListener(v1 -> {
                });

                v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> pvTime.dismiss());

                // Confirming writes the values through returnData, then dismisses the date picker
                // if one was built, and then this picker.
                tvNextStep.setOnClickListener(view -> {
                    pvTime.returnData();
                    if (pvDate != null) {
                        pvDate.dismiss();
                    }
                    pvTime.dismiss();
                });

            }
        }).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_agt_limit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "限时抢购活动设置";
    }


    /**
     * Sends the user id, shop id, goods id, both timestamp strings (null for any time never
     * picked) and skuBean as onViewClicked built it. The request is tied to the lifecycle, runs on
     * IO and is reported on the main thread.
     */
    private void actSettings() {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.actSettings(GlobalFun.getUserId(),GlobalFun.getShopId(),dataBean.getData().getGoodsId(),
                upStartTime,upEndTime,skuBean)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())//上面的操作放在IO现场
                .observeOn(AndroidSchedulers.mainThread())//下面的操作更改为主线程
                .subscribe(new BaseObserver<BaseBean>() {
                               @Override
                               public void onSuccess(BaseBean bean) {
                                   ToastUtils.showShort("设置成功");
                                   EventBus.getDefault().post(new UpAgtDataEvent(true));
                                   EventBus.getDefault().post(new UpDataGoodsListEvent(true, 3, 0));
                                   finish();
                               }

                               @Override
                               public void onExceptions(ApiException error, BaseBean bean) {
                                   closeProgressDialog();


                               }

                               @Override
                               public void onFailed(ApiException error) {
                                   closeProgressDialog();

                               }


                               @Override
                               public void onFinish() {
                                   closeProgressDialog();
                               }
                           }

                );
    }


    /**
     * Click target for the time rows and the add button; the tags must match the ones setupHMS
     * tests.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                setupTime("start");
                break;
            case R.id.ll_end_time:
                setupTime("end");
                break;
            case R.id.tv_add:

                // Cleared first so that a repeated tap, or a tap after a failed check, does not
                // send stale or duplicate entries.
                skuBean.clear();
                for (int i = 0; i < dataBean.getData().getGoodSkuList().size(); i++) {
                    SkuLimitBean skuLimitBean = new SkuLimitBean();

                    // The check stops at the first SKU with an empty limit price: with three SKUs
                    // and the second one empty, skuBean holds only the first, a toast is shown and
                    // no request is sent.
                    if (TextUtils.isEmpty(dataBean.getData().getGoodSkuList().get(i).getLimitprice())) {
                        ToastUtils.showShort("限时抢购价格,不能为空");
                        return;
                    } else {
                        skuLimitBean.setLimitprice(dataBean.getData().getGoodSkuList().get(i).getLimitprice());
                        // Each entry carries only the SKU id and its limit price.
                        skuLimitBean.setGoodSkuId(dataBean.getData().getGoodSkuList().get(i).getId());
                        skuBean.add(skuLimitBean);
                    }
                }
                // Reached only when every SKU has a price; an empty SKU list sends an empty
                // skuBean.
                actSettings();
                break;
        }
    }
}
