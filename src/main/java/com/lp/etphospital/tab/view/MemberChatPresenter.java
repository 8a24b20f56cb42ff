/*
 * Presenter for the member chat view that declares no request tags and issues no requests of its
 * own.
 */
package com.lp.etphospital.tab.view;

import com.lp.base.mvp.BasePresenterImpl;

/**
 * description :Presenter层
 */

public class MemberChatPresenter extends BasePresenterImpl<MemberChatContract.View> implements MemberChatContract.Presenter {

    @Override
    protected Object[] getRequestTags() {
        return new Object[0];
    }
}
