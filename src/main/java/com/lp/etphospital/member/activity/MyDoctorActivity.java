/*
 * Shows a paged, pull-to-refresh list of the current user's visit entries, or a no-data panel when
 * there are none. initView reads the user's token and attaches the adapter to the shared
 * doctorList, and initData requests page 1 through the presenter. Pull-to-refresh resets to page 1
 * and load-more advances the inherited pageIndex; each request uses the inherited pageSize and the
 * token. The presenter answers through getDoctorResult, which replaces or appends adapter data and
 * uses pageNumList and the reported total to decide whether loading goes on.
 */
package com.lp.etphospital.member.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.MyDoctorBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.adapter.MyDoctorAdapter;
import com.lp.etphospital.member.view.MyDoctorContract;
import com.lp.etphospital.member.view.MyDoctorPresenter;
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

public class MyDoctorActivity extends AbstractMvpBaseActivity<MyDoctorContract.View, MyDoctorPresenter>
        implements MyDoctorContract.View, MyDoctorAdapter.OnClickListeners {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycle_doctor)
    RecyclerView recycleDoctor;
    @BindView(R.id.smart_doctor)
    SmartRefreshLayout smartDoctor;
    @BindView(R.id.relative_no_data)
    RelativeLayout relativeNoData;

    private Context mContext;
    private String token;
    private MyDoctorAdapter mMyDoctorAdapter;
    /**
     * Passed to the adapter when it is built; later pages reach the list through replaceData and
     * addData.
     */
    private List<MyDoctorBean.DataEntity> doctorList = new ArrayList<>();
    /**
     * Holds one entry per non-empty page received since the last refresh, each being that page's
     * item count. Only its size is compared with total.
     */
    private List<Integer> pageNumList = new ArrayList<>();
    /**
     * Created in initData and closed by getDoctorResult when the first result arrives.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // Read once when the view is built and reused for every page request, including refresh
        // and load-more.
        token = UserManager.getInstance().getUser().getGenerateToken();
        toolbar.setMainTitle("我的就诊");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        // The refresh header is drawn over the list instead of pushing the list content down.
        smartDoctor.setEnableHeaderTranslationContent(false);
        smartDoctor.setRefreshHeader(new MaterialHeader(mContext));
        recycleDoctor.setLayoutManager(new LinearLayoutManager(mContext));
        mMyDoctorAdapter = new MyDoctorAdapter(mContext, doctorList);
        mMyDoctorAdapter.setOnClickListeners(this);
        recycleDoctor.setAdapter(mMyDoctorAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is created before the first request so that getDoctorResult always has a
        // dialog to close.
        dialog = LoadingUtils.createLoadingDialog(mContext, "");
        mPresenter.sendDoctor(pageIndex, pageSize, token);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());

        smartDoctor.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page counts restart with the reset to page 1, so the next result's comparison
                // with total starts again from one page.
                pageNumList.clear();
                pageIndex = 1;
                mPresenter.sendDoctor(pageIndex, pageSize, token);
                // The refresh animation ends 1500 ms later whatever the response is. A first page
                // with data also ends it at once in getDoctorResult.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex moves forward before the request, so the result that comes back is
                // taken as a later page and appended.
                pageIndex++;
                mPresenter.sendDoctor(pageIndex, pageSize, token);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // When a load-more or refresh finishes and the current footer or header is a
                // wrapper type, it is replaced with a ball-pulse footer or a material header. The
                // header keeps content translation turned off, the same as initView.
                switch (oldState) {
                    case LoadFinish:
                        if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
                            refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
                        }
                        break;
                    case RefreshFinish:
                        if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
                            refreshLayout.setEnableHeaderTranslationContent(false);
                            refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getDoctorResult(List<MyDoctorBean.DataEntity> data, int total) {
        // This runs on every result, not only the first one.
        LoadingUtils.closeDialog(dialog);
        // The choice is made from the current pageIndex field. So a result is handled as a first
        // page only while no load-more has advanced the index.
        if (pageIndex == 1) {//第一页
            // With a total of zero, the list is hidden and the no-data panel is shown. Nothing is
            // added to pageNumList in that case.
            if (total != 0) {//有数据
                pageNumList.add(data.size());
                mMyDoctorAdapter.replaceData(data);
                smartDoctor.finishRefresh();
            } else {//无数据
                showEmpty();
            }
        } else {//第二页及以上
            if (data != null && data.size() > 0) {
                pageNumList.add(data.size());
                // Loading continues while pages received stay below total. With total 3, page 2
                // makes the count 2 and loads on; page 3 makes it 3, is appended and ends loading.
                if (pageNumList.size() < total) {
                    mMyDoctorAdapter.addData(data);
                    smartDoctor.autoLoadMore();
                } else {
                    mMyDoctorAdapter.addData(data);
                    smartDoctor.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (pageIndex != 1) {
                    smartDoctor.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        relativeNoData.setVisibility(View.VISIBLE);
        smartDoctor.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_doctor;
    }
}
