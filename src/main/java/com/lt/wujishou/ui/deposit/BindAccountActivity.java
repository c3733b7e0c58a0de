/*
 * Links a payout account of the kind given by the acctype extra: Alipay (0), bank card (1) or
 * WeChat (any other value). For Alipay and WeChat, third-party authorization supplies the id, name
 * and avatar, which are cached in SPStaticUtils and read back by EventBus handlers; a bank card is
 * looked up when its number field loses focus. Binding checks the payment-password flag, validates
 * the form, asks for the payment password and uploads everything with the key from the SMS
 * request. Mutable fields carry data between these asynchronous steps, so each step must finish
 * before the upload reads them.
 */
package com.lt.wujishou.ui.deposit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.AliAuthInfo;
import com.lt.wujishou.bean.AuthInfo;
import com.lt.wujishou.bean.AuthResult;
import com.lt.wujishou.bean.BackBean;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.bean.event.FinishWXEntryEvent;
import com.lt.wujishou.bean.event.FinishZFBEntryEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.callBack.LoadingCall;
import com.lt.wujishou.net.callBack.OkHttpHelper;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.ui.dialog.pay.PayPassDialog;
import com.lt.wujishou.ui.dialog.pay.PayPassView;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.BankUtils;
import com.lt.wujishou.utils.Base64Util;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.MoneyInputFilter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindAccountActivity extends BaseActivity {
    CardView cvBind;
    TextView tvWx;
    ImageView ivArrowWX;
    TextView tvZfb;
    ImageView ivZfb;
    ImageView ivArrowZfb;
    EditText etBackNumber;
    TextView tvCartType;
    TextView etBackName;
    TextView tvPhone;
    EditText etCode;
    TextView tvGetCode;
    LinearLayout llBindZfb;
    LinearLayout llBindWx;
    LinearLayout llBindYhk;

    /**
     * Form values gathered from views, preferences and callbacks, and read together by upLoad;
     * phone comes from preferences in init and is read back from tvPhone at submit time.
     */
    private String phone;
    private String smsCode;
    private String password;
    private String bankName;
    private String bankCode;
    /**
     * Set only by a successful SMS-code request and sent with the bind request, so binding without
     * first requesting a code sends null.
     */
    private String key;
    /**
     * The account identifier: the WeChat openId, the Alipay user id, or the trimmed card number
     * typed in the bank branch.
     */
    private String account;
    /**
     * Stays 0 (Alipay) when the Intent has no extras, because init only reads it when extras
     * exist.
     */
    private int acctype;
    private String img;
    private String accname;

    /**
     * Overwritten from GlobalFun.getIsPaymentCode() on each bind click; 0 sends the user to reset
     * the payment password instead of binding.
     */
    private int typeStart = 1;
    EditText etName;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so that onWxEntry and onZfbEntry receive
        // authorization results only while this screen exists.
        EventBus.getDefault().register(this);
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a running countdown so its ticks no longer write to tvGetCode after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // Fills BankUtils.bankData, which getBack uses to turn a returned bank code into a display
        // name, so it must run before any card lookup.
        BankUtils.initBanck();
        if (getIntent().getExtras() != null) {
            acctype = getIntent().getExtras().getInt("acctype");
        }
        // Only one of the three input sections is shown; acctype 1 is the only case that shows the
        // card-type label, and every value other than 0 and 1 falls into the WeChat branch.
        if (acctype == 0) {
            llBindZfb.setVisibility(View.VISIBLE);
            llBindWx.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.GONE);
            tvCartType.setVisibility(View.INVISIBLE);
            title.setText("绑定支付宝");
        } else if (acctype == 1) {
            llBindWx.setVisibility(View.GONE);
            llBindZfb.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.VISIBLE);
            tvCartType.setVisibility(View.VISIBLE);
            title.setText("绑定银行卡");
        } else {
            llBindWx.setVisibility(View.VISIBLE);
            llBindZfb.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.GONE);
            tvCartType.setVisibility(View.INVISIBLE);
            title.setText("绑定微信");
        }
        phone = SPStaticUtils.getString(Constants.USER_PHONE);
        if (phone != null) {
            tvPhone.setText(phone);
        } else {
            ToastUtils.showShort("获取手机号失败，请重新登录");
        }
        // Prefills account, name and avatar from a previous authorization cached in preferences,
        // so the user can bind without authorizing again.
        if (acctype == 2) {
            String wx_name = SPStaticUtils.getString("wx_name");
            if (wx_name != null) {
                tvWx.setText(wx_name);
                bankName = wx_name;
            }
            account = SPStaticUtils.getString("openId");
            img = SPStaticUtils.getString("wx_img");
        } else if (acctype == 0) {
            String zfb_name = SPStaticUtils.getString("zfb_name");
            tvWx.setText(zfb_name);
            bankName = zfb_name;
            account = SPStaticUtils.getString("zfbUserId");
            img = SPStaticUtils.getString("zfb_img");
        } else {
            // Limits the card number to 20 characters on top of the MoneyInputFilter rule; the
            // bank branch has no cached values and relies on the focus lookup instead.
            etBackNumber.setFilters(new InputFilter[]{new MoneyInputFilter(), new InputFilter.LengthFilter(20)});
            getBackName();
        }
    }

    /**
     * 自动获取银行卡的
     */
    private void getBackName() {
        // The lookup runs each time focus leaves the card field, so editing the number and moving
        // away again repeats the request and replaces bankCode and bankName.
        etBackNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getBack();
                }
            }
        });
    }

    /**
     * 获取验证码接口
     */
    private void getSmsCode() {
        mApiHelper.phoneMSCode(phone).
                compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseMapBean>() {
            @Override
            public void onSuccess(BaseMapBean baseBean) {
                Map<String, Object> map = baseBean.getData();
                // The response must contain "key"; if it is missing, requireNonNull throws before
                // the toast and the countdown start.
                key = Objects.requireNonNull(map.get("key")).toString();
                ToastUtils.showShort("验证码已发送");
                onSmsCode();
            }

            @Override
            public void onExceptions(ApiException exc, BaseMapBean baseBean) {
                // The button was disabled on click; both failure paths enable it again so the user
                // can retry without waiting for a countdown.
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFailed(ApiException exc) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取银行名称
     */
    private void getBack() {
        // account is set from the field before the request, so it holds the typed number even if
        // the check later reports it invalid.
        account = etBackNumber.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", account);
        map.put("cardBinCheck", "true");
        // The card check's address; the system property card.check.url overrides it (see README).
        String url = System.getProperty("card.check.url", getString(R.string.card_check_url));
        OkHttpHelper.getInstance().post(url, map, new LoadingCall<BackBean>() {
            @Override
            public void onSuccess(BackBean baseBean) {
                if (baseBean.isValidated()) {
                    bankCode = baseBean.getBank();
                    // bankName is null when the returned code has no entry in bankData; isUpLoad
                    // then rejects the form with the bank-specific message.
                    bankName = BankUtils.bankData.get(bankCode);
                    etBackName.setText(bankName);
                } else {
                    ToastUtils.showShort("银行卡号错误");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Throwable error) {
                Log.i(TAG, "onError: " + errorCode + "++++" + response.toString());
            }
        });
    }

    /**
     * 绑定账户
     */
    private void upLoad() {
        // The payment password is Base64-encoded before sending; it is set by payDialog's
        // onPassFinish just before this call.
        String pwd = Base64Util.encodeData(password);
        // Falls back to the account holder's name when no bank, WeChat or Alipay name was
        // obtained.
        if (TextUtils.isEmpty(bankName)) {
            bankName = accname;
        }
        mApiHelper.upBindAccount(GlobalFun.getUserId(), GlobalFun.getShopId(), phone, img, acctype, account, bankName, accname, smsCode, pwd, bankCode, key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Intent intent = new Intent();
                // Result code 100 with an empty Intent tells the calling screen that binding
                // succeeded before this screen closes.
                setResult(100, intent);
                ToastUtils.showShort("绑定成功");
                finish();
            }

            @Override
            public void onExceptions(ApiException exc, BaseBean baseBean) {

            }

            @Override
            public void onFailed(ApiException exc) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //上传
    private void isUpLoad() {
        // Checks run in order and only the first empty value is reported; account and bankName
        // share one message whose wording depends on acctype.
        accname = etName.getText().toString().trim();
        phone = tvPhone.getText().toString().trim();
        smsCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(accname)) {
            ToastUtils.showShort("姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("验证码不能为空");
        } else if (TextUtils.isEmpty(account)) {
            showToastText();
        } else if (TextUtils.isEmpty(bankName)) {
            showToastText();
        } else {
            payDialog();
        }
    }

    private void payDialog() {
        // onPassFinish starts the upload with the entered password; onPayForget opens
        // ResetPasswordActivity with type 1 and closes the dialog.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pwd) {
                password = pwd;//密码
                upLoad();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(ResetPasswordActivity.class, bundle);
                dialog.dismiss();
            }
        });
    }

    /**
     * acctype 2 and 0 get their own messages; 1 and every other value get the bank-card message.
     */
    private void showToastText() {
        if (acctype == 2) {
            ToastUtils.showShort("获取微信信息异常，请重新获取");
        } else if (acctype == 0) {
            ToastUtils.showShort("获取支付宝信息异常，请重新获取");
        } else {
            ToastUtils.showShort("获取银行卡信息异常，请重新获取");
        }
    }


    CountDownTimer timer;

    private void onSmsCode() {
        // Counts down 60 seconds in 1-second ticks; integer division truncates, so 59400 ms shows
        // "59s". When it ends the button reads retry text and is enabled again.
        timer = new CountDownTimer(1000l * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("再次获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void onStartWX() {
        if (!GlobalUtils.isWeixinAvilible(this)) {
            ToastUtils.showLong("请安装微信客服端");
            return;
        }
        ToastUtils.showLong("正在跳转微信,请稍后...");
        // Configured so that getPlatformInfo requires authorization before returning user info;
        // the result arrives in mAuthListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
    }

    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i(TAG, "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Prints every returned key and value to standard output before the three needed
            // values are picked out.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                System.out.println(key + "---" + value);
            }
            String openid = map.get("openid");//授权成功后会有这个openid。
            String name = map.get("name");//名称。
            String imgurl = map.get("iconurl");//头像。

            // Old WeChat values are always cleared first, so a failed or partial authorization
            // leaves nothing cached instead of a stale account.
            SPStaticUtils.remove("openId");
            SPStaticUtils.remove("wx_name");
            SPStaticUtils.remove("wx_img");
            // All three values must be non-empty to be cached; the event is posted through
            // HuiCai's handler rather than directly, and this screen then closes.
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(imgurl)) {
                SPStaticUtils.put("openId", openid);
                SPStaticUtils.put("wx_name", name);
                SPStaticUtils.put("wx_img", imgurl);
                HuiCai.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new FinishWXEntryEvent(true));
                    }
                });
                finish();
            } else {
                ToastUtils.showShort("获取微信授权失败，请重新获取");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.i(TAG, "onError: ", throwable);
            ToastUtils.showShort("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.i(TAG, "onCancel: ");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEntry(FinishWXEntryEvent event) {
        // Copies the cached WeChat values into the form fields; bankName changes only when a name
        // is cached, while account and img are always overwritten, even with null.
        if (event.isEntry()) {
            String wxName = SPStaticUtils.getString("wx_name");
            if (wxName != null) {
                tvWx.setText(wxName);
                bankName = wxName;
                Log.e(TAG, "onWxEntry: " + wxName);
            }
            account = SPStaticUtils.getString("openId");
            Log.e(TAG, "onWxEntry:  " + account);
            img = SPStaticUtils.getString("wx_img");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZfbEntry(FinishZFBEntryEvent event) {
        if (event.isEntry()) {
            String zfbname = SPStaticUtils.getString("zfb_name");
            account = SPStaticUtils.getString("zfbUserId");
            img = SPStaticUtils.getString("zfb_img");
            // With no nickname the avatar is loaded into ivZfb instead of text; bankName still
            // takes the nickname, which may be empty.
            if (TextUtils.isEmpty(zfbname)) {
                tvZfb.setVisibility(View.GONE);
                ivZfb.setVisibility(View.VISIBLE);
                Glide.with(this).load(img).apply(OptionsUtils.transform(this, 5)).into(ivZfb);
            } else {
                tvZfb.setVisibility(View.VISIBLE);
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(zfbname);
            }
            bankName = zfbname;
            Log.e(TAG, "onZfbEntry: " + zfbname);
            Log.e(TAG, "onZfbEntry: " + account);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * Dispatches clicks by view id: the WeChat and Alipay rows start authorization, the code
     * button disables itself before requesting, and the bind card either asks for a password reset
     * or validates and submits.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
            case R.id.iv_arrow_wx:
                onStartWX();
                break;
            case R.id.tv_zfb:
            case R.id.iv_arrow_zfb:
                onStartZfb();

                break;
            case R.id.tv_get_code:
                tvGetCode.setEnabled(false);
                getSmsCode();

                break;
            case R.id.cv_bind:
                //是否需要重置支付密码
                typeStart = GlobalFun.getIsPaymentCode();
                if (typeStart == 0) {
                    toResetPassword();
                } else {
                    isUpLoad();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks auth-result messages sent from the background thread in getAliAuthInfo to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;


    private void onStartZfb() {
        mApiHelper.getAliAuthInfoCode().
                compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AliAuthInfo>() {
            @Override
            public void onStart() {
                ToastUtils.showShort("正在获取授权");
            }

            @Override
            public void onSuccess(AliAuthInfo aliAuthInfo) {
                // The server-supplied auth string goes straight to the Alipay SDK in
                // getAliAuthInfo.
                getAliAuthInfo(aliAuthInfo.getData());
            }

            @Override
            public void onExceptions(ApiException exc, AliAuthInfo aliAuthInfo) {

            }

            @Override
            public void onFailed(ApiException exc) {
                ToastUtils.showShort(exc.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void getAliAuthInfo(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {

                // authV2 blocks until the user finishes authorization, so it runs on a new thread
                // and hands its result map to mHandler as a Message.
                AuthTask authTask = new AuthTask(BindAccountActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created on the main thread, so handleMessage runs there and can show toasts and start the
     * follow-up request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    authResult.getResult();

                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort("授权成功");
                        String authCode = authResult.getAuthCode();
                        // Only a non-null auth code triggers the server call that turns it into
                        // user details.
                        if (authCode != null) {
                            getAlipayInfo(authCode);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToastUtils.showShort("授权取消");
                        } else {
                            ToastUtils.showShort(String.format("授权失败"
                                    + "_authCode:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void getAlipayInfo(String authCode) {
        mApiHelper.getAliAuthInfo(authCode).
                compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AuthInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AuthInfo aliAuthInfo) {
                // Nothing is cached or posted unless the server reports success; old Alipay values
                // are removed first and only non-empty new ones are stored.
                if (aliAuthInfo.getData().isSuccess()) {
                    ToastUtils.cancel();
                    SPStaticUtils.remove("zfbUserId");
                    SPStaticUtils.remove("zfb_name");
                    SPStaticUtils.remove("zfb_img");
                    if (!TextUtils.isEmpty(aliAuthInfo.getData().getUserId())) {
                        SPStaticUtils.put("zfbUserId", aliAuthInfo.getData().getUserId());
                    }
                    if (!TextUtils.isEmpty(aliAuthInfo.getData().getNick_name())) {
                        SPStaticUtils.put("zfb_name", aliAuthInfo.getData().getNick_name());
                    }
                    if (!TextUtils.isEmpty(aliAuthInfo.getData().getAvatar())) {
                        SPStaticUtils.put("zfb_img", aliAuthInfo.getData().getAvatar());
                    }
                    HuiCai.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new FinishZFBEntryEvent(true));
                        }
                    });
                }
            }

            @Override
            public void onExceptions(ApiException exc, AuthInfo aliAuthInfo) {

            }

            @Override
            public void onFailed(ApiException exc) {
                ToastUtils.showShort(exc.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //跳转修改支付密码
    private void toResetPassword() {
        // The only button starts ResetPasswordActivity with type 1 and does not continue the bind;
        // the user must press bind again after resetting.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.to_reset_rassword)
                .setNegativeButton(R.string.ok, (dialog1, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(BindAccountActivity.this, ResetPasswordActivity.class, bundle);
                }).create();
        dialog.show();
    }

    private static final String TAG = "BindAccountActivity";
}
