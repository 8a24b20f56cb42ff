/*
 * Reply of api/version/info (IstposApi.getVersionInfo): msg, state, and data holding the server's
 * version_info and update_info strings, read only through getters.
 */
package com.lp.base.bean;

public class VersionBean {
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
        private String version_info;
        private String update_info;

        public String getVersion_info() {
            return version_info;
        }

        public String getUpdate_info() {
            return update_info;
        }
    }
}
