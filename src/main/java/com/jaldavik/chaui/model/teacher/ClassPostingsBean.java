/*
 * Wraps a list of ClassPostingsData items with an integer code and a message, exposed only through
 * getters.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class ClassPostingsBean {

    private Integer code;
    private String msg;
    private List<ClassPostingsData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ClassPostingsData> getData() {
        return data;
    }
}
