/*
 * Response envelope with an Integer code, a message and a list of GradeInfo entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class GradeInfoBean {

    private Integer code;
    private String msg;
    private List<GradeInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GradeInfo> getData() {
        return data;
    }
}
