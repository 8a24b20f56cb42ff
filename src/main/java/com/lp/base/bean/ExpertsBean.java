/*
 * Holds a paged list result. The outer object carries total, limit, state and curr as ints, plus a
 * message and a list of nested DataEntity records. Every member is reached through plain setters
 * and getters that store and return values as given, with no validation or copying. Unset ints
 * read as 0 and unset strings and the list read as null, so a caller looping over getData needs a
 * null check first. DataEntity is a non-static inner class and needs an enclosing ExpertsBean
 * instance to be created.
 */
package com.lp.base.bean;

import java.util.List;

public class ExpertsBean {

    /**
     * Stored independently of data, and nothing here keeps total equal to the list size. For
     * example, total may be 40 while the list holds 10 entries.
     */
    private int total;
    private String msg;
    /**
     * limit and curr are int at this level but String inside DataEntity, so the same names carry
     * different types at the two levels.
     */
    private int limit;
    private int state;
    private int curr;
    /**
     * setData keeps the list reference itself, so adding to or clearing the passed list later also
     * changes what getData returns.
     */
    private List<DataEntity> data;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Because this is an inner class, construction needs an existing ExpertsBean, as in bean.new
     * DataEntity(). Each instance is one element of the outer data list.
     */
    public class DataEntity {

        private String departmentsName;
        /**
         * is_visit, price, sex and del_flag are the only int fields here. Each reads 0 until set,
         * so a stored 0 cannot be told apart from a field that was never set.
         */
        private int is_visit;
        private String adept;
        private String name;
        private String position;
        /**
         * price is an int, whereas the fields ending in _num are stored as String and reach
         * callers as text exactly as set.
         */
        private int price;
        private String departments_id;
        private int sex;
        private String user_id;
        private String like_num;
        private String collect_num;
        private String download_num;
        private String msgCode;
        private String create_date;
        private int del_flag;
        private String intro;
        private String limit;
        private String img;
        private String appointment_num;
        private String id;
        private String curr;
        private String member_num;
        private String watch_num;
        private String update_date;
        private String tel;
        private String visit_time;
        /**
         * Separate from the outer ExpertsBean msg, so each list entry keeps its own value.
         */
        private String msg;


        /**
         * Each setter and getter below touches only its own field, so they can be called in any
         * sequence and partial filling leaves the other fields at their defaults.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setDepartmentsName(String departmentsName) {
            this.departmentsName = departmentsName;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setDepartments_id(String departments_id) {
            this.departments_id = departments_id;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setWatch_num(String watch_num) {
            this.watch_num = watch_num;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setIs_visit(int is_visit) {
            this.is_visit = is_visit;
        }

        public void setAdept(String adept) {
            this.adept = adept;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public void setDownload_num(String download_num) {
            this.download_num = download_num;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setAppointment_num(String appointment_num) {
            this.appointment_num = appointment_num;
        }

        public String getMsg() {
            return msg;
        }

        public String getImg() {
            return img;
        }

        public String getDepartmentsName() {
            return departmentsName;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public int getPrice() {
            return price;
        }

        public String getIntro() {
            return intro;
        }

        public String getDepartments_id() {
            return departments_id;
        }

        public String getLimit() {
            return limit;
        }

        public String getTel() {
            return tel;
        }

        public String getId() {
            return id;
        }

        public String getCurr() {
            return curr;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getLike_num() {
            return like_num;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public int getIs_visit() {
            return is_visit;
        }

        public String getAdept() {
            return adept;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public int getSex() {
            return sex;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public String getDownload_num() {
            return download_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMember_num() {
            return member_num;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getAppointment_num() {
            return appointment_num;
        }
    }
}
