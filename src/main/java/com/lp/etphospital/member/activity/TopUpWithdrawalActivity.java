/*
 * Runs one screen for both top-up and withdrawal, with the launching intent's "type" extra
 * choosing the titles and which presenter call is made. A tap on the confirm button checks that
 * the address and amount fields are not empty, stores both, and shows the password dialog. The
 * dialog hands the password back through getIstpos, which sends the request with the stored values
 * and the user's token. The presenter answers through the view callbacks: a result is returned to
 * the caller and the screen closes, and a login error clears the session and goes back to the main
 * screen.
 */
package com.lp.etphospital.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.IstposBean;
import com.lp.base.bean.User;
import com.lp.base.dialog.IstposDialog;
import com.lp.base.manager.ActivityStackManager;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.SharedPrefsUtil;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.MainActivity;
import com.lp.etphospital.R;
import com.lp.etphospital.member.view.SettingContract;
import com.lp.etphospital.member.view.SettingPresenter;

/**
 * description ：充值提现
 */
public class TopUpWithdrawalActivity extends AbstractMvpBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View, IstposDialog.OnClickListeners {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.im_page)
    ImageView imPage;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private Context mContext;
    private User user;
    /**
     * 1 means top-up; any other value, including the default 0 left when the intent has no extras,
     * takes the withdrawal path in getIstpos.
     */
    private int             type;
    private IstposDialog    mIstposDialog;
    /**
     * Set on each confirm tap and read later by getIstpos, so the request carries the field values
     * as they were when the dialog opened.
     */
    private String pageAddress;
    private String price;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_top_with;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        user = UserManager.getInstance().getUser();

        Bundle bundle = getIntent().getExtras();
        // Without extras the toolbar title and amount label keep their layout values.
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == 1) {
                toolbar.setMainTitle("充值");
                tvPrice.setText("充值金额");
            } else {
                toolbar.setMainTitle("提现");
                tvPrice.setText("提现金额");
            }
        }

        // One dialog instance is reused for every confirm tap and is dismissed only when a result
        // arrives.
        mIstposDialog = new IstposDialog(mContext);
        mIstposDialog.setOnClickListeners(this);

        addListeners();
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());

        tvSure.setOnClickListener(v -> {
            pageAddress = edAddress.getText().toString();
            price = edPrice.getText().toString();
            // The address is checked before the amount, so with both empty only the address
            // message shows.
            if (TextUtils.isEmpty(pageAddress)) {
                ToastUtils.showToast(mContext,"钱包地址不能为空");
                return;
            }

            if (TextUtils.isEmpty(price)) {
                if (type == 1) {
                    ToastUtils.showToast(mContext,"充值金额不能为空");
                } else {
                    ToastUtils.showToast(mContext,"提现金额不能为空");
                }
                return;
            }

            mIstposDialog.show();
        });
    }

    /**
     * 交易密码
     */
    @Override
    public void getIstpos(String istpos) {
        if (type == 1) {
            mPresenter.sendTopUp(istpos,pageAddress,price,user.getGenerateToken());
        } else {
            mPresenter.sendWithdrawal(istpos,pageAddress,price,user.getGenerateToken());
        }
    }

    @Override
    public void errorLogin() {
        // The stored user and the "LT" preferences are cleared before MainActivity starts, so the
        // new screen finds no session; then every activity in the stack list is finished, along
        // with this one.
        UserManager.getInstance().clearUser();
        SharedPrefsUtil.clear(this, "LT");
        startActivity(MainActivity.class,new Bundle());
        ActivityStackManager.getInstance().finishActivityList();
        finish();
    }

    @Override
    public void showLoading(int loadingType) {
    }

    @Override
    public void getTopUpResult(IstposBean.DataEntity dataEntity) {
        // Reports result code 100 with the returned istp under "istposNum", then closes the dialog
        // and this screen, as the ISTP payment does.
        Intent intent = getIntent();
        intent.putExtra("istposNum", dataEntity.getIstp());
        setResult(100, intent);
        mIstposDialog.dismiss();
        finish();
    }

    @Override
    public void getWithdrawalResult(IstposBean.DataEntity dataEntity) {
        // Withdrawal results are handled exactly like top-ups, with the same result code and
        // extra.
        getTopUpResult(dataEntity);
    }
}
