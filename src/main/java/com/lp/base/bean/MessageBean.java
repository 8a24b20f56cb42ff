/*
 * Entry type with an empty DataEntity; it holds no data.
 */
package com.lp.base.bean;

/**
 * A list entry; the list that shows it reads no field of it yet.
 */
public class MessageBean {
    public class DataEntity {
    }
}
