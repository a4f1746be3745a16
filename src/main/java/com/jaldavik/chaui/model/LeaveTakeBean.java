/*
 * Leave-request entry with check type, leave type, begin and end dates, reason and student name.
 * checkType is the only field with a setter, so it is the one value that can change after loading;
 * the dates are kept as strings.
 */
package com.jaldavik.chaui.model;

public class LeaveTakeBean {

    private Integer id;
    private Integer checkType;
    private Integer leaveType;
    private String beginDate;
    private String endDate;
    private String leaveReason;
    private String studentName;

    public Integer getId() {
        return id;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Integer getLeaveType() {
        return leaveType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getStudentName() {
        return studentName;
    }
}
