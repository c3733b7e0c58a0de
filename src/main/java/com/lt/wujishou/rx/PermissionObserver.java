/*
 * Observer for a permission request result that ignores subscription, errors and completion, so
 * subclasses react only to the granted flag delivered to onNext.
 */
package com.lt.wujishou.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 说明：权限申请结果的观察者（RxPermissions.request 发出是否全部授予），子类只需实现 onNext
 */
public abstract class PermissionObserver implements Observer<Boolean> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * @param granted 所申请的权限是否全部授予
     */
    @Override
    public abstract void onNext(Boolean granted);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
