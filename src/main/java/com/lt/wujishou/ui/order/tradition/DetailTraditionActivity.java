/*
 * Shows one order's detail to the shop and lets the shop answer a refund request or go on to
 * shipping. onCreate reads the order ids from the intent, sets up the goods list and starts
 * loadData, whose result saveData turns into filled views, a header chosen by order state and
 * refund state, and a countdown for unpaid orders. The reject and approve buttons both go through
 * updRefund, which on success tells the order list to refresh and reloads this screen. The
 * activity is registered on EventBus from onCreate until onDestroy, so another screen can close it
 * with a FinishActEvent.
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
import android.widget.RelativeLayout;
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
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.event.FinishActEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The field order is assigned only in saveData, so onViewClicked reads loaded data only after a
 * successful load. Until then the page background and send-goods button stay hidden.
 */
public class DetailTraditionActivity extends BaseActivity {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.cv_reason)
    CardView cvReason;
    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;
    @BindView(R.id.ll_countdown_view)
    LinearLayout llCountdownView;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_act_desc)
    TextView tvActDesc;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.fl_act_desc)
    FrameLayout flActDesc;
    @BindView(R.id.fl_act_price)
    FrameLayout flActPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_lift)
    TextView btLift;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.tv_leave_mag)
    TextView tvLeaveMag;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_ch_type)
    TextView tvChType;
    @BindView(R.id.tv_order_ad_time)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.cv_button)
    CardView cvButton;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_g_price)
    TextView tvGPrice;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    private boolean onShowFreight = true;
    /**
     * Read from the intent extras and left null when there are none. orderId and orderNo key the
     * detail request, orderNo also keys the refund update, and townCode is only handed on to the
     * shipping screen.
     */
    private String orderId;
    private String orderNo;
    private String townCode;

    /**
     * Built on the first call to reasonAdapter and kept for the life of the activity.
     */
    private ImgAdapter imgAdapter;
    /**
     * The order from the most recent successful load; every state check in the click handlers
     * reads it.
     */
    private OrderDetailBean.OrderBean order;
    private OrderTraditionDetailGoodsAdapter adapter;
    /**
     * The same list instance is given to the goods adapter, so saveData clears and refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    private List<GoodsListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any loading so onFinishEvent can be delivered at any time while the
        // activity lives; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            townCode = getIntent().getExtras().getString("townCode");
        }
        // Views and the adapter must exist before initData, because the load result writes into
        // them.
        init();
        initData();
    }


    private void init() {
        // Both stay hidden until loadData succeeds, so an empty page and the send button are not
        // shown before the order is known.
        tvSendGoods.setVisibility(View.GONE);
        rlBackground.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderTraditionDetailGoodsAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // wstype picks which goods detail screen opens, and each screen gets only the
                // goodsId. For example, wstype 4 opens DetailFullReduActivity. Any wstype not
                // listed here, such as 1, does nothing on click.
                switch (data.get(position).getWstype()) {
                    case 0:
                        //普通商品
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailCsActivity.class,bundle);
                        break;
                    case 4:
                        //满减
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailFullReduActivity.class,bundle1);
                        break;
                    case 5:
                        //满包邮
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailSendFullActivity.class,bundle2);
                        break;
                    case 6:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailLimitActivity.class,bundle3);
                        break;
                    case 7:
                        //拼团
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailGroupActivity.class,bundle4);
                        break;
                    case 8:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("goodsId",data.get(position).getGoodsId());
                        ActivityUtils.startActivity(DetailTourActivity.class,bundle5);
                        break;
                }
            }
        });
    }

    private void initData() {
        loadData();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }

    /**
     * Runs on first load, when a countdown ends and after a refund update succeeds. The progress
     * dialog is closed in onFinish, onFailed and onExceptions; onSuccess does not close it itself.
     */
    private void loadData() {
        showProgeressDialog("正在加载,请稍后..,");
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo)
                .compose(this.<OrderDetailBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean getOrderDetailBean) {
                        // Shown on every success. saveData then hides the send button again for
                        // every state except 2, and for refund states other than rfState "2", so
                        // it ends up visible mainly for orders waiting to ship.
                        tvSendGoods.setVisibility(View.VISIBLE);
                        rlBackground.setVisibility(View.VISIBLE);
                        saveData(getOrderDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean getOrderDetailBean) {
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
     * Fills every section from the loaded order, keeping whatever a view already shows when a
     * field is empty. It then picks the header texts and the visibility of the send button and
     * refund buttons from getState, and for state 10 from getRfState.
     */
    private void saveData(OrderDetailBean getOrderDetailBean) {
        order = getOrderDetailBean.getOrderBean();
        //商品列表
        data.clear();
        // A null or empty goods list leaves data empty, and the list still refreshes to show
        // nothing.
        if (!ListUtil.isEmpty(order.getGoodsList()))
            data.addAll(order.getGoodsList());
        adapter.notifyDataSetChanged();
        //收货人,电话,地址
        if (!TextUtils.isEmpty(order.getRecename())) {
            tvNickName.setText(order.getRecename());
        }
        if (!TextUtils.isEmpty(order.getRecephone())) {
            tvPhone.setText(order.getRecephone());
        }
        if (!TextUtils.isEmpty(order.getReceaddr())) {
            tvLocation.setText(order.getReceaddr());
        }

        //商品总额
        if (order.getFreetype() == 1) {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            tvActDesc.setVisibility(View.VISIBLE);
            ListUtil.isEmpty(order.getGoodsList());

            if (!TextUtils.isEmpty(order.getGprice())) {
                tvGoodsPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(order.getGprice())));
            }

        }
        if (!TextUtils.isEmpty(order.getGprice())) {
            tvGPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(order.getGprice())));
        }
        //实际支付
        if (!TextUtils.isEmpty(order.getAmount())) {
            // The amount is parsed by NumberUtils.stringToDoublePrice and then formatted by
            // GlobalUtils.getPrice, the same path the goods prices take.
            tvTotalPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(order.getAmount())));
        }

        if (!TextUtils.isEmpty(order.getLeaveMag())) {
            tvLeaveMag.setText(String.format("订单备注: %s", order.getLeaveMag()));
        } else {
            // An empty note still shows the label with a placeholder, so this row is never left
            // blank.
            tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));
        }
        if (!TextUtils.isEmpty(order.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", order.getOrderno()));
        }
        if (!TextUtils.isEmpty(String.valueOf(order.getChtype()))) {
            // chtype 2 shows R.string.wx_pay and 3 shows R.string.zfb_pay; any other value,
            // including 0, shows R.string.no_pay.
            if (order.getChtype() == 2) {
                tvChType.setText(String.format("支付方式: %s",
                        GlobalUtils.getString(R.string.wx_pay)));
            } else if (order.getChtype() == 3) {
                tvChType.setText(String.format("支付方式: %s",
                        GlobalUtils.getString(R.string.zfb_pay)));
            } else {
                tvChType.setText(String.format("支付方式: %s",
                        GlobalUtils.getString(R.string.no_pay)));
            }
        }

        if (!TextUtils.isEmpty(order.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", order.getOrderAdtime()));
        }
        //支付时间
        if (!TextUtils.isEmpty(order.getPayFmtime())) {
            // The pay time row is only ever made visible here and is never hidden, so it is shown
            // only when a pay time exists.
            tvPayTime.setText(String.format("支付时间: %s", order.getPayFmtime()));
            tvPayTime.setVisibility(View.VISIBLE);
        }

        //运费
        if (!TextUtils.isEmpty(order.getDelivcost())) {
            // Unlike the other prices, the freight text is set straight from stringToDoublePrice
            // without going through GlobalUtils.getPrice.
            tvFreight.setText(NumberUtils.stringToDoublePrice(order.getDelivcost()));
        }
        // The refund card appears only for state 10 with a non-empty rfState, so the equals calls
        // below run on a non-null string.
        if (order.getState() == 10 && !TextUtils.isEmpty(order.getRfState())) {
            cvReason.setVisibility(View.VISIBLE);
            if (order.getRfState().equals("1") || order.getRfState().equals("0")) {
                tvReason.setText(String.format("退款原因:%s", order.getReason()));
                if (!TextUtils.isEmpty(order.getRefimgList())) {
                    // refimgList is one comma-separated string. For example, "a.jpg,b.jpg" becomes
                    // two grid items.
                    List<String> imgData = Arrays.asList(order.getRefimgList().split(","));
                    reasonAdapter(imgData);
                }
            } else if (order.getRfState().equals("2")) {
                tvAdvice.setVisibility(View.VISIBLE);
                tvAdvice.setText(String.format("拒绝退款原因:%s", order.getAdvice()));
            }
        }

        //0待付款 1拼团中 2待发货 3待收货 4待评价 5已完成 6已取消 10退款
        if (!TextUtils.isEmpty(String.valueOf(order.getState()))) {
            // Sets the header, subtitle and status line for each state. States 0, 1, 3, 4, 5 and 6
            // also hide both the send button and the refund buttons. State 2 leaves the send
            // button visible as onSuccess set it and does not touch cvButton. Any other state
            // changes nothing.
            switch (order.getState()) {
                case 0:
                    //待付款
                    tvStart.setText("等待买家付款");
                    tvStartDesc.setVisibility(View.GONE);
                    llCountdownView.setVisibility(View.VISIBLE);
                    tvOrderStart.setText("订单状态: 待付款");
                    // Only unpaid orders get a countdown, driven by the order time and the cancel
                    // time.
                    refreshTime(order.getOrderAdtime(), order.getOrdercanceradtime());
                    tvSendGoods.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    break;
                case 1:
                    //拼团中
                    tvStart.setText("拼团中");
                    tvStartDesc.setText("请耐心等待...");
                    tvOrderStart.setText("订单状态: 拼团中");
                    tvSendGoods.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    break;
                case 2:
                    //待发货
                    tvStart.setText("买家已付款");
                    tvStartDesc.setText("请尽快发货");
                    tvOrderStart.setText("订单状态: 待发货");
                    break;
                case 3:
                    //待收货
                    tvStart.setText("您已发货");
                    tvStartDesc.setText("等待买家签收...");
                    tvOrderStart.setText("订单状态: 待收货");
                    tvSendGoods.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    break;
                case 4:
                    //待评价
                    tvStart.setText("订单已签收");
                    tvStartDesc.setText("等待买家评价...");
                    tvOrderStart.setText("订单状态: 待评价");
                    tvSendGoods.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    break;
                case 5:
                    //已完成
                    tvStart.setText("订单已完成");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 已完成");
                    tvSendGoods.setVisibility(View.GONE);
                    cvButton.setVisibility(View.GONE);
                    break;
                case 6:
                    //已取消
                    tvStart.setText("买家已取消");
                    tvStartDesc.setText("");
                    llCountdownView.setVisibility(View.GONE);
                    tvSendGoods.setVisibility(View.GONE);
                    tvOrderStart.setText("订单状态: 已取消");
                    cvButton.setVisibility(View.GONE);
                    break;
                case 10:
                    //退款
                    if ("0".equals(order.getRfState())) {
                        //申请退款
                        tvStart.setText("买家申请了退款");
                        tvStartDesc.setText("请处理...待发货的订单厂家只能进行同意退款操作");
                        tvOrderStart.setText("订单状态: 申请退款中");
                        tvSendGoods.setVisibility(View.GONE);
                        cvButton.setVisibility(View.VISIBLE);
                    } else if ("1".equals(order.getRfState())) {
                        //退款成功
                        tvStart.setText("退款成功");
                        tvStartDesc.setText("货款已原路返还");
                        tvOrderStart.setText("订单状态: 已退款");
                        tvSendGoods.setVisibility(View.GONE);
                        cvButton.setVisibility(View.GONE);
                    } else if ("2".equals(order.getRfState())) {
                        //拒绝退款
                        tvStart.setText("已拒绝退款");
                        tvStartDesc.setText("买家已无法申请退款");
                        tvOrderStart.setText("订单状态:拒绝退款");
                        cvButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Lays out the refund images in a 3-column grid with 8dp spacing. Tapping any image opens
     * PhotosActivity with the whole list; the tapped position is not passed.
     */
    private void reasonAdapter(List<String> list) {
        if (imgAdapter == null) {
            imgAdapter = new ImgAdapter(list);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        recycler.setAdapter(imgAdapter);
        // The list is copied into an ArrayList because Bundle.putStringArrayList only takes that
        // type, while Arrays.asList in saveData returns a plain List.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", arrayList);
            ActivityUtils.startActivity(PhotosActivity.class, bundle);
        });
    }

    /**
     * Counts down in two phases. While time is still in the future it counts to time, then calls
     * itself again, which now takes the first branch and counts on to obTime. For example, with
     * time 10:00, obTime 10:30 and now 10:05, it counts 25 minutes in color_e9 and then reloads
     * the order. With now 9:58, it first counts 2 minutes in the normal color.
     */
    private void refreshTime(String time, String obTime){
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(obTime)){
            try {
                long timeMillis = TimeUtil.string2Millis(time);
                long couMillis = TimeUtil.string2Millis(obTime);
                // A negative difference means time has already passed, so the countdown switches
                // to the cancel deadline.
                if (timeMillis - System.currentTimeMillis() < 0 ){
                    //下单时间已过,倒计时到取消时间
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_e9))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    countdownView.start(couMillis - System.currentTimeMillis());
                    // When the cancel deadline runs out, the view is hidden and the order is
                    // reloaded so the screen shows the state the server reports.
                    countdownView.setOnCountdownEndListener(cv -> {
                        countdownView.setVisibility(View.GONE);
                        //刷新界面
                        loadData();
                    });
                } else {
                    //倒计时到下单时间
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_normal))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    countdownView.start(timeMillis - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(cv -> {
                        //无缝衔接 直接调用
                        refreshTime(time,obTime);
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // If either time is missing, both the countdown row and the view are hidden.
            llCountdownView.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        }

    }

    /**
     * state 1 approves the refund and state 2 rejects it with the typed reason. The order is keyed
     * by orderNo from the intent, not by the loaded order. On success it toasts, posts
     * UpOrderListDataEvent so the order list reloads, and reloads this screen.
     */
    private void updRefund(int state, String reason) {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.updRefund(GlobalFun.getUserId(), GlobalFun.getShopId(), orderNo, state, reason)
                .compose(this.<BaseBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showShort("操作成功");
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        loadData();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_tradition;
    }

    /**
     * Delivered on the main thread. The activity closes only when the event names it by this exact
     * string, and it first asks the order list to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActEvent event) {
        if (event.getmActivity().equals("DetailTraditionActivity")) {
            EventBus.getDefault().post(new UpOrderListDataEvent(true));
            finish();
        }
    }

    /**
     * The loaded order must be present, since the reject and send cases both read order.
     */
    @OnClick({R.id.bt_lift, R.id.bt_right, R.id.tv_send_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_lift:
                // A waiting-to-ship order cannot be refused; the toast says only agreeing to the
                // refund is allowed, and no dialog opens.
                if (order.getState() == 2) {
                    ToastUtils.showShort("待发货的订单厂家只能进行同意退款操作");
                    return;
                }
                // The dialog hands back the typed content, which becomes the rejection reason sent
                // with state 2.
                DialogUtils.createRefundDialog(this, content -> updRefund(2, content)).show();
                break;
            case R.id.bt_right:
                DialogUtils.createDialog(this, "是否同意退款？", (dialog, which) -> {
                    // Approval sends the fixed reason "0" with state 1, and the dialog closes
                    // right after the request starts.
                    updRefund(1, "0");
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
            case R.id.tv_send_goods:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // The order number comes from the loaded order here, while orderId and townCode
                // come from the intent; actType 0 is passed to the shipping screen.
                bundle.putString("orderNo", order.getOrderno());
                bundle.putInt("actType", 0);
                bundle.putString("townCode", townCode);
                ActivityUtils.startActivity(DeliverGoodsActivity.class, bundle);
                break;
        }
    }
}
