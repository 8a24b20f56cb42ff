/*
 * Declares the contract shared by the login, registration and password-reset screens: the
 * presenter sends each request, and the view receives each reply through one of three result
 * callbacks.
 */
package com.lp.etphospital.login.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.LoginBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class L_R_Contract {
    public interface View extends BaseView {
        void getRegisterResult(BaseBean result);

        void getCodeResult(BaseBean resultBean);

        void getLoginResult(LoginBean result);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendRegister(String phone, String password, String surePassword, String code,
                          String inviteCode);

        /**
         * Sets a new password when the SMS code matches; the reply comes back through
         * getRegisterResult.
         */
        void sendResetPassword(String phone, String code, String password, String surePassword);

        /**
         * The type value is passed unchanged to the code request, and nothing here checks which
         * values are allowed.
         */
        void sendCode(int type, String phone);

        void sendLogin(String phone, String password);
    }
}
