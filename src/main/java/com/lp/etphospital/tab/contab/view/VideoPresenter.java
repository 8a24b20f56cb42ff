/*
 * Presenter for VideoContract built on BasePresenterImpl; it supplies an empty request-tag array.
 */
package com.lp.etphospital.tab.contab.view;

import com.lp.base.mvp.BasePresenterImpl;

public class VideoPresenter extends BasePresenterImpl<VideoContract.View> implements VideoContract.Presenter {
    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
