/*
 * Base for presenters that keeps one view at a time.
 */
package com.lp.base.mvp;

import com.allen.library.RxHttpUtils;

/**
 * Holds the attached view; detaching drops it and cancels the requests tagged by getRequestTags().
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    /**
     * Null before attachView and after detachView, so a reply arriving late must check it before
     * use.
     */
    protected V mView;

    protected abstract Object[] getRequestTags();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        RxHttpUtils.cancel(getRequestTags());
    }
}
