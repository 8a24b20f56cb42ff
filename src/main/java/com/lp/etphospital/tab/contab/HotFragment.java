/*
 * Shows the fragment_hot layout through the MVP base fragment, pairing HotContract.View with
 * HotPresenter; it adds no behaviour of its own.
 */
package com.lp.etphospital.tab.contab;

import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.contab.view.HotContract;
import com.lp.etphospital.tab.contab.view.HotPresenter;

public class HotFragment extends AbstractMvpBaseFragment<HotContract.View, HotPresenter> implements HotContract.View  {
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hot;
    }
}
