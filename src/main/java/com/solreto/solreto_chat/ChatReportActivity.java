/*
 * Screen where the user types a report about AI chat content and submits it through a
 * HeadsetPresenter. The back button closes the screen. The complete button checks the text, shows
 * progress and sends it with a fixed report type. A successful response shows a toast and closes
 * the screen.
 */
package com.solreto.solreto_chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter;

import app.region.ToastUtils;

public class ChatReportActivity extends BaseActivity implements View.OnClickListener {

    public EditText contentInput;
    /**
     * Sent unchanged with every report from this screen.
     */
    public final int reportType = 1294;
    public HeadsetPresenter presenter;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.activity_chat_report;
    }

    @Override
    public void initView() {
        contentInput = findViewById(R.id.etFeed);

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rlComplete).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // submitReport uses this presenter, so it must be set before the complete button can be
        // clicked.
        presenter = new HeadsetPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_back){
            this.finish();
        } else if (id == R.id.rlComplete) {
            submitReport();
        }
    }

    public final void submitReport(){
        String content = contentInput.getText().toString();
        // Empty text only shows the hint toast; no progress is shown and nothing is sent.
        if(TextUtils.isEmpty(content)){
            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_ai_chat_report_content_hint));
            return;
        }
        showProgress();
        presenter.reportAiContent(reportType, content);
    }

    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        // Base handling runs first, then the screen confirms and closes.
        super.onSuccess(data, requestCode);
        ToastUtils.getInstance().showShortToast(this, getString(R.string.text_ai_chat_report_successfully));
        finish();
    }
}
