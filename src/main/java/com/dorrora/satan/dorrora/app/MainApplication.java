/*
 * Application object. On creation it stores itself statically, sets up logging and JPush, and
 * saves the JPush registration id into AppSession. It then initialises RongIM, swaps the default
 * chat extension module for a map module, and registers itself as the chat user-info provider.
 * User lookups return null at once and fetch the data asynchronously; the reply refreshes RongIM's
 * user cache. A connection listener clears the session and opens a dialog when the account logs in
 * elsewhere.
 */
package com.dorrora.satan.dorrora.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.bean.message.RongYunBean;
import com.dorrora.satan.dorrora.ui.DialogActivity;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.dorrora.satan.dorrora.util.MapExtensionModule;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseApplication;
import com.privenix.core.base.BaseBean;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MainApplication extends BaseApplication implements RongIM.UserInfoProvider {
    /**
     * Stays null until onCreate runs. The listener uses it to start activities.
     */
    private static MainApplication context;
    /**
     * Filled by addActivitys and emptied by clearActivity. Duplicates are kept.
     */
    private static List<Activity> lists = new ArrayList<>();
    private static final String androidNotificationChannelId = "1";

    /**
     * 用于刷新用户信息缓存的医生id、姓名和头像
     */
    String doctorid = "";
    /**
     * Overwritten by each successful lookup, so these fields hold only the latest fetched user.
     */
    String doctorName = "";
    String url = "";

    public static MainApplication getInstance() {
        return context;
    }

    public static void addActivitys(Activity activity) {
        lists.add(activity);
    }

    /**
     * Finishes every tracked activity and then empties the list so that finished activities are
     * not kept.
     */
    public static void clearActivity() {
        if (lists != null) {
            for (Activity activity : lists)
                activity.finish();

            lists.clear();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so getInstance works for anything later in startup.
        context = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //log初始化
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // (Optional) Whether to show thread info or not
                .methodCount(1)         // (Optional) How many method line to show
                .methodOffset(5)        // (Optional) Hides internal method calls up to offset
                .tag("doShare")         // (Optional) Global tag for every log
                .build();
        //log初始化
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //保存极光推送的registrationID
        AppSession.setDeviceNumber(JPushInterface.getRegistrationID(this));
        Log.i("getRegistrationID",JPushInterface.getRegistrationID(this));

        /**
         * 融云SDK初始化
         */
        RongIM.init(this);
        // Must follow RongIM.init, because it reads the modules that init registered.
        registerExtensionPlugin();

        //设置连接状态监听器
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        /**
         * 设置用户信息提供者。
         * 注意：如果不设置，聊天页面和会话列表界面，会因为没有提供用户信息，无法显示名称和头像
         * getUserInfo (String userId)：根据给您的 userId，返回给用户该 userId 对应的用户信息。
         * isCache 是否将用户信息和群组信息设置为缓存。
         */
        RongIM.setUserInfoProvider(this, true);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext loads secondary dex files before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * 重写第三方按钮与地图按钮的地址
     */
    private void registerExtensionPlugin() {
        // The first DefaultExtensionModule found is swapped for MapExtensionModule. If the list is
        // null or has no such module, the modules are left unchanged.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;

        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MapExtensionModule());
            }
        }
    }
    @Override
    public UserInfo getUserInfo(String userId) {
        /**
         * 在这里调用获取用户信息的借口获取用户的信息
         */
        Log.i("Satan","调用用户信息了");
        netRongYun(userId);

        // Returning null leaves the user blank until the asynchronous reply calls
        // refreshUserInfoCache.
        return null;
    }

    private void netRongYun(String id) {
        // Needs at least one activity in the base list, because element 0 is read here and again
        // as the request's context.
        Log.i("Satan","显示ac+++" + getInstance().getActivityList().get(0).toString());
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("id", id);
        HttpUtils.post(AppUrl.getUserInfo,  //医生用户信息
                loginMap,
                getInstance().getActivityList().get(0),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only a "200" code updates the cache; any other code is ignored.
                        if (AppContent.OK.equals(response.getCode())) {
                            RongYunBean userInfoBean = new Gson().fromJson(
                                    response.getObject(),
                                    new TypeToken<RongYunBean>() {
                                    }.getType());

                            doctorid = userInfoBean.getId();
                            doctorName = userInfoBean.getName();
                            url =  userInfoBean.getPhoto();

                            Log.i("Satan","用户姓名" + userInfoBean.getName());
                            // The avatar prefix is the same string as AppUrl.WEB_PIC, written out
                            // literally.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(doctorid, doctorName, Uri.parse("http://server.example/sfxt/"+url)));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    /**
     * 连接状态监听器，以获取连接相关状态:
     * 当前的连接状态
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

            // Only KICKED_OFFLINE_BY_OTHER_CLIENT acts; every other status does nothing.
            switch (connectionStatus) {

                case CONNECTED:// 连接成功。


                    break;
                case DISCONNECTED:// 断开连接。


                    break;
                case CONNECTING:// 连接中。


                    break;
                case NETWORK_UNAVAILABLE:    //网络不可用

                    break;

                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    //同一用户，其他人登录了
                    AppSession.setHomeIntent("quitHome");
                    //注销即清除缓存
                    AppSession.setToken("");
                    // Blanks the chat token, user id, name and avatar so that no stale login data
                    // survives.
                    AppSession.setImToken("");
                    AppSession.setUserId("");
                    AppSession.setNickName("");
                    AppSession.setHeadUrl("");
                    // Resets the push state to "1" as part of logging out.
                    AppSession.setPushState("1");
                    Intent intent = new Intent(context, DialogActivity.class);
                    //从Application启动Activity需要新的任务栈
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starts the dialog from the application instance, which needs the new-task
                    // flag set above.
                    context.startActivity(intent);
                    break;
            }

        }
    }
}
