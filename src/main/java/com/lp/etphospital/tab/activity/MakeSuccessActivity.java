/*
 * Confirmation screen shown after a booking. It takes the order number, name, keShi value and time
 * from the intent extras and displays them, and both the toolbar arrow and the back text close the
 * screen. It implements the ToMakeTimeContract view, but nothing in this class calls its
 * presenter, so all contract callbacks are empty.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.WeixinBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.ToMakeTimeContract;
import com.lp.etphospital.tab.view.ToMakeTimePresenter;

import java.util.List;

public class MakeSuccessActivity extends AbstractMvpBaseActivity<ToMakeTimeContract.View, ToMakeTimePresenter> implements ToMakeTimeContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_y_s)
    TextView tvYS;
    @BindView(R.id.tv_y_time)
    TextView tvYTime;
    @BindView(R.id.tv_y_mobile)
    TextView tvYMobile;
    @BindView(R.id.tv_y_d)
    TextView tvYD;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private Context mContext;
    /**
     * Filled only from the intent extras in initView; each stays null if its key is missing.
     */
    private String order_no, name, keShi, time;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_make_success;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setMainTitle("预约成功");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setLeftTitleClickListener(view -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order_no = extras.getString("order_no");
            name = extras.getString("name");
            keShi = extras.getString("keShi");
            time = extras.getString("time");
        }
        // A null value leaves the TextView empty, because TextView.setText treats null as empty
        // text. keShi goes into tvYMobile and order_no into tvYD.
        tvYS.setText(name);
        tvYTime.setText(time);
        tvYMobile.setText(keShi);
        tvYD.setText(order_no);
        tvBack.setOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Ignored here; this screen shows only what it was given.
     */
    @Override
    public void getSubmitResult(OrderBean result) {

    }

    @Override
    public void getSelectorResult(List<ToMakeBean.DataEntity> result) {

    }

    @Override
    public void getZhiPay(BaseBean result) {

    }

    @Override
    public void getWeiPay(WeixinBean result) {

    }

    @Override
    public void getIstpPay(BaseBean result) {

    }

    @Override
    public void errorLogin() {

    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity result) {

    }
}
