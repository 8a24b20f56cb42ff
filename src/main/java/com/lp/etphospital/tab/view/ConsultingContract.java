/*
 * Declares the consulting presenter and view: a paged list request that returns entries plus a
 * total, and a posting request whose whole reply goes back to the view.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class ConsultingContract {
    public interface Presenter extends BasePresenter<ConsultingContract.View> {
        void sendConsult(int page, int pageSize);

        /**
         * The user id is sent as a String together with the post's title, type and content.
         */
        void sendPosting(String title, String userId, String type, String content);
    }

    public interface View extends BaseView {
        void getConsultResult(List<ConsultingBean.DataEntity> result, int total);

        /**
         * Receives the whole BaseBean, including its state, to judge the outcome.
         */
        void getPostingResult(BaseBean result);
    }
}
