/*
 * Holds a message string, an int state and a list of DataEntity records, where each record is a
 * flat set of ids, two int fields and four time or date strings kept as text. Values go in only
 * through the setters and come back unchanged through the getters, with no checks or conversion,
 * so the bean always reflects the last value set.
 */
package com.lp.base.bean;

import java.util.List;

public class ToMakeBean {

    private String msg;
    private int state;

    /**
     * Stays null until setData is called; getData then hands back that same List reference, so
     * changes a caller makes through it are seen here too.
     */
    private List<DataEntity> data;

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
     * Non-static inner class, so code outside ToMakeBean has to create it through an outer
     * instance, as in outer.new DataEntity().
     */
    public class DataEntity {
        private int del_flag;
        private String lecturer_id;
        private String id;
        private int state;
        /**
         * The date and time fields are raw strings with no parsing; an unset one reads null, while
         * the int fields read 0.
         */
        private String create_date;
        private String update_data;
        private String user_id;
        private String visit_time;

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setLecturer_id(String lecturer_id) {
            this.lecturer_id = lecturer_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setUpdate_data(String update_data) {
            this.update_data = update_data;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getLecturer_id() {
            return lecturer_id;
        }

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getUpdate_data() {
            return update_data;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVisit_time() {
            return visit_time;
        }
    }
}
