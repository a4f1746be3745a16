/*
 * Wraps a list of nested DataBean entries with an integer code and a message. Each entry carries
 * an id, a send role, a message type, text, a duration, a read flag and a date-time string.
 */
package com.jaldavik.chaui.model.teacher;

import java.util.List;

public class PLeaveMsgsBean {

    private Integer code;
    private String msg;
    /**
     * Null when never set, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its msg field is per entry and is separate from the outer wrapper's msg.
     */
    public static class DataBean {

        private Integer id;
        private Integer sendRole;
        /**
         * Kept as a raw Integer. No mapping of its values is defined in this class.
         */
        private Integer msgType;
        private String msg;
        private Integer duration;
        /**
         * An Integer rather than a boolean, so callers compare its value instead of testing it
         * directly, and it may be null.
         */
        private Integer readFlag;
        private String dateTime;

        public Integer getId() {
            return id;
        }

        public Integer getSendRole() {
            return sendRole;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public String getMsg() {
            return msg;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getReadFlag() {
            return readFlag;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
