/*
 * Sends the register, password-reset, SMS-code and login requests through ApiHelper and passes
 * each successful reply to the attached view. Every request follows the same chain: switch
 * schedulers with a loading view that shows and hides the view's spinner, then subscribe a
 * CommonObserver tagged with one of the tags listed in getRequestTags. Each callback checks mView
 * for null first, because the view can be gone by the time a reply arrives. Errors go to empty
 * onError handlers, so the view only ever receives successful replies.
 */
package com.lp.etphospital.login.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.LoginBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class L_R_Presenter extends BasePresenterImpl<L_R_Contract.View> implements L_R_Contract.Presenter {

    /**
     * Each tag is returned by the observer's setTag, so every observer can be matched to one of
     * the entries in getRequestTags.
     */
    private String REGISTER_TAG = "register_tag";
    private String CODE_TAG = "code_tag";
    private String LOGIN_TAG = "login_tag";

    /**
     * 本Presenter发出的请求Tag
     *
     * @return Object[]
     */
    @Override
    protected Object[] getRequestTags() {
        // Lists all three tags; the reset-password request reuses REGISTER_TAG, so this same entry
        // also covers it.
        return new Object[]{REGISTER_TAG, CODE_TAG, LOGIN_TAG};
    }

    @Override
    public void sendRegister(String phone, String password, String surePassword, String code, String inviteCode) {
        // The loading view passes type 100 to showLoading unchanged, and hideLoading runs when the
        // scheduler transformer closes the loading view.
        ApiHelper.getIstposApi()
                .getRegister(phone, password, surePassword, code, inviteCode)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        // mView is checked at each use because the view may already be detached
                        // when the request starts or ends.
                        if (mView != null) mView.showLoading(100);
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) mView.hideLoading();
                    }
                }))
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return REGISTER_TAG;
                    }

                    @Override
                    protected void onSuccess(BaseBean result) {
                        // The reply is handed over as received, and the view must read its status
                        // itself.
                        if (mView != null) mView.getRegisterResult(result);
                    }
                });
    }


    @Override
    public void sendResetPassword(String phone, String code, String password, String surePassword) {
        ApiHelper.getIstposApi()
                .getForgetPassword(phone, code, password, surePassword)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) mView.showLoading(100);
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) mView.hideLoading();
                    }
                }))
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        // This request shares REGISTER_TAG and the getRegisterResult callback with
                        // registration, so the view handles both replies in one method and cannot
                        // tell them apart by callback.
                        return REGISTER_TAG;
                    }

                    @Override
                    protected void onSuccess(BaseBean result) {
                        if (mView != null) mView.getRegisterResult(result);
                    }
                });
    }

    @Override
    public void sendCode(int type, String phone) {
        // The type value goes straight to getCode without checks.
        ApiHelper.getIstposApi()
                .getCode(type, phone)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) mView.showLoading(100);
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) mView.hideLoading();
                    }
                }))
                .subscribe(new CommonObserver<BaseBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return CODE_TAG;
                    }

                    @Override
                    protected void onSuccess(BaseBean result) {
                        // The code reply is passed on as received, and the view decides what a
                        // failure status means.
                        if (mView != null) mView.getCodeResult(result);
                    }
                });
    }

    @Override
    public void sendLogin(String phone, String password) {
        ApiHelper.getIstposApi()
                .getLogin(phone, password)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        if (mView != null) mView.showLoading(100);
                    }

                    @Override
                    public void hideLoadingView() {
                        if (mView != null) mView.hideLoading();
                    }
                }))
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return LOGIN_TAG;
                    }

                    @Override
                    protected void onSuccess(LoginBean result) {
                        if (mView != null) mView.getLoginResult(result);
                    }
                });
    }
}
