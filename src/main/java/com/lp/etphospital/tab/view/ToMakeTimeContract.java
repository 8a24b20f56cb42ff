/*
 * Contract for the time-selection screen that pairs each presenter request with the view callback
 * receiving its response. The requests cover time choices, company info, order submission and
 * three payment requests, and errorLogin handles replies with state 101.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.WeixinBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

/**
 * description :MVP Contract
 */

public class ToMakeTimeContract {
    public interface View extends BaseView {
        void getSelectorResult(List<ToMakeBean.DataEntity> result);

        void getEnterResult(EnterpriseInfoBean.DataEntity result);

        void getSubmitResult(OrderBean result);

        void getWeiPay(WeixinBean result);

        void getZhiPay(BaseBean result);

        void getIstpPay(BaseBean result);

        void errorLogin();
    }

    public interface Presenter extends BasePresenter<View> {
        void sendSelectorTime(String date, String doctorId);

        void sendCompany(String companyAccount);

        /**
         * The implementation forwards these six arguments in order to the submit API and names the
         * fourth one, the int, type rather than time.
         */
        void sendSubmit(String doctorId, String patientId,
                        String date, int time,
                        String remark, String account);

        void sendZhiPay(String account, String patientAccount, String orderType);

        void sendWeiPay(String account, String patientAccount, String orderType);

        /**
         * Takes one more String than the other two payment requests, and it is forwarded as the
         * fourth API argument.
         */
        void sendISTPPay(String account, String patientAccount, String orderType,String type);
    }
}
