/*
 * Response envelope with an Integer code, a message and a single FaceUpdateResult object as data.
 */
package com.jaldavik.chaui.model;

public class FaceUpdateResultRootBean {

    private Integer code;
    private String msg;
    private FaceUpdateResult data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FaceUpdateResult getData() {
        return data;
    }
}
