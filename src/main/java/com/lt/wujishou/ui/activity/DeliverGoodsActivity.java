/*
 * Shows one order, looked up by its delivery batch number, and lets the user choose a logistics
 * company, enter a tracking number and submit the shipment. onCreate sets up the list, reads the
 * extras, and loadData fills the receiver fields from the order. The address row switches the
 * target between the customer's address and a transfer warehouse found by area code, which changes
 * dtype, qistid and the q* receiver values. The logistics code and name only arrive through
 * onActivityResult from the picker started with request code 100. Sending checks the three
 * receiver views, then the tracking number, and on success posts refresh events and navigates
 * according to actType.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.DeliverGoodsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.bean.AreaManagerInfo;
import com.lt.wujishou.bean.event.FinishActEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.bean.event.UpShipmentDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.order.consign.DetailConsignOtherActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.HideKeyBroadUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发货
 */
public class DeliverGoodsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_logistics_type)
    TextView tvLogisticsType;
    @BindView(R.id.ll_logistics_type)
    LinearLayout llLogisticsType;
    @BindView(R.id.et_logistics_order)
    EditText etLogisticsOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;

    private String mOrderId;
    private String orderNo;//配送批次号
    /**
     * Picks what saveData() does after a successful shipment: 0 and 1 open a detail screen and
     * finish, 3 only finishes, and any other value leaves this screen open.
     */
    private int actType;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_toAddress)
    EditText tvToAddress;
    @BindView(R.id.ll_middle_phone)
    LinearLayout llMiddlePhone;
    private List<OrderDetailBean.OrderBean> data = new ArrayList<>();
    private DeliverGoodsAdapter adapter;
    private OrderDetailBean.OrderBean orderBean;
    private String townCode;
    private String orderId;
    /**
     * 0 when shipping to the customer's address, 1 when shipping to the transfer warehouse; sent
     * as the delivery type in upLoad.
     */
    private int dtype;
    /**
     * Stays 0 everywhere in this class and is sent unchanged with each upload.
     */
    private int fstate = 0;//是否批次发货

    private String dstate;//物流代码
    private String dname;//物流名称
    private String dno;//物流单号
    /**
     * The q* values are what upLoad sends. They are set from the order or the warehouse and keep
     * their old value when a source value is empty, so the empty checks in onViewClicked read the
     * views, not these fields.
     */
    private String qname;//收件人姓名
    private String qphone;//电话
    private String qaddr;//详细地址
    private String qtownid;//转到其他平台仓库的区域码
    private String qistid;//转到其他平台仓库的仓库ID
    /**
     * Cleared and refilled on each upLoad with exactly one entry, the batch number.
     */
    private List<String> orderList = new ArrayList<>();
    /**
     * True while the transfer warehouse is the target; each tap on the address row flips it.
     */
    private boolean isTpye;

    @Override
    protected int getLayout() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "发货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused field stays above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DeliverGoodsAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // Without extras all four values stay null or 0, so the request goes out with a null batch
        // number and actType is 0.
        if (getIntent().getExtras() != null) {
            mOrderId = getIntent().getExtras().getString("orderId");//寄售订单ID
            orderNo = getIntent().getExtras().getString("orderNo");//配送批次号
            actType = getIntent().getExtras().getInt("actType");//上一个请求
            townCode = getIntent().getExtras().getString("townCode");//区域
        }
        loadData();
    }

    private void loadData() {
        showProgeressDialog("正在加载,请稍后...");
        // The order is fetched by batch number only; null is passed for the order-id argument.
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), null, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {

                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailBean baseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException ex) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * Appends the order to the adapter's list, so a second call would list it twice. It also
     * resets dtype to 0 and copies the receiver's name, phone and address into the q* fields. The
     * three fields are made non-focusable, so they show values but cannot be typed into.
     */
    private void saveData(OrderDetailBean bean) {
        orderBean = bean.getOrderBean();
        data.add(orderBean);
        adapter.notifyDataSetChanged();
        orderId = bean.getOrderBean().getId();
        dtype = 0;//物流类型按钮
        qname = orderBean.getRecename();
        qphone = orderBean.getRecephone();
        qaddr = orderBean.getReceaddr();
        editFalse(tvName);//EditText不可编辑
        editFalse(tvPhone);
        editFalse(tvToAddress);

        if (!TextUtils.isEmpty(orderBean.getRecename())) {
            tvName.setText(orderBean.getRecename());
        }

        if (!TextUtils.isEmpty(orderBean.getRecephone())) {
            tvPhone.setText(orderBean.getRecephone());
        }

        if (!TextUtils.isEmpty(orderBean.getReceaddr())) {
            tvToAddress.setText(orderBean.getReceaddr());
        }

    }
    //发货
    private void upLoad() {
        // The tracking number is the only check here; the three receiver views were already
        // checked by onViewClicked before this call.
        dno = etLogisticsOrder.getText().toString().trim();
        orderList.clear();
        orderList.add(orderNo);
        if (TextUtils.isEmpty(dno)) {
            ToastUtils.showShort("请输入物流单号");
            return;
        }
        // townCode and qistid are sent as they stand: qistid is null for the customer's address,
        // and after a warehouse lookup townCode holds the warehouse's area id.
        mApiHelper.upDdelivery(GlobalFun.getUserId(), GlobalFun.getShopId(), orderList, dstate, dname, dno, dtype, fstate,
                qname, qphone, qaddr, townCode, qistid)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传,请稍后...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("发货成功");
                        closeProgressDialog();
                        //刷新列表
                        EventBus.getDefault().post(new UpOrderListDataEvent(true));
                        EventBus.getDefault().post(new UpShipmentDataEvent(true));

                        // Calls the no-argument overload, which picks the next screen from
                        // actType.
                        saveData();//跳转指定页面
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
                        // A result of -1 also closes this screen; any other error result only
                        // closes the dialog.
                        if (baseBean.getResult() == -1) {
                            closeProgressDialog();
                            finish();
                        }
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException ex) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * For 0 and 1 it posts a FinishActEvent naming the detail screen to close, then opens the
     * matching "Other" detail screen with the order's number and area code and finishes. For
     * example, actType 1 closes DetailConsignActivity and opens DetailConsignOtherActivity.
     */
    private void saveData() {
        switch (actType) {
            case 0://传统
                EventBus.getDefault().post(new FinishActEvent("DetailTraditionActivity"));
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderBean.getOrderno());
                bundle.putString("townCode", orderBean.getTowncode());
                ActivityUtils.startActivity(DetailTraditionOtherActivity.class, bundle);
                finish();
                break;
            case 1://寄售
                EventBus.getDefault().post(new FinishActEvent("DetailConsignActivity"));
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderNo", orderBean.getOrderno());
                bundle1.putString("townCode", orderBean.getTowncode());
                ActivityUtils.startActivity(DetailConsignOtherActivity.class, bundle1);
                finish();
                break;
            case 3://后台寄售列表
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick leaves the logistics values and label
        // unchanged.
        if (resultCode != -1) {
            return;
        }
        // 100 is the request code used when opening the logistics picker. dname and dstate are
        // kept for upLoad, while the label shows a separate "name" extra.
        if (requestCode == 100 && data.getExtras() != null) {
            dname = data.getExtras().getString("dname");
            Log.e("1111", "onActivityResult: " + dname);
            dstate = data.getExtras().getString("dstate");
            String name = data.getExtras().getString("name");
            tvLogisticsType.setText(name);
            tvLogisticsType.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
        }
    }

    @OnClick({R.id.ll_logistics_type, R.id.ll_address, R.id.tv_send_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_logistics_type:
                ActivityUtils.startActivityForResult(DeliverGoodsActivity.this, LogisticsActivity.class, 100);
                break;
            case R.id.ll_address:
                // A tap while the warehouse is active restores the customer's address: dtype goes
                // back to 0, qistid is cleared and the fields are refilled from the loaded order.
                // If orderBean is still null, the fields keep whatever they showed.
                if (isTpye) {
                    editFalse(tvName);
                    editFalse(tvPhone);
                    editFalse(tvToAddress);

                    tvAddress.setText(GlobalUtils.getString(R.string.client_address));
                    dtype = 0;
                    qistid = null;
                    isTpye = false;

                    if (orderBean != null) {
                        if (!TextUtils.isEmpty(orderBean.getRecename())) {
                            tvName.setText(orderBean.getRecename());
                            qname = orderBean.getRecename();
                        }

                        if (!TextUtils.isEmpty(orderBean.getRecephone())) {
                            tvPhone.setText(orderBean.getRecephone());
                            qphone = orderBean.getRecephone();
                        }

                        if (!TextUtils.isEmpty(orderBean.getReceaddr())) {
                            tvToAddress.setText(orderBean.getReceaddr());
                            qaddr = orderBean.getReceaddr();
                        }
                    }

                } else {
                    setPlatform();
                }
                break;
            case R.id.tv_send_goods://发货
                // The view texts are checked in the order name, phone, address, stopping with a
                // toast at the first empty one; only when all three are filled does upLoad run its
                // own tracking-number check.
                if (tvName.getText().toString().equals("")) {
                    ToastUtils.showShort("收货人姓名为空");
                } else if (tvPhone.getText().toString().equals("")) {
                    ToastUtils.showShort("联系电话为空");
                } else if (tvToAddress.getText().toString().equals("")) {
                    ToastUtils.showShort("收货地址为空");
                } else {
                    upLoad();
                }
                break;
        }
    }

    /**
     * dtype becomes 1 and isTpye true before the lookup answers, so they stay set even if it
     * fails; a failure then blanks the fields, which blocks submission.
     */
    private void setPlatform() {
        editFalse(tvName);
        editFalse(tvPhone);
        editFalse(tvToAddress);

        tvAddress.setText(GlobalUtils.getString(R.string.transfer_warehouse));
        dtype = 1;
        isTpye = true;
        getAreaManagerInfo(townCode);
    }

    /**
     * The parameter hides the field of the same name; the field is only replaced in saveAreaData
     * after a successful lookup.
     */
    private void getAreaManagerInfo(String townCode) {
        mApiHelper.getAreaManagerInfo(townCode)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaManagerInfo>() {

                    @Override
                    public void onStart() {
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(AreaManagerInfo bean) {
                        closeProgressDialog();
                        // With no data, the fields are blanked so the empty checks block
                        // submission.
                        if (bean.getData() == null) {
                            clearReceiver();
                            return;
                        }
                        saveAreaData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, AreaManagerInfo baseBean) {
                        clearReceiver();
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException ex) {
                        clearReceiver();
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /** Blanks the receiver views, so the empty checks in onViewClicked block submission. */
    private void clearReceiver() {
        tvName.setText("");
        tvPhone.setText("");
        tvToAddress.setText("");
    }

    private void saveAreaData(AreaManagerInfo bean) {
        // Replaces the townCode field with the warehouse's area id, so a later lookup or upload
        // uses this value.
        townCode = bean.getData().getDtownid();
        qistid = bean.getData().getDistid();
        // Each empty value blanks its view but leaves the matching q* field at its old value; the
        // blank view is what stops submission.
        if (!TextUtils.isEmpty(bean.getData().getDname())) {
            tvName.setText(bean.getData().getDname());
            qname = bean.getData().getDname();
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getData().getDphone())) {
            tvPhone.setText(bean.getData().getDphone());
            qphone = bean.getData().getDphone();
        } else {
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(bean.getData().getDaddr())) {
            tvToAddress.setText(bean.getData().getDaddr());
            qaddr = bean.getData().getDaddr();
        } else {
            tvToAddress.setText("");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard helper runs on each touch before normal dispatch, so the event still
        // reaches the views.
        HideKeyBroadUtils.hide(DeliverGoodsActivity.this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Undoes editFalse and also moves focus to the view.
     */
    private void editTrue(EditText view) {
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.requestFocus();
    }

    /**
     * With focus off for both touch and key input, the view cannot take focus and no keyboard
     * opens for it; setText still updates it.
     */
    private void editFalse(EditText view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }
}
