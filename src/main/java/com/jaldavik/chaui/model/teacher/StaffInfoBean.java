package com.jaldavik.chaui.model.teacher;

import java.util.List;

/**
 * Wraps a list of StaffInfo items with an integer code and a message, exposed only through
 * getters.
 */
public class StaffInfoBean {

    private Integer code;
    private String msg;
    private List<StaffInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<StaffInfo> getData() {
        return data;
    }
}
