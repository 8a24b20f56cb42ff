/*
 * Callbacks matching RxJava's observer steps, delivering Boolean results and a Disposable for
 * cancellation.
 */
package com.lp.base.callback;

import io.reactivex.disposables.Disposable;

public interface OnRxPermissionsListener {
    void onSubscribe(Disposable d);

    void onNext(Boolean aBoolean);

    void onError(Throwable e);

    void onComplete();
}
