/*
 * Lists consulting posts in a paged RecyclerView with pull-to-refresh, and the add button opens
 * either the posting screen or the login screen. initView runs first: it takes the activity as the
 * context and builds the adapter before initData requests the first page. Refresh and load-more
 * both call sendConsult with the inherited pageIndex and pageSize. getConsultResult replaces the
 * rows when pageIndex is 1 and appends them otherwise, while pageNumList decides when loading
 * stops.
 */
package com.lp.etphospital.tab.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.view.CustomViewPager;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.tab.activity.PostingActivity;
import com.lp.etphospital.tab.adapter.ConsultingAdapter;
import com.lp.etphospital.tab.view.ConsultingContract;
import com.lp.etphospital.tab.view.ConsultingPresenter;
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

public class ConsultingFragment extends AbstractMvpBaseFragment<ConsultingContract.View, ConsultingPresenter> implements ConsultingContract.View, ConsultingAdapter.ConsultOnClick {

    @BindView(R.id.im_add)
    ImageView imAdd;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.recycle_consult)
    RecyclerView recycleConsult;
    @BindView(R.id.smart_consult)
    SmartRefreshLayout smartConsult;
    @BindView(R.id.relative_no_data)
    RelativeLayout relativeNoData;


    private ConsultingAdapter mConsultingAdapter;
    /**
     * Holds one entry per non-empty page received, each entry that page's item count;
     * getConsultResult compares the list's size with total.
     */
    private List<Integer> pageNumList = new ArrayList<>();
    /**
     * The adapter starts with this empty list; rows then arrive through replaceData and addData.
     */
    private List<ConsultingBean.DataEntity> consultList = new ArrayList<>();
    private Context mContext;
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        // The context must be set before initRecycleView, which needs it for the header, the
        // layout manager and the adapter.
        mContext = getActivity();
        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        //设置 Header 为 MaterialHeader
        smartConsult.setEnableHeaderTranslationContent(false);
        smartConsult.setRefreshHeader(new MaterialHeader(mContext));
        recycleConsult.setLayoutManager(new LinearLayoutManager(mContext));

        mConsultingAdapter = new ConsultingAdapter(mContext, consultList);
        // The fragment itself receives the adapter's ConsultOnClick callbacks.
        mConsultingAdapter.setOnClickListeners(this);
        recycleConsult.setAdapter(mConsultingAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = LoadingUtils.createLoadingDialog(mContext, "");
        // Requests whatever page pageIndex holds; the rows come back through getConsultResult.
        mPresenter.sendConsult(pageIndex, pageSize);

    }

    private void addListeners() {

        //发表帖子
        imAdd.setOnClickListener(view -> {
            // Posting needs a logged-in user; anyone else is sent to the login screen.
            if (UserManager.getInstance().isLogin()) {
                startActivity(PostingActivity.class, new Bundle());
            } else {
                startActivity(LoginActivity.class, new Bundle());
            }
        });

        smartConsult.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the page counts and returning to page 1 makes the response replace the
                // list instead of appending to it.
                pageNumList.clear();
                pageIndex = 1;
                mPresenter.sendConsult(pageIndex, pageSize);
                // Closes the refresh indicator after 1500 ms whatever the response;
                // getConsultResult may close it earlier.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request, so the response sees a page above 1
                // and appends.
                pageIndex++;
                mPresenter.sendConsult(pageIndex, pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // When a load or refresh finishes, a wrapped footer is swapped back for a
                // BallPulseFooter, or a wrapped header for a MaterialHeader with content
                // translation off.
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
    public void getPostingResult(BaseBean baseBean) {

    }

    @Override
    public void getConsultResult(List<ConsultingBean.DataEntity> result, int total) {
        LoadingUtils.closeDialog(dialog);
        // Page 1 means a first load or a refresh: a total of 0 shows the empty state, and any
        // other total replaces the list with the rows.
        if (pageIndex == 1) {
            if (total == 0) {
                showEmpty();
            } else {
                pageNumList.add(result.size());
                mConsultingAdapter.replaceData(result);
                smartConsult.finishRefresh();
            }
        } else {
            // Example: with total 3, pageIndex 2 returning 10 rows brings pageNumList to size 2,
            // below 3, so the rows are appended and autoLoadMore requests page 3; when page 3
            // arrives the size reaches 3 and loading ends with no more data.
            if (result != null && result.size() > 0) {
                pageNumList.add(result.size());
                // While fewer pages than total have been counted, the page is appended and the
                // next one is requested at once; otherwise the page is appended and loading ends with no more data.
                if (pageNumList.size() < total) {
                    mConsultingAdapter.addData(result);
                    smartConsult.autoLoadMore();
                } else {
                    mConsultingAdapter.addData(result);
                    smartConsult.finishLoadMoreWithNoMoreData();
                }
            } else if (pageIndex != 1) {
                // A null or empty later page also ends loading, and no rows are added.
                smartConsult.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showEmpty() {
        // After the base handling, the no-data view is shown in place of the refresh layout.
        super.showEmpty();
        relativeNoData.setVisibility(View.VISIBLE);
        smartConsult.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consulting;
    }
}
