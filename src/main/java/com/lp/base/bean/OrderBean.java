/*
 * Holds a response with a message, an int status and one nested record, instead of the list
 * MyDoctorBean carries. The nested DataEntity has the same field names as MyDoctorBean.DataEntity
 * but keeps del_flag, is_pay and order_state as String, so their unset value is null instead of 0.
 * Accessors only store and return fields; nothing is checked or derived. The nested record is a
 * non-static inner class and must be created from an OrderBean instance.
 */
package com.lp.base.bean;

public class OrderBean {

    private String msg;
    /**
     * Single record, null until setData runs.
     */
    private DataEntity data;
    private int state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    /**
     * A distinct type from MyDoctorBean.DataEntity despite the shared simple name; code using both
     * must write them as OrderBean.DataEntity and MyDoctorBean.DataEntity.
     */
    public class DataEntity {

        private String msg;
        private String order_no;
        private String server;
        /**
         * String, so reading it as a number needs parsing, which throws NumberFormatException on
         * non-numeric text, and it is null when unset.
         */
        private String del_flag;
        private int pay_from;
        private String visit_time;
        private String user_name;
        private String lecturer;
        private String update_data;
        private String enterprise_id;
        private String welfare;
        private String user_img;
        private String pay_time;
        private String user_id;
        /**
         * price stays int here while is_pay and order_state are String, so the same record mixes
         * numeric and text handling.
         */
        private int price;
        private String limit;
        private String id;
        private String departments;
        private String curr;
        private String create_date;
        private String is_pay;
        private String order_state;
        private String msgCode;
        private String user_company;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public void setPay_from(int pay_from) {
            this.pay_from = pay_from;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public void setUpdate_data(String update_data) {
            this.update_data = update_data;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDepartments(String departments) {
            this.departments = departments;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        /**
         * Accepts any text, null or an empty string included; no check limits it to a set of
         * values.
         */
        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setUser_company(String user_company) {
            this.user_company = user_company;
        }

        public String getMsg() {
            return msg;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getServer() {
            return server;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public int getPay_from() {
            return pay_from;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getUpdate_data() {
            return update_data;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getPrice() {
            return price;
        }

        public String getLimit() {
            return limit;
        }

        public String getId() {
            return id;
        }

        public String getDepartments() {
            return departments;
        }

        public String getCurr() {
            return curr;
        }

        public String getCreate_date() {
            return create_date;
        }

        /**
         * Returns null if never set, so calling equals on the result directly can throw
         * NullPointerException.
         */
        public String getIs_pay() {
            return is_pay;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getMsgCode() {
            return msgCode;
        }

        /**
         * Like every getter here, returns the field as last set, or null if setUser_company was
         * never called.
         */
        public String getUser_company() {
            return user_company;
        }
    }
}
