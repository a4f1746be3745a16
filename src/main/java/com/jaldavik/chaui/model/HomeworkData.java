/*
 * Read-only homework entry covering subject, teacher name and id, class, grade index, level, date,
 * text content, up to four images, school id and a doflag string. It implements Serializable, so a
 * whole entry can be passed inside an Intent extra the same way SchoolNoticeActivity passes
 * NoticeData. Numeric fields are boxed Integers and may be null when absent.
 */
package com.jaldavik.chaui.model;

import java.io.Serializable;

public class HomeworkData implements Serializable {

    private Integer id;
    private String subjectName;
    private String staffName;
    private Integer staffid;
    private String className;
    private Integer gradeIndex;
    private Integer studyLevel;
    /**
     * The date is stored as a string in the server's format and is not parsed here.
     */
    private String datetime;
    private String content;
    /**
     * Four separate image fields, so at most four images per entry; unused ones stay null.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private Integer schoolid;
    /**
     * A String, not a boolean or number, so callers must compare its text value.
     */
    private String doflag;

    public Integer getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStaffName() {
        return staffName;
    }

    public Integer getStaffid() {
        return staffid;
    }

    public String getClassName() {
        return className;
    }

    public Integer getGradeIndex() {
        return gradeIndex;
    }

    public Integer getStudyLevel() {
        return studyLevel;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getContent() {
        return content;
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

    public Integer getSchoolid() {
        return schoolid;
    }

    public String getDoflag() {
        return doflag;
    }
}
