/*
 * Wallet screen with two buttons. Both open TopUpWithdrawalActivity with type 1 or type 2 in the
 * bundle, passing 100 to the base-class starter. A returned result with result code 100 and extras
 * stores the integer under istposNum. The presenter callbacks declared by the settings contract
 * have empty bodies here.
 */
package com.lp.etphospital.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lp.base.bean.IstposBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.view.SettingContract;
import com.lp.etphospital.member.view.SettingPresenter;

public class MyMoneyActivity extends AbstractMvpBaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_c_z)
    TextView tvCZ;
    @BindView(R.id.tv_t_q)
    TextView tvTQ;

    /**
     * Set only from a returned result. If the result holds no istposNum key, Bundle.getInt stores
     * 0.
     */
    private int istposNum;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setMainTitle("我的钱包");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        addListeners();
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());

        tvCZ.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Type 1 is sent from the first button and type 2 from the second. Both go to the same
            // target activity.
            bundle.putInt("type", 1);
            startActivity(TopUpWithdrawalActivity.class, bundle, 100);
        });

        tvTQ.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startActivity(TopUpWithdrawalActivity.class, bundle, 100);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The match is made on the result code 100, not on the request code. So any returning
        // activity that sets result 100 with extras updates istposNum.
        if (data != null && resultCode == 100) {
            Bundle value = data.getExtras();
            if (value != null) {
                istposNum = value.getInt("istposNum");
            }
        }
    }

    @Override
    public void getTopUpResult(IstposBean.DataEntity data) {

    }

    @Override
    public void getWithdrawalResult(IstposBean.DataEntity data) {

    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void errorLogin() {

    }
}
