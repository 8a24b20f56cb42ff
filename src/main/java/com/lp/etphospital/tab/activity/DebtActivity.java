/*
 * Shows the signed-in user's paged list of debt entries in a pull-to-refresh RecyclerView and
 * routes the user into the debt registration or voting screens. Page requests go to DebtPresenter,
 * which reports back through the DebtContract.View callbacks: getSLQYResult fills the adapter, and
 * showEmpty swaps in the empty-state text. The shared pageIndex decides whether a result replaces
 * or extends the list. Tapping the register button asks the presenter for the user's registration
 * state, and getRegisterResult opens the next screen according to it. A vote tap from the adapter
 * opens the voting screen unless the entry is the user's own.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.bean.User;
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

/**
 * Acts as both the MVP view for the presenter and the click target for list items, so DebtAdapter
 * calls getVote on this activity.
 */
public class DebtActivity extends AbstractMvpBaseActivity<DebtContract.View, DebtPresenter> implements DebtContract.View, DebtAdapter.OnClick {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.recycle_mall)
    RecyclerView recycleMall;
    @BindView(R.id.smart_pager)
    SmartRefreshLayout smartPager;
    @BindView(R.id.linear_qy)
    LinearLayout linearQy;
    @BindView(R.id.tv_no_qy)
    TextView tvNoQy;
    private DebtAdapter mDebtAdapter;
    private Context mContext;
    private List<DebtBean.DataEntity> debtList = new ArrayList<>();
    private List<Integer> pageNumList = new ArrayList<>();
    /**
     * Read once in initView from the current user; compared as a string with each entry's user id
     * in getVote.
     */
    private long userId;
    /**
     * Sent with the registration request; captured at initView, so a later change of logged-in
     * user is not seen here.
     */
    private String token;

    @Override
    protected void initView() {
        super.initView();
        // Must be assigned before recycleView runs, because the adapter, layout manager and header
        // are all built from mContext.
        mContext = this;
        User user = UserManager.getInstance().getUser();
        userId = user.getId();
        token = user.getGenerateToken();
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("债务登记");
        //初始化适配器
        recycleView();
        addListeners();
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> {
            finish();
        });
        tvDebt.setOnClickListener(view -> {
            // The answer arrives asynchronously in getRegisterResult, which picks the next screen.
            mPresenter.sendStartRegister(token);
        });
        smartPager.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumList.clear();
                // Resetting to 1 makes the next getSLQYResult call replace the adapter's data
                // instead of appending to it.
                pageIndex = 1;
                mPresenter.sendDebt(pageIndex,pageSize);
                // The header closes after a fixed 1500 ms whether or not the request has answered
                // yet.
                refreshLayout.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request, so the response handler sees a value
                // above 1 and appends.
                pageIndex++;
                mPresenter.sendDebt(pageIndex,pageSize);
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Once a load or refresh finishes, a wrapped footer or header is swapped back to a
                // BallPulseFooter or MaterialHeader for the next gesture.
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
        return R.layout.activity_debt;
    }

    private void recycleView() {
        // Turning off content translation keeps the list still while the MaterialHeader is pulled.
        smartPager.setEnableHeaderTranslationContent(false);
        smartPager.setRefreshHeader(new MaterialHeader(mContext));
        recycleMall.setLayoutManager(new LinearLayoutManager(mContext));
        mDebtAdapter = new DebtAdapter(mContext, debtList);
        mDebtAdapter.setOnClickListeners(this);
        recycleMall.setAdapter(mDebtAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is requested with whatever pageIndex and pageSize the base class holds at
        // this point.
        mPresenter.sendDebt(pageIndex,pageSize);

    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getDebtResult(BaseBean baseBean) {

    }

    @Override
    public void getSLQYResult(List<DebtBean.DataEntity> dataList, int pageCount) {
        // A list shows again after an empty one. Page 1 replaces what the adapter holds; each
        // later page is appended.
        linearQy.setVisibility(View.VISIBLE);
        tvNoQy.setVisibility(View.GONE);
        // The index is read when the response arrives, so a refresh or load-more made in between
        // changes whether this page replaces or appends.
        if (pageIndex == 1) {
            mDebtAdapter.replaceData(dataList);
        } else {
            mDebtAdapter.addData(dataList);
        }
    }

    @Override
    public void getRegisterResult(DebtSuccessBean successBean) {
        // States 1 and 4 both open ElectronicDebtActivity with the state passed along, 2 opens the
        // basic-information form, 3 opens CorporateVotingActivity with the returned entry id, and
        // any other value opens nothing.
        int state = successBean.getState();
        if (state==1){
            Bundle bundle=new Bundle();
            bundle.putInt("state",state);
            startActivity(ElectronicDebtActivity.class,bundle);
        }else if (state==2){
            startActivity(DebtBaseActivity.class,new Bundle());
        }else if (state==3){
            Bundle bundle=new Bundle();
            bundle.putString("zwId",successBean.getData().getId());
            startActivity(CorporateVotingActivity.class,bundle);
        }else if (state==4){
            Bundle bundle=new Bundle();
            bundle.putInt("state",state);
            startActivity(ElectronicDebtActivity.class,bundle);
        }
    }

    @Override
    public void getVote(DebtBean.DataEntity dataEntity) {
        Bundle bundle=new Bundle();
        bundle.putString("zwId",dataEntity.getId());
        // The entry's user id is a string and userId is a long, so the id is converted before
        // comparing; the user's own entry shows a toast instead of opening the vote screen.
        if (dataEntity.getUser_id().equals(String.valueOf(userId))){
            ToastUtils.showToast(mContext,"仅能给自己投票一次");
        }else {
            startActivity(OthersVoteActivity.class,bundle);
        }
    }

    @Override
    public void showEmpty() {
        // Hides the list container and shows the empty text; getSLQYResult undoes this as soon as
        // a page arrives.
        super.showEmpty();
        linearQy.setVisibility(View.GONE);
        tvNoQy.setVisibility(View.VISIBLE);
    }
}
