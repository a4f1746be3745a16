/*
 * Response envelope with an Integer code, a message and a list of ExamInfo entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class ExamInfoRoot {

    private Integer code;
    private String msg;
    private List<ExamInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ExamInfo> getData() {
        return data;
    }
}
