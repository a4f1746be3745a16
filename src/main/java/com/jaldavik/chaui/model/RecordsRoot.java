/*
 * Response envelope with an Integer code, a message and a list of CallRecords entries as data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class RecordsRoot {

    private Integer code;
    private String msg;
    private List<CallRecords> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CallRecords> getData() {
        return data;
    }
}
