/*
 * Declares the company presenter and view: one request loads enterprise info by user id, and
 * another submits a company registration made of nine text fields.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class CompanyContract {
    public interface Presenter extends BasePresenter<CompanyContract.View> {
        void sendInfo(String userId);

        /**
         * All nine parameters are Strings, so a caller that swaps two of them still compiles; the
         * order here is the order passed to the API.
         */
        void sendRegister(String token, String name, String type, String contact, String phone, String address, String number, String area, String remark);
    }

    public interface View extends BaseView {
        void getEnterResult(EnterpriseInfoBean.DataEntity result);

        /**
         * Receives the whole BaseBean rather than a data entity.
         */
        void getCompanyResult(BaseBean result);
    }
}
