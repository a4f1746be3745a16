/*
 * Read-only notice entry with title, content, author name and id, date string and a readflag
 * string. It implements Serializable so SchoolNoticeActivity can put a tapped entry into the
 * Intent extra "dataBean" for NoticeDetailsActivity.
 */
package com.jaldavik.chaui.model;

import java.io.Serializable;

public class NoticeData implements Serializable {

    private Integer id;
    private String title;
    private String content;
    private String staffName;
    private Integer staffid;
    private String datetime;
    private String readflag;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStaffName() {
        return staffName;
    }

    public Integer getStaffid() {
        return staffid;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getReadflag() {
        return readflag;
    }
}
