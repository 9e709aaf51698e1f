/*
 * Holds a user's id, name and photo strings, each read through a getter only.
 */
package com.dorrora.satan.dorrora.bean.message;

/**
 * 融云用户信息（app/getUserInfo 的 object）
 */
public class RongYunBean {
    private String id;
    private String name;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
