/*
 * Shows the web page whose URL arrives in the "InstructionsUrl" extra, in a WebView with
 * JavaScript and DOM storage on and caching off. Both the system back gesture and the toolbar back
 * arrow step back through the WebView's history first. They close the screen only when no history
 * is left.
 */
package com.solreto.zx.wastrans.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

public class InstructionsActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String TAG = InstructionsActivity.class.getSimpleName();

    /**
     * Field initializers run before this constructor body, so backCallback already exists when it
     * is registered here.
     */
    public InstructionsActivity() {
        getOnBackPressedDispatcher().addCallback(this,backCallback);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_instruction;
    }
    private View backView;
    @Override
    public void initData() {
        // Null when the extra is missing.
        String url = getIntent().getStringExtra("InstructionsUrl");
        //WebView加载web资源
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//内容自适应窗口大小
        settings.setPluginState(WebSettings.PluginState.ON);
        // Every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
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
        webView = findViewById(R.id.webView);
        backView = findViewById(R.id.img_back);
        backView.setOnClickListener(this);
    }
    /**
     * Enabled from the start. With no history left it disables itself before finishing, so a
     * further back press falls through to the default handling.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setEnabled(false);
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


}
