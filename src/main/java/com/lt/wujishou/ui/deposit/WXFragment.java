/*
 * Collects a withdrawal amount, a payee name and a chosen receiving account, then submits the
 * withdrawal with applyShopWhd after a payment password is entered. The chosen account comes back
 * from ListWXActivity through doSomething, which fills bankName, account and id. A click on
 * tv_withdraw shows a password-setup prompt when GlobalFun.getIsPaymentCode returns 0; otherwise
 * it checks the inputs in toPayPass. The password dialog's finish callback stores the entry and
 * calls upLoad. On success, the server's balance replaces the one stored in SPStaticUtils and the
 * one shown in the amount hint.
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

public class WXFragment extends BaseFragment {
    TextView tvAccountName;
    EditText etNameWx;
    LinearLayout llAccountName;
    TextView tvAccountType;
    TextView tvWx;
    EditText etMoneyWx;
    TextView tvWithdraw;
    TextView tvAll;
    LinearLayout llWx;
    TextView tvPhone;

    private GetBindAccountListBean.BindListBean bean;
    /**
     * The available balance as a string. It is read from SPStaticUtils in init and replaced after
     * each successful withdrawal.
     */
    private String balance;
    /**
     * bankName, account and id stay null until doSomething receives a selection. upLoad sends all
     * three as they are.
     */
    private String bankName;
    private String amount;
    private String accountName;
    private String account;//账户
    private String id;
    private int typeStart;
    PayPassDialog payDialog;
    private String password;
    /**
     * Request code used to open ListWXActivity; doSomething checks for it again.
     */
    private int GO_WX_CODE = 100;
    private String remark;

    public static WXFragment newInstance() {
        return new WXFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wx;
    }

    @Override
    protected void init() {
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);

        etMoneyWx.setFilters(new InputFilter[]{new MoneyInputFilter()});
        // The hint is set only when a balance is stored; otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(balance)) {
            etMoneyWx.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
        }
        etMoneyWx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses text size 14 while the field is empty and 22 once an amount is typed.
                if (editable.length() == 0) {
                    etMoneyWx.setTextSize(14);
                } else {
                    etMoneyWx.setTextSize(22);
                }
            }
        });
    }


    private void toPayPass() {
        amount = etMoneyWx.getText().toString().trim();

        accountName = etNameWx.getText().toString().trim();
        // The checks run in order and stop at the first empty value. For example, with amount
        // "50", a payee name and no account chosen, only the third toast appears.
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
        payDialog = new PayPassDialog(getContext());
        payDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The raw entry is kept only until upLoad encodes it.
                password = passContent;
                upLoad();
            }

            @Override
            public void onPayClose() {
                payDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Opens ResetPasswordActivity with type 1, the same bundle that toResetPassword
                // sends.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                ActivityUtils.startActivity(ResetPasswordActivity.class,bundle);
                payDialog.dismiss();
            }
        });
    }

    private void upLoad() {
        // The password is sent Base64-encoded by Base64Util, not as typed.
        String pass = Base64Util.encodeData(password);
        // amount is the trimmed text as entered, and the 2 is passed as given. account, bankName
        // and id come from the last selection.
        mApiHelper.applyShopWhd(GlobalFun.getUserId(), GlobalFun.getShopId(), id, amount, 2, account, bankName, accountName, remark,pass)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyShopWhdBean>() {
                    @Override
                    public void onSuccess(ApplyShopWhdBean bean) {
                        ActivityUtils.startActivity(WithdrawalEndActivity.class);
                        payDialog.dismiss();
                        etNameWx.setText("");
                        // The server's balance replaces the stored value and the field, so the
                        // hint and the fill-all button use the reduced amount from now on.
                        SPStaticUtils.put(Constants.SP_BALANCE, bean.getBalance());
                        balance = String.valueOf(bean.getBalance());
                        etMoneyWx.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e, ApplyShopWhdBean result) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void doSomething(int requestCode, int resultCode, Intent data) {
        // A cancelled selection leaves the previous account in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only a result for GO_WX_CODE that carries an Intent is applied; the entry arrives under
        // "wx_data".
        if (requestCode == GO_WX_CODE && data != null) {
            bean = (GetBindAccountListBean.BindListBean) data.getSerializableExtra("wx_data");
            bankName = bean.getBname();
            tvWx.setText(bankName);
            account = bean.getAccount();
            id = bean.getId();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                ActivityUtils.startActivityForResult(getActivity(), ListWXActivity.class, GO_WX_CODE);
                break;
            case R.id.tv_all:
                // Fills the amount field with the whole balance, formatted by
                // NumberUtils.stringToDoublePrice.
                etMoneyWx.setText(NumberUtils.stringToDoublePrice(balance));
                break;
            case R.id.tv_phone:
                // Asks before dialing. Only the confirming button calls call, and both buttons
                // close the dialog.
                DialogUtils.customDialog(getContext(), R.layout.dialog_select_hms, "是否拨打平台客服电话？", (dialog, which) -> {
                    call(Constants.PLAT_PHONE);
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
            case R.id.tv_withdraw:
                typeStart = GlobalFun.getIsPaymentCode();
                // A value of 0 leads to the password-setup prompt instead of the payment dialog.
                if (typeStart == 0) {
                    toResetPassword();
                }else {
                    toPayPass();
                }
                break;
        }
    }

    private void call(String phone) {
        Intent intent;
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void withdrawTip() {
        // The OK button also dismisses the payment password dialog along with this alert.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage(R.string.withdraw_tip).setNegativeButton(R.string.ok, (dialog1, which) ->
                payDialog.dismiss()
        ).create();
        dialog.show();
    }
    private void toResetPassword() {
        // OK opens ResetPasswordActivity with type 1. The withdrawal is not resumed afterwards.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage(R.string.to_reset_rassword).setNegativeButton(R.string.ok, (dialog1, which) ->
        {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            ActivityUtils.startActivity(ResetPasswordActivity.class,bundle);
        }
        ).create();
        dialog.show();
    }
}
