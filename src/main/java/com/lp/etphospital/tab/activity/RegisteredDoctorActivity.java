/*
 * Shows DepartmentFragment in the container under a titled toolbar whose left button closes the
 * screen. setListener uses the toolbar that initView looked up, so it must run after initView.
 */
package com.lp.etphospital.tab.activity;

import com.lp.base.activity.BaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.fragment.DepartmentFragment;

/**
 * Doctor booking from the home page: the Department tab's fragment under a toolbar with back.
 */
public class RegisteredDoctorActivity extends BaseActivity {
    private SimpleToolbar toolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_registered_doctor;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setMainTitle("预约挂号");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        // When the activity is recreated, the fragment manager restores the fragment that was
        // already in the container. A new one is added only when the container is empty, so two
        // never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DepartmentFragment())
                    .commit();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
    }
}
