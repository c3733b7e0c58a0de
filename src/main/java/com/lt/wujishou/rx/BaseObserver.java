/*
 * Routes each BaseBean from an RxJava stream. When getZjstate() is 1, it opens
 * OfflineDialogActivity. A successful bean goes to onSuccess, and a server-side failure becomes an
 * ApiException through ExceptionHandle, is toasted and goes to onExceptions. Stream errors are
 * mapped the same way and go to onFailed.
 */
package com.lt.wujishou.rx;

import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.net.exception.ExceptionHandle;
import com.lt.wujishou.net.exception.ServerException;
import com.lt.wujishou.ui.login.OfflineDialogActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 说明：控制错误的通道，错误消息使用toast提示
 */
public abstract class BaseObserver<T extends BaseBean> implements Observer<T> {    //工程中的基础bean

    //提供给子类访问没有返回码的情况下有用，
    protected T bean;

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T bean) {
        // Stored before branching so onComplete can judge the last item received.
        this.bean = bean;
        // In this case neither onSuccess nor onExceptions runs.
        if (bean.getZjstate() == 1){
            ActivityUtils.startActivity(OfflineDialogActivity.class);
        }else {
            if (bean.isSuccess()) {
                onSuccess(bean);
            } else {
                ApiException exception = ExceptionHandle.handleException(new ServerException(bean.getResult(), bean.getResultNote()));
                // The message is set from the server's result note; a null one or the text "0"
                // suppresses the toast, but onExceptions still runs.
                if (exception.getMessage() != null && !exception.getMessage().equals("0")) {
                    ToastUtils.showShort(exception.getMessage());
                }
                onExceptions(exception, bean);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ExceptionHandle.handleException(e);
        if (exception.getMessage() != null){
            ToastUtils.showShort(exception.getMessage());
        }
        onFailed(exception);
    }


    @Override
    public void onComplete() {
        // onFinish needs a successful last bean: an empty stream or a failed last item skips it,
        // and after onError RxJava sends no onComplete.
        if (bean != null && bean.isSuccess()){
            onFinish();
        }
    }

    public void onStart(){

    }

    /**
     * 成功的回调处理
     * @param bean
     */
    public abstract void onSuccess(T bean);

    /**
     * 异常处理的方法，调用前已toast提示错误消息
     * @param e
     * @param bean
     */
    public abstract void onExceptions(ApiException e, T bean);

    /**
     * 失败的处理，调用前已toast提示错误消息
     * @param e
     */
    public abstract void onFailed(ApiException e);



    public abstract void onFinish();
}
