/*
 * Response holder with msg, an int state, and a list of DataEntity items. Each item has ids,
 * user_id, debt_url, name, debtInfo, dates, del_flag, and the amounts money and gPrice, all kept
 * as Strings. The class only stores and returns these values.
 */
package com.lp.base.bean;

import java.util.List;

public class DebtBannerBean {
    private String msg;
    /**
     * Null until setData is called. It is not initialised to an empty list.
     */
    private List<DataEntity> data;
    private int state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    /**
     * Static nested class, so items can be built without a DebtBannerBean instance.
     */
    public static class DataEntity {
        /**
         * del_flag reads 0 when never set, so a stored 0 looks the same as a missing value.
         */
        private int del_flag;
        private String debt_id;
        /**
         * money is a String, so arithmetic needs parsing first. Parsing fails on null or text that
         * is not a number.
         */
        private String money;
        private String user_id;
        private String debt_url;
        private String name;
        private String debtInfo;
        private String id;
        private String create_date;
        private String update_date;

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setDebt_id(String debt_id) {
            this.debt_id = debt_id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setDebt_url(String debt_url) {
            this.debt_url = debt_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDebtInfo(String debtInfo) {
            this.debtInfo = debtInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getDebt_id() {
            return debt_id;
        }

        public String getMoney() {
            return money;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getDebt_url() {
            return debt_url;
        }

        public String getName() {
            return name;
        }

        public String getDebtInfo() {
            return debtInfo;
        }

        public String getId() {
            return id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getUpdate_date() {
            return update_date;
        }

        /**
         * Declared after the accessors; field order has no effect in Java. Like money, it is a
         * String that must be parsed before numeric use.
         */
        private String gPrice;

        /**
         * The accessor names keep the field's lowercase g, as getgPrice and setgPrice.
         */
        public String getgPrice() {
            return gPrice;
        }

        public void setgPrice(String gPrice) {
            this.gPrice = gPrice;
        }
    }
}
