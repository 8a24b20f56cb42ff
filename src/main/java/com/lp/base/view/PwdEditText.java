/*
 * A numeric password field that draws its own cells. onDraw splits the width into TEXT_LENGTH
 * bordered boxes and draws a dot in each box that holds a character. A length filter caps input at
 * TEXT_LENGTH, and after every change the optional OnTextChangeListener receives the whole current
 * text.
 */
package com.lp.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric password of a fixed number of cells, each entered digit drawn as a dot.
 */
public class PwdEditText extends AppCompatEditText {
    private static final int TEXT_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number keyboard with password variation, so the digits are entered but never shown as
        // text.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond TEXT_LENGTH characters is cut off, which keeps one character per cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        // The cursor and default background are hidden because onDraw never calls super; the boxes
        // and dots are the only things drawn.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including deletions, with the full text. A listener can
                // compare its length with getTextLength to tell when all cells are filled.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 600 px wide view, each cell is 100 px wide. Cell 2 spans 200 to 300, and its dot
        // of radius 12.5 sits at x = 250, halfway down the view.
        float cell = getWidth() / (float) TEXT_LENGTH;
        // A null text counts as empty, so only the empty boxes are drawn.
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < TEXT_LENGTH; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), borderPaint);
            if (i < length) {
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, cell / 8, dotPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
