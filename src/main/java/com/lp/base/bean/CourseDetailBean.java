/*
 * Single-record response. It holds msg, an int state, and one DataEntity in data rather than a
 * list. The entity repeats the course fields of CourseBean's rows (title, explain, URLs, price,
 * counters, lecturer_id). It adds adept, intro, name and position, kept as plain Strings. The
 * class only stores values and has no logic.
 */
package com.lp.base.bean;

public class CourseDetailBean {

    private String msg;

    /**
     * Null until setData is called, so getData() may return null. Reading a field through it then
     * throws a NullPointerException.
     */
    private DataEntity data;
    /**
     * state reads 0 when never set.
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
     * Non-static inner class: creating one outside needs an enclosing instance, as in
     * courseDetailBean.new DataEntity().
     */
    public class DataEntity {
        /**
         * The counters comment_num, download_num, read_num, praise_num and share_num are ints that
         * read 0 when unset. They accept any value the setter is given.
         */
        private int comment_num;
        private String explain;
        private int del_flag;
        /**
         * adept, intro, name and position are extra String fields that CourseBean's rows do not
         * have. Each reads null until set.
         */
        private String adept;
        private String home_url;
        private String title;
        private String update_date;
        private int download_num;
        private int read_num;
        /**
         * price is a double, so values like 0.1 are not exact. Format or round them before
         * display.
         */
        private double price;
        private int praise_num;
        private String intro;
        /**
         * limit and curr are Strings on the entity, not ints. Numeric use needs parsing that
         * handles null.
         */
        private String limit;
        private String name;
        private String link_url;
        private String id;
        private String position;
        private String curr;
        private String lecturer_id;
        /**
         * create_date and update_date stay raw Strings and are never parsed here.
         */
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

        public void setAdept(String adept) {
            this.adept = adept;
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

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosition(String position) {
            this.position = position;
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

        public String getAdept() {
            return adept;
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

        public String getIntro() {
            return intro;
        }

        public String getLimit() {
            return limit;
        }

        public String getName() {
            return name;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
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
