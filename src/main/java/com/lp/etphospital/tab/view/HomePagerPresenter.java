/*
 * Loads the home page banner, a page of experts and a page of enterprises, passing each to a
 * HomePagerContract.View. Each method records its tag as REQUEST_START in a
 * CommMuiltRequestTracker before building the request. It then composes
 * Transformer.switchSchedulers with an ILoadingView that forwards to the view's loading calls, and
 * subscribes a CommonObserver tagged with that method's tag. The success and error callbacks both
 * mark the tag REQUEST_END first, so the entry is ended whichever way the request finishes and
 * whether or not a view is attached. Only state 1 responses reach the view, and failures are not
 * reported to it.
 */
package com.lp.etphospital.tab.view;

import android.util.Pair;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;
import com.lp.base.utils.CommMuiltRequestTracker;

public class HomePagerPresenter extends BasePresenterImpl<HomePagerContract.View> implements HomePagerContract.Presenter {
    // Each screen's presenter has tags of its own, so one screen's teardown leaves the requests of
    // another screen alone.
    private String BANNER_TAG = "banner_tag" + hashCode();
    private String EXPERTS_TAG = "experts_tag" + hashCode();
    private String ENTERPRISE_TAG = "enterprise_tag" + hashCode();
    /**
     * One tracker per presenter is shared by all three requests: each method adds a (tag, state)
     * pair to it and later updates it by the same tag.
     */
    private CommMuiltRequestTracker mCommMuiltRequestTracker = new CommMuiltRequestTracker();

    /**
     * Returns the three instance tags, which the observers return from setTag and the tracker uses
     * as keys.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{BANNER_TAG, EXPERTS_TAG, ENTERPRISE_TAG};
    }

    /**
     * 轮播
     */
    @Override
    public void sendBanner() {
        // The START entry is added before the request is built, so it is already in the tracker
        // when either callback updates it.
        mCommMuiltRequestTracker.add(new Pair<>(BANNER_TAG, CommMuiltRequestTracker.State.REQUEST_START));
        ApiHelper
                .getIstposApi().getBanner()
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) {
                            mView.showLoading(100);
                        }
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }))
                .subscribe(new CommonObserver<BannerBean>() {
                    @Override
                    protected String setTag() {
                        return BANNER_TAG;
                    }

                    @Override
                    protected void onError(String message) {
                        // Errors only update the tracker, and unlike the other presenters no
                        // showRetry is called, so a failed banner leaves the view unchanged.
                        mCommMuiltRequestTracker.updateByType(BANNER_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                    }

                    @Override
                    protected void onSuccess(BannerBean bean) {
                        // The tracker update comes before the mView and state checks, so it
                        // happens even for a detached view or a state other than 1.
                        mCommMuiltRequestTracker.updateByType(BANNER_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                        if (mView != null && bean.getState() == 1) {
                            mView.getBannerResult(bean);
                        }
                    }
                });
    }

    @Override
    public void sendExperts(int num, int size) {
        // Follows the same pattern as sendBanner under EXPERTS_TAG, and num and size go unchanged
        // to getExperts.
        mCommMuiltRequestTracker.add(new Pair<>(EXPERTS_TAG, CommMuiltRequestTracker.State.REQUEST_START));
        ApiHelper
                .getIstposApi().getExperts(num, size)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) {
                            mView.showLoading(100);
                        }
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }))
                .subscribe(new CommonObserver<ExpertsBean>() {
                    @Override
                    protected String setTag() {
                        return EXPERTS_TAG;
                    }

                    @Override
                    protected void onError(String message) {
                        // This only marks the entry ended; the view gets no error callback.
                        mCommMuiltRequestTracker.updateByType(EXPERTS_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                    }

                    @Override
                    protected void onSuccess(ExpertsBean bean) {
                        mCommMuiltRequestTracker.updateByType(EXPERTS_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                        // State 1 sends data and total to getExpertsResult, and other states leave
                        // the view untouched.
                        if (mView != null && bean.getState() == 1) {
                            mView.getExpertsResult(bean.getData(), bean.getTotal());
                        }
                    }
                });
    }

    /**
     * 企业首页
     *
     * @param pageNum
     * @param pageSize
     */
    public void sendEnterprise(int pageNum, int pageSize) {
        // This method is not declared in HomePagerContract.Presenter, so callers need a
        // HomePagerPresenter reference. It adds its START entry under ENTERPRISE_TAG like the
        // other two methods.
        mCommMuiltRequestTracker.add(new Pair<>(ENTERPRISE_TAG, CommMuiltRequestTracker.State.REQUEST_START));
        ApiHelper
                .getIstposApi().getEnterprise(pageNum, pageSize)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) {
                            mView.showLoading(100);
                        }
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }))
                .subscribe(new CommonObserver<EnterpriseBean>() {
                    @Override
                    protected String setTag() {
                        return ENTERPRISE_TAG;
                    }

                    @Override
                    protected void onError(String message) {
                        // As with the other requests here, an error only ends the tracker entry.
                        mCommMuiltRequestTracker.updateByType(ENTERPRISE_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                    }

                    @Override
                    protected void onSuccess(EnterpriseBean bean) {
                        // ENTERPRISE_TAG is marked ended before the view check, and only state 1
                        // passes data and total to getEnterpriseResult.
                        mCommMuiltRequestTracker.updateByType(ENTERPRISE_TAG, CommMuiltRequestTracker.State.REQUEST_END);
                        if (mView != null && bean.getState() == 1) {
                            mView.getEnterpriseResult(bean.getData(), bean.getTotal());
                        }
                    }
                });
    }
}
