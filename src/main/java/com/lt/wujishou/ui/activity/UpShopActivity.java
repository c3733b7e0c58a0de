/*
 * Collects a shop-registration form, uploads each image as soon as the user picks it, and then
 * submits everything in one application request. On creation the screen asks for camera and
 * storage permissions and fetches the trade-type list that fills a popup picker. Each picture
 * click opens a picker with a request code. onActivityResult maps that code to an upload, and a
 * successful upload stores the returned URL in shopImg, busiLicImg or shoplogo and shows it with
 * Glide. The register button reads the text fields and validates them in order, then sApplication
 * sends those values with the stored URLs, the town id chosen on LocationActivity and the key
 * returned by the SMS request.
 */
package com.lt.wujishou.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.listpop.UpShopPopAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.ApplicationBean;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.bean.bean.ShopTypeBean;
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.rx.PermissionObserver;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.Bind;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Form state lives in plain fields that the click handler and the network callbacks fill in, and
 * the submit request reads them together at the end.
 */
public class UpShopActivity extends BaseActivity {

    private static final String TAG = "UpShopActivity";

    @Bind({R.id.et_name})
    EditText etName;
    @Bind({R.id.et_id_card})
    EditText etIdCard;
    @Bind({R.id.et_phone})
    EditText etPhone;
    @Bind({R.id.et_code})
    EditText etCode;
    @Bind({R.id.et_shop_name})
    EditText etShopName;
    @Bind({R.id.et_only_code})
    EditText etOnlyCode;
    @Bind({R.id.et_address})
    EditText etAddress;
    @Bind({R.id.tv_get_code})
    TextView tvGetCode;
    @Bind({R.id.iv_id_card_zheng})
    ImageView ivIdCardZheng;
    @Bind({R.id.iv_id_card_fan})
    ImageView ivIdCardFan;
    @Bind({R.id.iv_logo})
    ImageView ivLogo;
    @Bind({R.id.chk_protocol})
    CheckBox chkProtocol;
    @Bind({R.id.tv_protocol})
    TextView tvProtocol;
    @Bind({R.id.tv_register})
    TextView tvRegister;
    @Bind({R.id.tv_trade})
    TextView tvTrade;
    @Bind({R.id.et_shop_phone})
    EditText etShopPhone;
    @Bind({R.id.tv_address})
    TextView tvAddress;
    @Bind({R.id.iv_ad_img})
    ImageView ivAdImg;

    /**
     * Created on demand by getTrade and reused while it is showing.
     */
    private ListPopupWindow mTradePop;
    /**
     * Filled once by shopTypeList and read by the popup adapter by position, so it shows no
     * entries if that request has not yet succeeded.
     */
    private ArrayList<ShopTypeBean.ShopTypeListBean> listTrade = new ArrayList<>();
    /**
     * 厂家简介
     */
    private String supInfo = "";
    /**
     * 真实名字
     */
    private String realName;
    /**
     * 身份证号
     */
    private String idCardNum;
    /**
     * 注册的手机号
     */
    private String telephone;
    /**
     * 短信验证码
     */

    private String smsCode;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 商家电话
     */
    private String shopPhone;
    /**
     * 商家交易Id
     */
    private String shopTypeId;
    /**
     * 街道镇Id
     */
    private String twonId;
    /**
     * Display name of the town returned by LocationActivity. It is shown in tvAddress and placed
     * in front of the typed address on submit.
     */
    private String twonName;
    /**
     * 详细地址
     */
    private String detailedAddr;
    /**
     * 唯一信用码
     */
    private String creditCode;
    /**
     * 店铺图片
     */
    private List<File> shopImgs = new ArrayList<>();

    /**
     * Holds the advertisement image URL. Upload type 1 clears the list before adding, so it never
     * has more than one entry, and it is sent as a list in sApplication.
     */
    private List<String> shopImg = new ArrayList<>();

    private String[] shopNewImg = new String[10];

    /**
     * 营业执照图片
     */
    private List<File> busiLicImgs = new ArrayList<>();

    /**
     * Front and back ID card photo URLs, sent as the busiLicImg argument of sApplication.
     */
    private List<String> busiLicImg = new ArrayList<>();

