/*
 * Callback that passes the tapped mention's name first, then its user id.
 */
package com.bramerio.zicerichtext.mentions.library.edit.listener;

/**
 * A tap on a mention of the text.
 */
public interface OnClickRemindListener {
    void onClickRemindUser(String userName, String userId);
}
