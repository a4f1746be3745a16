/*
 * Response envelope with an Integer code, a message and a list of LeaveTakeBean entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class LeaveTakeRootBean {

    private Integer code;
    private String msg;
    private List<LeaveTakeBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<LeaveTakeBean> getData() {
        return data;
    }
}
