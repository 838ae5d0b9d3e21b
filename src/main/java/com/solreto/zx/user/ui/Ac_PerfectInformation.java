/*
 * Profile completion form: it loads the user's current profile, lets the user pick nationality,
 * language and region in child screens, validates the required fields and saves them through
 * UserPresenterImp. The activity also serves as IUserInfoView, so its getters read the trimmed
 * field text or return fixed values. The load result arrives in onSuccess under code 1104 and
 * fills the fields. The save result, under requestSave, stores the presenter's user model, returns
 * the edited values to the caller and finishes.
 */
package com.solreto.zx.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import toolbar.ToolbarConfig;

import contract.IUserInfoView;

/**
 * 完善资料
 */
public class Ac_PerfectInformation extends BaseActivity implements IUserInfoView, View.OnClickListener {

    public EditText nameInput;
    public EditText phoneInput;
    public TextView nationalityView;
    public TextView languageView;
    public TextView regionView;
    public EditText companyInput;
    public EditText positionInput;
    public Button saveButton;
    public UserPresenterImp presenter;
    /**
     * Holds the last country picked on either the nationality or the language screen, and each
     * pick overwrites it.
     */
    public CountryModel selectedCountry;

    /**
     * Request codes for startActivityForResult and for the save call. The profile load uses the
     * literal 1104 instead.
     */
    public final int requestNationality = 1;
    public final int requestRegion = 2;
    public final int requestSpare = 3;
    public final int requestLanguage = 4; // 语言
    public final int requestSave = 6; //保存

    public Ac_PerfectInformation() {
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_perfect_information;
    }

