/*
 * Presenter for TheLatestContract built on BasePresenterImpl; it only supplies an empty
 * request-tag array.
 */
package com.lp.etphospital.tab.contab.view;

import com.lp.base.mvp.BasePresenterImpl;

public class TheLatestPresenter extends BasePresenterImpl<TheLatestContract.View> implements TheLatestContract.Presenter {
    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
