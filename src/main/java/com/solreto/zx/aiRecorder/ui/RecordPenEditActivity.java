/*
 * Edits a recording's transcript and its translation. It reads a RecordMessage from the intent
 * extra "recordMessage" and fills two text fields, hiding the translation field when there is
 * none. On save it writes both texts to LocalRecordStore under the record's id and updates the
 * message object. It then broadcasts a refresh action and returns the edited message as the OK
 * result.
 */
package com.solreto.zx.aiRecorder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.core.BaseActivity;

import recorder.store.LocalRecordStore;

/**
 * 修改翻译 界面
 */
public class RecordPenEditActivity extends BaseActivity implements View.OnClickListener {
    public RecordMessage recordMessage;
    public EditText contentEdit, transEdit;
    public LocalRecordStore recordStore;
    public ScrollView contentScroll, transScroll;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_record_pen_edit;
    }


    @Override
    public void initView() {
        contentEdit = (EditText) findViewById(R.id.etContent);
        transEdit = (EditText) findViewById(R.id.etContentTrans);
        contentScroll = (ScrollView) findViewById(R.id.contentScrollView);
        transScroll = (ScrollView) findViewById(R.id.transScrollView);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);

        recordStore = new LocalRecordStore(getApplicationContext());

        // The field is still empty here; the cursor is moved to the end again in initData once
        // text is set.
        contentEdit.setSelection(contentEdit.getText().toString().length());

        // Focus and the soft keyboard are requested 200 ms later through the view's message queue,
        // not during setup itself.
        contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdit.requestFocus();
                inputMethodManager.showSoftInput(contentEdit, 0);
            }
        }, 200);
    }

    @Override
    public void initData() {
        recordMessage = (RecordMessage) getIntent().getSerializableExtra("recordMessage");
        // With no extra the fields stay empty and the save handler has no record to update.
        if (recordMessage == null) {
            return;
        }
        // With no translation its scroll view is hidden and transEdit stays empty, so a save
        // stores an empty string as the translation.
        if (TextUtils.isEmpty(recordMessage.getTransContent())) {
            transScroll.setVisibility(View.GONE);
        } else {
            transEdit.setText(recordMessage.getTransContent() + "");
        }
        // Appending "" means a null content shows as the text "null".
        contentEdit.setText(recordMessage.getContent() + "");
        contentEdit.setSelection(contentEdit.getText().toString().length());
    }


    @Override
    public void onClick(View view) {
        //返回
        if (view.getId() == R.id.img_back) {
            finish();
        }
        //保存修改
        else if (view.getId() == R.id.tvSave) {
            if (recordMessage == null) {
                finish();
                return;
            }
            String content = contentEdit.getText().toString();
            String trans = transEdit.getText().toString();
            // The local store is written first; the in-memory message is then updated so the
            // result intent carries the same texts.
            recordStore.updateContent(recordMessage.getId(), content, trans);
            recordMessage.setContent(content);
            recordMessage.setTransContent(trans);

            Intent intent = new Intent();
            intent.putExtra("recordMessage", recordMessage);
            // The broadcast carries no extras, so receivers must reload their data themselves.
            mContext.sendBroadcast(new Intent("ACTION_RECORD_PEN_RECORD_REFRESH"));
            // The caller gets the edited message under the same "recordMessage" key it sent.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
