/*
 * Groups a description with a raw List of pictures. The list is stored as passed, and its element
 * type is never checked.
 */
package com.bramerio.zicerichtext.bean;

import java.util.List;

/**
 * A multi-image group: its description and its pictures.
 */
public class ContentMultipleImgBean {
    private String desc;
    private List imgs;

    public ContentMultipleImgBean(String desc, List imgs) {
        this.desc = desc;
        this.imgs = imgs;
    }
}
