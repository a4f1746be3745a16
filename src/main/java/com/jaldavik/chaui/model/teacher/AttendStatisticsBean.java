/*
 * Pairs an integer code and a message with a single CAttendStatiticsInfo payload, all exposed
 * read-only.
 */
package com.jaldavik.chaui.model.teacher;

public class AttendStatisticsBean {

    private Integer code;
    private String msg;
    private CAttendStatiticsInfo data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CAttendStatiticsInfo getData() {
        return data;
    }
}
