/*
 * Stand-in for the Rong IM library's RongIMClient: only the nested types the app uses (the
 * connection status listener with its statuses, the connect callback and its error codes).
 */
package io.rong.imlib;

public class RongIMClient {

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Connection errors; this stand-in has no network, so a connect never fails with one. */
    public enum ErrorCode {
    }
}
