/*
 * Shows the detail of one shop-settlement order. onCreate first attaches the goods list to the
 * RecyclerView, then reads the "id" and "orderno" extras and requests the order detail. On
 * success, saveData appends the goods to the list the adapter already holds and fills each
 * TextView from the response. A progress dialog is shown before the request and is closed from the
 * finish, failure and exception callbacks. Fields left empty in the response keep whatever text
 * and visibility the layout gave their views.
 */
package com.lt.wujishou.ui.order.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.DetailRetailShopAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.OrderDetailRetailBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店结算详情
 */
public class DetailRetailShopActivity extends BaseActivity {
    private static final String TAG = "DetailRetailShopActivit";

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_desc)
    TextView tvStartDesc;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_addr)
    TextView tvShopAddr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_leaveMag)
    TextView tvLeaveMag;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_ch_type)
    TextView tvChType;
    @BindView(R.id.tv_order_Ad_time)
    TextView tvOrderAdTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_tr_time)
    TextView tvTrTime;
    @BindView(R.id.tv_refundTime)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_orderStart)
    TextView tvOrderStart;
    @BindView(R.id.tv_isshare)
    TextView tvIsshare;
    @BindView(R.id.tv_accountTime)
    TextView tvAccountTime;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    private DetailRetailShopAdapter adapter;
    /**
     * Both are read from the launching intent's extras and stay null when the intent has none;
     * loadData sends them unchanged.
     */
    private String id;
    private String orderno;

    /**
     * The adapter is built on this list in init, and saveData appends to this same list before
     * notifying the adapter.
     */
    private List<OrderDetailRetailBean.DataBean.GoodsListBean> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_retail_shop;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initData, because the response handler writes into the adapter
        // created in init.
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DetailRetailShopAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void initData() {
        // Without extras the request still goes out, with null id and orderno.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            orderno = getIntent().getExtras().getString("orderno");
        }
        loadData();

    }

    private void loadData() {
        // onExceptions, onFailed and onFinish close this dialog; onSuccess leaves it open.
        showProgeressDialog(GlobalUtils.getString(R.string.load_data));
        // bindToLifecycle ties the subscription to the activity's lifecycle. The request runs on
        // the io scheduler and the callbacks run on the main thread, so they can update views.
        mApiHelper.getSellOffOrderDetail(GlobalFun.getUserId(), GlobalFun.getShopId(), id, orderno)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailRetailBean>() {

                    @Override
                    public void onSuccess(OrderDetailRetailBean data) {
                        saveData(data);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderDetailRetailBean data) {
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
        OrderDetailRetailBean.DataBean data = bean.getData();
        //商品
        if (!ListUtil.isEmpty(data.getGoodsList())) {
            this.data.addAll(data.getGoodsList());
            adapter.notifyDataSetChanged();
        }

        // Both headings get the fixed shop-settlement label whatever the response holds, and the
        // start description is hidden.
        tvStart.setText("店铺结算");
        tvStartDesc.setVisibility(View.GONE);

        tvOrderStart.setText("店铺结算");
        tvOrderStart.setVisibility(View.VISIBLE);
        //店铺名称
        if (!TextUtils.isEmpty(data.getShopname())) {
            tvShopName.setText(data.getShopname());
        }
        //店铺地址
        if (!TextUtils.isEmpty(data.getShopaddr())) {
            tvShopAddr.setText(data.getShopaddr());
        }
        //备注
        if (!TextUtils.isEmpty(data.getLeavemsg())) {
            tvLeaveMag.setText(String.format("订单备注: %s", data.getLeavemsg()));
        } else {
            tvLeaveMag.setText(String.format("订单备注: %s", "暂无备注"));
        }
        //订单编号
        if (!TextUtils.isEmpty(data.getOrderno())) {
            tvOrderNo.setText(String.format("订单号: %s", data.getOrderno()));
        }
        //支付类型
        if (!TextUtils.isEmpty(String.valueOf(data.getChtype()))) {
            if (data.getChtype() == 2) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.wx_pay)));
            } else if (data.getChtype() == 3) {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.zfb_pay)));
            } else {
                tvChType.setText(String.format("支付方式: %s", GlobalUtils.getString(R.string.no_pay)));
            }
            tvChType.setVisibility(View.VISIBLE);
        }
        //下单时间
        if (!TextUtils.isEmpty(data.getOrderAdtime())) {
            tvOrderAdTime.setText(String.format("下单时间: %s", data.getOrderAdtime()));
            tvOrderAdTime.setVisibility(View.VISIBLE);
        }

        //支付时间
        if (!TextUtils.isEmpty(data.getPaytime())) {
            tvPayTime.setText(String.format("支付时间: %s", data.getPaytime()));
            tvPayTime.setVisibility(View.VISIBLE);
        }


        //订单总额
        if (!TextUtils.isEmpty(data.getTotalprice())) {
            // The price string goes through NumberUtils.stringToDoublePrice before the ¥ prefix is
            // added, and the view is shown only when a total is present.
            tvTotalprice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(data.getTotalprice())));
            tvTotalprice.setVisibility(View.VISIBLE);
        }

        //本厂收入
        if (!TextUtils.isEmpty(data.getAccount())) {
            tvAccount.setText(String.format("本厂收入: ¥%s", NumberUtils.stringToDoublePrice(data.getAccount())));
            tvAccount.setVisibility(View.VISIBLE);
        }

        //分账时间
        if (!TextUtils.isEmpty(data.getAccountTime())) {
            tvAccountTime.setText(String.format("分账时间: %s", data.getAccountTime()));
            tvAccountTime.setVisibility(View.VISIBLE);
        }
        //是否分账
        if (!TextUtils.isEmpty(String.valueOf(data.getIsshare()))) {
            if (data.getIsshare() == 0) {
                tvIsshare.setText("分账状态：未分账");
            } else {
                tvIsshare.setText("分账状态：已分账");
            }
            tvIsshare.setVisibility(View.VISIBLE);
        }

        //分账时间
        if (!TextUtils.isEmpty(data.getAccountTime())) {
            tvAccountTime.setText(String.format("分账时间: %s", data.getAccountTime()));
            tvAccountTime.setVisibility(View.VISIBLE);
        }
    }
}
