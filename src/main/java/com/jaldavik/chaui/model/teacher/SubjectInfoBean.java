package com.jaldavik.chaui.model.teacher;

import java.util.List;

/**
 * Wraps a list of SubjectData items with an integer code and a message, exposed through getters.
 */
public class SubjectInfoBean {

    private Integer code;
    private String msg;
    private List<SubjectData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SubjectData> getData() {
        return data;
    }
}
