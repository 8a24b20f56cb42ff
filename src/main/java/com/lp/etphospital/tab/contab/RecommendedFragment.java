/*
 * Shows the fragment_recommend layout through the MVP base fragment, pairing
 * RecommendContract.View with RecommendPresenter; it adds no behaviour of its own.
 */
package com.lp.etphospital.tab.contab;

import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.contab.view.RecommendContract;
import com.lp.etphospital.tab.contab.view.RecommendPresenter;

public class RecommendedFragment extends AbstractMvpBaseFragment<RecommendContract.View, RecommendPresenter> implements RecommendContract.View  {
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend;
    }
}
