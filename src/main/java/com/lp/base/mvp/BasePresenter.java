/*
 * Lets a presenter take a view and later let it go.
 */
package com.lp.base.mvp;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
