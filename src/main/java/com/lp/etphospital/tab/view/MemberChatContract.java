/*
 * Declares an empty view and presenter pair for MemberChat, adding no methods to the base
 * interfaces.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class MemberChatContract {
    public interface View extends BaseView {

    }

    public interface Presenter extends BasePresenter<View> {

    }
}
