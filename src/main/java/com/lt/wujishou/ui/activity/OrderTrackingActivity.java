/*
 * Shows shipment tracking for one order. The order number and order id come from the intent
 * extras, and a single getExpressInfo request fetches the courier data. saveData then fills in the
 * waybill number, the courier name and the list of trace rows. The courier name is resolved
 * through a map from shipper code to display name, which initData builds before the request is
 * sent.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.OrderTrackingAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.ExpressInfoBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTrackingActivity extends BaseActivity {
    TextView tvOrderNo;
    TextView tvName;
    RecyclerView recyclerView;
    private String orderNo;
    private String orderId;
    /**
     * Trace rows from the response. The adapter over them is created only when traces arrive, so
     * the list has no adapter until then.
     */
    private List<ExpressInfoBean.DataBean.TracesBean> data = new ArrayList<>();
    private OrderTrackingAdapter adapter;
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderTrackingActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling for the list, so it does not pass its scrolling on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void initData() {
        map.clear();
        map.put("YZPY", "邮政快递包裹");
        map.put("EMS", "EMS");
        map.put("HHTT", "天天快递");
        map.put("JD", "京东快递");
        map.put("UC", "优速快递");
        map.put("DBL", "德邦快递");
        map.put("ZJS", "宅急送");
        map.put("TNT", "TNT快递");
        map.put("UPS", "UPS");
        map.put("DHL", "DHL");
        map.put("FEDEX", "FEDEX联邦(国内件）");
        map.put("FEDEX_GJ", "FEDEX联邦(国际件）");
        map.put("0", "厂家自配送");
        // the companies offered by LogisticsActivity
        String[] names = getResources().getStringArray(R.array.logistics_names);
        String[] codes = getResources().getStringArray(R.array.logistics_codes);
        // The two resource arrays are paired by index, so logistics_names needs at least as many
        // entries as logistics_codes. A code that was already put above gets the resource name
        // instead.
        for (int i = 0; i < codes.length; i++) {
            map.put(codes[i], names[i]);
        }
        // Without extras, orderNo and orderId stay null and are passed to the request that way.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            orderId = getIntent().getExtras().getString("orderId");
        }
        // The map is complete before the request starts, so saveData can look up codes as soon as
        // the response arrives.
        loadData();
    }

    private void loadData() {
        mApiHelper
                .getExpressInfo(GlobalFun.getUserId(), GlobalFun.getShopId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExpressInfoBean>() {
                    @Override
                    public void onSuccess(ExpressInfoBean expressInfoBean) {
                        saveData(expressInfoBean);
                    }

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

    private void saveData(ExpressInfoBean expressInfoBean) {
        ExpressInfoBean.DataBean dataBean = expressInfoBean.getData();
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getLogisticCode())) {
                tvOrderNo.setText(String.format("运单号：%s", dataBean.getLogisticCode()));
            }
            if (!TextUtils.isEmpty(dataBean.getShipperCode())) {
                String shipperCode = dataBean.getShipperCode();
                // Unknown shipper codes fall back to the raw code. "EMS" shows as EMS from the
                // map, while a code found in neither the map nor the arrays is shown unchanged.
                tvName.setText(String.format("物流公司：%s", map.containsKey(shipperCode) ? map.get(shipperCode) : shipperCode));
            }
            if (dataBean.getTraces() != null) {
                // Traces are appended to the existing rows, and each time this runs a new adapter
                // is set over the same list.
                data.addAll(dataBean.getTraces());
                adapter = new OrderTrackingAdapter(data);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "订单跟踪";
    }
}
