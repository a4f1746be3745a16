/*
 * Response envelope with an Integer code, a message and a single VBatchSubject object as data.
 */
package com.jaldavik.chaui.model;

public class VBatchSubjectRoot {

    private Integer code;
    private String msg;
    private VBatchSubject data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VBatchSubject getData() {
        return data;
    }
}
