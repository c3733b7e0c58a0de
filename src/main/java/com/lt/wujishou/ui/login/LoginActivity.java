/*
 * Signs a shop account in with phone and password. onCreate prefills the phone from storage and
 * wires the login button. login checks both fields and calls merlogin on the io scheduler. On
 * success it stores the account data, logs in to the Tencent IM SDK, opens MainActivity and
 * finishes. saveData must run before loginIm, because loginIm reads the user id and signature back
 * from SPStaticUtils rather than from the bean.
 */
package com.lt.wujishou.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.MerloginBean;
import com.lt.wujishou.bean.bean.LoginBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：登录页，账号密码登录后保存登录信息、登录 IM 并进入主页面
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        // Prefills the account with the phone saved by the last successful login, so a returning
        // user only types the password.
        etPhone.setText(SPStaticUtils.getString(Constants.USER_PHONE));
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Both inputs are trimmed, so whitespace-only entries count as empty and the values sent
        // carry no leading or trailing spaces.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Each empty check returns before any network call, so the prompt toast appears at once.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The request runs on the io scheduler and results come back on the main thread.
        // bindToLifecycle ties the subscription to this activity, so no result is delivered once
        // the screen is gone.
        mApiHelper.merlogin(phone, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Storing first is required: loginIm reads USER_ID and USER_SIG from
                        // storage, not from this bean.
                        saveData(bean.getData());
                        loginIm();
                        // finish removes the login screen, so pressing back from the main screen
                        // does not return here.
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, LoginBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 保存登录信息，键与 WelcomeActivity、TokenInterceptor、GlobalFun 读取的一致；隐私政策的同意记录保留
     */
    private void saveData(MerloginBean userInfo) {
        // Only account, shop and token fields are written; the password is not among them.
        SPStaticUtils.put(Constants.USER_ID, userInfo.getUserId());
        SPStaticUtils.put(Constants.SHOP_ID, userInfo.getShopId());
        SPStaticUtils.put(Constants.USER_SIG, userInfo.getUserSig());
        SPStaticUtils.put(Constants.USER_PHONE, userInfo.getPhone());
        SPStaticUtils.put(Constants.token, userInfo.getToken());
        SPStaticUtils.put(Constants.refreshToken, userInfo.getRefreshToken());
        SPStaticUtils.put(Constants.SHOP_STATE, userInfo.getShopstate());
        SPStaticUtils.put(Constants.CHECK_STATE, userInfo.getCheckstate());
        // Runs after every key has been put, so whatever it reads from storage sees this login's
        // values.
        GlobalFun.refreshLoginState();
    }

    private void loginIm() {
        // The IM login is asynchronous and its result is not awaited: the caller moves on to
        // MainActivity straight away, and a failure is only logged with its code and text.
        TIMManager.getInstance().login(SPStaticUtils.getString(Constants.USER_ID),
                SPStaticUtils.getString(Constants.USER_SIG), new TIMCallBack() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        Log.i(TAG, "登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }
}
