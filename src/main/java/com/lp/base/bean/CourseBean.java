/*
 * Paged list response. The outer paging fields msg, state, total, limit and curr sit beside data,
 * a list of DataEntity rows. Each row carries title, explain, home_url, link_url, lecturer_id, a
 * double price, several int counters, and String copies of limit, curr, msg and msgCode. The class
 * only stores and returns values.
 */
package com.lp.base.bean;

import java.util.List;

public class CourseBean {

    private String msg;
    /**
     * total, limit and curr read 0 until set.
     */
    private int total;
    private int limit;
    private int state;
    private int curr;

    /**
     * Null until setData is called. Callers must check it before iterating.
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
     * Non-static inner class holding a reference to its CourseBean. From outside, it is created as
     * courseBean.new DataEntity().
     */
    public class DataEntity {
        /**
         * comment_num, download_num, read_num, praise_num and share_num are ints with no upper or
         * lower bounds enforced. Each reads 0 when unset.
         */
        private int comment_num;
        private String explain;
        private int del_flag;
        private String home_url;
        private String title;
        private String update_date;
        private int download_num;
        private int read_num;
        /**
         * price is a double, so amounts carry floating-point error. For example, three items at
         * 0.1 sum to 0.30000000000000004, so totals may need rounding.
         */
        private double price;
        private int praise_num;
        /**
         * Unlike the outer ints of the same names, limit and curr here are Strings and must be
         * parsed to be used as numbers.
         */
        private String limit;
        private String link_url;
        private String id;
        private String curr;
        /**
         * lecturer_id only stores an id String. No lecturer data is loaded or resolved here.
         */
        private String lecturer_id;
        private String create_date;
        private String msgCode;
        private int share_num;
        private String msg;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setHome_url(String home_url) {
            this.home_url = home_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public void setDownload_num(int download_num) {
            this.download_num = download_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setLecturer_id(String lecturer_id) {
            this.lecturer_id = lecturer_id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public String getMsg() {
            return msg;
        }

        public String getExplain() {
            return explain;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getHome_url() {
            return home_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public int getDownload_num() {
            return download_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public double getPrice() {
            return price;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public String getLimit() {
            return limit;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getId() {
            return id;
        }

        public String getCurr() {
            return curr;
        }

        public String getLecturer_id() {
            return lecturer_id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public int getShare_num() {
            return share_num;
        }
    }
}
