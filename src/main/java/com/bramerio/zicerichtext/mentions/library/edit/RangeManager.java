/*
 * Keeps no list of its own. Each get() scans the edit's MyURLSpans, sorts them by start and wraps
 * each one in a FormatRange. The Mention inside each range turns the span into an HTML anchor.
 */
package com.bramerio.zicerichtext.mentions.library.edit;

import android.text.Spanned;

import com.bramerio.zicerichtext.mentions.library.model.FormatRange;
import com.bramerio.zicerichtext.span.MyURLSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The mentions of an edit's text, read from its mention spans, so they follow every change of
 * the text.
 */
public class RangeManager {
    private final MentionEditText editText;

    /**
     * Package-private, so only MentionEditText creates it, passing itself in.
     */
    RangeManager(MentionEditText editText) {
        this.editText = editText;
    }

    /** The mentions, in the order they stand in the text. */
    public ArrayList<FormatRange> get() {
        Spanned text = editText.getText();
        ArrayList<FormatRange> ranges = new ArrayList<>();
        if (text == null) {
            return ranges;
        }
        MyURLSpan[] spans = text.getSpans(0, text.length(), MyURLSpan.class);
        // getSpans does not promise position order, and the splicing in MentionEditText needs the
        // ranges from left to right.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        for (MyURLSpan span : spans) {
            int from = text.getSpanStart(span);
            int to = text.getSpanEnd(span);
            // Positions are those at call time, so after any edit get() must be called again.
            ranges.add(new FormatRange(from, to, new Mention(span), text.subSequence(from, to)));
        }
        return ranges;
    }

    /** A mention as its span holds it; its content form is the anchor that Html reads back. */
    static class Mention implements FormatRange.FormatData {
        private final MyURLSpan span;

        Mention(MyURLSpan span) {
            this.span = span;
        }

        @Override
        public String getUserId() {
            return span.getUserId();
        }

        @Override
        public CharSequence formatCharSequence() {
            // Example: the url "7,Ann" gives <a href="7,Ann">@Ann</a>. htmlEncode escapes &, <, >
            // and quotes, so such characters in a name stay plain text.
            return "<a href=\"" + android.text.TextUtils.htmlEncode(span.getURL()) + "\">@"
                    + android.text.TextUtils.htmlEncode(span.getUserName()) + "</a>";
        }
    }
}
