/*
 * Shows one of two fixed web pages inside the app, picked by the integer extra "type". initView
 * sets up the toolbar, turns on JavaScript, DOM storage and script-opened windows, loads the
 * chosen page and installs a client that keeps followed links in the same WebView. It implements
 * HomePagerContract only as a view, and nothing in this class requests data, so those callbacks
 * are empty.
 */
package com.lp.etphospital.tab.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lp.base.bean.BannerBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.HomePagerContract;
import com.lp.etphospital.tab.view.HomePagerPresenter;

import java.util.List;

public class IntroductionActivity extends AbstractMvpBaseActivity<HomePagerContract.View, HomePagerPresenter> implements HomePagerContract.View {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    private int type;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setLeftTitleClickListener(view -> finish());
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        // Without extras, or with a value other than 1 or 2, type stays 0: no title is set and no
        // page is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }
        webView.setWebChromeClient(new WebChromeClient());
        //web页面中内容需要js，必须设置支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //支持JS弹窗打开(网页中的弹窗)
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (type == 1) {
            toolbar.setMainTitle("医院简介");
            webView.loadUrl("http://hospital.example/infohospital/");
        } else if (type == 2) {
            toolbar.setMainTitle("成功案例");
            webView.loadUrl("http://hospital.example/successhospital/");
        }
        //在当前WebView中打开链接
        webView.setWebViewClient(new WebViewClient() {
            // Loading the link in the given view and returning true keeps navigation inside this
            // WebView rather than handing the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity's layout after the superclass's onCreate has
        // run.
        ButterKnife.bind(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_introdece;
    }


    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getEnterpriseResult(List<EnterpriseBean.DataEntity> result, int page) {

    }

    @Override
    public void getBannerResult(BannerBean result) {

    }

    @Override
    public void getExpertsResult(List<ExpertsBean.DataEntity> result, int page) {

    }
}
