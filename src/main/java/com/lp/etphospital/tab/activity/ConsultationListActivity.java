/*
 * Shows a two-column grid of experts with pull-to-refresh and paged loading. The refresh and
 * load-more listeners set pageIndex and ask the presenter for that page. getExpertsResult then
 * either replaces or appends the rows. It counts the pages received in pageNumList and compares
 * that count with the page total from the server to decide whether more loading follows. Tapping
 * an expert opens ALecturerActivity with the expert's id.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.ConsultationListAdapter;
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

public class ConsultationListActivity extends AbstractMvpBaseActivity<HomePagerContract.View, HomePagerPresenter> implements HomePagerContract.View, ConsultationListAdapter.OnClick {


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycle_consult)
    RecyclerView recycleConsult;
    @BindView(R.id.smart_consult)
    SmartRefreshLayout smartConsult;

    private ConsultationListAdapter mConsultationListAdapter;
    private Context mContext;
    private List<ExpertsBean.DataEntity> expertsList= new ArrayList<>();
    /**
     * One entry per page received, holding that page's size. Only the number of entries is
     * compared with the page total, and a refresh clears the list.
     */
    private List<Integer> pageNumList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("专家会诊");

        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        // Keeps the content in place while the header is pulled.
        smartConsult.setEnableHeaderTranslationContent(false);
        smartConsult.setRefreshHeader(new MaterialHeader(mContext));
        recycleConsult.setLayoutManager(new GridLayoutManager(mContext, 2));
        mConsultationListAdapter = new ConsultationListAdapter(mContext, expertsList);
        mConsultationListAdapter.setOnClickListeners(this);
        recycleConsult.setAdapter(mConsultationListAdapter);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> {
            finish();
        });
        smartConsult.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新时清空数据
                pageNumList.clear();
                // Going back to page 1 makes getExpertsResult replace the rows instead of
                // appending.
                pageIndex = 1;
                mPresenter.sendExperts(pageIndex,pageSize);
                // Closes the header after 1500 ms. Page 1 results also call finishRefresh when
                // they arrive.
                refreshLayout.finishRefresh(1500);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page number rises before the request. On an empty page it is not stepped
                // back, and loading stops with no more data.
                pageIndex++;
                mPresenter.sendExperts(pageIndex,pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Once a load or refresh finishes, a wrapped footer or header is swapped for a
                // BallPulseFooter or a MaterialHeader.
                if (oldState == RefreshState.LoadFinish) {
                    if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                    }
                } else if (oldState == RefreshState.RefreshFinish) {
                    if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                        refreshLayout.setEnableHeaderTranslationContent(false);//穿透
                        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                    }
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_consulting_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request uses the pageIndex and pageSize fields, which are not declared here.
        mPresenter.sendExperts(pageIndex,pageSize);
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getBannerResult(BannerBean bean) {

    }

    @Override
    public void getEnterpriseResult(List<EnterpriseBean.DataEntity> enterpriseList, int pages) {

    }

    @Override
    public void getExpertsResult(List<ExpertsBean.DataEntity> expertsList, int pages) {
        // The first page replaces all rows and adds the first entry to the page count.
        if (pageIndex ==1 ){
            pageNumList.add(expertsList.size());
            mConsultationListAdapter.replaceData(expertsList);
            smartConsult.finishRefresh();
        }else {
            if (expertsList != null && expertsList.size()>0){
                pageNumList.add(expertsList.size());
                // Example: with pages = 3, page 2 makes the count 2, so its items are appended and
                // another load starts; page 3 makes it 3, is appended and ends loading with no more data.
                if (pageNumList.size() < pages){
                    mConsultationListAdapter.addData(expertsList);
                    // Starts the next load at once, so pages keep loading in a chain until the
                    // count reaches pages.
                    smartConsult.autoLoadMore();
                }else {
                    mConsultationListAdapter.addData(expertsList);
                    smartConsult.finishLoadMoreWithNoMoreData();
                }
            }else {
                // A null or empty later page ends loading with no more data and leaves the rows as
                // they are.
                if (pageIndex !=1 ){
                    smartConsult.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void getConsultDetail(ExpertsBean.DataEntity entity) {
        // ALecturerActivity reads this "id" extra as the lecturer id for both of its requests.
        Bundle bundle = new Bundle();
        bundle.putString("id",entity.getId());
        startActivity(ALecturerActivity.class,bundle);
    }
}
