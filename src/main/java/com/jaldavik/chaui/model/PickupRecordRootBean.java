/*
 * Response envelope with an Integer code, a message and a list of PickupRecord entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class PickupRecordRootBean {

    private Integer code;
    private String msg;
    private List<PickupRecord> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PickupRecord> getData() {
        return data;
    }
}
