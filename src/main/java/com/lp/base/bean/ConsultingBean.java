/*
 * Paged list response. msg, state, total, limit and curr sit on the outer object, and data holds
 * DataEntity rows. Each row carries title, content, a url, author fields (user_id, user_name,
 * user_img, user_company), enterprise_id, counters and its own state. Getters return stored values
 * unchanged, and nothing relates total or limit to the size of data.
 */
package com.lp.base.bean;

import java.util.List;

public class ConsultingBean {

    private String msg;
    /**
     * The paging ints read 0 until set, so an unset bean reports total 0 and curr 0.
     */
    private int total;
    private int limit;
    private int state;
    private int curr;

    /**
     * Null until setData is called. It is not defaulted to an empty list.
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
     * Non-static inner class, so each row is tied to a ConsultingBean instance. It must be created
     * as consultingBean.new DataEntity() from outside the class.
     */
    public class DataEntity {
        /**
         * comment_num, read_num and like_num are plain ints with no bounds check. They read 0 when
         * unset, and a setter accepts negative values as given.
         */
        private int comment_num;
        private String content;
        private int del_flag;
        private String user_name;
        /**
         * This field and its accessors are spelled update_data, while the other beans here use
         * update_date.
         */
        private String update_data;
        private String enterprise_id;
        private String title;
        private String user_img;
        private String url;
        private int read_num;
        private String user_id;
        /**
         * limit and curr on a row are Strings, separate from the outer int limit and curr. Using
         * them as numbers needs parsing.
         */
        private String limit;
        private String id;
        /**
         * Each row has its own int state, independent of ConsultingBean's state. Changing one does
         * not affect the other.
         */
        private int state;
        private String curr;
        private String create_date;
        private int like_num;
        private String msgCode;
        private String user_company;
        private String msg;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUpdate_data(String update_data) {
            this.update_data = update_data;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setUser_company(String user_company) {
            this.user_company = user_company;
        }

        public String getMsg() {
            return msg;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUpdate_data() {
            return update_data;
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

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getRead_num() {
            return read_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getLimit() {
            return limit;
        }

        public String getId() {
            return id;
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

        public String getUser_company() {
            return user_company;
        }
    }
}
