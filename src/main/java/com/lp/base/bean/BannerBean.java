/*
 * Response holder with msg, an int state, and a list of DataEntity banner items. Each item carries
 * image, video and link URLs, an id, sort, type, link_type and a del_flag. The class only stores
 * values: nothing here sorts items by sort or filters them by del_flag.
 */
package com.lp.base.bean;

import java.util.List;

public class BannerBean {

    private String msg;
    private int state;

    /**
     * Null until setData is called, because it is not initialised to an empty list. Callers that
     * iterate it need a null check.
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
     * Static nested class, so items can be created without a BannerBean instance.
     */
    public static class DataEntity {
        private int del_flag;
        private String video_url;
        private String img_url;
        private String link_url;
        private String id;
        private int sort;
        private String create_date;
        private int type;
        private String update_date;
        /**
         * The int fields type, link_type, sort and del_flag read 0 when never set. A stored 0
         * cannot be told apart from an absent value.
         */
        private int link_type;

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Dates are kept as raw Strings and are never parsed here.
         */
        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_date() {
            return update_date;
        }
    }
}
