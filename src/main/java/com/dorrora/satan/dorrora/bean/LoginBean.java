/*
 * Holds a single user id string, filled from outside and read through its getter.
 */
package com.dorrora.satan.dorrora.bean;

/**
 * 登录结果（app/login、phone/login 的 object）
 */
public class LoginBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
