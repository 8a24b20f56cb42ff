/*
 * Sends top-up and withdrawal requests and maps each reply onto the view. Both methods follow the
 * same path: the API call, then a scheduler switch whose loading callback shows and hides the
 * view's loading state, then an observer with its own tag. On success, state 1 delivers the data,
 * 101 calls errorLogin, and any other state or a failed call shows retry.
 */
package com.lp.etphospital.member.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.IstposBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    private static final String TOP_UP_TAG = "top_up_tag";
    private  static final String WITH_DRAWAL_TAG = "WITH_DRAWAL_TAG";
    @Override
    protected Object[] getRequestTags() {
        // Lists both tags, one for each request type, and each matches the setTag of its observer.
        return new Object[]{TOP_UP_TAG,WITH_DRAWAL_TAG};
    }

    @Override
    public void sendTopUp(String callId, String money, String url, String rechargeType) {
        ApiHelper.getIstposApi().getTopUp(callId,money,url,rechargeType).compose(Transformer.switchSchedulers(new ILoadingView() {
            @Override
            public void showLoadingView() {
                if (mView!=null){
                    mView.showLoading(100);
                }
            }

            @Override
            public void hideLoadingView() {
                if (mView!=null){
                    mView.hideLoading();
                }
            }
        })).subscribe(new CommonObserver<IstposBean>() {
            @Override
            protected void onError(String errorMsg) {
                // A failed call shows the retry state instead of a result.
                if (mView!=null){
                    mView.showRetry();
                }
            }

            @Override
            protected void onSuccess(IstposBean istposBean) {
                if (mView!=null){
                    int state = istposBean.getState();
                    // Example: a reply with state 1 calls getTopUpResult with its data, 101 calls
                    // errorLogin, and 0 shows retry.
                    if (state == 1){
                        mView.getTopUpResult(istposBean.getData());
                    }else if (state == 101){
                        mView.errorLogin();
                    }else {
                        mView.showRetry();
                    }
                }
            }

            @Override
            protected String setTag() {
                return TOP_UP_TAG;
            }
        });
    }

    @Override
    public void sendWithdrawal(String cashType, String money, String revBank,String revName) {
        // Same path as sendTopUp, but it calls getWithdrawal and tags the request with the
        // withdrawal tag.
        ApiHelper.getIstposApi().getWithdrawal(cashType,money,revBank,revName).compose(Transformer.switchSchedulers(new ILoadingView() {
            @Override
            public void showLoadingView() {
                if (mView!=null){
                    mView.showLoading(100);
                }
            }

            @Override
            public void hideLoadingView() {
                if (mView!=null){
                    mView.hideLoading();
                }
            }
        })).subscribe(new CommonObserver<IstposBean>() {
            @Override
            protected void onError(String errorMsg) {
                if (mView!=null){
                    mView.showRetry();
                }
            }

            @Override
            protected void onSuccess(IstposBean istposBean) {
                if (mView!=null){
                    int state = istposBean.getState();
                    // Uses the same state mapping as top-up, but success goes to
                    // getWithdrawalResult.
                    if (state == 1){
                        mView.getWithdrawalResult(istposBean.getData());
                    }else if (state == 101){
                        mView.errorLogin();
                    }else {
                        mView.showRetry();
                    }
                }
            }

            @Override
            protected String setTag() {
                return WITH_DRAWAL_TAG;
            }
        });
    }
}
