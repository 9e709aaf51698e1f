package com.dorrora.satan.dorrora.app;

/**
 * Server response codes compared against response code strings. ERROR and TOKEN_ERROR share the
 * value "401".
 */
public class AppContent {

    //上传服务器返回的code
    public static final String OK = "200";
    //token过期返回的code
    public static final String ERROR = "401";
    //token过期返回的code
    public static final String TOKEN_ERROR = "401";
}
