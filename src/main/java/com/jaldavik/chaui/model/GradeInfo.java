/*
 * Holds one grade record: id, name, studyLevel, gradeIndex, gradeDeanId and schoolId, each with a
 * getter/setter pair that returns or stores the value unchanged.
 */
package com.jaldavik.chaui.model;

/**
 * 文 件 名: GradeInfo
 */
public class GradeInfo {

    /**
     * Every numeric field is a boxed Integer, so it is null until set and unboxing it then throws;
     * compare values with equals, since == on Integer compares references outside the small cached
     * range.
     */
    private Integer id;
    private String name;
    private Integer studyLevel;
    private Integer gradeIndex;
    private Integer gradeDeanId;
    private Integer schoolId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStudyLevel() {
        return studyLevel;
    }

    public void setStudyLevel(Integer studyLevel) {
        this.studyLevel = studyLevel;
    }

    public Integer getGradeIndex() {
        return gradeIndex;
    }

    public void setGradeIndex(Integer gradeIndex) {
        this.gradeIndex = gradeIndex;
    }

    public Integer getGradeDeanId() {
        return gradeDeanId;
    }

    public void setGradeDeanId(Integer gradeDeanId) {
        this.gradeDeanId = gradeDeanId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }
}
