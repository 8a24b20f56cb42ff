/*
 * Loads the department list, the doctors of one department and a user's profile, passing each
 * result to a DepartmentContract.View. Each method builds a request from ApiHelper.getIstposApi()
 * and composes Transformer.switchSchedulers with an ILoadingView that calls showLoading and
 * hideLoading on the view. It then subscribes a CommonObserver tagged with one of three static
 * constants. The two list requests deliver data only when the bean's state is 1, while the user
 * request forwards the bean as is. Every callback checks mView for null first, and every failure
 * calls showRetry.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.DepartContentBean;
import com.lp.base.bean.DepartmentBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class DepartmentPresenter extends BasePresenterImpl<DepartmentContract.View> implements DepartmentContract.Presenter {
    /**
     * These are static final, so every instance shares the same three tag strings, unlike
     * presenters that append hashCode().
     */
    private static final String DEPART_TAG = "depart_tag";//获取科室
    private static final String ALECTURER_TAG = "ALECTURER_TAG";//获取医生
    private static final String USER_INFO_TAG = "USER_INFO_TAG";//获取用户信息

    /**
     * Reports the three tags that the observers below return from setTag.
     */
    @Override
    protected Object[] getRequestTags() {
        return new Object[]{DEPART_TAG, ALECTURER_TAG, USER_INFO_TAG};
    }

    @Override
    public void sendDepart() {
        ApiHelper
                .getIstposApi()
                .getDepartment()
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
                .subscribe(new CommonObserver<DepartmentBean>() {

                    @Override
                    protected String setTag() {
                        return DEPART_TAG;
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(DepartmentBean bean) {
                        // Only state 1 reaches the view; any other state produces no view call at
                        // all, not even showEmpty.
                        if (mView != null && bean.getState() == 1) {
                            mView.getDepartResult(bean.getData());
                        }
                    }

                });
    }

    /**
     * 获取医生
     *
     * @param departid
     */
    @Override
    public void sendALecturer(String departid) {
        // departid is passed unchanged to getDoctorList, and this class does not check it for null
        // or empty.
        ApiHelper
                .getIstposApi()
                .getDoctorList(departid)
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
                .subscribe(new CommonObserver<DepartContentBean>() {

                    @Override
                    protected String setTag() {
                        return ALECTURER_TAG;
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.showRetry();
                        }
                    }

                    @Override
                    protected void onSuccess(DepartContentBean bean) {
                        // Follows the same state-1 rule as sendDepart, so other states produce no
                        // callback.
                        if (mView != null && bean.getState() == 1) {
                            mView.getDoctorResult(bean.getData());
                        }
                    }

                });
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    @Override
    public void sendUserInfo(long userId) {
        ApiHelper.getIstposApi()
                .getUserInfo(userId + "").compose(Transformer.switchSchedulers(new ILoadingView() {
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
        })).subscribe(new CommonObserver<UserInfoBean>() {
            // There is no state check here, unlike the two list requests, so getUserResult
            // receives the bean whatever state it carries.
            @Override
            protected void onSuccess(UserInfoBean bean) {
                if (mView != null) {
                    mView.getUserResult(bean);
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
                return USER_INFO_TAG;
            }
        });
    }
}
