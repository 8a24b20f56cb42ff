/*
 * Loads one page of doctors and passes the rows and total to the view. It follows the same path as
 * the other list presenters: the API call, then a scheduler switch whose loading callback toggles
 * the view's loading state, then an observer tagged with the string that getRequestTags returns.
 */
package com.lp.etphospital.member.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.MyDoctorBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class MyDoctorPresenter extends BasePresenterImpl<MyDoctorContract.View> implements MyDoctorContract.Presenter {
    private String MY_DOCTOR_TAG  ="my_doctor_tag";
    @Override
    protected Object[] getRequestTags() {
        // Matches the tag returned by setTag, so the request is known by this one value.
        return new Object[]{MY_DOCTOR_TAG};
    }

    @Override
    public void sendDoctor(final int page, final int pageSize, final String name) {
        ApiHelper.getIstposApi().getDoctor(page, pageSize,name).compose(Transformer.switchSchedulers(new ILoadingView() {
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
        })).subscribe(new CommonObserver<MyDoctorBean>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(MyDoctorBean myDoctorBean) {
                if (mView!=null){
                    // A state other than 1 is dropped without telling the view, and so is an
                    // error.
                    if (myDoctorBean.getState()==1){
                        mView.getDoctorResult(myDoctorBean.getData(), myDoctorBean.getTotal());
                    }
                }
            }

            @Override
            protected String setTag() {
                return MY_DOCTOR_TAG;
            }
        });
    }
}
