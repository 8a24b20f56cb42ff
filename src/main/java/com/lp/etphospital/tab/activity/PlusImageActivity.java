/*
 * Pages through a list of image paths full screen. showPage writes the title directly for the
 * starting page and afterwards on every page selection, so the title always tracks the pager.
 */
package com.lp.etphospital.tab.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lp.base.activity.BaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pictures: the "img_list" extra as pages, opened at the "position" extra, with the
 * page number in the title.
 */
public class PlusImageActivity extends BaseActivity {
    private SimpleToolbar toolbar;
    private ViewPager viewPager;
    private ArrayList<String> imgList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        Bundle extras = getIntent().getExtras();
        imgList = extras == null ? null : extras.getStringArrayList("img_list");
        // A missing list becomes an empty one, so the adapter and the title size never see null.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        // Without extras the first page opens.
        int position = extras == null ? 0 : extras.getInt("position");
        viewPager.setAdapter(new ViewPagerAdapter(this, imgList));
        viewPager.setCurrentItem(position);
        showPage(position);
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    private void showPage(int position) {
        // Positions count from 0, so the third of five images shows "3/5".
        toolbar.setMainTitle((position + 1) + "/" + imgList.size());
    }
}
