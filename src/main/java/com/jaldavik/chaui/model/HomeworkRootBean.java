/*
 * Response envelope with an Integer code, a message and a list of HomeworkData entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class HomeworkRootBean {

    private Integer code;
    private String msg;
    private List<HomeworkData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeworkData> getData() {
        return data;
    }
}
