/*
 * Collects the debt's name, product, age and pictures, then sends them through sendAddDebt
 * together with the earlier step's extras when the step button is tapped. Pictures come from the
 * system content picker. The request code of each pick decides whether the result is appended to
 * the grid list or stored as one of the three single pictures and previewed in its ImageView. The
 * presenter replies through getDebtResult; the other two DebtContract callbacks do nothing here.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.MyGridView;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.GridViewAdapter;
import com.lp.etphospital.tab.view.DebtContract;
import com.lp.etphospital.tab.view.DebtPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of a debt registration: the debt's own details and pictures, sent together with the
 * 11 extras of DebtBaseActivity. Success sets result 100, which closes DebtBaseActivity too.
 */
public class DebtInformationActivity extends AbstractMvpBaseActivity<DebtContract.View, DebtPresenter> implements DebtContract.View {
    /** Request codes of the picture picks: the grid, then the ID front, back and the portrait. */
    private static final int PICK_GRID = 1;
    private static final int PICK_FRONT = 2;
    private static final int PICK_REVERSE = 3;
    private static final int PICK_PORTRAIT = 4;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_product)
    EditText edProduct;
    @BindView(R.id.tv_istp)
    TextView tvIstp;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_age)
    EditText tvAge;
    @BindView(R.id.ed_dy)
    EditText edDy;
    @BindView(R.id.im_zm)
    ImageView imZm;
    @BindView(R.id.im_fm)
    ImageView imFm;
    @BindView(R.id.im_lz)
    ImageView imLz;
    @BindView(R.id.tv_step)
    TextView tvStep;
    private Context mContext;
    private Bundle base;
    /**
     * URI strings of the grid pictures in pick order. The list is handed to the adapter, and every
     * add is followed by notifyDataSetChanged.
     */
    private final ArrayList<String> picList = new ArrayList<>();
    private GridViewAdapter mGridViewAdapter;
    /**
     * Content URI strings of the single pictures. Each stays null until its pick returns, and the
     * value is sent as it is whether picked or not.
     */
    private String frontUri;
    private String reverseUri;
    private String portraitUri;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_debt_information;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setMainTitle("债务信息");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        // With no extras an empty Bundle is used, so every getString in the submit handler returns
        // null instead of failing.
        base = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mGridViewAdapter = new GridViewAdapter(mContext, picList);
        gridView.setAdapter(mGridViewAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the position equal to the list size, one past the last picture, starts a pick;
            // tapping a picture does nothing. With two pictures, position 2 picks.
            if (position == picList.size()) {
                pickImage(PICK_GRID);
            }
        });
        imZm.setOnClickListener(v -> pickImage(PICK_FRONT));
        imFm.setOnClickListener(v -> pickImage(PICK_REVERSE));
        imLz.setOnClickListener(v -> pickImage(PICK_PORTRAIT));
        tvStep.setOnClickListener(v -> {
            String title = edName.getText().toString();
            // Name is checked before pictures; the first failing check shows its message and
            // nothing is sent.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(mContext, "债务名称不能为空");
                return;
            }
            if (picList.isEmpty()) {
                ToastUtils.showToast(mContext, "请上传债务图片");
                return;
            }
            // The token is read at submit time from the logged-in user.
            String token = UserManager.getInstance().getUser().getGenerateToken();
            // Arguments follow sendAddDebt's parameter order. The grid pictures go as one
            // comma-joined string, so URIs a and b become "a,b". Empty product and age are sent as
            // empty strings.
            mPresenter.sendAddDebt(token, base.getString("zwName"), base.getString("cft"), base.getString("zwMobile"),
                    base.getString("areaAddress"), base.getString("detailAddress"), base.getString("zxName"),
                    base.getString("zxContact"), base.getString("zxCft"), base.getString("dbName"),
                    base.getString("dbMobile"), base.getString("dbNum"), title, edProduct.getText().toString(),
                    TextUtils.join(",", picList), tvAge.getText().toString(), frontUri, reverseUri, portraitUri);
        });
    }

    /**
     * Every pick uses the same intent; only the request code tells onActivityResult which picture
     * the result is for.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data URI, changes nothing.
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            return;
        }
        String picked = uri.toString();
        if (requestCode == PICK_GRID) {
            // Grid picks only append, so repeated picks add more pictures. A single-picture pick
            // overwrites its earlier value.
            picList.add(picked);
            mGridViewAdapter.notifyDataSetChanged();
        } else if (requestCode == PICK_FRONT) {
            frontUri = picked;
            GlideUtils.loadImage(mContext, picked, imZm);
        } else if (requestCode == PICK_REVERSE) {
            reverseUri = picked;
            GlideUtils.loadImage(mContext, picked, imFm);
        } else if (requestCode == PICK_PORTRAIT) {
            portraitUri = picked;
            GlideUtils.loadImage(mContext, picked, imLz);
        }
    }

    @Override
    public void getDebtResult(BaseBean baseBean) {
        ToastUtils.showToast(mContext, baseBean.getMsg());
        // Only state 1 counts as success; any other state leaves the form open after the message.
        if (baseBean.getState() == 1) {
            // setResult must come before finish for the caller to receive code 100.
            setResult(100);
            finish();
        }
    }

    @Override
    public void getSLQYResult(List<DebtBean.DataEntity> dataList, int pageCount) {
    }

    @Override
    public void getRegisterResult(DebtSuccessBean successBean) {
    }
}
