/*
 * Shows the shop owner's "mine" tab: shop name, logo and status, the deposit balance, per-status
 * order counts, cache size and shortcuts to order, account, deposit and service screens. init
 * registers with EventBus and starts initData, which sends four independent Rx requests through
 * mApiHelper on the io scheduler; each one writes its own views on the main thread. Later reloads
 * come from pull-to-refresh, a LoginStateEvent, an UpOrderListDataEvent (shop info only) and
 * onResume (order counts only). onDestroy undoes the EventBus registration made in init. Clicks
 * are routed by view id in onViewClicked, and order screens receive an int "type" extra that
 * selects their starting filter.
 */
package com.lt.wujishou.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.bean.HomePageDataBean;
import com.lt.wujishou.bean.bean.OrderNumBean;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.bean.event.UpOrderListDataEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.AboutActivity;
import com.lt.wujishou.ui.activity.AccountActivity;
import com.lt.wujishou.ui.activity.FeedbackActivity;
import com.lt.wujishou.ui.activity.MyCustomerActivity;
import com.lt.wujishou.ui.deposit.DepositActivity;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.order.consign.OrderConsignActivity;
import com.lt.wujishou.ui.order.retail.OrderRetailActivity;
import com.lt.wujishou.ui.order.shop.ShopClearingActivity;
import com.lt.wujishou.ui.order.tradition.OrderTraditionActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.CacheClear;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.utils.VersionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * getLayout and init override hooks of LazyFragment; mApiHelper, bindToLifecycle, setStatus,
 * isPrepared, showProgressDialog and closeProgressDialog are not declared here, so they come from
 * that base class.
 */
