/*
 * Declares the department screen's contract: the presenter loads departments, doctors by
 * department id and user info by numeric id, and the view gets one callback for each.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.DepartContentBean;
import com.lp.base.bean.DepartmentBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class DepartmentContract {
    public interface View extends BaseView {

        void getDepartResult(List<DepartmentBean.DataEntity> list);

        void getDoctorResult(List<DepartContentBean.DataEntity> list);

        void getUserResult(UserInfoBean bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendDepart();

        void sendALecturer(String departId);

        /**
         * The id is a long here, and the presenter turns it into decimal text before the request.
         */
        void sendUserInfo(long userId);

    }
}
