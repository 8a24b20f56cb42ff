/*
 * Registers each screen in the activity stack before setting its layout, binds views, then runs
 * the init hooks. onDestroy undoes this in reverse: it unbinds first, then removes the screen from
 * the stack.
 */
package com.lp.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lp.base.manager.ActivityStackManager;
import com.lp.base.utils.ToastUtils;

/**
 * Base of every screen: sets the layout of setLayoutId(), binds the views, then runs initView(),
 * initData() and setListener() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        setContentView(setLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout. The init hooks then see bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    /**
     * Opens clz with the bundle's entries as extras; the target reads them from getIntent().getExtras().
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(buildIntent(clz, bundle));
    }

    public void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(clz, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            // A null bundle just opens the screen with no extras.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Unbinding clears the bound view fields, and setting unbinder to null makes a
            // repeated call do nothing.
            unbinder.unbind();
            unbinder = null;
        }
        // Removing the screen before super.onDestroy keeps the stack from listing a finished
        // screen.
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
