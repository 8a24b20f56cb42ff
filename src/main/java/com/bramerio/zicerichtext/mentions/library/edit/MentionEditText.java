/*
 * Stores mentions only as MyURLSpans inside the editable text, so edits move them along with the
 * text and no separate list needs syncing. insert adds the shown text and its span at the cursor.
 * RangeManager reads the spans back in position order for getFormatCharSequence and toHtml, which
 * splice each mention's content form between the plain text around it.
 */
package com.bramerio.zicerichtext.mentions.library.edit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bramerio.zicerichtext.mentions.library.edit.listener.OnClickRemindListener;
import com.bramerio.zicerichtext.mentions.library.model.FormatRange;
import com.bramerio.zicerichtext.mentions.library.model.InsertData;
import com.bramerio.zicerichtext.span.MyURLSpan;

/**
 * An EditText with mentions: each one is "@name" under a MyURLSpan whose url is "userId,name".
 * The content form, toHtml(), writes them as anchors that Html.fromHtml reads back as URLSpans.
 */
public class MentionEditText extends AppCompatEditText {
    /**
     * Holds no mention state of its own; each get() rebuilds the list from the current spans.
     */
    private final RangeManager rangeManager = new RangeManager(this);
    private OnClickRemindListener onClickRemindListener;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RangeManager getRangeManager() {
        return rangeManager;
    }

    public void setOnClickRemindListener(OnClickRemindListener onClickRemindListener) {
        this.onClickRemindListener = onClickRemindListener;
    }

    /** Inserts the mention at the cursor, in its own colour. */
    public void insert(InsertData insertData, String userId, Context context) {
        insert(insertData, userId, context, insertData.color());
    }

    /** Inserts the mention at the cursor, in the colour given; no cursor means the text's end. */
    public void insert(InsertData insertData, String userId, Context context, int color) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // getSelectionStart is -1 when the text has no selection, and then the mention goes at the
        // end.
        int position = getSelectionStart();
        if (position < 0) {
            position = editable.length();
        }
        CharSequence shown = insertData.charSequence();
        // Example: "@Ann" gives the name "Ann", while a shown text without a leading "@" is used
        // whole.
        String name = shown.length() > 0 && shown.charAt(0) == '@' ? shown.subSequence(1, shown.length()).toString() : shown.toString();
        editable.insert(position, shown);
        // EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge out of the span, so the
        // mention does not grow.
        editable.setSpan(new MyURLSpan(userId + "," + name, color, false),
                position, position + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(position + shown.length());
    }

    /** Empties the text, mentions and all. */
    public void clear() {
        // Replacing the text drops every span, so the range list becomes empty too.
        setText("");
    }

    /** The text with each mention in its content form. */
    public CharSequence getFormatCharSequence() {
        Editable text = getText();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        int last = 0;
        for (FormatRange range : rangeManager.get()) {
            // Copies the plain text between the previous mention's end and this one's start. This
            // relies on the ranges being sorted and not overlapping.
            builder.append(text.subSequence(last, range.getFrom()));
            builder.append(range.getConvert().formatCharSequence());
            last = range.getTo();
        }
        builder.append(text.subSequence(last, text.length()));
        return builder;
    }

    /** The text as HTML: plain text escaped, line breaks as br, mentions as anchors. */
    public String toHtml() {
        Editable text = getText();
        StringBuilder html = new StringBuilder();
        if (text == null) {
            return "";
        }
        // Example: "a<b @Ann" gives "a&lt;b " followed by the mention's anchor.
        int last = 0;
        for (FormatRange range : rangeManager.get()) {
            html.append(escape(text.subSequence(last, range.getFrom())));
            // Not escaped again, because the anchor already encodes its url and name.
            html.append(range.getConvert().formatCharSequence());
            last = range.getTo();
        }
        html.append(escape(text.subSequence(last, text.length())));
        return html.toString();
    }

    private static String escape(CharSequence plain) {
        // Encodes first and only then turns newlines into <br>, so the break tags are not
        // themselves escaped.
        return TextUtils.htmlEncode(plain.toString()).replace("\n", "<br>");
    }

    /** A tap on one of this edit's mentions. */
    public void onMentionClick(MyURLSpan span) {
        if (onClickRemindListener != null) {
            onClickRemindListener.onClickRemindUser(span.getUserName(), span.getUserId());
        }
    }
}
