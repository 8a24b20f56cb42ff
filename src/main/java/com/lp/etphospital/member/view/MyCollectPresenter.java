/*
 * Fetches one page of collect records and passes the rows and total to the attached view.
 * sendCollect builds the request and switches schedulers through a loading callback that shows and
 * hides the view's loading state. It then subscribes with an observer whose tag is the same string
 * that getRequestTags returns, so the base presenter and this request share one tag.
 */
package com.lp.etphospital.member.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.CollectBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class MyCollectPresenter extends BasePresenterImpl<MyCollectContract.View> implements MyCollectContract.Presenter {
    private String COLLECT_TAG = "collect_tag";
    @Override
    protected Object[] getRequestTags() {
        // Holds one tag only, and it is the same field that setTag returns below.
        return new Object[]{COLLECT_TAG};
    }

    @Override
    public void sendCollect(final int page, final int pageSize, String name) {
        ApiHelper.getIstposApi().getCollect(page, pageSize,name)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        // The view can be null when this callback runs, so every use of mView here
                        // and below is guarded first.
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
                }))
                .subscribe(new CommonObserver<CollectBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(CollectBean collectBean) {
                        if (mView!=null){
                            // Only state 1 reaches the view. Any other state, and any error,
                            // leaves the view without a result.
                            if (collectBean.getState()==1){
                                mView.getCollectResult(collectBean.getData(), collectBean.getTotal());
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return COLLECT_TAG;
                    }
                });
    }
}
