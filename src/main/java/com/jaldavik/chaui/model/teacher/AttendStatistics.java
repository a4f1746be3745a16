/*
 * Holds one class's attendance figures: the class id and name, plus total, signin and leave
 * counts.
 */
package com.jaldavik.chaui.model.teacher;

public class AttendStatistics {

    private Integer classId;
    private String className;
    /**
     * All counts are boxed Integers, so each may be null, and arithmetic on them unboxes and then
     * throws NullPointerException.
     */
    private Integer total;
    private Integer signin;
    private Integer leave;

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getSignin() {
        return signin;
    }

    public Integer getLeave() {
        return leave;
    }
}
