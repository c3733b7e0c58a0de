/*
 * Lets the user pick a new sale start time and acceptance end time for a goods item and submit
 * them to continue its consignment. onCreate reads a GoodsDetailBean from the intent. init then
 * shows its image, name and share ratio and lists its SKUs. Tapping either time row runs a
 * two-stage picker: setupTime stores the chosen date in timeYMD, then setupHMS adds hours and
 * minutes and writes the text and its timestamp string into the fields picked by the tag. The add
 * button calls continueSellOff, which sends the goods id and both timestamp strings and, on
 * success, posts refresh events and closes the screen.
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
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.AgtContinueAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.GoodsActBean;
import com.lt.wujishou.bean.SellOffGoodsBean;
import com.lt.wujishou.bean.SellOffSkuBean;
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
 * The view fields are filled in by AgtContinueActivity_ViewBinding and set back to null by its
 * unbind, so they can only be used between those two points.
 */
public class AgtContinueActivity extends BaseActivity {

    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvAgtRatio;
    RecyclerView recyclerView;
    LinearLayout llStartTime;
    LinearLayout llEndTime;
    TextView tvAdd;

    /**
     * Goods detail passed in under the "bean" extra; it stays null when the intent has no extras,
     * and init then leaves the screen unfilled.
     */
    private GoodsDetailBean dataBean;
    /**
     * Gets the goods id when the add button is tapped and that id is non-empty.
     */
    private SellOffGoodsBean goodsBean = new SellOffGoodsBean();
    private List<SellOffSkuBean> skuBeans = new ArrayList<>();
    /**
     * Gets the activity id under the same non-empty condition.
     */
    private GoodsActBean goodsAgtBean = new GoodsActBean();
    private List<SkuLimitBean> skuBean = new ArrayList<SkuLimitBean>();
    private AgtContinueAdapter adapter;
    /**
     * A new date picker is built on every setupTime call; the time picker's confirm handler also
     * dismisses it when it is set.
     */
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    /**
     * Holds the date as yyyy-MM-dd from the last confirmed date picker; setupHMS puts it in front
     * of the time, so it has to be set before the time picker is confirmed.
     */
    private String timeYMD;
    private String timeHMS;
    /**
     * Display texts in yyyy-MM-dd HH:mm:00 form, shown in tvSaleeTime and tvAccteTime.
     */
    private String SaleeTime;
    private String AccteTime;
    /**
     * Timestamp strings that continueSellOff sends; each stays null until its matching time picker
     * is confirmed.
     */
    private String upSaleeTime;
    private String upAccteTime;
    TextView tvSaleeTime;
    TextView tvAccteTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras may be missing, and dataBean then stays null.
        if (getIntent().getExtras() != null){
            dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
        }
        // init uses the bound view fields, so it can only run after the binding has filled them
        // in.
        init();

    }

    private void init() {
        // Everything here, including creating the adapter, happens only when a bean is present, so
        // adapter stays null otherwise.
        if (dataBean != null) {
            Glide.with(this).load(dataBean.getData().getGoodsCoverImg()).into(ivGoodsImg);
            tvGoodsName.setText(String.format("商品名称:%s", dataBean.getData().getGoodsName()));
            tvAgtRatio.setText(String.format("线上零售分成比例:%s", NumberUtils.stringToDoublePrice(dataBean.getData().getAgtratio())));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter is built directly on the bean's own SKU list.
            adapter = new AgtContinueAdapter(dataBean.getData().getGoodSkuList());
            recyclerView.setAdapter(adapter);
            setHeaderView();
        }
    }

    private void setHeaderView() {
        // Removing all headers first means a repeated call leaves only one header.
        adapter.removeAllHeaderView();
        View headview = LayoutInflater.from(this).inflate(R.layout.item_rv_agt_continue_hand, recyclerView, false);
        adapter.addHeaderView(headview);
        adapter.setHeaderViewAsFlow(true);
    }

    /**
     * 选择日期,确认后继续选择时分
     */
    private void setupTime(final String time) {
        // This select listener runs when returnData is called from the custom next-step button,
        // and it stores only the date part.
        pvDate = new TimePickerBuilder(this, (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
        }).setLayoutRes(R.layout.layout_select_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View llWheel = v.findViewById(R.id.ll_wheel);
                // An empty click listener makes the wheel area clickable, so taps on it are used
                // up there and not passed to the views behind it.
                llWheel.setOnClickListener(v1 -> {
                });


                v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> pvDate.dismiss());

                View tvToTime = v.findViewById(R.id.tv_next_step);
                // The order matters: returnData sets timeYMD before setupHMS opens the time
                // picker, so the time picker always has a date to combine with; the same tag is
                // passed on.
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
        // Runs on confirm. The tag decides which pair of fields is written, and any other tag only
        // updates timeHMS.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("AccteTime".equals(time)) {
                // substring(0, 6) keeps "HH:mm:" and "00" replaces the seconds, so a picked
                // 14:37:52 becomes 14:37:00 after the date and a space.
                AccteTime = timeYMD +" "+timeHMS.substring(0,6)+"00";
                // The text is parsed back with the same pattern, and the result is kept as a
                // string for the request.
                upAccteTime = String.valueOf(TimeUtils.formatTimeToTimestamp(AccteTime,"yyyy-MM-dd HH:mm:ss"));
                tvAccteTime.setText(AccteTime);
            } else if ("SaleeTime".equals(time)) {
                SaleeTime = timeYMD +" "+timeHMS.substring(0,6)+"00";
                upSaleeTime = String.valueOf(TimeUtils.formatTimeToTimestamp(SaleeTime,"yyyy-MM-dd HH:mm:ss"));
                tvSaleeTime.setText(SaleeTime);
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


    /**
     * Layout resource id handed to BaseActivity for this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_agt_continue;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "继续代销设置";
    }


    /**
     * Sends goodsId with upSaleeTime and upAccteTime as they are, which is null for any time never
     * picked. The request is tied to the activity lifecycle, runs on the IO scheduler and is
     * reported on the main thread.
     */
    private void continueSellOff() {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.continueSellOff(dataBean.getData().getGoodsId(),upSaleeTime, upAccteTime)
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
     * Click target for the three views wired in AgtContinueActivity_ViewBinding; the tags passed
     * to setupTime must match the ones tested in setupHMS.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                setupTime("SaleeTime");
                break;
            case R.id.ll_end_time:
                setupTime("AccteTime");
                break;
            case R.id.tv_add:
                // The ids are copied only when present and non-empty, while continueSellOff reads
                // goodsId straight from dataBean.
                if (dataBean != null) {
                    if(!TextUtils.isEmpty(dataBean.getData().getGoodsId())){
                        goodsBean.setGoodsId(dataBean.getData().getGoodsId());
                    }
                    if(!TextUtils.isEmpty(dataBean.getData().getActId())){
                        goodsAgtBean.setActId(dataBean.getData().getActId());
                    }
                }
                continueSellOff();
                break;
        }
    }
}
