/*
 * Plain stand-in for the RongCloud IM kit (io.rong.imkit), a chat service that cannot be had here:
 * init remembers the app key, and connect answers through the callback that it could not connect.
 */
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void connect(String token, final RongIMClient.ConnectCallbackEx callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
    }
}
