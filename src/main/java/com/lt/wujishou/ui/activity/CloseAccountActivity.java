/*
 * Shows the account-cancellation screen. It reads the stored phone number and user id, shows the
 * number masked, and renders an agreement line whose link opens the agreement page. Tapping the
 * close-account view goes through onViewClicked, which refuses until the agreement checkbox is
 * ticked and otherwise sends the cancellation request. On success a dialog is shown, and
 * dismissing it opens the login screen. ButterKnife.bind fills the view fields through the binding
 * class, so it must run before any view is touched.
 */
package com.lt.wujishou.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CloseAccountActivity extends BaseActivity {

    // Bound in CloseAccountActivity_ViewBinding
    TextView tvAccount;
    CheckBox cbProtocol;
    TextView tvProtocol;
    TextView tvCloseAccount;

    /**
     * Both are read once in onCreate from shared preferences; only userId is sent by closeAccount.
     */
    private String phone;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        phone = SPStaticUtils.getString(Constants.USER_PHONE);
        userId = SPStaticUtils.getString(Constants.USER_ID);

        // Mask the middle four digits of the phone number
        String pd = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1" + "****" + "$2");
        // For example 13812345678 becomes 138****5678; a value with no 11-digit run matching the
        // pattern is shown unchanged.
        tvAccount.setText("账户" + pd + "进行注销");
        // Runs after bind, since it sets text on tvProtocol and the span it builds uses
        // cbProtocol.
        agreeProtocol();
    }


    /**
     * 用户协议
     */
    public void agreeProtocol() {
        // Span offsets below are character indices into this 15-character string.
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《用户注销协议》");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span above covers offsets 0 to 7, the lead-in before the opening bracket.
        // This span covers 8 to 15, from just after that bracket through the closing one, so the
        // opening bracket stays plain and cannot be clicked.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 2);
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                // Opening the agreement counts as agreeing: the checkbox is ticked as soon as the
                // page is launched.
                cbProtocol.setChecked(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Does not call super, so the link text gets neither the default link colour nor
                // an underline.
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 8, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(builder);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_close_account;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "账户注销";
    }

    /**
     * The binding class wires this to all four bound views, but only the close-account id has a
     * case; clicks on the others do nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_account:
                // The request is sent only once the checkbox is ticked, either by the user or by
                // opening the agreement link.
                if (!cbProtocol.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意用户注销协议");
                } else {
                    closeAccount();
                }
                break;
        }
    }

    /**
     * 注销申请
     */
    private void closeAccount() {
        // The request runs on the io scheduler and results arrive on the main thread.
        // bindToLifecycle ends the subscription when the activity's lifecycle reaches the matching
        // closing event.
        mApiHelper.closeAccount(userId, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        AlertDialog dialog = DialogUtils.createCloseAccountDialog(CloseAccountActivity.this);
                        dialog.show();
                        // The listener is attached after show, and the login screen opens only
                        // when the dialog is dismissed.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityUtils.startActivity(CloseAccountActivity.this, LoginActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onExceptions(ApiException baseException, BaseBean baseData) {
                        // Exceptions and failures both just stop the loading state; no message is
                        // shown here.
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException baseException) {
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        // onSuccess does not call stopLoading itself.
                        stopLoading();
                    }
                });
    }

}
