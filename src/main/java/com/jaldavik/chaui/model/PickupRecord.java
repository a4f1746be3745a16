/*
 * Read-only pickup record: pickup time, photo URL, student name, numeric parent type and device
 * name.
 */
package com.jaldavik.chaui.model;

public class PickupRecord {

    private String pickupTime;
    private String picurl;
    private String studentName;
    private Integer parentType;
    private String deviceName;

    public String getPickupTime() {
        return pickupTime;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getStudentName() {
        return studentName;
    }

    public Integer getParentType() {
        return parentType;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
