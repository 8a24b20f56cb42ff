/*
 * Application subclass: the base class's onCreate runs first, then CC.enableRemoteCC is called
 * with false.
 */
package com.lp.etphospital.app;

import com.billy.cc.core.component.CC;
import com.lp.base.application.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CC.enableRemoteCC(false);
    }

}
