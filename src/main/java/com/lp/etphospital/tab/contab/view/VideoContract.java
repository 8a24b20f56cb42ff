/*
 * Groups the empty presenter and view interfaces that tie VideoPresenter to VideoFragment.
 */
package com.lp.etphospital.tab.contab.view;

import com.lp.base.mvp.BasePresenter;
import com.lp.base.mvp.BaseView;

public class VideoContract {

    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
