/*
 * Shows the fragment_the_latest layout through the MVP base fragment, pairing
 * TheLatestContract.View with TheLatestPresenter; it adds no behaviour of its own.
 */
package com.lp.etphospital.tab.contab;

import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.contab.view.TheLatestContract;
import com.lp.etphospital.tab.contab.view.TheLatestPresenter;

public class TheLatestFragment extends AbstractMvpBaseFragment<TheLatestContract.View, TheLatestPresenter> implements TheLatestContract.View  {
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_the_latest;
    }
}
