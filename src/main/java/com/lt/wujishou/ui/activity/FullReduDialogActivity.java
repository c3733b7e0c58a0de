/*
 * A dialog-style screen for creating, changing or stopping a spend-threshold discount, made of a
 * threshold amount, a reduction amount, and start and end times. The Intent extras "tag" and
 * "state" pick the mode. When tag is 1 it edits the first entry of the passed FullActListBean, and
 * state 0 turns the button into a stop action and locks the inputs. A time is picked in two steps:
 * the date picker stores timeYMD, then the hour/minute picker joins it into startTime or endTime
 * and their timestamp strings. The add button multiplies the amounts by 100, validates them, fills
 * the shared actBean and calls addAct, updateAct or delAct, and each of these sets RESULT_OK and
 * finishes on success.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.WsActBean;
import com.lt.wujishou.bean.bean.FullActListBean;
import com.lt.wujishou.bean.event.DeleteActEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 编写满减
 * 添加优惠
 */
public class FullReduDialogActivity extends BaseActivity {


    /**
     * These fields are assigned by FullReduDialogActivity_ViewBinding, which sits in the same
     * package, so they must stay non-private.
     */
    EditText etFullNum;
    EditText etReduceNum;
    TextView tvStartTime;
    LinearLayout llStartTime;
    TextView tvEndTime;
    LinearLayout llEndTime;
    TextView tvAdd;
    ImageView ivClose;

    /**
     * One instance is reused for every submit; the amount, time, id and description fields are
     * written into it just before each request.
     */
    private WsActBean actBean = new WsActBean();
    private FullActListBean actListBean;
    private FullActListBean.DataBeanX.DataBean dataBean;
    /**
     * Both stay 0 when the Intent has no extras, which selects create mode.
     */
    private int tag, state;//tag:1编辑优惠附带数据信息 state:0启用，1未启用
    /**
     * startTime and endTime hold the displayed "yyyy-MM-dd HH:mm:ss" text, while upStartTime and
     * upEndTime hold String.valueOf of the timestamp TimeUtils derives from that text, and these
     * are what get sent.
     */
    private String startTime, endTime, timeYMD, timeHMS, upStartTime, upEndTime;
    /**
     * Kept in a field so the time picker's confirm button can also dismiss the date picker.
     */
    private TimePickerView pvDate = null;
    private TimePickerView pvTime = null;
    private long time;//时间戳

