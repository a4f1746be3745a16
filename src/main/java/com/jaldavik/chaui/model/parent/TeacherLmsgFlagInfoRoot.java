/*
 * Wraps a list of TeacherLmsgFlagInfo entries with an integer code and a message.
 */
package com.jaldavik.chaui.model.parent;

import java.util.List;

public class TeacherLmsgFlagInfoRoot {

    private Integer code;
    private String msg;
    /**
     * Null when never set, so callers that iterate it need a null check first.
     */
    private List<TeacherLmsgFlagInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TeacherLmsgFlagInfo> getData() {
        return data;
    }
}
