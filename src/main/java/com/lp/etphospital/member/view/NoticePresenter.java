/*
 * Notice presenter with no requests of its own, so its list of request tags is an empty array.
 */
package com.lp.etphospital.member.view;

import com.lp.base.mvp.BasePresenterImpl;

public class NoticePresenter extends BasePresenterImpl<NoticeContract.View> implements NoticeContract.Presenter {
    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
