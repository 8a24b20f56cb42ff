/*
 * Subclasses the mention edit text only to wrap its input connection. When the soft keyboard asks
 * to delete exactly one character before the cursor, the wrapper sends a DEL key down/up pair
 * instead. Backspace then goes through the view's key handling just as a hardware key would, and
 * every other call passes straight through to the wrapped connection.
 */
package com.bramerio.zicerichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.bramerio.zicerichtext.mentions.library.edit.MentionEditText;

/**
 * A mention edit text whose input connection turns a one-character backspace from the soft
 * keyboard into a DEL key press.
 */
public class RichEditText extends MentionEditText {

    /**
     * The three constructors mirror the view constructors, so the class works both from code and
     * from XML layouts.
     */
    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context) {
        super(context);
    }

    /**
     * The system calls this each time an input method binds to the view, so every new connection
     * gets its own wrapper.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing mutable true lets getTarget() return null after closeConnection(), as the
        // constructor doc describes.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    /**
     * An inner class tied to this view instance; it keeps no state beyond the wrapped connection.
     */
    private class DeleteInputConnection extends InputConnectionWrapper {

        /**
         * Initializes a wrapper.
         * <p>
         * <p><b>Caveat:</b> Although the system can accept {@code (InputConnection) null} in some
         * places, you cannot emulate such a behavior by non-null {@link InputConnectionWrapper} that
         * has {@code null} in {@code target}.</p>
         *
         * @param target  the {@link InputConnection} to be wrapped.
         * @param mutable if {@code true}, {@link #getTarget()} is allowed to return {@code null}
         *                after {@link #closeConnection()} is called.
         *                if {@code false}, {@link #getTarget()} is guaranteed to return the
         *                non-{@code null} {@code target} object even after {@link #closeConnection()}
         *                is called.
         */
        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Passes the event through unchanged. deleteSurroundingText sends its key pair through
         * this method, so changing it also changes backspace handling.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        /**
         * Returns true only when both key events are accepted. Example: (1, 0) becomes DEL down
         * and up, while (2, 0) or (1, 1) reach the wrapped connection as a text deletion.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a single character before the cursor with nothing after it is rewritten. Any
            // other range goes to the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // Sending down then up imitates a hardware backspace, so key listeners see it.
                // Because of &&, the up event is not sent if the down event returns false.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
