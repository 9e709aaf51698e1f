/*
 * Holds five patient profile strings. MainActivity.netUserInfo copies every one of them into
 * AppSession and passes imToken on to the home fragment to connect.
 */
package com.dorrora.satan.dorrora.bean.mine;

/**
 * 患者信息（app/patient/getUserInfo 的 object）
 */
public class UserInfoBean {
    private String phone;
    private String name;
    private String IDCard;
    private String headUrl;
    private String imToken;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getImToken() {
        return imToken;
    }
}
