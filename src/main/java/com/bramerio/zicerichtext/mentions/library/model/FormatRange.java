/*
 * Couples a range's positions with its FormatData, which supplies the user id and the content
 * form, and with the text shown there.
 */
package com.bramerio.zicerichtext.mentions.library.model;

/**
 * A mention's stretch of text, with what it stands for.
 */
public class FormatRange extends Range {
    private final FormatData convert;
    private final CharSequence rangeCharSequence;

    /**
     * No check ties rangeCharSequence to from and to; RangeManager passes the text found between
     * them.
     */
    public FormatRange(int from, int to, FormatData convert, CharSequence rangeCharSequence) {
        super(from, to);
        this.convert = convert;
        this.rangeCharSequence = rangeCharSequence;
    }

    public FormatData getConvert() {
        return convert;
    }

    /** The text the mention shows, e.g. "@name". */
    public CharSequence getRangeCharSequence() {
        return rangeCharSequence;
    }

    /**
     * What a mention stands for: the id of the one mentioned and the form it takes in the content.
     */
    public interface FormatData {
        String getUserId();

        CharSequence formatCharSequence();
    }
}
