/*
 * Turns any Throwable into an ApiException holding a numeric code and, in most branches, a message
 * for the user. Branches are tested in order and the first instanceof match wins. Server-reported
 * errors keep the server's own result code and note instead of an ERROR constant, and anything
 * unmatched falls to UNKNOWN.
 */
package com.lt.wujishou.net.exception;

import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 说明:异常处理类
 */
public class ExceptionHandle {
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // HTTP errors get HTTP_ERROR with no setMessage call here.
        if (e instanceof HttpException) {
            //HTTP错误
            ex = new ApiException(e, ERROR.HTTP_ERROR);
        } else if (e instanceof ServerException) {
            //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The code comes from the server: new ServerException(5, "x") yields an ApiException
            // with code 5 and message "x".
            ex = new ApiException(resultException, resultException.getResult());
            ex.setMessage(resultException.getResultNote());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            // Gson and org.json parse failures share PARSE_ERROR.
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.setMessage("解析错误");            //均视为解析错误
        } else if (e instanceof ConnectException) {
            // Refused connections, timeouts and unknown hosts all map to NETWORD_ERROR, each with
            // its own message.
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.setMessage("连接失败");  //均视为网络错误
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.setMessage("网络连接超时");  //均视为网络错误
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.setMessage("证书验证失败");  //证书出错
        } else if (e instanceof UnknownHostException) {
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.setMessage("网络未连接");  //均视为网络错误
        } else if (e instanceof NetworkOnMainThreadException) {
            // Only logged; no message is set.
            ex = new ApiException(e, ERROR.THREAD_ERROR);
            Log.d("ExceptionHandle", "handleException: ", e);
        } else if (e instanceof MalformedJsonException) {
            // android.util.MalformedJsonException is not a Gson type, so the earlier parse branch
            // does not catch it.
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.setMessage("json解析异常");  //均视为json解析异常
        } else {
            // Fallback for every other type, logged with its stack trace.
            ex = new ApiException(e, ERROR.UNKNOWN);
            Log.d("ExceptionHandle", "handleException: ", e);
        }
        return ex;
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1002;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1003;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1004;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * api错误 - 服务器返回的错误
         */
        public static final int SERVER_ERROR = 1001;

        /**
         * 线程错误
         */
        public static final int THREAD_ERROR = 1006;
    }

}
