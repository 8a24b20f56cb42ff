/*
 * Fills a company form, empty for a new registration or pre-filled for an edit, and sends it with
 * CompanyPresenter.sendRegister, passing the mode along as the type string. The token is read once
 * while the view is built and reused on every submit. getCompanyResult shows the server's message
 * and closes the screen after any reply, without checking its state.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.CompanyContract;
import com.lp.etphospital.tab.view.CompanyPresenter;

/**
 * Company registration: extra "type" 1 registers a new company, 2 edits the registered one, its
 * fields filled from the extras EnterpriseInfoActivity sends. Success closes the screen.
 */
public class RegisterCompanyActivity extends AbstractMvpBaseActivity<CompanyContract.View, CompanyPresenter> implements CompanyContract.View {
    private SimpleToolbar toolbar;
    private EditText edCompany;
    private EditText edName;
    private EditText edMobile;
    private EditText edAddress;
    private EditText edNumber;
    private EditText edArea;
    private EditText edIntroduce;
    private TextView tvSubmit;
    private Context mContext;
    private String token;
    /**
     * 1 for a new company, 2 for an edit. It stays 1 when there are no extras or no "type" key.
     */
    private int type = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register_company;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        edCompany = findViewById(R.id.ed_company);
        edName = findViewById(R.id.ed_name);
        edMobile = findViewById(R.id.ed_mobile);
        edAddress = findViewById(R.id.ed_address);
        edNumber = findViewById(R.id.ed_number);
        edArea = findViewById(R.id.ed_area);
        edIntroduce = findViewById(R.id.ed_introduce);
        tvSubmit = findViewById(R.id.tv_submit);
        // Read once here, so every submit from this screen uses the token the user had when it
        // opened.
        token = UserManager.getInstance().getUser().getGenerateToken();
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
        }
        // The bundle cannot be null here, because type only becomes 2 when it was read from the
        // extras.
        if (type == 2) {
            toolbar.setMainTitle("修改企业信息");
            // Only five fields are pre-filled, from the keys company, name, tel, address and
            // introduce. Number and area start empty and are sent as typed.
            edCompany.setText(bundle.getString("company"));
            edName.setText(bundle.getString("name"));
            edMobile.setText(bundle.getString("tel"));
            edAddress.setText(bundle.getString("address"));
            edIntroduce.setText(bundle.getString("introduce"));
        } else {
            toolbar.setMainTitle("注册企业");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> {
            String company = edCompany.getText().toString();
            String name = edName.getText().toString();
            String mobile = edMobile.getText().toString();
            // Company, contact and phone are checked in that order; the first empty one shows its
            // message and nothing is sent.
            if (TextUtils.isEmpty(company)) {
                ToastUtils.showToast(mContext, "企业名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(mContext, "联系人不能为空");
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showToast(mContext, "联系电话不能为空");
                return;
            }
            // The mode goes as "1" or "2", and the optional fields may be empty strings.
            mPresenter.sendRegister(token, company, String.valueOf(type), name, mobile,
                    edAddress.getText().toString(), edNumber.getText().toString(),
                    edArea.getText().toString(), edIntroduce.getText().toString());
        });
    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity result) {
    }

    @Override
    public void getCompanyResult(BaseBean result) {
        // The message is shown before finish, so it stays visible after the screen closes.
        ToastUtils.showToast(mContext, result.getMsg());
        finish();
    }
}
