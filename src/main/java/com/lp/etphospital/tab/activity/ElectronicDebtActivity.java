/*
 * Shows one electronic debt record or an audit layout, chosen by the integer "state" extra of the
 * starting intent. initView reads that extra, toggles the scroll view and the audit layout, and
 * sets the title. For state 1 only, initData then opens a loading dialog and asks the presenter to
 * fetch the record with the logged-in user's token. The presenter answers through
 * getRegisterResult, which closes the dialog and then either fills the text fields, photo grid and
 * images or switches layouts according to the response's own state. Tapping a grid photo opens
 * PlusImageActivity with the full list.
 */
package com.lp.etphospital.tab.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.view.MyGridView;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.DebtPicAdapter;
import com.lp.etphospital.tab.view.DebtContract;
import com.lp.etphospital.tab.view.DebtPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电子债务
 */
public class ElectronicDebtActivity extends AbstractMvpBaseActivity<DebtContract.View, DebtPresenter>
    implements DebtContract.View {

  @BindView(R.id.toolbar)
  SimpleToolbar toolbar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.tv_cfx)
  TextView tvCfx;
  @BindView(R.id.tv_detail_address)
  TextView tvDetailAddress;
  @BindView(R.id.tv_zx_name)
  TextView tvZxName;
  @BindView(R.id.tv_zx_mobile)
  TextView tvZxMobile;
  @BindView(R.id.tv_zx_cfx)
  TextView tvZxCfx;
  @BindView(R.id.tv_db_name)
  TextView tvDbName;
  @BindView(R.id.tv_db_mobile)
  TextView tvDbMobile;
  @BindView(R.id.tv_db_cfx)
  TextView tvDbCfx;
  @BindView(R.id.tv_zw_name)
  TextView tvZwName;
  @BindView(R.id.tv_fix)
  TextView tvFix;
  @BindView(R.id.tv_holder)
  TextView tvHolder;
  @BindView(R.id.my_gdv)
  MyGridView myGdv;
  @BindView(R.id.im_zm)
  ImageView imZm;
  @BindView(R.id.im_fm)
  ImageView imFm;
  @BindView(R.id.im_video)
  ImageView imVideo;
  @BindView(R.id.srcoll_success)
  ScrollView srcollSuccess;
  @BindView(R.id.tv_success)
  TextView tvSuccess;
  @BindView(R.id.linear_s_h)
  LinearLayout linearSH;
  @BindView(R.id.linear_no)
  LinearLayout linearNo;


  private Context mContext;

  private String token;
  private Dialog dialog;
  /**
   * Copied from the intent in initView and read again in initData. It stays 0 when there are no
   * extras, so neither branch runs and nothing is requested.
   */
  private int state = 0;
  private DebtPicAdapter mDebtPicAdapter;
  /**
   * Photo URLs of the current record, shared by the grid adapter and viewPluImg, so a grid
   * position indexes the same list.
   */
  private List<String> sList = new ArrayList<>();


  @Override
  protected void initView() {
    super.initView();
    mContext = this;
    token = UserManager.getInstance().getUser().getGenerateToken();
    toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      state = extras.getInt("state");
      // Values other than 1 and 4 leave both layouts at their layout-file visibility and the title
      // unset.
      if (state == 1) {
        srcollSuccess.setVisibility(View.VISIBLE);
        linearSH.setVisibility(View.GONE);
        toolbar.setMainTitle("电子债务");
      } else if (state == 4) {
        srcollSuccess.setVisibility(View.GONE);
        linearSH.setVisibility(View.VISIBLE);
        toolbar.setMainTitle("审核");
      }
    }
    addListeners();
  }

  private void addListeners() {
    toolbar.setLeftTitleClickListener(v -> finish());
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_elc_debt;
  }

  @Override
  protected void initData() {
    super.initData();
    if (state == 1) {
      dialog = LoadingUtils.createLoadingDialog(mContext, "");
      mPresenter.sendStartRegister(token);
    }
  }

  @Override
  public void getDebtResult(BaseBean baseBean) {

  }

  @Override
  public void getSLQYResult(List<DebtBean.DataEntity> beanList, int countNum) {

  }

  @Override
  public void getRegisterResult(DebtSuccessBean baseBean) {
    // This local holds the response's state and shadows the field of the same name, so the
    // branches below follow the server result, not the intent extra.
    int state = baseBean.getState();
    LoadingUtils.closeDialog(dialog);
    if (state == 1) {
      DebtSuccessBean.DataEntity sEntity = baseBean.getData();
      tvName.setText(sEntity.getDebt_name());
      tvMobile.setText(sEntity.getDebt_tel());
      tvCfx.setText(sEntity.getDebt_card());
      tvDetailAddress.setText(sEntity.getDebt_address());
      tvZxName.setText(sEntity.getLine_name());
      tvZxMobile.setText(sEntity.getLine_tel());
      tvZxCfx.setText(sEntity.getLine_card());
      tvDbName.setText(sEntity.getSurety_name());
      tvDbMobile.setText(sEntity.getSurety_tel());
      tvDbCfx.setText(sEntity.getSurety_card());
      tvZwName.setText(sEntity.getDebt_title());
      // Concatenating with "" turns the year into a String, so setText receives text.
      tvFix.setText(sEntity.getDebt_year() + "");

      String debt_url = sEntity.getDebt_url();
      if (!TextUtils.isEmpty(debt_url)) {
        // Splitting on commas gives one URL per photo; for example, "a.jpg,b.jpg" yields two grid
        // cells. An empty or missing value leaves the grid without an adapter or click listener.
        sList = Arrays.asList(debt_url.split(","));
        mDebtPicAdapter = new DebtPicAdapter(mContext, sList);
        myGdv.setAdapter(mDebtPicAdapter);
        myGdv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            viewPluImg(position);
          }
        });
      }

      GlideUtils.loadImage(mContext, sEntity.getDebt_card_front(), imZm);
      GlideUtils.loadImage(mContext, sEntity.getDebt_card_reverse(), imFm);
      GlideUtils.loadImage(mContext, sEntity.getDebt_video(), imVideo);

    } else if (state == 2) {
      linearNo.setVisibility(View.VISIBLE);
    } else if (state == 4) {
      linearSH.setVisibility(View.GONE);
    }
  }


  /**
   * 原图
   */
  private void viewPluImg(int position) {
    Intent intent = new Intent(mContext, PlusImageActivity.class);
    // The list returned by Arrays.asList is not an ArrayList, which putStringArrayListExtra
    // requires, so it is copied.
    intent.putStringArrayListExtra("img_list", new ArrayList<>(sList));
    intent.putExtra("position", position);
    startActivityForResult(intent, 10);
  }

  @Override
  public void showLoading(int loadingType) {

  }

}
