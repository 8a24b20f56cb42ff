/*
 * Declares the home page contract: the view receives banners and paged expert and enterprise lists
 * with totals, while the presenter interface exposes only the banner and expert requests.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class HomePagerContract {
    public interface View extends BaseView {
        void getBannerResult(BannerBean bean);

        void getExpertsResult(List<ExpertsBean.DataEntity> data, int total);

        /**
         * HomePagerPresenter delivers this through sendEnterprise, a public method outside the
         * Presenter interface.
         */
        void getEnterpriseResult(List<EnterpriseBean.DataEntity> enterpriseBeanData, int total);
    }

    public interface Presenter extends BasePresenter<HomePagerContract.View> {
        void sendBanner();

        void sendExperts(int page, int size);
    }
}
