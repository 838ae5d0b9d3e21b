/*
 * Shows a web page from the url intent extra under the title extra, with a back control that walks
 * WebView history. initView binds the WebView, title and back views; initData then reads the
 * extras, loads the URL and sets JavaScript, storage, layout and encoding options, plus clients
 * that only defer to default handling. The back arrow and the system back gesture both go back one
 * page while history exists and finish the activity otherwise.
 */
package com.solreto.zx.version1.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {


    public WebView webView;
    public TextView tvTitle;
    public View imgBack;
    public String tag = WebViewActivity.class.getSimpleName();


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_web;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Uses tvTitle and webView, so initView must already have run; an empty title keeps the
        // layout's text.
        if(!TextUtils.isEmpty(title))tvTitle.setText(title);
        webView.loadUrl(url);

        /**
         * WebSettings，Android WebView配置和管理的工具。
         */
        WebSettings webSettings = webView.getSettings();

        // 打开JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小(专用于pc端网页)
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小(手机端等无自适应的页面)

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存，只从网络获取数据
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webSettings.setDatabaseEnabled(true);//开启数据库存储

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadsImagesAutomatically(true);//是否加载图片资源
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // Both overrides only call super, so page start and finish keep the default WebViewClient
        // handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


            }
        });


    }


    @Override
    public void initView() {

        webView = (WebView) findViewById(R.id.webView);
        tvTitle = findViewById(R.id.tvTitle);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);


    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // The same history-first rule as backCallback, applied to the on-screen back arrow.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    public final OnBackPressedCallback backCallback =
            new OnBackPressedCallback(/* enabled= */ true) {
                @Override
                public void handleOnBackPressed() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // Disabling itself before finish passes any later back press to the next
                        // registered handler.
                        this.setEnabled(false);
                        finish();
                    }
                }
            };

    /**
     * backCallback is initialized before this body runs; registering it with this activity as
     * lifecycle owner keeps it active only while the activity is started.
     */
    public WebViewActivity() {
        // Provide the callback to OnBackPressedDispatcher
        getOnBackPressedDispatcher().addCallback(/* lifecycleOwner= */ this, backCallback);
    }

}
