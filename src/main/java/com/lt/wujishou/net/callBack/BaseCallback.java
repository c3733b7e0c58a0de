/*
 * Records, when a callback is created, the type argument its subclass fixes, so a response body
 * can later be parsed into that type. It also declares the hooks a request drives: onStart,
 * onResponse, then onSuccess, onError or onFailed, then onEnd.
 */
package com.lt.wujishou.net.callBack;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    public abstract void onStart(Request request);

    public abstract void onEnd();

    public abstract void onSuccess(T bean);

    /**
     * 服务器正常返回，但是没有正常结果,比如用户名重复等
     * @param response
     * @param errorCode
     * @param e
     */
    public abstract void onError(Response response, int errorCode, Throwable e);

    /**
     * 未连接到服务器
     * @param request
     * @param e
     */
    public abstract void onFailed(Request request, Throwable e);

    public abstract void onResponse(Response response);


    /**
     * getGenericSuperclass() returns a plain Class when the direct superclass has no type
     * argument, as with new LoadingCall(){} or a subclass of a subclass, so those throw; only the
     * first argument of the direct superclass is read.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        //异常用法
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter");
        }

        ParameterizedType parameterized = (ParameterizedType) superclass;

        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
