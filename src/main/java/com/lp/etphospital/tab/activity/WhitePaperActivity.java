/*
 * Downloads one fixed PDF over HTTP and shows it in a PDFView. initView sets up the toolbar and
 * starts RetrievePDFBytes with pdfName. The task's background step reads the whole response into a
 * byte array. onPostExecute then hands the bytes to pdfView, or calls showRetry when there are
 * none. The home-page contract callbacks are implemented as empty methods.
 */
package com.lp.etphospital.tab.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.HomePagerContract;
import com.lp.etphospital.tab.view.HomePagerPresenter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * 协议
 */
public class WhitePaperActivity extends AbstractMvpBaseActivity<HomePagerContract.View, HomePagerPresenter> implements HomePagerContract.View {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Despite the name, this is the full address of the document and is the only argument given to
     * the task.
     */
    private static final String pdfName = "https://files.example/videoServer/203109/cms8f649dfd-e022-c0ce-adde-ba5fa504edd1qiche.pdf";

    @Override
    protected void initView() {
        super.initView();
        toolbar.setMainTitle("白皮书");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        toolbar.setLeftTitleClickListener(v -> finish());
        // RetrievePDFBytes is an inner class, so when it finishes it uses this activity's pdfView
        // and showRetry.
        new RetrievePDFBytes().execute(pdfName);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_white_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getBannerResult(BannerBean bannerBean) {

    }

    @Override
    public void getExpertsResult(List<ExpertsBean.DataEntity> expertsBeans, int totalCount) {

    }

    @Override
    public void getEnterpriseResult(List<EnterpriseBean.DataEntity> enterpriseBeans, int totalCount) {

    }

    /**
     * Takes a URL string and returns the file as bytes. doInBackground runs on a worker thread,
     * and onPostExecute receives its result on the main thread.
     */
    class RetrievePDFBytes extends AsyncTask<String, Void, byte[]> {

        @Override
        protected byte[] doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                InputStream inputStream = null;
                try {
                    // Only strings[0] is read; extra arguments are ignored, and calling with none
                    // would throw ArrayIndexOutOfBoundsException.
                    URL url = new URL(strings[0]);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // getResponseCode sends the request; any status other than 200 leaves
                    // inputStream null.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream =  new BufferedInputStream(urlConnection.getInputStream());
                    }
                } catch (IOException e) {
                    return null;
                }
                // non-200 response: no stream to read
                if (inputStream == null) {
                    return null;
                }
                byte[] bytes = null;
                // try-with-resources closes the stream whether the read succeeds or fails.
                try (InputStream in = inputStream) {
                    bytes = IOUtils.toByteArray(in);
                } catch (IOException e) {
                    // A read failure leaves bytes null, so this case also ends in showRetry.
                    e.printStackTrace();
                }
                return bytes;
            } finally {
                // The connection is let go however the download ended.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            // Runs on the main thread; bytes is null whenever the download failed, and the user is
            // told.
            if (bytes == null) {
                showRetry();
                return;
            }
            // The PDF is rendered from memory; nothing is written to a file.
            pdfView.fromBytes(bytes).load();
        }
    }
}
