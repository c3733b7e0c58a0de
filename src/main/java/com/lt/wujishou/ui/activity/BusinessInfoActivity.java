/*
 * Fetches the current shop's record and shows the operator's name, phone number and a masked ID
 * number. initData sends the request with the global user and shop ids. Results come back on the
 * main thread and stop arriving once the activity's lifecycle ends. changNumber keeps the first
 * three and up to four trailing characters of the ID and puts eleven asterisks in between. The
 * error, failure and finish callbacks are empty, so on any problem the fields keep their layout
 * defaults.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @文件名 com.lt.wujishou.ui.activity
 * @描述 营业人信息
 */
public class BusinessInfoActivity extends BaseActivity {

    TextView tvBusiness;
    TextView tvIdCard;
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    public String changNumber(String tel) {
        StringBuffer stringBuffer = new StringBuffer();
        // Values of length 10 or less return an empty string, and the caller sets that empty
        // string as the text.
        if (tel.length() > 10) {
            stringBuffer.append(tel.substring(0, 3));
            String replace = tel.substring(3, Math.min(14, tel.length()));
            // replace is swapped out whole, so the middle always becomes exactly 11 asterisks,
            // however long it was. For an 18-character ID, characters 3 to 13 are masked.
            stringBuffer.append(replace.replace(replace, "***********"));
            // This adds characters 14 to 17 when present. For an 18-character ID the result is 3
            // characters, 11 asterisks and the last 4 characters, which makes 18. For a
            // 12-character ID it adds nothing, which makes 14.
            stringBuffer.append(tel.substring(Math.min(14, tel.length()), Math.min(18, tel.length())));
            return stringBuffer.toString();
        }
        return "";
    }

    private void initData() {
        mApiHelper.getShopInfo(GlobalFun.getUserId(), GlobalFun.getShopId())
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopInfoBean>() {
                    @Override
                    public void onSuccess(ShopInfoBean response) {
                        // A missing shop record leaves all three views untouched.
                        if (response.getShopBean() == null) return;
                        tvBusiness.setText(response.getShopBean().getRealName());
                        tvPhone.setText(response.getShopBean().getTelephone());

                        // The ID view is only set when a number exists, which also keeps a null
                        // from reaching changNumber.
                        if (!TextUtils.isEmpty(response.getShopBean().getIdCardNum())) {
                            String idCard = changNumber(response.getShopBean().getIdCardNum());
                            tvIdCard.setText(idCard);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, ShopInfoBean response) {

                    }

                    @Override
                    public void onFailed(ApiException error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_info;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "营业人信息";
    }
}
