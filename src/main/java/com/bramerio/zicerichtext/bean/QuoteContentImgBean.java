/*
 * Holds one picture url, filled reflectively when the imgs JSON is parsed.
 */
package com.bramerio.zicerichtext.bean;

/**
 * One picture of quoted content (ContentVOBean.imgs holds a JSON list of these).
 */
public class QuoteContentImgBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
