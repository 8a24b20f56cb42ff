/*
 * Collects the debtor's, a close relative's and a guarantor's names, phones and ID numbers, plus
 * an area and a detailed address, for a debt registration. On start it reads an area list from an
 * asset JSON file and splits it into province, city and county lists. Those lists feed a
 * CityDialog, whose choice comes back through getCityIntent. The step button checks every field in
 * a fixed order and passes the values to DebtInformationActivity for a result. A result code of
 * 100 closes this form as well. The presenter callbacks are empty here.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lp.base.bean.AreaBean;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.dialog.CityDialog;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.AppValidationMgr;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.DebtContract;
import com.lp.etphospital.tab.view.DebtPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebtBaseActivity extends AbstractMvpBaseActivity<DebtContract.View, DebtPresenter> implements DebtContract.View, CityDialog.OnClickListeners {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_cft)
    EditText edCft;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_relatives_name)
    EditText edRelativesName;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.ed_certificate)
    EditText edCertificate;
    @BindView(R.id.ed_guarantee_name)
    EditText edGuaranteeName;
    @BindView(R.id.ed_guarantee_mobile)
    EditText edGuaranteeMobile;
    @BindView(R.id.ed_guarantee_num)
    EditText edGuaranteeNum;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.tv_drive)
    TextView tvDrive;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    private Context mContext;
    /**
     * Holds every parsed record; the three lists below receive copies of the level "1", "2" and
     * "3" records and are passed whole to each new CityDialog.
     */
    private List<AreaBean> allList = new ArrayList<>();
    private List<AreaBean> proList = new ArrayList<>();
    private List<AreaBean> cityList = new ArrayList<>();
    private List<AreaBean> countyList = new ArrayList<>();
    private CityDialog mCityDialog;
    /**
     * These three names are set only by getCityIntent and stay null until the user has picked an
     * area.
     */
    private String provinceName;
    private String cityName;
    private String countyName;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;

        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("基本信息");
        toolbar.setRightTitleText("债务规则");
        toolbar.setRightTitleColor(Color.argb(0xff, 0x1a, 0x26, 0xd0));
        addListeners();
        // Runs synchronously while the view is set up; the returned text is ignored, and only the
        // area lists it fills are used.
        getAreaJson("t_area.json", mContext);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> {
            finish();
        });
        tvAddress.setOnClickListener(view -> {
            // A new dialog is built on every tap; the field keeps the latest one so that
            // getCityIntent can dismiss it.
            mCityDialog = new CityDialog(mContext);
            mCityDialog.setOnClickListeners(this);
            mCityDialog.setDataList(proList, cityList, countyList);
            mCityDialog.show();
        });
        tvStep.setOnClickListener(view -> {
            String zwName = edName.getText().toString();
            String zwMobile = edMobile.getText().toString();
            String cft = edCft.getText().toString();
            // Built before validation, so it contains "null" parts if no area was chosen, but the
            // province check below returns before the value is used.
            String areaAddress = provinceName + "," + cityName + "," + countyName;
            String detailAddress = edAddress.getText().toString();
            String zxName = edRelativesName.getText().toString();
            String zxContact = edContact.getText().toString();
            String zxCft = edCertificate.getText().toString();
            String dbName = edGuaranteeName.getText().toString();
            String dbMobile = edGuaranteeMobile.getText().toString();
            String dbNum = edGuaranteeNum.getText().toString();
            // The checks run in order and return at the first failure, so the user sees only one
            // message at a time.
            if (TextUtils.isEmpty(zwName)){
                ToastUtils.showToast(mContext,"债务人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(zwMobile)){
                ToastUtils.showToast(mContext,"债务人电话不能为空");
                return;
            }
            if (!AppValidationMgr.isPhone(zwMobile)){
                ToastUtils.showToast(mContext,"输入的手机号不正确");
                return;
            }
            if (TextUtils.isEmpty(cft)){
                ToastUtils.showToast(mContext,"债务人身份证不能为空");
                return;
            }
            if (!AppValidationMgr.isIDCard(cft)){
                ToastUtils.showToast(mContext,"输入的身份证号不正确");
                return;
            }
            // no area has been picked yet
            if (TextUtils.isEmpty(provinceName)){
                ToastUtils.showToast(mContext,"选择区域不能为空");
                return;
            }
            if (TextUtils.isEmpty(detailAddress)){
                ToastUtils.showToast(mContext,"详细地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(zxName)){
                ToastUtils.showToast(mContext,"直系亲属姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(zxContact)){
                ToastUtils.showToast(mContext,"直系亲属联系电话不能为空");
                return;
            }
            if (!AppValidationMgr.isPhone(zxContact)){
                ToastUtils.showToast(mContext,"输入的手机号不正确");
                return;
            }
            if (TextUtils.isEmpty(zxCft)){
                ToastUtils.showToast(mContext,"直系亲属身份证不能为空");
                return;
            }
            if (!AppValidationMgr.isIDCard(zxCft)){
                ToastUtils.showToast(mContext,"输入的身份证号不正确");
                return;
            }
            if (TextUtils.isEmpty(dbName)){
                ToastUtils.showToast(mContext,"担保人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(dbMobile)){
                ToastUtils.showToast(mContext,"担保人电话不能为空");
                return;
            }
            if (!AppValidationMgr.isPhone(dbMobile)){
                ToastUtils.showToast(mContext,"输入的手机号不正确");
                return;
            }
            if (TextUtils.isEmpty(dbNum)){
                ToastUtils.showToast(mContext,"担保人身份证不能为空");
                return;
            }
            if (!AppValidationMgr.isIDCard(dbNum)){
                ToastUtils.showToast(mContext,"输入的身份证号不正确");
                return;
            }
            // These three comparisons cover every pair of the three phone numbers; for example, a
            // guarantor phone equal to the debtor's phone stops the form here.
            if (zwMobile.equals(zxContact)){
                ToastUtils.showToast(mContext,"电话不能相同");
                return;
            }
            if (zwMobile.equals(dbMobile)){
                ToastUtils.showToast(mContext,"电话不能相同");
                return;
            }
            if (zxContact.equals(dbMobile)){
                ToastUtils.showToast(mContext,"电话不能相同");
                return;
            }
            // Likewise, every pair of the three ID numbers must differ.
            if (cft.equals(zxCft)){
                ToastUtils.showToast(mContext,"身份证号不能相同");
                return;
            }
            if (cft.equals(dbNum)){
                ToastUtils.showToast(mContext,"身份证号不能相同");
                return;
            }
            if (dbNum.equals(zxCft)){
                ToastUtils.showToast(mContext,"身份证号不能相同");
                return;
            }
            // The next screen receives the checked values under these keys, including the
            // comma-joined area, e.g. "A,B,C".
            Bundle bundle = new Bundle();
            bundle.putString("zwName",zwName);
            bundle.putString("cft",cft);
            bundle.putString("zwMobile",zwMobile);
            bundle.putString("areaAddress",areaAddress);
            bundle.putString("detailAddress",detailAddress);
            bundle.putString("zxName",zxName);
            bundle.putString("zxContact",zxContact);
            bundle.putString("zxCft",zxCft);
            bundle.putString("dbName",dbName);
            bundle.putString("dbMobile",dbMobile);
            bundle.putString("dbNum",dbNum);
            // Started for a result with request code 100; onActivityResult below decides whether
            // this form closes too.
            startActivity(DebtInformationActivity.class,bundle,100);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_debt_base;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    private String getAreaJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The reader is closed by try-with-resources. Lines are joined without separators, which
        // JSON parsing tolerates because line breaks are only whitespace there.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            // The file must hold a top-level object with a "RECORDS" array. Otherwise a
            // JSONException is caught and printed, and the area lists stay empty, so the dialog
            // opens with nothing to pick.
            JSONArray recordsJson = jsonObject.getJSONArray("RECORDS");
            Type listType = new TypeToken<List<AreaBean>>() {}.getType();
            Gson gson = new Gson();
            // Gson maps each array element onto an AreaBean via the TypeToken's generic list type.
            allList = gson.fromJson(recordsJson.toString(), listType);
            getCityData(allList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a read or parse failure this returns whatever text was read before the error.
        return stringBuilder.toString();
    }

    /**
     * Sorts records by level. Any other level is dropped, and a record with a null level would
     * throw NullPointerException, which the caller's catch blocks do not handle.
     */
    private void getCityData(List<AreaBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each record is copied field by field into a new bean, so the level lists do not
            // share objects with allList.
            AreaBean areaBean = new AreaBean();
            String level = list.get(i).getLevel();
            areaBean.setArea_code(list.get(i).getArea_code());
            areaBean.setArea_name(list.get(i).getArea_name());
            areaBean.setCenter(list.get(i).getCenter());
            areaBean.setCity_code(list.get(i).getCity_code());
            areaBean.setId(list.get(i).getId());
            areaBean.setParent_id(list.get(i).getParent_id());
            areaBean.setLevel(level);
            if (level.equals("1")) {
                proList.add(areaBean);
            } else if (level.equals("2")) {
                cityList.add(areaBean);
            } else if (level.equals("3")) {
                countyList.add(areaBean);
            }
        }
    }

    @Override
    public void getCityIntent(String proName, String cityName, String countyName, String cityMessage) {
        this.provinceName = proName;
        this.cityName = cityName;
        this.countyName = countyName;
        tvAddress.setText(cityMessage);
        mCityDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so any child returning 100 closes this form
        // as well.
        if (resultCode==100){
            finish();
        }
    }

    /**
     * The form never calls the presenter, so these contract callbacks have nothing to handle.
     */
    @Override
    public void getDebtResult(BaseBean baseBean) {

    }

    @Override
    public void getSLQYResult(List<DebtBean.DataEntity> dataList, int pageCount) {

    }

    @Override
    public void getRegisterResult(DebtSuccessBean successBean) {

    }
}
