/*
 * Lets the user view and edit a free-text self-introduction. initView builds the presenter and
 * wires the editor; initData then requests the stored profile under code 1104, and that reply
 * fills the editor and caches the profile. The save button checks the text and asks the presenter
 * to send an update under code 6. When that succeeds, the cached user model takes the new text and
 * the screen finishes, passing the text back to its caller.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import contract.IUserInfoView;

import toolbar.ToolbarConfig;

public class Ac_SelfIntroduction extends BaseActivity implements IUserInfoView, TextWatcher, View.OnClickListener {

    public final int maxLength = 6;

    public UserPresenterImp presenter;

    public Button saveButton;

    public TextView countText;

    public EditText introEdit;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_self_introduction;
    }

    @Override
    public void initData() {
        // This needs the presenter that initView creates. The uid is turned into a string by
        // concatenation, and onSuccess matches code 1104 to show the reply.
        presenter.loadUserInfo(1104, "" + presenter.getLoginModel().getUid());
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.IntroduceOneself)));
        showProgress();
        presenter = new UserPresenterImp(this);
        introEdit = findViewById(R.id.etSelfInfo);
        saveButton = findViewById(R.id.btSave);
        countText = findViewById(R.id.tvNumber);
        introEdit.addTextChangedListener(this);
        // Returns true only for an Enter key event, which marks that action as handled. Any other
        // action returns false and gets the editor's default handling.
        introEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { //是否是回车键
                    return true;
                }
                return false;
            }
        });
        saveButton.setOnClickListener(this);
    }





    private int    textLength(String value) {

        return value.length();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter counts the trimmed text in UTF-16 units, so leading and trailing spaces are
        // ignored and an emoji adds 2. For example, "  hello " shows 5/150.
        String content = introEdit.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            countText.setText("0/150");
        }else{
            int length = textLength(content);
            countText.setText(length+"/150");

        }
    }






    @Override
    public void onError(int errorRequest) {
        super.onError(errorRequest);
    }

    @Override
    public void onSuccess(BaseModel model, int successRequest) {
        super.onSuccess(model, successRequest);
        switch (successRequest){
            // This is the reply to updateUserInfo(6) from onClick. The local copy is only updated
            // after the server accepts the change.
            case 6:
                UserModel userModel = presenter.getUserModel();
                // If no model is cached, a new one is used so the introduction can still be saved
                // and returned.
                if (userModel==null){
                    userModel = new UserModel();
                }
                userModel.setSelfIntro(getSelfIntroText());
                presenter.saveUserInfo(userModel);
                // The caller reads the new text from the SelfInfo extra. The extra is left out
                // when the text is empty.
                setResult(RESULT_OK,buildResultIntent());
                finish();
                break;

            case 1104:
                // The reply data is taken to be a UserModel; any other type would throw a
                // ClassCastException here.
                UserModel userInfo = (UserModel) model.getData();
                showSelfIntro(userInfo);
                presenter.saveUserInfo(userInfo);
                break;
        }
    }

    public final void showSelfIntro(UserModel userInfo) {
        String selfIntro = userInfo.getSelfIntro();
        // setText also fires afterTextChanged, so the counter updates to match the loaded text.
        // The cursor is then moved to the end, but only when there is text to move past.
        introEdit.setText(selfIntro);
        if (!TextUtils.isEmpty(selfIntro)){
            introEdit.setSelection(selfIntro.length());

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btSave) {
            String content = getSelfIntroText();
            // The checks run on the filtered text. A null result counts as empty, and there is a
            // minimum of 10 characters. For example, "Hi😀" filters to "Hi", length 2, which shows
            // the length toast instead of sending.
            if (TextUtils.isEmpty(content)){
                showToast(getString(R.string.text_register_your_introduction_input));
            }else if(content.length()<10){
                showToast(getString(R.string.text_register_your_introduction_length));
            }else {
                presenter.updateUserInfo(6);
            }
        }
    }
    private Intent buildResultIntent() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(getSelfIntroText())){
            intent.putExtra("SelfInfo",getSelfIntroText());
        }
        return intent;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getHeadImage() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getIndustry() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getSelfIntroText() {
        // Blank or whitespace-only input gives null. Otherwise the untrimmed text is returned with
        // every supplementary-plane character and lone surrogate removed, so "Hi😀 there" becomes
        // "Hi there".
        if (!TextUtils.isEmpty(introEdit.getText().toString().trim())) {
            return introEdit.getText().toString().replaceAll("[\\x{10000}-\\x{10ffff}\ud800-\udfff]", "");
        } else {
            return null;
        }
    }

    @Override
    public String getGender() {
        // The gender is a fixed "0". The other profile getters return null, since this screen only
        // collects the introduction.
        return "0";
    }

    @Override
    public void onUserInfoState(int status) {

    }

    @Override
    public String getPost() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }
}
