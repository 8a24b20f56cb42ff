/*
 * Loads paged consulting entries and submits posts for ConsultingContract. Each call composes
 * Transformer.switchSchedulers with loading callbacks and tags its observer with CONSULTING_TAG.
 * The list request treats any state other than 1 as a failure and calls showRetry. The posting
 * request hands every successful reply to the view, whatever its state, so the view must read the
 * state itself. Both send network errors to showRetry.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

/**
 * Both requests share CONSULTING_TAG in getRequestTags. It is this presenter's own, so one
 * screen's teardown leaves another screen's requests alone.
 */
public class ConsultingPresenter extends BasePresenterImpl<ConsultingContract.View> implements ConsultingContract.Presenter {
    /**
     * Set once per instance and returned unchanged by setTag and getRequestTags.
     */
    private String CONSULTING_TAG = "consulting_tag" + hashCode();

    @Override
    protected Object[] getRequestTags() {
        return new Object[]{CONSULTING_TAG};
    }

    @Override
    public void sendConsult(int page, int pageSize) {
        // page and pageSize are passed to the API unchanged.
        ApiHelper.getIstposApi().getConsult(page, pageSize).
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
                })).subscribe(new CommonObserver<ConsultingBean>() {
            @Override
            protected String setTag() {
                return CONSULTING_TAG;
            }

            @Override
            protected void onSuccess(ConsultingBean result) {
                if (mView != null) {
                    if (result.getState() == 1) {
                        // Only state 1 replies deliver the list and total; any other is a refusal.
                        mView.getConsultResult(result.getData(), result.getTotal());
                    } else {
                        // A refused list request gets the same retry prompt as a network error.
                        mView.showRetry();
                    }
                }
            }

            @Override
            protected void onError(String errorMsg) {
                if (mView != null) {
                    mView.showRetry();
                }
            }
        });
    }

    @Override
    public void sendPosting(String title, String userId, String type, String content) {
        ApiHelper.getIstposApi().getPosting(title, userId, type, content).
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
                return CONSULTING_TAG;
            }

            @Override
            protected void onSuccess(BaseBean result) {
                if (mView != null) {
                    // No state check here: a reply whose state is not 1 still reaches
                    // getPostingResult.
                    mView.getPostingResult(result);
                }
            }

            @Override
            protected void onError(String errorMsg) {
                if (mView != null) {
                    // A failed post gets the retry prompt, just as a failed list load does.
                    mView.showRetry();
                }
            }
        });
    }
}
