/*
 * Base for MVP activities that binds the presenter to the activity's lifetime, attaching it in
 * onCreate and detaching it in onDestroy, and gives empty loading hooks to override.
 */
package com.lp.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lp.base.R;
import com.lp.base.activity.BaseActivity;

/**
 * MVP screen: creates P from the class's generic type and attaches this view before the layout is
 * set up, so initView() and initData() can use mPresenter.
 */
public abstract class AbstractMvpBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    protected P mPresenter;
    /**
     * Start values for the page and limit of paged requests; page counting starts at 1.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = MvpUtils.createPresenter(getClass(), AbstractMvpBaseActivity.class);
        // The cast is unchecked, so the subclass must implement its V, or a later use of the view
        // as V fails with a ClassCastException.
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading(int loadingType) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    /** A request failed or was refused: the user is told so. */
    @Override
    public void showRetry() {
        showToast(getString(R.string.request_failed));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
