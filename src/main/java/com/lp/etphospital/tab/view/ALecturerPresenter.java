/*
 * Runs the three lecturer requests of ALecturerContract. Each method builds an API call and
 * composes it with Transformer.switchSchedulers, so a loading indicator is shown and hidden around
 * it. It then subscribes a CommonObserver tagged with one of three tags. On success, a reply with
 * state 1 has its payload handed to the matching view callback; other states and errors are not
 * passed on. Every callback checks mView first, because the view may have detached before the
 * reply arrives.
 */
package com.lp.etphospital.tab.view;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.mvp.BasePresenterImpl;

public class ALecturerPresenter extends BasePresenterImpl<ALecturerContract.View> implements ALecturerContract.Presenter {
    /**
     * Each request kind has its own tag; setTag returns it in that request's observer.
     */
    private String ALECTURE_TAG = "alecture_tag";
    private String COURSE_LIST_TAG = "course_list_tag";
    private String COURSE_DETAIL_TAG = "course_detail_tag";

    @Override
    protected Object[] getRequestTags() {
        // Lists each tag that the observers below return from setTag.
        return new Object[]{ALECTURE_TAG, COURSE_LIST_TAG, COURSE_DETAIL_TAG};
    }


    @Override
    public void sendALecture(String token) {
        // The token is sent as given; only the reply's data entity reaches getALecture.
        ApiHelper.getIstposApi().getALecture(token).
                compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {
                        // mView is checked in both loading callbacks, since they can run after the
                        // view has detached.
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
                })).subscribe(new CommonObserver<ALectureBean>() {
            @Override
            protected String setTag() {
                return ALECTURE_TAG;
            }

            // A failure is not forwarded to the view.
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(ALectureBean result) {
                if (mView != null) {
                    // A reply with any state other than 1 is dropped without a callback.
                    if (result.getState() == 1) {
                        mView.getALecture(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void sendCourse(String type, int page, int pageSize) {
        // Paging values are passed through unchanged; getCourse receives the page's list and the
        // reply's total together.
        ApiHelper.getIstposApi().getCourse(type, page, pageSize).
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
                })).subscribe(new CommonObserver<CourseBean>() {
            @Override
            protected String setTag() {
                return COURSE_LIST_TAG;
            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(CourseBean result) {
                if (mView != null) {
                    if (result.getState() == 1) {
                        // A page of, say, 10 entries arrives with the overall total from the same
                        // reply, which can be larger than 10.
                        mView.getCourse(result.getData(), result.getTotal());
                    }
                }
            }
        });
    }

    @Override
    public void sendCourseDetail(String courseId) {
        // The course id is sent as given; only the data entity of a state 1 reply reaches
        // getCourseDetail.
        ApiHelper.getIstposApi().getCourseDetail(courseId).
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
                })).subscribe(new CommonObserver<CourseDetailBean>() {
            @Override
            protected String setTag() {
                return COURSE_DETAIL_TAG;
            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(CourseDetailBean result) {
                if (mView != null) {
                    if (result.getState() == 1) {
                        mView.getCourseDetail(result.getData());
                    }
                }
            }
        });
    }
}
