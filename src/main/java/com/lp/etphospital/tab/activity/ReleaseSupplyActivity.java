/*
 * Collects an industry, a supply-or-demand type and a description, and sends them through
 * EnterpriseDemandPresenter. initData asks for the industry list with sendHY; the list comes back
 * in getHYResult and fills hyList, which the industry dialog then offers. On submit the picked
 * name and id, the type and the text are checked in turn before sendDX. The server's reply arrives
 * in getGXResult, which shows its message.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.bean.HyBean;
import com.lp.base.dialog.GXDialog;
import com.lp.base.dialog.SelectorSupplyDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.EnterpriseDemandContract;
import com.lp.etphospital.tab.view.EnterpriseDemandPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Releases a supply or demand entry: an industry from the server's list, supply or demand, and a
 * description; success closes the screen.
 */
public class ReleaseSupplyActivity extends AbstractMvpBaseActivity<EnterpriseDemandContract.View, EnterpriseDemandPresenter> implements EnterpriseDemandContract.View {
    /** The del_flag of a supply entry; any other value is demand. */
    private static final int TYPE_SUPPLY = 1;
    /**
     * Sent for a demand entry. pickType is the only place either value is stored, and the form
     * starts at 0.
     */
    private static final int TYPE_DEMAND = 2;
    private SimpleToolbar toolbar;
    private TextView tvIndustry;
    private TextView tvType;
    private EditText edDescribe;
    private TextView tvSubmit;
    private Context mContext;
    /**
     * Filled by getHYResult. A dialog is built from the list as it stands at each tap, so a tap
     * before the reply arrives passes an empty list.
     */
    private List<HyBean.DataEntity> hyList = new ArrayList<>();
    /**
     * hyName and hyId are always set together by the industry dialog. A null or empty hyId stops
     * submit at its first check.
     */
    private String hyName;
    private String hyId;
    /**
     * Stays 0 until one of the two rows is picked, and submit treats 0 as nothing chosen.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_supply;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        tvIndustry = findViewById(R.id.tv_industry);
        tvType = findViewById(R.id.tv_type);
        edDescribe = findViewById(R.id.ed_describe);
        tvSubmit = findViewById(R.id.tv_submit);
        toolbar.setMainTitle("发布供需");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendHY();
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
        tvIndustry.setOnClickListener(v -> {
            // A new dialog is built on every tap. Its callback stores the pick, shows the name and
            // dismisses that dialog.
            SelectorSupplyDialog dialog = new SelectorSupplyDialog(mContext, hyList);
            dialog.setClickListenets((name, id) -> {
                hyName = name;
                hyId = id;
                tvIndustry.setText(name);
                dialog.dismiss();
            });
            dialog.show();
        });
        tvType.setOnClickListener(v -> {
            GXDialog dialog = new GXDialog(mContext);
            // tv_g_f stores TYPE_SUPPLY and tv_x_f stores TYPE_DEMAND. The tapped row's own text
            // becomes tvType's text.
            dialog.tv_g_f.setOnClickListener(view -> {
                pickType(TYPE_SUPPLY, dialog.tv_g_f);
                dialog.dismiss();
            });
            dialog.tv_x_f.setOnClickListener(view -> {
                pickType(TYPE_DEMAND, dialog.tv_x_f);
                dialog.dismiss();
            });
            dialog.show();
        });
        tvSubmit.setOnClickListener(v -> {
            String describe = edDescribe.getText().toString();
            // The checks run in a fixed order: industry, then type, then description. The first
            // one that fails shows its toast and returns without sending.
            if (TextUtils.isEmpty(hyId)) {
                ToastUtils.showToast(mContext, "请选择行业");
                return;
            }
            if (type == 0) {
                ToastUtils.showToast(mContext, "请选择供需类型");
                return;
            }
            if (TextUtils.isEmpty(describe)) {
                ToastUtils.showToast(mContext, "描述不能为空");
                return;
            }
            // The token and id come from the user that UserManager holds. The numeric id is turned
            // into a string for the request.
            String token = UserManager.getInstance().getUser().getGenerateToken();
            String userId = String.valueOf(UserManager.getInstance().getUser().getId());
            mPresenter.sendDX(hyId, hyName, token, userId, describe, type);
        });
    }

    /**
     * Keeps the code that is sent and the label that is shown in step, so the two cannot disagree.
     */
    private void pickType(int type, TextView picked) {
        this.type = type;
        tvType.setText(picked.getText());
    }

    /**
     * Part of the contract but not used by this screen.
     */
    @Override
    public void getDemandResult(List<DepartEntryBean.DataEntity> data, int total) {
    }

    @Override
    public void getGXResult(BaseBean bean) {
        ToastUtils.showToast(mContext, bean.getMsg());
        // A state of 1 closes the screen. Any other state leaves the form filled in, with the
        // server's message shown, so it can be sent again.
        if (bean.getState() == 1) {
            finish();
        }
    }

    @Override
    public void getHYResult(List<HyBean.DataEntity> data) {
        // Clearing before adding means a repeated reply replaces the list rather than appending to
        // it.
        hyList.clear();
        hyList.addAll(data);
    }
}
