/*
 * Holds the integer codes that tag each kind of rich-text item. Plain media kinds run from 100 to
 * 104: text, single photo, video, audio and an image group. Quote kinds for embedded references
 * run from 105 to 112.
 */
package com.bramerio.zicerichtext;

/**
 * Every value is a distinct integer, so codes can be compared with == or used as switch labels.
 */
public class Const {

    /**
     * 文本类型
     */
    public static final int DATA_TYPE_TEXT=100;
    /**
     * 图片类型
     */
    public static final int DATA_TYPE_PHOTO=101;
    /**
     * 视频类型
     */
    public static final int DATA_TYPE_VIDEO=102;
    /**
     * 音频类型
     */
    public static final int DATA_TYPE_AUDIO=103;
    /**
     * 多张图片组
     */
    public static final int DATA_TYPE_MULTILE_PIC=104;

    /**
     * 以下部分为引用类型数据
     */
    /**
     * 圈中圈的位置数据
     */
    public static final int DATA_TYPE_QUOTE_POSITION = 105;

    /**
     * 圈中圈的文章引用
     */
    public static final int DATA_TYPE_QUOTE_CONTENT = 106;


    /**
     * 圈中圈的电台数据
     */
    public static final int DATA_TYPE_QUOTE_STATION = 107;


    /**
     * 圈中圈的标签
     */
    public static final int DATA_TYPE_QUOTE_LABEL = 108;


    /**
     * 用户
     */
    public static final int DATA_TYPE_QUOTE_USER = 109;


    /**
     * 提问
     */
    public static final int DATA_TYPE_QUOTE_QUESTION_ANSWER = 110;


    /**
     * 单视频
     */
    public static final int DATA_TYPE_QUOTE_SINGLE_VIDEO = 111;


    /**
     * 图片
     */
    public static final int DATA_TYPE_QUOTE_PHOTO_WALL = 112;


}
