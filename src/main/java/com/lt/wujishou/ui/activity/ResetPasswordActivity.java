/*
 * Lets the signed-in user set or change a transaction password, or change the login password,
 * after confirming an SMS code sent to the stored phone number. init reads the "type" extra and
 * adapts the inputs and title. The code button calls sendSmsCode, which stores the server's key
 * and starts a 60-second countdown. The submit button validates the fields and sends them with
 * that key. Type 2 sends mode 0 and on success logs the user out to the login screen; any other
 * type sends mode 1, records the payment code as set and closes the screen.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.Base64Util;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码
 */
@SuppressWarnings("ConstantConditions")
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_reset_2)
    TextView tvReset2;
    @BindView(R.id.et_reset_npassword)
    EditText etResetNpassword;
    @BindView(R.id.et_reset_cpassword)
    EditText etResetCpassword;
    @BindView(R.id.tv_reset_load)
    TextView tvResetLoad;
    private String phone;//手机号
    private String key;//获取验证码接口返回的key
    private String smsCode;//短信验证码（不是获取验证码接口返回，是用户主动输入的）
    private String npassword;//新密码
    private String cpassword;//确认密码
    /**
     * Read only for type 1; 0 selects the "set" title and any other value the "modify" title.
     */
    private int typeStart ;//typeStart=0  尚未设置交易密码
    /**
     * Stays -1 without extras; extras lacking "type" give 0. Neither matches a case in init, and
     * submit then takes the mode-1 path.
     */
    private int type = -1;//设置交易密码:1   修改登录密码：2

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // An empty phone blocks both requesting a code and submitting.
        phone = SPStaticUtils.getString(Constants.USER_PHONE);
        tvPhone.setText(phone);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            switch (type){
                case 1:
                    // The transaction password is limited to 6 digits, and with the submit check
                    // of at least 6 it must be exactly 6.
                    etResetNpassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    etResetCpassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    etResetNpassword.setInputType( InputType.TYPE_CLASS_NUMBER);
                    etResetCpassword.setInputType( InputType.TYPE_CLASS_NUMBER);
                    etResetNpassword.setTransformationMethod(new PasswordTransformationMethod());
                    etResetCpassword.setTransformationMethod(new PasswordTransformationMethod());
                    etResetNpassword.setHint("输入六位数密码");
                    etResetCpassword.setHint("输入六位数密码");

                    // After a successful mode-1 request this becomes 2, so the next visit shows
                    // the "modify" title.
                    typeStart = GlobalFun.getIsPaymentCode();
                    if (typeStart == 0){
                        title.setText("设置交易密码");
                    }else {
                        title.setText("修改交易密码");
                    }
                    break;
                case 2:
                    title.setText("修改登录密码");
                    break;
            }
        }
     }

    private void sendSmsCode() {
        mApiHelper.phoneMSCode(phone)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean bean) {
                        Map map = bean.getData();
                        // The key from the code response must be sent back with the password
                        // request; a response without it throws here, and the countdown does not
                        // start.
                        key = Objects.requireNonNull(map.get("key")).toString();
                        downTimer.start();
                        ToastUtils.showShort("验证码已发送");
                    }

                    // The empty error handlers leave the code button enabled, so the user can
                    // simply tap again.
                    @Override
                    public void onExceptions(ApiException e, BaseMapBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void forgetPassword() {
        showProgeressDialog("修改密码...");
        // Both passwords are Base64-encoded before being sent.
        String npasswordNew = Base64Util.encodeData(npassword);
        String cpasswordNew = Base64Util.encodeData(cpassword);
        // Mode 0 is the login password request; the mode-1 request in toPassword uses the same
        // endpoint.
        mApiHelper.forgetMPassword(phone,smsCode,npasswordNew,cpasswordNew,key,0)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("修改成功");
                        closeProgressDialog();
                        reLogin();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void toPassword(){
        showProgeressDialog("正在设置,请稍后...");
        String npasswordNew = Base64Util.encodeData(npassword);
        String cpasswordNew = Base64Util.encodeData(cpassword);
        mApiHelper.forgetMPassword(phone,smsCode,npasswordNew,cpasswordNew,key,1)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        GlobalFun.setIsPaymentCode(2);
                        ToastUtils.showShort("设置成功");
                        // The progress dialog is closed in onFinish, not here.
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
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
     * Counts down 60 seconds in 1-second ticks. The label shows whole seconds by integer division,
     * so 59400 ms left shows 59s.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000L, 1000L) {
        public void onTick(long millisUntilFinished) {
            // The null checks cover ticks arriving after unbind has cleared the view fields.
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                tvGetCode.setEnabled(false);
                tvGetCode.setText("重新发送 " + millisUntilFinished / 1000 + "s");
            }
        }

        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                tvGetCode.setEnabled(true);
            }
        }
    };


    private void reLogin() {
        // Clears the activity stack before opening login, then logs out and posts a logged-out
        // event so other screens can react.
        ActivityUtils.finishAll();
        ActivityUtils.startActivity(LoginActivity.class);
        GlobalFun.logout();
        EventBus.getDefault().post(new LoginStateEvent(false));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_reset_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("用户信息异常，请重新登录");
                    return;
                }
                sendSmsCode();
                break;
            case R.id.tv_reset_load://设置
                // Inputs are trimmed, so surrounding spaces neither count toward the 6-character
                // minimum nor cause a mismatch.
                smsCode = etCode.getText().toString().trim();
                npassword = etResetNpassword.getText().toString().trim();
                cpassword = etResetCpassword.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("用户信息异常，暂时无法修改密码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(npassword)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (npassword.length() < 6) {
                    ToastUtils.showShort("密码不能少于6位");
                    return;
                }
                if (TextUtils.isEmpty(cpassword)) {
                    ToastUtils.showShort("请输入再次确认新密码");
                    return;
                }
                if (!npassword.equals(cpassword)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                // Only type 2 takes the login password path; every other value, including -1 and
                // 0, goes to toPassword.
                if (type == 2){
                    forgetPassword();
                }else {
                    toPassword();
                }

                break;
        }
    }
}
