/*
 * Application subclass that sets up process-wide state when the app starts. onCreate stores the
 * instance and the application context in static fields, resets the resource configuration to
 * defaults, initialises the RongIM kit, and then calls init(). init() turns on logging, sets up
 * the Logger adapter, runs LibApp, configures RxHttpUtils and runs UpdateAppUtils. The static
 * getters return null until onCreate has run.
 */
package com.lp.base.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.allen.library.RxHttpUtils;
import com.allen.library.config.OkHttpConfig;
import com.allen.library.cookie.store.SPCookieStore;
import com.allen.library.manage.RxUrlManager;
import com.allin.commlibrary.LibApp;
import com.allin.commlibrary.log.LogUtils;
import com.lp.base.http.url.AppUrlConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;

import okhttp3.OkHttpClient;

import update.UpdateAppUtils;

public class BaseApplication extends Application {
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * Assigned in onCreate from getApplicationContext(), so it holds the process-wide context and
     * stays null before that.
     */
    public static Context appContext;
    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        appContext = getApplicationContext();
        // 使用默认配置，避免系统字体缩放影响界面
        Resources resources = super.getResources();
        // A new Configuration reset with setToDefaults replaces the current one, so settings such
        // as the user's font scale stop affecting resources. This runs before the SDK and init()
        // calls below.
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        //自己初始化融云sdk
        RongIM.init(appContext, "YOUR_RONG_APP_KEY");
        init();
    }


    private void init() {
        //是否打开log
        LogUtils.setShowLog(true);
        initLogger();
        LibApp.init(this);
        initRxHttpUtils();

        //应用初始化升级
        UpdateAppUtils.init(this);
    }


    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * getConText and the two instance getters only read the static fields, so each returns null if
     * it is called before onCreate.
     */
    public static Context getConText() {
        return appContext;
    }

    public static BaseApplication getApp() {
        return baseApplication;
    }

    /**
     * 初始化网络框架
     */
    private void initRxHttpUtils() {
        //可以多baseurl 切换
        RxUrlManager.getInstance().setMultipleUrl(AppUrlConfig.getAllApiUrl());
        // The keyed URL map is registered before init. The default base URL is
        // ISTPOS_API_ONLINE_URL, and the client from createOkHttp is attached last.
        RxHttpUtils.getInstance().init(this)
                .config()
                //设置BaseUrl
                .setBaseUrl(AppUrlConfig.ISTPOS_API_ONLINE_URL)
                .setOkClient(createOkHttp());
    }

    /**
     * 构建OkHttp
     */
    private OkHttpClient createOkHttp() {
        // Caching is on with a net cache time of 1, and cookies persist through SPCookieStore.
        // Read, write and connect timeouts are all 60, in the units OkHttpConfig uses.
        return new OkHttpConfig.Builder(this)
                .setCache(true)
                .setHasNetCacheTime(1)
                .setCookieType(new SPCookieStore(this))
                .setReadTimeout(60)
                .setWriteTimeout(60)
                .setConnectTimeout(60)
                .setDebug(false)
                .build();
    }
    /**
     * Returns the same static instance as getApp.
     */
    public static BaseApplication getApplication() {
        return baseApplication;
    }
}
