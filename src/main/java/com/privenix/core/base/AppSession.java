/*
 * Session store backed by SharedPreferencesUtil, holding the logged-in user's data and app flags.
 * Each getter reads one key using the application context from BaseApplication.getInstance(),
 * passing a default as the third argument. Each setter writes the same key. No value is cached in
 * memory here, so a write is seen by the next read from anywhere in the app. String getters wrap
 * the result in String.valueOf, while boolean getters cast it, so a boolean key must only ever be
 * written with a boolean.
 */
package com.privenix.core.base;

import com.privenix.util.sp.SharedPreferencesUtil;

public class AppSession {

    private static String gestureword = "";

    private static int gesType = 0;

    /**
     * Read and written under "deviceNumber"; logout in AppCallBack leaves this key untouched.
     */
    public static String getDeviceNumber() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "deviceNumber", ""));
    }

    public static void setDeviceNumber(String deviceNumber) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "deviceNumber", deviceNumber);
    }

    /**
     * A blank value here is what CheckUserUtil.isNotLogin treats as logged out; AppCallBack logout
     * writes an empty string to it.
     */
    public static String getUserId() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "userId", ""));
    }

    public static void setUserId(String userId) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "userId", userId);
    }

    public static String getUserType() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "userType", ""));
    }

    /**
     * userType is not reset by AppCallBack logout.
     */
    public static void setUserType(String userType) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "userType", userType);
    }

    /**
     * Sent as the "token" header by every HttpUtils helper except the NoToken ones, read fresh for
     * each request.
     */
    public static String getToken() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "token", ""));
    }

    /**
     * Called with an empty string on token-error logout.
     */
    public static void setToken(String token) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "token", token);
    }

    public static String getPhone() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "phone", ""));
    }

    /**
     * Phone and IDCard are kept across AppCallBack logout, which resets only other keys.
     */
    public static void setPhone(String phone) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "phone", phone);
    }

    public static String getIDCard() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "IDCard", ""));
    }

    public static void setIDCard(String IDCard) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "IDCard", IDCard);
    }

    /**
     * nickName and headUrl are both cleared by AppCallBack logout.
     */
    public static String getNickName() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "nickName", ""));
    }

    public static void setNickName(String nickName) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "nickName", nickName);
    }

    public static String getHeadUrl() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "headUrl", ""));
    }

    public static void setHeadUrl(String headUrl) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "headUrl", headUrl);
    }

    /**
     * Defaults to "1" when no gender was stored, unlike most string keys here, which default to
     * empty.
     */
    public static String getUserGender() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "userGender", "1"));
    }

    public static void setUserGender(String userGender) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "userGender", userGender);
    }

    /**
     * Cleared together with the token by AppCallBack logout, after RongIM logout has run.
     */
    public static String getImToken() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "imToken", ""));
    }

    public static void setImToken(String imToken) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "imToken", imToken);
    }

    /**
     * imOrgName and imAppName are not touched by the logout path in AppCallBack.
     */
    public static String getImOrgName() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "imOrgName", ""));
    }

    public static void setImOrgName(String imOrgName) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "imOrgName", imOrgName);
    }

    public static String getImAppName() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "imAppName", ""));
    }

    public static void setImAppName(String imAppName) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "imAppName", imAppName);
    }

    /**
     * The stored value is cast to boolean, so a missing key yields false, and a key saved as a
     * string would throw ClassCastException.
     */
    public static boolean getPushPropagandaState() {
        return (boolean) SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "PushStatePropaganda", false);
    }

    /**
     * The boolean parameter type ensures the value stored here survives the cast in the getter.
     */
    public static void setPushPropagandaState(boolean PushState) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "PushStatePropaganda", PushState);
    }

    /**
     * Same cast rule as getPushPropagandaState, with default false.
     */
    public static boolean getPushFollowUpState() {
        return (boolean) SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "PushStateFollowUp", false);
    }

    public static void setPushFollowUpState(boolean PushState) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "PushStateFollowUp", PushState);
    }

    /**
     * Stored as a string with default "0"; any numeric use needs parsing by the caller.
     */
    public static String getAskNum() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "AskNum", "0"));
    }

    public static void setAskNum(String AskNum) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "AskNum", AskNum);
    }

    /**
     * Same string-with-"0"-default pattern as getAskNum.
     */
    public static String getPropaganda() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "Propaganda", "0"));
    }

    public static void setPropaganda(String Propaganda) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "Propaganda", Propaganda);
    }

    public static String getFollowUp() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "FollowUp", "0"));
    }

    public static void setFollowUp(String FollowUp) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "FollowUp", FollowUp);
    }

    public static String getCallState() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "CallState", "0"));
    }

    /**
     * Kept as a string; logout does not reset it.
     */
    public static void setCallState(String CallState) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "CallState", CallState);
    }

    /**
     * Defaults to "1", and AppCallBack logout writes "1" back, so after logout this reads the same
     * as when nothing was stored.
     */
    public static String getPushState() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "PushState", "1"));
    }

    public static void setPushState(String PushState) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "PushState", PushState);
    }

    /**
     * The default is a single space, not an empty string, so an emptiness check will not match an
     * unset value.
     */
    public static String getHomeIntent() {
        return String.valueOf(SharedPreferencesUtil.getData(
                BaseApplication.getInstance().getApplicationContext(),
                "HomeIntent", " "));
    }

    /**
     * AppCallBack logout stores "quitHome" here before opening the login screen.
     */
    public static void setHomeIntent(String HomeIntent) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "HomeIntent", HomeIntent);
    }

    /**
     * Defaults to true until setIsFirst(false) is stored; cast to boolean like the other flag
     * getters.
     */
    public static boolean getIsFirst() {
        return (boolean) SharedPreferencesUtil
                .getData(BaseApplication.getInstance()
                                .getApplicationContext(),
                        "isFirst", true);
    }

    /**
     * Boolean write, paired with getIsFirst, which casts the stored value back.
     */
    public static void setIsFirst(boolean isFirst) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance()
                        .getApplicationContext(),
                "isFirst", isFirst);
    }

}
