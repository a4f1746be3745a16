/*
 * Read-only record of one attendance entry: attend time, photo URL, device name and temperature as
 * text, plus the student's level, grade, class and name; with no setters, nothing here changes its
 * fields after they are filled.
 */
package com.jaldavik.chaui.model;

public class AttendanceDate {

    private String attendTime;
    private String picurl;
    private String deviceName;
    private String temperature;
    /**
     * Boxed Integer, so it can be null when the value is absent, unlike a primitive int.
     */
    private Integer studyLevel;
    private String gradeName;
    private String className;
    private String studentName;

    public String getAttendTime() {
        return attendTime;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTemperature() {
        return temperature;
    }

    public Integer getStudyLevel() {
        return studyLevel;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentName() {
        return studentName;
    }
}
