/*
 * Password-reset screen: it checks the phone, SMS code and both password fields before asking the
 * presenter to reset. The send-code button checks only the phone, then starts a 60-second
 * countdown on that button and requests a code with type 2. The presenter answers through the
 * L_R_Contract.View callbacks, and only getRegisterResult acts on its reply. Layout, title and
 * listeners are all set up in initView.
 */
package com.lp.etphospital.login.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.LoginBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.AppValidationMgr;
import com.lp.base.utils.CountDownTimerUtils;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.login.view.L_R_Contract;
import com.lp.etphospital.login.view.L_R_Presenter;

/**
 * The same view contract and presenter type also serve the login and register screens, so it must
 * implement every callback, even those unused here.
 */
public class ForgotPasswordActivity extends AbstractMvpBaseActivity<L_R_Contract.View, L_R_Presenter> implements L_R_Contract.View {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ed_psd)
    EditText edPsd;
    @BindView(R.id.ed_sure_psd)
    EditText edSurePsd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Set to this activity in initView and used as the context for toasts and the countdown timer,
     * so it is null until initView runs.
     */
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        toolbar.setMainTitle("忘记密码");
        toolbar.setLeftTitleDrawable(R.mipmap.ic_left_back);
        addListeners();
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> {
            finish();
        });

        // The empty check runs first so an empty field gets its own message rather than the format
        // error.
        tvSendCode.setOnClickListener(view -> {
            String phone = edAccount.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "电话号码不能为空");
                return;
            }

            // Only a number that passes isPhone starts the countdown and sends the request; any
            // other number sends nothing.
            if (AppValidationMgr.isPhone(phone)) {
                getVerCodeRequest(phone);
            } else {
                ToastUtils.showToast(mContext, "电话号码不正确");
            }
        });


        // Checks run in a fixed order and the first failure shows its toast and stops; unlike
        // registration, there is no minimum password length here.
        tvSure.setOnClickListener(view -> {
            String phone = edAccount.getText().toString();
            String code = edCode.getText().toString();
            String psd = edPsd.getText().toString();
            String surePsd = edSurePsd.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "电话号码不能为空");
                return;
            }

            if (!AppValidationMgr.isPhone(phone)) {
                ToastUtils.showToast(mContext, "电话号码格式不正确");
                return;
            }


            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(mContext, "验证码不能为空");
                return;
            }

            if (TextUtils.isEmpty(psd)) {
                ToastUtils.showToast(mContext, "密码不能为空");
                return;
            }


            if (TextUtils.isEmpty(surePsd)) {
                ToastUtils.showToast(mContext, "确认密码不能为空");
                return;
            }

            // Plain string equality, so case and trailing spaces count: "abc123" and "abc123 " are
            // rejected as different.
            if (!psd.equals(surePsd)) {
                ToastUtils.showToast(mContext, "两次输入的密码不相同");
                return;
            }
            // The reply arrives in getRegisterResult, which this screen uses for the reset result.
            mPresenter.sendResetPassword(phone, code, psd, surePsd);
        });
    }


    /**
     * 短信倒计时方法
     */
    private void getVerCodeRequest(String phone) {
        //倒计时
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(tvSendCode, 60000L, 1000L, mContext);
        // 60000 ms in 1000 ms steps gives 60 ticks; the timer starts before the request is sent,
        // so it runs whatever the reply.
        timerUtils.start();

        // This screen passes 2 as the code type, where registration passes 1.
        mPresenter.sendCode(2, phone);
    }

    /**
     * The login and code callbacks do nothing on this screen.
     */
    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getLoginResult(LoginBean bean) {

    }

    @Override
    public void getCodeResult(BaseBean bean) {

    }

    /**
     * The reset's reply: the server message, and the screen closes once the password is set.
     */
    @Override
    public void getRegisterResult(BaseBean bean) {
        // The toast is shown for any state; a state other than 1 keeps the screen open with the
        // entered values for another try.
        ToastUtils.showToast(mContext, bean.getMsg());
        if (bean.getState() == 1) {
            finish();
        }
    }
}
