/*
 * Shows the user's collected courses in a paged pull-to-refresh list and opens a course's detail
 * screen when the adapter reports a click. initData creates a loading dialog and requests page 1
 * with the user's token. Refresh and load-more reset or advance the inherited pageIndex and call
 * the presenter again. Replies arrive in getCollectResult, which closes the dialog and then
 * replaces the list, appends to it, or shows the empty view, depending on the page and the total.
 */
package com.lp.etphospital.member.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.CollectBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.adapter.CollectAdapter;
import com.lp.etphospital.member.view.MyCollectContract;
import com.lp.etphospital.member.view.MyCollectPresenter;
import com.lp.etphospital.tab.activity.CourseDetailActivity;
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
 * 我的收藏
 */
public class MyCollectActivity extends AbstractMvpBaseActivity<MyCollectContract.View, MyCollectPresenter> implements MyCollectContract.View, CollectAdapter.onClickListeners {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycle_collect)
    RecyclerView recycleCollect;
    @BindView(R.id.smart_collect)
    SmartRefreshLayout smartCollect;
    @BindView(R.id.relative_no_data)
    RelativeLayout relativeNoData;
    private Context mContext;

    //分页参数
    private List<Integer> pageNumList = new ArrayList<>();
    private CollectAdapter mCollectAdapter;
    private List<CollectBean.DataEntity> collectList = new ArrayList<>();
    /**
     * Read once in initView and reused for every page request.
     */
    private String token;
    /**
     * Created in initData and closed in getCollectResult; refresh and load-more never create a new
     * one.
     */
    private Dialog dialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collect;
    }


    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // getUser() is dereferenced directly, so this screen needs a logged-in user before it
        // opens.
        token = UserManager.getInstance().getUser().getGenerateToken();
        toolbar.setLeftTitleDrawable(R.mipmap.ic_write_back);
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("我的收藏");
        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        smartCollect.setEnableHeaderTranslationContent(false);
        smartCollect.setRefreshHeader(new MaterialHeader(mContext));
        recycleCollect.setLayoutManager(new LinearLayoutManager(mContext));
        mCollectAdapter = new CollectAdapter(mContext, collectList);
        // The activity registers itself, so adapter clicks reach getCourse.
        mCollectAdapter.setOnClickListeners(this);
        recycleCollect.setAdapter(mCollectAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog must exist before the first request so that getCollectResult has one to
        // close.
        dialog = LoadingUtils.createLoadingDialog(mContext,"");
        mPresenter.sendCollect(pageIndex,pageSize,token);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> finish());
        smartCollect.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumList.clear();
                pageIndex = 1;
                // Page 1 is requested again, and getCollectResult replaces the adapter's data with
                // its reply.
                mPresenter.sendCollect(pageIndex,pageSize,token);
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                // getCollectResult appends this page's reply to the list.
                mPresenter.sendCollect(pageIndex,pageSize,token);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState newState, @NonNull RefreshState oldState) {
                if (newState == RefreshState.LoadFinish) {
                    //加载结束后把包装的Footer换成BallPulseFooter
                    if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                    }
                } else if (newState == RefreshState.RefreshFinish) {
                    //刷新结束后把包装的Header换成MaterialHeader
                    if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                    }
                }
            }
        });
    }

    @Override
    public void getCollectResult(List<CollectBean.DataEntity> resultBean,int total) {
        LoadingUtils.closeDialog(dialog);
        // Page 1 chooses between the empty view and replacing the list, and later pages append.
        if (pageIndex==1){
            // A total of 0 hides the refresh layout and shows the no-data layout.
            if (total==0){
                showEmpty();
            }else {
                // pageNumList stores the size of each page received, so its length is the number
                // of pages loaded.
                pageNumList.add(resultBean.size());
                mCollectAdapter.replaceData(resultBean);
                smartCollect.finishRefresh();
            }
        }else {
            if (resultBean!=null&&resultBean.size()>0){
                pageNumList.add(resultBean.size());
                // Loading goes on while the number of pages received is below total; with total 3,
                // page 2 leaves the count at 2 and calls autoLoadMore, and page 3 brings it to 3
                // and ends with no more data.
                if (pageNumList.size()<total){
                    mCollectAdapter.addData(resultBean);
                    // autoLoadMore fires onLoadMore, which requests the next page right away.
                    smartCollect.autoLoadMore();
                }else {
                    mCollectAdapter.addData(resultBean);
                    smartCollect.finishLoadMoreWithNoMoreData();
                }
            }else if (pageIndex!=1){
                smartCollect.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getCourse(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id",courseId);
        startActivity(CourseDetailActivity.class,bundle);
    }

    /**
     * Empty, so presenter loading requests draw nothing here.
     */
    @Override
    public void showLoading(int loadingType) {
    }

    @Override
    public void showEmpty() {
        // GONE takes the refresh layout out of the layout entirely, leaving the no-data layout in
        // its place.
        super.showEmpty();
        relativeNoData.setVisibility(View.VISIBLE);
        smartCollect.setVisibility(View.GONE);
    }
}
