/*
 * One login entry linking a parent to one student, school and class. Screens pick the current
 * entry with Utils.loginEntities.get(Utils.USER_NUM) and read its ids; these are Strings, so
 * callers send them as they are. select is the only field with a setter, and isvip and select are
 * primitives that default to 0 and false when not set.
 */
package com.jaldavik.chaui.model;

public class LoginEntity {

    private Integer id;
    /**
     * String ids let request code pass them straight through, as TelephoneBoothActivity does with
     * school, student and parent ids.
     */
    private String parentId;
    private String parentName;
    private String studentId;
    private String studentName;
    private String schoolId;
    private String schoolName;
    private String classId;
    private String className;
    private Integer studyLevel;
    private Integer gradeIndex;
    private String sfacePicUrl;
    /**
     * Primitive int, so it is 0 rather than null when no value is supplied.
     */
    private int isvip;
    /**
     * The only mutable field; a primitive boolean that starts false.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Integer getStudyLevel() {
        return studyLevel;
    }

    public Integer getGradeIndex() {
        return gradeIndex;
    }

    public String getSfacePicUrl() {
        return sfacePicUrl;
    }

    public int getIsvip() {
        return isvip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
