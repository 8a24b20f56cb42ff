/*
 * Stand-in for the LocalMedia of the PictureSelector fork the editor uses (com.luck.picture.lib),
 * which no registry serves: a picked picture, video or audio, with the fields the editor reads.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String netPath;
    private int mimeType;
    private long duration;
    private String desc;
    private String videoPic;
    private String audioPic;
    private String audioName;
    private String audioAuthor;
    /** 2 uploaded, 3 upload failed, anything else uploading. */
    private int uploadStatus;

    public LocalMedia(String path, long duration, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getAudioPic() {
        return audioPic;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioAuthor() {
        return audioAuthor;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
