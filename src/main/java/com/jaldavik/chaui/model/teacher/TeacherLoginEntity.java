/*
 * Holds one teacher account's data: ids, school, department, name and face picture, the main class
 * with its grade, four period values, and a list of TeacherClassInfo. Every field is read-only
 * except a selection flag. MineTeacherFragment reads the school name, department, staff name, face
 * picture, school id and id from it.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class TeacherLoginEntity {

    /**
     * MineTeacherFragment uses this id, not staffId, when it builds the face image URL.
     */
    private Integer id;
    /**
     * A String while id is an Integer, so the two cannot be compared without conversion.
     */
    private String staffId;
    private Integer schoolId;
    private String schoolName;
    private String departmentName;
    private String staffName;
    private String facePicUrl;
    private Integer classId;
    private String className;
    private Integer gradeIndex;
    private Integer studyLevel;
    /**
     * The four period values are fixed separate fields, each a nullable Integer.
     */
    private Integer period1;
    private Integer period2;
    private Integer period3;
    private Integer period4;
    /**
     * Null when never set, so callers iterating it need a null check.
     */
    private List<TeacherClassInfo> tclist;
    /**
     * A primitive boolean, so it starts false, and it is the only field with a setter.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public String getStaffId() {
        return staffId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public Integer getClassId() {
        return classId;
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

    public Integer getPeriod1() {
        return period1;
    }

    public Integer getPeriod2() {
        return period2;
    }

    public Integer getPeriod3() {
        return period3;
    }

    public Integer getPeriod4() {
        return period4;
    }

    public List<TeacherClassInfo> getTclist() {
        return tclist;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
