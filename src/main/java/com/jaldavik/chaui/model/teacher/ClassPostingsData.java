/*
 * Holds one posting: a title, content and date-time string, up to four image strings, and ids and
 * names for a parent, a staff member and a student, plus school id and send role. It implements
 * Serializable, and every field is a String or an Integer. Java serialization can therefore write
 * the whole object without any extra handling.
 */
package com.jaldavik.chaui.model.teacher;

import java.io.Serializable;

public class ClassPostingsData implements Serializable {

    private Integer id;
    private String title;
    private String content;
    private String dateTime;
    /**
     * The four image slots are separate fields rather than a list, so each one must be checked for
     * null on its own.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    /**
     * Parent fields and staff fields sit side by side. Nothing here enforces that only one side is
     * filled.
     */
    private Integer parentId;
    private String parentName;
    private Integer parentType;
    private Integer schoolId;
    /**
     * Stored as a raw Integer, and no mapping of its values is defined here.
     */
    private Integer sendRole;
    private Integer staffId;
    private String staffName;
    private String studentName;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public Integer getParentType() {
        return parentType;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public Integer getSendRole() {
        return sendRole;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStudentName() {
        return studentName;
    }
}
