/*
 * Clips every draw to the view's bounds with rounded corners, then lets the image view paint
 * inside that clip.
 */
package com.bramerio.zicerichtext.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture with rounded corners, such as a corpus icon in a quote.
 */
public class RoundedRectangleImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 6;
    /**
     * The path and rect are reused across draws, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is recomputed on each draw from the display density: 6 dp at density 3.0
        // gives 18 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Clipping must come before super.onDraw, or the corners would already be painted.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
