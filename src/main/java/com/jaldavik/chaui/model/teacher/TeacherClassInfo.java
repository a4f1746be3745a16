/*
 * Holds one class a teacher is linked to: class id and name, grade index, study level, and subject
 * id and name. ClassInfoAdapter passes study level and grade index to Utils.getGradeName, then
 * appends the class name to build each label.
 */
package com.jaldavik.chaui.model.teacher;

public class TeacherClassInfo {

    private Integer classId;
    private String className;
    private Integer gradeIndex;
    /**
     * Passed together with gradeIndex to Utils.getGradeName. A null value in either is passed
     * along unchecked.
     */
    private Integer studyLevel;
    private Integer subjectId;
    private String subjectName;

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getGradeIndex() {
        return gradeIndex;
    }

    public void setGradeIndex(Integer gradeIndex) {
        this.gradeIndex = gradeIndex;
    }

    public Integer getStudyLevel() {
        return studyLevel;
    }

    public void setStudyLevel(Integer studyLevel) {
        this.studyLevel = studyLevel;
    }

    /**
     * Subject id and name have no setters, unlike the class and grade fields, so they stay as the
     * object was filled.
     */
    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
