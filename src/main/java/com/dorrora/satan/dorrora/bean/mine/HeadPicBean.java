/*
 * Holds one photo string, read through its getter, with no setter.
 */
package com.dorrora.satan.dorrora.bean.mine;

/**
 * 头像上传结果（app/patient/updateUserInfo 的 object）
 */
public class HeadPicBean {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
