/*
 * Holds the data of one media block next to the picture it draws: the type code, position, size,
 * paths, cover pictures and its LocalMedia. Each setter stores its value exactly as given, with no
 * checks.
 */
package com.bramerio.zicerichtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The picture of a media block (101 picture, 102 video, 103 audio): it remembers what the block
 * holds, so the editor can read it back.
 */
public class DeletableImageView extends AppCompatImageView {
    /**
     * Fields that were never set read back as null or 0, so callers must handle a block whose
     * media was never stored.
     */
    private String absolutePath;
    private String localUrl;
    /**
     * Type code as the class doc lists it (101, 102, 103). Nothing here checks that the value is
     * one of them.
     */
    private int inputType;
    /**
     * Holds only what the last setPos call gave; nothing in this class recomputes it.
     */
    private int pos;
    private int imgWidth;
    private int imgHeight;
    private String audioPic;
    private String videoPic;
    private LocalMedia localMedia;

    public DeletableImageView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML, which passes in the layout's
     * attributes.
     */
    public DeletableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getAudioPic() {
        return audioPic;
    }

    public void setAudioPic(String audioPic) {
        this.audioPic = audioPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
