/*
 * Gives a ViewPager one centre-cropped ImageView per list entry and loads each entry's img_url
 * into it through GlideUtils. Each page's view also serves as the key object the pager keeps,
 * which is why isViewFromObject compares by identity and destroyItem removes the object as a view.
 */
package com.lp.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lp.base.bean.BannerBean;
import com.lp.base.utils.GlideUtils;

import java.util.List;

/**
 * One page per banner, showing its img_url.
 */
public class BannerViewpagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<BannerBean.DataEntity> list;
    private final int type;

    public BannerViewpagerAdapter(Context context, List<BannerBean.DataEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager has no pages to create.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Reads the entry at the pager's position, so the list must not shrink without
        // notifyDataSetChanged.
        GlideUtils.loadImage(context, list.get(position).getImg_url(), imageView);
        // The page must be added to the container here, because the pager only keeps the returned
        // object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
