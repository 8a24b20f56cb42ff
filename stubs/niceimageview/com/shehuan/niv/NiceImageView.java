/*
 * Stand-in for NiceImageView (com.shehuan.niv), which no registry serves: an ImageView clipped to
 * rounded corners, or to a circle.
 */
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;
    private boolean isCircle;

    public NiceImageView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the corner radius and circle attributes given in XML, unlike
     * NiceImageView, which reads them; here only setCornerRadius and isCircle set them.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Corner radius in dp.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isCircle || cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            if (isCircle) {
                clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                float radius = cornerRadius * getResources().getDisplayMetrics().density;
                clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            }
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
