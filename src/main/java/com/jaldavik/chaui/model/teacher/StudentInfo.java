/*
 * Holds a student's id, name, face picture string, address, attend time, student type, sign-in
 * value and temperature, all through getters only.
 */
package com.jaldavik.chaui.model.teacher;

public class StudentInfo {

    private Integer id;
    private String studentName;
    private String facePicUrl;
    private String address;
    /**
     * The time is a string, so any ordering or comparison needs parsing by the caller.
     */
    private String attendTime;
    private Integer studentType;
    /**
     * A boxed Integer with no mapping of its values here. It is null when absent.
     */
    private Integer signIn;
    /**
     * Kept as a string rather than a number, so the caller must convert it before any numeric
     * comparison.
     */
    private String temperature;

    public Integer getId() {
        return id;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public Integer getStudentType() {
        return studentType;
    }

    public Integer getSignIn() {
        return signIn;
    }

    public String getTemperature() {
        return temperature;
    }
}
