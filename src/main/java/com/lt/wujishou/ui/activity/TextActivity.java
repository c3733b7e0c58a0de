/*
 * Displays a notification's text, passed in the intent extra content, and on opening sends a
 * request carrying the extra msgId for the current user. The screen's text is set only when
 * content is non-empty; otherwise the layout's own text remains.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TextActivity extends BaseActivity {
    TextView contentTv;


    String content;
    private String msgId;

    @Override
    protected int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "通知内容";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, content and msgId both stay null, and the request below is still sent
        // with a null msgId.
        if (getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("content");
            msgId = getIntent().getExtras().getString("msgId");
        }

        title.setText("系统通知");

        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        notifyData(msgId);
    }

    private void notifyData(String msgId) {
        // All four observer callbacks are empty, so neither the response nor a failure changes the
        // screen; bindToLifecycle ties the subscription to the activity's lifecycle.
        mApiHelper.notifyData(GlobalFun.getUserId(), msgId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException apiException) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
