/*
 * Empty MVP contract for the message screen: a view type and a presenter type that add no methods.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

/**
 * description :MVP Contract
 */

public class MessageContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
