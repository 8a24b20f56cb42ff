/*
 * Declares empty view and presenter interfaces for the notice screen, so it only gets what
 * BaseView and BasePresenter define.
 */
package com.lp.etphospital.member.view;

import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class NoticeContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
