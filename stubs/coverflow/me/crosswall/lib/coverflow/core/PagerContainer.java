/*
 * Stand-in for CoverFlow's PagerContainer (me.crosswall.lib.coverflow), which no registry serves: a
 * frame whose first child is the ViewPager, drawn without clipping so the side pages show.
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        return (ViewPager) getChildAt(0);
    }
}
