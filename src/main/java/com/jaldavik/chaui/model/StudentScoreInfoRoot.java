/*
 * Response envelope with an Integer code, a message and a single StudentScoreInfo object as data.
 */
package com.jaldavik.chaui.model;

public class StudentScoreInfoRoot {

    private Integer code;
    private String msg;
    private StudentScoreInfo data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public StudentScoreInfo getData() {
        return data;
    }
}
