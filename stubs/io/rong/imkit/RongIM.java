/*
 * Stand-in for the Rong IM kit's RongIM: an IM client kept in this process, with no network. It
 * keeps the connection status listener, the user-info provider and a user-info cache.
 * connect() takes the user id from the token: the text before its first ':' (the whole token when
 * there is none); an empty token is incorrect.
 * startPrivateChat() opens rong://<package>/conversation/private?targetId=..&title=.. with
 * ACTION_VIEW, as the real kit does.
 * Extra public method, not in the real kit: deliverConnectionStatus(ConnectionStatus) hands a
 * status to the registered listener, e.g. KICKED_OFFLINE_BY_OTHER_CLIENT when the same user signs
 * in on another device.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static RongIM instance = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private RongIMClient.ConnectionStatusListener statusListener;
    private UserInfoProvider userInfoProvider;
    private boolean isCacheUserInfo;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Starts a fresh client, with the default extension module as the only one registered. */
    public static void init(Context context) {
        instance = new RongIM();
        RongExtensionManager.getInstance().getExtensionModules().clear();
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        int end = token.indexOf(':');
        // This succeeds at once, on the caller's thread and with no server; the real kit connects
        // over the network and calls back later.
        instance.deliverConnectionStatus(ConnectionStatus.CONNECTED);
        callback.onSuccess(end < 0 ? token : token.substring(0, end));
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        instance.statusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCache) {
        instance.userInfoProvider = provider;
        instance.isCacheUserInfo = isCache;
    }

    public void logout() {
        deliverConnectionStatus(ConnectionStatus.DISCONNECTED);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        if (!userInfoCache.containsKey(targetId) && userInfoProvider != null) {
            UserInfo userInfo = userInfoProvider.getUserInfo(targetId);
            if (userInfo != null && isCacheUserInfo) {
                userInfoCache.put(targetId, userInfo);
            }
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Stand-in only: hands a connection status to the registered listener, if any. */
    public void deliverConnectionStatus(ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }
}