    /**
     * Uses presenter, which initView creates, so initView must have run before this. The load
     * result is handled in the 1104 branch of onSuccess.
     */
    @Override
    public void initData() {
        presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.PerfectInformation)));

        nameInput = findViewById(R.id.etName);
        phoneInput = findViewById(R.id.etPhone);
        nationalityView = findViewById(R.id.etNationality);
        languageView = findViewById(R.id.etLanguage);
        regionView = findViewById(R.id.etRegion);
        companyInput = findViewById(R.id.etCompany);
        positionInput = findViewById(R.id.etPosition);
        saveButton = findViewById(R.id.btSave);
        setupEditorActions();

        // 国籍的跳转
        nationalityView.setOnClickListener(this);
        languageView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        presenter = new UserPresenterImp(this);
        //手机号不能修改,取消焦点
        phoneInput.setKeyListener(null);
    }

    /**
     * Each listener returns true for an Enter key event, consuming it so the field does not act on
     * it. When the event is null, as with many IME actions, it returns false and the default
     * handling applies.
     */
    private void setupEditorActions() {
        nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        positionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        companyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setSex(int sex) {
    }

    @Override
    public String getCompany() {
        // Returns trimmed text, so the save checks and buildResultIntent treat whitespace-only
        // input as empty.
        return companyInput.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return nameInput.getText().toString().trim();
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getHeadImage() {
        return null;
    }

    @Override
    public String getLanguage() {
        return languageView.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the fields
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestNationality: //选择国籍
                    // Nationality and language both return a CountryModel under "data".
                    // Nationality shows its address, and language shows its language field.
                    selectedCountry = (CountryModel) data.getSerializableExtra("data");
                    nationalityView.setText(selectedCountry.getAddress());
                    break;
                case requestLanguage: //选择语言
                    selectedCountry = (CountryModel) data.getSerializableExtra("data");
                    languageView.setText(selectedCountry.getCountryLanguage());
                    break;
                case requestRegion: //地区
                    // The region picker returns only a name, under "childName", which is shown as
                    // it is.
                    regionView.setText(data.getStringExtra("childName"));
                    break;
            }
        }
    }

    @Override
    public String getNationality() {
        return nationalityView.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPost() {
        return positionInput.getText().toString().trim();
    }

    @Override
    public String getLocation() {
        return regionView.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        return "0";
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.etNationality) {
            final Intent intent = new Intent(this, Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", getString(R.string.chooseNationality));
            // Nationality and region open the same list screen with different titles, and only the
            // region request sets isCanChoose.
            startActivityForResult(intent, requestNationality);

        } else if (id == R.id.etLanguage) {
            final Intent intent = new Intent(this, Ac_AllLang.class);

            startActivityForResult(intent, requestLanguage);

        } else if (id == R.id.etRegion) {
            final Intent intent = new Intent(this, Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", getString(R.string.chooseYourOftenCity))
                    .putExtra("isCanChoose", true);
            startActivityForResult(intent, requestRegion);
        } else if (id == R.id.btSave) {
            //检查完善资料
            if(TextUtils.isEmpty(getUserName())){
                showToast(getString(R.string.pleaseInputName));
                return;
            }
            if(TextUtils.isEmpty(getNationality())){
                showToast(getString(R.string.nationalityError));
                return;
            }
            if(TextUtils.isEmpty(getLanguage())){
                showToast(getString(R.string.chooseLanguage));
                return;
            }
            if(TextUtils.isEmpty(getLocation())){
                showToast(getString(R.string.chooseYourOftenCity));
                return;
            }

            // Reached only when name, nationality, language and location are non-empty after
            // trimming; company and position may be blank. The progress indicator is dismissed in
            // onSuccess.
            showProgress();
            presenter.updateUserInfo(requestSave,
                    getUserName(),
                    getCompany(),
                    getNationality(),
                    getPost(),
                    getLocation(),
                    getLanguage()
            );
        }
    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
    }

    @Override
    public void onSuccess(BaseModel response, int requestCode) {
        // Dismissed for every request code, including the initial profile load.
        dismissProgress();
        switch (requestCode) {
            case 1104:
                // The loaded profile fills every field, including the read-only phone. The name is
                // set only when it is non-empty, with the cursor moved to its end.
                UserModel model = (UserModel) response.getData();

                //更新其他展示字段
                languageView.setText(model.getLang());
                if (!TextUtils.isEmpty(model.getUsername())) {
                    nameInput.setText(model.getUsername());
                    nameInput.setSelection(model.getUsername().length());
                }

                companyInput.setText(model.getCompanyName());
                nationalityView.setText(model.getNationality());
                positionInput.setText(model.getJobTitle());
                phoneInput.setText(model.getPhone());
                regionView.setText(model.getLocation());

                // The loaded model is passed to saveUserInfo, the same call the save branch makes
                // with the presenter's user model.
                presenter.saveUserInfo(model);
                break;
            case requestSave:
                //更新资料
                UserModel userModel = presenter.getUserModel();
                // Skipped when the presenter has no user model, but the result intent and finish
                // still happen.
                if (userModel != null) {
                    presenter.saveUserInfo(userModel);
                }
                // The caller receives the edited values as extras, built from the fields after the
                // save succeeded.
                setResult(Activity.RESULT_OK, buildResultIntent());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adds only non-empty trimmed values, so a caller reading an absent key gets null. Example:
     * with company left blank there is no "Company" extra, while a filled name goes under
     * "UserName".
     */
    public final Intent buildResultIntent() {
        Intent intent = new Intent();

        if (!TextUtils.isEmpty(getCompany())) {
            intent.putExtra("Company", getCompany());
        }

        if (!TextUtils.isEmpty(getNationality())) {
            intent.putExtra("Nationality", getNationality());
        }

        if (!TextUtils.isEmpty(getPost())) {
            intent.putExtra("Post", getPost());
        }

        if (!TextUtils.isEmpty(getLocation())) {
            intent.putExtra("Location", getLocation());
        }

        if (!TextUtils.isEmpty(getUserName())) {
            intent.putExtra("UserName", getUserName());
        }

        if (!TextUtils.isEmpty(getLanguage())) {
            // The language value uses the key "Long", which callers must match.
            intent.putExtra("Long", getLanguage());
        }

        return intent;
    }
}
