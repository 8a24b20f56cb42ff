/*
 * Presenter for RecommendContract built on BasePresenterImpl; it only supplies an empty
 * request-tag array.
 */
package com.lp.etphospital.tab.contab.view;

import com.lp.base.mvp.BasePresenterImpl;

public class RecommendPresenter extends BasePresenterImpl<RecommendContract.View> implements RecommendContract.Presenter {
    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
