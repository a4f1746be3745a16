/*
 * Generic response envelope with an Integer code, a message and a payload of type T;
 * TLeavemsgActivity.sendMsg returns it raw as Call<Generic>.
 */
package com.jaldavik.chaui.model;

public class Generic<T> {

    private Integer code;
    private String msg;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
