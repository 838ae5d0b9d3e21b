/*
 * Collects free-text feedback and sends it through the user presenter, keeping the submit button
 * enabled only while the text field holds at least one character. The presenter is built with this
 * activity as its view and answers through onSuccess or onCodeError. On success the activity shows
 * a toast and finishes itself 200 ms later.
 */
package com.solreto.zx.user.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dataview.ListDataView;

import toolbar.ToolbarConfig;

/**
 * Feedback screen: the presenter reports back through onSuccess and onCodeError; only onSuccess
 * closes the page.
 */
public class Ac_Feedback extends BaseActivity implements ListDataView {

    public EditText editText;
    public Button btSubmit;
    public IUserPresenter presenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.feedback)));
        presenter = new UserPresenterImp(this);
        btSubmit = findViewById(R.id.btn_submit);
        editText = findViewById(R.id.et_content);

        // The watcher is the only code here that changes the button's enabled state, so the state
        // before the first edit comes from the layout.
        editText.addTextChangedListener(new FeedbackTextWatcher());
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    public void submitFeedback() {
        // Sends request code 1 with the text exactly as typed, without trimming, so any single
        // character, including a space, enables the button and is sent.
        presenter.feedback(1, editText.getText().toString());
    }

    @Override
    public void onSuccess(BaseModel response, int requestCode) {
        showToast(getResString(R.string.feedBackSuccess));
        //保存反馈成功延迟200ms关闭页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may already have left during the 200 ms wait, and this check avoids
                // finishing a closing activity a second time.
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 200);
    }

    @Override
    public void onCodeError(int code, String message, int requestCode) {
        // A server error code shows the server's message and keeps the page open.
        showToast(message);
    }

    public class FeedbackTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the field rather than s, which holds the same new text. Typing the first
            // character enables the button, and deleting the last one disables it.
            if(editText.getText().length() > 0){
                // 0xffffffff is opaque white in Android's ARGB color format, and the disabled
                // branch uses a different fixed color.
                btSubmit.setTextColor(0xffffffff);
                btSubmit.setEnabled(true);
            }else {
                btSubmit.setTextColor(0xffd0efc6);
                btSubmit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
