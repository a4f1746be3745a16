/*
 * Holds a staff member's id, name, phone number and face picture URL string, all through getters
 * only.
 */
package com.jaldavik.chaui.model.teacher;

public class StaffInfo {

    private Integer id;
    /**
     * Kept as a plain string, with no URL validation here.
     */
    private String facePicUrl;
    private String staffName;
    private String phoneNumber;

    public Integer getId() {
        return id;
    }

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
