/*
 * Registration screen: it checks the phone, SMS code and both password fields, then passes them
 * with the invite code to the presenter. The send-code button checks the phone, starts a 60-second
 * countdown on that button and requests a code with type 1. The presenter's code reply and
 * registration reply both show the server message. A registration reply with state 1 also closes
 * the screen.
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
import com.lp.etphospital.R;
import com.lp.etphospital.login.view.L_R_Contract;
import com.lp.etphospital.login.view.L_R_Presenter;

public class RegisterActivity extends AbstractMvpBaseActivity<L_R_Contract.View, L_R_Presenter> implements L_R_Contract.View {

    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ed_psd)
    EditText edPsd;
    @BindView(R.id.ed_sure_psd)
    EditText edSurePsd;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set in initView and used for toasts and the countdown timer.
     */
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        addListeners();
    }

    private void addListeners() {
        // Going back to login just closes this screen.
        tvLogin.setOnClickListener(view -> {
            finish();
        });

        // The empty check comes before the format check so each case shows its own message.
        tvSendCode.setOnClickListener(view -> {
            String phone = edAccount.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "电话号码不能为空");
                return;
            }

            if (AppValidationMgr.isPhone(phone)) {
                getVerCodeRequest(phone);
            } else {
                ToastUtils.showToast(mContext, "电话号码不正确");
            }
        });

        // Checks run in order and stop at the first failure; both password fields must be at least
        // 6 characters and equal.
        tvRegister.setOnClickListener(view -> {
            String phone = edAccount.getText().toString();
            String code = edCode.getText().toString();
            String psd = edPsd.getText().toString();
            String surePsd = edSurePsd.getText().toString();
            // The invite code is never checked, so an empty field is sent as an empty string.
            String inviteCode = edInviteCode.getText().toString();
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

            // Minimum length is 6: "pass1" (5) is rejected, "pass12" (6) passes.
            if (psd.length() < 6) {
                ToastUtils.showToast(mContext, "输入的密码不能小于6位");
                return;
            }

            if (TextUtils.isEmpty(surePsd)) {
                ToastUtils.showToast(mContext, "确认密码不能为空");
                return;
            }

            if (surePsd.length() < 6) {
                ToastUtils.showToast(mContext, "输入的密码不能小于6位");
                return;
            }


            // Exact match is required, case and spaces included.
            if (!psd.equals(surePsd)) {
                ToastUtils.showToast(mContext, "两次输入的密码不相同");
                return;
            }

            // The argument order differs from the reset call: password and confirmation come
            // before the code, and the invite code comes last.
            mPresenter.sendRegister(phone, psd, surePsd, code, inviteCode);
        });
    }

    /**
     * 短信倒计时方法
     */
    private void getVerCodeRequest(String phone) {
        //倒计时
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(tvSendCode, 60000L, 1000L, mContext);
        // 60000 ms in 1000 ms steps gives 60 ticks; the timer starts before the request is sent
        // and keeps running whatever the reply.
        timerUtils.start();

        // This screen passes 1 as the code type, where password reset passes 2.
        mPresenter.sendCode(1, phone);
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getLoginResult(LoginBean bean) {

    }

    @Override
    public void getCodeResult(BaseBean bean) {
        // The message is shown for any state of the code reply.
        ToastUtils.showToast(mContext, bean.getMsg());
    }

    @Override
    public void getRegisterResult(BaseBean bean) {
        // State 1 closes the screen; the message below is shown for every state, and on failure
        // the entered values stay.
        if (bean.getState() == 1) {
            finish();
        }
        ToastUtils.showToast(mContext, bean.getMsg());
    }
}
