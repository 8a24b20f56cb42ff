/*
 * Shows the fragment_video layout through the MVP base fragment, pairing VideoContract.View with
 * VideoPresenter; it adds no behaviour of its own.
 */
package com.lp.etphospital.tab.contab;

import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.contab.view.VideoContract;
import com.lp.etphospital.tab.contab.view.VideoPresenter;

public class VideoFragment extends AbstractMvpBaseFragment<VideoContract.View, VideoPresenter> implements VideoContract.View  {
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_video;
    }
}
