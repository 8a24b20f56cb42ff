/*
 * Shows the member tab: an enterprise logo and name at the top, and a set of rows that open other
 * screens. Each time the fragment resumes with a logged-in user, it asks the presenter for the
 * user's info by id and for the company info by token. Replies come back through getUserResult and
 * getEnterResult. getUserResult only stores companyState and inviteCode, which the level and
 * invite click handlers read later. getEnterResult writes straight into the header views, and
 * getErrorLogin opens the login screen.
 */
package com.lp.etphospital.tab.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.dialog.CustomerDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.member.activity.InviteCodeActivity;
import com.lp.etphospital.member.activity.MyCollectActivity;
import com.lp.etphospital.member.activity.MyDoctorActivity;
import com.lp.etphospital.member.activity.MyMoneyActivity;
import com.lp.etphospital.member.activity.SettingActivity;
import com.lp.etphospital.tab.activity.EnterpriseInfoActivity;
import com.lp.etphospital.tab.activity.RegisterCompanyActivity;
import com.lp.etphospital.tab.view.MemberContract;
import com.lp.etphospital.tab.view.MemberPresenter;
import com.shehuan.niv.NiceImageView;

public class MemberFragment extends AbstractMvpBaseFragment<MemberContract.View, MemberPresenter> implements MemberContract.View {

    @BindView(R.id.im_sign)
    ImageView imSign;
    @BindView(R.id.im_head)
    NiceImageView imHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.linear_my_course)
    LinearLayout linearMyCourse;
    @BindView(R.id.linear_my_doctor)
    LinearLayout linearMyDoctor;
    @BindView(R.id.linear_my_invite)
    LinearLayout linearMyInvite;
    @BindView(R.id.linear_center)
    LinearLayout linearCenter;
    @BindView(R.id.relative_collect)
    RelativeLayout relativeCollect;
    @BindView(R.id.relative_kit)
    RelativeLayout relativeKit;
    @BindView(R.id.relative_circle)
    RelativeLayout relativeCircle;
    @BindView(R.id.relative_platform)
    RelativeLayout relativePlatform;
    @BindView(R.id.relative_exchange)
    RelativeLayout relativeExchange;
    @BindView(R.id.relative_money)
    RelativeLayout relativeMoney;
    @BindView(R.id.relative_setting)
    RelativeLayout relativeSetting;
    @BindView(R.id.relative_contact)
    RelativeLayout relativeContact;

    /**
     * Activity captured in initView; the contact dialog and the Glide image load both use it.
     */
    private Context mContext;
    /**
     * Built once in initView and shown again on every tap of the contact row.
     */
    private CustomerDialog mCustomerDialog;

    /**
     * Company status from the last accepted user-info reply. It is null until a reply with state 1
     * and data arrives, and the level click handler branches on it.
     */
    private String companyState;
    /**
     * Reread from UserManager on every onResume, together with token, before the login check.
     */
    private long id;
    private String token;
    /**
     * Invite code from the last accepted user-info reply, handed to InviteCodeActivity; it is null
     * until such a reply arrives.
     */
    private String inviteCode;

    @Override
    protected void initView() {
        super.initView();
        // Must be set before the dialog on the next line is built with it.
        mContext = getActivity();
        mCustomerDialog = new CustomerDialog(mContext);
        addListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the user on every resume picks up a login or account change made on another
        // screen before returning to this tab.
        UserManager manager = UserManager.getInstance();
        id = manager.getUser().getId();
        token = manager.getUser().getGenerateToken();
        // Requests go out only for a logged-in user; otherwise the header keeps whatever it last
        // showed.
        if (manager.isLogin()) {
            mPresenter.sendInfo(String.valueOf(id));
            mPresenter.sendCompanyInfo(token);
        }
    }

    private void addListeners() {
        // Example: companyState "1" opens EnterpriseInfoActivity, and "2" opens
        // RegisterCompanyActivity with type 1 in the bundle. A null value (no reply yet) or any
        // other string makes the tap do nothing.
        tvLevel.setOnClickListener(v -> {
            if ("1".equals(companyState)) {
                startActivity(EnterpriseInfoActivity.class, new Bundle());
            } else if ("2".equals(companyState)) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                startActivity(RegisterCompanyActivity.class,bundle);
            }
        });
        imSign.setOnClickListener(v -> {

        });
        linearMyCourse.setOnClickListener(v -> startActivity(MyCollectActivity.class, new Bundle()));
        linearMyDoctor.setOnClickListener(v -> startActivity(MyDoctorActivity.class, new Bundle()));
        // inviteCode is read when the row is tapped, so the bundle carries the latest stored
        // value, or null if no user reply has set it.
        linearMyInvite.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("invite_code", inviteCode);
            startActivity(InviteCodeActivity.class, bundle);
        });
        relativeCollect.setOnClickListener(v -> startActivity(MyCollectActivity.class, new Bundle()));
        relativeKit.setOnClickListener(v -> {
        });
        relativeCircle.setOnClickListener(v -> {

        });
        relativePlatform.setOnClickListener(v -> {
        });
        relativeExchange.setOnClickListener(v -> {
        });
        relativeSetting.setOnClickListener(v -> startActivity(SettingActivity.class, new Bundle()));
        // The same dialog instance is shown each time rather than a new one being created.
        relativeContact.setOnClickListener(v -> mCustomerDialog.show());
        relativeMoney.setOnClickListener(v -> startActivity(MyMoneyActivity.class, new Bundle()));
    }

    @Override
    public void getUserResult(UserInfoBean result) {
        // A reply is used only with state 1 and non-null data; any other reply keeps the previous
        // companyState and inviteCode.
        if (result.getState() == 1) {
            UserInfoBean.DataEntity data = result.getData();
            if (data != null) {
                companyState = data.getCompany_state();
                inviteCode = data.getInvite_code();
            }
        }
    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity result) {
        // A null entity leaves the logo and company name as they were.
        if (result != null) {
            // The logo is loaded as a circular image into imHead, using mContext from initView.
            GlideUtils.loadCircleImage(mContext, result.getLogo(), imHead);
            tvCompanyName.setText(result.getCompany_name());
        }
    }

    @Override
    public void getErrorLogin() {
        // No extras are passed; the login screen opens with an empty bundle.
        startActivity(LoginActivity.class, new Bundle());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member;
    }
}
