/*
 * Login screen: it checks the account and password, then asks the presenter to log in. On a reply
 * with state 1 it writes the token and id into the UserManager user, sets the isLogin flag in
 * SharedPrefsUtil and closes. Any other state shows the server message. The remaining links open
 * registration, password reset and the agreement screen, each with an empty bundle.
 */
package com.lp.etphospital.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.LoginBean;
import com.lp.base.bean.User;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.SharedPrefsUtil;
import com.lp.base.utils.ToastUtils;
import com.lp.etphospital.R;
import com.lp.etphospital.login.view.L_R_Contract;
import com.lp.etphospital.login.view.L_R_Presenter;
import com.lp.etphospital.member.activity.UserAgreementActivity;

public class LoginActivity extends AbstractMvpBaseActivity<L_R_Contract.View, L_R_Presenter> implements L_R_Contract.View {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_psd)
    EditText edPsd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_psd)
    TextView tvPsd;
    @BindView(R.id.tv_y_h)
    TextView tv_y_h;
    @BindView(R.id.tv_x_y)
    TextView tv_x_y;
    /**
     * Set in initView and used as the toast context.
     */
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        addListeners();

    }

    private void addListeners() {
        imBack.setOnClickListener(view -> {
            finish();
        });

        tvRegistered.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            startActivity(RegisterActivity.class, bundle);
        });

        // Both this link and tv_x_y open UserAgreementActivity with an empty bundle, so nothing
        // passed tells the two apart.
        tv_y_h.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            startActivity(UserAgreementActivity.class, bundle);
        });

        tv_x_y.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            startActivity(UserAgreementActivity.class, bundle);
        });


        // The account is only checked for emptiness; no phone format check is made here.
        tvSure.setOnClickListener(view -> {
            String phone = edAccount.getText().toString();
            String psd = edPsd.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "账号不能为空");
                return;
            }

            if (TextUtils.isEmpty(psd)) {
                ToastUtils.showToast(mContext, "密码不能为空");
                return;
            }

            // Passwords shorter than 6 characters are rejected: "abc12" (5) fails, "abc123" (6)
            // passes.
            if (psd.length() < 6) {
                ToastUtils.showToast(mContext, "密码格式不正确");
                return;
            }
            mPresenter.sendLogin(phone, psd);
        });

        tvPsd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            startActivity(ForgotPasswordActivity.class, bundle);
        });
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getCodeResult(BaseBean bean) {

    }

    @Override
    public void getLoginResult(LoginBean bean) {
        // State 1 marks a successful login; every other value goes to the toast branch.
        if (bean.getState() == 1) {
            // An existing user object is reused, keeping its other fields; only the token and id
            // are overwritten.
            UserManager instance = UserManager.getInstance();
            User user = instance.getUser();
            if (user == null) {
                user = new User();
            }

            user.setGenerateToken(bean.getUserInfo().getToken());
            user.setId(Long.valueOf(bean.getUserInfo().getId()));
            // Any exception from setUser is printed and ignored, so the flag is still set and the
            // screen still closes.
            try {
                instance.setUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The login flag is written as true under the names "LT" and "isLogin", and any reader
            // of it must use the same names.
            SharedPrefsUtil.putValue(this, "LT", "isLogin", true);
            finish();
        } else {
            // The fields keep their values so the user can correct them and retry.
            ToastUtils.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void getRegisterResult(BaseBean bean) {

    }
}
