/*
 * Drives the debt screen: a paged listing, starting a registration and submitting a new debt
 * record, each reported to a DebtContract.View. Every method builds one request on
 * ApiHelper.getIstposApi() and composes Transformer.switchSchedulers with an ILoadingView that
 * calls the view's showLoading and hideLoading. It then subscribes a CommonObserver tagged with
 * one of three tag fields. Only the list response is split by its state code, and the other two
 * hand the whole bean to the view. Callbacks check mView for null before each view call, and every
 * failure ends in showRetry.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * The three tag fields are plain strings with no per-instance suffix, so two DebtPresenter
 * instances use equal tags.
 */
public class DebtPresenter extends BasePresenterImpl<DebtContract.View> implements DebtContract.Presenter {
    private String DEBTLIST_TAG = "debtList_tag";
    private String DEBT_ADD_TAG = "DEBT_ADD_TAG";
    private String REGISTER_TAG = "register_tag";

    /**
     * Returns the three tags, one per public method: DEBTLIST_TAG for sendDebt, REGISTER_TAG for
     * sendStartRegister and DEBT_ADD_TAG for sendAddDebt.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{DEBTLIST_TAG, DEBT_ADD_TAG, REGISTER_TAG};
    }

    @Override
    public void sendDebt(int page, int count) {
        // page and count go unchanged to getSLQY; this class keeps no paging state, so the caller
        // tracks which page comes next.
        ApiHelper
                .getIstposApi()
                .getSLQY(page, count)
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
                .subscribe(new CommonObserver<DebtBean>() {
                    @Override
                    protected void onSuccess(DebtBean bean) {
                        if (mView != null) {
                            // With state 1 the view gets the page's data and the total from the
                            // same bean. State 0 shows the empty page, and any other value
                            // produces no view call.
                            int state = bean.getState();
                            if (state == 1) {
                                mView.getSLQYResult(bean.getData(), bean.getTotal());
                            } else if (state == 0) {
                                mView.showEmpty();
                            }
                        }
                    }

                    // The error message is dropped; the view only learns that it should offer a
                    // retry.
                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return DEBTLIST_TAG;
                    }
                });
    }

    @Override
    public void sendStartRegister(String userId) {
        // Sends only the user id, and no state check follows, so getRegisterResult receives the
        // DebtSuccessBean as returned.
        ApiHelper
                .getIstposApi()
                .getStartRegister(userId)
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
                .subscribe(new CommonObserver<DebtSuccessBean>() {
                    @Override
                    protected void onSuccess(DebtSuccessBean bean) {
                        if (mView != null) {
                            mView.getRegisterResult(bean);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return REGISTER_TAG;
                    }
                });
    }

    /**
     * Takes 19 strings and passes them to getDebtAdd in the same order, unchanged and unchecked,
     * so swapping two arguments at the call site changes the submitted record without any error
     * here.
     */
    @Override
    public void sendAddDebt(String debid, String serial, String enterprise, String enterpriseid, String money, String interest, String provider, String providerid, String receiver, String receiverid, String user, String userid, String last, String lastId, String text, String transfer, String nameAuto, String amount, String isName) {
        ApiHelper
                .getIstposApi()
                .getDebtAdd(debid, serial, enterprise, enterpriseid, money, interest, provider, providerid, receiver, receiverid, user, userid, last, lastId, text, transfer, nameAuto, amount, isName)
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
                    // The BaseBean goes to getDebtResult whatever its state, so the view decides
                    // whether the submission succeeded.
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        if (mView != null) {
                            mView.getDebtResult(bean);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return DEBT_ADD_TAG;
                    }
                });
    }
}
