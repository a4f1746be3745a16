package com.jaldavik.chaui.model.teacher;

import java.util.List;

/**
 * Wraps a list of PLmsgListData rows with an integer code and a message, all read-only.
 */
public class PLmsgListDataBean {

    private Integer code;
    private String msg;
    private List<PLmsgListData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PLmsgListData> getData() {
        return data;
    }
}
