/*
 * Shows one consignment order, identified by the orderId and orderNo intent extras, and lets the
 * shop act on it. onCreate registers with EventBus, reads the extras, builds the goods list, and
 * then requests the order detail. saveData fills the list and text fields and, from the order
 * state, sets the labels and the start mode that onViewClicked later reads to decide what the left
 * and right buttons do. Review and cancel requests post UpOrderListDataEvent after success, then
 * reload or close the page. A FinishActEvent naming this activity closes it.
 */
package com.lt.wujishou.ui.order.consign;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.GoodsListBean;
import com.lt.wujishou.bean.event.FinishActEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.activity.ShopDetailsActivity;
import com.lt.wujishou.ui.detail.DetailAgtActivity;
import com.lt.wujishou.ui.order.consign.other.OrderConsignDetailGoodsAdapter;
import com.lt.wujishou.ui.order.retail.OrderRetailAgtActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代销订单详情
 */
public class DetailConsignActivity extends BaseActivity {

    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.tv_receName)
    TextView tvReceName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_addr)
    TextView tvShopAddr;
    @BindView(R.id.tv_leave_mag)
    TextView tvLeaveMag;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_ad_time)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_tr_time)
    TextView tvTrTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_shop_details)
    TextView tvShopDetails;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cv_info)
    CardView cvInfo;


    /**
     * This list object is shared with the adapter. saveData changes it in place and then notifies
     * the adapter, so assigning a new list here would disconnect it from what is shown.
     */
    private List<GoodsListBean> data = new ArrayList<>();
    /**
     * Read from the intent extras. Both stay null when there are no extras, and they are passed
     * unchanged to the requests.
     */
    private String orderId, orderNo;
    private String reShopId;
    /**
     * Goods id of the first item in the loaded order, or null when the order has no goods. It is
     * passed to the goods detail screen.
     */
    private String regoodsId;
    /**
     * Status string from the loaded detail, forwarded when a goods row is tapped. It is null until
     * the first load succeeds.
     */
    private String status;
    /**
     * Button mode: 0 until loaded, 1 after state 2 (awaiting shipment), 9 after state 9 (awaiting
     * review). Any other value makes the left and right buttons do nothing.
     */
    private int start;
    /**
     * Only forwarded to the shipping screen.
     */
    private String townCode;
    private OrderConsignDetailGoodsAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_consign;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes onFinishEvent receive events. onDestroy removes it.
        EventBus.getDefault().register(this);

        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            townCode = getIntent().getExtras().getString("townCode");
        }

        // init must run before initData, because saveData calls notifyDataSetChanged on the
        // adapter that init creates.
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderConsignDetailGoodsAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // A child tap opens the goods detail for data at that position, together with the order's
        // current status.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", data.get(position).getGoodsId());
                bundle.putString("status", status);
                ActivityUtils.startActivity(DetailAgtActivity.class, bundle);

            }
        });


    }

    private void initData() {
        loadData();
    }


    /**
     * The request runs on the io scheduler and its result arrives on the main thread.
     * bindToLifecycle ties the subscription to this activity's lifecycle. The progress dialog is
     * closed in both error callbacks and in onFinish.
     */
    private void loadData() {
        showProgeressDialog("正在加载,请稍后..,");
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean beanBaseBean) {
                        saveData(beanBaseBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean respone) {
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
     * The order's goods, ids and status are taken from the nested OrderBean of the response.
     */
    private void saveData(OrderDetailBean beanBaseBean) {
        OrderDetailBean.OrderBean bean = beanBaseBean.getOrderBean();
        status = bean.getStatus();
        reShopId = bean.getShopid();
        // The goods list is checked for emptiness before index 0 is read, so an order without
        // goods gives null instead of an exception.
        regoodsId = ListUtil.isEmpty(bean.getGoodsList()) ? null : bean.getGoodsList().get(0).getGoodsId();
        // Clearing before adding replaces the previous load's rows rather than appending to them.
        data.clear();
        if (!ListUtil.isEmpty(bean.getGoodsList())) {
            data.addAll(bean.getGoodsList());
        }
        adapter.notifyDataSetChanged();

        // Each text field is set only when its value is non-empty. Otherwise the view keeps its
        // layout default or earlier text.
        if (!TextUtils.isEmpty(bean.getRecename())) {
            tvReceName.setText(bean.getRecename());
        }
        if (!TextUtils.isEmpty(bean.getRecephone())) {
            tvPhone.setText(bean.getRecephone());
        }
        if (!TextUtils.isEmpty(bean.getReceaddr())) {
            tvLocation.setText(bean.getReceaddr());
        }
        if (!TextUtils.isEmpty(bean.getShopName())) {
            tvShopName.setText(bean.getShopName());
        }
        if (!TextUtils.isEmpty(bean.getShopaddr())) {
            tvShopAddr.setText(bean.getShopaddr());
            tvShopAddr.setVisibility(View.VISIBLE);
        }
        // The note line is always shown, with a placeholder when the order has no note.
        if (!TextUtils.isEmpty(bean.getLeaveMag())) {
            tvLeaveMag.setText(String.format("订单备注: %s", bean.getLeaveMag()));
            tvLeaveMag.setVisibility(View.VISIBLE);
        } else {
            tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));
            tvLeaveMag.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", bean.getOrderno()));
            tvOrderNo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", bean.getOrderAdtime()));
            tvOrderAdTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getDeliveryTime())) {
            tvDeliveryTime.setText(String.format("发货时间: %s", bean.getDeliveryTime()));
            tvDeliveryTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getTrtime())) {
            tvTrTime.setText(String.format("收货时间: %s", bean.getTrtime()));
            tvTrTime.setVisibility(View.VISIBLE);
        }
        // Each case sets the header, description, status line and info card visibility. Only
        // states 2 and 9 set start, and only state 2 relabels the bottom buttons. State 11 leaves
        // the description as it was.
        if (!TextUtils.isEmpty(String.valueOf(bean.getState()))) {
            switch (bean.getState()) {
                case 2://已通过审核 待发货
                    tvStart.setText("已通过审核");
                    tvStartDesc.setText("请尽快发货");
                    tvOrderStart.setText("订单状态: 待发货");
                    start = 1;
                    tvLeft.setText(GlobalUtils.getString(R.string.cancel_agt));
                    tvRight.setText(GlobalUtils.getString(R.string.button_shipmengts));
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 3: // 等待订单完成
                    tvStart.setText("您已发货");
                    tvStartDesc.setText("等待买家签收...");
                    tvOrderStart.setText("订单状态: 待收货");
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 4: //待评价
                    tvStart.setText("待评价");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 待评价");
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 5: //完成
                    tvStart.setText("订单已完成");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 已完成");
                    cvInfo.setVisibility(View.VISIBLE);
                    break;
                case 6: //取消
                    tvStart.setText("买家已取消");
                    tvStartDesc.setText("");
                    tvOrderStart.setText("订单状态: 已取消");
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 9: //待审核
                    tvStart.setText("待审核");
                    // For state 9, the description shows the order time after a fixed prefix, so
                    // an order time of T displays as "提交时间：T".
                    String orderAdtime = bean.getOrderAdtime();
                    tvStartDesc.setText(String.format("提交时间：%s", orderAdtime));
                    tvOrderStart.setText("订单状态: 待审核");
                    start = 9;
                    cvInfo.setVisibility(View.GONE);
                    break;
                case 11: //待结算
                    tvStart.setText("待结算");
                    tvOrderStart.setText("订单状态: 待结算");
                    cvInfo.setVisibility(View.VISIBLE);
                    break;

                case 12://待处理
                    tvStart.setText("待处理");
                    tvStartDesc.setText("代销零售时间已结束，请尽快处理...");
                    tvOrderStart.setText("订单状态: 待处理");
                    cvInfo.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }


    /**
     * checkState 0 approves the consignment and any other value rejects it. On success the method
     * shows a toast and posts a list refresh. Approval reloads this page, which opens a new
     * progress dialog, and rejection closes the page.
     */
    private void toExamine(int checkState) {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.toExamine(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, checkState).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean beanBaseBean) {
                        ToastUtils.showShort("操作成功");
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        if (checkState == 0) {
                            // 同意代销刷新本页面
                            loadData();
                        } else {
                            // 拒绝代销关闭本页面
                            finish();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean respone) {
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
     * Cancels by order number rather than orderId. On success it posts a list refresh and closes
     * the page.
     */
    private void cancelOrder() {
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        mApiHelper.cancelOrder(GlobalFun.getUserId(), GlobalFun.getShopId(), orderNo).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean beanBaseBean) {
                        ToastUtils.showShort("操作成功");
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        DetailConsignActivity.this.finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean respone) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActEvent finishActEvent) {
        // Only an event naming exactly "DetailConsignActivity" closes this screen. Events meant
        // for other screens are ignored.
        if (finishActEvent.getmActivity().equals("DetailConsignActivity")) {
            finish();
        }
    }

    @OnClick({R.id.ll_shop_detail, R.id.tv_left, R.id.tv_right, R.id.tv_shop_details})
    public void onViewClicked(View view) {
        // The left and right buttons depend on start, which is set by the last saveData. Before
        // the first load, start is 0 and both buttons do nothing.
        switch (view.getId()) {
            // Opens the shop detail with the loaded shop id and the order number as reId. The shop
            // id is null before the detail loads.
            case R.id.ll_shop_detail:
                Bundle bundle1 = new Bundle();
                bundle1.putString("reShopId", reShopId);
                bundle1.putString("reId", orderNo);
                ActivityUtils.startActivity(ShopDetailsActivity.class, bundle1);
                break;
            case R.id.tv_left: //取消代销 拒绝代销
                // In mode 1 the left button asks for confirmation and then cancels the order. In
                // mode 9 it asks and then calls toExamine(1) to reject. Both dialogs are dismissed
                // after the choice.
                if (start == 1) {
                    DialogUtils.createDialog(this, "是否取消代销？", (dialog, which) -> {
                        cancelOrder();
                        dialog.dismiss();
                    }, (dialog, which) -> dialog.dismiss()).show();
                } else if (start == 9) {
                    DialogUtils.createDialog(this, "是否拒绝代销？", (dialog, which) -> {
                        toExamine(1);
                        dialog.dismiss();
                    }, (dialog, which) -> dialog.dismiss()).show();
                }
                break;
            case R.id.tv_right: //去发货  同意代销
                // In mode 1 the right button opens the shipping screen with the order number,
                // actType 1 and the town code. In mode 9 it confirms and then calls toExamine(0)
                // to approve.
                if (start == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putInt("actType", 1);
                    bundle.putString("townCode",townCode);
                    ActivityUtils.startActivity(DeliverGoodsActivity.class, bundle);
                } else if (start == 9) {
                    DialogUtils.createDialog(this, "是否同意代销？", (dialog, which) -> {
                        toExamine(0);
                        dialog.dismiss();
                    }, (dialog, which) -> dialog.dismiss()).show();
                }

                break;

            case R.id.tv_shop_details: //货品详情
                // Opens the goods detail with the shop id, the first goods id (null for an order
                // without goods) and the order number.
                Bundle bundle = new Bundle();
                bundle.putString("reShopId", reShopId);
                bundle.putString("regoodsId", regoodsId);
                bundle.putString("reId", orderNo);
                ActivityUtils.startActivity(OrderRetailAgtActivity.class, bundle);

                break;
        }
    }


}
