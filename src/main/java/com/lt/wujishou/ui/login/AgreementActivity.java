/*
 * Shows one of three agreement pages chosen by the int extra "tag", which is read separately for
 * the title and for the content.
 */
package com.lt.wujishou.ui.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.comm.Constants;

/**
 * 说明：协议页，extra "tag"：0 服务协议，1 隐私政策，2 账户注销协议
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected CharSequence getTitleContent() {
        int tag = getIntent().getIntExtra("tag", 0);
        // The tag indexes R.array.agreement_titles directly, so a value outside the array's length
        // throws.
        return getResources().getStringArray(R.array.agreement_titles)[tag];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        int tag = getIntent().getIntExtra("tag", 0);
        // Tag 2 renders HTML from a string resource with no base URL. Every other tag, including
        // the default 0, loads a remote page: privacy for 1 and protocol otherwise.
        if (tag == 2) {
            webView.loadDataWithBaseURL(null, getString(R.string.close_account_agreement), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(tag == 1 ? Constants.PRIVACY : Constants.PROTOCOL);
        }
    }
}
