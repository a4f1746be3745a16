/*
 * Response envelope whose data is typed only as Object, so callers must cast it themselves.
 */
package com.jaldavik.chaui.model;

public class UserBeank {

    private Integer code;
    private String msg;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
