/*
 * Stand-in for CoverFlow (me.crosswall.lib.coverflow), which no registry serves: pages beside the
 * current one of a ViewPager shrink by the scale, with the given margin between pages.
 */
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private int pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(int pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            viewPager.setPageMargin(pagerMargin);
            final float minScale = 1 - scale;
            final float space = spaceSize;
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float offset = Math.min(1, Math.abs(position));
                    float pageScale = 1 - (1 - minScale) * offset;
                    page.setScaleX(pageScale);
                    page.setScaleY(pageScale);
                    page.setTranslationX(-Math.signum(position) * space * offset);
                }
            });
            return new CoverFlow();
        }
    }
}
