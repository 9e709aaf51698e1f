package com.dorrora.satan.dorrora.bean.login;

/**
 * 短信验证码（app/sendSMSCode 的 object）
 */
public class EMSCodeBean {
    private String coreNum;

    public String getCoreNum() {
        return coreNum;
    }
}
