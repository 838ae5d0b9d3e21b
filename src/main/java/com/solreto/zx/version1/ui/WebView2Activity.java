/*
 * Displays a web page whose URL and title arrive as the url and title intent extras, with link
 * navigation kept inside the WebView. onCreate loads the URL and configures the WebView settings
 * and clients, and initView binds the title and back views. When the page opens a file input, the
 * chrome client stores the page's callback, checks storage permission and starts the system image
 * picker; onActivityResult then hands the picked image back to the page. The back arrow and the
 * system back gesture both step back through WebView history before finishing, and that history is
 * saved and restored with the activity state.
 */
package com.solreto.zx.version1.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import app.region.PermissionHelper;

/**
 * 普通网页展示页面
 */
public class WebView2Activity extends BaseActivity implements View.OnClickListener {

    WebView mWebView;
    TextView tvTitle;
    View imgBack;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_web;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        tvTitle = findViewById(R.id.tvTitle);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        // A missing or empty title leaves tvTitle with whatever text the layout gives it.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the stored
        // callbacks pending.
        if (resultCode == Activity.RESULT_OK) {
            // A result with any other request code is ignored even when it is OK, so the callbacks
            // stay pending.
            if (requestCode == CHOOSE_REQUEST_CODE) {//选择图片
                if (uploadFile != null) {
                    Uri result = null;
                    if (intent == null || resultCode != RESULT_OK) {
                        result = null;
                    } else {
                        // For the ACTION_PICK gallery intent, getData holds the one chosen image
                        // Uri; a null intent sends null instead.
                        result = intent.getData();
                    }

                    uploadFile.onReceiveValue(result);
                    // Clearing the field means each stored callback receives exactly one value,
                    // and a later chooser request can store a fresh one.
                    uploadFile = null;
                }

                if (uploadFiles != null) {
                    Uri result = null;
                    if (intent == null || resultCode != RESULT_OK) {
                        result = null;
                    } else {
                        result = intent.getData();
                    }
                    // The multi-file callback takes an array, so the one picked Uri is wrapped as
                    // a one-element array.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {//取消选择
            // On cancel the page gets null, meaning nothing was chosen, and both callbacks are
            // released.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Steps back through page history first and finishes only when there is none, the same
            // rule as mBackCallback.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String urls = getIntent().getStringExtra("url");

        // mWebView must already be non-null here, so the view binding in initView has to have run
        // during super.onCreate.
        mWebView.loadUrl(urls);

        // This is a static setting, so it enables content debugging for every WebView in the app
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(true);

        //获取网页的设置的实例
        WebSettings mSettings = mWebView.getSettings();

        //不使用缓存：
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mSettings.setJavaScriptEnabled(true);
        //设置自动开启音频播放
        mSettings.setMediaPlaybackRequiresUserGesture(false);
        mSettings.setDomStorageEnabled(true);//开启DOM缓存
        mSettings.setJavaScriptEnabled(true);

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        mSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小(专用于pc端网页)
        mSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小(手机端等无自适应的页面)

        mSettings.setSaveFormData(true);             // save form data
        mSettings.setSavePassword(true);             // save password
        // zoom
        mSettings.setSupportZoom(true);           // support zoom
        mSettings.setSupportMultipleWindows(true);
        mSettings.setDatabaseEnabled(true);

        mSettings.setDomStorageEnabled(true);//开启DOM缓存
        // cache
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setAllowFileAccess(false);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // 通过WebViewClient监听WebView中发生的一些事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 根据传入的参数再去加载新的网页
                return false; // 表示当前WebView可以处理打开新网页请求，不用借助系统浏览器
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView arg0, int arg1) {

            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the page's callback so onActivityResult or the permission-denied branch
                // can answer it; returning true means this activity takes on the duty of calling
                // it.
                uploadFiles = filePathCallback;
                openImagePicker();
                return true;
            }


            /**
             * 打开图片选择器
             */
            public final void openImagePicker() {
                //检查权限
                if (checkPhotoPermission()) {
                    //跳转到系统的图库
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The request code routes the picker's result to the CHOOSE_REQUEST_CODE
                    // branch of onActivityResult.
                    startActivityForResult(intent, CHOOSE_REQUEST_CODE);
                } else {
                    // Without permission, the pending callbacks get null at once so the page's
                    // file input is not left waiting, while checkPhotoPermission has already
                    // started the permission request.
                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    }
                }


            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

    }


    /**
     * Links the picker launch to its result; uploadFile and uploadFiles each hold at most one
     * pending page callback until it is answered and cleared.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView history written in onSaveInstanceState, so going back still works
        // after the activity is recreated.
        mWebView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    /**
     * 检查存储权限
     */
    private boolean checkPhotoPermission() {
        // On API 33 (TIRAMISU) and later the picker opens without checking these storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Both permissions must be granted; if either one is missing, the method asks for both.
        if (ContextCompat.checkSelfPermission(WebView2Activity.this, permissions[0])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(WebView2Activity.this, permissions[1])
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Calls PermissionHelper's showBluetoothScanTip, requests both permissions with request
        // code 1, then returns false so the caller does not open the picker this time.
        PermissionHelper mPMHelper = PermissionHelper.getInstance();
        mPMHelper.showBluetoothScanTip(this);
        ActivityCompat.requestPermissions(this,
                    permissions, 1);

        return false;
    }

    private final OnBackPressedCallback mBackCallback =
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        // Disabling the callback before finishing lets any further back press fall
                        // through to the dispatcher's next handler.
                        this.setEnabled(false);
                        finish();
                    }
                }
            };

    public WebView2Activity() {
        // Field initializers run before the constructor body, so mBackCallback already exists
        // here; registering it with this activity as lifecycle owner keeps it active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }
}
