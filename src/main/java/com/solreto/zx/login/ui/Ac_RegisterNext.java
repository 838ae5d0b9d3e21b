/*
 * Runs the second registration step, where a new user fills in profile details. initView binds the
 * views and creates both presenters, then asks infoPresenter for the user record (request 1) using
 * the uid from the saved login model. onSuccess case 1 saves that record and shows its phone and
 * email. The picker rows open a list activity whose result returns through onActivityResult under
 * request codes 1, 2 and 4. Save sends updateUserInfo(4), which reads every field back through the
 * getters below; the getters return null for unset placeholder values. A success under 4 opens the
 * login screen and closes this one.
 */
package com.solreto.zx.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.NoScrollGridView;

import contract.IUserInfoFields;

import java.util.ArrayList;
import java.util.List;

import app.listener.ImageActionListener;

import imagegrid.ImageAdapter;

import toolbar.ToolbarConfig;

import contract.IUserInfoView;

public class Ac_RegisterNext extends BaseActivity implements IUserInfoView, IUserInfoFields, View.OnClickListener {

    /**
     * Step values used as request codes; onSuccess and onActivityResult match on their literal
     * numbers, with 4 shared by postStep and languageStep.
     */
    public final int phoneStep = 1, emailStep = 2, companyStep = 3, postStep = 4, locationStep = 5;

    public ArrayList<ImageModel> imageList;
    public ImageAdapter imageAdapter;
    public int imageCount;

    public PercentLinearLayout emailLayout, phoneLayout, companyLayout, postLayout, languageLayout, cityLayout;
    public PercentLinearLayout picLayout, countryLayout;
    public TextView   shrinkText, phoneText, languageText;
    public EditText companyInput, postInput;
    public RadioGroup sexGroup;
    public RadioButton girlRadio, manRadio;
    public TextView countryText, locationText;
    public EditText emailInput, introInput, usernameInput;
    public Button saveButton;
    public NoScrollGridView imageGrid;
    public ImageView avatarImage;
    public CountryModel selectedCountry;
    public IUserPresenter userPresenter;
    public IMineInformationPersenter infoPresenter;
    public List<View> expandableViews = new ArrayList<>();
    /**
     * Photo paths joined with commas, each followed by its own comma, for example "a.jpg,b.jpg,";
     * getSelfPhotos returns null while this is empty.
     */
    public String imagePaths = "";
    public String uid = "";
    /**
     * "1" goes with the girl choice and "0" with the man choice, as set in the sexGroup listener;
     * it starts as "1" until the checked state changes.
     */
    public String sexValue = "1";
    public final int languageStep = 4;
    public final int cityStep = 1;

    private void pickAvatar() {
    }

    private void pickImage() {
    }

    /**
     * True means the optional sections are showing, so the first tap on tvShrink collapses them.
     */
    public boolean expanded = true;

