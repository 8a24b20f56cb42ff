/*
 * Hosts a four-page fragment pager under a bottom tab bar with an extra add button, and starts a
 * RongIM connection and a server version check. initView connects to RongIM and builds the pages
 * and the initial tab state. setListener attaches the tab, add-button and page-change listeners,
 * and initData runs the version request that may open an update dialog. Tab clicks move the pager
 * with setCurrentItem and restyle all four icons and labels, while the fourth tab and the add
 * button first ask UserManager whether a user is logged in and otherwise open LoginActivity. Back
 * presses go through a two-second double-press check before the activity finishes.
 */
package com.lp.etphospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.activity.BaseActivity;
import com.lp.base.bean.VersionBean;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.manager.UserManager;
import com.lp.base.utils.AppUtils;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.CustomViewPager;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.tab.activity.ReleaseSupplyActivity;
import com.lp.etphospital.tab.fragment.ConsultingFragment;
import com.lp.etphospital.tab.fragment.DepartmentFragment;
import com.lp.etphospital.tab.fragment.HomePagerFragment;
import com.lp.etphospital.tab.fragment.MemberFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import org.jetbrains.annotations.NotNull;

import update.UpdateAppUtils;

/**
 * Acts as the click listener for the four tab layouts and the add button, and as the pager's
 * page-change listener, so both paths end up in this class.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;
    @BindView(R.id.im_home_pager)
    ImageView imHomePager;
    @BindView(R.id.tv_home_pager)
    TextView tvHomePager;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.im_home_message)
    ImageView imHomeMessage;
    @BindView(R.id.tv_home_message)
    TextView tvHomeMessage;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.im_home_department)
    ImageView imHomeDepartment;
    @BindView(R.id.tv_home_department)
    TextView tvHomeDepartment;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.im_home_member)
    ImageView imHomeMember;
    @BindView(R.id.tv_home_my)
    TextView tvHomeMy;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.im_add)
    ImageView imAdd;
    /**
     * Set to this activity in initView and used interchangeably with this when resolving colours
     * and showing toasts.
     */
    private Context mContext;
    /**
     * Fetched again from UserManager.getInstance() on each gated click rather than kept from
     * startup.
     */
    private UserManager userManager;
    /**
     * Insertion order in initTabBar fixes the page index: 0 home, 1 consulting, 2 department, 3
     * member, matching the positions used by onClick and onPageSelected.
     */
    private List<Fragment> mListFragment = new ArrayList<>();
    private HomePagerFragment homePagerFragment;//商城
    private ConsultingFragment consultingFragment;//消息
    private DepartmentFragment mDepartmentFragment;//科室
    private MemberFragment memberFragment;//会员
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at zero
     * makes the first press always show it.
     */
    private long exitTime = 0;
    /*升级提示信息*/
    private String updateContent = "1、新功能添加\n" +
            "2、bug修改\n" +
            "3、页面优化";
    /*融云token*/
    private String token = "YOUR_RONGCLOUD_TOKEN";

    @Override
    protected int setLayoutId() {
        // Layout resource that must contain every id looked up in MainActivity_ViewBinding.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Assigned first so the observers and click handlers that use mContext find it set.
        mContext = this;
        /*融云连接*/
        connectRongIM();
        // initTabBar dereferences vpContent and the tab views directly, so the bound fields must
        // already be non-null here.
        initTabBar();
    }

    /**
     * 升级
     */
    private void getVersionUpdate() {
        // The local version string is both sent to the server and later compared with the returned
        // version_info.
        String versionInfo = AppUtils.checkVersionInfo();
        // The ILoadingView given to switchSchedulers has empty show and hide methods, so no
        // loading indicator appears for this request.
        ApiHelper.getIstposApi().getVersionInfo(versionInfo)
                .compose(Transformer.switchSchedulers(
                        new ILoadingView() {
                            @Override
                            public void hideLoadingView() {

                            }

                            @Override
                            public void showLoadingView() {

                            }
                        }
                ))
                .subscribe(new CommonObserver<VersionBean>() {
                    @Override
                    protected void onError(String msg) {
                        // A failure only shows the message; no retry or update prompt follows.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(VersionBean bean) {
                        // Any state other than 1 is ignored without feedback.
                        if (bean.getState() == 1) {
                            /*新版本信息判断*/
                            String version_info = bean.getData().getVersion_info();
                            // Plain string inequality: any difference opens the update flow,
                            // including a server version lower than the local one; for example,
                            // local "1.2" with server "1.3" or "1.1" both pass.
                            if (!versionInfo.equals(version_info)) {
                                UpdateConfig updateConfig = new UpdateConfig();
                                // Turns on the library's Wi-Fi check and MD5 check and sets the
                                // notification icon to the app logo.
                                updateConfig.setCheckWifi(true);
                                updateConfig.setNeedCheckMd5(true);
                                updateConfig.setNotifyImgRes(R.mipmap.ic_logo);

                                UiConfig uiConfig = new UiConfig();
                                // "PLENTIFUL" selects one of the update library's built-in dialog
                                // styles.
                                uiConfig.setUiType("PLENTIFUL");
                                // The APK address comes from update_info, the title is fixed, and
                                // the body is the static updateContent text rather than anything
                                // sent by the server; update() at the end starts the library's
                                // flow.
                                UpdateAppUtils
                                        .getInstance()
                                        .apkUrl(bean.getData().getUpdate_info())
                                        .updateTitle("版本更新")
                                        .updateContent(updateContent)
                                        .uiConfig(uiConfig)
                                        .updateConfig(updateConfig)
                                        .setMd5CheckResultListener(new Md5CheckResultListener() {
                                            // Empty, so the outcome of the MD5 check is not acted
                                            // on in this activity.
                                            @Override
                                            public void onResult(boolean isSuccess) {

                                            }
                                        })
                                        .setUpdateDownloadListener(new UpdateDownloadListener() {
                                            // All four download callbacks are empty, so start,
                                            // progress, completion and errors are not handled in
                                            // this activity.
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onDownload(int progress) {

                                            }

                                            @Override
                                            public void onFinish() {

                                            }

                                            @Override
                                            public void onError(@NotNull Throwable e) {

                                            }
                                        })
                                        .update();
                            }
                        }
                    }
                });
    }

    /**
     * 连接融云
     */
    private void connectRongIM() {
        // Connects with the token field. All four callbacks are empty, so success, a bad token,
        // errors and database status have no visible effect, and nothing waits on the connection.
        RongIM.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    private void initTabBar() {
        /*框架控件*/
        homePagerFragment = new HomePagerFragment();//商城
        consultingFragment = new ConsultingFragment();//消息
        mDepartmentFragment = new DepartmentFragment();//科室
        memberFragment = new MemberFragment();//会员
        mListFragment.add(homePagerFragment);
        mListFragment.add(consultingFragment);
        mListFragment.add(mDepartmentFragment);
        mListFragment.add(memberFragment);
        // Passes false to CustomViewPager.setScroll; within this class, page changes come from
        // setCurrentItem in onClick.
        vpContent.setScroll(false);
        // The adapter reads mListFragment directly, so the list must be filled before this call.
        vpContent.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 3 with 4 pages keeps every other page retained: from page 0 the pages 1–3 are
        // within three positions, and likewise from page 3.
        vpContent.setOffscreenPageLimit(3);
        // Only the labels are styled here, with the first in the highlight colour; icons keep
        // their layout values until a tab is clicked.
        llTab1.setSelected(true);
        tvHomePager.setTextColor(ContextCompat.getColor(this, R.color.color_4CF8A4));
        tvHomeMessage.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
        tvHomeDepartment.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
        tvHomeMy.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The click listener goes on the tab layouts, so onClick compares against the layout ids.
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);
        imAdd.setOnClickListener(this);
        // Page changes from any source reach onPageSelected, which keeps the tab selection state
        // in step.
        vpContent.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab branch follows the same pattern: move the pager, select the layout, give the
        // chosen tab its selected icon and a color_4CF8A4 label, and reset the other three to
        // normal icons and color_ABABAA.
        if (v.getId() == R.id.ll_tab1) {//首页
            vpContent.setCurrentItem(0);
            tabSelected(llTab1);
            imHomePager.setImageResource(R.mipmap.ic_select_mall);
            imHomeMessage.setImageResource(R.mipmap.ic_normal_shop);
            imHomeDepartment.setImageResource(R.mipmap.ic_normal_ks);
            imHomeMember.setImageResource(R.mipmap.ic_normal_member);
            tvHomePager.setTextColor(ContextCompat.getColor(mContext, R.color.color_4CF8A4));
            tvHomeMessage.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
            tvHomeDepartment.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
            tvHomeMy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
        } else if (v.getId() == R.id.ll_tab2) {//消息
            vpContent.setCurrentItem(1);
            tabSelected(llTab2);
            imHomePager.setImageResource(R.mipmap.ic_nor_mall);
            imHomeMessage.setImageResource(R.mipmap.ic_select_shop);
            imHomeDepartment.setImageResource(R.mipmap.ic_normal_ks);
            imHomeMember.setImageResource(R.mipmap.ic_normal_member);
            tvHomePager.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
            tvHomeMessage.setTextColor(ContextCompat.getColor(mContext, R.color.color_4CF8A4));
            tvHomeDepartment.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
            tvHomeMy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
        } else if (v.getId() == R.id.ll_tab3) {//科室
            vpContent.setCurrentItem(2);
            tabSelected(llTab3);
            imHomePager.setImageResource(R.mipmap.ic_nor_mall);
            imHomeMessage.setImageResource(R.mipmap.ic_normal_shop);
            imHomeDepartment.setImageResource(R.mipmap.ic_select_ks);
            imHomeMember.setImageResource(R.mipmap.ic_normal_member);
            tvHomeDepartment.setTextColor(ContextCompat.getColor(this, R.color.color_4CF8A4));
            tvHomePager.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
            tvHomeMessage.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
            tvHomeMy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
        } else if (v.getId() == R.id.ll_tab4) {//会员
            // The member tab is gated: without a login the pager, icons and selection stay as they
            // were, and LoginActivity opens instead.
            userManager = UserManager.getInstance();
            if (userManager.isLogin()) {//登录判断
                vpContent.setCurrentItem(3);
                tabSelected(llTab4);
                imHomePager.setImageResource(R.mipmap.ic_nor_mall);
                imHomeMessage.setImageResource(R.mipmap.ic_normal_shop);
                imHomeDepartment.setImageResource(R.mipmap.ic_normal_ks);
                imHomeMember.setImageResource(R.mipmap.ic_select_member);
                tvHomeDepartment.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAA));
                tvHomePager.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
                tvHomeMessage.setTextColor(ContextCompat.getColor(mContext, R.color.color_ABABAA));
                tvHomeMy.setTextColor(ContextCompat.getColor(mContext, R.color.color_4CF8A4));
            } else {
                getLogin();
            }
        } else if (v.getId() == R.id.im_add) {//跳转供应
            // Opening ReleaseSupplyActivity uses the same login gate as the member tab and passes
            // an empty Bundle.
            userManager = UserManager.getInstance();
            if (userManager.isLogin()) {//登录判断
                startActivity(ReleaseSupplyActivity.class, new Bundle());
            } else {
                getLogin();
            }
        }
    }

    /**
     * 跳转登录
     */
    private void getLogin() {
        // An empty Bundle is passed, so the login screen gets no information about which action
        // triggered it.
        startActivity(LoginActivity.class, new Bundle());
    }

    /**
     * ViewPager监听
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * ViewPager监听
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Only the selected state of the tab layouts is updated here; icons and label colours
        // change only in onClick. Positions outside 0–3 are ignored.
        if (position == 0) {
            tabSelected(llTab1);
        } else if (position == 1) {
            tabSelected(llTab2);
        } else if (position == 2) {
            tabSelected(llTab3);
        } else if (position == 3) {
            tabSelected(llTab4);
        }
    }

    /**
     * ViewPager监听
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initData() {
        super.initData();
        // The version check runs from initData, separately from the RongIM connection started in
        // initView.
        getVersionUpdate();
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity directly; exit
        // decides.
        exit();
    }

    /**
     * 返回
     */
    public void exit() {
        // For example, with exitTime 0 a press at 10,000 ms gives 10,000 > 2000, so the hint shows
        // and exitTime becomes 10,000. A second press at 11,500 gives 1,500, so the activity
        // finishes. A gap of exactly 2,000 also finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 默认选择
     *
     * @param layout
     */
    private void tabSelected(LinearLayout layout) {
        // Clearing all four first leaves exactly one layout selected when the argument is one of
        // them.
        llTab1.setSelected(false);
        llTab2.setSelected(false);
        llTab3.setSelected(false);
        llTab4.setSelected(false);
        layout.setSelected(true);
    }


    /**
     * fragment
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance from mListFragment instead of creating one, so i must
            // stay within the list's 0–3 range.
            return mListFragment.get(i);
        }

        @Override
        public int getCount() {
            // The count follows the list size, which is four after initTabBar.
            return mListFragment.size();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
