/*
 * Splash screen that picks the next screen and opens it after a one-second delay. When
 * GlobalFun.isFirstLogin() is false, it shows a privacy dialog whose OK leads to login. Otherwise
 * the saved login flag and check state choose between login and the main screen, the latter after
 * an IM re-login. It also forwards the unread IM count to EventBus and exits only on two back
 * presses within two seconds.
 */
package com.lt.wujishou.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.MerloginBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.UpShopActivity;
import com.lt.wujishou.ui.dialog.PrivacyDialog;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：欢迎页，
 * 1.首次进入时显示隐私政策弹窗
 * 2.根据登录状态延时1秒跳转到主页面或登录页
 */
public class WelcomeActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher {
    private static final String TAG = "WelcomeActivity";

    private String password;
    /**
     * Created with the activity on the main thread, so the delayed navigation runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    ImageView ivBack;

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        //第一次登录是否同意隐私政策
        if (!GlobalFun.isFirstLogin()){
            PrivacyDialog dialog = PrivacyDialog.newInstance();
            // Back presses and outside taps cannot dismiss it, so the OK listener drives
            // navigation.
            dialog.setCancelable(false);
            dialog.setOnOKClickListener(new PrivacyDialog.OnOKClickListener() {
                @Override
                public void onOk() {
                    start(2);
                }
            });
            dialog.show(getSupportFragmentManager(), "privacy");
        }else {
            // Logged out goes to login, and logged in with an empty check state also goes to
            // login; only logged in with a non-empty check state reaches the main screen.
            boolean isLogin = SPStaticUtils.getBoolean("isLogin");
            String checkState = SPStaticUtils.getString(Constants.CHECK_STATE);
            if (isLogin) {
                if (TextUtils.isEmpty(checkState)){
                    start(2);
                }else {
                    // The IM re-login is posted and not awaited, so the main screen opens whether
                    // or not it succeeds.
                    toMainActivity();
                    start(1);
                }
            } else {
                start(2);
            }
        }
    }

    private void saveData(MerloginBean userInfo) {
        SPStaticUtils.clear();
        SPStaticUtils.put(Constants.USER_ID, userInfo.getUserId());
        SPStaticUtils.put(Constants.SHOP_ID, userInfo.getShopId());
        SPStaticUtils.put(Constants.USER_SIG, userInfo.getUserSig());
        SPStaticUtils.put(Constants.USER_PHONE, userInfo.getPhone());
        SPStaticUtils.put(Constants.token, userInfo.getToken());
        SPStaticUtils.put(Constants.PASSWORD, password);
        SPStaticUtils.put(Constants.SHOP_STATE, userInfo.getShopstate());
        if (userInfo.getIsNInfo() == 1){
            GlobalFun.refreshLoginState();
        }
    }

    private void toMainActivity() {
        HuiCai.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //重新登录im
                String loginKey = SPStaticUtils.getString(Constants.USER_SIG);
                String loginId = SPStaticUtils.getString(Constants.USER_ID);
                // Logs out of IM before logging in with the stored user id and signature; a login
                // failure is only logged.
                TIMManager.getInstance().logout(null);
                TIMManager.getInstance()
                        .login(loginId, loginKey, new TIMCallBack() {
                            @Override
                            public void onError(int errCode, String errInfo) {
                                //错误码 errCode 和错误描述 errInfo，可用于定位请求失败原因
                                Log.i(TAG, "登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });

            }
        });
    }

    private void start(int flag) {
        // Flag 1 opens the main screen, 2 the login screen, any other value UpShopActivity;
        // finish() afterwards keeps back from returning to the splash.
        Runnable r = () -> {
            if (flag == 1) {
                ActivityUtils.startActivity(MainActivity.class);
            } else if (flag == 2) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                ActivityUtils.startActivity(UpShopActivity.class);
            }
            finish();
        };
        handler.postDelayed(r, 1000);
    }

    /**
     * 用于退出程序
     */
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses within 2000 ms exit. A press at 0 s toasts and sets isExit, and one at 1.5 s
        // logs out of IM, finishes all activities and ends the process. A press at 2.5 s only
        // toasts again, because the reset runnable has cleared isExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                //登出im
                TIMManager.getInstance().logout(null);
                ActivityUtils.finishAll();
                System.exit(0);
            } else {
                ToastUtils.showShort("再按一次退出程序");
                isExit = true;
                HuiCai.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // Returning true consumes the back key instead of passing it to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateUnread(int count) {
        // The count is posted as a boxed Integer event, so subscribers need an Integer-typed event
        // method.
        EventBus.getDefault().post(count);
    }

    private void userLogin(String userSig, String loginId) {

    }

}
