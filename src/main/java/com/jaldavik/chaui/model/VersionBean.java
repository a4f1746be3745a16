/*
 * Holds a response envelope made of an integer code, a message and a nested payload. The payload
 * carries two int values. Only getters exist, so outside code can read these fields but not change
 * them.
 */
package com.jaldavik.chaui.model;

public class VersionBean {

    /**
     * Boxed Integer, so it is null when never set, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both fields are primitive ints, so an absent value reads as 0 rather than null.
     */
    public static class DataBean {

        private int number;
        private int filelength;

        public int getNumber() {
            return number;
        }

        public int getFilelength() {
            return filelength;
        }
    }
}
