/*
 * Reads an invite code from the launching intent, draws it as a QR code bitmap, and saves that
 * bitmap to external storage and the system gallery when the image is tapped. The SettingContract
 * callbacks are all empty here.
 */
package com.lp.etphospital.member.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import butterknife.BindView;

import com.lp.base.bean.IstposBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.view.SettingContract;
import com.lp.etphospital.member.view.SettingPresenter;
import com.xuexiang.xqrcode.XQRCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class InviteCodeActivity extends AbstractMvpBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {
    @BindView(R.id.im_code)
    ImageView imCode;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    private Context mContext;
    private String inviteCode;
    private final String[] items = {"保存图片"};
    /**
     * The bitmap is kept in a field so that a tap saves the same image that is displayed.
     */
    private Bitmap bitmap;

    @Override
    public void getTopUpResult(IstposBean.DataEntity dataBean) {

    }

    @Override
    public void getWithdrawalResult(IstposBean.DataEntity dataBean) {

    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void errorLogin() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView() {
        super.initView();

        mContext = this;

        toolbar.setMainTitle("邀请好友");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);

        toolbar.setLeftTitleClickListener(view -> finish());
        Bundle bundle = getIntent().getExtras();
        // Without extras, no QR code is drawn and bitmap stays null; a tap then throws inside the
        // save's try block and shows the failure toast.
        if (bundle != null){
            inviteCode = bundle.getString("invite_code");
            // The logo argument is null, so the QR code is generated without a logo.
            bitmap = XQRCode.createQRCodeWithLogo(inviteCode,null);
            imCode.setImageBitmap(bitmap);
        }
        imCode.setOnClickListener(v -> saveImageToGallery(mContext, bitmap));
    }

    /**
     * 保存位图到本地
     *
     * @param context 上下文
     * @param bmp     要保存的位图
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "shy");
        // The folder is created on the first save; mkdir makes only this one level under external
        // storage.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp gives each save a new name, so repeated saves don't overwrite
        // each other unless two happen in the same millisecond.
        String fileName = "shy_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compress throws; any exception, a null
        // bitmap included, shows the failure toast and returns before the gallery steps.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        String imagePath = file.getAbsolutePath();
        try {
            // A FileNotFoundException here is only logged, and the method still sends the scan
            // broadcast and shows the success toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imagePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        ToastUtils.showToast(context, "保存成功");
    }
}
