/*
 * Inflates simple_toolbar into itself and offers setters for its three parts: the left icon, the
 * centre title and the right text. The setters only forward values to those views. The right text
 * becomes visible once its text is set, and no setter here hides it again.
 */
package com.lp.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.lp.base.R;

/**
 * Title bar: a back icon on the left, the title in the middle and an optional text on the right.
 */
public class SimpleToolbar extends RelativeLayout {
    private final ImageView leftTitle;
    private final TextView mainTitle;
    private final TextView rightTitle;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children inside the toolbar, so findViewById
        // finds them. The ids toolbar_left, toolbar_title and toolbar_right must exist in the
        // layout.
        LayoutInflater.from(context).inflate(R.layout.simple_toolbar, this, true);
        leftTitle = findViewById(R.id.toolbar_left);
        mainTitle = findViewById(R.id.toolbar_title);
        rightTitle = findViewById(R.id.toolbar_right);
    }

    public void setMainTitle(String text) {
        mainTitle.setText(text);
    }

    public void setMainTitleColor(int color) {
        mainTitle.setTextColor(color);
    }

    public void setLeftTitleDrawable(@DrawableRes int res) {
        leftTitle.setImageResource(res);
    }

    public void setLeftTitleClickListener(View.OnClickListener listener) {
        // The listener goes on the icon view itself, so only taps on the icon trigger it.
        leftTitle.setOnClickListener(listener);
    }

    public void setRightTitleText(String text) {
        // Setting text, even an empty string, also makes the right view visible.
        rightTitle.setText(text);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitleColor(int color) {
        rightTitle.setTextColor(color);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        rightTitle.setOnClickListener(listener);
    }
}
