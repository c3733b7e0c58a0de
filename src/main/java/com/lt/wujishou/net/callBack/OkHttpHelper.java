/*
 * Sends form-encoded requests through one shared OkHttp client and reports each outcome to a
 * BaseCallback on the Android main thread. request calls onStart on the caller's thread and
 * enqueues the call. From OkHttp's worker thread, a transport failure posts onFailed, and a
 * response posts onResponse. For a 2xx response it then hands over the raw body when mType is
 * String, or else a Gson object of mType. Non-2xx codes and JSON parse failures post onError, and
 * the success, error and failure paths each post onEnd after their outcome hook.
 */
package com.lt.wujishou.net.callBack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.utils.ToastUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {

    private OkHttpClient mOkHttpClient;
    private Handler mMainHandler;
    private static OkHttpHelper instance;
    private Gson gson;
    private Gson gsonMap;
    private Context mContext;

    private OkHttpHelper () {
        // Each timeout is 30 seconds, and with connection retries off, a failed connection goes
        // straight to onFailure instead of being retried.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)    //读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)   //写入超时时间
                .retryOnConnectionFailure(false)
                .build();
        gson = new Gson();
        gsonMap = new GsonBuilder().enableComplexMapKeySerialization().create();
        // Bound to the main looper, so every hook except onStart runs on the UI thread whichever
        // thread OkHttp answers on.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    //双检锁实现单例设计模式
    public static OkHttpHelper getInstance() {
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                // The second null check under the lock keeps two threads that both saw null from
                // each building a client.
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    public void getContext(Context context) {
        this.mContext = context;
    }

    /**
     * post请求
     *
     * @param url
     * @param map      将要存入键值对的map
     * @param callback 回调函数
     */
    public void post(String url, Map<String, String> map, BaseCallback callback) {
        Request request = buildRequest(url, RequestType.POST, map);
        request(request, callback);
    }

    //构造出请求
    private Request buildRequest(String url, RequestType postType, Map<String, String> map) {
        Request.Builder builder = new Request.Builder()
                .url(url);

        // Any type other than POST becomes a bodiless GET and the map is ignored; post always
        // passes POST.
        if (RequestType.POST == postType) {
            RequestBody requestBody = buildFormData(map);
            builder.post(requestBody);
        } else {
            builder.get();
        }
        return builder.build();
    }

    //设置键值对
    private RequestBody buildFormData(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map gives an empty form body rather than an error.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    //发送请求
    private void request(final Request request, final BaseCallback callback) {
        // Runs synchronously on the calling thread, not through mMainHandler, before the call is
        // enqueued.
        callback.onStart(request);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("OkHttpHelper", "onFailure: " + e.toString(), e);
                callbackFailed(callback, request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("http--response", "onResponse: " + response.header("state"));
                // Posted for every HTTP response, non-2xx included, before the body is read;
                // main-looper order runs it before the success or error runnable posted
                // afterwards.
                callbackResponse(response, callback);
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and consumes it, so it cannot be
                    // read a second time.
                    String body = response.body().string();
                    Log.i("http--response", body);
                    // Reference comparison works because canonicalize returns a plain Class
                    // unchanged, so BaseCallback<String> yields exactly String.class.
                    if (callback.mType == String.class) {
                        callbackSuccess(callback, response, body);
                    } else {
                        try {
                            Object result = gson.fromJson(body, callback.mType);
                            callbackSuccess(callback, response, result);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            // Malformed JSON lands here with its exception, since Gson's syntax
                            // exception is a JsonParseException; other runtime exceptions from
                            // parsing are not caught.
                            callbackError(callback, response, e);
                        }
                    }
                } else {
                    // Non-2xx status: the body is left unread and onError gets a null exception.
                    callbackError(callback, response, null);
                }
            }
        });

    }

    private void callbackResponse(final Response response, final BaseCallback callback) {
        mMainHandler.post(()->{
            callback.onResponse(response);
        });
    }

    private void callbackSuccess(final BaseCallback callback, final Response response, final Object object) {
        mMainHandler.post(() -> {
            try {
                // A raw String body goes straight to onSuccess; otherwise the parsed object must be
                // a BaseBean. Result 0 means success; any other value is
                // toasted and reported to onError with code 1. If the cast or a callback throws,
                // the exception is only printed and onEnd still runs in finally.
                if (object instanceof String) {
                    callback.onSuccess(object);
                    return;
                }
                BaseBean baseBean = (BaseBean) object;
                if (baseBean.getResult() == 0) {
                    callback.onSuccess(object);
                } else {
                    ToastUtils.showShort(baseBean.getResult());
                    callback.onError(response, 1, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                callback.onEnd();
            }
        });
    }

    private void callbackError(final BaseCallback callback, final Response response, final Exception e) {
        mMainHandler.post(() -> {
            ToastUtils.showShort("网络请求失败,请重新请求");
            // Both this path and a non-zero result in callbackSuccess report code 1, so only the
            // exception argument tells them apart. It is null for a non-2xx status or a non-zero
            // result, and set for a parse failure.
            callback.onError(response, 1, e);
            callback.onEnd();
        });
    }

    private void callbackFailed(final BaseCallback callback, final Request request, final Throwable e) {
        mMainHandler.post(() -> {
            // Transport failures show no toast, unlike the error path.
            callback.onFailed(request, e);
            callback.onEnd();
        });
    }

    enum RequestType {
        GET, POST
    }
}
