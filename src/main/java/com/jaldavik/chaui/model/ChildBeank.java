/*
 * Response envelope with an Integer code, a message and a list of ChildData as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class ChildBeank {

    private Integer code;
    private String msg;
    private List<ChildData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ChildData> getData() {
        return data;
    }
}
