/*
 * Server addresses for the app. Every request endpoint is SPLICING_URL plus a relative path, so
 * changing that base moves all of them together. WEB_PIC is the prefix that the adapters prepend
 * to relative image paths.
 */
package com.dorrora.satan.dorrora.app;

import com.privenix.core.constant.CoreUrl;

public class AppUrl extends CoreUrl {
    public static final String WEB_CONTENT = "http://server.example/"; // 服务器访问地址

    public static final String WEB_PIC = "http://server.example/sfxt/";// 图片服务器地址

    public static final String SPLICING_URL = "https://server.example/mobile/"; // 拼接接口的

    /**
     * 这是借口用于访问网页
     */
    public static final String WEB_URL = "https://portal.example/web/c/user/0000000000/1003?";

    /**
     * 与服务器交互的借口
     */
    public static final String logout = SPLICING_URL + "app/logout";
    /**
     * Each of these endpoints appends its path after the trailing slash of the base.
     */
    public static final String indexInfo = SPLICING_URL + "app/indexInfo";
    public static final String getUserInfo = SPLICING_URL + "app/getUserInfo";
    public static final String getPushInfo = SPLICING_URL + "app/getPushInfo";
    public static final String sendFeedback = SPLICING_URL + "app/sendFeedback";
    public static final String getNewsByPage = SPLICING_URL + "app/getNewsByPage";
    public static final String updatePassword = SPLICING_URL + "app/updatePassword";
    public static final String LOGIN = SPLICING_URL + "app/login";
    public static final String SEND_Code = SPLICING_URL + "app/sendSMSCode";
    public static final String Register = SPLICING_URL + "app/patient/verificationInfo";
    /**
     * Unlike its neighbours, this path has no "app/" segment.
     */
    public static final String LOGIN_CODE = SPLICING_URL + "phone/login";
    public static final String findPassWord = SPLICING_URL + "app/findPassWord";
    /**
     * Differs from getUserInfo by its "patient" segment. getUserInfo is the one used to fetch chat
     * user details.
     */
    public static final String USER_INFO = SPLICING_URL + "app/patient/getUserInfo";
    public static final String updateUserInfo = SPLICING_URL + "app/patient/updateUserInfo";
    public static final String getJGpushByPage = SPLICING_URL + "app/patient/getJGpushByPage";
    public static final String updateIsRead = SPLICING_URL + "app/patient/updateIsRead";
    public static final String getDoctorList = SPLICING_URL + "app/patient/getDoctorList";
    public static final String getDoctorInfo = SPLICING_URL + "app/patient/getDoctorInfo";
}
