/*
 * Wraps an inflated layout whose pager (id banner_pager) shows the given adapter's pages and moves
 * forward one page every INTERVAL ms. Attaching the layout to a window posts the `next` runnable
 * on a main-thread handler, and detaching removes it, so the timer runs only while the layout is
 * attached.
 */
package com.lp.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lp.base.R;
import com.lp.base.bean.BannerBean;

import java.util.List;

/**
 * The home banner: the given layout's pager shows the adapter's pages and moves on every 3 s while
 * it is attached.
 */
public class BannerView {
    private static final long INTERVAL = 3000;
    private final View bannerView;
    private final ViewPager viewPager;
    private final List<BannerBean.DataEntity> list;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page and then reposts itself, so a single post from the attach listener keeps
     * the loop going.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list != null && list.size() > 1) {
                // Wraps to page 0 after the last page: with 3 banners, page 2 moves to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size());
            }
            // Reposts even when there are 0 or 1 pages, so the loop stops only when
            // removeCallbacks runs on detach.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, List<BannerBean.DataEntity> list, BannerViewpagerAdapter adapter, int layoutId) {
        this.list = list;
        // Inflated with no parent, so the caller must add getBannerView() to its own container.
        bannerView = LayoutInflater.from(context).inflate(layoutId, null);
        viewPager = bannerView.findViewById(R.id.banner_pager);
        viewPager.setAdapter(adapter);
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.postDelayed(next, INTERVAL);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