public class MineFragment extends LazyFragment {

    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_mine_shop_img)
    ImageView ivMineShopImg;
    @BindView(R.id.tv_mine_shop_name)
    TextView tvMineShopName;
    @BindView(R.id.tv_mine_shop_id)
    TextView tvMineShopId;
    /**
     * Despite the iv prefix this is a TextView; saveData writes the shop's review or operating
     * status into it.
     */
    @BindView(R.id.tv_mine_type)
    TextView ivMineType;
    /**
     * Holds the formatted balance from getHomeData, or "0" when the balance string is empty.
     */
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    /**
     * Also a TextView despite the iv prefix; clicking it opens ShopClearingActivity, and its badge
     * tvSettleAccountsNum is fed by getCstr4Num.
     */
    @BindView(R.id.tv_settle_accounts)
    TextView ivSettleAccounts;
    @BindView(R.id.tv_settle_accounts_num)
    TextView tvSettleAccountsNum;
    /**
     * The label and badge pairs from here to tvAfterSaleNum belong to traditional orders;
     * setOrderNum fills them from getCst0Num to getCst4Num, and the labels open
     * OrderTraditionActivity.
     */
    @BindView(R.id.tv_wait_grouping)
    TextView tvWaitGrouping;
    @BindView(R.id.tv_wait_grouping_num)
    TextView tvWaitGroupingNum;
    @BindView(R.id.tv_wait_shipments_num)
    TextView tvWaitShipmentsNum;
    @BindView(R.id.tv_wait_shipments)
    TextView tvWaitShipments;
    @BindView(R.id.tv_wait_get)
    TextView tvWaitGet;
    @BindView(R.id.tv_wait_get_num)
    TextView tvWaitGetNum;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @BindView(R.id.tv_wait_evaluate_num)
    TextView tvWaitEvaluateNum;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_all_tradition_order)
    TextView tvAllTraditionOrder;
    @BindView(R.id.tv_after_sale_num)
    TextView tvAfterSaleNum;
    /**
     * The pairs for audit, get goods, send goods, settlement and handle open OrderConsignActivity;
     * their badges come from getCstrNum, getAsNum, getCodNum, getPbNum and getWscNum.
     */
    @BindView(R.id.tv_wait_audit)
    TextView tvWaitAudit;
    @BindView(R.id.tv_wait_audit_num)
    TextView tvWaitAuditNum;
    @BindView(R.id.tv_wait_get_goods)
    TextView tvWaitGetGoods;
    @BindView(R.id.tv_wait_get_goods_num)
    TextView tvWaitGetGoodsNum;
    @BindView(R.id.tv_wait_send_goods)
    TextView tvWaitSendGoods;
    @BindView(R.id.tv_all_consign_order)
    TextView tvAllConsignOrder;
    @BindView(R.id.tv_wait_send_goods_num)
    TextView tvWaitSendGoodsNum;
    @BindView(R.id.tv_wait_settlement)
    TextView tvWaitSettlement;
    @BindView(R.id.tv_wait_settlement_num)
    TextView tvWaitSettlementNum;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_num)
    TextView tvWaitHandleNum;
    /**
     * The pairs for pay, claim goods, appraise and drawback open OrderRetailActivity; their badges
     * come from getCstr0Num to getCstr3Num.
     */
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_pay_num)
    TextView tvWaitPayNum;
    @BindView(R.id.tv_wait_claim_goods)
    TextView tvWaitClaimGoods;
    @BindView(R.id.tv_all_retail_order)
    TextView tvAllRetailOrder;
    @BindView(R.id.tv_wait_claim_goods_num)
    TextView tvWaitClaimGoodsNum;
    @BindView(R.id.tv_wait_appraise)
    TextView tvWaitAppraise;
    @BindView(R.id.tv_wait_appraise_num)
    TextView tvWaitAppraiseNum;
    @BindView(R.id.tv_drawback)
    TextView tvDrawback;
    @BindView(R.id.tv_drawback_num)
    TextView tvDrawbackNum;
    @BindView(R.id.ll_get_deposit)
    LinearLayout llGetDeposit;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    /**
     * Shows the size of the directory at GlobalFun.sCachePath, converted with String.valueOf; it
     * is refreshed in initData and again after the cache is cleared.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_version_update)
    LinearLayout llVersionUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    /**
     * Pull-down reruns initData; load-more is switched off in init.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Logo URL read back from preferences in changeShopImg.
     */
    private String mShopImg;
    private String shopstate;
    private String checkstate;
    /**
     * Set in init from VersionUtils; it stays null if that call throws.
     */
    private String versionCode = null;
    private boolean isUpdataVersionUrl;
    private String versionUrl = null;
    private String balance;
    private List<File> imgFile = new ArrayList<>();

    /**
     * Marks the view as ready, then tries the lazy-load gate; whichever of this call and
     * setUserVisibleHint(true) comes second finds both flags set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    /**
     * Called when the page's visibility changes; the flag is stored before the gate is tried, so
     * the gate sees the new value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * 在Fragment中实现数据的懒加载
     */
    boolean isVisibleToUser;

    /**
     * Set only in onActivityCreated, so the gate stays closed until the activity exists.
     */
    boolean isViewInitiated;

    /**
     * Set to true once the gate first passes; because prepareFetchData() always forces, it only
     * matters to callers of prepareFetchData(false).
     */
    boolean isDataInitiated;

    /**
     * Always forces, so every visible hint that arrives after the view is ready passes the gate
     * again.
     */
    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    /**
     * Passes only when the page is visible and the view is ready, and either nothing has loaded
     * yet or forceUpdate is true. Example: onActivityCreated while hidden returns false; a later
     * setUserVisibleHint(true) returns true and calls setStatus(false, true). With forceUpdate
     * false, a second visible hint returns false.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            setStatus(false, true);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * Refetches only the order counts, so badges changed in another screen are current when the
     * user comes back; the full reload is left to refresh and events.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        getOrderNum();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice, which could happen if init runs again. A failure in getAppVersionCode is printed and
     * leaves versionCode null instead of stopping setup.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            versionCode = String.valueOf(VersionUtils.getAppVersionCode(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            // initData only starts asynchronous requests, so finishRefresh runs at once and the
            // spinner closes before any response arrives.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refresh.finishRefresh();
            }
        });
        initData();
    }

    /**
     * The cache size is read first, synchronously; a failure there is printed and leaves the old
     * text. The four requests are then started without waiting on one another, so their responses
     * can arrive in any order, and each touches different views.
     */
    private void initData() {
        try {
            tvCache.setText(String.valueOf(CacheClear.getCacheSize(new File(GlobalFun.sCachePath))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getShopInfo();
        getUserInfo();
        getOrderNum();
        getHomeData();
    }

    /**
     * Requests the home page data for the current shop id and uses only the revenue balance from
     * it.
     */
    private void getHomeData() {
        mApiHelper
                .homePageData(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomePageDataBean>() {
                    @Override
                    public void onSuccess(HomePageDataBean data) {
                        // A null data block leaves tvDeposit unchanged. Otherwise a non-empty
                        // balance goes through stringToDoublePrice and getPrice; an empty or null
                        // one shows "0".
                        if (data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getRevenueNum().getBalance()))
                                tvDeposit.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getData().getRevenueNum().getBalance())));
                            else
                                tvDeposit.setText("0");
                        }
                        // Unlike getUserInfo and getShopInfo, this request shows no dialog in
                        // onStart but closes the shared dialog on every outcome, so it can close a
                        // dialog opened by those parallel requests.
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, HomePageDataBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Sets the global payment-code flag from the user's transactionpd field; the fields on screen
     * are not changed.
     */
    private void getUserInfo() {
        mApiHelper.getUserInfo().
                compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        if (data.getData() == null)
                            return;
                        // Exactly "1" sets the flag to 0; any other non-empty value, such as "0",
                        // sets it to 1; null or empty sets it to 0.
                        if (!TextUtils.isEmpty(data.getData().getTransactionpd())) {
                            if (!data.getData().getTransactionpd().equals("1"))
                                GlobalFun.setIsPaymentCode(1);
                            else
                                GlobalFun.setIsPaymentCode(0);

                        } else {
                            GlobalFun.setIsPaymentCode(0);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UserInfoBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        // Shows the shared progress dialog while the user info loads; onFinish,
                        // onFailed and onExceptions close it again.
                        showProgressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Runs with no dialog, and ignores errors, so on failure every badge keeps its last shown
     * value.
     */
    private void getOrderNum() {
        mApiHelper.getOrderNum()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderNumBean>() {
                    @Override
                    public void onSuccess(OrderNumBean bean) {
                        setOrderNum(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e, OrderNumBean data) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Each count is handled alike: a non-zero value, negative included, is written as text and
     * made VISIBLE; zero makes the badge GONE so it takes no space. Example: getCst0Num() of 3
     * shows "3" over the grouping label, and a later 0 hides it.
     */
    private void setOrderNum(OrderNumBean bean) {
        if (bean.getData().getCst0Num() != 0) {
            tvWaitGroupingNum.setText(String.valueOf(bean.getData().getCst0Num()));
            tvWaitGroupingNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGroupingNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCst1Num() != 0) {
            tvWaitShipmentsNum.setText(String.valueOf(bean.getData().getCst1Num()));
            tvWaitShipmentsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitShipmentsNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCst2Num() != 0) {
            tvWaitGetNum.setText(String.valueOf(bean.getData().getCst2Num()));
            tvWaitGetNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGetNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCst3Num() != 0) {
            tvWaitEvaluateNum.setText(String.valueOf(bean.getData().getCst3Num()));
            tvWaitEvaluateNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitEvaluateNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCst4Num() != 0) {
            tvAfterSaleNum.setText(String.valueOf(bean.getData().getCst4Num()));
            tvAfterSaleNum.setVisibility(View.VISIBLE);
        } else {
            tvAfterSaleNum.setVisibility(View.GONE);
        }
        // Consignment counts start here, each mapped to the label whose click opens
        // OrderConsignActivity.
        if (bean.getData().getCstrNum() != 0) {
            tvWaitAuditNum.setText(String.valueOf(bean.getData().getCstrNum()));
            tvWaitAuditNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitAuditNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCodNum() != 0) {
            tvWaitSendGoodsNum.setText(String.valueOf(bean.getData().getCodNum()));
            tvWaitSendGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitSendGoodsNum.setVisibility(View.GONE);
        }
        if (bean.getData().getAsNum() != 0) {
            tvWaitGetGoodsNum.setText(String.valueOf(bean.getData().getAsNum()));
            tvWaitGetGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGetGoodsNum.setVisibility(View.GONE);
        }
        if (bean.getData().getPbNum() != 0) {
            tvWaitSettlementNum.setText(String.valueOf(bean.getData().getPbNum()));
            tvWaitSettlementNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitSettlementNum.setVisibility(View.GONE);
        }
        if (bean.getData().getWscNum() != 0) {
            tvWaitHandleNum.setText(String.valueOf(bean.getData().getWscNum()));
            tvWaitHandleNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitHandleNum.setVisibility(View.GONE);
        }

        // Retail counts start here; getCstr4Num feeds the settle-accounts badge, not a retail
        // filter.
        if (bean.getData().getCstr0Num() != 0) {
            tvWaitPayNum.setText(String.valueOf(bean.getData().getCstr0Num()));
            tvWaitPayNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitPayNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCstr1Num() != 0) {
            tvWaitClaimGoodsNum.setText(String.valueOf(bean.getData().getCstr1Num()));
            tvWaitClaimGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitClaimGoodsNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCstr2Num() != 0) {
            tvWaitAppraiseNum.setText(String.valueOf(bean.getData().getCstr2Num()));
            tvWaitAppraiseNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitAppraiseNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCstr3Num() != 0) {
            tvDrawbackNum.setText(String.valueOf(bean.getData().getCstr3Num()));
            tvDrawbackNum.setVisibility(View.VISIBLE);
        } else {
            tvDrawbackNum.setVisibility(View.GONE);
        }
        if (bean.getData().getCstr4Num() != 0) {
            tvSettleAccountsNum.setText(String.valueOf(bean.getData().getCstr4Num()));
            tvSettleAccountsNum.setVisibility(View.VISIBLE);
        } else {
            tvSettleAccountsNum.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the user id and shop id; a response without a shop bean returns early and leaves the
     * views and preferences as they were.
     */
    private void getShopInfo() {
        mApiHelper
                .getShopInfo(GlobalFun.getUserId(), GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean bean) {
                        if (bean.getShopBean() == null)
                            return;
                        saveData(bean);
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean data) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * The check and shop states are written to preferences before the views change. Check state
     * "0" shows under review, "1" shows open when the shop state is 0 and stopped otherwise, and
     * any other value leaves the status text as it was.
     */
    private void saveData(ShopInfoBean bean) {
        SPStaticUtils.put(Constants.CHECK_STATE, bean.getShopBean().getShopCheckState());
        SPStaticUtils.put(Constants.SHOP_STATE, bean.getShopBean().getShopState());
        if (bean.getShopBean().getShopCheckState().equals("0")) {
            ivMineType.setText("审核中");
        } else if (bean.getShopBean().getShopCheckState().equals("1")) {
            if (bean.getShopBean().getShopState() == 0) {
                ivMineType.setText("营业中");
            } else
                ivMineType.setText("已停用");
        } else if (bean.getShopBean().getShopCheckState().equals("2")) {
            // For check state "2", all activities are finished, the session is logged out and the
            // login screen is started, in that order. The rest of this method still runs
            // afterwards and writes the phone and logo.
            ivMineType.setText("已弃审");
            ToastUtils.showShort("店铺审核未通过，请重新申请");
            ActivityUtils.finishAll();
            GlobalFun.logout();
            ActivityUtils.startActivity(LoginActivity.class);
        }
        SPStaticUtils.put(Constants.USER_PHONE, bean.getShopBean().getTelephone());
        ShopInfoBean.ShopBean shopBean = bean.getShopBean();
        // Glide.with(this) ties the load to this fragment's lifecycle; the circle-crop options
        // round the logo.
        Glide.with(this).load(shopBean.getSmallLogoUrl()).apply(OptionsUtils.circleCrop()).into(ivMineShopImg);
        SPStaticUtils.remove(Constants.SHOP_IMG);
        // changeShopImg reads this preference value when it reloads the logo.
        SPStaticUtils.put(Constants.SHOP_IMG, shopBean.getSmallLogoUrl());
        tvMineShopName.setText(shopBean.getShopName());
        // Shows at most the last six characters of the shop id. Example: "123456789" has length 9,
        // so substring(3) gives "店铺ID:456789"; for "1234", Math.max clamps the start to 0 and the
        // whole id is shown.
        if (!TextUtils.isEmpty(GlobalFun.getShopId())) {
            tvMineShopId.setText(String.format("店铺ID:%s", GlobalFun.getShopId().substring(Math.max(0, GlobalFun.getShopId().length() - 6))));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the destroyed fragment no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any LoginStateEvent reloads everything, whatever the state it carries, including the one
     * posted on logout if this fragment is still registered then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(LoginStateEvent event) {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only request code 100 is handled; it takes the first item's compressed path, so that item
     * must have been compressed, and uploads it. Other request codes are ignored.
     */
    public void doSomething(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            File file = new File(list.get(0).getCompressPath());
            uploadImage(file);
        }
    }

    /**
     * Uploads the chosen logo file. A successful response is not read and no view changes here;
     * the logo on screen is reloaded through changeShopImg.
     */
    private void uploadImage(File file) {
        mApiHelper
                .uploadLogoImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {

                    @Override
                    public void onSuccess(UploadImgListBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean data) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * A single handler serves every id listed; the switch routes each one. Order screens get a
     * Bundle whose "type" selects the starting filter.
     */
    @OnClick({R.id.tv_mine_shop_name, R.id.tv_settle_accounts, R.id.tv_wait_pay, R.id.tv_wait_claim_goods, R.id.tv_wait_appraise, R.id.tv_drawback,
            R.id.tv_wait_send_goods, R.id.tv_wait_get_goods, R.id.tv_wait_settlement, R.id.tv_wait_handle, R.id.tv_wait_audit, R.id.tv_wait_shipments,
            R.id.tv_wait_get, R.id.tv_wait_evaluate, R.id.tv_after_sale, R.id.ll_get_deposit, R.id.ll_customer_service, R.id.ll_clear_cache,
            R.id.ll_version_update, R.id.tv_logout, R.id.ll_about_us, R.id.ll_feedback, R.id.tv_all_tradition_order, R.id.tv_wait_grouping,
            R.id.tv_all_retail_order, R.id.tv_all_consign_order, R.id.iv_set})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Toast first, then all activities are finished, the login screen is started, the
            // session is cleared, and a LoginStateEvent(false) is posted for subscribers.
            case R.id.tv_logout:
                ToastUtils.showShort("退出登录");
                ActivityUtils.finishAll();
                ActivityUtils.startActivity(LoginActivity.class);
                GlobalFun.logout();
                EventBus.getDefault().post(new LoginStateEvent(false));
                break;
            case R.id.ll_clear_cache:
                // Confirming clears the internal cache and the custom cache directory, then
                // rereads the size into tvCache; cancelling only dismisses the dialog.
                DialogUtils.createDialog(getContext(), "是否清理缓存？", (dialog, which) -> {
                    CacheClear.cleanInternalCache(getContext());
                    CacheClear.cleanCustomCache(GlobalFun.sCachePath);
                    try {
                        tvCache.setText(String.valueOf(CacheClear.getCacheSize(new File(GlobalFun.sCachePath))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }, (dialog, which) -> dialog.dismiss()).show();
                break;
            case R.id.ll_customer_service:
                ActivityUtils.startActivity(MyCustomerActivity.class);
                break;
            case R.id.ll_get_deposit:
                // The deposit screen opens only when returnShopState() is 2; any other value shows
                // the stopped-shop toast instead.
                if (GlobalFun.returnShopState() == 2)
                    ActivityUtils.startActivity(DepositActivity.class);
                else
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                break;
            case R.id.ll_feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_settle_accounts:
                ActivityUtils.startActivity(ShopClearingActivity.class);
                break;
            case R.id.ll_about_us:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.tv_mine_shop_name:
            case R.id.iv_set:
                // Opens the account screen for a result on the host activity with request code
                // 200, the same code changeShopImg checks before it reloads the logo.
                ActivityUtils.startActivityForResult(getActivity(), AccountActivity.class, 200);
                break;
            case R.id.tv_all_tradition_order: //跳转所有传统订单
                bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(OrderTraditionActivity.class);
                break;
            // Traditional filters: grouping 1, shipments 2, get 3, evaluate 4, after-sale 6.
            case R.id.tv_wait_grouping://跳转待拼团
                bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle);
                break;
            case R.id.tv_wait_shipments://跳转待发货
                bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle);
                break;
            case R.id.tv_wait_get://跳转待收货
                bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle);
                break;
            case R.id.tv_wait_evaluate://跳转待评价
                bundle = new Bundle();
                bundle.putInt("type", 4);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle);
                break;
            case R.id.tv_after_sale://跳转售后
                bundle = new Bundle();
                bundle.putInt("type", 6);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle);
                break;

            case R.id.tv_all_retail_order: //跳转零售
                ActivityUtils.startActivity(OrderRetailActivity.class);
                break;
            // Retail filters: pay 1, claim goods 2, drawback 3, appraise 4.
            case R.id.tv_wait_claim_goods://跳转待领货
                bundle = new Bundle();

                bundle.putInt("type", 2);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle);
                break;
            case R.id.tv_wait_pay://跳转待付款
                bundle = new Bundle();

                bundle.putInt("type", 1);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle);
                break;
            case R.id.tv_drawback://跳转退货
                bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle);
                break;
            case R.id.tv_wait_appraise://跳转待评价
                bundle = new Bundle();
                bundle.putInt("type", 4);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle);
                break;

            case R.id.tv_all_consign_order: //跳转所有寄售订单
                ActivityUtils.startActivity(OrderConsignActivity.class);
                break;
            // Consignment filters: audit 1, send goods 2, get goods 3, settlement 4, handle 5.
            case R.id.tv_wait_audit: //跳转待审核
                bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle);
                break;
            case R.id.tv_wait_get_goods://跳转待领货
                bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle);
                break;
            case R.id.tv_wait_send_goods://跳转待发货
                bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle);
                break;
            case R.id.tv_wait_settlement://跳转待结算
                bundle = new Bundle();
                bundle.putInt("type", 4);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle);
                break;
            case R.id.tv_wait_handle://跳转待处理
                bundle = new Bundle();
                bundle.putInt("type", 5);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * For request code 200 it reloads the logo from the SHOP_IMG preference that saveData writes.
     * It is skipped when the fragment has no activity, since the Glide load is tied to the
     * activity.
     */
    public void changeShopImg(int requestCode) {
        if (requestCode == 200) {
            mShopImg = SPStaticUtils.getString(Constants.SHOP_IMG);
            if (getActivity() != null)
                Glide.with(getActivity()).load(mShopImg).apply(OptionsUtils.circleCrop()).into(ivMineShopImg);

        }
    }

    /**
     * 数据更新
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataEvent(UpOrderListDataEvent data) {
        // Only events whose isUpData is true refetch the shop info; order counts and balance are
        // not reloaded here.
        if (data.isUpData())
            getShopInfo();
    }

    private void getVersion() {
    }

}
