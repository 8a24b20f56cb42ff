/*
 * Holds an outer message, an integer state and a single nested DataEntity, using the same outer
 * layout as EnterpriseInfoBean but with different nested fields. All access goes through setters
 * and getters that store and return values unchanged. Unset strings read as null and unset ints
 * read as 0.
 */
package com.lp.base.bean;

public class IstposBean {

    private String msg;
    /**
     * One nested object, not a list. The reference given to setData is kept and returned by
     * getData, and null is accepted.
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
     * Non-static inner class, so an enclosing IstposBean is required to create one. type is its
     * only int field and reads 0 until set, while all other fields read null.
     */
    public class DataEntity {

        private String msg;
        /**
         * Kept as a plain String and returned unchanged by getPassword; nothing in this class
         * alters it.
         */
        private String password;
        private String wallet_url;
        private String user_id;
        private String istp;
        /**
         * limit and curr are text here rather than numbers, matching the nested classes of the
         * other beans.
         */
        private String limit;
        private String id;
        private String curr;
        private int type;
        private String create_date;
        private String msgCode;
        private String update_date;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setWallet_url(String wallet_url) {
            this.wallet_url = wallet_url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setIstp(String istp) {
            this.istp = istp;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public String getMsg() {
            return msg;
        }

        public String getPassword() {
            return password;
        }

        public String getWallet_url() {
            return wallet_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getIstp() {
            return istp;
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

        public int getType() {
            return type;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getUpdate_date() {
            return update_date;
        }
    }
}
