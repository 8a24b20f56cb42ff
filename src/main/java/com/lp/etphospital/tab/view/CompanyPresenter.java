/*
 * Loads enterprise info and submits company registrations for CompanyContract. Both calls show and
 * hide a loading indicator through Transformer.switchSchedulers, tag their observer with
 * ENTERPRISE_TAG and send failures to showRetry. A reply with state 1 goes to getEnterResult or
 * getCompanyResult. Any other state produces no callback at all, not even a retry.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * Both requests share ENTERPRISE_TAG, so getRequestTags lists a single tag. It is this
 * presenter's own, one per screen: detaching cancels it, and the requests of another screen's
 * CompanyPresenter or of MemberPresenter live on.
 */
public class CompanyPresenter extends BasePresenterImpl<CompanyContract.View> implements CompanyContract.Presenter {

    /**
     * Field initialisers run once per instance, so setTag and getRequestTags return the same
     * string for this presenter's whole lifetime.
     */
    private String ENTERPRISE_TAG = "company_tag" + hashCode();

    @Override
    protected Object[] getRequestTags() {
        return new Object[]{ENTERPRISE_TAG};
    }

    @Override
    public void sendInfo(String userId) {
        // The user id goes to getEInfo as given.
        ApiHelper.getIstposApi().getEInfo(userId).compose(Transformer.switchSchedulers(
                new ILoadingView() {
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
                }
        )).subscribe(new CommonObserver<EnterpriseInfoBean>() {
            @Override
            protected String setTag() {
                return ENTERPRISE_TAG;
            }

            @Override
            protected void onError(String errorMsg) {
                // Any failure of the info request asks the view to offer a retry.
                if (mView != null) {
                    mView.showRetry();
                }
            }

            @Override
            protected void onSuccess(EnterpriseInfoBean result) {
                if (mView != null) {
                    // The data entity is passed on even when it is null, so the receiving view has
                    // to check it.
                    if (result.getState() == 1) {
                        mView.getEnterResult(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void sendRegister(String token, String name, String type, String contact, String phone, String address, String number, String area, String remark) {
        // The nine registration fields are forwarded in the same order they were received.
        ApiHelper.getIstposApi().getRegisterCom(token, name, type, contact, phone, address, number, area, remark).
                compose(Transformer.switchSchedulers(new ILoadingView() {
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
                })).subscribe(new CommonObserver<BaseBean>() {
            @Override
            protected String setTag() {
                return ENTERPRISE_TAG;
            }

            @Override
            protected void onError(String errorMsg) {
                if (mView != null) {
                    mView.showRetry();
                }
            }

            @Override
            protected void onSuccess(BaseBean result) {
                if (mView != null) {
                    if (result.getState() == 1) {
                        // The full bean is handed over; replies whose state is not 1 end here
                        // without any callback.
                        mView.getCompanyResult(result);
                    }
                }
            }
        });
    }
}
