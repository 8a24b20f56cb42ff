/*
 * Lets the user pick one visit time for a lecturer and then moves on to payment. initView reads
 * the lecturer id, price, name, position and keShi from the intent extras and builds the list.
 * initData asks the presenter for that lecturer's time slots, which come back through
 * getSelectorResult and are appended to the adapter. Tapping a row stores its visit time and marks
 * that row as the only choice. The confirm button then sends the carried extras plus the chosen
 * time to ToMakePayActivity and closes this screen; the remaining contract callbacks do nothing
 * here.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.WeixinBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.ToMakeTimeAdapter;
import com.lp.etphospital.tab.view.ToMakeTimeContract;
import com.lp.etphospital.tab.view.ToMakeTimePresenter;

import java.util.ArrayList;
import java.util.List;

/***
 * 预约时间
 */
public class ToMakeTimeActivity extends AbstractMvpBaseActivity<ToMakeTimeContract.View, ToMakeTimePresenter> implements ToMakeTimeContract.View, ToMakeTimeAdapter.OnClick {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.relative_bt)
    RelativeLayout relativeBt;
    private Context mContext;
    private ToMakeTimeAdapter mToMakeTimeAdapter;
    /**
     * The adapter is built with this list, but slots arrive later through the adapter's addData
     * rather than by filling this field here.
     */
    private List<ToMakeBean.DataEntity> toMakeList = new ArrayList<>();
    private String token;
    private String price;
    private String name;
    private String lecturerId;
    private String position;
    /**
     * Stays null until a row is tapped, and the confirm button checks it, so it is what allows
     * navigation to payment.
     */
    private String time;
    private String keShi;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setMainTitle("预约时间");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        // Needs a signed-in user, because the result of getUser() is dereferenced at once.
        token = UserManager.getInstance().getUser().getGenerateToken();
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, so the price line reads "费用：null" through string
        // concatenation and the slot request goes out with a null lecturer id.
        if (null != bundle) {
            lecturerId = bundle.getString("lecturer_id");
            price = bundle.getString("price");
            name = bundle.getString("name");
            position = bundle.getString("position");
            keShi = bundle.getString("keShi");

        }
        tvPrice.setText("费用：" + price);
        initRecycleView();
        addListeners();
    }

    private void initRecycleView() {
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        mToMakeTimeAdapter = new ToMakeTimeAdapter(mContext, toMakeList);
        mToMakeTimeAdapter.setOnClickListeners(this);
        recycle.setAdapter(mToMakeTimeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the time slots for lecturerId with the user's token; the list arrives in
        // getSelectorResult.
        mPresenter.sendSelectorTime(lecturerId, token);
    }

    private void addListeners() {

        toolbar.setLeftTitleClickListener(v -> finish());
        tvSure.setOnClickListener(v -> {
            // isEmpty covers both cases: null when nothing has been tapped yet, and an empty visit
            // time string.
            if (TextUtils.isEmpty(time)) {
                ToastUtils.showToast(mContext, "请选择时间");
            } else {
                // lecturer_id is not passed on; the payment screen receives only price, name,
                // position, keShi and the chosen time.
                Bundle bundle = new Bundle();
                bundle.putString("price", price);
                bundle.putString("name", name);
                bundle.putString("position", position);
                bundle.putString("keShi", keShi);
                bundle.putString("time", time);
                startActivity(ToMakePayActivity.class, bundle);
                // Closing this screen means that going back from the payment screen skips the time
                // picker.
                finish();
            }



        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_to_make;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getSelector(int position, ToMakeBean.DataEntity item) {
        item.getId();
        // Only the visit time is kept, so each later tap overwrites it and the last tap wins.
        // singleChoose(position) then asks the adapter to show that row as the single selection.
        time = item.getVisit_time();
        mToMakeTimeAdapter.singleChoose(position);


    }

    @Override
    public void errorLogin() {

    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity data) {

    }

    @Override
    public void getSubmitResult(OrderBean submitMakeBean) {

    }

    @Override
    public void getSelectorResult(List<ToMakeBean.DataEntity> timeBeans) {
        // Rows are appended rather than replaced, so a second delivery would add to the slots
        // already shown.
        mToMakeTimeAdapter.addData(timeBeans);
    }

    @Override
    public void getZhiPay(BaseBean baseBean) {

    }

    @Override
    public void getIstpPay(BaseBean baseBean) {

    }

    @Override
    public void getWeiPay(WeixinBean weixinBean) {

    }
}
