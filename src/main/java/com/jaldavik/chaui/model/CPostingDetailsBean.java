/*
 * Response envelope with an Integer code, a message and a list of CPostingsDetails entries as
 * data.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class CPostingDetailsBean {

    private Integer code;
    private String msg;
    private List<CPostingsDetails> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CPostingsDetails> getData() {
        return data;
    }
}
