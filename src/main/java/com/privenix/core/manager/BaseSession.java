/*
 * Static accessors for session and preference values. Each value is written under a fixed key
 * through SharedPreferencesUtil and read back by passing a default to getData. Three fields are
 * also kept in memory: the password lives only there, while the gesture word and gesture type go
 * to both memory and storage, with the memory copy serving as the read default. Every call gets
 * its context through BaseApplication.getInstance(), so the class is usable only once that returns
 * an instance.
 */
package com.privenix.core.manager;

import com.privenix.core.base.BaseApplication;
import com.privenix.util.sp.SharedPreferencesUtil;

/**
 * Describe: 缓存管理
 */
public class BaseSession {
    /**
     * Stored as a boolean; getMessageReceive casts it back and uses true as the default.
     */
    public static void setMessageReceive(boolean isOrNot) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "isMessageReceive", isOrNot);
    }

    /**
     * Each key string is shared with the matching getter, so renaming one without the other breaks
     * the round trip.
     */
    public static void setUserId(String UserId) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "userId", UserId);
    }

    //密码只留在内存中,不写入SharedPreferences
    public static void setPassword(String password) {
        // Not persisted: getPassword returns "" after each process start until this is called
        // again.
        BaseSession.password = password;
    }

    /**
     * Read back by getToken with "" as the default.
     */
    public static void setToken(String token) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "token", token);
    }

    public static void setPhone(String phone) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "phone", phone);
    }

    public static void setChooseCityAdCode(String cityAdCode) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "chooseCityAdCode", cityAdCode);
    }

    public static void setChooseCityCode(String cityCode) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "chooseCityCode", cityCode);
    }

    public static void setChooseCityName(String cityName) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "chooseCityName", cityName);
    }

    public static void setNickName(String nickName) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "nickName", nickName);
    }

    public static void setHeadUrl(String headUrl) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "headUrl", headUrl);
    }

    /**
     * Stored as a String, but getMessageRemind's default is "1", so an unset value reads as "1",
     * not "".
     */
    public static void setMessageRemind(String no) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "messageRemind", no);
    }

    /**
     * Stored as an int; getMessageUnread casts it back with 0 as the default, so this key must
     * only ever hold an int.
     */
    public static void setMessageUnread(int no) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "messageUnread", no);
    }

    /**
     * isLogin and isRegister are int flags, and both read as 0 when unset.
     */
    public static void setIsLogin(int no) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "isLogin", no);
    }

    public static void setIsRegister(int no) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "isRegister", no);
    }

    //手势密码
    public static void setGestureWord(String gestureword) {
        // Updates the field as well as storage, so the field holds the last value set in this
        // process and serves as getGestureword's default.
        BaseSession.gestureword = gestureword;
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "gestureword", gestureword);
    }

    //手势操作类型
    public static void setGesType(int gesType) {
        // Same pairing as the gesture word: the field becomes getGesType's default.
        BaseSession.gesType = gesType;
        SharedPreferencesUtil.saveData(BaseApplication.getInstance().getApplicationContext(), "gesType", gesType);
    }

    public static boolean getMessageReceive() {
        // The cast unboxes the returned object; if another type were stored under this key it
        // would throw ClassCastException.
        return (boolean) SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "isMessageReceive", true);
    }

    public static String getUserId() {
        // String.valueOf turns whatever getData returns into text, with "" as the default.
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "userId", ""));
    }

    private static String password = "";

    public static String getPassword() {
        return password;
    }

    public static String getToken() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "token", ""));
    }

    public static String getPhone() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "phone", ""));
    }

    public static String getChooseCityAdCode() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "chooseCityAdCode", ""));
    }

    public static String getChooseCityCode() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "chooseCityCode", ""));
    }

    public static String getChooseCityName() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "chooseCityName", ""));
    }

    public static String getNickName() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "nickName", ""));
    }

    public static String getHeadUrl() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "headUrl", ""));
    }

    public static String getMessageRemind() {
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "messageRemind", "1"));
    }

    public static int getMessageUnread() {
        return (int) SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "messageUnread", 0);
    }

    public static int getIsLogin() {
        return (int) SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "isLogin", 0);
    }

    public static int getIsRegister() {
        return (int) SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "isRegister", 0);
    }

    private static String gestureword = "";

    public static String getGestureword() {
        // The field is passed as the default, so a missing key yields the last value set in this
        // process, or "" before any set.
        return String.valueOf(SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "gestureword", gestureword));
    }

    private static int gesType = 0;

    public static int getGesType() {
        // As with the gesture word, the in-memory gesType (0 until set) is the default for a
        // missing key.
        return (int) SharedPreferencesUtil.getData(BaseApplication.getInstance().getApplicationContext(), "gesType", gesType);
    }
}
