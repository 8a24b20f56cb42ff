/*
 * Presenter for the member screen that loads a user's info and a company's info through the shared
 * API helper and hands the results to the attached view. Each request runs the same chain: it
 * builds the API call, switches schedulers with loading callbacks that show and hide the view's
 * loader, and then subscribes with an observer. Each observer is tagged with one of the two tags
 * that this class also reports from getRequestTags. Every view call is guarded by a null check on
 * mView, so a response that arrives while mView is null is dropped.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * description :Presenter层
 */

public class MemberPresenter extends BasePresenterImpl<MemberContract.View> implements MemberContract.Presenter {
    /**
     * Tag strings attached to the user-info and enterprise observers through setTag;
     * getRequestTags returns the same fields, so changing a value here changes both places.
     */
    private String USER_INFO_TAG = "user_info_tag";
    private String ENTERPRISE_TAG = "enterprise_tag";

    @Override
    protected Object[] getRequestTags() {
        return new Object[]{USER_INFO_TAG, ENTERPRISE_TAG};
    }

    @Override
    public void sendInfo(String userId) {
        ApiHelper.getIstposApi()
                .getUserInfo(userId)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        // Loading passes 100 to showLoading and is cleared with hideLoading, and
                        // both callbacks skip the view when mView is null.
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
                .subscribe(new CommonObserver<UserInfoBean>() {
                    // A failure produces no view callback, unlike the success path.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (mView != null) {
                            mView.getUserResult(bean);
                        }
                    }

                    @Override
                    protected String setTag() {
                        return USER_INFO_TAG;
                    }
                });
    }

    @Override
    public void sendCompanyInfo(String companyAccount) {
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

                    }

                    @Override
                    protected void onSuccess(EnterpriseInfoBean bean) {
                        if (mView != null) {
                            // Only state 1 delivers the data entity, and state 101 calls
                            // getErrorLogin; any other state, e.g. 0, reaches neither callback and
                            // is ignored.
                            int state = bean.getState();
                            if (state == 1) {
                                mView.getEnterResult(bean.getData());
                            } else if (state == 101) {
                                mView.getErrorLogin();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return ENTERPRISE_TAG;
                    }
                });
    }
}
