/*
 * Lets a shop withdraw its balance to a bank account. The user picks the account from
 * ListYHKActivity, enters an amount and a payee name, and then enters a payment password that is
 * sent with the request. The account details reach the fields through doSomething, the withdraw
 * click reads the typed values into those same fields, and the password dialog's finish callback
 * calls upLoad, so these steps must happen in that order. The balance shown in the hint is read
 * from shared preferences at init and written back there after each successful withdrawal.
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
public class YHKFragment extends BaseFragment {
    /**
     * Request code for the account picker. doSomething ignores results that carry any other code;
     * ZFBFragment uses 200 for its own picker.
     */
    private int GO_YHK_CODE = 300;
    EditText etAccountName;
    LinearLayout llAccountName;
    TextView tvYhk;
    TextView tvAccountType;
    EditText etMoneyYhk;
    TextView tvWithdrawYhk;
    TextView tvBackName;
    TextView tvAll;
    LinearLayout llYhk;
    TextView tvPhone;
    /**
     * Balance string as stored under Constants.SP_BALANCE. When it is empty, init leaves the
     * layout's own hint in place.
     */
    private String balance;
    PayPassDialog payDialog;
    private int typeStart;
    private String account;
    private String bankName;
    private String id;
    private String amount;
    private String accountName;
    private String password;
    private GetBindAccountListBean.BindListBean bean;

    @Override
    protected int getLayout() {

        return R.layout.fragment_yhk;
    }

    public static YHKFragment newInstance() {
        return new YHKFragment();
    }

    @Override
    protected void init() {
        etMoneyYhk.setFilters(new InputFilter[]{new MoneyInputFilter()});
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        if (!TextUtils.isEmpty(balance)) {
            etMoneyYhk.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
        }
        etMoneyYhk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the hint at 14sp; once any character is typed, the amount
                // switches to 22sp.
                if (s.length() == 0) {
                    etMoneyYhk.setTextSize(14);
                } else {
                    etMoneyYhk.setTextSize(22);
                }
            }
        });
    }


    public void upLoad(){
        // Base64-encodes the password taken from the dialog before sending it. This local shadows
        // the field, so the field keeps the raw entry.
        String password = Base64Util.encodeData(this.password);
        // The type argument is 1 here and 0 in ZFBFragment, which is what separates the two
        // withdrawal kinds in the same applyShopWhd call; no remark is sent. bindToLifecycle
        // disposes the request when the fragment's lifecycle ends, and results arrive on the main
        // thread.
        mApiHelper.applyShopWhd(GlobalFun.getUserId(),GlobalFun.getShopId(),id,amount,1
                ,account,bankName,accountName,null,password).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyShopWhdBean>() {
                    @Override
                    public void onSuccess(ApplyShopWhdBean baseBean) {
                        ActivityUtils.startActivity(WithdrawalEndActivity.class);
                        payDialog.dismiss();
                        // Clearing the shown account number makes the next withdraw click fail the
                        // account check until another account is picked.
                        tvYhk.setText("");
                        tvBackName.setText("");
                        etAccountName.setText("");
                        // The new balance is stored back so that init here or in ZFBFragment shows
                        // it later, and it is also put into the hint right away.
                        SPStaticUtils.put(Constants.SP_BALANCE,baseBean.getBalance());
                        balance = String.valueOf(baseBean.getBalance());
                        etMoneyYhk.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void doSomething(int requestCode, int resultCode, Intent data) {
        // Only an OK result with the picker's request code and a non-null intent updates the
        // account fields; anything else leaves them unchanged.
        if (resultCode != Activity.RESULT_OK) {return;}
        if (requestCode == GO_YHK_CODE) {
            if (data != null) {
                // The picker returns the chosen entry as a serializable extra under yhk_data. Bank
                // name, account and id are copied out so that upLoad can send them.
                bean = (GetBindAccountListBean.BindListBean) data.getSerializableExtra("yhk_data");
                bankName = bean.getBname();
                account = bean.getAccount();
                id = bean.getId();
                tvYhk.setText(account);
                tvBackName.setText(bankName);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yhk:
                ActivityUtils.startActivityForResult(getActivity(), ListYHKActivity.class, GO_YHK_CODE);
                break;
            case R.id.tv_all:
                etMoneyYhk.setText(NumberUtils.stringToDoublePrice(balance));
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
            case R.id.tv_withdraw_yhk:
                // A payment-code flag of 0 leads to the reset-password prompt instead of the pay
                // dialog.
                typeStart = GlobalFun.getIsPaymentCode();
                if (typeStart == 0) {
                    toResetPassword();
                } else {
                    amount = etMoneyYhk.getText().toString().trim();
                    accountName = etAccountName.getText().toString().trim();
                    // The account is read again from the displayed number instead of being kept
                    // from doSomething, so it is empty after a success has cleared tvYhk.
                    account = tvYhk.getText().toString().trim();
                    // Checks run in this order and stop at the first empty value, so only one
                    // toast appears. The pay dialog opens only when amount, payee, account and
                    // bank name are all non-empty.
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showShort("金额不能为空");
                    } else if (TextUtils.isEmpty(accountName)) {
                        ToastUtils.showShort("收款人不能为空");
                    } else if (TextUtils.isEmpty(account)) {
                        ToastUtils.showShort("资金账号不能为空");
                    } else if (TextUtils.isEmpty(bankName)) {
                        ToastUtils.showShort("所属银行不能为空");
                    }else {
                        payDialog();
                    }
                }
                break;
        }
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void payDialog() {
        // A new dialog is built on each attempt. The field holds the latest one so that upLoad's
        // success path and the close callbacks dismiss that dialog.
        payDialog = new PayPassDialog(getContext());
        payDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {

            @Override
            public void onPassFinish(String passContent) {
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
                // Type 1 is the same extra that toResetPassword passes, so both paths open
                // ResetPasswordActivity in the same mode.
                bundle.putInt("type",1);
                ActivityUtils.startActivity(ResetPasswordActivity.class,bundle);
                payDialog.dismiss();
            }
        });

    }

    private void withdrawTip() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.withdraw_tip)
                .setNegativeButton(R.string.ok, (dialog, which) -> payDialog.dismiss())
                .create().show();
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
}
