/*
 * Holds one list row: parent type, student name, content, date-time string, and school, parent and
 * staff ids. It implements Serializable, and all its fields are Strings or Integers, so Java
 * serialization covers each of them.
 */
package com.jaldavik.chaui.model.teacher;

import java.io.Serializable;

public class PLmsgListData implements Serializable {

    /**
     * Only content and dateTime lack setters. Every other field can be overwritten after the
     * object is filled.
     */
    private Integer parentType;
    private String studentName;
    private String content;
    private String dateTime;
    private Integer schoolId;
    private Integer parentId;
    private Integer staffId;

    public Integer getParentType() {
        return parentType;
    }

    /**
     * Assigns the value directly with no check, so null is accepted.
     */
    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Has no setter, so this value stays as the object received it.
     */
    public String getDateTime() {
        return dateTime;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }
}
