/*
 * Drives a shop owner's home screen. It fetches home-page figures, shop details and user details
 * through the inherited API helper, writes them into bound views and shared preferences, and turns
 * taps into navigation. Each request runs on an io thread, delivers on the main thread and is tied
 * to the fragment lifecycle; onResume and pull-to-refresh both fire all three requests. saveData
 * fills the revenue text, calls setOrderNum to show a count badge for each order state across
 * three order groups, and toggles goods-type tags. shopName and shopImg, set by the shop request,
 * feed the share sheet, which downloads the logo, scales it and hands it to ShareUtils.
 */
package com.lt.wujishou.ui.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.bean.HomePageDataBean;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.listener.OnPopupClickListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.AdvertisingActivity;
import com.lt.wujishou.ui.activity.ClassifyActivity;
import com.lt.wujishou.ui.activity.MemberActivity;
import com.lt.wujishou.ui.activity.MineActivity;
import com.lt.wujishou.ui.goods.AgtListActivity;
import com.lt.wujishou.ui.goods.GoodsListActivity;
import com.lt.wujishou.ui.order.consign.OrderConsignActivity;
import com.lt.wujishou.ui.order.retail.OrderRetailActivity;
import com.lt.wujishou.ui.order.shop.ShopClearingActivity;
import com.lt.wujishou.ui.order.tradition.OrderTraditionActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.PopupUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ShareUtils;
import com.lt.wujishou.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.Objects;

/**
 * 首页
 */
