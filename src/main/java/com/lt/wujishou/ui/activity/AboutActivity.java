/*
 * Shows the installed app version, checks the server for a newer one, and lets the user start an
 * update or open the agreement or privacy screens. onCreate builds the local version string as
 * versionName + "." + versionCode, displays it, then calls getVersion. getVersion's success
 * callback stores the server response in bean and sets result by comparing the two strings.
 * onViewClicked reads result and bean later, so the update dialog offers a download only after
 * that request has succeeded with a newer version; until then result stays 0 and the no-update
 * dialog is shown.
 */
package com.lt.wujishou.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.VersionBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.rx.PermissionObserver;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DownloadManager;
import com.lt.wujishou.utils.Utils;
import com.lt.wujishou.utils.VersionUtils;
import com.lt.wujishou.view.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutActivity extends BaseActivity {
    /**
     * Filled in by AboutActivity_ViewBinding, so these views are non-null only between binding and
     * unbind.
     */
    TextView tvVersionNew;
    LinearLayout llVersionUpdate, llAgreement, llPrivacyStatement;

    private boolean isUpdataVersionUrl;
    /**
     * versionName and versionCode come from the installed package; codeName joins them, so name
     * "1.2" and code 5 give "1.2.5", and it is the string compared with the server's version
     * number.
     */
    private String versionName, codeName, versionCode, versionUrl;
    /**
     * Holds the output of Utils.compareVersion(codeName, server number); only -1 is treated as a
     * newer server version, and it stays 0 until a successful response with a non-empty number
     * arrives.
     */
    private int result;
    /**
     * Last server response with non-null data; onSuccess assigns it before setting result, so
     * whenever result is -1 the download URL can be read from it.
     */
    private VersionBean bean;


    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "关于软件";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取本地版本信息，与网络版本信息对比
        try {
            versionCode = String.valueOf(VersionUtils.getAppVersionCode(this));
            versionName = VersionUtils.getAppVersionName(this);
            codeName = this.versionName + "." + this.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersionNew.setText("当前版本：" + codeName);
        // Runs after the label is set, so the local version is visible while the request is
        // pending; a successful response may replace the label.
        getVersion();
    }

    private void getVersion() {
        // bindToLifecycle ties the subscription to this activity; the request runs on the io
        // scheduler and the callbacks run on the main thread because they update views.
        mApiHelper.getVersion()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(VersionBean bean) {
                        // A response without data leaves bean and result untouched, so the update
                        // row keeps showing the no-update dialog.
                        if (bean.getData() == null) {
                            return;
                        }
                        AboutActivity.this.bean = bean;
                        //版本号判断
                        if (!TextUtils.isEmpty(bean.getData().getNo())) {
                            // result is kept in a field so onViewClicked can pick the dialog
                            // later; a null or empty server number skips this and leaves result
                            // unchanged.
                            result = Utils.compareVersion(codeName, bean.getData().getNo());
                            if (result == -1) {//有新版本
                                tvVersionNew.setText("有最新版本:" + bean.getData().getNo());
                            } else {
                                tvVersionNew.setText("当前版本：" + codeName);
                            }
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e, VersionBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });
    }


    /**
     * The view binding wires all three rows to this method; the clicked row's id chooses between
     * the update dialog and AgreementActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_version_update: {
                CustomDialog updateDialog = new CustomDialog(this);
                // Depends on the last version check; -1 means the server reported a newer version.
                if (result == -1) {//有新版本
                    updateDialog.setTv("提示");
                    updateDialog.setMessgae("检测到最新版本,是否更新？");
                    updateDialog.setIcon(false, R.drawable.no_new_version);
                    updateDialog.setOnExitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//提交
                            // Storage write permission is requested before downloading; the
                            // download dialog opens only if it is granted, using the URL from the
                            // stored bean.
                            new RxPermissions(AboutActivity.this)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new PermissionObserver() {
                                        @Override
                                        public void onNext(Boolean granted) {
                                            if (granted) {
                                                //进行下载任务
                                                DownloadManager.showDownloadDialog(AboutActivity.this, bean.getData().getUrl(), "提示");
                                            }

                                        }
                                    });
                            // The update dialog is closed as soon as the permission request
                            // starts, without waiting for the user's answer.
                            if (updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//点了取消
                            if (updateDialog != null && updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.show();

                } else {//没有新版本
                    updateDialog.setTv("提示");
                    updateDialog.setMessgae("没有检测到最新版本！");
                    updateDialog.setIcon(true, R.drawable.no_new_version);
                    updateDialog.setOnExitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//点了取消
                            if (updateDialog != null && updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.show();
                }

                break;
            }
            case R.id.ll_agreement: {
                Bundle bundle = new Bundle();
                // The tag extra tells AgreementActivity which row was tapped: 0 from the agreement
                // row here, 1 from the privacy-statement row below.
                bundle.putInt("tag", 0);
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                break;
            }
            case R.id.ll_privacy_statement: {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                break;
            }
        }
    }

}