    /**
     * 短信验证码接口返回的标识符
     */
    private String key;
    /**
     * logo头像
     */
    private List<File> shoplogos = new ArrayList<>();
    /**
     * URL returned by the logo upload. It stays null until a logo upload succeeds and is sent as
     * is.
     */
    private String shoplogo;
    private File busiLicImg2;
    /**
     * Set to true only after a front ID photo upload succeeds. It gates the back photo picker so
     * that the front URL is already at index 0 before the back URL is added at index 1.
     */
    private boolean uploadIdCardFront;

    @Override
    protected CharSequence getTitleContent() {
        return "注册开店";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls run once per creation and neither is awaited, so the trade popup can open
        // before listTrade is filled.
        getPermissions();
        initData();
    }

    private void initData() {
        //获取交易列表
        shopTypeList();
    }

    /**
     * 显示交易列表
     */
    private void getTrade() {
        // A new popup is built only when none exists or the current one is hidden. The adapter,
        // size, anchor and listener are set again on every call either way.
        if (null == mTradePop || !mTradePop.isShowing()) {
            mTradePop = new ListPopupWindow(this);
        }
        mTradePop.setAdapter(new UpShopPopAdapter(this, listTrade));
        mTradePop.setWidth(SizeUtils.dp2px(150));
        mTradePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTradePop.setAnchorView(tvTrade);
        mTradePop.setModal(true);
        mTradePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes listTrade directly because the adapter was built from the same
                // list. A choice sets both the label and shopTypeId, and sApplication sends
                // shopTypeId.
                tvTrade.setText(listTrade.get(position).getName());
                shopTypeId = listTrade.get(position).getId();
                mTradePop.dismiss();
            }
        });
        mTradePop.show();
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms. While it runs the button is disabled and counts
     * down, so a tick with 59000 ms left shows 59 s. It is started only after the SMS request
     * succeeds.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against the views being unbound when a tick arrives.
            if (null != tvGetCode) {
                tvGetCode.setClickable(false);
                tvGetCode.setEnabled(false);
                tvGetCode.setText("重新发送 " + (millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so a new code can be
            // requested.
            if (null != tvGetCode) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                tvGetCode.setEnabled(true);
            }
        }
    };

    /**
     * 获取权限
     */
    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // All three permissions are requested together and the observer receives a single Boolean.
        // A false result only shows a toast, and the rest of the screen stays usable.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.showShort("缺少权限");
                        }
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    private void sendSmsCode(String telephone) {
        // On success the response map must contain "key", because requireNonNull throws a
        // NullPointerException when it is absent. The key is stored for sApplication to send with
        // the typed code. A failed request does not start the countdown, so the button stays
        // enabled.
        new ApiHelperImp().phoneMSCode(telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        Map map = baseBean.getData();
                        key = Objects.requireNonNull(map.get("key")).toString();
                        downTimer.start();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean baseBean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }
                });
    }

    /**
     * 获取交易列表
     */
    private void shopTypeList() {
        mApiHelper
                .shopTypeList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopTypeBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ShopTypeBean baseBean) {
                        // addAll appends to the list, and because only initData calls this method
                        // the list is filled once per activity instance.
                        listTrade.addAll(baseBean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopTypeBean baseBean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }
                });
    }

    /**
     * 厂家入驻申请
     */
    private void sApplication() {
        // The dialog is closed by onFinish or by either error callback.
        showProgeressDialog("正在提交，请稍后...");
        // The user id comes from shared preferences under Constants.USER_ID.
        String userId = SPStaticUtils.getString(Constants.USER_ID);
        // The argument order must match the API method. supInfo is always the empty string here.
        // shopImg and busiLicImg can be empty, and shoplogo, shopTypeId, twonId and key can be
        // null, because the register checks do not cover them.
        mApiHelper
                .sApplication(userId, realName, idCardNum, telephone, shopPhone, smsCode, shopName, shopTypeId, detailedAddr, creditCode, shopImg, busiLicImg, shoplogo, supInfo, twonId, key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplicationBean>() {
                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApplicationBean baseBean) {
                        ToastUtils.showShort("提交成功");
                        // The shop id is saved only when the response carries data, but the
                        // success flow continues either way.
                        if (baseBean.getData() != null){
                            // 进行保存店铺id
                            SPStaticUtils.put(Constants.SHOP_ID, baseBean.getData().getId());
                        }
                        // Login state is refreshed before MainActivity opens, and finish removes
                        // this form from the back stack.
                        GlobalFun.refreshLoginState();
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, ApplicationBean baseBean) {
                        // The server message is shown and the dialog is closed so the user can
                        // correct the form and resubmit.
                        ToastUtils.showShort(e.getMessage());
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled location screens return here without changing any state.
        if (resultCode != RESULT_OK) {
            return;
        }
        File file;
        // The request codes match the ones onViewClicked uses: 10 for location, 100 for the logo,
        // 200 for the ad image, 300 for the ID front and 400 for the ID back. Each picker case
        // reads the compressed path of the first selected item.
        switch (requestCode) {
            case 10:
                // Missing extras leave the previously chosen town in place.
                if ((data.getExtras() != null)) {
                    twonId = data.getExtras().getString("twonId");
                    twonName = data.getExtras().getString("twonName");
                    tvAddress.setText(twonName);
                }
                break;
            case 100: // Logo上传
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//需要先判断是否勾选图片
                uploadLogoImage(new File(selectList.get(0).getCompressPath()));
                break;
            case 200: //店铺图片
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);//需要先判断是否勾选图片
                file = new File(list.get(0).getCompressPath());
                // The upType value, 1, 2 or 3, tells the shared upload callback which field and
                // image view to update.
                uploadStoreImg(file, 1);

                break;
            case 300: // 身份证正面照
                List<LocalMedia> selectIdCardZheng = PictureSelector.obtainMultipleResult(data);//需要先判断是否勾选图片
                file = new File(selectIdCardZheng.get(0).getCompressPath());
                uploadStoreImg(file, 2);
                break;
            case 400:// 身份证反面照
                List<LocalMedia> selectIdCardFan = PictureSelector.obtainMultipleResult(data);//需要先判断是否勾选图片
                busiLicImg2 = new File(selectIdCardFan.get(0).getCompressPath());
                uploadStoreImg(busiLicImg2, 3);
                break;
        }
    }

    /**
     * 店铺图片上传
     */
    private void uploadStoreImg(File file, int upType) {
        // One progress dialog is shown per upload and closed in any outcome.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper
                .uploadStoreImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(UploadImgListBean baseBean) {
                        // upType is captured by the anonymous observer, so each upload updates the
                        // slot it was started for even if another upload is in flight.
                        switch (upType) {
                            case 1: // 店铺广告
                                // Clearing before adding makes a new ad upload replace the old
                                // one. After two uploads shopImg holds only the second URL.
                                if (!ListUtil.isEmpty(shopImg)) {
                                    shopImg.clear();
                                }
                                shopImg.add(baseBean.getData());
                                // Logs every stored ad URL at error level for inspection.
                                for (int i = 0; i < shopImg.size(); i++) {
                                    Log.e(TAG, "onSuccess: " + shopImg.get(i));
                                }
                                Glide.with(UpShopActivity.this).load(baseBean.getData()).into(ivAdImg);
                                break;
                            case 2: // 身份证正面照
                                // Holds at most two URLs. The front photo always occupies index 0,
                                // so a new front upload replaces the previous front in place.
                                if (busiLicImg.isEmpty()) {
                                    busiLicImg.add(baseBean.getData());
                                } else {
                                    busiLicImg.set(0, baseBean.getData());
                                }
                                Glide.with(UpShopActivity.this).load(baseBean.getData()).into(ivIdCardZheng);
                                // Set only here, on success, so a failed front upload keeps the
                                // back picker blocked.
                                uploadIdCardFront = true;
                                break;
                            case 3: // 身份证反面照
                                // Both sides share one list. The back photo always occupies
                                // index 1, after the front.
                                if (busiLicImg.size() < 2) {
                                    busiLicImg.add(baseBean.getData());
                                } else {
                                    busiLicImg.set(1, baseBean.getData());
                                }
                                Glide.with(UpShopActivity.this).load(baseBean.getData()).into(ivIdCardFan);
                                break;
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean baseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * logo 图片上传
     */
    private void uploadLogoImage(File file) {
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper
                .uploadLogoImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(UploadImgListBean baseBean) {
                        // Each logo upload replaces the previous URL, and sApplication sends only
                        // the latest one.
                        shoplogo = baseBean.getData();
                        Glide.with(UpShopActivity.this).load(shoplogo).into(ivLogo);
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean baseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * One handler serves every clickable view, and the view id selects the action.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_protocol, R.id.tv_register, R.id.tv_trade, R.id.tv_address,
            R.id.iv_id_card_zheng, R.id.iv_id_card_fan, R.id.iv_logo, R.id.iv_ad_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_img: // 广告
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, 200);
                break;
            case R.id.iv_id_card_zheng: // 身份证正面照
                PictureSelectorUtils.getNoCropImg(UpShopActivity.this, 300);
                break;
            case R.id.iv_id_card_fan: // 身份证反面照
                // Blocks the back photo until the front exists, which keeps the index order that
                // upload type 3 relies on.
                if (uploadIdCardFront) {
                    PictureSelectorUtils.getNoCropImg(UpShopActivity.this, 400);
                } else {
                    ToastUtils.showShort("请先上传身份证正面照");
                }
                break;
            case R.id.iv_logo: // 厂家logo
                // The logo is the only image picked through getImg with false, and the other
                // images use getNoCropImg. All of them route back through onActivityResult by
                // request code.
                PictureSelectorUtils.getImg(UpShopActivity.this, false, 100);
                break;
            case R.id.tv_address:
                // Request code 10 is matched in onActivityResult to read twonId and twonName.
                ActivityUtils.startActivityForResult(UpShopActivity.this, LocationActivity.class, 10);
                break;
            case R.id.tv_get_code: // 获取验证码
                // The phone number is also read again on register, so a number edited after the
                // code was sent is what gets submitted.
                telephone = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(telephone)) {
                    // The request is sent only when OtherUtils.isFastClick returns false.
                    if (!OtherUtils.isFastClick()) {
                        sendSmsCode(telephone);
                    }
                } else {
                    ToastUtils.showShort("手机号不能为空");
                }
                break;
            case R.id.tv_protocol: // 厂家申请条例
                Bundle bundle = new Bundle();
                // Opens AgreementActivity with tag 0 in its bundle.
                bundle.putInt("tag", 0);
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_register:
                realName = etName.getText().toString().trim();
                idCardNum = etIdCard.getText().toString().trim();
                telephone = etPhone.getText().toString().trim();
                smsCode = etCode.getText().toString().trim();
                shopName = etShopName.getText().toString().trim();
                shopPhone = etShopPhone.getText().toString().trim();
                // The town name is prefixed to the typed address, and a null town becomes "". With
                // town "A" and typed text "B" the result is "AB", so the empty check below fails
                // only when both parts are empty.
                detailedAddr = (twonName == null ? "" : twonName) + etAddress.getText().toString().trim();
                creditCode = etOnlyCode.getText().toString().trim();
                // Checks run in order and stop at the first failure, so only one toast appears at
                // a time. Shop phone, trade type and images are not checked.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showShort("营业人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCardNum)) {
                    ToastUtils.showShort("身份证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.showShort("厂家名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(detailedAddr)) {
                    ToastUtils.showShort("厂家详细地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(creditCode)) {
                    ToastUtils.showShort("社会唯一信用码不能为空");
                    return;
                }
                if (!chkProtocol.isChecked()) {
                    ToastUtils.showShort("请先阅读厂家申请条例");
                    return;
                }
                // idCardNum is non-empty here because of the earlier return, so this step only
                // checks its format.
                if (!TextUtils.isEmpty(idCardNum)) {
                    if (!personIdValidation(idCardNum)) {
                        ToastUtils.showShort("身份证号信息有误");
                        return;
                    }
                }
                // The credit code must be exactly 18 characters long, and any characters are
                // accepted.
                if (!TextUtils.isEmpty(creditCode) && creditCode.length() != 18) {
                    ToastUtils.showShort("社会唯一信用码填写有误");
                    return;
                }
                sApplication();
                break;
            case R.id.tv_trade:
                getTrade();
                break;
        }
    }

    /**
     * 校验18位身份证号格式（末位可为X）
     */
    public boolean personIdValidation(String text) {
        // matches must cover the whole string, so the value passes only as 17 digits followed by
        // an uppercase X, or as 18 digits. A lowercase x or a length of 17 or 19 fails. Only the
        // format is checked: no checksum and no date.
        return text.matches("[0-9]{17}X") || text.matches("[0-9]{18}");
    }
}
