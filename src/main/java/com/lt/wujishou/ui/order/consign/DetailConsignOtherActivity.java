/*
 * Shows one order's details on a single screen and lets the user act on it according to its state
 * code. onCreate reads the order id, order number and town code from the intent, sets up two lists
 * with init, then initData sends two independent requests: loadData fills the order views through
 * saveData, and getExpressInfo fills the latest delivery trace. saveData stores status, shop id,
 * first goods id and an action code (start) in fields that the click handlers read later, so
 * actions only work after a successful load. closingSale and the ToEvaluateEvent subscriber both
 * call initData again to refresh the screen.
 */
package com.lt.wujishou.ui.order.consign;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.OrderConsignInfoAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.ExpressInfoBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.bean.OrderSkuListBean;
import com.lt.wujishou.bean.event.ToEvaluateEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.activity.ShopDetailsActivity;
import com.lt.wujishou.ui.activity.ToEvaluateActivity;
import com.lt.wujishou.ui.detail.DetailAgtActivity;
import com.lt.wujishou.ui.order.consign.other.OrderConsignDetailGoodsAdapter;
import com.lt.wujishou.ui.order.retail.OrderRetailAgtActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代销订单 这是其他人的
 */
public class DetailConsignOtherActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cv_info)
    CardView cvInfo;
    @BindView(R.id.recyclerView_sales)
    RecyclerView recyclerViewSales;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_rece_name)
    TextView tvReceName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_shop_details)
    TextView tvShopDetails;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.count_down_view)
    CountdownView countdownView;
    @BindView(R.id.ll_countdown_view)
    LinearLayout llCountdownView;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;
    @BindView(R.id.tv_address_time)
    TextView tvAddressTime;


    private OrderConsignDetailGoodsAdapter adapter;
    /**
     * Backing list shared with the goods adapter; saveData clears and refills this same instance
     * and then notifies, so it must never be reassigned or the adapter would keep showing the old
     * list.
     */
    private List<GoodsListBean> data = new ArrayList();

    private OrderConsignInfoAdapter infoAdapter;
    /**
     * Backing list shared with the SKU info adapter, filled in place from the first goods item's
     * SKU beans.
     */
    private List<OrderSkuListBean> list = new ArrayList();

    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;
    @BindView(R.id.tv_trTime)
    TextView tvTrTime;
    @BindView(R.id.tv_deliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_orderAdTime)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_leaveMag)
    TextView tvLeaveMag;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shopAddr)
    TextView tvShopAddr;
    @BindView(R.id.ll_to_Track)
    LinearLayout llToTrack;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_accte_time)
    TextView tvAccteTime;


    /**
     * Read from the intent extras and sent with both detail requests, the tracking screen and the
     * evaluate screen; it stays null when the intent has no extras.
     */
    private String orderId;
    private String orderNo;
    private String townCode;

    /**
     * Order status string from the last successful load, passed to the goods detail screen; null
     * until saveData has run.
     */
    private String status;
    /**
     * Goods id of the first goods item; closingSale sends it to end consignment, and the shop
     * details button passes it on.
     */
    private String regoodsId;
    private String reShopId;
    /**
     * Action code for the tv_right button, set by saveData from the order state: 2 opens tracking,
     * 4 opens evaluation, 8 asks to end consignment. Any other value makes the button do nothing.
     */
    private int start;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_consign_other;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so a ToEvaluateEvent can trigger a reload; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().getString("orderId");
            orderNo = (String) getIntent().getExtras().getString("orderNo");
            townCode = (String) getIntent().getExtras().getString("townCode");
        }
        // init must run before initData, because saveData notifies adapters that init creates.
        init();
        initData();
    }


    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus keeps a reference to the finished activity and would still
        // call onEvaluate on it.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderConsignDetailGoodsAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // A child click opens the goods detail for that row, passing its goods id and the order
        // status stored by saveData.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", data.get(position).getGoodsId());
                bundle.putString("status", status);
                ActivityUtils.startActivity(DetailAgtActivity.class, bundle);

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSales.setLayoutManager(manager);
        infoAdapter = new OrderConsignInfoAdapter(list);
        recyclerViewSales.setAdapter(infoAdapter);
        recyclerViewSales.setNestedScrollingEnabled(false);

        // The header is inflated against recyclerView only for its layout params (attach is
        // false), then added to the SKU adapter above its rows.
        View v = LayoutInflater.from(this).inflate(R.layout.item_consign_info,
                recyclerView, false);
        infoAdapter.addHeaderView(v);
        infoAdapter.setHeaderViewAsFlow(true);
    }

    /**
     * Both requests run independently, so the express trace can arrive before or after the order
     * detail; this method is also the refresh path after ending consignment or after an
     * evaluation.
     */
    private void initData() {
        loadData();
        getExpressInfo();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The dialog is closed in onFinish, onFailed and onExceptions; onSuccess only fills the
        // views.
        showProgeressDialog("正在加载,请稍后..,");
        // The user id and shop id come from global state, while the order id and number come from
        // the intent; bindToLifecycle ties the request to this activity's lifecycle.
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean bean) {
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
     * Copies the order into fields, lists and views, then picks the status texts and the bottom
     * action from the numeric state.
     */
    private void saveData(OrderDetailBean bean) {
        OrderDetailBean.OrderBean orderBean = bean.getOrderBean();

        status = orderBean.getStatus();
        reShopId = orderBean.getShopid();
        // If the goods list is empty, regoodsId keeps its earlier value, which is null on the
        // first load.
        if (!ListUtil.isEmpty(orderBean.getGoodsList())) {
            regoodsId = orderBean.getGoodsList().get(0).getGoodsId();
        }
        // data is always cleared, but list is only replaced when the first goods item has SKU
        // beans; otherwise the SKU rows from an earlier load stay on screen.
        data.clear();
        if (!ListUtil.isEmpty(orderBean.getGoodsList())) {
            data.addAll(orderBean.getGoodsList());
            if (!ListUtil.isEmpty(orderBean.getGoodsList().get(0).getSkuBeans())) {
                list.clear();
                list.addAll(orderBean.getGoodsList().get(0).getSkuBeans());
                infoAdapter.notifyDataSetChanged();
            }
        }
        adapter.notifyDataSetChanged();
        // Each text below is set only when the value is non-empty, so a reload with a blank field
        // leaves the earlier text in place.
        if (!TextUtils.isEmpty(orderBean.getRecename())) {
            tvReceName.setText(orderBean.getRecename());
        }
        if (!TextUtils.isEmpty(orderBean.getRecephone())) {
            tvPhone.setText(orderBean.getRecephone());
        }
        if (!TextUtils.isEmpty(orderBean.getReceaddr())) {
            tvLocation.setText(orderBean.getReceaddr());
        }
        if (!TextUtils.isEmpty(orderBean.getShopName())) {
            tvShopName.setText(orderBean.getShopName());
        }
        if (!TextUtils.isEmpty(orderBean.getShopaddr())) {
            tvShopAddr.setText(orderBean.getShopaddr());
        }
        if (!TextUtils.isEmpty(orderBean.getLeaveMag())) {
            tvLeaveMag.setText(String.format("订单备注: %s", orderBean.getLeaveMag()));
        } else {
            tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));
        }
        if (!TextUtils.isEmpty(orderBean.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", orderBean.getOrderno()));
        }

        if (!TextUtils.isEmpty(orderBean.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", orderBean.getOrderAdtime()));
        }
        if (!TextUtils.isEmpty(orderBean.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", orderBean.getOrderAdtime()));
            tvOrderAdTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getDeliveryTime())) {
            tvDeliveryTime.setText(String.format("发货时间: %s", orderBean.getDeliveryTime()));
            tvDeliveryTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderBean.getTrtime())) {
            tvTrTime.setText(String.format("收货时间: %s", orderBean.getTrtime()));
            tvTrTime.setVisibility(View.VISIBLE);
        }

        // The income text falls back to a literal 0 when the amount is empty; otherwise it is
        // formatted by NumberUtils.stringToDoublePrice.
        if (!TextUtils.isEmpty(orderBean.getSamount())) {
            tvAccount.setText(String.format("本厂收入：¥%s", NumberUtils.stringToDoublePrice(orderBean.getSamount())));
        }else {
            tvAccount.setText(String.format("本厂收入：¥%s", "0"));
        }
        if(!TextUtils.isEmpty(orderBean.getAccteEndTime())){
            tvAccteTime.setText(String.format("结算结束时间：%s", orderBean.getAccteEndTime()));
        }

        if (!TextUtils.isEmpty(String.valueOf(orderBean.getState()))) {
            // Each state sets the header title, description and status line, and some also set the
            // bottom bar, the info card and start. States without an assignment leave start
            // unchanged, so it keeps any earlier value across reloads. For example, state 3 sets
            // the label to see_logistics and start to 2, and a tap on tv_right then opens
            // OrderTrackingActivity. State 6 leaves the bottom bar's visibility as it was.
            switch (orderBean.getState()) {
                // The only state whose button ends consignment: start 8 makes tv_right show a
                // confirmation dialog that calls closingSale.
                case 12:
                    //	待处理，代销零售时间已结束，请尽快处理
                    tvStart.setText("待处理");
                    tvStartDesc.setText("代销零售时间已结束，请尽快处理...");
                    tvOrderStart.setText("订单状态: 待处理");
                    tvRight.setText(GlobalUtils.getString(R.string.end_agt));
                    llBottom.setVisibility(View.VISIBLE);
                    start = 8;
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    //	待结算
                    tvStart.setText("待结算");
                    tvStartDesc.setText(String.format("结算结束时间：%s", orderBean.getAccteEndTime()));
                    tvOrderStart.setText("订单状态: 待结算");
                    llBottom.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    //	待审核  提交时间
                    tvStart.setText("待审核");
                    tvStartDesc.setText(String.format("提交时间：%s",orderBean.getOrderAdtime()));
                    tvOrderStart.setText("订单状态: 待审核");
                    llBottom.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 6:
                    //	买家已取消
                    tvStart.setText("买家已取消");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 已取消");
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 5:
                    //	交易完成
                    tvStart.setText("订单已完成");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 已完成");
                    llBottom.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //	待评价
                    tvStart.setText("待评价");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 待评价");
                    tvRight.setText(GlobalUtils.getString(R.string.to_evaluate));
                    llBottom.setVisibility(View.VISIBLE);
                    start = 4;
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // 待收货
                    tvStart.setText("您已发货");
                    tvStartDesc.setText("等待买家签收...");
                    tvOrderStart.setText("订单状态: 待收货");
                    tvRight.setText(GlobalUtils.getString(R.string.see_logistics));
                    llBottom.setVisibility(View.VISIBLE);
                    start = 2;
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 2:
                    //	待发货
                    tvStart.setText("已通过审核");
                    tvStartDesc.setText("请尽快发货");
                    tvOrderStart.setText("订单状态: 待发货");
                    llBottom.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Shows only the first trace entry's station and time; a null data object or an empty trace
     * list leaves both views unchanged, and errors are ignored without a message.
     */
    private void getExpressInfo() {
        mApiHelper.getExpressInfo(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExpressInfoBean>() {
                    @Override
                    public void onSuccess(ExpressInfoBean expressInfoBeans) {
                        if (expressInfoBeans.getData() != null) {
                            if (!ListUtil.isEmpty(expressInfoBeans.getData().getTraces())) {
                                tvToAddress.setText(expressInfoBeans.getData().getTraces().get(0).getAcceptStation());
                                tvAddressTime.setText(expressInfoBeans.getData().getTraces().get(0).getAcceptTime());
                            }
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ExpressInfoBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /***
     * 结束代销
     */
    private void closingSale() {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        // Sends the first goods id with the flag 1; the dialog shown here is closed by the
        // observer callbacks, and loadData opens its own dialog again during the reload.
        mApiHelper.lowframeGood(regoodsId, 1).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showShort("操作完成");
                // Tells other subscribers that order list data changed before this screen reloads
                // itself with initData.
                EventBus.getDefault().post(new UpOrderListDataEvent(true));
                initData();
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


    /**
     * 评价成功刷新订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluate(ToEvaluateEvent bean) {
        // Reloads only when the event's flag is true; a false event is ignored.
        if (bean.isaBoolean()) {
            initData();
        }
    }


    /**
     * Routes taps by view id. The shop and tracking buttons use the ids and numbers stored in
     * fields, so before the first successful load they pass nulls.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_details:
                Bundle bundle = new Bundle();
                bundle.putString("reShopId", reShopId);
                bundle.putString("regoodsId", regoodsId);
                bundle.putString("reId", orderNo);
                ActivityUtils.startActivity(OrderRetailAgtActivity.class, bundle);
                break;
            case R.id.tv_right:
                // Branches on the start code that saveData picked from the order state, not on the
                // button's text.
                if (start == 2) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orderNo", orderNo);
                    bundle1.putString("orderId", orderId);
                    ActivityUtils.startActivity(OrderTrackingActivity.class, bundle1);
                } else if (start == 4) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orderNo", orderNo);
                    bundle1.putString("orderId", orderId);
                    ActivityUtils.startActivity(ToEvaluateActivity.class, bundle1);
                } else if (start == 8) {
                    // The first listener ends consignment and dismisses the dialog; the second
                    // only dismisses it.
                    DialogUtils.createDialog(this, "是否结束代销？", (dialog, which) -> {
                        closingSale();
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                }
                break;
            // Opens the shop screen with the shop id from the order and the order number as reId.
            case R.id.ll_shop_detail:
                Bundle bundle2 = new Bundle();
                bundle2.putString("reShopId", reShopId);
                bundle2.putString("reId", orderNo);
                ActivityUtils.startActivity(ShopDetailsActivity.class, bundle2);
                break;
            case R.id.ll_to_Track:
                Bundle bundle3 = new Bundle();
                bundle3.putString("orderNo", orderNo);
                bundle3.putString("orderId", orderId);
                ActivityUtils.startActivity(OrderTrackingActivity.class, bundle3);
                break;
        }
    }

}
