/*
 * Pages through a list of image addresses in a ViewPager, each page a view_pager_img layout whose
 * PhotoView is loaded by Glide. The page view is also the page key: instantiateItem adds the view
 * to the container and returns it, isViewFromObject compares by identity, and destroyItem removes
 * it.
 */
package com.lp.etphospital.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lp.etphospital.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        PhotoView topImageView = view.findViewById(R.id.img_iv);
        Glide.with(context)
                .load(imgList.get(position))
                .into(topImageView);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int item) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view stays unattached until instantiateItem adds it to
        // the container.
        return inflater.inflate(item, null, false);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged, so list changes appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
