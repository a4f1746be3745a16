/*
 * Per-student record combining identity fields (id, name, type, sex, face picture URL) with two
 * parallel groups of readings prefixed i and o, each holding an attend time, a temperature and an
 * address. All readings are stored as strings exactly as set, so no time parsing or temperature
 * unit handling happens in this class.
 */
package com.jaldavik.chaui.model.teacher;

public class StudentAttendInfo {

    private Integer studentId;
    private String studentName;
    /**
     * studentType and studentSex are boxed Integer codes, so either may be null when the source
     * omits them.
     */
    private Integer studentType;
    private Integer studentSex;
    private String facePicUrl;
    /**
     * Time and temperature are both String, so callers compare or convert them themselves; a
     * temperature set as "36.5" comes back as that same text.
     */
    private String iAttendTime;
    private String iTemperature;
    private String oAttendTime;
    private String oTemperature;

    private String iAddress;
    private String oAddress;

    public String getiAddress() {
        return iAddress;
    }

    public void setiAddress(String iAddress) {
        this.iAddress = iAddress;
    }

    public String getoAddress() {
        return oAddress;
    }

    public void setoAddress(String oAddress) {
        this.oAddress = oAddress;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getStudentType() {
        return studentType;
    }

    public void setStudentType(Integer studentType) {
        this.studentType = studentType;
    }

    public Integer getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(Integer studentSex) {
        this.studentSex = studentSex;
    }

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public void setFacePicUrl(String facePicUrl) {
        this.facePicUrl = facePicUrl;
    }

    public String getiAttendTime() {
        return iAttendTime;
    }

    public void setiAttendTime(String iAttendTime) {
        this.iAttendTime = iAttendTime;
    }

    public String getiTemperature() {
        return iTemperature;
    }

    public void setiTemperature(String iTemperature) {
        this.iTemperature = iTemperature;
    }

    public String getoAttendTime() {
        return oAttendTime;
    }

    public void setoAttendTime(String oAttendTime) {
        this.oAttendTime = oAttendTime;
    }

    public String getoTemperature() {
        return oTemperature;
    }

    public void setoTemperature(String oTemperature) {
        this.oTemperature = oTemperature;
    }
}
