/*
 * Shows the signed-in user's profile and shop page. On creation and on each pull-to-refresh it
 * starts two independent requests, one for the user and one for the shop, and writes the results
 * into the bound views. Both requests run on the IO scheduler, deliver on the main thread and are
 * tied to the activity lifecycle through bindToLifecycle. Besides filling views, the callbacks
 * store the phone number, shop check state, shop state and logo URL in SPStaticUtils and set a
 * payment-code flag in GlobalFun, so other screens read what this page last fetched. A rejected
 * shop review and the logout row both call finishAll, GlobalFun.logout and open LoginActivity; the
 * other rows each open a screen.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MineActivity extends BaseActivity {


    /**
     * Filled in by MineActivity_ViewBinding, which assigns these fields directly, so they must
     * stay non-private.
     */
    @BindView(R.id.iv_mine_shop_img)
    ImageView ivMineShopImg;
    @BindView(R.id.iv_mine_type)
    TextView ivMineType;
    @BindView(R.id.tv_mine_shop_name)
    TextView tvMineShopName;
    @BindView(R.id.tv_mine_shop_id)
    TextView tvMineShopId;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_get_deposit)
    LinearLayout llGetDeposit;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Pull-to-refresh container; initView turns load-more off and keeps only pull-down refresh.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    /**
     * Sub-account panel, made visible only when the user info reports level 1.
     */
    @BindView(R.id.ll_sub_account)
    LinearLayout llSubAccount;



    @Override
    protected int getLayout() {
        return R.layout.activity_mine;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which dereferences refresh and would otherwise find
        // it null.
        ButterKnife.bind(this);
        setStatus(true, true);
        initView();
        // Initial fetch; pull-to-refresh reuses the same loadData path.
        loadData();
    }

    private void initView() {
        // With load-more disabled the empty onLoadMore callback is not triggered, so only
        // onRefresh matters.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The requests are asynchronous, so the refresh header is closed as soon as they
                // are started rather than when their results arrive.
                loadData();
                refresh.finishRefresh();
            }
        });
    }

    private void loadData() {
        // The two requests do not depend on each other and may complete in either order; neither
        // reads the other's result.
        getUserInfo();
        getShopInfo();
    }

    private void getUserInfo() {
        // Only onSuccess does any work; error responses and failures leave the views and stored
        // values as they were.
        this.mApiHelper
                .getUserInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(UserInfoBean response) {

                        // A response without data is dropped before any view or preference is
                        // touched.
                        if (response.getData() == null) return;
                        // Level 1 reveals the panel with name, position and phone; for any other
                        // level the panel's visibility is not changed here, so a panel shown on an
                        // earlier load stays visible after a refresh.
                        if (response.getData().getLevel() == 1) {
                            llSubAccount.setVisibility(View.VISIBLE);
                            tvUserName.setText("姓名:" + response.getData().getNickname());
                            tvUserPosition.setText("职位:" + response.getData().getPosition());
                            tvUserAccount.setText("账号:" + response.getData().getPhone());
                        }
                        // The phone number is stored under USER_PHONE on every successful response
                        // that has data, whatever the level.
                        SPStaticUtils.put(Constants.USER_PHONE, response.getData().getPhone());
                        // An empty value or "1" sets the payment-code flag to 0; any other value,
                        // for example "0", sets it to 1.
                        if (TextUtils.isEmpty(response.getData().getTransactionpd()) || response.getData().getTransactionpd().equals("1")) {
                            GlobalFun.setIsPaymentCode(0);
                        } else {
                            GlobalFun.setIsPaymentCode(1);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UserInfoBean response) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });
    }




    /**
     * 获取店铺信息
     */
    private void getShopInfo() {
        // Sends the user and shop IDs held by GlobalFun; a progress dialog is shown in onStart and
        // closed in onFinish as well as in the result callbacks.
        this.mApiHelper
                .getShopInfo(GlobalFun.getUserId(), GlobalFun.getShopId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(ShopInfoBean response) {
                        // Without a shop bean nothing is saved and the status label keeps its
                        // previous text.
                        if (response.getShopBean() == null) return;

                        saveData(response);
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopInfoBean response) {
                        closeProgressDialog();

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();

                    }
                });

    }

    /**
     * 保存数据
     */
    private void saveData(ShopInfoBean infoBean) {
        // Both raw states are stored before the label is chosen, so they are saved even when the
        // check state is "2" and the session is then ended.
        SPStaticUtils.put(Constants.CHECK_STATE, infoBean.getShopBean().getShopCheckState());
        SPStaticUtils.put(Constants.SHOP_STATE, infoBean.getShopBean().getShopState());

        // The check state picks the label: "0" under review; "1" with shop state 0 open and any
        // other shop state disabled; "2" rejected. Any other value leaves the label unchanged.
        if ((infoBean.getShopBean().getShopCheckState()).equals("0")) {
            //审核中
            ivMineType.setText("审核中");
        } else if ((infoBean.getShopBean().getShopCheckState()).equals("1")) {
            //审核通过
            if (infoBean.getShopBean().getShopState() == 0) {
                //开启状态
                ivMineType.setText("营业中");
            } else {
                //停用状态
                ivMineType.setText("已停用");
            }
        } else if ((infoBean.getShopBean().getShopCheckState()).equals("2")) {
            // A rejected review ends the session: a toast asks the user to reapply, finishAll is
            // called, the login state is cleared and LoginActivity is started. The code after this
            // branch still runs and updates this activity's views.
            ivMineType.setText("已弃审");
            ToastUtils.showShort("店铺审核未通过，请重新申请");
            ActivityUtils.finishAll();
            GlobalFun.logout();
            ActivityUtils.startActivity(LoginActivity.class);
        }
        ShopInfoBean.ShopBean bean = infoBean.getShopBean();
        // The logo is loaded with a circular crop, and the same URL is then stored under SHOP_IMG.
        Glide.with(this).load(bean.getSmallLogoUrl())
                .apply(OptionsUtils.circleCrop())
                .into(ivMineShopImg);

        SPStaticUtils.remove(Constants.SHOP_IMG);
        SPStaticUtils.put(Constants.SHOP_IMG, bean.getSmallLogoUrl());
        tvMineShopName.setText(bean.getShopName());
        if (!TextUtils.isEmpty(GlobalFun.getShopId())) {
            // Only the last six characters are shown. For example, ID "a1b2c3d4e5" shows
            // "店铺ID:c3d4e5". An ID shorter than six characters is shown whole; a null or
            // empty ID leaves the label as it is.
            tvMineShopId.setText(String.format("店铺ID:%s", GlobalFun.getShopId().substring(Math.max(0, GlobalFun.getShopId().length() - 6))));
        }
    }

    /**
     * One handler for all seven clickable views, dispatched on the view ID;
     * MineActivity_ViewBinding routes each of their clicks here.
     */
    @OnClick({R.id.iv_set, R.id.ll_get_deposit, R.id.ll_customer_service, R.id.ll_feedback, R.id.ll_about_us, R.id.ll_clear_cache, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                // The settings icon only closes this screen.
                finish();
                break;
            case R.id.ll_get_deposit:
                ActivityUtils.startActivity(AccountActivity.class);
                break;
            case R.id.ll_customer_service:
                ActivityUtils.startActivity(MyCustomerActivity.class);
                break;
            case R.id.ll_feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_about_us:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.ll_clear_cache:
                // The row with ID ll_clear_cache opens ChangePasswordActivity, and only when
                // GlobalFun.returnShopState() returns 2; any other value shows a toast saying the
                // shop is disabled.
                if (GlobalFun.returnShopState() == 2) {
                    //修改密码
                    ActivityUtils.startActivity(ChangePasswordActivity.class);
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }

                break;
            case R.id.tv_logout:
                //退出登录
                ToastUtils.showShort("退出登录");
                // The stack is cleared and the login screen started before GlobalFun.logout runs;
                // LoginStateEvent(false) is then posted on the default EventBus so subscribers can
                // react to the logout.
                ActivityUtils.finishAll();
                ActivityUtils.startActivity(LoginActivity.class);
                GlobalFun.logout();
                EventBus.getDefault().post(new LoginStateEvent(false));
                break;
        }
    }
}
