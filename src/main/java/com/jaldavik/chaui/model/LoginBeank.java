/*
 * Login response envelope with an Integer code, a message and a single LoginData object as data.
 */
package com.jaldavik.chaui.model;

public class LoginBeank {

    private Integer code;
    private String msg;
    private LoginData data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginData getData() {
        return data;
    }
}
