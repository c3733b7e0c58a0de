/*
 * Shows the detail of one retail order, identified by orderId and orderNo from the intent extras.
 * onCreate sets up the goods list and calls loadData, which requests the detail on the io
 * scheduler, tied to the activity lifecycle, and delivers it on the main thread to saveData.
 * saveData fills the text views, then picks status texts and card visibility from the state code
 * and, for state 10, the refund sub-state. State 0 starts a payment countdown through refreshTime.
 * In a pending refund request the two buttons call updRefund, which broadcasts
 * UpOrderListDataEvent and reloads the screen.
 */
package com.lt.wujishou.ui.order.retail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ImgAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.OrderDetailRetailBean;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.photoview.PhotosActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.TimeUtil;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.material.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailRetailActivity extends BaseActivity {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_addr)
    TextView tvShopAddr;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_ad_time)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_ch_type)
    TextView tvChType;
    @BindView(R.id.tv_leave_mag)
    TextView tvLeaveMag;
    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.tv_tr_time)
    TextView tvTrTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_lift)
    TextView btLift;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.cv_button)
    CardView cvButton;
    @BindView(R.id.cv_info)
    CardView cvInfo;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.ll_countdownView)
    LinearLayout llCountdownView;
    @BindView(R.id.cv_reason)
    CardView cvReason;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_isshare)
    TextView tvIsshare;
    private OrderRetailGoodsAdapter1 adapter;
    /**
     * The same list instance is handed to the adapter in init; saveData clears and refills it in
     * place and then notifies, so assigning a new list here would detach it from the adapter.
     */
    private List<OrderDetailRetailBean.DataBean.GoodsListBean> data = new ArrayList<>();
    /**
     * Created lazily by reasonAdapter the first time refund images are shown.
     */
    private ImgAdapter imgAdapter;
    private String orderId;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras both ids stay null and the detail request is still sent with them.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        // init must run before initData, because saveData calls adapter.notifyDataSetChanged and
        // needs the adapter to exist.
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new OrderRetailGoodsAdapter1(data, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_detail_retail;
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // onSuccess does not close this dialog itself; it is closed by the onFinish, onFailed or
        // onExceptions callbacks.
        showProgeressDialog("正在加载,请稍后..,");
        // bindToLifecycle ends the subscription with the activity, and observeOn(mainThread)
        // ensures saveData touches views on the UI thread.
        mApiHelper.getSellOffOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(),
                orderId, orderNo).compose(this.<OrderDetailRetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailRetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailRetailBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailRetailBean o) {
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

    private void saveData(OrderDetailRetailBean bean) {
        // getData() is used without a null check, so the response must carry a data object.
        OrderDetailRetailBean.DataBean dataBean = bean.getData();
        // Clearing first makes a reload, such as the one after a refund action, replace the rows
        // instead of appending; an empty or null goods list leaves the list empty.
        data.clear();
        //商品列表
        if (!ListUtil.isEmpty(dataBean.getGoodsList())) {
            data.addAll(dataBean.getGoodsList());
        }
        adapter.notifyDataSetChanged();
        //店名
        if (!TextUtils.isEmpty(dataBean.getShopName())) {
            tvShopName.setText(dataBean.getShopName());
        }
        //店地址
        if (!TextUtils.isEmpty(dataBean.getShopaddr())) {
            tvShopAddr.setText(dataBean.getShopaddr());
        }
        //收货人
        if (!TextUtils.isEmpty(dataBean.getRecename())) {
            tvNickName.setText(dataBean.getRecename());
        }
        //电话号
        if (!TextUtils.isEmpty(dataBean.getRecephone())) {
            tvPhoneNum.setText(dataBean.getRecephone());
        }
        //备注
        if (!TextUtils.isEmpty(dataBean.getLeavemsg())) {
            tvLeaveMag.setText(String.format("订单备注: %s", dataBean.getLeavemsg()));
        } else {
            tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));
        }

        //订单号
        if (!TextUtils.isEmpty(dataBean.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", dataBean.getOrderno()));
        }
        //支付方式
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getChtype()))) {
            // Chtype 2 and 3 each pick their own payment string; any other value, including 0,
            // falls to the no_pay string.
            if (dataBean.getChtype() == 2) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.wx_pay)));
            } else if (dataBean.getChtype() == 3) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.zfb_pay)));
            } else {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.no_pay)));
            }
            tvChType.setVisibility(View.VISIBLE);
        }
        //下单时间
        if (!TextUtils.isEmpty(dataBean.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", dataBean.getOrderAdtime()));
            tvOrderAdTime.setVisibility(View.VISIBLE);
        }
        //支付时间
        if (!TextUtils.isEmpty(dataBean.getPaytime())) {
            tvPayTime.setText(String.format("支付时间: %s", dataBean.getPaytime()));
            tvPayTime.setVisibility(View.VISIBLE);
        }
        //取货时间
        if (!TextUtils.isEmpty(dataBean.getTrtime())) {
            tvTrTime.setText(String.format("取货时间: %s", dataBean.getTrtime()));
            tvTrTime.setVisibility(View.VISIBLE);
        }
        //退款时间
        if (!TextUtils.isEmpty(dataBean.getRefundTime())) {
            tvRefundTime.setText(String.format("退款时间: %s", dataBean.getRefundTime()));
            tvRefundTime.setVisibility(View.VISIBLE);
        }
        //退款金额
        if (!TextUtils.isEmpty(dataBean.getRefund())) {
            // A refund amount reveals both the amount row and the refund type row.
            tvRefund.setText(String.format("退款金额: ¥%s", NumberUtils.stringToDoublePrice(dataBean.getRefund())));
            tvRefund.setVisibility(View.VISIBLE);
            tvRefundType.setVisibility(View.VISIBLE);
        }
        //分账时间
        if (!TextUtils.isEmpty(dataBean.getAccountTime())) {
            tvAccountTime.setVisibility(View.VISIBLE);
            tvAccountTime.setText(String.format("分账时间: %s", dataBean.getAccountTime()));
        }
        //本厂收益
        if (!TextUtils.isEmpty(dataBean.getAccount())) {
            tvAccounts.setText(String.format("本厂收入: ¥%s", NumberUtils.stringToDoublePrice(dataBean.getAccount())));
        } else {
            tvAccounts.setText(String.format("本厂收入：¥%s", "0"));
        }

        //金额
        if (!TextUtils.isEmpty(dataBean.getAmount())) {
            // The amount value goes to tvTotalPrice, and the totalprice value goes to tvAccount.
            tvTotalPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getAmount())));
        }
        if (!TextUtils.isEmpty(dataBean.getTotalprice())) {
            tvAccount.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(dataBean.getTotalprice())));
        }
        /**
         * 0 待付款
         * 4 待评价
         * 5 已完成
         * 10 退款（rfState: 0 申请退款，1 已退款，2 显示退款原因）
         * 14 线下零售待取货
         */
        if (dataBean.getState() == 10) {
            if (!TextUtils.isEmpty(dataBean.getRfState())) {
                String rfState = dataBean.getRfState();
                if (rfState.equals("0")) {
                    //申请退款
                    tvStart.setText("买家申请了退款");
                    tvStartDesc.setText("请处理...");
                    tvOrderStart.setText("订单状态: 申请退款");
                    // Only a pending request shows the button card, so the left and right buttons
                    // can act only in this sub-state; reason() fills the refund details.
                    cvButton.setVisibility(View.VISIBLE);
                    cvInfo.setVisibility(View.GONE);
                    reason(dataBean);
                } else if (rfState.equals("1")) {
                    tvStart.setText("退款成功");
                    tvStartDesc.setText("货款已原路返还");
                    tvOrderStart.setText("订单状态: 已退款");
                    cvInfo.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                } else if (rfState.equals("2")) {
                    tvStart.setText("已拒绝退款");
                    tvStartDesc.setText("买家已无法申请退款");
                    tvOrderStart.setText("订单状态: 拒绝退款");
                    cvInfo.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    // A refused refund also shows the buyer's reason and the refusal advice
                    // through reason().
                    reason(dataBean);
                }
            }
        } else if (dataBean.getState() == 4) {
            tvStart.setText("待评价");
            tvStartDesc.setText("等待买家评价...");
            tvOrderStart.setText("订单状态: 待评价");
            cvInfo.setVisibility(View.VISIBLE);
            cvButton.setVisibility(View.GONE);

        } else if (dataBean.getState() == 5) {
            tvStart.setText("订单已完成");
            tvStartDesc.setText("");
            tvOrderStart.setText("订单状态: 已完成");
            cvInfo.setVisibility(View.VISIBLE);
            cvButton.setVisibility(View.GONE);
        } else if (dataBean.getState() == 14) {
            tvStart.setText("买家已付款");
            tvStartDesc.setText("等待买家到店取货");
            tvOrderStart.setText("订单状态: 待取货");
            cvButton.setVisibility(View.GONE);
            cvInfo.setVisibility(View.GONE);
        } else if (dataBean.getState() == 0) {
            tvStart.setText("等待买家付款");
            tvStartDesc.setVisibility(View.GONE);
            // The countdown row is made visible before refreshTime, which hides it again when
            // either time is missing.
            llCountdownView.setVisibility(View.VISIBLE);
            tvOrderStart.setText("订单状态: 待付款");
            refreshTime(dataBean.getOrderAdtime(), dataBean.getOrdercanceradtime());
            cvInfo.setVisibility(View.GONE);
            cvButton.setVisibility(View.GONE);

        }
    }

    /**
     * Everything depends on a non-empty reason: without it the reason card, the advice and the
     * images all stay untouched, even if advice or images are present.
     */
    private void reason(OrderDetailRetailBean.DataBean dataBean) {
        //退款的相关信息
        if (!TextUtils.isEmpty(dataBean.getReason())) {
            cvReason.setVisibility(View.VISIBLE);
            tvReason.setText(String.format("退款原因:%s", dataBean.getReason()));
            if (!TextUtils.isEmpty(dataBean.getAdvice())) {
                tvAdvice.setVisibility(View.VISIBLE);
                tvAdvice.setText(String.format("拒绝退款原因:%s", dataBean.getAdvice()));
            }
            if (!TextUtils.isEmpty(dataBean.getRefimgList())) {
                reasonAdapter(dataBean.getRefimgList());
            }
        }

    }

    private void reasonAdapter(String str) {
        // Splits the comma-separated string, e.g. "a.jpg,b.jpg" gives two entries; Arrays.asList
        // returns a fixed-size list.
        final List<String> refImagesListList = Arrays.asList(str.split(","));
        // Only the first call builds the adapter, so a later call keeps showing the images it was
        // first built with.
        if (imgAdapter == null) {
            imgAdapter = new ImgAdapter(refImagesListList);
        }
        // Images are laid out three per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new GridItemDecoration(4, DisplayUtil.dip2px(this, 8), false));
        recycler.setAdapter(imgAdapter);
        // The copy into an ArrayList is needed because putStringArrayList takes an ArrayList,
        // which makes the cast below valid.
        final List<String> photos = new ArrayList(refImagesListList);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap opens the whole image list, whatever position was tapped.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", (ArrayList<String>) photos);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);
            }
        });
    }

    private void refreshTime(String orderAdTime, String orderCancelTime) {
        // With either time missing, both the countdown row and the view are hidden and no timer
        // starts.
        if (TextUtils.isEmpty(orderAdTime) || TextUtils.isEmpty(orderCancelTime)) {
            llCountdownView.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        } else {
            try {
                long adTime = TimeUtil.string2Millis(orderAdTime);
                long cancelTime = TimeUtil.string2Millis(orderCancelTime);
                // If the order time has already passed, it counts down to the cancel time in
                // color_e9. For example, with order time 10:00, cancel time 10:30 and now 10:05,
                // it runs 25 minutes, then hides the view and reloads the detail.
                if (adTime - System.currentTimeMillis() < 0) {
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);

                    countdownView.start(cancelTime - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(cv -> {
                        countdownView.setVisibility(View.GONE);
                        loadData();
                    });
                } else {
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);

                    // If the order time is still ahead, it first counts down to it in the normal
                    // font colour, e.g. 2 minutes when it is 9:58. The end listener then calls
                    // refreshTime again, which now takes the branch above and counts down to the
                    // cancel time.
                    countdownView.start(adTime - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(cv -> refreshTime(orderAdTime, orderCancelTime));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理退款申请，type 为操作类型：1 同意退款；2 附原因提交
     */
    private void updRefund(int type, String reason) {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.updRefundRetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderNo,
                type, reason).compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("操作成功");
                        // Other screens subscribed to UpOrderListDataEvent can refresh their order
                        // lists; loadData then shows the progress dialog again and redraws this
                        // screen with the new state.
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        loadData();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean o) {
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

    @OnClick({R.id.bt_lift, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //填写原因后提交
            case R.id.bt_lift:
                // The text entered in the refund dialog is sent as the reason with type 2.
                DialogUtils.createRefundDialog(this, (reason) -> updRefund(2, reason)).show();
                break;
            //同意退款
            case R.id.bt_right:
                DialogUtils.createDialog(this, "确定要同意退款吗？", (DialogInterface dialog, int which) -> {
                    // Agreeing sends type 1 with the string "0" in the reason slot. The dialog is
                    // dismissed right after the request starts, without waiting for the result;
                    // the other button only dismisses it.
                    updRefund(1, "0");
                    dialog.dismiss();
                }, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                }).show();
                break;
        }
    }
}
