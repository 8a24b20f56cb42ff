/*
 * Checks the launch intent first: if the activity was only brought to the front of an existing
 * task, it finishes before any delayed work is queued. Otherwise it reads the first-launch flag
 * from shared preferences and posts show() to run later. The permission outcome comes back through
 * the listener, where onNext and onError both lead to the same navigation.
 */
package com.lp.etphospital.welcome;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lp.base.activity.BaseActivity;
import com.lp.base.callback.OnRxPermissionsListener;
import com.lp.base.utils.PermissionUtil;
import com.lp.base.utils.SharedPrefsUtil;
import com.lp.etphospital.MainActivity;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;

import io.reactivex.disposables.Disposable;

/**
 * Splash screen: after a two-second delay it requests storage permission and, once that is
 * answered, opens MainActivity.
 */
public class SpalshActivity extends BaseActivity {

    @BindView(R.id.id_RelativeLayout)
    FrameLayout idRelativeLayout;
    private boolean isFirst;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_spalsh;
    }

    @Override
    protected void initView() {
        super.initView();
        // 已在任务栈中运行时（FLAG_ACTIVITY_BROUGHT_TO_FRONT）直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            // Returning here keeps the delayed Runnable from being posted for an instance that is
            // already finishing.
            return;
        }
        // 判断是否是第一次开启应用
        isFirst = SharedPrefsUtil.getValue(this, "isFirst", "isFirst", true);
        // The Handler is created on the main thread, so show() runs on the UI thread 2000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, 2000);
    }

    private void show() {
        //权限申请
        PermissionUtil.setOneOrMorePermissions(this, new OnRxPermissionsListener() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                // A denial moves on as well: without the permission only saving pictures and
                // files fails, and those say so.
                onNextActivity();
            }

            @Override
            public void onError(Throwable e) {
                // A failed permission request also proceeds, so an error cannot hold startup on
                // this screen.
                onNextActivity();
            }

            @Override
            public void onComplete() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 下一步界面
     */
    private void onNextActivity() {
        startActivity(MainActivity.class, new Bundle());
        // Calling finish() after startActivity removes the splash from the back stack, so Back
        // from the next screen does not return here.
        finish();
    }



    /**
     * 跳转登录界面
     */
    private void showLoginActivity() {
        startActivity(LoginActivity.class, new Bundle());
        finish();
    }
}
