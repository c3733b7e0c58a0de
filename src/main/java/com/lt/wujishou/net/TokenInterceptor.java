/*
 * Adds the stored access token and user id as headers to each OkHttp request. When the reply is
 * 401 and a token was stored, it refreshes the token synchronously and repeats the request once.
 * The refresh goes through ApiService.refreshToken on a Retrofit instance from RetrofitManager and
 * writes the new token back under Constants.token. If the refresh reply is not 200, it closes all
 * activities, logs out, posts LoginStateEvent(false) and opens LoginActivity. lockKey's flag
 * limits that to once until a later non-401 response with a token clears it.
 */
package com.lt.wujishou.net;

import android.content.Context;
import android.text.TextUtils;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.bean.bean.RefreshTokenBean;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.api.ApiService;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.SPStaticUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    /**
     * Guards the flag on this interceptor instance, shared by every request it handles.
     */
    private LockKey lockKey = new LockKey();
    /**
     * Reassigned at the start of each intercept call from SPStaticUtils, so a token refreshed by
     * one request is picked up by the next.
     */
    private String access_token;
    private String userId;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        access_token = SPStaticUtils.getString(Constants.token);
        userId=SPStaticUtils.getString(Constants.USER_ID);
        builder.addHeader("Authorization", "Bearer " + access_token);
        builder.addHeader("uuid", userId);

        Request request = builder.build();
        // The reply to the original request, checked below for 401 before it is handed back.
        Response response = chain.proceed(request);

        // A 401 with an empty stored token is returned unchanged, with no refresh attempt.
        if (isTokenExpired(response)&&!TextUtils.isEmpty(access_token)) {
            //同步请求方式，获取最新的Token|| 或者直接跳转到登录页面,需要重新登录
            response.close();
            // The retry starts again from chain.request(), the original request without the
            // headers added above, so Authorization and uuid are not duplicated. If the retry also
            // answers 401, that response is returned as is, with no second refresh.
            String newToken = getNewToken(SPStaticUtils.getString(Constants.refreshToken));
            //使用新的Token，创建新的请求
            Request newRequest = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", "Bearer " + newToken)
                    .addHeader("uuid", userId)
                    .build();
            //重新请求


            return chain.proceed(newRequest);
        } else {
            // Clearing the flag after a successful authenticated reply lets a later refresh
            // failure open the login page again.
            if (!isTokenExpired(response) && !TextUtils.isEmpty(access_token)) {
                synchronized (lockKey) {
                    lockKey.setFlag(false);
                }
            }
            return response;
        }
    }

    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(Response response) {

        // Only status 401 counts as an expired token; 403 or other errors pass straight through.
        if (response.code() == 401) {
            return true;
        }


        return false;
    }

    /**
     * 同步请求方式，获取最新的Token
     *
     * @param refreshToken
     * @return
     */
    private String getNewToken(String refreshToken) throws IOException {

        // 通过获取token的接口，同步请求接口
        // 因为已经是异步访问环境，所以这里同步操作

        String newAccessToken = null;
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);


        // With an empty refresh token, nothing is sent and null is returned, without the logout
        // path.
        if (!TextUtils.isEmpty(refreshToken)) {
            Call<RefreshTokenBean> call = apiService.refreshToken(refreshToken);

            try {
                // execute() blocks until the refresh reply arrives, so the intercepted request
                // waits for it.
                retrofit2.Response<RefreshTokenBean> response = call.execute();


                // Any status other than 200, such as 400 or 500, counts as a failed refresh and
                // sends the user to login.
                if (response.code() != 200) {
                    //③判断拿到新的access_token是否失败
                    gotoLoginActivity(GlobalFun.getContext());
                } else {
                    //④判断拿到新的access_token是否成功


                    if (response.body() != null) {
                        newAccessToken = response.body().getAccess_token();
                    }
                    // Stored even when the body was null, so the next intercept call reads that
                    // value as its token.
                    SPStaticUtils.put(Constants.token, newAccessToken);
                }

            } catch (IOException e) {
                //⑤判断网络连接是否有问题

                e.printStackTrace();
            }
        }


        return newAccessToken;//获取失败时返回null
    }

    /**
     * 回到登录页面，需要重新登录
     */
    private void gotoLoginActivity(Context context) {
        // flag is set once login is opened and cleared when a request with a token succeeds again.
        synchronized (lockKey) {
            /*这个同步锁是为了防止多个网络同时请求的时候
            利用flag来判断是否重复回到登录页面
            不加同步锁，多个请求同时请求，判断到Token过期，则他们同时进入下面代码的同一段了
            那么会有多少个请求，弹出多少次登录页面
           */
            if (!lockKey.getFlag()) {
                // Closes every open activity before logging out and opening LoginActivity, so the
                // login page is what remains on screen.
                ActivityUtils.finishAll();
                GlobalFun.logout(); // 清除登录状态
                EventBus.getDefault().post(new LoginStateEvent(false));

                ActivityUtils.startActivity(LoginActivity.class);

                // Set inside the lock after the first redirect, so other requests that fail their
                // refresh at the same time skip the block.
                lockKey.setFlag(true);
            }
        }

    }
}
