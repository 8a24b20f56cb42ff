/*
 * Presenter for the time-selection screen that fetches time choices and company info, submits an
 * order, and starts three kinds of payment through the shared API helper. The first three requests
 * show and hide the view's loader, are tagged with the strings returned by getRequestTags, and
 * check mView for null. They call showRetry on failure and pass data on only when state is 1. The
 * three payment requests use empty loading callbacks, set no tag and treat state 101 as a login
 * error.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.WeixinBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * description :Presenter层
 */

public class ToMakeTimePresenter extends BasePresenterImpl<ToMakeTimeContract.View> implements ToMakeTimeContract.Presenter {

    /**
     * Tags for the time, enterprise and submit requests; getRequestTags lists exactly these three,
     * and the payment requests use none of them.
     */
    private String TIME_TAG = "time_tag";
    private String ENTERPRISE_TAG = "enterprise_tag";
    private String SUBMIT_TAG = "submit_tag";

    /**
     * Returns the three tags that the tagged requests below attach through setTag.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{TIME_TAG, ENTERPRISE_TAG, SUBMIT_TAG};
    }

    @Override
    public void sendSelectorTime(String date, String doctorId) {
        ApiHelper.getIstposApi()
                .getSelectorTime(date, doctorId)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) {
                            // The same pair of loading callbacks is repeated in each of the three
                            // tagged requests.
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
                .subscribe(new CommonObserver<ToMakeBean>() {
                    // On failure the view is asked to show a retry, behind the same null check
                    // that the success path uses.
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(ToMakeBean bean) {
                        // A successful reply with any state other than 1 leaves the view
                        // untouched, while a failed request goes to showRetry.
                        if (mView != null && bean.getState() == 1) {
                            mView.getSelectorResult(bean.getData());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return TIME_TAG;
                    }
                });
    }

    /**
     * Same lookup as the member screen's company request, but failures call showRetry and state
     * 101 gets no special handling; only state 1 reaches getEnterResult.
     */
    @Override
    public void sendCompany(String companyAccount) {

        ApiHelper.getIstposApi()
                .getEInfo(companyAccount)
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
                .subscribe(new CommonObserver<EnterpriseInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(EnterpriseInfoBean bean) {
                        if (mView != null && bean.getState() == 1) {
                            mView.getEnterResult(bean.getData());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return ENTERPRISE_TAG;
                    }
                });
    }

    /**
     * Parameter names differ from the contract: the third argument arrives here as time and the
     * fourth as type, and all six are forwarded to getSubmit in the same order.
     */
    @Override
    public void sendSubmit(String doctorId, String patientId,
                           String time, int type, String remarks,
                           String account) {
        ApiHelper.getIstposApi()
                .getSubmit(doctorId, patientId, time, type, remarks, account)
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
                .subscribe(new CommonObserver<OrderBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(OrderBean bean) {
                        // The view receives the whole OrderBean rather than a data entity, as the
                        // contract declares.
                        if (mView != null && bean.getState() == 1) {
                            mView.getSubmitResult(bean);
                        }
                    }

                    @Override
                    protected String setTag() {
                        return SUBMIT_TAG;
                    }
                });
    }

    /**
     * The contract names these account, patientAccount and orderType; here they are named orderId,
     * userId and price, and they go to getZhiFu in that order.
     */
    @Override
    public void sendZhiPay(String orderId, String userId, String price) {
        ApiHelper.getIstposApi()
                .getZhiFu(orderId, userId, price)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    // Both loading callbacks are empty, so no loader is shown for this payment
                    // request.
                    @Override
                    public void showLoadingView() {

                    }

                    @Override
                    public void hideLoadingView() {

                    }
                }))
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed payment call offers a retry, as the tagged requests above do.
                        mView.showRetry();
                    }

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // State 1 passes the bean to getZhiPay, state 101 calls errorLogin, and
                        // any other state reaches no callback.
                        int state = bean.getState();
                        if (state == 1) {
                            mView.getZhiPay(bean);
                        } else if (state == 101) {
                            mView.errorLogin();
                        }
                    }
                });
    }

    /**
     * Same flow as sendZhiPay, but it calls getWeiXin and delivers a WeixinBean; the three
     * arguments are passed through in order.
     */
    @Override
    public void sendWeiPay(String orderId, String userId, String price) {
        ApiHelper.getIstposApi()
                .getWeiXin(orderId, userId, price)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {

                    }

                    @Override
                    public void hideLoadingView() {

                    }
                }))
                .subscribe(new CommonObserver<WeixinBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mView.showRetry();
                    }

                    @Override
                    protected void onSuccess(WeixinBean bean) {
                        // Same state split as sendZhiPay: state 1 goes to getWeiPay, state 101
                        // goes to errorLogin, and other states are dropped.
                        int state = bean.getState();
                        if (state == 1) {
                            mView.getWeiPay(bean);
                        } else if (state == 101) {
                            mView.errorLogin();
                        }
                    }
                });
    }

    /**
     * Forwards the three shared payment arguments plus type to getIstp in that order, with the
     * same empty loading callbacks as the other payment requests.
     */
    @Override
    public void sendISTPPay(String orderId, String userId, String price, String type) {
        ApiHelper.getIstposApi()
                .getIstp(orderId, userId, price, type)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {

                    }

                    @Override
                    public void hideLoadingView() {

                    }
                }))
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mView.showRetry();
                    }

                    @Override
                    protected void onSuccess(BaseBean bean) {
                        // Unlike the other two payment requests, only state 101 is singled out
                        // here; any other state, e.g. 0 or 1, goes to getIstpPay with the full
                        // bean.
                        if (bean.getState() == 101) {
                            mView.errorLogin();
                        } else {
                            mView.getIstpPay(bean);
                        }

                    }
                });
    }
}
