/*
 * Plain bean holding a grade's name, a studyLevel value and a grade index, with no validation.
 */
package com.jaldavik.chaui.model.teacher;

public class GradeInfoBean {

    // 年级名称
    private String gradeName;

    /**
     * Boxed like gradeIndex, so it reads as null until a setter or deserializer fills it.
     */
    private Integer studyLevel;

    // 年级索引
    private Integer gradeIndex;


    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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
}
