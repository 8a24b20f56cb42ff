/*
 * Plain holder for one block read out of the editor. Setters store values as given, and every
 * field starts at null or 0, so a field that a block type never sets reads back that way.
 */
package com.bramerio.zicerichtext;

/**
 * One block of the editor's content, as buildEditData() reads it back: its type (Const.DATA_TYPE_*)
 * and what the block holds.
 */
public class EditData {
    /**
     * Type code as the class doc says. The other fields carry no type of their own, so a reader
     * must check this one first.
     */
    private int inputType;
    private String inputStr;
    private String imagePath;
    private String desc;
    private int width;
    private int height;
    private String audioPic;
    private String audioName;
    private String audioAuthor;
    /**
     * Kept as an opaque string; nothing here parses or validates it.
     */
    private String contentJson;

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAudioPic(String audioPic) {
        this.audioPic = audioPic;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioAuthor(String audioAuthor) {
        this.audioAuthor = audioAuthor;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }
}
