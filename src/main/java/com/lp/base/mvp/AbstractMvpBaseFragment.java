/*
 * Base for MVP fragments that ties the presenter and the ButterKnife bindings to the fragment's
 * view: both are set up in onCreateView and released in onDestroyView. A new presenter is made
 * each time the view is created again, for example on return from the back stack.
 */
package com.lp.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lp.base.R;
import com.lp.base.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment: creates P from the class's generic type, inflates setLayoutId(), binds the views,
 * then runs initView() and initData().
 */
public abstract class AbstractMvpBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {
    protected P mPresenter;
    /**
     * Start values for paged requests; page counting starts at 1.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = MvpUtils.createPresenter(getClass(), AbstractMvpBaseFragment.class);
        mPresenter.attachView((V) this);
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding must come before initView(), which may touch the bound views, and initData()
        // runs last, once the views exist.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Opens clz from this fragment; a null bundle sends no extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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
        ToastUtils.showToast(getContext(), getString(R.string.request_failed));
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a repeated onDestroyView cannot unbind twice.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
