/*
 * Shows the announcement screen: a toolbar with a back button above a pull-to-refresh list backed
 * by a NoticeAdapter over noticeList. A refresh resets the inherited pageIndex to 1, and a
 * load-more advances it by one. Each closes its own animation after 1500 ms. When a refresh or
 * load finishes, a wrapped header or footer is replaced with a MaterialHeader or BallPulseFooter.
 */
package com.lp.etphospital.member.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.NoticeBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.adapter.NoticeAdapter;
import com.lp.etphospital.member.view.NoticeContract;
import com.lp.etphospital.member.view.NoticePresenter;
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

public class AnnouncementActivity extends AbstractMvpBaseActivity<NoticeContract.View, NoticePresenter> implements NoticeContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycle_notice)
    RecyclerView recycleNotice;
    @BindView(R.id.smart_notice)
    SmartRefreshLayout smartNotice;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private Context mContext;
    private NoticeAdapter mNoticeAdapter;

    //分页参数
    private List<Integer> pageNumList = new ArrayList<>();

    //公告集合
    private List<NoticeBean.DataEntity> noticeList = new ArrayList<>();

    /**
     * Empty, so loading requests from the presenter draw no indicator on this screen.
     */
    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        super.initView();
        // mContext must be set before initRecycleView, which passes it to the header and the
        // adapter; otherwise they would receive null.
        mContext = this;
        toolbar.setMainTitle("公告");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        initRecycleView();
        addListeners();
    }

    //初始化RecycleView
    private void initRecycleView() {
        // With header translation off, the MaterialHeader is drawn over the list instead of
        // pushing the list down.
        smartNotice.setEnableHeaderTranslationContent(false);
        smartNotice.setRefreshHeader(new MaterialHeader(mContext));
        recycleNotice.setLayoutManager(new LinearLayoutManager(mContext));
        mNoticeAdapter = new NoticeAdapter(mContext, noticeList);
        recycleNotice.setAdapter(mNoticeAdapter);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> finish());
        smartNotice.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing pageNumList and setting the inherited pageIndex to 1 puts paging back
                // at the first page.
                pageNumList.clear();
                pageIndex = 1;
                // The refresh animation closes after a fixed 1500 ms delay, whatever data has
                // arrived by then.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page counter; for example, two load-mores after a
                // refresh leave pageIndex at 3.
                pageIndex++;
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState newState, @NonNull RefreshState oldState) {
                // Only the LoadFinish and RefreshFinish transitions are handled, and every other
                // state change passes through untouched.
                if (newState == RefreshState.LoadFinish) {
                    //加载结束后把包装的Footer换成BallPulseFooter
                    if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                        // A new footer is built only when the current one is a wrapper, so any
                        // footer that isn't a wrapper is kept.
                        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                    }
                } else if (newState == RefreshState.RefreshFinish) {
                    //刷新结束后把包装的Header换成MaterialHeader
                    if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                        // Translation is turned off again with the new header, matching the setup
                        // in initRecycleView.
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                    }
                }
            }
        });
    }
}
