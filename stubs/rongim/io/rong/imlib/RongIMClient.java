/*
 * Plain stand-in for the RongCloud IM client (io.rong.imlib), a chat service that cannot be had
 * here: the callback and status types RongIM.connect answers with.
 */
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallbackEx {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
