/*
 * Stand-in for RxHttpUtils' CommonObserver (com.allen.library), which no registry serves: hands a
 * reply to onSuccess, a failure's message to onError, and files the request under setTag() so
 * RxHttpUtils.cancel(tag) can stop it.
 */
package com.allen.library.observer;

import com.allen.library.RxHttpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    /**
     * The tag the request is cancelled by; null files it under none.
     */
    protected String setTag() {
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        String tag = setTag();
        if (tag != null) {
            RxHttpUtils.addDisposable(tag, d);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        onError(msg == null ? e.getClass().getSimpleName() : msg);
    }

    @Override
    public void onComplete() {
    }
}
