/*
 * Response envelope with an Integer code, a message and a list of ChildParents entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class ChildParentsRootBean {

    private Integer code;
    private String msg;
    private List<ChildParents> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ChildParents> getData() {
        return data;
    }
}
