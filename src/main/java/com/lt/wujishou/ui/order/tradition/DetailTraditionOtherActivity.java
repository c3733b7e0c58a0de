/*
 * Shows one order's full details and lets the shop accept or reject a pending refund. onCreate
 * reads orderId and orderNo from the launching intent, and initData starts two requests without
 * waiting for either: the order detail and the express trace. saveData is where the detail
 * response reaches the screen. It refills the goods list, sets the address, price, time and refund
 * rows, and picks the status texts and button card from the order state. An unpaid order starts a
 * countdown that reloads the order when it ends. The refund buttons send updRefund, which
 * broadcasts a list-refresh event and then calls loadData again.
 */
package com.lt.wujishou.ui.order.tradition;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.lt.wujishou.bean.ExpressInfoBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.detail.DetailFullReduActivity;
import com.lt.wujishou.ui.detail.DetailGroupActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.detail.DetailSendFullActivity;
import com.lt.wujishou.ui.detail.DetailTourActivity;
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

public class DetailTraditionOtherActivity extends BaseActivity {
    /**
     * The views below are bound by ButterKnife to ids in activity_detail_tradition_other. Only
     * saveData, refreshTime and the express callback write to them after creation.
     */
    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.ll_countdown_view)
    LinearLayout llCountdownView;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;
    @BindView(R.id.tv_address_time)
    TextView tvAddressTime;
    @BindView(R.id.ll_to_Track)
    LinearLayout llToTrack;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_act_desc)
    TextView tvActDesc;
    @BindView(R.id.fl_act_price)
    FrameLayout flActPrice;
    @BindView(R.id.tv_g_price)
    TextView tvGPrice;
    @BindView(R.id.fl_act_desc)
    FrameLayout flActDesc;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.bt_lift)
    TextView btLift;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.cv_button)
    CardView cvButton;
    @BindView(R.id.tv_leave_mag)
    TextView tvLeaveMag;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_ch_type)
    TextView tvChType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_order_ad_time)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.tv_tr_time)
    TextView tvTrTime;
    @BindView(R.id.tv_applydtime)
    TextView tvApplydtime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cv_reason)
    CardView cvReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Created on the first reasonAdapter call and reused after that, so a later call keeps the
     * list it was first built with.
     */
    private ImgAdapter imgAdapter;
    /**
     * Both keys stay null when the intent has no extras and are then sent as null in each request.
     * updRefund sends only orderNo, while the detail and express requests and the tracking screen
     * get both.
     */
    private String orderId;
    private String orderNo;

    /**
     * The goods adapter is built on the same list instance as data. saveData must therefore refill
     * that list in place; assigning a new list would leave the adapter showing the old rows.
     */
    private OrderTraditionDetailGoodsAdapter adapter;
    private List<GoodsListBean> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_tradition_other;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays visible until the first successful detail response hides it in onSuccess, so a
        // failed load leaves it on screen.
        tvLoad.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        // init must run before initData so the adapter exists before any response reaches saveData
        // and calls notifyDataSetChanged on it.
        init();
        initData();
    }


    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderTraditionDetailGoodsAdapter(data);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so this list moves with the surrounding ScrollView
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's wstype picks the product detail screen to open. Each target gets the
                // item's goodsId under "goodsId": 0, 4, 5, 6, 7 and 8 each open a different
                // activity.
                switch (data.get(position).getWstype()) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailCsActivity.class, bundle);
                        break;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailFullReduActivity.class, bundle4);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailSendFullActivity.class, bundle5);
                        break;
                    case 6:
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailLimitActivity.class, bundle6);
                        break;
                    case 7:
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailGroupActivity.class, bundle7);
                        break;
                    case 8:
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("goodsId", data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailTourActivity.class, bundle8);
                        // Any other wstype value has no case, so tapping that item does nothing.
                        break;
                }
            }
        });
    }

    private void initData() {
        // Both requests start here, and their responses can arrive in either order. They touch
        // different views, so the order does not matter.
        loadData();
        getExpressInfo();
    }

    private void loadData() {
        // onSuccess does not close this dialog itself. It is closed from onExceptions, onFailed or
        // onFinish.
        showProgeressDialog("正在加载,请稍后..,");
        // bindToLifecycle ties the subscription to this activity. The request runs on the io
        // scheduler and the callbacks run on the main thread, because they write to views.
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        // Hides the loading text before filling in the views, so it disappears
                        // even if the order has no goods.
                        tvLoad.setVisibility(View.GONE);
                        saveData(orderDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean orderDetailBean) {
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

    private void saveData(OrderDetailBean bean) {
        OrderDetailBean.OrderBean orderBean = bean.getOrderBean();
        // The list is cleared first so a reload, after a refund action or when the countdown ends,
        // does not duplicate rows. A null or empty goods list leaves the list empty.
        data.clear();
        if (!ListUtil.isEmpty(orderBean.getGoodsList())) {
            data.addAll(orderBean.getGoodsList());
        }
        adapter.notifyDataSetChanged();

        // Each of these rows is set only when the server value is non-empty. An empty value keeps
        // whatever text the view already had, including text from an earlier load.
        if (!TextUtils.isEmpty(orderBean.getRecename())) {
            tvNickName.setText(orderBean.getRecename());
        }
        if (!TextUtils.isEmpty(orderBean.getRecephone())) {
            tvPhone.setText(orderBean.getRecephone());
        }
        if (!TextUtils.isEmpty(orderBean.getReceaddr())) {
            tvLocation.setText(orderBean.getReceaddr());
        }

        // An orginstate of "2" hides the tracking link. Any other non-empty value shows it, and an
        // empty value leaves its current visibility unchanged.
        if (!TextUtils.isEmpty(orderBean.getOrginstate())) {
            if (orderBean.getOrginstate().equals("2")) {
                llToTrack.setVisibility(View.GONE);
            } else llToTrack.setVisibility(View.VISIBLE);
        }

        // When freetype is 1, the goods price and activity description rows are made visible, and
        // the goods price row is filled from gprice.
        if (orderBean.getFreetype() == 1) {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            tvActDesc.setVisibility(View.VISIBLE);
            ListUtil.isEmpty(orderBean.getGoodsList());
            if (!TextUtils.isEmpty(orderBean.getGprice())) {
                tvGoodsPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(orderBean.getGprice())));
            }
        }

        // tvGPrice gets gprice whatever freetype is, using the same NumberUtils and GlobalUtils
        // formatting as the row above.
        if (!TextUtils.isEmpty(orderBean.getGprice())) {
            tvGPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(orderBean.getGprice())));
        }

        if (!TextUtils.isEmpty(orderBean.getAmount())) {
            tvTotalPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(orderBean.getAmount())));
        }

        // An empty remark still fills the row, using the "暂无备注" placeholder, so this row is always
        // rewritten on each load.
        if (!TextUtils.isEmpty(orderBean.getLeaveMag())) {
            tvLeaveMag.setText(String.format("订单备注: %s", orderBean.getLeaveMag()));
        } else tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));

        if (!TextUtils.isEmpty(orderBean.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", orderBean.getOrderno()));
        }
        // A chtype of 2 shows the wx_pay string and 3 shows the zfb_pay string. Every other value,
        // including 0, falls to the no_pay string.
        if (!TextUtils.isEmpty(String.valueOf(orderBean.getChtype()))) {
            if (orderBean.getChtype() == 2) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.wx_pay)));
            } else if (orderBean.getChtype() == 3) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.zfb_pay)));
            } else tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.no_pay)));
        }


        // The income row is formatted with a literal ¥ prefix around the stringToDoublePrice
        // result, rather than through GlobalUtils.getPrice as the prices above are.
        if (!TextUtils.isEmpty(orderBean.getSamount())) {
            tvAccount.setText(String.format("本厂收入：¥%s", NumberUtils.stringToDoublePrice(orderBean.getSamount())));
            tvAccount.setVisibility(View.VISIBLE);
        }
        // The timestamp rows below are filled and made visible one by one when their value is
        // present. Nothing here hides them again, so a row shown by one load stays visible after a
        // reload.
        if (!TextUtils.isEmpty(orderBean.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", orderBean.getOrderAdtime()));
        }
        if (!TextUtils.isEmpty(orderBean.getPayFmtime())) {
            tvPayTime.setText(String.format("支付时间: %s", orderBean.getPayFmtime()));
            tvPayTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getDeliveryTime())) {
            tvDeliveryTime.setText(String.format("发货时间：%s", orderBean.getDeliveryTime()));
            tvDeliveryTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getAccountTime())) {
            tvAccountTime.setText(String.format("分账时间：%s", orderBean.getAccountTime()));
            tvAccountTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getTrtime())) {
            tvTrTime.setText(String.format("收货时间：%s", orderBean.getTrtime()));
            tvTrTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getApplydtime())) {
            tvApplydtime.setText(String.format("申请退款时间：%s", orderBean.getApplydtime()));
            tvApplydtime.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(orderBean.getRefundTime())) {
            tvRefundTime.setText(String.format("退款时间：%s", orderBean.getRefundTime()));
            tvRefundTime.setVisibility(View.VISIBLE);
        }

        // A non-empty refund amount also reveals tvRefundType. That view's text is never set here,
        // so it shows whatever the layout gives it.
        if (!TextUtils.isEmpty(orderBean.getRefund())) {
            tvRefund.setText(String.format("退款金额：¥%s", NumberUtils.stringToDoublePrice(orderBean.getRefund())));
            tvRefund.setVisibility(View.VISIBLE);
            tvRefundType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getDelivcost())) {
            // Freight is set to the raw stringToDoublePrice result with no currency formatting.
            tvFreight.setText(NumberUtils.stringToDoublePrice(orderBean.getDelivcost()));
        }

        // The reason card appears only for state 10 with a refund state. For example, rfState "0"
        // or "1" shows the buyer's reason and its images, and "2" shows the shop's refusal advice
        // instead.
        if (orderBean.getState() == 10 && !TextUtils.isEmpty(orderBean.getRfState())) {
            cvReason.setVisibility(View.VISIBLE);
            if (orderBean.getRfState().equals("1") || orderBean.getRfState().equals("0")) {
                tvReason.setText(String.format("退款原因:%s", orderBean.getReason()));
                if (!TextUtils.isEmpty(orderBean.getRefimgList())) {
                    // refimgList is one comma-separated string. For example, "a.jpg,b.jpg" becomes
                    // a two-item list for the image grid.
                    reasonAdapter(Arrays.asList(orderBean.getRefimgList().split(",")));
                }
            } else if (orderBean.getRfState().equals("2")) {
                tvAdvice.setVisibility(View.VISIBLE);
                tvAdvice.setText(String.format("拒绝退款原因:%s", orderBean.getAdvice()));
            }
        }

        // Each state sets the headline, sub-line and status row. The button card with the refund
        // actions is made visible only in state 10 with rfState "0". Any state without a case
        // leaves these views as they were.
        if (!TextUtils.isEmpty(String.valueOf(orderBean.getState()))) {
            switch (orderBean.getState()) {
                // Only state 0 shows the countdown row and starts refreshTime with the order and
                // cancel times.
                case 0:
                    tvStart.setText("等待买家付款");
                    tvStartDesc.setVisibility(View.GONE);
                    llCountdownView.setVisibility(View.VISIBLE);
                    tvOrderStart.setText("订单状态: 待付款");
                    refreshTime(orderBean.getOrderAdtime(), orderBean.getOrdercanceradtime());
                    cvButton.setVisibility(View.GONE);
                    break;
                case 1:
                    tvStart.setText("买家已付款");
                    tvStartDesc.setText("请耐心等待...");
                    tvOrderStart.setText("订单状态:拼团中");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStart.setText("买家已付款");
                    tvStartDesc.setText("请尽快发货");
                    tvOrderStart.setText("订单状态:待发货");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 3:
                    tvStart.setText("您已发货");
                    tvStartDesc.setText("等待买家签收...");
                    tvOrderStart.setText("订单状态:待收货");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStart.setText("订单已签收");
                    tvStartDesc.setText("等待买家评价...");
                    tvOrderStart.setText("订单状态:待评价");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 5:
                    tvStart.setText("订单已完成");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态:已完成");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 6:
                    tvStart.setText("买家已取消");
                    tvStartDesc.setText("");
                    // A cancelled order hides the countdown row, which an earlier load in state 0
                    // may have shown.
                    llCountdownView.setVisibility(View.GONE);
                    tvOrderStart.setText("订单状态: 已取消");
                    cvButton.setVisibility(View.GONE);
                    break;
                // For state 10 the refund state picks the texts. "0" is a pending request that
                // shows the accept and reject buttons, "1" is refunded and "2" is refused. Any
                // other value changes nothing.
                case 10:
                    if ("0".equals(orderBean.getRfState())) {
                        tvStart.setText("买家申请了退款");
                        tvStartDesc.setText("请处理..");
                        tvOrderStart.setText("订单状态:申请退款中");
                        cvButton.setVisibility(View.VISIBLE);
                    } else if ("1".equals(orderBean.getRfState())) {
                        tvStart.setText("退款成功");
                        tvStartDesc.setText("货款已原路返还");
                        tvOrderStart.setText("订单状态:已退款");
                        cvButton.setVisibility(View.GONE);
                    } else if ("2".equals(orderBean.getRfState())) {
                        tvStart.setText("已拒绝退款");
                        tvStartDesc.setText("买家已无法申请退款");
                        tvOrderStart.setText("订单状态:拒绝退款");
                        cvButton.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Sets up the three-column refund image grid with 8dp spacing and opens the photo viewer when
     * any image child view is tapped.
     */
    private void reasonAdapter(List<String> list) {
        if (imgAdapter == null) {
            imgAdapter = new ImgAdapter(list);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        recycler.setAdapter(imgAdapter);
        // putStringArrayList needs an ArrayList, so the list is copied. Every tap passes this
        // whole list, not the tapped position.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", arrayList);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);
            }
        });
    }

    //付款倒计时
    private void refreshTime(String orderTime, String orderCancelTime) {
        // Without both times no countdown can be worked out, so the row and the timer are hidden
        // instead.
        if (TextUtils.isEmpty(orderTime) || TextUtils.isEmpty(orderCancelTime)) {
            llCountdownView.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
            return;
        }
        try {
            long time = TimeUtil.string2Millis(orderTime);
            long cancelTime = TimeUtil.string2Millis(orderCancelTime);

            // If the order time has passed, the timer counts down to the cancel time in color_e9.
            // Otherwise it first counts down to the order time in the normal font color.
            if (time - System.currentTimeMillis() < 0) {
                DynamicConfig config = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_e9))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_e9))
                        .build();
                countdownView.dynamicShow(config);
                // For example, with a cancel time 900000 ms after now, the view counts down 15
                // minutes. When it ends, the timer is hidden and the order reloads to pick up the
                // new state.
                countdownView.start(cancelTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(cd -> {
                    countdownView.setVisibility(View.GONE);
                    loadData();
                });
            } else {
                DynamicConfig config = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                        .build();
                countdownView.dynamicShow(config);
                countdownView.start(time - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(cd -> {
                    // When the wait for the order time ends, the same method runs again. That time
                    // now lies in the past, so the second branch hands over to the cancel-time
                    // countdown.
                    refreshTime(orderTime, orderCancelTime);
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the courier trace and shows its first entry's station and time in the tracking
     * header. Empty or missing data leaves the header as the layout set it.
     */
    private void getExpressInfo() {

        mApiHelper.getExpressInfo(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExpressInfoBean>() {
                    @Override
                    public void onSuccess(ExpressInfoBean expressInfoBean) {
                        if (expressInfoBean.getData() != null) {
                            if (!ListUtil.isEmpty(expressInfoBean.getData().getTraces())) {
                                // Only the entry at index 0 of the traces list is shown. The other
                                // entries are left to the tracking screen.
                                tvToAddress.setText(expressInfoBean.getData().getTraces().get(0).getAcceptStation());
                                tvAddressTime.setText(expressInfoBean.getData().getTraces().get(0).getAcceptTime());
                            }
                        }
                    }

                    // Errors from this request are ignored, and no dialog was opened for it, so
                    // there is nothing to close.
                    @Override
                    public void onExceptions(ApiException e, ExpressInfoBean expressInfoBean) {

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
     * Sends the shop's refund decision for orderNo. The type is 2 with the entered text to reject,
     * or 1 with "0" as the reason to accept, as the two button handlers below pass it.
     */
    private void updRefund(int type, String reason) {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.updRefund(GlobalFun.getUserId(), GlobalFun.getShopId(), orderNo, type, reason)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("操作成功");
                        // Posts an UpOrderListDataEvent with true on the default EventBus before
                        // reloading, so subscribers to that event learn the order changed.
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        // Reloads this order so the status, buttons and refund rows reflect the
                        // decision. loadData opens its own progress dialog.
                        DetailTraditionOtherActivity.this.loadData();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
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

    @OnClick({R.id.ll_to_Track, R.id.bt_lift, R.id.bt_right})
    public void onViewClicked(View view) {
        // One handler serves the three clicked views. The tracking link passes both order keys,
        // and the two buttons lead into updRefund.
        switch (view.getId()) {
            case R.id.ll_to_Track:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("orderId", orderId);
                ActivityUtils.startActivity(OrderTrackingActivity.class, bundle);
                break;
            case R.id.bt_lift:
                // The refund dialog hands back the text the shop enters, and that text is sent as
                // the reason for a rejection.
                DialogUtils.createRefundDialog(this, string -> updRefund(2, string)).show();
                break;
            case R.id.bt_right:
                DialogUtils
                        .createDialog(this, "是否同意退款？", (dialog, which) -> {
                            // Confirming sends an acceptance and then dismisses the dialog. The
                            // negative button only dismisses it.
                            updRefund(1, "0");
                            dialog.dismiss();
                        }, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                break;
            default:
                break;
        }
    }
}
