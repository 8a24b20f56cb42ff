/*
 * Each instance belongs to one Activity: getNewAliPay makes a fresh one, setResultCallback sets
 * where results go, and payV2 starts a new worker thread on every call.
 */
package com.lp.base.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment through the SDK's PayTask off the main thread and reports the parsed result
 * on the main thread.
 */
public class AlipayUtils {
    private static final String STATUS_SUCCESS = "9000";
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlipayResultCallback resultCallback;

    private AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    public static AlipayUtils getNewAliPay(Activity activity) {
        return new AlipayUtils(activity);
    }

    public void setResultCallback(AlipayResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * @param orderInfo the signed order string the server hands out
     */
    public void payV2(final String orderInfo) {
        new Thread(() -> {
            // Blocks this worker thread until the SDK's payment flow returns its result map.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            handler.post(() -> {
                // The callback is read when the result arrives on the main thread, so setting it
                // after payV2 still works; with none set, the result is dropped.
                if (resultCallback == null) {
                    return;
                }
                // Only status "9000" counts as success; a null status, as from a null map, goes to
                // payResultFail.
                if (STATUS_SUCCESS.equals(payResult.getResultStatus())) {
                    resultCallback.payResultSuccess(payResult);
                } else {
                    resultCallback.payResultFail(payResult);
                }
            });
        }).start();
    }

    public interface AlipayResultCallback {
        void payResultSuccess(PayResult payResult);

        void payResultFail(PayResult payResult);

        void alipayAuthFail(AuthResult authResult);

        void alipayAuthSuccess(AuthResult authResult);
    }
}
