/*
 * Declares both sides of the debt screens: the View extends BaseView and the Presenter is a
 * BasePresenter of this View. A presenter implementation hands each reply back to the screen
 * through the matching callback.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

/**
 * Debts: the list (sendDebt → getSLQYResult), the user's register state (sendStartRegister →
 * getRegisterResult) and registering a debt (sendAddDebt → getDebtResult).
 */
public class DebtContract {
    public interface View extends BaseView {
        void getDebtResult(BaseBean baseBean);

        /**
         * pageCount comes back alongside the page and count paging of sendDebt.
         */
        void getSLQYResult(List<DebtBean.DataEntity> dataList, int pageCount);

        void getRegisterResult(DebtSuccessBean successBean);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendDebt(int page, int count);

        void sendStartRegister(String userId);

        /**
         * All nineteen arguments are strings, money and amount included. Because their types are
         * alike, the compiler cannot catch two that are swapped, so callers must keep this order.
         */
        void sendAddDebt(String debid, String serial, String enterprise, String enterpriseid, String money,
                         String interest, String provider, String providerid, String receiver, String receiverid,
                         String user, String userid, String last, String lastId, String text, String transfer,
                         String nameAuto, String amount, String isName);
    }
}
