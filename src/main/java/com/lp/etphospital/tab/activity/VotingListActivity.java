/*
 * Shows a paged list of enterprises to vote for, with pull-to-refresh and load-more. A page is
 * requested through sendDebt(pageIndex, pageSize) at start, on refresh (page 1) and on load-more
 * (the next page); pageIndex and pageSize are inherited, not declared here. The presenter answers
 * in getSLQYResult, which replaces or appends rows and settles the refresh layout. pageNumList
 * records the size of each page received and is cleared on refresh. Tapping vote on a row opens
 * OthersVoteActivity, except on the signed-in user's own row.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.DebtAdapter;
import com.lp.etphospital.tab.view.DebtContract;
import com.lp.etphospital.tab.view.DebtPresenter;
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

/***
 * 投票
 */
public class VotingListActivity extends AbstractMvpBaseActivity<DebtContract.View, DebtPresenter> implements DebtContract.View, DebtAdapter.OnClick {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycle_mall)
    RecyclerView recycleMall;
    @BindView(R.id.smart_pager)
    SmartRefreshLayout smartPager;
    @BindView(R.id.tv_no_qy)
    TextView tvNoQy;

    private DebtAdapter mDebtAdapter;
    private List<DebtBean.DataEntity> debtList = new ArrayList<>();
    private Context mContext;
    /**
     * The signed-in user's id, compared as a string against each row's user_id in getVote.
     */
    private long userId;
    /**
     * Holds one entry per non-empty page received since the last refresh. Its size, the number of
     * pages, is compared with totalCount to decide whether loading continues.
     */
    private List<Integer> pageNumList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("企业投票");
        userId = UserManager.getInstance().getUser().getId();

        recycleView();
        addListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendDebt(pageIndex, pageSize);
    }

    private void recycleView() {
        // Keeps the list in place while the header is pulled, instead of sliding it down with the
        // header.
        smartPager.setEnableHeaderTranslationContent(false);
        smartPager.setRefreshHeader(new MaterialHeader(mContext));
        recycleMall.setLayoutManager(new LinearLayoutManager(mContext));
        mDebtAdapter = new DebtAdapter(mContext, debtList);
        mDebtAdapter.setOnClickListeners(this);
        recycleMall.setAdapter(mDebtAdapter);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());
        smartPager.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing here restarts page counting, so the first page of the new round is
                // entry one again.
                pageNumList.clear();
                pageIndex = 1;
                mPresenter.sendDebt(pageIndex, pageSize);
                // Closes the header after 1500 ms even if no answer comes; getSLQYResult also
                // calls finishRefresh when page 1 arrives.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index moves forward before the request and is not rolled back if that page
                // comes back empty.
                pageIndex = pageIndex + 1;
                mPresenter.sendDebt(pageIndex, pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // A replacement happens only while the current footer or header is a wrapper
                // instance. Once a BallPulseFooter or MaterialHeader is set, later finishes leave
                // it alone.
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
    protected int setLayoutId() {
        return R.layout.activity_voting;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getVote(DebtBean.DataEntity item) {

        // The bundle is filled before the check but is used only when the row is someone else's.
        Bundle bundle = new Bundle();
        bundle.putString("zwId", item.getId());
        // Example: userId 42 becomes "42"; a row whose user_id is "42" shows the toast and opens
        // nothing. A null user_id would throw here.
        if (item.getUser_id().equals(String.valueOf(userId))) {
            ToastUtils.showToast(mContext, "仅能给自己投票一次");
        }else {
            startActivity(OthersVoteActivity.class, bundle);
        }

    }

    @Override
    public void getSLQYResult(List<DebtBean.DataEntity> debtEntities, int totalCount) {
        // For page 1, a totalCount of 0 switches to the empty view; otherwise its rows replace the
        // list, and the header is closed either way.
        if (pageIndex == 1) {
            if (totalCount == 0) {
                showEmpty();
            } else {
                // Example with totalCount 3: page 1 makes the list size 1; page 2 makes it 2,
                // which is below 3, so rows are appended and loading continues; page 3 makes it 3,
                // so rows are appended and loading stops with no more data.
                pageNumList.add(debtEntities.size());
                mDebtAdapter.replaceData(debtEntities);
            }
            smartPager.finishRefresh();
        } else {
            // A later page that is null or empty ends loading without touching the rows.
            if (null != debtEntities && debtEntities.size() > 0) {
                pageNumList.add(debtEntities.size());
                // Rows are added; loading goes on while the number of pages received stays below
                // totalCount, otherwise it stops.
                if (pageNumList.size() < totalCount) {
                    mDebtAdapter.addData(debtEntities);
                    // autoLoadMore fires onLoadMore again, which asks for the following page, so
                    // pages chain until the count is reached or an empty page arrives.
                    smartPager.autoLoadMore();
                } else {
                    mDebtAdapter.addData(debtEntities);
                    smartPager.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (pageIndex != 1) {
                    smartPager.finishLoadMoreWithNoMoreData();
                }
            }

        }
    }

    @Override
    public void getDebtResult(BaseBean baseBean) {

    }

    @Override
    public void getRegisterResult(DebtSuccessBean debtSuccessBean) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Hides the whole refresh layout, not only the list, and shows tvNoQy in its place.
        smartPager.setVisibility(View.GONE);
        tvNoQy.setVisibility(View.VISIBLE);
    }
}
