/*
 * Shows a paged list of enterprises that can be pulled to refresh and scrolled to load more.
 * initView sets up the RecyclerView with an EnterpriseChainAdapter over entList and attaches the
 * refresh listener. initData then asks the presenter for page pageIndex. The presenter answers
 * through getEnterpriseResult, which replaces the list for page 1 and appends for later pages.
 * pageNumList records one entry per page received; refresh clears it, and its size against
 * last_page decides whether another page is loaded or the footer shows no more data.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.EnterpriseChainAdapter;
import com.lp.etphospital.tab.view.HomePagerContract;
import com.lp.etphospital.tab.view.HomePagerPresenter;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class ToChainEnterpriseActivity extends
        AbstractMvpBaseActivity<HomePagerContract.View, HomePagerPresenter> implements HomePagerContract.View, EnterpriseChainAdapter.OnClickListeners {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.recycle_to_chain)
    RecyclerView recycleToChain;

    @BindView(R.id.smart_to_chain)
    SmartRefreshLayout smartToChain;
    /**
     * Created in initRecycleView over entList; getEnterpriseResult later changes its contents
     * through replaceData and addData.
     */
    private EnterpriseChainAdapter mEnterpriseChainAdapter;

    private Context mContext;

    private List<EnterpriseBean.DataEntity> entList = new ArrayList<>();

    /**
     * Holds the item count of each page received, so its size is the number of pages loaded since
     * the last refresh.
     */
    private List<Integer> pageNumList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Must be set before initRecycleView, which passes mContext to the header, the layout
        // manager and the adapter.
        mContext = this;

        initRecycleView();
        addListeners();
    }

    /**
     * Header content translation is turned off, so the list does not move with the Material header
     * while it is pulled.
     */
    private void initRecycleView() {
        //设置 Header 为 Material样式
        smartToChain.setEnableHeaderTranslationContent(false);

        smartToChain.setRefreshHeader(new MaterialHeader(mContext));
        recycleToChain.setLayoutManager(new LinearLayoutManager(mContext));
        mEnterpriseChainAdapter = new EnterpriseChainAdapter(mContext, entList);
        // Item clicks are routed back to this activity through
        // EnterpriseChainAdapter.OnClickListeners.
        mEnterpriseChainAdapter.setOnClickListeners(this);
        recycleToChain.setAdapter(mEnterpriseChainAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the first page; the reply arrives in getEnterpriseResult.
        mPresenter.sendEnterprise(pageIndex, pageSize);

    }

    private void addListeners() {
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("上链企业");
        toolbar.setLeftTitleClickListener(view -> finish());
        smartToChain.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh restarts paging: clearing pageNumList and resetting pageIndex to 1 makes
                // the reply replace the list and start the page count again from zero.
                pageNumList.clear();
                pageIndex = 1;
                mPresenter.sendEnterprise(pageIndex, pageSize);
                // Ends the refresh animation after 1500 ms whatever the reply; getEnterpriseResult
                // also finishes it when page 1 arrives.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request, so getEnterpriseResult sees the page
                // number of the reply it is handling.
                pageIndex++;
                mPresenter.sendEnterprise(pageIndex, pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // After a load or refresh finishes, a footer or header that is a wrapper is
                // swapped for a BallPulseFooter or a fresh MaterialHeader; any other footer or
                // header is left as it is.
                if (oldState == RefreshState.LoadFinish) {
                    if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                    }

                } else if (oldState == RefreshState.RefreshFinish) {
                    if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                        // Translation is disabled again before the new header is set, matching the
                        // set-up in initRecycleView.
                        refreshLayout.setEnableHeaderTranslationContent(false);

                        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                    }
                }
            }

        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_to_chain;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getBannerResult(BannerBean baseBean) {

    }

    @Override
    public void getEnterpriseResult(List<EnterpriseBean.DataEntity> list, int last_page) {

        // On page 1 the received list replaces whatever the adapter held, and its size becomes the
        // first entry of pageNumList.
        if (pageIndex == 1) {
            pageNumList.add(list.size());
            mEnterpriseChainAdapter.replaceData(list);
            smartToChain.finishRefresh();
        } else {

            if (null != list && list.size() > 0) {
                pageNumList.add(list.size());
                // With last_page 3, the reply for page 2 makes the size 2, so items are appended
                // and another page is requested. The reply for page 3 makes it 3, its items are
                // appended and the footer switches to no-more-data.
                if (pageNumList.size() < last_page) {
                    mEnterpriseChainAdapter.addData(list);
                    // autoLoadMore fires onLoadMore, which advances pageIndex and requests the
                    // next page, so pages keep loading one after another until pageNumList reaches
                    // last_page.
                    smartToChain.autoLoadMore();
                } else {
                    mEnterpriseChainAdapter.addData(list);
                    smartToChain.finishLoadMoreWithNoMoreData();
                }

            } else {
                // An empty or null page after the first ends loading with the no-more-data footer,
                // and nothing is added to pageNumList.
                if (pageIndex != 1) {
                    smartToChain.finishLoadMoreWithNoMoreData();
                }

            }
        }


    }

    @Override
    public void getExpertsResult(List<ExpertsBean.DataEntity> list, int last_page) {

    }

}
