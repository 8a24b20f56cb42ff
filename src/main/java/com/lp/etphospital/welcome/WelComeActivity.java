/*
 * A BaseActivity subclass whose only override returns 0 as its layout id.
 */
package com.lp.etphospital.welcome;

import com.lp.base.activity.BaseActivity;

public class WelComeActivity extends BaseActivity {


    @Override
    protected int setLayoutId() {
        return 0;
    }
}
