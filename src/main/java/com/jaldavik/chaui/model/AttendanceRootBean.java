/*
 * Response envelope with an Integer code, a message and a list of AttendanceDate records as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class AttendanceRootBean {

    private Integer code;
    private String msg;
    private List<AttendanceDate> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AttendanceDate> getData() {
        return data;
    }
}
