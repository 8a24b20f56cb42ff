/*
 * Presenter for HotContract built on BasePresenterImpl; it supplies an empty request-tag array.
 */
package com.lp.etphospital.tab.contab.view;

import com.lp.base.mvp.BasePresenterImpl;

public class HotPresenter extends BasePresenterImpl<HotContract.View> implements HotContract.Presenter {
    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
