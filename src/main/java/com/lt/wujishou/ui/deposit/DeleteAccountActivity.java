/*
 * Screen that removes one of the user's bound payout accounts. It reads the account kind and
 * record from the launching intent and shows the matching section. A tap on tv_get_code requests
 * an SMS code and stores the key that comes back, then starts a 60-second countdown. A tap on
 * cv_delete either asks the user to set a pay password, when getIsPaymentCode returned 0, or opens
 * the password dialog, whose completion calls upDelete. The removal request needs that key, the
 * typed code and the password together; on success the screen returns result code 100 and closes.
 */
package com.lt.wujishou.ui.deposit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.GetBindAccountListBean;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.ui.dialog.pay.PayPassDialog;
import com.lt.wujishou.ui.dialog.pay.PayPassView;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.Base64Util;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

public class DeleteAccountActivity extends BaseActivity {

    /**
     * Package-private so DeleteAccountActivity_ViewBinding can assign them; cvBind holds the view
     * with id cv_delete.
     */
    TextView tvName;
    TextView tvWx;
    LinearLayout llBindWx;
    TextView tvBackNumber;
    TextView tvBack;
    LinearLayout llBindYhk;
    TextView tvPhone;
    EditText etCode;
    TextView tvGetCode;
    CardView cvBind;
    LinearLayout llBindZfb;
    TextView tvZfb;

    /**
     * Kept so onDestroy can cancel it; without that, ticks would keep writing to tvGetCode after
     * the screen is gone.
     */
    CountDownTimer timer;
    /**
     * From the intent: 0 shows the Zfb section, 1 the Yhk section, any other value the Wx section;
     * it stays 0 when the intent has no extras.
     */
    private int acctype;
    private String id;
    private String password;
    private String phone;
    private String smsCode;
    /**
     * Returned by the code request and sent back with the code, so a code must be requested before
     * upDelete can succeed.
     */
    private String key;
    /**
     * Copied from GlobalFun.getIsPaymentCode in init; 0 sends the delete tap to the reset-password
     * prompt instead of the password dialog.
     */
    private int typeStart;
    private GetBindAccountListBean.BindListBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_delete_account;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the stored phone and payment flag, then initData fills the account views from
        // the intent.
        init();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until a code request has succeeded and the countdown has started.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void init() {
        typeStart = GlobalFun.getIsPaymentCode();
        phone = SPStaticUtils.getString(Constants.USER_PHONE);
        // With no stored phone the field keeps its layout text and the user is told to log in
        // again.
        if (phone != null) {
            tvPhone.setText(phone);
        } else {
            ToastUtils.showShort("获取手机号失败，请重新登录");
        }
    }

    private void initData() {
        // Both values are read only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            acctype = getIntent().getExtras().getInt("acctype");
            bean = (GetBindAccountListBean.BindListBean) getIntent().getExtras().getSerializable("data");
        }

        // Each branch makes one of the three sections visible, hides the other two, sets the
        // matching title and puts bname into that section's name view.
        if (acctype == 0) {
            llBindZfb.setVisibility(View.VISIBLE);
            llBindWx.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.GONE);
            title.setText("取消绑定支付宝");
            if (!TextUtils.isEmpty(bean.getBname())) {
                tvZfb.setText(bean.getBname());
            }
        } else if (acctype == 1) {
            llBindWx.setVisibility(View.GONE);
            llBindZfb.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.VISIBLE);
            title.setText("取消绑定银行卡");
            if (!TextUtils.isEmpty(bean.getBname())) {
                tvBack.setText(bean.getBname());
            }
        } else {
            llBindWx.setVisibility(View.VISIBLE);
            llBindZfb.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.GONE);
            title.setText("取消绑定微信");
            if (!TextUtils.isEmpty(bean.getBname())) {
                tvWx.setText(bean.getBname());
            }
        }

        // Empty values leave the view's layout text in place and, for id, leave it null; id is the
        // account sent for removal.
        if (!TextUtils.isEmpty(bean.getId())) {
            id = bean.getId();
        }
        if (!TextUtils.isEmpty(bean.getAccname())) {
            tvName.setText(bean.getAccname());
        }
        // tvWx receives bname whatever acctype is; outside the Wx case its section is hidden.
        if (!TextUtils.isEmpty(bean.getBname())) {
            tvWx.setText(bean.getBname());
        }
        if (!TextUtils.isEmpty(bean.getAccount())) {
            tvBackNumber.setText(bean.getAccount());
        }

    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // The request runs on the io scheduler and its callbacks run on the main thread;
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        mApiHelper.phoneMSCode(phone).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseMapBean>() {
            @Override
            public void onSuccess(BaseMapBean bean) {
                Map map = bean.getData();
                // The key is read from the response's data map and kept for upDelete.
                key = Objects.requireNonNull(map.get("key")).toString();
                ToastUtils.showShort("验证码已发送");
                // The countdown starts only after the server has accepted the request.
                onSmsCode();
            }

            @Override
            public void onExceptions(ApiException e, BaseMapBean bean) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFailed(ApiException e) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 验证码倒计时
     */
    private void onSmsCode() {
        // The label shows whole seconds by integer division, e.g. millisUntilFinished 59990
        // becomes "59s".
        timer = new CountDownTimer(60000, 1000) {//初始总时长,时间间隔(单位都为毫秒)

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("再次获取验证码");
                // Here, or on a failed code request, tvGetCode is enabled again after
                // onViewClicked disables it.
                tvGetCode.setEnabled(true);
            }
        };
        timer.start();
    }

    /**
     * 提交申请
     */
    private void upDelete() {
        // An empty code sends nothing and shows no message.
        smsCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            return;
        }
        // The password captured from the dialog is Base64-encoded before it is sent.
        String pass = Base64Util.encodeData(password);
        // Sends user id, shop id, account id, phone, SMS code, encoded password and the key from
        // the code request, in that order.
        mApiHelper.toUntiedAccounts(GlobalFun.getUserId(), GlobalFun.getShopId(),
                id, phone, smsCode, pass, key)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        Intent intent = new Intent();
                        // Callers receive result code 100, not Activity.RESULT_OK.
                        setResult(100, intent);
                        ToastUtils.showShort("解绑成功");
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void toPayPass() {
        PayPassDialog dialog = new PayPassDialog(this);
        // onPassFinish stores the entered password and calls upDelete; close dismisses the dialog;
        // forget opens ResetPasswordActivity with type 1 and dismisses it.
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                password = passContent;
                upDelete();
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
     * Reached through the binding for tv_get_code and cv_delete; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Disabled before the request so repeated taps don't ask for more codes; the
                // timer's onFinish, or a failed request, enables it again.
                tvGetCode.setEnabled(false);
                getSmsCode();
                break;
            case R.id.cv_delete:
                if (typeStart == 0) {
                    toResetPassword();
                } else {
                    toPayPass();
                }
                break;
            default:
                break;
        }
    }

    private void toResetPassword() {
        // The dialog has one button, which opens ResetPasswordActivity with type 1.
        new AlertDialog.Builder(this).setMessage(R.string.to_reset_rassword).setNegativeButton(R.string.ok, (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(this, ResetPasswordActivity.class, bundle);
        }).create().show();
    }

}
