package com.dorrora.satan.dorrora.bean.mine;

/**
 * 推送开关（app/getPushInfo 的 object），tszt 为 "0" 时关闭
 */
public class PushStateBean {
    /**
     * A string, so compare with "0".equals(tszt). That form also copes with null.
     */
    private String tszt;

    public String getTszt() {
        return tszt;
    }
}
