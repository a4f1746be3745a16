/*
 * Holds one entry with a staff id and name, a text content and a date-time string, all read-only
 * through getters.
 */
package com.jaldavik.chaui.model.parent;

import java.io.Serializable;

public class TeacherLmsgFlagInfo implements Serializable {

    private Integer staffId;
    private String staffName;
    private String content;
    /**
     * The date and time stay a plain string, so no parsing or format check happens here.
     */
    private String dateTime;

    public Integer getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }
}
