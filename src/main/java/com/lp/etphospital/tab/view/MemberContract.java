/*
 * Contract for the member screen: the presenter's sendInfo answers through getUserResult, and
 * sendCompanyInfo answers through getEnterResult or, for state 101, through getErrorLogin.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

/**
 * description :MVP Contract
 */

public class MemberContract {
    public interface View extends BaseView {
        void getUserResult(UserInfoBean info);

        void getEnterResult(EnterpriseInfoBean.DataEntity info);

        void getErrorLogin();
    }

    public interface Presenter extends BasePresenter<View> {
        void sendInfo(String userId);

        /**
         * companyAccount goes unchanged to the enterprise-info request.
         */
        void sendCompanyInfo(String companyAccount);
    }
}
