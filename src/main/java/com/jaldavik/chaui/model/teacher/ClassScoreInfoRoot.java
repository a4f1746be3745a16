/*
 * Wraps a list of StudentScoreInfo items with an integer code and a message. The item type comes
 * from the parent model package, not from the teacher package.
 */
package com.jaldavik.chaui.model.teacher;

import com.jaldavik.chaui.model.StudentScoreInfo;
import java.util.List;

public class ClassScoreInfoRoot {

    private Integer code;
    private String msg;
    private List<StudentScoreInfo> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<StudentScoreInfo> getData() {
        return data;
    }
}
