/*
 * Declares the view and presenter contract for top-up and withdrawal. Each request has a success
 * callback carrying its data, and both share errorLogin.
 */
package com.lp.etphospital.member.view;

import com.lp.base.bean.IstposBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class SettingContract {

    public interface View extends BaseView {
        //充值
        void getTopUpResult(IstposBean.DataEntity data);
        //错误登录
        void errorLogin();
        //提现
        void getWithdrawalResult( IstposBean.DataEntity data);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Every argument is a String, including money, and each is passed on to the API unchanged.
         */
        void sendTopUp(String callId, String money, String url, String rechargeType);

        void sendWithdrawal(String cashType, String money, String revBank ,String revName);
    }
}
