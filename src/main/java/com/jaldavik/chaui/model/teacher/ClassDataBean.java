/*
 * Wraps a list of ClassData items with an integer code and a message, all read-only.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class ClassDataBean {

    private Integer code;
    private String msg;
    private List<ClassData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ClassData> getData() {
        return data;
    }
}
