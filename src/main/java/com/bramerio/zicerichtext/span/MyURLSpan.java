/*
 * Keeps a mention as one "userId,userName" string and splits it on demand. Drawing uses the given
 * colour and underline flag, and clicks are forwarded only to a MentionEditText.
 */
package com.bramerio.zicerichtext.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bramerio.zicerichtext.mentions.library.edit.MentionEditText;

/**
 * A mention in the text: its url is "userId,userName"; it is drawn in the mention colour and a tap
 * on it goes to the edit's OnClickRemindListener.
 */
public class MyURLSpan extends ClickableSpan {
    private final String url;
    private final int color;
    private final boolean underline;

    public MyURLSpan(String url, int color, boolean underline) {
        this.url = url;
        this.color = color;
        this.underline = underline;
    }

    public String getURL() {
        return url;
    }

    public String getUserId() {
        // The split stops after the first comma: "7,Ann,B" gives the id "7" and the name "Ann,B".
        // With no comma, the id is the whole url and the name is empty.
        return url.split(",", 2)[0];
    }

    public String getUserName() {
        String[] parts = url.split(",", 2);
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    public void onClick(View widget) {
        if (widget instanceof MentionEditText) {
            ((MentionEditText) widget).onMentionClick(this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
