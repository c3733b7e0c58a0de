/*
 * Builds two Retrofit instances on one base URL, one whose client adds TokenInterceptor and one
 * without, and creates API services from them; getInstance makes the singleton lazily under a
 * class lock.
 */
package com.lt.wujishou.net;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 说明：Retrofit 的创建。接口地址取自系统属性 api.base.url，未设置时取资源 R.string.api_base_url。
 * createLogin 的请求由 TokenInterceptor 带上 token 与 uuid，其余不带。
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit plain;
    private final Retrofit login;

    private RetrofitManager() {
        // The resource string is read even when the system property is set, because it is
        // evaluated as the default argument, so GlobalFun.getContext() must already return a
        // context.
        String baseUrl = System.getProperty("api.base.url",
                GlobalFun.getContext().getString(R.string.api_base_url));
        plain = build(baseUrl, new OkHttpClient.Builder());
        login = build(baseUrl, new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()));
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Both clients get a 15 s connect timeout and a 30 s read timeout, Gson conversion and the
     * RxJava 2 call adapter, so service methods can return Observable types.
     */
    private static Retrofit build(String baseUrl, OkHttpClient.Builder client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * create, createNoToken and createLocation all use the client without TokenInterceptor; only
     * createLogin uses the other one.
     */
    public <T> T create(Class<T> service) {
        return plain.create(service);
    }

    public <T> T createNoToken(Class<T> service) {
        return plain.create(service);
    }

    public <T> T createLocation(Class<T> service) {
        return plain.create(service);
    }

    public <T> T createLogin(Class<T> service) {
        return login.create(service);
    }
}
