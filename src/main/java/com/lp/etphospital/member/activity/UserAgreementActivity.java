/*
 * Shows the user agreement as a PDF fetched over HTTP. initView sets up the toolbar and starts an
 * AsyncTask that downloads the file off the main thread. onPostExecute then runs on the main
 * thread and either loads the bytes into the PDF view or calls showRetry. The contract's view
 * callbacks are left empty here, since this screen sends no presenter requests.
 */
package com.lp.etphospital.member.activity;

import android.os.AsyncTask;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lp.base.bean.IstposBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.member.view.SettingContract;
import com.lp.etphospital.member.view.SettingPresenter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * description ：用户协议
 */
public class UserAgreementActivity extends AbstractMvpBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView       pdfView;

    /**
     * Only this address is ever passed to the download task, as its first and only argument.
     */
    private static final String pdfName = "https://storage.example/docs/user-agreement.pdf";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_a;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar.setMainTitle("用户协议");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setLeftTitleClickListener(v->finish());
        // The task starts on every initView call, so the document is downloaded again each time
        // the screen is built.
        new RetrievePDFBytes().execute(pdfName);

    }

    /**
     * Downloads the whole document into memory and passes the bytes to the viewer. Any failure
     * along the way yields null, and the user is told.
     */
    class RetrievePDFBytes extends AsyncTask<String, Void, byte[]> {

        @Override
        protected byte[] doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                URL uri;
                BufferedInputStream bis;
                try {
                    uri = new URL(strings[0]);
                    urlConnection = (HttpURLConnection) uri.openConnection();
                    // getResponseCode sends the request; any status other than 200 leaves bis
                    // null, which the check below turns into a null result.
                    int statusCode = urlConnection.getResponseCode();
                    if (statusCode == HttpURLConnection.HTTP_OK) { // http正常返回
                        bis = new BufferedInputStream(urlConnection.getInputStream());
                    } else {
                        bis = null;
                    }
                } catch (IOException e) {
                    // A failure while opening the connection returns null at once, and the finally
                    // block still disconnects.
                    return null;
                }

                if (bis == null) {
                    return null;
                }

                // The try-with-resources closes the stream whether or not reading succeeds; a read
                // error falls through to the null return below.
                try (BufferedInputStream in = bis) {
                    byte[] bytes = IOUtils.toByteArray(in);
                    return bytes;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            } finally {
                // The connection is let go however the download ended.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            if (bytes == null) {
                showRetry();
                return;
            }
            // 加载PDF显示
            pdfView.fromBytes(bytes).load();
        }
    }

    @Override
    public void errorLogin() {

    }

    @Override
    public void showLoading(int loadingType) {
    }

    @Override
    public void getTopUpResult(IstposBean.DataEntity dataEntity) {

    }

    @Override
    public void getWithdrawalResult(IstposBean.DataEntity dataEntity) {

    }
}
