/*
 * Shows a web page in a ProgressWebView, exposes a JavaScript bridge to it, and lets the page ask
 * for native image picking or audio recording through in-app broadcasts. The file is then
 * uploaded, and the server's message is handed back to a JavaScript function the page named.
 * ActionReceiver stores the request's callback name, moduleType, filePathType and zoomSize in
 * activity fields and starts a picker, request 1, or the recorder, request 4. onActivityResult
 * turns request 1 into a crop, request 3, and requests 3 and 4 into uploadFile, which reads those
 * same fields. Because of that shared state, one request is handled at a time. The receiver is
 * registered in initData and unregistered in onDestroy.
 */
package com.solreto.zx.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.util.DateUtils;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.ProgressWebView;
import com.zhy.http.okhttp.callback.StringCallback;

import app.module.client.util.LogUtil;
import upload.AvatarUploader;
import app.module.client.web.RecordAudioActivity;
import toolbar.ToolbarConfig;
import app.module.client.web.WebJsInterface;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 浏览器
 */
public class Ac_WebView extends BaseActivity {

    /**
     * Assigned in initView; uploadFile also uses it to run the page's callback script.
     */
    public ProgressWebView webView;

    /**
     * URL of the first page, from the "url" extra; its host decides which links stay inside this
     * view.
     */
    public String url;
    public BroadcastReceiver receiver;
    /**
     * Name of the page's JavaScript function, set by each broadcast and called after a successful
     * upload.
     */
    public String callbackFunc;
    /**
     * moduleType and filePathType are passed unchanged to the uploader; filePathType 1 marks a
     * voice message.
     */
    public int moduleType;
    public int filePathType;
    /**
     * Side length in pixels of the square crop, 480 unless the broadcast gives one.
     */
    public int zoomSize;
    /**
     * Senders must broadcast exactly these action strings for ActionReceiver to react.
     */
    public static String ACTION_SHOW_FILE_CHOOSER = "action.webview.onShowFileChooser";
    public static String ACTION_RECORD_AUDIO = "action.webview.onRecordAudio";
    public static String ACTION_PERFECT_INFORMATION = "action.webview.perfectInformation";

