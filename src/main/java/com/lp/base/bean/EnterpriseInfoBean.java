/*
 * Holds an outer record with a message, an integer state and one nested DataEntity whose fields
 * are mostly strings. Values go in only through the setters and come out through the getters.
 * Nothing is checked or converted beyond Java's own defaults, so unset strings read as null and
 * unset ints read as 0. DataEntity is a non-static inner class, so each instance is tied to an
 * enclosing EnterpriseInfoBean. No particular call order is required.
 */
package com.lp.base.bean;

public class EnterpriseInfoBean {

    /**
     * Independent of DataEntity's own msg field; setting one never changes the other.
     */
    private String msg;
    /**
     * Holds a single nested record, not a list. setData keeps the reference passed in, so later
     * changes made through that reference show through getData, and null is accepted.
     */
    private DataEntity data;
    /**
     * Primitive, so it reads as 0 until setState is called; it is kept apart from the state field
     * inside DataEntity.
     */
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
     * Because this is an inner class, creating one needs an enclosing instance, as in outer.new
     * DataEntity(). Field names that contain underscores are repeated exactly in the accessor
     * names, such as getLegal_tel.
     */
    public class DataEntity {

        private String msg;
        private String reason;
        private String address;
        private String mail;
        private String legal_tel;
        private String update_data;
        private String introductory;
        private String enterprise_id;
        private String user_id;
        private String company_name;
        /**
         * limit and curr are stored as String here, while ExpertsBean keeps its outer limit and
         * curr as int, so values must be passed in as text.
         */
        private String limit;
        private String logo;
        private String id;
        private String legal_name;
        /**
         * state and del_flag are the only int fields in this class, so both read 0 when never set,
         * while every other field reads null.
         */
        private int state;
        private String curr;
        private String create_date;
        private String card;
        private int del_flag;
        private String msgCode;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public void setLegal_tel(String legal_tel) {
            this.legal_tel = legal_tel;
        }

        public void setUpdate_data(String update_data) {
            this.update_data = update_data;
        }

        public void setIntroductory(String introductory) {
            this.introductory = introductory;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getMsg() {
            return msg;
        }

        public String getReason() {
            return reason;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getAddress() {
            return address;
        }

        public String getMail() {
            return mail;
        }

        public String getLegal_tel() {
            return legal_tel;
        }

        public String getUpdate_data() {
            return update_data;
        }

        public String getIntroductory() {
            return introductory;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getLimit() {
            return limit;
        }

        public String getLogo() {
            return logo;
        }

        public String getId() {
            return id;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public int getState() {
            return state;
        }

        public String getCurr() {
            return curr;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getCard() {
            return card;
        }
    }
}
