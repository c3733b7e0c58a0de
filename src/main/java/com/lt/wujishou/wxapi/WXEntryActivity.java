/*
 * Receives WeChat OpenSDK callbacks after a share or login request and, when login is granted,
 * runs a two-step HTTP exchange. onCreate hands the launching intent to the SDK, which then calls
 * onReq or onResp. A successful login posts to the HuiCai handler, which shows a progress dialog
 * and calls getAccessToken. That response's openid and access_token feed getWXuser, whose response
 * stores openId, wx_name and wx_img in SPStaticUtils, posts a FinishWXEntryEvent and finishes.
 * Network and JSON failures go through failLogin, which closes the dialog, shows a toast and
 * finishes.
 */
package com.lt.wujishou.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lt.wujishou.HuiCai;
import com.lt.wujishou.bean.event.FinishWXEntryEvent;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

    private static final String	TAG						= "WXEntryActivity";
    private IWXAPI				api;
    private ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must be created and registered before handleIntent, because handleIntent is what
        // dispatches the SDK message to onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            // A false result, meaning the intent held no SDK message, is only logged.
            if(!api.handleIntent(getIntent(), this)) {
                Log.d("openid", "参数不合法，未被SDK处理，退出");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when an existing instance receives a new intent.
        setIntent(intent);

    }
    /**
     * Reuses one lazily created dialog, so repeated calls never stack dialogs. A null message
     * keeps whatever text it last showed. Cancelable lets the user dismiss it with back.
     */
    protected void showProgressDialog(String Message) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (Message != null) {
            progressDialog.setMessage(Message);
        }
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so every failure path
     * can call it unconditionally.
     */
    protected void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called from OkHttp callback threads, so the dialog, toast and finish are posted to the
     * handler from HuiCai.getHandler() rather than run inline.
     */
    private void failLogin() {
        HuiCai.getHandler().post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                ToastUtils.showShort("获取微信授权失败，请重新获取");
                finish();
            }
        });
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, with openId and a label per command type; none changes state
        // or finishes the activity.
        Log.d("openid", "openid = " + baseReq.openId) ;
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Log.d("openid", "openid = " + baseReq.openId +"COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Log.d("openid", "openid = " + baseReq.openId +"COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                Log.d("openid", "openid = " + baseReq.openId +"COMMAND_LAUNCH_BY_WX");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The two type checks are separate ifs, so each response type is handled by its own block.
        // The share block finishes on every errCode.
        if (baseResp.getType() == 2)
        {
            // 微信分享的回调
            switch (baseResp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:// 分享成功
                {
                    // A successful share closes the activity without a toast.
                    finish();

                }
                break;
                default:
                {
                    ToastUtils.showShort("微信分享失败" + baseResp.errCode);
                    finish();
                }
            }

        }

        if (baseResp.getType() == 1)
        {
            // 微信登录的回调
            switch (baseResp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:
                    // 用户同意

                    HuiCai.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialog("正在获取,请稍后...");
                            getAccessToken(((SendAuth.Resp) baseResp).code);
                        }
                    });


                    break;
                default:
                    // Any non-OK errCode toasts and finishes without making a network call.
                    ToastUtils.showShort("获取微信授权失败，请重新获取");
                    finish();
                    break;
            }
        }
    }


    private void getAccessToken(String code) {

        // The authorization code is appended as-is. For example, code "abc" gives a URL ending in
        // "&code=abc&grant_type=authorization_code".
        String path="https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
        // A new client is built per call. enqueue returns at once, and the callback runs later on
        // an OkHttp thread.
        OkHttpClient okHttpClient=new OkHttpClient();
        Request request=new Request.Builder().url(path).get().build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failLogin();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // the body carries the access token, so it is not logged
                Log.e(TAG, "onResponse");
                try {
                    JSONObject result = new JSONObject(data);
                    // get throws JSONException when a key is absent, for example in an error body
                    // without openid, and that goes to failLogin.
                    String getOpenid = (String) result.get("openid");
                    String getAccessToken = (String) result.get("access_token");
                    // Both values must be non-empty to continue to the user-info request.
                    // Otherwise only a toast is shown.
                    if (!TextUtils.isEmpty(getOpenid) && !TextUtils.isEmpty(getAccessToken)) {
                        getWXuser(getOpenid,getAccessToken);
                    }else {
                        ToastUtils.showShort("获取微信授权失败，请重新获取");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    failLogin();
                }
            }
        });

    }


    private void getWXuser(String openid, String access_token) {
        // openid and the token are concatenated into the query unencoded, just as in
        // getAccessToken.
        String pathtrue="https://api.weixin.qq.com/sns/userinfo?openid="+openid+"&access_token="+access_token;
        OkHttpClient okHttpClient1=new OkHttpClient();
        Request request=new Request.Builder().url(pathtrue).get().build();
        Call call=okHttpClient1.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("openid0", "onFailure: ");
                failLogin();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(body);
                    String openid = (String) jsonObject.get("openid");
                    Log.e(TAG, "onResponse: "+openid );
                    String nickname = (String) jsonObject.get("nickname");
                    String headimgurl = (String) jsonObject.get("headimgurl");
                    // The three keys are cleared before the emptiness check. A response with any
                    // empty field therefore leaves none of them stored.
                    SPStaticUtils.remove("openId");
                    SPStaticUtils.remove("wx_name");
                    SPStaticUtils.remove("wx_img");
                    if (!TextUtils.isEmpty(openid)&&!TextUtils.isEmpty(nickname)&&!TextUtils.isEmpty(headimgurl)) {
                        SPStaticUtils.put("openId",openid);
                        SPStaticUtils.put("wx_name",nickname);
                        SPStaticUtils.put("wx_img",headimgurl);


                        closeProgressDialog();

                        // The event carries true so listeners know the three keys are now stored.
                        // It is posted through the handler, and finish is called right after
                        // without waiting for it.
                        HuiCai.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new FinishWXEntryEvent(true));
                            }
                        });

                        finish();

                    }else {
                        ToastUtils.showShort("获取微信授权失败，请重新获取");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    failLogin();
                }
            }
        });
    }

}
