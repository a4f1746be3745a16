/*
 * Holds a class's id, name and grade index. Id and name can be set, but the grade index can only
 * be read.
 */
package com.jaldavik.chaui.model.teacher;

public class ClassData {

    private Integer id;
    private String className;
    /**
     * Has no setter, so code outside this class cannot change it after the object exists.
     */
    private Integer gradeIndex;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
}
