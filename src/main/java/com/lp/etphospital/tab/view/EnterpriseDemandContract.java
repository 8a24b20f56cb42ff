/*
 * Declares the enterprise demand screen's contract: a paged demand list, an HY list and a
 * submission whose BaseBean result goes to getGXResult.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.bean.HyBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class EnterpriseDemandContract {
    public interface View extends BaseView {
        void getDemandResult(List<DepartEntryBean.DataEntity> data, int total);


        void getGXResult(BaseBean bean);

        void getHYResult(List<HyBean.DataEntity> data);
    }

    public interface Presenter extends BasePresenter<EnterpriseDemandContract.View> {
        void sendDemandList(int page, int count);


        void sendHY();

        /**
         * EnterpriseDemandPresenter forwards these six values in order to the API's getGX call,
         * with the int last.
         */
        void sendDX(String value, String value1, String cgExplainT, String from, String explainText, int providerId);
    }

}
