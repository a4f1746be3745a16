/*
 * Notice-list response envelope; SchoolNoticeActivity treats code 500 as an invalid login and
 * appends data to its list only when data is non-null.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class NoticeDataRootBean {

    private Integer code;
    private String msg;
    private List<NoticeData> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NoticeData> getData() {
        return data;
    }
}
