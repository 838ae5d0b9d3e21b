/*
 * Shows an agreement or policy page in a WebView under a title and closes when either of two views
 * is tapped. initView binds the views and click listeners, and initData relies on those fields
 * already being set. initData reads intent extras to pick the URL and title, loads the page, and
 * shows a progress indicator while the page loads.
 */
package com.solreto.zx.weight.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

public class AcUserAgreement extends BaseActivity implements View.OnClickListener {
    public String tag=AcUserAgreement.class.getSimpleName();
    public WebView webView;
    public TextView titleView;
    public View mineLayout;
    public View okView;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_user_agreement;
    }

    @Override
    public void initData() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);

        // A missing or empty "url" extra falls back to a fixed default page.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)){
            this.webView.loadUrl("https://mp.weixin.qq.com/s/zOrQ0xx6QllhgTcvo71fNQ");
        }else {
            this.webView.loadUrl(url);
        }

        // Both flags default to false when absent, so with neither extra set the title is the
        // privacy policy one.
        boolean isUserAgreement = getIntent().getBooleanExtra("isUserAgreement",false);
        boolean isPurchaseAgreement = getIntent().getBooleanExtra("isPurchaseAgreement",false);
        if (isUserAgreement){
            titleView.setText(getResources().getString(R.string.text_create_user_user_agreement));
        }else {
            titleView.setText(getResources().getString(R.string.text_create_user_privacy_policy));
        }

        // The later setText wins, so the purchase title overrides the user/privacy choice. For
        // example, isUserAgreement=true with isPurchaseAgreement=true and no titleText shows the
        // purchase title.
        if (isPurchaseAgreement){
            titleView.setText(getResources().getString(R.string.text_purchase_agreement));
        }

        String titleText = getIntent().getStringExtra("titleText");
        // A non-empty titleText extra overrides every title chosen above.
        if (!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }

        this.webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }
        });

        // Progress reaching 100 also dismisses the indicator, so dismissProgress can run twice for
        // one load, once here and once from onPageFinished.
        this.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    dismissProgress();
                }
            }
        });
    }

    @Override
    public void initView() {
        this.webView = findViewById(R.id.webView);
        this.titleView = findViewById(R.id.tvTitle);
        this.mineLayout = findViewById(R.id.lay_mine);
        this.okView = findViewById(R.id.tvOk);

        this.mineLayout.setOnClickListener(this);
        this.okView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the OK view and lay_mine just finish the activity and set no result.
        if (id == R.id.tvOk || id == R.id.lay_mine){
            finish();
        }
    }
}