    @Override
    protected int getLayout() {
        return R.layout.activity_full_redu_dialog;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, tag stays 0 and the screen works in create mode with empty inputs.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getInt("tag");
            state = getIntent().getExtras().getInt("state");
            if (tag == 1) {//编辑
                actListBean = (FullActListBean) getIntent().getExtras().getSerializable("bean");
                // Only the first element is edited; if the list is empty, dataBean stays null,
                // nothing is prefilled and the stop action does nothing.
                if (actListBean != null && !ListUtil.isEmpty(actListBean.getData().getData())) {
                    dataBean = actListBean.getData().getData().get(0);
                }
                // An active discount can only be stopped, so both amount fields and both time rows
                // are made non-interactive.
                if (state == 0) {//启用
                    tvAdd.setText("停用");
                    etFullNum.setClickable(false);
                    etReduceNum.setClickable(false);
                    etFullNum.setFocusable(false);
                    etReduceNum.setFocusable(false);
                    llStartTime.setClickable(false);
                    llEndTime.setClickable(false);
                } else {//未启用
                    tvAdd.setText("修改");
                }
            }
        }
        // Runs after dataBean is set so that edit mode can prefill the inputs.
        init();
        etFullNum.addTextChangedListener(new MoneyTextWatcher(etFullNum));
        etReduceNum.addTextChangedListener(new MoneyTextWatcher(etReduceNum));
    }

    private void init() {
        // The timestamps are rebuilt from the stored strings so that an edit which never touches
        // the pickers still submits both times.
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getFullprice())) {
                etFullNum.setText(NumberUtils.stringToDoublePrice(dataBean.getFullprice()));
            }
            if (!TextUtils.isEmpty(dataBean.getFreeprice())) {
                etReduceNum.setText(NumberUtils.stringToDoublePrice(dataBean.getFreeprice()));
            }
            if (!TextUtils.isEmpty(dataBean.getStarttime())) {
                tvStartTime.setText(dataBean.getStarttime());
                startTime = dataBean.getStarttime();
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
            }
            if (!TextUtils.isEmpty(dataBean.getEndtime())) {
                tvEndTime.setText(dataBean.getEndtime());
                endTime = dataBean.getEndtime();
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * 设置日期选择器
     *
     * @param tag start:开始时间 end:结束时间
     */
    private void setupTime(String tag) {
        // This callback runs only when returnData() is called from the custom "next step" button,
        // and it stores the chosen day in timeYMD for setupHMS.
        pvDate = new TimePickerBuilder(this, (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            time = date.getTime();
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        View lWheel = v.findViewById(R.id.ll_wheel);
                        // The empty listener makes the wheel area absorb taps, so they don't reach
                        // the outside-cancelable backdrop.
                        lWheel.setOnClickListener(v1 -> {
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> pvDate.dismiss());
                        // returnData() must run before setupHMS, because the hour/minute step
                        // reads timeYMD, which the select callback fills.
                        v.findViewById(R.id.tv_next_step).setOnClickListener(view -> {
                            pvDate.returnData();
                            pvDate.dismiss();
                            setupHMS(tag);
                        });
                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }


    /**
     * 设置时分秒选择器
     */
    private void setupHMS(String type) {
        // The date from this picker is used only for its hour and minute; the day comes from
        // timeYMD, which the previous step set.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
            if ("start".equals(type)) {//开始时间
                // substring(0, 6) keeps "HH:mm:" and then "00" is appended, so seconds are always
                // zeroed, for example "14:35:27" becomes timeYMD + " 14:35:00".
                startTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upStartTime = String.valueOf(TimeUtils.formatTimeToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"));
                tvStartTime.setText(startTime);
            } else if ("end".equals(type)) {//结束时间
                endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
                upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
                tvEndTime.setText(endTime);
            }
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView next_step = v.findViewById(R.id.tv_next_step);
                        next_step.setText("确定");
                        View lWheel = v.findViewById(R.id.ll_wheel);
                        lWheel.setOnClickListener(v1 -> {
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> pvTime.dismiss());
                        // Confirming closes both pickers; the date picker is null-checked because
                        // this method reads a field another method sets.
                        next_step.setOnClickListener(view -> {
                            pvTime.returnData();
                            if (pvDate != null) {
                                pvDate.dismiss();
                            }
                            pvTime.dismiss();
                        });

                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{false, false, false, true, true, false})   //显示时分

                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }


    private void addAct() {

        // The progress dialog is closed in the error callbacks, which leaves the screen open so
        // the user can retry.
        showProgeressDialog("新建中...");
        // bindToLifecycle ties the request to this activity's lifecycle; the work runs on the io
        // scheduler and the callbacks run on the main thread, where the toast and finish() must
        // happen.
        mApiHelper.addAct(GlobalFun.getUserId(), GlobalFun.getShopId(), 0, actBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("新建成功");
                        setResult(RESULT_OK);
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

    //停用活动
    private void delAct(String actId, int actType) {

        // Unlike add and update, this call shows no progress dialog, and its failure callbacks
        // leave the screen as it is.
        mApiHelper.delAct(GlobalFun.getUserId(), GlobalFun.getShopId(), actId, actType)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("停用成功");
                        setResult(RESULT_OK);
                        // Besides the result code, it posts DeleteActEvent(true) on the default
                        // EventBus so subscribers elsewhere learn that the discount was stopped.
                        EventBus.getDefault().post(new DeleteActEvent(true));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Called from the debouncing click listeners that FullReduDialogActivity_ViewBinding installs
     * on the close icon, the add button and the two time rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_add://添加优惠/编辑优惠
                if (tag == 1) {//编辑
                    if (state == 0) {//停用
                        // Without a dataBean there is no id to stop, so the click is ignored.
                        if (dataBean != null)
                            delAct(dataBean.getId(), 0);
                    } else {//未启用，修改
                        updateAct();
                    }
                } else {//新建
                    //金额转分
                    String fullStr = etFullNum.getText().toString().trim();
                    String fullNum = "";
                    if (!TextUtils.isEmpty(fullStr)) {
                        BigDecimal fullDecimal = new BigDecimal(fullStr);
                        // Multiplying by 100 and stripping zeros can give exponent form, so
                        // toPlainString is used: "12.5" gives 1250.0, which strips to 1.25E+3 and
                        // prints as "1250", and "0.99" gives "99".
                        BigDecimal fullB = fullDecimal.multiply(new BigDecimal("100")).stripTrailingZeros();
                        fullNum = fullB.toPlainString();
                    }
                    //金额转分
                    String reduceStr = etReduceNum.getText().toString().trim();
                    String reduceNum = "";
                    if (!TextUtils.isEmpty(reduceStr)) {
                        BigDecimal reduceDecimal = new BigDecimal(reduceStr);
                        BigDecimal reduceB = reduceDecimal.multiply(new BigDecimal("100")).stripTrailingZeros();
                        reduceNum = reduceB.toPlainString();
                    }
                    //输入框非空校验
                    if (TextUtils.isEmpty(actBean.getActDes())) {
                        actBean.setActDes("");
                    }
                    // The checks run in order and only the first failure is shown, so empty
                    // amounts are reported before missing times.
                    if (TextUtils.isEmpty(fullNum)) {
                        ToastUtils.showShort("请完善活动内容");
                        return;
                    } else if (TextUtils.isEmpty(reduceNum)) {
                        ToastUtils.showShort("请完善活动内容");
                        return;
                    } else if (TextUtils.isEmpty(startTime)) {
                        ToastUtils.showShort("请添加活动开始时间");
                        return;
                    } else if (TextUtils.isEmpty(endTime)) {
                        ToastUtils.showShort("请添加活动结束时间");
                        return;
                    } else if (Float.parseFloat(reduceNum) >= Float.parseFloat(fullNum)) {
                        ToastUtils.showShort("优惠金额必须小于活动金额");
                        return;
                    }
                    actBean.setActFullNum(fullNum);
                    actBean.setActReduceNum(reduceNum);
                    // upStartTime and upEndTime are always set together with startTime and
                    // endTime, both in init and in setupHMS, so passing the checks above means
                    // they are filled.
                    actBean.setActStartTime(upStartTime);
                    actBean.setActEndTime(upEndTime);
                    addAct();
                }

                break;
            case R.id.ll_start_time://开始时间
                // isFastClick stops a quick double tap from building and showing two date pickers.
                if (!OtherUtils.isFastClick()) {
                    setupTime("start");
                }
                break;
            case R.id.ll_end_time://结束时间
                if (!OtherUtils.isFastClick()) {
                    setupTime("end");
                }
                break;
        }
    }

    /**
     * Uses the same cents conversion and validation as create mode, then also sets the edited
     * record's id.
     */
    private void updateAct() {
        //金额转分
        String fullStr = etFullNum.getText().toString().trim();
        String fullNum = "";
        if (!TextUtils.isEmpty(fullStr)) {
            BigDecimal fullDecimal = new BigDecimal(fullStr);
            BigDecimal fullB = fullDecimal.multiply(new BigDecimal("100")).stripTrailingZeros();
            fullNum = fullB.toPlainString();
        }
        //金额转分
        String reduceStr = etReduceNum.getText().toString().trim();
        String reduceNum = "";
        if (!TextUtils.isEmpty(reduceStr)) {
            BigDecimal reduceDecimal = new BigDecimal(reduceStr);
            BigDecimal reduceB = reduceDecimal.multiply(new BigDecimal("100")).stripTrailingZeros();
            reduceNum = reduceB.toPlainString();
        }
        //输入框非空校验
        if (TextUtils.isEmpty(actBean.getActDes())) {
            actBean.setActDes("");
        }
        if (TextUtils.isEmpty(fullNum)) {
            ToastUtils.showShort("请完善活动内容");
            return;
        } else if (TextUtils.isEmpty(reduceNum)) {
            ToastUtils.showShort("请完善活动内容");
            return;
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShort("请添加活动开始时间");
            return;
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort("请添加活动结束时间");
            return;
        } else if (Float.parseFloat(reduceNum) >= Float.parseFloat(fullNum)) {
            ToastUtils.showShort("优惠金额必须小于活动金额");
            return;
        }
        // If dataBean or its id is missing, actId keeps whatever actBean already held.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId()))
            actBean.setActId(dataBean.getId());

        actBean.setActFullNum(fullNum);
        actBean.setActReduceNum(reduceNum);
        actBean.setActStartTime(upStartTime);
        actBean.setActEndTime(upEndTime);
        // Like addAct, only the error callbacks close the dialog before the user retries, and
        // success finishes with RESULT_OK.
        showProgeressDialog("修改中...");
        mApiHelper.updateAct(GlobalFun.getUserId(), GlobalFun.getShopId(), 0, actBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("修改成功");
                        setResult(RESULT_OK);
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
}
