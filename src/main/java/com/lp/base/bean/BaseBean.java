/*
 * Generic reply of calls with no structured result: msg, state, and data as plain text.
 */
package com.lp.base.bean;

public class BaseBean {
    private String msg;
    private int state;
    private String data;

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
