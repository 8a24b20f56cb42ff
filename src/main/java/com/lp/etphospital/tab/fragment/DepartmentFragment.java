/*
 * Shows a hospital's departments in one list and the doctors of the selected department in a
 * second list, and starts booking a doctor. initData asks the presenter for departments.
 * getDepartResult fills the department list and asks for the first department's doctors, and a tap
 * on a department asks for that department's doctors instead. A doctor tap is stored in item, and
 * the user's info is fetched only when someone is logged in. getUserResult then reads item and
 * keShi to open the booking screen or offer company registration, so those fields must be set
 * before that result arrives.
 */
package com.lp.etphospital.tab.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.DepartContentBean;
import com.lp.base.bean.DepartmentBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.dialog.CancelDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseFragment;
import com.lp.base.utils.LoadingUtils;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.tab.activity.RegisterCompanyActivity;
import com.lp.etphospital.tab.activity.ToMakeTimeActivity;
import com.lp.etphospital.tab.adapter.DepartContentAdapter;
import com.lp.etphospital.tab.adapter.DepartEntryAdapter;
import com.lp.etphospital.tab.view.DepartmentContract;
import com.lp.etphospital.tab.view.DepartmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * description：科室
 */

public class DepartmentFragment extends AbstractMvpBaseFragment<DepartmentContract.View, DepartmentPresenter> implements DepartmentContract.View
        , DepartEntryAdapter.OnClickListeners, DepartContentAdapter.OnClickLis {
    /**
     * The hosting activity, taken in initView; the adapters and the loading dialog are built with
     * it.
     */
    private Context mContext;
    @BindView(R.id.recycle_ke)
    RecyclerView recycleKe;
    @BindView(R.id.recycle_card)
    RecyclerView recycleCard;
    /**
     * Backing list handed to the department adapter; getDepartResult adds to it through the
     * adapter.
     */
    private List<DepartmentBean.DataEntity> departList = new ArrayList<>();
    /**
     * Backing list handed to the doctor adapter; getDoctorResult clears it before each new result
     * is added.
     */
    private List<DepartContentBean.DataEntity> departCList = new ArrayList<>();

    private DepartEntryAdapter mDepartEntryAdapter;
    private DepartContentAdapter mDepartContentAdapter;
    private Dialog dialog;
    /**
     * Name of the department whose doctors are shown, set on the automatic first selection and on
     * each tap; sent on as the "keShi" extra when booking.
     */
    private String keShi;
    private UserManager userManager;
    /**
     * Doctor from the last booking tap, kept so getUserResult can read its fields once the user
     * info arrives.
     */
    private DepartContentBean.DataEntity item;

    @Override
    protected void initView() {
        super.initView();
        // The context must be taken before initRecycleView, because both adapters are built with
        // it.
        mContext = getActivity();
        initRecycleView();
    }

    /**
     * Registers this fragment as the click listener of both adapters, so department taps come back
     * to getSelectDepart and doctor taps to getMake.
     */
    private void initRecycleView() {
        recycleKe.setLayoutManager(new LinearLayoutManager(mContext));
        mDepartEntryAdapter = new DepartEntryAdapter(mContext, departList);
        mDepartEntryAdapter.setOnClickListeners(this);
        recycleKe.setAdapter(mDepartEntryAdapter);

        recycleCard.setLayoutManager(new LinearLayoutManager(mContext));
        mDepartContentAdapter = new DepartContentAdapter(mContext, departCList);
        mDepartContentAdapter.setOnClickListeners(this);
        recycleCard.setAdapter(mDepartContentAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is created before the request so getDepartResult has a dialog to close when
        // the departments arrive.
        dialog = LoadingUtils.createLoadingDialog(mContext, "");
        mPresenter.sendDepart();
    }

    /**
     * Stores the tapped doctor, then requests the logged-in user's info by id; the booking
     * continues in getUserResult. When nobody is logged in, only the login screen opens, and the
     * tap is not resumed after login.
     */
    @Override
    public void getMake(DepartContentBean.DataEntity item) {
        this.item = item;
        userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            long userId = userManager.getUser().getId();
            mPresenter.sendUserInfo(userId);
        } else {
            getLogin();
        }
    }

    /**
     * Marks the tapped row as selected and redraws the whole list so the old highlight clears,
     * then records the department name and asks for its doctors by department id.
     */
    @Override
    public void getSelectDepart(DepartmentBean.DataEntity item, int position) {
        mDepartEntryAdapter.setSelectPosition(position);
        mDepartEntryAdapter.notifyDataSetChanged();
        keShi = item.getDepartments();
        mPresenter.sendALecturer(item.getId());
    }

    /**
     * Closes the loading dialog, adds the departments, and loads doctors for the first one; for
     * example, with departments A and B, keShi becomes A's name and A's id is sent.
     */
    @Override
    public void getDepartResult(List<DepartmentBean.DataEntity> list) {
        LoadingUtils.closeDialog(dialog);
        mDepartEntryAdapter.addData(list);
        // With no departments there are no doctors to ask for.
        if (!list.isEmpty()) {
            keShi = list.get(0).getDepartments();
            mPresenter.sendALecturer(list.get(0).getId());
        }
    }

    /**
     * Clears the current doctors before adding the new ones, so switching departments replaces the
     * list rather than growing it.
     */
    @Override
    public void getDoctorResult(List<DepartContentBean.DataEntity> list) {
        departCList.clear();
        mDepartContentAdapter.addData(list);
        mDepartContentAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only when state is 1 and data is present. A company_state of "1" opens the booking
     * screen for the stored doctor, and "2" shows a dialog offering company registration; any
     * other value does nothing.
     */
    @Override
    public void getUserResult(UserInfoBean userInfoBean) {
        if (userInfoBean.getState() == 1) {
            UserInfoBean.DataEntity dataEntity = userInfoBean.getData();
            if (dataEntity != null) {
                String type = dataEntity.getCompany_state();
                if (type.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lecturer_id", item.getId());
                    // Concatenating with "" turns the price into its string form, whatever its
                    // type, for putString.
                    bundle.putString("price", item.getPrice() + "");
                    bundle.putString("name", item.getName());
                    bundle.putString("position", item.getPosition());
                    bundle.putString("keShi", keShi);
                    startActivity(ToMakeTimeActivity.class, bundle);
                } else if (type.equals("2")) {
                    // The dialog's ok is overridden to open RegisterCompanyActivity with type 1
                    // and then dismiss the dialog.
                    new CancelDialog(getActivity(), "提示"){
                        @Override
                        public void ok() {
                            super.ok();
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type",1);
                            startActivity(RegisterCompanyActivity.class,bundle1);
                            dismiss();
                        }
                    }.show();
                }
            }
        }
    }

    private void getLogin() {
        startActivity(LoginActivity.class, new Bundle());
    }

    /**
     * Layout resource handed to the base fragment for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_department;
    }
}
