/*
 * Read-only parent contact for a child: id, numeric parent type and phone number as text.
 */
package com.jaldavik.chaui.model;

public class ChildParents {

    private Integer id;
    private Integer parentType;
    private String phoneNumber;

    public Integer getId() {
        return id;
    }

    public Integer getParentType() {
        return parentType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
