/*
 * Ships several orders in one step. It takes the selected orders, town identifiers and a SKU list
 * from the launching Intent, shows the orders in a list, looks up the area manager's receiving
 * details, and submits one delivery request for all of them. Control runs from onCreate through
 * init, initData and saveData to getAreaManagerInfo, whose success fills the recipient fields that
 * upLoad later sends. The carrier picked on LogisticsActivity comes back through onActivityResult
 * under request code 100. A successful upload posts UpShipmentDataEvent and closes the screen.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.DeliverGoodsAllAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.ALLOrderBean;
import com.lt.wujishou.bean.bean.AreaManagerInfo;
import com.lt.wujishou.bean.event.UpShipmentDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.order.consign.DetailConsignActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.HideKeyBroadUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.RecycleViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliverGoodsAllActivity extends BaseActivity {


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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_toAddress)
    TextView tvToAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private int dtype;
    /**
     * Set only by onActivityResult from the logistics screen; upLoad sends whatever value is
     * current, null if no carrier was picked.
     */
    private String dname;
    private String dstate;
    private String dno;
    private String qname;
    /**
     * These recipient fields are set by saveAreaData only when the response value is non-empty, so
     * a blank value keeps the previous one.
     */
    private String qphone;
    private String qaddr;
    private String qistid;
    private String qtownid;
    private int fstate = 1;
    private String townId;
    /**
     * Stays the initial empty list when the Intent has no extras, in which case saveData shows
     * "(0)" and upLoad sends no order numbers.
     */
    private ArrayList<ALLOrderBean> orderIdList = new ArrayList<>();
    /**
     * The adapter is built with this list, so saveData refills it in place rather than assigning a
     * new list.
     */
    private List<ALLOrderBean> data = new ArrayList<>();
    private DeliverGoodsAllAdapter adapter;
    /**
     * Starts as the Intent's "townCode" and keys the area lookup, then saveAreaData replaces it
     * with the area's town id; detail screens and upLoad read whichever value is current.
     */
    private String townCode;
    /**
     * Only carried through unchanged to GoodsInventoryActivity.
     */
    private ArrayList<ALLOrderBean> sendSkuList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the list layout keeps
        // its size while the tracking number is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init must run first, because saveData notifies the adapter that init creates.
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtil.dip2px(GlobalFun.getContext(), 5.0F), GlobalUtils.getColor(R.color.wall)));
        adapter = new DeliverGoodsAllAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Order type 3 opens DetailConsignActivity and every other type opens
                // DetailTraditionActivity, both with the same order number and the current
                // townCode.
                if (data.get(i).getOrderType() == 3) {
                    bundle.putString("orderNo", String.valueOf(data.get(i).getOtderNo()));
                    bundle.putString("townCode", townCode);
                    ActivityUtils.startActivity(DetailConsignActivity.class, bundle);
                } else {
                    bundle.putString("orderNo", String.valueOf(data.get(i).getOtderNo()));
                    bundle.putString("townCode", townCode);
                    ActivityUtils.startActivity(DetailTraditionActivity.class, bundle);
                }
            }
        });

    }

    private void initData() {
        // Without extras, every field keeps its default and the area lookup runs with a null
        // townCode.
        if (getIntent().getExtras() != null) {
            townId = getIntent().getExtras().getString("townId");
            orderIdList = (ArrayList<ALLOrderBean>)
                    getIntent().getExtras().getSerializable("orderIdList");
            townCode = getIntent().getExtras().getString("townCode");
            sendSkuList = (ArrayList<ALLOrderBean>) getIntent().getExtras()
                    .getSerializable("sendSkuList");

        }
        saveData();
    }


    private void saveData() {
        // The order count is shown in parentheses, e.g. three orders show "(3)".
        tvNumber.setText(String.format("(%s)", orderIdList.size()));
        data.clear();
        data.addAll(orderIdList);
        adapter.notifyDataSetChanged();
        dtype = 1;
        getAreaManagerInfo(townCode);
    }

    private void getAreaManagerInfo(String townId) {
        mApiHelper.getAreaManagerInfo(townId)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaManagerInfo>() {
                    @Override
                    public void onStart() {
                        // Every callback below closes the dialog, so it is dismissed whichever way
                        // the request ends.
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(AreaManagerInfo areaManagerInfo) {
                        closeProgressDialog();
                        // With no data, the recipient views stay empty and qistid stays unset, so
                        // a later upLoad stops at its address check.
                        if (areaManagerInfo.getData() == null) {
                            return;
                        }
                        saveAreaData(areaManagerInfo);
                    }

                    @Override
                    public void onExceptions(ApiException e, AreaManagerInfo areaManagerInfo) {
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
                });
    }

    private void saveAreaData(AreaManagerInfo areaManagerInfo) {
        // From here on, detail screens and the upload use the area's town id in place of the one
        // passed in.
        townCode = areaManagerInfo.getData().getDtownid();
        qistid = areaManagerInfo.getData().getDistid();
        if (!TextUtils.isEmpty(areaManagerInfo.getData().getDaddr())) {
            tvToAddress.setText(areaManagerInfo.getData().getDaddr());
            qaddr = areaManagerInfo.getData().getDaddr();
        }
        if (!TextUtils.isEmpty(areaManagerInfo.getData().getDname())) {
            tvName.setText(areaManagerInfo.getData().getDname());
            qname = areaManagerInfo.getData().getDname();
        }
        if (!TextUtils.isEmpty(areaManagerInfo.getData().getDphone())) {
            tvPhone.setText(areaManagerInfo.getData().getDphone());
            qphone = areaManagerInfo.getData().getDphone();

        }
    }


    private void upLoad() {
        // Order numbers are collected in list order from orderIdList, not from the adapter's copy.
        ArrayList<String> orderIds = new ArrayList<>();
        for (int i = 0; i < orderIdList.size(); i++) {
            orderIds.add(orderIdList.get(i).getOtderNo());
        }
        // Trimmed, so input of only spaces counts as empty.
        dno = etLogisticsOrder.getText().toString().trim();
        if (TextUtils.isEmpty(dno)) {
            ToastUtils.showShort("请输入物流单号");
            return;
        }
        // Without a warehouse from the area lookup there is nowhere to ship to.
        if (TextUtils.isEmpty(qistid)) {
            ToastUtils.showShort("收货地址为空");
            return;
        }
        // dstate and dname come from the logistics screen, the recipient fields from saveAreaData,
        // and the two literal 1 arguments are the same for every upload.
        mApiHelper.upDdelivery(GlobalFun.getUserId(), GlobalFun.getShopId(), orderIds,
                dstate, dname, dno, 1, 1, qname, qphone, qaddr, townCode, qistid)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传,请稍后...");

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        closeProgressDialog();
                        ToastUtils.showShort("发货成功");
                        //更新列表页面数据
                        EventBus.getDefault().post(new UpShipmentDataEvent(true));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
                        // A result of -1 also closes the screen, but without the success toast or
                        // the refresh event. Other failures keep the screen open so the user can
                        // retry.
                        if (baseBean.getResult() == -1) {
                            closeProgressDialog();
                            finish();
                        }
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
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled logistics pick keeps the previously chosen carrier.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 100 is the request code that onViewClicked uses to open LogisticsActivity.
        if (requestCode == 100) {//物流返回
            if (data.getExtras() != null) {
                dname = data.getExtras().getString("dname");
                dstate = data.getExtras().getString("dstate");
                //保存物流名称 和物流状态
                String name = data.getExtras().getString("name");
                // The chosen carrier's display name replaces the label, and its colour switches to
                // the dark font colour.
                tvLogisticsType.setText(name);
                tvLogisticsType.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));

            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden based on the touch before normal dispatch, so the touch still
        // reaches its view.
        HideKeyBroadUtils.hide(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected CharSequence getTitleContent() {
        return "一键发货";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deliver_goods_all;
    }


    @OnClick({R.id.ll_logistics_type, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_logistics_type:
                // The carrier choice comes back through onActivityResult under this request code.
                ActivityUtils.startActivityForResult(this, LogisticsActivity.class, 100);
                break;
            case R.id.tv_left:
                Bundle bundle = new Bundle();
                // Passes on the same lists this screen received, unchanged.
                bundle.putSerializable("orderIdList", orderIdList);
                bundle.putSerializable("sendSkuList", sendSkuList);
                ActivityUtils.startActivity(GoodsInventoryActivity.class, bundle);
                break;
            case R.id.tv_right:
                upLoad();
                break;
        }
    }
}
