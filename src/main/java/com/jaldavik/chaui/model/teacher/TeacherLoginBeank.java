/*
 * Pairs an integer code and a message with a single TeacherLoginData payload, all read-only.
 */
package com.jaldavik.chaui.model.teacher;

public class TeacherLoginBeank {

    private Integer code;
    private String msg;
    private TeacherLoginData data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TeacherLoginData getData() {
        return data;
    }
}
