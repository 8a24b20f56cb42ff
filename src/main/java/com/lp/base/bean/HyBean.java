/*
 * Holds a message, an integer state and a list of nested DataEntity entries, each pairing an id
 * string with an industry_name string. The accessors store and return values unchanged, so an
 * unset list reads as null. DataEntity needs an enclosing HyBean instance to be created.
 */
package com.lp.base.bean;

import java.util.List;

public class HyBean {

    private String msg;
    private int state;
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

    public class DataEntity {

        private String industry_name;
        private String id;

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getId() {
            return id;
        }
    }
}
