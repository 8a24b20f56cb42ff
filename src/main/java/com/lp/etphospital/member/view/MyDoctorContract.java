/*
 * Declares the view and presenter pair for a paged doctor list: a request by page, page size and
 * name, answered with one page of rows and a total.
 */
package com.lp.etphospital.member.view;

import com.lp.base.bean.MyDoctorBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class MyDoctorContract {

    public interface View extends BaseView {
        void getDoctorResult(List<MyDoctorBean.DataEntity> list, int total);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendDoctor( int page,  int pageSize,  String name);
    }
}
