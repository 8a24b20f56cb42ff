/*
 * Clips every draw to the largest centred circle that fits the view, before the image view paints
 * its drawable.
 */
package com.bramerio.zicerichtext.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round picture, such as a user's icon in a quote.
 */
public class NiceImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Example: a 100×60 view gets a circle centred at (50, 30) with radius 30, so a non-square
        // view still shows a circle, not an oval.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
