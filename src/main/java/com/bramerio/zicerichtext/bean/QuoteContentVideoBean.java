/*
 * Holds one video url, filled reflectively when the vids JSON is parsed.
 */
package com.bramerio.zicerichtext.bean;

/**
 * One video of quoted content (ContentVOBean.vids holds a JSON list of these).
 */
public class QuoteContentVideoBean {
    private String vidUrl;

    public String getVidUrl() {
        return vidUrl;
    }
}