    public IUserPresenter presenter;
    /**
     * filePath is set by cropImage or from the recording result before an upload; voiceLength
     * keeps its last value, 0 before any recording, so image uploads send that value too.
     */
    public String filePath;
    public String fileName;
    public int voiceLength;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ac__web_view;
    }

    /**
     * Registers the receiver for the three actions; onDestroy unregisters it.
     */
    @Override
    public void initData() {
        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction(ACTION_SHOW_FILE_CHOOSER);
        inFilter.addAction(ACTION_RECORD_AUDIO);
        inFilter.addAction(ACTION_PERFECT_INFORMATION);
        receiver = new ActionReceiver();
        // Not exported, so broadcasts from other apps do not reach this receiver.
        registerReceiver(receiver, inFilter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initView() {
        webView = (ProgressWebView) findViewById(R.id.webView);
        presenter = new UserPresenterImp(getBaseView());
        url = getIntent().getStringExtra("url");
        // Defaults to false and is handed to the bridge before it is attached.
        boolean isUserInfo = getIntent().getBooleanExtra("isUserInfo", false);
        WebJsInterface jsInterface = new WebJsInterface(this);
        jsInterface.setUserInfo(isUserInfo);
        // The page's scripts reach the bridge object under the name AndroidAPI.
        webView.addJavascriptInterface(jsInterface, "AndroidAPI");
        // Each page title that loads becomes the toolbar title.
        webView.setOnTitleSuccess(new ProgressWebView.OnTitleSuccessListener() {
            @Override
            public void onTitle(String title) {
                setToolBar(new ToolbarConfig(title));
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log(url);
                // Only the first page's site stays here with the AndroidAPI bridge; other sites
                // open in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Ac_WebView.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

        });
        // setup runs before the first loadUrl so the view is configured when the page starts.
        webView.setup();
        webView.loadUrl(url);

    }

    /**
     * An inner class, so it writes the outer activity's fields, which onActivityResult reads
     * later.
     */
    public class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION_SHOW_FILE_CHOOSER.equals(intent.getAction())) {

                // The extra key is read exactly as spelled, so senders must use "callbackFucName".
                callbackFunc = intent.getStringExtra("callbackFucName");
                moduleType = intent.getIntExtra("moduleType", 1);
                filePathType = intent.getIntExtra("filePath", 2);//默认 是图片
                zoomSize = intent.getIntExtra("zoomSize", 480);


                // The gallery picker opens only when moduleType is 1 and the callback is
                // "onReceivedFile"; every other case goes to chooseOtherFile.
                if (moduleType == 1 && "onReceivedFile".equals(callbackFunc)) {
                    //通知选择文件
                    zoomSize = intent.getIntExtra("zoomSize", 480);
                    Intent picIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Request code 1 comes back to onActivityResult, which starts the crop.
                    startActivityForResult(picIntent, 1);
                } else {
                    chooseOtherFile();
                }


            } else if (ACTION_RECORD_AUDIO.equals(intent.getAction())) {

                callbackFunc = intent.getStringExtra("callbackFucName");
                // Recording defaults are moduleType 4 and filePathType 1, a voice message.
                moduleType = intent.getIntExtra("moduleType", 4);
                filePathType = intent.getIntExtra("filePath", 1);//默认 是语音消息


                Intent it = new Intent(context, RecordAudioActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 4 returns the recordAudioPath and voiceLength extras.
                startActivityForResult(it, 4);

            } else if (ACTION_PERFECT_INFORMATION.equals(intent.getAction())) {

                callbackFunc = intent.getStringExtra("callbackFucName");
                int type = intent.getIntExtra("type", 0);
            }
        }
    }


    public final void chooseOtherFile() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so the page gets no callback.
        if (resultCode == RESULT_OK) {

            Uri uri = null;
            // Guarded because data may be null; uri then stays null, and case 1 does nothing.
            if (data != null) {

                uri = data.getData();

            }

            switch (requestCode) {
                case 1:
                    if (!TextUtils.isEmpty(callbackFunc) && uri != null) {
                        cropImage(uri, zoomSize);
                    }
                    break;
                case 3:
                case 4:
                    // For other filePathType values, filePath is the PNG path that cropImage set
                    // before the crop started, so a crop result with filePathType 2 uploads that
                    // scale…png file.
                    if (filePathType == 1) {//选择的是语音消息
                        filePath = data.getStringExtra("recordAudioPath");
                        voiceLength = data.getIntExtra("voiceLength", 0);

                        // A missing or empty recording path shows a toast and returns without
                        // uploading.
                        if (filePath == null || "".equals(filePath)) {
                            Toast.makeText(getApplicationContext(), R.string.record_audio_false_text, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fileName = DateUtils.getTimestampStr() + ".amr";

                    }
                    showProgress();
                    uploadFile(filePath, filePathType, moduleType);
                    break;
            }
        }
    }

    /**
     * Builds a 1:1 crop of the picked image at zoomSize by zoomSize, for example 480×480, and has
     * it written as a PNG into getImageDir. filePath is set before the crop starts so that request
     * 3 can upload that file.
     */
    public final void cropImage(Uri uri, int zoomSize) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", zoomSize);
        intent.putExtra("outputY", zoomSize);
        // The cropped image goes to the EXTRA_OUTPUT file rather than back in the result intent.
        intent.putExtra("return-data", false);
        fileName = DateUtils.getTimestampStr();
        // Produces a name like "scale" + timestamp + ".png".
        fileName = "scale" + fileName + ".png";
        File file = new File(getImageDir(), fileName);
        filePath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Request code 3 leads onActivityResult to upload the cropped file.
        startActivityForResult(intent, 3);

    }

    /**
     * Uploads the file with the logged-in user's uid and both type codes. The JavaScript callback
     * runs only when the server's JSON has result 1.
     */
    public final void uploadFile(String filePath, int filePathType, int moduleType) {
        showProgress();
        AvatarUploader okHttp = new AvatarUploader();

        okHttp.upload(new File(filePath), "" + presenter.getLoginModel().getUid(), filePathType, moduleType, new StringCallback() {
            @Override
            public void onResponse(String json, int i) {
                dismissProgress();
                try {
                    JSONObject job = new JSONObject(json);
                    if (job.getInt("result") == 1) {
                        String message = job.getString("message");
                        // 以 JSON 字符串形式传入，避免内容破坏脚本
                        String s = "javascript:" + callbackFunc + "(" + JSONObject.quote(message) + "," + voiceLength + ");";
                        webView.loadUrl(s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.log(json);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the progress indicator is dismissed and the page gets no
                // callback.
                dismissProgress();
            }
        });
    }

    /**
     * Creates the directory under external storage if it is missing and returns its path, which
     * ends with "/".
     */
    public String getImageDir() {
        String bpath = Environment.getExternalStorageDirectory().getPath() + "/com.tradeehome/img/";//设置临时保存图片路径
        File fpath = new File(bpath);
        if (!fpath.exists()) {
            fpath.mkdirs();
        }
        return bpath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }


}
