/*
 * Settings screen. It shows and clears Glide's image disk cache size, checks the server for a new
 * app version, opens the user agreement, and logs out. The version check sends the local version
 * string to the API. On a successful state it compares the server's version string with the local
 * one and, if they differ, starts the in-app updater with the server's download URL. Clearing the
 * cache shows a loading tip, clears the cache after a delay, and then recomputes the size label.
 * Logout clears the user and stored preferences before returning to MainActivity.
 */
package com.lp.etphospital.member.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.allen.library.observer.CommonObserver;
import com.lp.base.bean.IstposBean;
import com.lp.base.bean.VersionBean;
import com.lp.base.dialog.MenuExitLoginDialog;
import com.lp.base.http.netapi.ApiHelper;
import com.lp.base.manager.ActivityStackManager;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.AppUtils;
import com.lp.base.utils.DialogUtils;
import com.lp.base.utils.GlideCacheUtil;
import com.lp.base.utils.SharedPrefsUtil;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.MainActivity;
import com.lp.etphospital.R;
import com.lp.etphospital.member.view.SettingContract;
import com.lp.etphospital.member.view.SettingPresenter;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import org.jetbrains.annotations.NotNull;

import update.UpdateAppUtils;

public class SettingActivity extends AbstractMvpBaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.relative_cache)
    RelativeLayout relativeCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.relative_version)
    RelativeLayout relativeVersion;
    @BindView(R.id.relative_privacy)
    RelativeLayout relativePrivacy;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;

    private Context mContext;
    /**
     * Fixed release notes, shown in the update dialog whatever the server returns.
     */
    private String updateContent = "1、新功能添加\n2、bug修改\n3、页面优化";
    /**
     * Kept as a field so the click handler on its exit button can dismiss it.
     */
    private MenuExitLoginDialog mMenuExitLoginDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setMainTitle("设置");
        getCacheSize();
        addListeners();
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(v -> finish());

        tvExitLogin.setOnClickListener(v -> doOutLogin());

        //清除缓存
        relativeCache.setOnClickListener(v -> clearCacheSize());

        //版本更新
        relativeVersion.setOnClickListener(v -> getVersionUpdate());

        //用户协议
        relativePrivacy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            startActivity(UserAgreementActivity.class, bundle);
        });
    }

    private void getVersionUpdate() {
        // This same string is sent to the server and later compared with the server's version
        // string.
        String versionInfo = AppUtils.checkVersionInfo();
        ApiHelper.getIstposApi()
                .getVersionInfo(versionInfo)
                .compose(Transformer.switchSchedulers(new ILoadingView() {
                    @Override
                    public void showLoadingView() {

                    }

                    @Override
                    public void hideLoadingView() {

                    }
                }))
                .subscribe(new CommonObserver<VersionBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(mContext, errorMsg);
                    }

                    @Override
                    protected void onSuccess(VersionBean vb) {
                        // A state other than 1 produces no toast and no dialog.
                        if (vb.getState() == 1) {//成功请求
                            String version_info = vb.getData().getVersion_info();
                            // Any difference triggers an update, not only a newer version. Because
                            // equals is called on the local string, a null server value also
                            // counts as different.
                            if (!versionInfo.equals(version_info)) {//提示有新的版本
                                // 定义更新配置
                                UpdateConfig updateConfig = new UpdateConfig();
                                updateConfig.setCheckWifi(true);
                                updateConfig.setNeedCheckMd5(true);
                                updateConfig.setNotifyImgRes(R.mipmap.ic_logo);

                                //页面配置
                                UiConfig uiConfig = new UiConfig();
                                uiConfig.setUiType("PLENTIFUL");

                                // The download URL comes from the server's update_info field. The
                                // MD5 result and the download progress callbacks below all ignore
                                // their events.
                                UpdateAppUtils.getInstance().apkUrl(vb.getData().getUpdate_info())
                                        .updateTitle("版本更新")
                                        .updateContent(updateContent)
                                        .uiConfig(uiConfig)
                                        .updateConfig(updateConfig)
                                        .setMd5CheckResultListener(new Md5CheckResultListener() {
                                            @Override
                                            public void onResult(boolean result) {

                                            }
                                        })
                                        .setUpdateDownloadListener(new UpdateDownloadListener() {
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
                            } else {//没有更新提示
                                ToastUtils.showToast(mContext, "暂无新版本");
                            }
                        }
                    }
                });
    }

    /*
     * 退出登录
     * */
    private void doOutLogin() {
        // The click handler is attached to the dialog's public button field after the dialog is
        // shown.
        mMenuExitLoginDialog = new MenuExitLoginDialog(mContext, 1);
        mMenuExitLoginDialog.show();

        mMenuExitLoginDialog.tvBtnBottomExitLogin.setOnClickListener(v -> {
            mMenuExitLoginDialog.dismiss();
            showToast("退出成功");
            // The user and the LT preferences are cleared before MainActivity starts. Activities
            // tracked by ActivityStackManager are then finished, and this activity is finished
            // separately at the end.
            UserManager.getInstance().clearUser();
            SharedPrefsUtil.clear(SettingActivity.this, "LT");
            startActivity(MainActivity.class, new Bundle());
            ActivityStackManager.getInstance().finishActivityList();
            finish();
        });
    }

    /**
     * 清除图片磁盘缓存
     */
    private void clearCacheSize() {
        final GlideCacheUtil glide = GlideCacheUtil.getInstance();

        // The loading tip cannot be cancelled by the user.
        DialogUtils.showLoading("正在清除", this, false);
        // The Handler is created on the UI thread, so the clearing runs there 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                glide.clearImageDiskCache(mContext);
                DialogUtils.dismissTipDialog(true);
                // Refreshes the size label after clearing; it is first set when the screen opens.
                getCacheSize();
            }
        }, 1500);
    }

    /**
     * 获取缓存大小
     */
    private void getCacheSize() {
        // The returned text is shown on the label as is.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        tvCacheSize.setText(cacheSize);
    }

    @Override
    public void getTopUpResult(IstposBean.DataEntity data) {

    }

    @Override
    public void getWithdrawalResult(IstposBean.DataEntity data) {

    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void errorLogin() {

    }
}
