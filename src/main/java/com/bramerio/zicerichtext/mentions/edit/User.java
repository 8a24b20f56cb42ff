/*
 * An immutable mention target whose shown text is "@" plus the name. MentionEditText.insert strips
 * that leading "@" again to build the span url.
 */
package com.bramerio.zicerichtext.mentions.edit;

import com.bramerio.zicerichtext.mentions.library.model.InsertData;

/**
 * A user to mention, shown as "@name" in its colour.
 */
public class User implements InsertData {
    private final String userId;
    private final CharSequence userName;
    private final int color;

    public User(String userId, CharSequence userName, int color) {
        this.userId = userId;
        this.userName = userName;
        this.color = color;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public CharSequence charSequence() {
        // Example: the name "Ann" shows as "@Ann", and with the id "7" the span url becomes
        // "7,Ann".
        return "@" + userName;
    }

    @Override
    public int color() {
        return color;
    }
}
