/*
 * Requests a paged demand list, the HY list and a getGX submission, and reports each outcome to an
 * EnterpriseDemandContract.View. Every method composes Transformer.switchSchedulers with an
 * ILoadingView that forwards to the view's showLoading and hideLoading, then subscribes a
 * CommonObserver. Because all three observers return the same tag, it separates this presenter's
 * requests from other presenters' requests but not from one another. Each callback checks mView
 * for null, and failures call showRetry.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.bean.HyBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * Presenter for enterprise demands: the demand list, the HY list and the getGX submission. They
 * share DEMAND_TAG, this presenter's own, so one screen's teardown leaves another's requests alone.
 */
public class EnterpriseDemandPresenter extends BasePresenterImpl<EnterpriseDemandContract.View> implements EnterpriseDemandContract.Presenter {
    /**
     * The hash is appended when the instance is built, e.g. a hashCode of 12345 gives
     * "demand_tag12345"; the value then stays fixed because the field is assigned only here.
     */
    private String DEMAND_TAG = "demand_tag" + hashCode();

    /**
     * One tag covers all three requests, so this array has a single entry.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{DEMAND_TAG};
    }

    @Override
    public void sendDemandList(int page, int count) {
        // page and count are forwarded unchanged, and no paging state is kept here.
        ApiHelper
                .getIstposApi().getDemandList(page, count)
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
                .subscribe(new CommonObserver<DepartEntryBean>() {
                    @Override
                    protected String setTag() {
                        return DEMAND_TAG;
                    }

                    @Override
                    protected void onSuccess(DepartEntryBean bean) {
                        // State 1 sends the data and total to getDemandResult; any other state
                        // produces no view call, not even showEmpty.
                        if (mView != null && bean.getState() == 1) {
                            mView.getDemandResult(bean.getData(), bean.getTotal());
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                });
    }

    @Override
    public void sendHY() {
        ApiHelper
                .getIstposApi().getHYList()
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
                .subscribe(new CommonObserver<HyBean>() {
                    @Override
                    protected String setTag() {
                        return DEMAND_TAG;
                    }

                    @Override
                    protected void onSuccess(HyBean bean) {
                        // Uses the same state-1 rule as the demand list, so otherwise the view
                        // gets nothing.
                        if (mView != null && bean.getState() == 1) {
                            mView.getHYResult(bean.getData());
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                });
    }

    @Override
    public void sendDX(String providerId, String providerName, String cusId, String companyName, String legalPerson, int type) {
        // The six arguments go to getGX in the order received, with type as the int last one.
        ApiHelper
                .getIstposApi().getGX(providerId, providerName, cusId, companyName, legalPerson, type)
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
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected String setTag() {
                        return DEMAND_TAG;
                    }

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // With no state check, getGXResult receives the BaseBean as returned, so
                        // the view judges whether it succeeded.
                        if (mView != null) {
                            mView.getGXResult(bean);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                });
    }

}