    public ImageActionListener imageClickListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAdd) {
            if (view.getId() == R.id.btDel) {
                // The path is removed by text replacement before its list entry is dropped,
                // because the path is read from imageList at that same position; "a.jpg,b.jpg,"
                // minus a.jpg gives "b.jpg,".
                imagePaths = imagePaths.replace(imageList.get(position).getImgPath() + ",", "");
                imageList.remove(position);
                imageCount--;
                // The adapter is given the list again so the grid redraws without the deleted
                // image; imageCount goes down by one for each delete.
                imageAdapter.setData(imageList);
            } else if (isAdd) {
                pickImage();
            }
        }
    };

    @Override
    public int getContentViewId(Bundle saveInstanceState) {
        return R.layout.ac_register_next;
    }

    @Override
    public void initData() {
        // imageGrid is assigned in initView, so this needs initView to have run first.
        imageList = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, imageList, imageClickListener);
        imageGrid.setAdapter(imageAdapter);
    }

    @Override
    public void initView() {
        usernameInput = findViewById(R.id.etUsername);
        sexGroup = findViewById(R.id.rdSix);
        girlRadio = findViewById(R.id.rbGirl);
        manRadio = findViewById(R.id.rbMan);
        countryLayout = findViewById(R.id.layChooseCountry);
        languageLayout = findViewById(R.id.layChooseLanguage);
        cityLayout = findViewById(R.id.layChooseCity);
        introInput = findViewById(R.id.etIntro);
        shrinkText = findViewById(R.id.tvShrink);
        imageGrid = findViewById(R.id.gvImg);
        emailInput = findViewById(R.id.etEmail);
        phoneText = findViewById(R.id.tvPhone);
        companyInput = findViewById(R.id.et_company);
        postInput = findViewById(R.id.etChoosePost);
        locationText = findViewById(R.id.tvLocation);
        avatarImage =  findViewById(R.id.imgAvatar);
        saveButton = findViewById(R.id.btSave);
        languageText = findViewById(R.id.tvChooseLanguage);
        countryText = findViewById(R.id.tvChooseCountry);
        picLayout = findViewById(R.id.layPic);
        emailLayout = findViewById(R.id.layEmail);
        phoneLayout = findViewById(R.id.layPhoneNum);
        companyLayout = findViewById(R.id.layCompany);
        postLayout = findViewById(R.id.layPost);

        shrinkText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        setToolBar(new ToolbarConfig(getResources().getString(R.string.register)));
        // The info request needs a saved login model, since it reads its uid right away.
        userPresenter = new UserPresenterImp(getBaseView());

        infoPresenter = new MineInformationPersenter(this);

        // Request code 1 brings the user record back to onSuccess case 1, which fills in phone and
        // email.
        infoPresenter.getUserInfo(1,""+ userPresenter.getLoginModel().getUid());

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbMan) {
                    // The chosen option gets white text and the other gets the t4f69a4 color, so
                    // only one side looks selected.
                    manRadio.setTextColor(getResources().getColor(R.color.white));
                    girlRadio.setTextColor(getResources().getColor(R.color.t4f69a4));
                    sexValue = "0";
                } else {
                    girlRadio.setTextColor(getResources().getColor(R.color.white));
                    manRadio.setTextColor(getResources().getColor(R.color.t4f69a4));
                    sexValue = "1";
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Case 1 is the nationality picker; its result is a CountryModel, and its address
                // becomes the shown text that getNationality reads.
                case 1: {
                    selectedCountry = (CountryModel) data.getSerializableExtra("data");
                    countryText.setText(selectedCountry.getAddress());
                }
                break;
                // Case 2 is the city picker, started with isCanChoose; it returns a plain string
                // under "childName".
                case 2: {
                    locationText.setText(data.getStringExtra("childName"));
                }
                break;
                // Case 4 (languageStep) reuses the country list, and the chosen entry's address
                // becomes the language text.
                case 4: {
                    CountryModel countryModel = (CountryModel) data.getSerializableExtra("data");
                    languageText.setText(countryModel.getAddress());
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgAvatar) {
            pickAvatar();
        } else if (v.getId() == R.id.layChooseCountry) {
            startActivityForResult(new Intent(this, Ac_UpdateUserInfoCountryList.class).putExtra("title",getString(R.string.chooseNationality)), 1);
        } else if (v.getId() == R.id.layChooseLanguage) {
            startActivityForResult(new Intent(this, Ac_UpdateUserInfoCountryList.class).putExtra("title",getResString(R.string.language)), languageStep);
        } else if (v.getId() == R.id.layChooseCity) {
            startActivityForResult(new Intent(this, Ac_UpdateUserInfoCountryList.class).putExtra("title",getString(R.string.chooseYourOftenCity)).putExtra("isCanChoose",true), 2);
        } else if (v.getId() == R.id.btSave) {
            // updateUserInfo pulls each field through this view's getters, and a success comes
            // back as request 4.
            userPresenter.updateUserInfo(4);
        } else if (v.getId() == R.id.tvShrink) {
            if (expanded) {
                collapseSection();
            } else {
                expandSection();
            }
        }
    }

    @Override
    public String getLanguage() {
        return languageText.getText().toString();
    }

    @Override
    public String getNationality() {
        String s = countryText.getText().toString();
        // The text still matches the picker's prompt when nothing was chosen, so null is returned
        // for an unset nationality.
        if (s.equals(getResString(com.solreto.zx.R.string.chooseNationality))) {
            return null;
        }
        return s;
    }

    @Override
    public String getIntroduction() {
        return introInput.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString();
    }

    @Override
    public String getCompany() {
        return companyInput.getText().toString();
    }

    @Override
    public void showMessage(int resId) {
        this.showToast(getResString(resId));
    }

    @Override
    public String getSelfPhotos() {
        // An empty string is turned into null.
        if (TextUtils.isEmpty(imagePaths)) {
            return null;
        }
        return imagePaths;
    }

    @Override
    public String getUsername() {
        return usernameInput.getText().toString();
    }

    @Override
    public String getLocation() {
        String s = locationText.getText().toString();
        // Returns null while the city text is still the picker prompt.
        if (s.equals(getResString(com.solreto.zx.R.string.chooseYourOftenCity))) {
            return null;
        }
        return s;
    }

    @Override
    public String getPost() {
        String s = postInput.getText().toString();
        // postInput is editable, so only text that exactly matches the pleasePostChoose prompt
        // counts as unset.
        if (s.equals(getResString(com.solreto.zx.R.string.pleasePostChoose))) {
            return null;
        }
        return s;
    }

    public String getUid() {
        return uid;
    }

    /**
     * expandableViews starts as an empty list here, so toggling hides or shows only the fixed
     * sections unless views are added to it elsewhere.
     */
    public final void collapseSection() {
        // The flag changes first, so the next onClick runs expandSection.
        expanded = false;
        shrinkText.setText(getString(R.string.expand));
        Drawable arrowDrawable = getResources().getDrawable(R.mipmap.ic_arrow_double_down);
        // setCompoundDrawables draws using the bounds already set on the drawable, so the bounds
        // are set from its minimum size first.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        shrinkText.setCompoundDrawables(null, null, arrowDrawable, null);
        for (int i = 0; i < expandableViews.size(); i++) {
            expandableViews.get(i).setVisibility(View.GONE);
        }
        // These four sections are hidden in every case, whatever expandableViews holds.
        picLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.GONE);
        postLayout.setVisibility(View.GONE);
    }

    public final void expandSection() {
        // Mirrors collapseSection step by step: the flag, the packUp text, the up arrow with its
        // bounds, and then every section made visible.
        expanded = true;
        shrinkText.setText(getString(R.string.packUp));
        Drawable arrowDrawable = getResources().getDrawable(R.mipmap.ic_arrow_double_up);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        shrinkText.setCompoundDrawables(null, null, arrowDrawable, null);
        for (int i = 0; i < expandableViews.size(); i++) {
            expandableViews.get(i).setVisibility(View.VISIBLE);
        }
        picLayout.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.VISIBLE);
        postLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public String getSex() {
        return sexValue;
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {

        // Case 4 follows a save, and case 1 follows the user info load started in initView.
        switch (requestCode) {
            case 4:
                // After a successful save, the user is sent to the login screen and this step
                // closes.
                startActivity(new Intent(this, Ac_Login.class));
                finish();
                break;
            case 1:
                // The data must be a UserModel. It is saved first, then its phone goes into the
                // read-only text and its email into the editable field.
                UserModel userModel = (UserModel) baseModel.getData();
                userPresenter.saveUserInfo(userModel);
                phoneText.setText(userModel.getPhone());
                emailInput.setText(userModel.getEmail());
                break;

        }
    }
}
