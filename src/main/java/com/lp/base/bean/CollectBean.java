/*
 * Paged list response. The outer object carries msg, state and the paging ints total, limit and
 * curr, and data holds the DataEntity rows. Each row mixes order fields (order_no, price, is_pay,
 * pay_from) with course, user and enterprise fields. Each row also repeats limit, curr, msg and
 * msgCode as Strings. Only accessors exist: nothing checks that the size of data matches limit or
 * total.
 */
package com.lp.base.bean;

import java.util.List;

public class CollectBean {

    private String msg;
    /**
     * total, limit and curr are ints that read 0 when unset. So an unset response looks like an
     * empty first page, with total 0 and curr 0.
     */
    private int total;
    private int limit;
    private int state;
    private int curr;

    /**
     * Null until setData is called. Code that loops over getData() must handle null.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCurr(int curr) {
        this.curr = curr;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getLimit() {
        return limit;
    }

    public int getState() {
        return state;
    }

    public int getCurr() {
        return curr;
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing CollectBean. Outside
     * code can only create one as collectBean.new DataEntity(), or from inside CollectBean itself.
     */
    public class DataEntity {
        private String explain;
        private String order_no;
        private String course_id;
        private int del_flag;
        private int pay_from;
        private String user_name;
        private String enterprise_id;
        private String title;
        private String user_img;
        private String update_date;
        private String user_id;
        /**
         * price is a double, so it uses binary floating point. For example, 0.1 + 0.2 yields
         * 0.30000000000000004, so totals may need rounding before display.
         */
        private double price;
        /**
         * Here limit and curr are Strings, unlike the int fields with the same names on
         * CollectBean. Turning them into numbers needs parsing, which fails on null or non-numeric
         * text.
         */
        private String limit;
        private String id;
        private String curr;
        private String create_date;
        private String istpos;
        /**
         * is_pay, pay_from and del_flag are ints that read 0 when never set. Because of this, 0
         * also stands for missing.
         */
        private int is_pay;
        private String msgCode;
        private String user_company;
        private String msg;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setPay_from(int pay_from) {
            this.pay_from = pay_from;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setIstpos(String istpos) {
            this.istpos = istpos;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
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

        public String getExplain() {
            return explain;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCourse_id() {
            return course_id;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public int getPay_from() {
            return pay_from;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public String getUser_id() {
            return user_id;
        }

        public double getPrice() {
            return price;
        }

        public String getLimit() {
            return limit;
        }

        public String getId() {
            return id;
        }

        public String getCurr() {
            return curr;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getIstpos() {
            return istpos;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getUser_company() {
            return user_company;
        }
    }
}
