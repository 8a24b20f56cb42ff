/*
 * Fetches debt data for the corporate tab and hands the results to a CorporateContract.View. Each
 * public method builds one request on ApiHelper.getIstposApi() and composes
 * Transformer.switchSchedulers with an ILoadingView whose callbacks call the view's showLoading
 * and hideLoading. It then subscribes a CommonObserver that routes the response to the view. Every
 * callback first checks mView, which can be null, and skips the view call if it is. Each observer
 * labels its request with one of the two tag fields, and getRequestTags reports both.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.DebtBannerBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class CorporatePresenter extends BasePresenterImpl<CorporateContract.View> implements CorporateContract.Presenter {
    /**
     * Tag of the sendAddDebtMoney request; no other method in this class returns it from setTag.
     */
    private String VOTINGTAG = "voting_tag";
    private String DEBT_BANNER_TAG = "debt_banner_tag";

    /**
     * Lists both tags that the observers below return from setTag, so every request this class
     * starts carries a tag found in this array.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{VOTINGTAG, DEBT_BANNER_TAG};
    }

    @Override
    public void sendDebtBy(String userId, String financeId) {
        // Asks the API for the entry matching userId and financeId, and the response arrives as a
        // DebtBannerBean.
        ApiHelper
                .getIstposApi()
                .getDebtBy(userId, financeId)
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
                .subscribe(new CommonObserver<DebtBannerBean>() {
                    @Override
                    protected void onSuccess(DebtBannerBean bean) {
                        if (mView != null) {
                            // The state picks the outcome: 1 passes getData() to getDebtByResult,
                            // 0 shows the empty page, and any other value changes nothing on the
                            // view.
                            int state = bean.getState();
                            if (state == 1) {
                                mView.getDebtByResult(bean.getData());
                            } else if (state == 0) {
                                mView.showEmpty();
                            }
                        }
                    }

                    // Any failure shows the retry state; the message text is not passed on.
                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return DEBT_BANNER_TAG;
                    }
                });
    }

    @Override
    public void sendAddDebtMoney(String userId, String id) {
        // Unlike sendDebtBy, the whole DebtSuccessBean goes to getDebtMoneyResult without a state
        // check, so the view must read the outcome itself.
        ApiHelper
                .getIstposApi()
                .getDebtMoney(userId, id)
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
                            mView.getDebtMoneyResult(bean);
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
                        return VOTINGTAG;
                    }
                });
    }
}
