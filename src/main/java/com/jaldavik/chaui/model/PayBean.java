/*
 * Order-creation response. TelephoneBoothActivity handles code 500 as an invalid login, and on
 * code 200 reads orderNo, amount, validTime and payStatus from DataBean, labelling the order paid
 * only when payStatus is 1. amount is a String and is shown after a ¥ sign exactly as received.
 */
package com.jaldavik.chaui.model;

public class PayBean {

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
     * Static nested type for the single order object; payType and mealType are stored but not
     * displayed by TelephoneBoothActivity.
     */
    public static class DataBean {

        private String orderNo;
        private Integer payType;
        private Integer mealType;
        /**
         * Shown to the user as a number of months.
         */
        private Integer validTime;
        private String amount;
        private Integer payStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public Integer getPayType() {
            return payType;
        }

        public Integer getMealType() {
            return mealType;
        }

        public Integer getValidTime() {
            return validTime;
        }

        public String getAmount() {
            return amount;
        }

        public Integer getPayStatus() {
            return payStatus;
        }
    }
}
