// Stand-in for the lib_zxing QR library's com.uuzuche.lib_zxing.activity.CaptureActivity (the
// camera scanner screen), which no registry serves. There is no camera scanner here: the screen
// takes the code's text typed in, and answers as the scanner does, with RESULT_OK and the extras
// "result_type" (1 = success) and "result_string" (the text), and the same extras in the app's
// own "SCAN" broadcast; back cancels. Only what the app uses.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;

    public EditText codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("No camera scanner here: type the code's text.");
        root.addView(hint);
        codeText = new EditText(this);
        codeText.setSingleLine(false);
        root.addView(codeText);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> deliver(codeText.getText().toString()));
        root.addView(ok);
        setContentView(root);
    }

    /** Returns the code's text as a successful scan; an empty text is not a scan. */
    public void deliver(String content) {
        // An empty entry sets no result and leaves the screen open; only back then closes it, and
        // Android reports RESULT_CANCELED because setResult was never called.
        if (TextUtils.isEmpty(content)) return;
        Intent result = new Intent();
        result.putExtra(RESULT_TYPE, RESULT_SUCCESS);
        result.putExtra(RESULT_STRING, content);
        setResult(RESULT_OK, result);
        Intent scan = new Intent("SCAN");
        // The package limits the broadcast to receivers in this app, and it carries the same
        // result type and text extras as the returned intent.
        scan.setPackage(getPackageName());
        scan.putExtras(result);
        sendBroadcast(scan);
        finish();
    }
}
