package com.bramerio.zicerichtext.mentions.library.model;

/**
 * Something that MentionEditText can insert as a mention.
 */
public interface InsertData {
    /** The text shown, e.g. "@name". */
    CharSequence charSequence();

    /** The colour the mention is drawn in. */
    int color();
}
