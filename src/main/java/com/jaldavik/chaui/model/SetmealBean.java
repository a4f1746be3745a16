/*
 * Plan-list response. TelephoneBoothActivity treats code 500 as an invalid login and code 200 with
 * non-null data as success, then uses only the first two DataBean entries. Prices are Strings
 * shown after a ¥ sign and sent back unchanged when ordering; validTime is shown as months and
 * payStatus 1 marks a plan already opened.
 */
package com.jaldavik.chaui.model;

import java.util.List;

public class SetmealBean {

    private Integer code;
    private String msg;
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

    public static class DataBean {

        /**
         * Sent as a string when an order is created, to identify which plan was chosen.
         */
        private Integer mealType;
        private String newPrice;
        private String oldPrice;
        private Integer validTime;
        private Integer payStatus;

        public Integer getMealType() {
            return mealType;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public Integer getValidTime() {
            return validTime;
        }

        public Integer getPayStatus() {
            return payStatus;
        }
    }
}
