/*
 * Read-only audio data with no constructor or setters, so its fields stay null or 0 unless filled
 * reflectively, as Gson does. dur is in milliseconds, the unit DateUtils.timeParse takes.
 */
package com.bramerio.zicerichtext.bean;

/**
 * An audio block's title, author and duration in milliseconds.
 */
public class ContentAudBean {
    private String desc;
    private String author;
    private long dur;

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public long getDur() {
        return dur;
    }
}
