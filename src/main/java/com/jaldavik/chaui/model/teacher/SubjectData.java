package com.jaldavik.chaui.model.teacher;

import java.io.Serializable;

/**
 * Holds a subject's id and name. The id is a primitive int, so an absent id reads as 0.
 */
public class SubjectData implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
