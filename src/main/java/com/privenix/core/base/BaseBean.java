/*
 * Plain holder for a reply's code, message and object text, with getters, setters and a toString
 * that prints all three.
 */
package com.privenix.core.base;

/**
 * The reply envelope: code, message and the text of "object".
 */
public class BaseBean {

    /**
     * Callers such as ForgetPasswordActivity compare this against AppContent.OK to detect success.
     */
    private String code;
    private String message;
    private String object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // object is printed without quotes, unlike code and message.
        return "BaseBean{code='" + code + "', message='" + message + "', object=" + object + "}";
    }
}
