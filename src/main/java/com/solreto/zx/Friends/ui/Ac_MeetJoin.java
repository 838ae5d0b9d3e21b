/*
 * A one-field form. The publish button checks the message and hands it with the meet id to
 * MeetPersenter.join. Only the REQ_JOIN answer in onSuccess closes the screen, with RESULT_OK for
 * the caller.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.IMeetPersenter;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import contract.MeetView;

import toolbar.ToolbarConfig;

/**
 * Signs the user up for the meet named by the "dateId" extra with a message; answers RESULT_OK
 * once the server has taken the sign-up, so the details screen reloads.
 */
public class Ac_MeetJoin extends BaseActivity implements MeetView {
    public final int REQ_JOIN = 1;
    public EditText etContent;
    public Button btPublish;
    public IMeetPersenter presenter;
    public String dateId;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_meet_join;
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.tip_meet_details_sign_up)));
        etContent = findViewById(R.id.content);
        btPublish = findViewById(R.id.bt_publish);
        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                // Blank input, such as only spaces, shows a toast and sends nothing; a non-blank
                // message is sent untrimmed.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast(getResString(R.string.tip_meet_publish_input_content));
                } else {
                    // The last argument is sent as an empty string; the answer returns in
                    // onSuccess under REQ_JOIN.
                    presenter.join(REQ_JOIN, dateId, content, "");
                }
            }
        });
        // Assigned after the click listener is set, which works because the listener reads
        // presenter only when tapped.
        presenter = new MeetPersenter(getBaseView());
        // Ac_MeetDetails puts the id here as a String; it is passed unchanged to join.
        dateId = getIntent().getStringExtra("dateId");
    }

    @Override
    public void initData() {
    }

    @Override
    public LoginModel getLoginModel() {
        // Same stored login as the details screen: the "askLoginModel" entry of the "askSpName"
        // preferences.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        // Any other request code is ignored; RESULT_OK makes the details screen reload.
        if (requestCode == REQ_JOIN) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
