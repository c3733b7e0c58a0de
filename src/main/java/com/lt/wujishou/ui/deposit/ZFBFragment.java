/*
 * Lets a shop withdraw its balance to an account picked from ListZFBActivity. It shares the amount
 * field, balance hint, payment-password dialog and applyShopWhd request with the flow in
 * YHKFragment. The picked account, its name and its id arrive through doSomething and stay in
 * fields. The withdraw click goes to toPayPass, which validates the input, and the dialog's finish
 * callback stores the password and calls upLoad. Because the account is kept in a field and not
 * read from the screen, it is still set after a successful withdrawal.
 */
package com.lt.wujishou.ui.deposit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.ApplyShopWhdBean;
import com.lt.wujishou.bean.GetBindAccountListBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.ui.dialog.pay.PayPassDialog;
import com.lt.wujishou.ui.dialog.pay.PayPassView;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.Base64Util;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.MoneyInputFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现
 */
public class ZFBFragment extends BaseFragment {

    TextView tvAll;
    EditText etMoneyZfb;
    LinearLayout llAccountName;
    TextView tvAccountName;
    TextView tvAccountType;
    TextView tvWithdraw;
    TextView editAccountZfb;
    LinearLayout llZfb;
    TextView tvPhone;
    EditText etNameZfb;
    /**
     * Request code checked in doSomething. It differs from YHKFragment's 300, so a result from the
     * other picker is not taken for one from this picker.
     */
    private int GO_ZFB_CODE = 200;
    private String balance;
    private PayPassDialog payDialog;
    private int typeStart;
    private String account;
    /**
     * Filled from the picked entry's getAccname in doSomething, and sent in the same applyShopWhd
     * position that YHKFragment uses for the bank name.
     */
    private String bankName;
    private String id;
    private String amount;
    private String accountName;
    private GetBindAccountListBean.BindListBean bean;
    private String password;
    private String remark;

    @Override
    protected int getLayout() {
        return R.layout.fragment_zfb;
    }

    public static ZFBFragment newInstance() {

        return new ZFBFragment();
    }

    @Override
    protected void init() {
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        etMoneyZfb.setFilters(new InputFilter[]{new MoneyInputFilter()});
        if (!TextUtils.isEmpty(balance)) {
            etMoneyZfb.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
        }
        etMoneyZfb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hint size is 14sp while the field is empty and 22sp once an amount is entered.
                if (s.length() == 0) {
                    etMoneyZfb.setTextSize(14);
                } else {
                    etMoneyZfb.setTextSize(22);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb:
                ActivityUtils.startActivityForResult(getActivity(), ListZFBActivity.class, GO_ZFB_CODE);
                break;
            case R.id.tv_all:
                // Copies the whole balance into the amount field, formatted as in the hint.
                etMoneyZfb.setText(NumberUtils.stringToDoublePrice(balance));
                break;
            case R.id.tv_phone:

                DialogUtils.customDialog(getContext(), R.layout.dialog_select_hms,
                        "是否拨打平台客服电话？", (dialog, which) -> {
                            //拨打电话
                            call(Constants.PLAT_PHONE);
                            dialog.dismiss();
                        }, (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
                break;
            case R.id.tv_withdraw:
                typeStart = GlobalFun.getIsPaymentCode();
                // A payment-code flag of 0 leads to the reset-password prompt; any other value
                // goes on to validation and the pay dialog.
                if (typeStart == 0) {
                    toResetPassword();
                } else {
                    toPayPass();
                }
                break;
        }
    }

    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Opens the dialer with the number filled in; placing the call is left to the user.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void toPayPass() {
        amount = etMoneyZfb.getText().toString().trim();
        accountName = etNameZfb.getText().toString().trim();
        // Stops at the first empty value with one toast. The account is checked from the field
        // that doSomething sets, and no bank name is required here.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("金额不能为空");
        } else if (TextUtils.isEmpty(accountName)) {
            ToastUtils.showShort("收款人不能为空");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("资金账号不能为空");
        } else {
            payDialog();
        }
    }

    private void payDialog() {
        // Each attempt builds a new dialog and keeps it in the field, so the success path and the
        // callbacks dismiss that one.
        payDialog = new PayPassDialog(getContext());
        payDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {

            @Override
            public void onPassFinish(String passContent) {
                // The entered password is kept for upLoad, which runs at once.
                password = passContent;
                upLoad();
            }

            @Override
            public void onPayClose() {
                payDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                ActivityUtils.startActivity(ResetPasswordActivity.class,bundle);
                payDialog.dismiss();
            }
        });

    }

    private void upLoad() {
        // Base64-encodes the password before sending it. The local name shadows the field, which
        // keeps the raw entry.
        String password = Base64Util.encodeData(this.password);
        // Sends type 0 where YHKFragment sends 1, plus the remark field. bindToLifecycle disposes
        // the request when the fragment's lifecycle ends, and the result is delivered on the main
        // thread.
        mApiHelper.applyShopWhd(GlobalFun.getUserId(), GlobalFun.getShopId(),
                id, amount, 0, account
                , bankName, accountName, remark, password).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyShopWhdBean>() {
                    @Override
                    public void onSuccess(ApplyShopWhdBean baseBean) {
                        ActivityUtils.startActivity(WithdrawalEndActivity.class);
                        payDialog.dismiss();
                        // Only the payee name is cleared. The amount and the picked account stay,
                        // so the same account can be used again without going back to the list.
                        etNameZfb.setText("");
                        // Stores the returned balance for both fragments' init and shows it in the
                        // hint at once.
                        SPStaticUtils.put(Constants.SP_BALANCE,baseBean.getBalance());
                        balance = String.valueOf(baseBean.getBalance());
                        etMoneyZfb.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
                    }

                    @Override
                    public void onFailed(ApiException apiException) {

                    }

                    @Override
                    public void onExceptions(ApiException apiException, ApplyShopWhdBean baseBean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void toResetPassword() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.to_reset_rassword)
                .setNegativeButton(R.string.ok, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    ActivityUtils.startActivity(ResetPasswordActivity.class,bundle);
                })
                .create().show();
    }

    public void doSomething(int requestCode, int resultCode, Intent data) {
        // Cancelled results, other request codes and a null intent are ignored. Only when none of
        // these applies are the zfb_data extra's name, account and id copied into fields and the
        // account shown.
        if (resultCode != Activity.RESULT_OK) {return;}
        if (requestCode == GO_ZFB_CODE) {
            if (data != null) {
                bean = (GetBindAccountListBean.BindListBean) data.getSerializableExtra("zfb_data");
                bankName = bean.getAccname();
                account = bean.getAccount();
                editAccountZfb.setText(account);
                id = bean.getId();
            }
        }
    }
}
