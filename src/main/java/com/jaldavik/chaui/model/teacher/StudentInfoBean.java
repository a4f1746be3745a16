package com.jaldavik.chaui.model.teacher;

import java.util.List;

/**
 * Wraps a list of StudentInfo items with an integer code and a message, all read-only.
 */
public class StudentInfoBean {

    private Integer code;
    private String msg;
    private List<StudentInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<StudentInfo> getData() {
        return data;
    }
}
