/*
 * Home tab that shows a banner, a horizontal row of experts, a vertical list of enterprises and a
 * set of shortcut entries. initView builds the two lists and the click listeners. initData then
 * asks the presenter for the banner, a page of 5 experts and a page of 3 enterprises, each from
 * the inherited pageIndex. Each result callback hands its data to the matching view or adapter.
 * Tapping an expert comes back through getConsultDetail and opens that expert's detail screen. The
 * debt and asset entries check login when tapped and open the login screen if nobody is logged in.
 */
package com.lp.etphospital.tab.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.dialog.CustomerDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.base.view.BannerView;
import com.lp.base.view.BannerViewpagerAdapter;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.member.activity.AnnouncementActivity;
import com.lp.etphospital.tab.activity.ALecturerActivity;
import com.lp.etphospital.tab.activity.ConsultationListActivity;
import com.lp.etphospital.tab.activity.DebtActivity;
import com.lp.etphospital.tab.activity.EnterpriseDemandActivity;
import com.lp.etphospital.tab.activity.IntroductionActivity;
import com.lp.etphospital.tab.activity.RegisteredDoctorActivity;
import com.lp.etphospital.tab.activity.ToChainEnterpriseActivity;
import com.lp.etphospital.tab.activity.VotingListActivity;
import com.lp.etphospital.tab.activity.WhitePaperActivity;
import com.lp.etphospital.tab.adapter.EnterpriseChainAdapter;
import com.lp.etphospital.tab.adapter.ExpertsAdapter;
import com.lp.etphospital.tab.view.HomePagerContract;
import com.lp.etphospital.tab.view.HomePagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the experts adapter's listener so expert taps arrive in getConsultDetail.
 */
public class HomePagerFragment extends AbstractMvpBaseFragment<HomePagerContract.View, HomePagerPresenter> implements HomePagerContract.View,
        ExpertsAdapter.OnClickListeners {
    private Context mContext;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.relative_top)
    RelativeLayout relativeTop;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycleView_physicians)
    RecyclerView recycleViewPhysicians;
    @BindView(R.id.tv_enterprise_more)
    TextView tvEnterpriseMore;
    @BindView(R.id.recycleView_enterprise)
    RecyclerView recycleViewEnterprise;
    @BindView(R.id.tv_hpl)
    TextView tvHpl;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_paper)
    TextView tvPaper;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.tv_asset)
    TextView tvAsset;
    @BindView(R.id.tv_physician)
    TextView tvPhysician;
    @BindView(R.id.tv_demand)
    TextView tvDemand;

    /**
     * Backing list of the experts adapter; getExpertsResult adds to it through the adapter.
     */
    private List<ExpertsBean.DataEntity> mDataList = new ArrayList<>();
    /**
     * Backing list of the enterprise adapter, filled through getEnterpriseResult.
     */
    private List<EnterpriseBean.DataEntity> entList = new ArrayList<>();

    private ExpertsAdapter mExpertsAdapter;
    private EnterpriseChainAdapter mEnterpriseChainAdapter;

    /**
     * Adapter and banner view built in getBannerResult from the banner data.
     */
    private BannerViewpagerAdapter pagerAdapter;
    private BannerView bannerView;
    /**
     * A single dialog created in initView and shown again on each tap of the physician entry.
     */
    private CustomerDialog mCustomerDialog;

    @Override
    protected void initView() {
        super.initView();
        mContext = getActivity();
        // The dialog is built after mContext is set, because it is constructed with that context.
        mCustomerDialog = new CustomerDialog(mContext);
        expertsRecycleView();
        enterpriseRecycleView();
        addListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendBanner();
        // Requests 5 experts and, on the next line, 3 enterprises, both starting from the
        // inherited pageIndex.
        mPresenter.sendExperts(pageIndex, 5);
        mPresenter.sendEnterprise(pageIndex, 3);
    }

    private void addListeners() {
        imMessage.setOnClickListener(v ->
                startActivity(AnnouncementActivity.class, new Bundle())
        );
        linearSearch.setOnClickListener(v ->
                { }
        );

        // IntroductionActivity serves both this entry and tvCase; the int extra "type" (1 here, 2
        // there) tells them apart.
        tvHpl.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            startActivity(IntroductionActivity.class, bundle);
        });
        tvCase.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            startActivity(IntroductionActivity.class, bundle);
        });
        tvPaper.setOnClickListener(v -> startActivity(WhitePaperActivity.class, new Bundle()));
        tvDoctor.setOnClickListener(v -> startActivity(RegisteredDoctorActivity.class, new Bundle()));
        tvDebt.setOnClickListener(v -> {
            // Login is checked when the entry is tapped, so a login made after the page loaded is
            // honoured.
            if (UserManager.getInstance().isLogin()){
                startActivity(DebtActivity.class,new Bundle());
            } else {
                getLogin();
            }
        });
        tvAsset.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()){
                startActivity(VotingListActivity.class,new Bundle());
            } else {
                getLogin();
            }
        });
        // Reuses the dialog built in initView instead of creating one per tap.
        tvPhysician.setOnClickListener(v -> mCustomerDialog.show());
        tvDemand.setOnClickListener(v -> startActivity(EnterpriseDemandActivity.class, new Bundle()));

        rlInvite.setOnClickListener(v ->
                {}
        );
        tvMore.setOnClickListener(v ->
                startActivity(ConsultationListActivity.class, new Bundle())
        );
        tvEnterpriseMore.setOnClickListener(v ->
                startActivity(ToChainEnterpriseActivity.class, new Bundle())
        );

    }

    private void getLogin() {
        startActivity(LoginActivity.class, new Bundle());
    }

    /**
     * Horizontal layout so the experts scroll sideways in one row.
     */
    private void expertsRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewPhysicians.setLayoutManager(manager);
        mExpertsAdapter = new ExpertsAdapter(mContext, mDataList);
        mExpertsAdapter.setOnClickListeners(this);
        recycleViewPhysicians.setAdapter(mExpertsAdapter);
    }

    /**
     * Vertical list of enterprises; unlike the experts adapter, no click listener is registered on
     * it.
     */
    private void enterpriseRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewEnterprise.setLayoutManager(manager);
        mEnterpriseChainAdapter = new EnterpriseChainAdapter(mContext, entList);
        recycleViewEnterprise.setAdapter(mEnterpriseChainAdapter);
    }

    /**
     * Builds the pager adapter and the BannerView from the same banner data list and places the
     * banner's view inside rlBanner.
     */
    @Override
    public void getBannerResult(BannerBean bannerBean) {
        pagerAdapter = new BannerViewpagerAdapter(mContext, bannerBean.getData(), 1);
        bannerView = new BannerView(mContext, bannerBean.getData(), pagerAdapter, R.layout.customviewpager);
        rlBanner.addView(bannerView.getBannerView());
    }

    /**
     * Appends the page to the experts adapter; earlier items are kept.
     */
    @Override
    public void getExpertsResult(List<ExpertsBean.DataEntity> list, int totalPage) {
        mExpertsAdapter.addData(list);
    }

    @Override
    public void getEnterpriseResult(List<EnterpriseBean.DataEntity> list, int totalPage) {
        mEnterpriseChainAdapter.addData(list);
    }

    /**
     * Opens the detail screen for the tapped expert, passing its id under the "id" key.
     */
    @Override
    public void getConsultDetail(ExpertsBean.DataEntity dataEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("id", dataEntity.getId());
        startActivity(ALecturerActivity.class, bundle);
    }

    /**
     * Layout resource handed to the base fragment for the home tab.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_pager;
    }
}
