/*
 * Declares the view and presenter pair for a paged collect list: the presenter takes page, page
 * size and a name filter, and the view receives one page of rows with the total.
 */
package com.lp.etphospital.member.view;

import com.lp.base.bean.CollectBean;
import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

import java.util.List;

public class MyCollectContract {

    public interface View extends BaseView {
        void getCollectResult(List<CollectBean.DataEntity> collectList, int total);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendCollect(int page, int pageSize, String name);
    }
}
