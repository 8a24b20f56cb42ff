/*
 * Pays for a booked appointment. initView reads the price, doctor name, department and time from
 * the intent extras and sets up the Alipay callback and the password dialog. initData asks the
 * presenter for the user's company, which getEnterResult then shows. The chosen method is kept in
 * zfType, and the confirm button submits an order. getSubmitResult stores order_no and starts
 * payment for that method: 1 through sendZhiPay and getZhiPay, 2 through sendWeiPay and getWeiPay,
 * 3 through the dialog, getIstpos and getIstpPay. The Alipay and method-3 success paths open
 * MakeSuccessActivity with the booking details and order_no, then close this screen.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.WeixinBean;
import com.lp.base.dialog.IstposDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.pay.AlipayUtils;
import com.lp.base.pay.AuthResult;
import com.lp.base.pay.PayResult;
import com.lp.base.pay.PayResultLinstener;
import com.lp.base.utils.GlideUtils;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.ToMakeTimeContract;
import com.lp.etphospital.tab.view.ToMakeTimePresenter;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ToMakePayActivity extends
        AbstractMvpBaseActivity<ToMakeTimeContract.View, ToMakeTimePresenter> implements ToMakeTimeContract.View , IstposDialog.OnClickListeners {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.tv_jz)
    TextView tvJz;
    @BindView(R.id.im_logo)
    NiceImageView imLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_k_s)
    TextView tvKS;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zf_price)
    TextView tvZfPrice;
    @BindView(R.id.im_w_x)
    ImageView imWX;
    @BindView(R.id.relative_w_x)
    RelativeLayout relativeWX;
    @BindView(R.id.im_z_f)
    ImageView imZF;
    @BindView(R.id.relative_z_f)
    RelativeLayout relativeZF;
    @BindView(R.id.im_istp)
    ImageView imIstp;
    @BindView(R.id.relative_istp)
    RelativeLayout relativeIstp;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.relative_bt)
    RelativeLayout relativeBt;

    private Context context;
    private IWXAPI api;
    private AlipayUtils alipayUtils;


    /**
     * token comes from the logged-in user, order_no from the submitted order and passWord from the
     * dialog. The rest come from the intent extras and stay null if no extras were passed.
     */
    private String token, price, name, position, keShi, order_no, time ,passWord;
    /**
     * Starts at 2, so the WeChat path is taken when the user confirms without picking a method.
     */
    private int zfType = 2;
    private IstposDialog mIstposDialog;


    @Override
    protected void initView() {
        super.initView();
        context = this;
        toolbar.setMainTitle("预约支付");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        token = UserManager.getInstance().getUser().getGenerateToken();

        // The dialog reports the entered password back through getIstpos.
        mIstposDialog = new IstposDialog(this);
        mIstposDialog.setOnClickListeners(this);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            price = bundle.getString("price");
            name = bundle.getString("name");
            position = bundle.getString("position");
            keShi = bundle.getString("keShi");
            time = bundle.getString("time");
        }

        // Set up in initView, before the confirm button can start an Alipay payment. The success
        // branch reads order_no when the callback runs, by which time getSubmitResult has set it.
        initAlipay(new PayResultLinstener() {
            @Override
            public void resultPaySueccess() {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("time", time);
                bundle.putString("keShi", keShi);
                bundle.putString("order_no", order_no);

                startActivity(MakeSuccessActivity.class, bundle);
                finish();
            }

            @Override
            public void resultPayFail(String memo) {
                // The failure memo from the Alipay result is shown unchanged.
                ToastUtils.showToast(ToMakePayActivity.this, memo);
            }
        });

        addListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendCompany(token);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> finish());
        // Each option sets zfType and marks only its own icon as selected, which keeps the three
        // choices exclusive.
        relativeWX.setOnClickListener(view -> {
            zfType = 2;
            imWX.setImageResource(R.mipmap.ic_select_pay);
            imZF.setImageResource(R.mipmap.ic_normal_pay);
            imIstp.setImageResource(R.mipmap.ic_normal_pay);
        });
        relativeZF.setOnClickListener(view -> {
            zfType = 1;
            imWX.setImageResource(R.mipmap.ic_normal_pay);
            imZF.setImageResource(R.mipmap.ic_select_pay);
            imIstp.setImageResource(R.mipmap.ic_normal_pay);
        });
        relativeIstp.setOnClickListener(view -> {
            zfType = 3;
            imWX.setImageResource(R.mipmap.ic_normal_pay);
            imZF.setImageResource(R.mipmap.ic_normal_pay);
            imIstp.setImageResource(R.mipmap.ic_select_pay);
        });

        tvSure.setOnClickListener(view -> {
            // Submitting only creates the order; payment starts in getSubmitResult once the reply
            // arrives.
            mPresenter.sendSubmit(keShi, name, price, zfType, time,token);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_make_pay;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getEnterResult(EnterpriseInfoBean.DataEntity list) {
        // Fills the company section from the reply and the appointment section from the intent
        // extras. tvPrice shows the bare price, and tvZfPrice shows the same value with a currency
        // prefix.
        tvName.setText(list.getCompany_name());
        GlideUtils.loadCustRoundCircleImage(this, list.getLogo(), imLogo, 5);
        tvMembers.setText("企业会员：" + list.getLegal_name());
        tvMobile.setText("联系电话：" + list.getLegal_tel());
        tvNum.setText("卡号：" + list.getCard());
        tvKS.setText(keShi);

        tvDoctor.setText(name);
        tvPrice.setText(price);
        tvZfPrice.setText("费用： ￥" + price);

    }

    @Override
    public void getSelectorResult(List<ToMakeBean.DataEntity> list) {

    }

    @Override
    public void getSubmitResult(OrderBean baseBeanOrderBean) {

        // Payment starts only when the order reply has state 1, but the reply message is shown in
        // every case.
        if (baseBeanOrderBean.getState() == 1) {
            order_no = baseBeanOrderBean.getData().getOrder_no();
            if (zfType == 1) {
                // Sends the amount in whole cents as a double string. For example, "12.5" is sent
                // as "1250.0" and "0.29" as "29.0".
                mPresenter.sendZhiPay(token, "" + (double) Math.round(Double.valueOf(price) * 100), order_no);
            } else if (zfType == 2) {
             // Rounded to whole cents, so "12.5" is sent as "1250" and "0.29" as "29".
             int pri =    (int) Math.round(Double.valueOf(price)*100);
                // WeChat takes the amount as an integer count of cents.
                mPresenter.sendWeiPay(token,""+pri, order_no);
            }else if(zfType == 3){
                // Method 3 needs a password first; the dialog calls getIstpos, which sends the
                // payment.
                mIstposDialog.show();

            }
        }

        ToastUtils.showToast(ToMakePayActivity.this, baseBeanOrderBean.getMsg());
    }


    @Override
    public void getZhiPay(BaseBean baseBean) {
        // The server reply data is handed to AlipayUtils, and the outcome arrives later through
        // the callback set in initAlipay.
        alipayUtils.payV2(baseBean.getData());
    }

    @Override
    public void errorLogin() {
        // Any error reported here is shown to the user as a payment failure.
        ToastUtils.showToast(ToMakePayActivity.this, "支付失败");
    }

    @Override
    public void getWeiPay(WeixinBean baseBean) {
        // A WXAPI is created and registered on each reply, before the request is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // All signing fields come from the server's prepay reply; only packageValue is fixed. The
        // payment outcome is not handled in this class.
        PayReq request = new PayReq();
        request.appId = baseBean.getData().getAppid();
        request.partnerId = baseBean.getData().getPartnerid();
        request.prepayId = baseBean.getData().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = baseBean.getData().getNoncestr();
        request.timeStamp = baseBean.getData().getTimestamp();
        request.sign = baseBean.getData().getSign();

        api.sendReq(request);

    }

    @Override
    public void getIstpPay(BaseBean baseBean) {
        // State 1 closes the dialog, opens MakeSuccessActivity and closes this screen, as the
        // Alipay path does. State 2 shows the message. Any other state does nothing.
        int state = baseBean.getState();
        if(state == 1){
            mIstposDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("time", time);
            bundle.putString("keShi", keShi);
            bundle.putString("order_no", order_no);

            startActivity(MakeSuccessActivity.class, bundle);
            finish();
        }else if(state==2){
            ToastUtils.showToast(ToMakePayActivity.this, baseBean.getMsg());
        }



    }


    /**
     * Adapts AlipayUtils' callback to the PayResultLinstener passed in from initView. The two
     * authorization callbacks are left empty, so only pay results reach the screen.
     */
    private void initAlipay(final PayResultLinstener linstener) {  // 先初始化


        alipayUtils = AlipayUtils.getNewAliPay(this);
        alipayUtils.setResultCallback(new AlipayUtils.AlipayResultCallback() {
            @Override
            public void payResultSuccess(PayResult payResult) {
                linstener.resultPaySueccess();
            }

            @Override
            public void payResultFail(PayResult payResult) {
                linstener.resultPayFail(payResult.getMemo());
            }

            @Override
            public void alipayAuthFail(AuthResult authResult) {

            }

            @Override
            public void alipayAuthSuccess(AuthResult authResult) {

            }
        });
    }

    @Override
    public void getIstpos(String passWord) {

        this.passWord = passWord;
        // Unlike the other two methods, the amount is sent as the price itself in Double's string
        // form rather than in cents, so "30" goes out as "30.0" and "12.5" as "12.5".
        mPresenter.sendISTPPay(token,""+Double.valueOf(price),order_no,passWord);

    }
}
