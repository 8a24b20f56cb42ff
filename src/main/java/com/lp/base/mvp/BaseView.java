/*
 * Screen-state callbacks that a presenter drives during requests.
 */
package com.lp.base.mvp;

/**
 * What every MVP screen shows while its presenter works.
 */
public interface BaseView {
    void showLoading(int loadingType);

    void hideLoading();

    void showEmpty();

    void showRetry();
}
