/*
 * Declares the corporate debt presenter and view. One request fetches a list of debt entries by
 * token and id, another adds money to a debt by token and debt id, and the view receives the list
 * or the whole reply.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.DebtBannerBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class CorporateContract {
    public interface Presenter extends BasePresenter<CorporateContract.View> {
        void sendDebtBy(String token, String id);

        /**
         * Takes the token plus the id of the debt to add money to.
         */
        void sendAddDebtMoney(String token, String debt_id);
    }

    public interface View extends BaseView {
        void getDebtByResult(List<DebtBannerBean.DataEntity> result);

        /**
         * Receives the whole DebtSuccessBean rather than an unwrapped data entity.
         */
        void getDebtMoneyResult(DebtSuccessBean result);
    }
}
