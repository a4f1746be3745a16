/*
 * Groups the ClassData items under one parent id and name. Every field has a getter and a setter,
 * so outside code can build or change it field by field.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class GradeClassData {

    private Integer id;
    private String name;
    private List<ClassData> classInfos;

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

    public List<ClassData> getClassInfos() {
        return classInfos;
    }

    /**
     * Stores the given list reference as is. Later changes to that list by the caller therefore
     * show up here.
     */
    public void setClassInfos(List<ClassData> classInfos) {
        this.classInfos = classInfos;
    }
}
