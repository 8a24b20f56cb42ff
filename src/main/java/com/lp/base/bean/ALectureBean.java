/*
 * Holds the reply of api/lecturer/info (IstposApi.getALecture): msg and state at the top, and data
 * with one lecturer's profile. Fields are read only through getters, and their snake_case names
 * stay as the reply's keys.
 */
package com.lp.base.bean;

public class ALectureBean {
    private String msg;
    private int state;
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String id;
        private String img;
        private String name;
        /**
         * Counts are plain ints, so a count the reply leaves out reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int watch_num;
        private int member_num;
        private int like_num;
        private int collect_num;
        private int download_num;
        /**
         * Text fields stay null when the reply omits them, so getters such as getIntro() can
         * return null.
         */
        private String intro;
        private String adept;
        private String home_url;
        private String title;
        private String explain;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getWatch_num() {
            return watch_num;
        }

        public int getMember_num() {
            return member_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public int getDownload_num() {
            return download_num;
        }

        public String getIntro() {
            return intro;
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

        public String getExplain() {
            return explain;
        }
    }
}
