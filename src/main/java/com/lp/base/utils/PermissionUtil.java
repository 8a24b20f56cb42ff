/*
 * Requests one or more runtime permissions through RxPermissions and forwards each Observer event,
 * including the Disposable, to the given listener. The request starts as soon as subscribe runs.
 * RxPermissions' request emits true only when every listed permission is granted.
 */
package com.lp.base.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.lp.base.callback.OnRxPermissionsListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionUtil {
    public static void setOneOrMorePermissions(Activity activity, final OnRxPermissionsListener listener, String... permissions) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException. The
        // listener must be non-null, because every callback calls it.
        new RxPermissions((FragmentActivity) activity)
                .request(permissions)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing on the Disposable lets the listener cancel the request's
                        // subscription.
                        listener.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        listener.onNext(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
    }
}