public class HomeFragment extends LazyFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.iv_cs_tag)
    ImageView ivCsTag;
    @BindView(R.id.iv_flash_tag)
    ImageView ivFlashTag;
    @BindView(R.id.iv_agt_tag)
    ImageView ivAgtTag;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * Despite its name, saveData fills this with the label and today's order count, not an
     * earnings amount; the money figure for today goes into tvSum.
     */
    @BindView(R.id.tv_total_earning)
    TextView tvTotayEarning;
    @BindView(R.id.tv_total_earning1)
    TextView tvTotayEarning1;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_account_balance1)
    TextView tvAccountBalance1;
    @BindView(R.id.tv_wait_grouping)
    TextView tvWaitGrouping;
    @BindView(R.id.tv_all_tradition_order)
    TextView tvAllTraditionOrder;
    @BindView(R.id.tv_wait_grouping_num)
    TextView tvWaitGroupingNum;
    @BindView(R.id.tv_wait_shipments)
    TextView tvWaitShipments;
    @BindView(R.id.tv_wait_shipments_num)
    TextView tvWaitShipmentsNum;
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
    @BindView(R.id.tv_after_sale_num)
    TextView tvAfterSaleNum;
    @BindView(R.id.tv_wait_audit)
    TextView tvWaitAudit;
    @BindView(R.id.tv_wait_audit_num)
    TextView tvWaitAuditNum;
    @BindView(R.id.tv_wait_send_goods)
    TextView tvWaitSendGoods;
    @BindView(R.id.tv_wait_send_goods_num)
    TextView tvWaitSendGoodsNum;
    @BindView(R.id.tv_wait_get_goods)
    TextView tvWaitGetGoods;
    @BindView(R.id.tv_wait_get_goods_num)
    TextView tvWaitGetGoodsNum;
    @BindView(R.id.tv_wait_settlement)
    TextView tvWaitSettlement;
    @BindView(R.id.tv_wait_settlement_num)
    TextView tvWaitSettlementNum;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_num)
    TextView tvWaitHandleNum;
    @BindView(R.id.tv_all_consign_order)
    TextView tvAllConsignOrder;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_pay_num)
    TextView tvWaitPayNum;
    @BindView(R.id.tv_wait_claim_goods)
    TextView tvWaitClaimGoods;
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
    @BindView(R.id.tv_all_retail_order)
    TextView tvAllRetailOrder;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    /**
     * The names are crossed against the ids: vLine is bound to v_line1 and vLine1 to v_line, so
     * check the id rather than the field name when changing either.
     */
    @BindView(R.id.v_line1)
    View vLine;
    @BindView(R.id.v_line)
    View vLine1;
    @BindView(R.id.ll_general)
    LinearLayout llGeneral;
    @BindView(R.id.ll_full_redu)
    LinearLayout llFullRedu;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_audit_time)
    LinearLayout llAuditTime;
    @BindView(R.id.ll_account_balance)
    LinearLayout llAccountBalance;
    @BindView(R.id.ll_total_earning)
    LinearLayout llTotayEarning;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    /**
     * Bound as a TextView despite the iv prefix; the tap on this id opens ShopClearingActivity,
     * and its badge is tvSettleAccountsNum.
     */
    @BindView(R.id.tv_settle_accounts)
    TextView ivSettleAccounts;
    @BindView(R.id.tv_settle_accounts_num)
    TextView tvSettleAccountsNum;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    /**
     * Only this layout gets a refresh listener in init; refresh1 is bound but never configured
     * here.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refresh1)
    SmartRefreshLayout refresh1;
    @BindView(R.id.ll_agt)
    LinearLayout llAgt;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;


    /**
     * Set from the shop request's shop name and read by showShare as the title passed to
     * WXshareShop; it stays null until the first shop response with a shop bean arrives.
     */
    String shopName;
    /**
     * Small logo URL from the shop request; showShare downloads it through Glide to build the
     * share thumbnail.
     */
    private String shopImg;
    /**
     * Holds the audit-time popup so showAuditTime can dismiss an open one before creating a new
     * one, and so the item click can close it.
     */
    private PopupWindow popupWindow;


    private String shopId;

    private String mShopId;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Lazy-load gate: prepareFetchData acts only when the view is ready and the page is visible.
     * The third flag records that it has already fired once, and that record is bypassed when
     * forceUpdate is true.
     */
    boolean isViewInitiated;
    boolean isVisibleToUser;
    boolean isDataInitiated;

    public HomeFragment() {
    }

    /**
     * The flag must be set before calling prepareFetchData; otherwise a page that became visible
     * before its view existed would fail the check and never fire.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    /**
     * The pager may call this before the view exists; then isViewInitiated is still false, the
     * call returns false, and onActivityCreated retries once the view is ready.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * Passes forceUpdate true, so every call from the two lifecycle hooks fires whenever the page
     * is visible and its view is ready, even after the first load.
     */
    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    /**
     * Worked case: visible true, view ready true, already loaded true. With forceUpdate false this
     * returns false; with forceUpdate true it calls setStatus(true, true), keeps isDataInitiated
     * true and returns true.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            Log.i("show", "HomeFragment");
            setStatus(true, true);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * Takes no arguments; all data comes from GlobalFun and the network once the page is shown.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Load-more is switched off because the page has no paged list. The refresh spinner is
     * finished at once, before the three requests go out, so it never waits for their responses;
     * their own progress dialogs show the loading instead.
     */
    @Override
    protected void init() {
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh();
                getHomeData();
                getShopInfo();
                getUserInfo();
            }
        });
    }


    /**
     * Reloads everything on each resume, so counts and balance are current after the user returns
     * from any screen opened by onViewClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        getHomeData();
        getShopInfo();
        getUserInfo();


    }

    /**
     * Applies one rule to each badge: a count of 0 hides it with GONE, which frees its space; any
     * other value shows the number. Expects getOrderNum, getOrderCsgNum and getCsgRetailOrderNum
     * to be non-null, since each is dereferenced without a check.
     */
    private void setOrderNum(HomePageDataBean.DataBean data) {
        // This first group follows getOrderNum and feeds the badges of the entries that open
        // OrderTraditionActivity, for example a Cst1Num of 3 shows "3" on the wait-shipments
        // badge.
        if (data.getOrderNum().getCst0Num() != 0) {
            tvWaitGroupingNum.setText(String.valueOf(data.getOrderNum().getCst0Num()));
            tvWaitGroupingNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGroupingNum.setVisibility(View.GONE);
        }
        if (data.getOrderNum().getCst1Num() != 0) {
            tvWaitShipmentsNum.setText(String.valueOf(data.getOrderNum().getCst1Num()));
            tvWaitShipmentsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitShipmentsNum.setVisibility(View.GONE);
        }
        if (data.getOrderNum().getCst2Num() != 0) {
            tvWaitGetNum.setText(String.valueOf(data.getOrderNum().getCst2Num()));
            tvWaitGetNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGetNum.setVisibility(View.GONE);
        }
        if (data.getOrderNum().getCst3Num() != 0) {
            tvWaitEvaluateNum.setText(String.valueOf(data.getOrderNum().getCst3Num()));
            tvWaitEvaluateNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitEvaluateNum.setVisibility(View.GONE);
        }
        if (data.getOrderNum().getCst4Num() != 0) {
            tvAfterSaleNum.setText(String.valueOf(data.getOrderNum().getCst4Num()));
            tvAfterSaleNum.setVisibility(View.VISIBLE);
        } else {
            tvAfterSaleNum.setVisibility(View.GONE);
        }

        // Second group, from getOrderCsgNum, for the entries that open OrderConsignActivity.
        if (data.getOrderCsgNum().getCstrNum() != 0) {
            tvWaitAuditNum.setText(String.valueOf(data.getOrderCsgNum().getCstrNum()));
            tvWaitAuditNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitAuditNum.setVisibility(View.GONE);
        }
        if (data.getOrderCsgNum().getCodNum() != 0) {
            tvWaitSendGoodsNum.setText(String.valueOf(data.getOrderCsgNum().getCodNum()));
            tvWaitSendGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitSendGoodsNum.setVisibility(View.GONE);
        }
        if (data.getOrderCsgNum().getAsNum() != 0) {
            tvWaitGetGoodsNum.setText(String.valueOf(data.getOrderCsgNum().getAsNum()));
            tvWaitGetGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitGetGoodsNum.setVisibility(View.GONE);
        }
        if (data.getOrderCsgNum().getPbNum() != 0) {
            tvWaitSettlementNum.setText(String.valueOf(data.getOrderCsgNum().getPbNum()));
            tvWaitSettlementNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitSettlementNum.setVisibility(View.GONE);
        }
        if (data.getOrderCsgNum().getWscNum() != 0) {
            tvWaitHandleNum.setText(String.valueOf(data.getOrderCsgNum().getWscNum()));
            tvWaitHandleNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitHandleNum.setVisibility(View.GONE);
        }
        // Third group, from getCsgRetailOrderNum, for the entries that open OrderRetailActivity.
        if (data.getCsgRetailOrderNum().getCstr0Num() != 0) {
            tvWaitPayNum.setText(String.valueOf(data.getCsgRetailOrderNum().getCstr0Num()));
            tvWaitPayNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitPayNum.setVisibility(View.GONE);
        }
        if (data.getCsgRetailOrderNum().getCstr1Num() != 0) {
            tvWaitClaimGoodsNum.setText(String.valueOf(data.getCsgRetailOrderNum().getCstr1Num()));
            tvWaitClaimGoodsNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitClaimGoodsNum.setVisibility(View.GONE);
        }
        if (data.getCsgRetailOrderNum().getCstr2Num() != 0) {
            tvWaitAppraiseNum.setText(String.valueOf(data.getCsgRetailOrderNum().getCstr2Num()));
            tvWaitAppraiseNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitAppraiseNum.setVisibility(View.GONE);
        }
        if (data.getCsgRetailOrderNum().getCstr3Num() != 0) {
            tvDrawbackNum.setText(String.valueOf(data.getCsgRetailOrderNum().getCstr3Num()));
            tvDrawbackNum.setVisibility(View.VISIBLE);
        } else {
            tvDrawbackNum.setVisibility(View.GONE);
        }
        // Cstr5Num drives the badge next to the settle-accounts entry, which opens
        // ShopClearingActivity rather than a retail order list.
        if (data.getCsgRetailOrderNum().getCstr5Num() != 0) {
            tvSettleAccountsNum.setText(String.valueOf(data.getCsgRetailOrderNum().getCstr5Num()));
            tvSettleAccountsNum.setVisibility(View.VISIBLE);
        } else {
            tvSettleAccountsNum.setVisibility(View.GONE);
        }

    }


    /**
     * Opens the progress dialog on start, but onSuccess does not close it; closing is left to
     * onFinish, onFailed or onExceptions.
     */
    private void getUserInfo() {
        mApiHelper
                .getUserInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }


                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // A response without data leaves the avatar, title and payment-code flag
                        // as they were.
                        if (result.getData() == null) {
                            return;
                        }
                        // Loads the head image URL with a circle crop into the top-left icon,
                        // which doubles as the entry to MineActivity.
                        Glide.with(getActivity())
                                .load(result.getData().getHeadImgUrl())
                                .apply(OptionsUtils.circleCrop())
                                .into(ivIcon);
                        title.setText(result.getData().getNickname());
						// Worked values for getTransactionpd: null or "" gives 0, "1" gives 0, and
						// any other non-empty string gives 1. The result is kept globally through
						// GlobalFun.setIsPaymentCode.
						if(!TextUtils.isEmpty(result.getData().getTransactionpd())
                                && !result.getData().getTransactionpd().equals("1")) {
							GlobalFun.setIsPaymentCode(1);
						} else {
							GlobalFun.setIsPaymentCode(0);
						}
                    }


                    @Override
                    public void onExceptions(ApiException e, UserInfoBean result) {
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
     * Looks up the shop by the user id and shop id held in GlobalFun.
     */
    private void getShopInfo() {
        mApiHelper
                .getShopInfo(GlobalFun.getUserId(), GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(ShopInfoBean result) {
                        // Without a shop bean nothing is updated, and the dialog is closed by
                        // onFinish or the error callbacks rather than by this branch.
                        if (result.getShopBean() == null) {
                            return;
                        }
                        shopImg = result.getShopBean().getSmallLogoUrl();
                        shopName = result.getShopBean().getShopName();
                        // Empty names leave the text views showing whatever they held before, so a
                        // blank response does not wipe earlier values.
                        if (!TextUtils.isEmpty(shopName)) {
                            shopNameTv.setText(shopName);
                        }
                        if (!TextUtils.isEmpty(result.getShopBean().getRealName())) {
                            userNameTv.setText(result.getShopBean().getRealName());
                        }
                        // Check state, shop state and shop name are saved under Constants keys so
                        // they can be read back from SPStaticUtils after this response.
                        SPStaticUtils.put(Constants.CHECK_STATE, result.getShopBean().getShopCheckState());
                        SPStaticUtils.put(Constants.SHOP_STATE, result.getShopBean().getShopState());
                        SPStaticUtils.put(Constants.SHOP_NAME, result.getShopBean().getShopName());
                        closeProgressDialog();
                    }


                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean result) {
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
     * Unlike the other two requests, onStart here only calls super and opens no dialog of its own;
     * its callbacks still call closeProgressDialog.
     */
    private void getHomeData() {
        mApiHelper
                .homePageData(GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomePageDataBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(HomePageDataBean result) {
                        // All parsing and view updates happen in saveData; the dialog is closed
                        // only after it returns.
                        saveData(result);
                        closeProgressDialog();
                    }


                    @Override
                    public void onExceptions(ApiException e, HomePageDataBean result) {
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
     * A response whose data is null changes nothing here, including the login-state refresh at the
     * end.
     */
    private void saveData(HomePageDataBean result) {
        if (result.getData() != null) {
            // The revenue block is skipped when getRevenueNum is null, leaving the balance, count
            // and amount texts as they were; setOrderNum and the tags still run.
            if (result.getData().getRevenueNum() != null) {
                // The balance is saved to preferences under SP_BALANCE before any view text is
                // built, and the same key is written again at the end of this block.
                SPStaticUtils.put(Constants.SP_BALANCE, result.getData().getRevenueNum().getBalance());
                if (!TextUtils.isEmpty(String.valueOf(result.getData().getRevenueNum().getBalance()))) {
                    // The label and a newline come first, so the text view shows "账户余额  (元)" on
                    // one line and the formatted balance from NumberUtils.stringToDoublePrice on
                    // the next.
                    tvAccountBalance.setText("账户余额  (元)\n" + NumberUtils.stringToDoublePrice(result.getData().getRevenueNum().getBalance()));
                } else {
                    tvAccountBalance.setText("账户余额  (元)\n" + "0.00");
                }
                if (!TextUtils.isEmpty(String.valueOf(result.getData().getRevenueNum().getCount()))) {
                    tvTotayEarning.setText("今日订单  (笔)\n" + result.getData().getRevenueNum().getCount());
                } else {
                    tvTotayEarning.setText("今日订单  (笔)\n" + "0");
                }
                if (!TextUtils.isEmpty(String.valueOf(result.getData().getRevenueNum().getAmount()))) {
                    // tvSum holds only the number, with no label, formatted by the same
                    // NumberUtils helper as the balance.
                    tvSum.setText(NumberUtils.stringToDoublePrice(result.getData().getRevenueNum().getAmount()));
                } else {
                    tvSum.setText("0.00");
                }
                SPStaticUtils.put(Constants.SP_BALANCE, result.getData().getRevenueNum().getBalance());
            }
            // Runs for any non-null data, whether or not revenue figures were present.
            setOrderNum(result.getData());
            if (!ListUtil.isEmpty(result.getData().getHomeGoods())) {
                // each tag follows only the entry of its own goods type
                for (int i = 0; i < result.getData().getHomeGoods().size(); i++) {
                    // For example, entries {wssubtype 0, count 2} and {wssubtype 6, count 0} show
                    // ivCsTag and hide ivFlashTag, while ivAgtTag keeps its earlier state because
                    // no type-3 entry came back. Types 0 and 6 match the "type" extras that
                    // ll_general and ll_limit pass to GoodsListActivity.
                    if (result.getData().getHomeGoods().get(i).getWssubtype() == 0 && result.getData().getHomeGoods().get(i).getCount() > 0) {
                        ivCsTag.setVisibility(View.VISIBLE);
                    } else if (result.getData().getHomeGoods().get(i).getWssubtype() == 0) {
                        ivCsTag.setVisibility(View.GONE);
                    }

                    if (result.getData().getHomeGoods().get(i).getWssubtype() == 6 && result.getData().getHomeGoods().get(i).getCount() > 0) {
                        ivFlashTag.setVisibility(View.VISIBLE);
                    } else if (result.getData().getHomeGoods().get(i).getWssubtype() == 6) {
                        ivFlashTag.setVisibility(View.GONE);
                    }

                    if (result.getData().getHomeGoods().get(i).getWssubtype() == 3 && result.getData().getHomeGoods().get(i).getCount() > 0) {
                        ivAgtTag.setVisibility(View.VISIBLE);
                    } else if (result.getData().getHomeGoods().get(i).getWssubtype() == 3) {
                        ivAgtTag.setVisibility(View.GONE);
                    }

                }
            }


            // Called only after a response with data, once the home figures have been applied.
            GlobalFun.refreshLoginState();
        }


    }

    /**
     * Builds a fresh bottom sheet on every call; tv_finish_share only closes it, and tapping share
     * starts the logo download but leaves the sheet open.
     */
    private void showShare() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_share_home, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomDialogTheme);
        dialog.setContentView(inflate);
        dialog.show();
        DrawableTextView tvShare = inflate.findViewById(R.id.tv_share);
        TextView tvFinish = inflate.findViewById(R.id.tv_finish_share);
        tvFinish.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvShare.setOnClickListener(v -> {
            // downloadOnly with preload fetches shopImg into a cached File without a target view;
            // each listener method returns false, so Glide carries on with its default handling.
            Glide.with(this).downloadOnly().load(shopImg).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, com.bumptech.glide.request.target.Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // Decodes the downloaded logo and scales it to exactly 240 by 240 pixels,
                        // filtered, whatever its original aspect ratio, before passing it to
                        // WXshareShop with the shop name and id.
                        FileInputStream inputStream = new FileInputStream(resource);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 240, 240, true);
                        // The share call runs through a Runnable posted to HuiCai's handler rather
                        // than directly inside this Glide callback.
                        HuiCai.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                HuiCai.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshareShop(getActivity(), shopName, GlobalFun.getShopId(), bitmap1);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        });


    }

    public void setShopId(String mShopId) {

    }

    /**
     * The ids listed here are the only taps this method receives; ll_send_full is listed although
     * no field is bound to it.
     */
    @OnClick({R.id.iv_icon, R.id.ll_advertising, R.id.ll_classify, R.id.ll_general, R.id.ll_full_redu, R.id.ll_limit, R.id.ll_send_full, R.id.ll_member, R.id.iv_share, R.id.ll_audit_time
            , R.id.tv_wait_grouping, R.id.tv_wait_shipments, R.id.tv_wait_get, R.id.tv_wait_evaluate, R.id.tv_after_sale, R.id.tv_all_tradition_order, R.id.tv_wait_audit, R.id.tv_wait_send_goods, R.id.tv_wait_get_goods, R.id.tv_wait_settlement, R.id.tv_wait_handle, R.id.tv_all_consign_order, R.id.tv_wait_pay, R.id.tv_wait_claim_goods, R.id.tv_wait_appraise, R.id.tv_drawback, R.id.tv_all_retail_order, R.id.tv_settle_accounts})
    public void onViewClicked(View view) {
        // Each list screen gets an int extra under "type", which the opened activity reads to
        // choose its tab. The "all" entries for the consign and retail groups open their activity
        // with no bundle.
        switch (view.getId()) {
            case R.id.iv_icon:
                ActivityUtils.startActivity(MineActivity.class);
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.ll_advertising:
                ActivityUtils.startActivity(AdvertisingActivity.class);
                break;
            case R.id.ll_classify:
                ActivityUtils.startActivity(ClassifyActivity.class);
                break;
            // Goods lists use types 0, 6 and 5 for general, limit and send-full, and the
            // full-reduction entry opens AgtListActivity instead.
            case R.id.ll_general:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
                break;
            case R.id.ll_full_redu:
                ActivityUtils.startActivity(AgtListActivity.class);
                break;
            case R.id.ll_limit:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 6);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle2);
                break;
            case R.id.ll_send_full:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 5);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle3);
                break;
            case R.id.ll_member:
                ActivityUtils.startActivity(MemberActivity.class);
                break;
            case R.id.ll_audit_time:
                showAuditTime();
                break;
            // Traditional order states map to types 1, 2, 3, 4 and 6 in the order grouping,
            // shipments, get, evaluate, after-sale; 5 is not used by any entry here.
            case R.id.tv_wait_grouping:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 1);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle4);
                break;
            case R.id.tv_wait_shipments:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 2);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle5);
                break;
            case R.id.tv_wait_get:
                Bundle bundle6 = new Bundle();
                bundle6.putInt("type", 3);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle6);
                break;
            case R.id.tv_wait_evaluate:
                Bundle bundle7 = new Bundle();
                bundle7.putInt("type", 4);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle7);
                break;
            case R.id.tv_after_sale:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("type", 6);
                ActivityUtils.startActivity(OrderTraditionActivity.class, bundle8);
                break;
            // This case starts OrderTraditionActivity without passing the bundle, so the activity
            // opens with no extras.
            case R.id.tv_all_tradition_order:
                Bundle bundle9 = new Bundle();
                bundle9.putInt("type", 0);
                ActivityUtils.startActivity(OrderTraditionActivity.class);
                break;
            case R.id.tv_wait_audit:
                Bundle bundle10 = new Bundle();
                bundle10.putInt("type", 1);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle10);
                break;
            case R.id.tv_wait_send_goods:
                Bundle bundle11 = new Bundle();
                bundle11.putInt("type", 2);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle11);
                break;
            case R.id.tv_wait_get_goods:
                Bundle bundle12 = new Bundle();
                bundle12.putInt("type", 3);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle12);
                break;
            case R.id.tv_wait_settlement:
                Bundle bundle13 = new Bundle();
                bundle13.putInt("type", 4);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle13);
                break;
            case R.id.tv_wait_handle:
                Bundle bundle14 = new Bundle();
                bundle14.putInt("type", 5);
                ActivityUtils.startActivity(OrderConsignActivity.class, bundle14);
                break;
            case R.id.tv_all_consign_order:
                ActivityUtils.startActivity(OrderConsignActivity.class);
                break;
            // The retail numbering is not in layout order: wait-pay is 1, claim-goods 2, drawback
            // 3 and appraise 4.
            case R.id.tv_wait_pay:
                Bundle bundle15 = new Bundle();
                bundle15.putInt("type", 1);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle15);
                break;
            case R.id.tv_wait_claim_goods:
                Bundle bundle16 = new Bundle();
                bundle16.putInt("type", 2);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle16);
                break;
            case R.id.tv_wait_appraise:
                Bundle bundle17 = new Bundle();
                bundle17.putInt("type", 4);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle17);
                break;
            case R.id.tv_drawback:
                Bundle bundle18 = new Bundle();
                bundle18.putInt("type", 3);
                ActivityUtils.startActivity(OrderRetailActivity.class, bundle18);
                break;
            case R.id.tv_all_retail_order:
                ActivityUtils.startActivity(OrderRetailActivity.class);
                break;
            case R.id.tv_settle_accounts:
                ActivityUtils.startActivity(ShopClearingActivity.class);
                break;
        }
    }

    /**
     * Closes any popup still showing, so only one audit-time popup exists at a time, then builds a
     * new one offset 80dp upward.
     */
    private void showAuditTime() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // requireNonNull throws if the fragment is no longer attached to an activity. Tapping any
        // item in the popup dismisses it, which triggers the dismiss listener below.
        popupWindow = PopupUtils.addAuditTimePop(Objects.requireNonNull(getActivity()), 0, -DisplayUtil.dip2px(getActivity(), 80), new OnPopupClickListener() {
            @Override
            public void onPopupClick(int position, View view) {
                popupWindow.dismiss();
            }
        });

        // Dims the whole activity window to alpha 0.7 while the popup is open; the dismiss
        // listener restores 1, so every way of closing the popup must go through dismiss to undo
        // the dimming.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after the view is destroyed drops the references ButterKnife set, so the bound
     * fields must not be touched again until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Layout resource supplied to the superclass for this page.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }
}
