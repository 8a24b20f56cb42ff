/*
 * Pairs the presenter and view interfaces for a lecturer screen: the presenter starts three
 * requests and the view receives their unwrapped payloads.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class ALecturerContract {
    public interface Presenter extends BasePresenter<ALecturerContract.View> {
        void sendALecture(String token);

        /**
         * type, page and pageSize go to the course API as given; the reply's total comes back with
         * the page.
         */
        void sendCourse(String type, int page, int pageSize);

        void sendCourseDetail(String courseId);
    }

    public interface View extends BaseView {
        void getALecture(ALectureBean.DataEntity result);

        /**
         * Receives one page of courses together with the total that the same reply reports.
         */
        void getCourse(List<CourseBean.DataEntity> result, int total);

        void getCourseDetail(CourseDetailBean.DataEntity result);
    }
}
