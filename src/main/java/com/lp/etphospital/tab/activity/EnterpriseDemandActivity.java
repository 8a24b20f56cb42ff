/*
 * Lists enterprise supply and demand entries in a RecyclerView with pull-to-refresh and paged
 * loading. initData shows a loading dialog and requests the page given by the inherited pageIndex
 * and pageSize. Pulling down resets to page 1, pulling up requests the next page, and both go
 * through the presenter. Replies arrive in getDemandResult, which replaces the list for page 1 and
 * appends otherwise. It uses pageNumList, which holds one entry per received page, to decide
 * whether more pages remain. An empty first page hides the refresh layout and shows the no-data
 * view.
 */
package com.lp.etphospital.tab.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.bean.HyBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.EnterpriseAdapter;
import com.lp.etphospital.tab.view.EnterpriseDemandContract;
import com.lp.etphospital.tab.view.EnterpriseDemandPresenter;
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

/**
 * 企业供需
 */
public class EnterpriseDemandActivity extends AbstractMvpBaseActivity<EnterpriseDemandContract.View, EnterpriseDemandPresenter>
        implements EnterpriseDemandContract.View, EnterpriseAdapter.OnClickListeners {

    @BindView(R.id.recycle_enter)
    RecyclerView recycleEnter;
    @BindView(R.id.smart_enter)
    SmartRefreshLayout smartEnter;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.relative_no_data)
    RelativeLayout relativeNoData;

    private EnterpriseAdapter mEnterpriseAdapter;
    private Dialog dialog;
    private Context mContext;

    /**
     * Holds the size of each page received since the last refresh; only its length is used, as the
     * count of pages loaded.
     */
    private List<Integer> pageNumList = new ArrayList<>();
    /**
     * An initially empty list handed to the adapter; later pages reach the adapter through
     * replaceData and addData.
     */
    private List<DepartEntryBean.DataEntity> enterList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("企业供需");
        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        // Keeps the list in place while the header is pulled, so the MaterialHeader draws over the
        // content instead of pushing it down.
        smartEnter.setEnableHeaderTranslationContent(false);
        smartEnter.setRefreshHeader(new MaterialHeader(mContext));
        recycleEnter.setLayoutManager(new LinearLayoutManager(mContext));
        mEnterpriseAdapter = new EnterpriseAdapter(mContext, enterList);
        mEnterpriseAdapter.setOnClickListeners(this);
        recycleEnter.setAdapter(mEnterpriseAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = LoadingUtils.createLoadingDialog(mContext, "");
        mPresenter.sendDemandList(pageIndex, pageSize);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());

        smartEnter.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the recorded page sizes first makes the page-1 reply start a fresh
                // count.
                pageNumList.clear();
                pageIndex = 1;
                mPresenter.sendDemandList(pageIndex, pageSize);
                // The refresh animation ends after 1500 ms whether or not the reply has arrived;
                // getDemandResult also ends it on a non-empty first page.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getDemandResult decides between replacing and appending by this value, so it
                // must be advanced before the request is sent.
                pageIndex++;
                mPresenter.sendDemandList(pageIndex, pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // After a load or refresh finishes, a footer or header of a wrapper type is
                // swapped for a BallPulseFooter or a fresh MaterialHeader.
                if (oldState == RefreshState.LoadFinish) {
                    if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                    }
                } else if (oldState == RefreshState.RefreshFinish) {
                    if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                    }
                }
            }
        });


    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        relativeNoData.setVisibility(View.VISIBLE);
        smartEnter.setVisibility(View.GONE);
    }

    @Override
    public void getDemandResult(List<DepartEntryBean.DataEntity> beanList, int countNum) {
        LoadingUtils.closeDialog(dialog);
        if (pageIndex == 1) {
            // A countNum of 0 on page 1 switches to the no-data view; beanList is not read in that
            // case.
            if (countNum == 0) {
                showEmpty();
            } else {
                pageNumList.add(beanList.size());
                mEnterpriseAdapter.replaceData(beanList);
                smartEnter.finishRefresh();
            }
        } else {
            // A null or empty later page stops paging: the footer is told there is no more data,
            // and pageNumList is left unchanged.
            if (beanList != null && beanList.size() > 0) {
                pageNumList.add(beanList.size());
                // The number of pages loaded is compared with countNum. With countNum 3, after
                // page 2 the size is 2, so the items are appended and the next page loads at once.
                // At page 3 the items are appended and the footer shows no more data.
                if (pageNumList.size() < countNum) {
                    mEnterpriseAdapter.addData(beanList);
                    smartEnter.autoLoadMore();
                } else {
                    mEnterpriseAdapter.addData(beanList);
                    smartEnter.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (pageIndex != 1) {
                    smartEnter.finishLoadMoreWithNoMoreData();
                }

            }

        }
    }

    @Override
    public void getGXResult(BaseBean baseBean) {

    }

    @Override
    public void getHYResult(List<HyBean.DataEntity> beanList) {

    }


    @Override
    public void showLoading(int loadingType) {

    }

}
