/*
 * A WebView that lays its own horizontal ProgressBar along the top and reports load progress and
 * page titles through ProgressChromeClient. The constructor builds the bar, adds it as a child,
 * installs that client and sets up WebSettings. Network images start out blocked, and the client
 * unblocks them when progress reaches 100, so the page loads before its images. Each received
 * title goes to titleListener when one is set, and setup adds overview and zoom options.
 */
package com.solreto.zx.weight;

import com.solreto.zx.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;


public class ProgressWebView extends WebView {

    public ProgressBar progressBar;
    public Context context;
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so these params place the bar at (0,0), full width and
        // 10 px tall.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0));

        Drawable draw= context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(draw);
        // As a child of the WebView, the bar is drawn over the page.
        addView(progressBar);
        // This client drives both the bar and the title callback; another setWebChromeClient call
        // would replace both.
        setWebChromeClient(new ProgressChromeClient());
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.requestFocusFromTouch();

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);           //将图片调整到适合webView的大小
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true);         //支持js的localStorage之类的功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDatabaseEnabled(true);
        // Blocks image loading until the client sees progress 100.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again, so a new load after a hide
            // brings the bar back. For example, 35 makes the bar visible at 35.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
                getSettings().setBlockNetworkImage(false);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The listener is optional, so the title is passed on only when one has been set.
            if (titleListener != null) titleListener.onTitle(title);
        }
    }

    public interface OnTitleSuccessListener { void onTitle(String title); }
    public interface ScrollListener {}
    /**
     * Set by setOnTitleSuccess.
     */
    public OnTitleSuccessListener titleListener;
    /**
     * The title listener is told each page title as it arrives; the scroll listener is not kept.
     */
    public void setOnTitleSuccess(OnTitleSuccessListener titleListener) { this.titleListener = titleListener; }
    /** Lets the page, laid out at its wide viewport, open zoomed out to fit and be pinch-zoomed (no zoom buttons). */
    public void setup() { getSettings().setLoadWithOverviewMode(true); getSettings().setSupportZoom(true); getSettings().setBuiltInZoomControls(true); }
    public void setOnCustomScrollChanged(ScrollListener mListener) { }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) { super.onScrollChanged(l, t, oldl, oldt); }
}
