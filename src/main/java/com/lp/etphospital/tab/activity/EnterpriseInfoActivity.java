/*
 * Shows the signed-in company's profile and lets the user open the edit screen with it. initView
 * reads the user's token and wires the toolbar back button and the modify button. onResume asks
 * CompanyPresenter for the profile with that token, and getEnterResult both fills the text and
 * logo views and keeps the entry in data. The modify click reads data, so it only acts after at
 * least one result has arrived.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.CompanyContract;
import com.lp.etphospital.tab.view.CompanyPresenter;

public class EnterpriseInfoActivity extends AbstractMvpBaseActivity<CompanyContract.View, CompanyPresenter> implements CompanyContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.ed_company)
    TextView edCompany;
    @BindView(R.id.ed_time)
    TextView edTime;
    @BindView(R.id.ed_industry)
    TextView edIndustry;
    @BindView(R.id.ed_name)
    TextView edName;
    @BindView(R.id.ed_mobile)
    TextView edMobile;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.ed_introduce)
    TextView edIntroduce;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    private Context mContext;
    private String token;
    /**
     * Last profile delivered to getEnterResult; null until the first one arrives.
     */
    private EnterpriseInfoBean.DataEntity data;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_info;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // Read once in initView; onResume sends this same token each time the screen returns to
        // the front.
        token = UserManager.getInstance().getUser().getGenerateToken();
        toolbar.setMainTitle("企业信息");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        addListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the screen is back in front, so a saved change shows.
        mPresenter.sendInfo(token);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> finish());
        // Until the profile has loaded (data is assigned only in getEnterResult) there is nothing
        // to modify. The bundle keys are the contract with RegisterCompanyActivity, so renaming
        // one must be matched there.
        tvModify.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("company", data.getCompany_name());
            bundle.putString("address", data.getAddress());
            bundle.putString("create_date", data.getCreate_date());
            bundle.putString("tel", data.getLegal_tel());
            bundle.putString("introduce", data.getIntroductory());
            bundle.putString("logo", data.getLogo());
            bundle.putString("mail", data.getMail());
            bundle.putString("name", data.getLegal_name());
            // The fixed type value 2 travels with the profile fields to RegisterCompanyActivity.
            bundle.putInt("type", 2);
            startActivity(RegisterCompanyActivity.class, bundle);
        });
    }

    /**
     * Part of the CompanyContract view; nothing here acts on this callback.
     */
    @Override
    public void getCompanyResult(BaseBean result) {

    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity result) {
        // Stored before the views are filled, so the modify button sends the same entry that is
        // displayed. Each new result replaces the previous one.
        this.data = result;
        // The logo is handed to GlideUtils for loading into imLogo, while the text fields below
        // are set directly from the same result.
        GlideUtils.loadCustRoundCircleImage(mContext, result.getLogo(), imLogo, 5);
        edCompany.setText(result.getCompany_name());
        edAddress.setText(result.getAddress());
        edTime.setText(result.getCreate_date());
        edIntroduce.setText(result.getIntroductory());
        edMobile.setText(result.getLegal_tel());
        edIndustry.setText(result.getMail());
        edName.setText(result.getLegal_name());

    }
}
