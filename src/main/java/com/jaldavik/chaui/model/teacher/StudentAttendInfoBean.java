package com.jaldavik.chaui.model.teacher;

import java.util.List;

/**
 * Wraps a list of StudentAttendInfo items with an integer code and a message, all read-only.
 */
public class StudentAttendInfoBean {

    private Integer code;
    private String msg;
    private List<StudentAttendInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<StudentAttendInfo> getData() {
        return data;
    }
}
