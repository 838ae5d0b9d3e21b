/*
 * Shows and edits the user's profile. initView binds the widgets, creates two presenters and
 * requests the profile with action 1. initData builds the photo grid over an empty list, and
 * fillUserInfo later adds to that list, so initData must have run before the profile reply
 * arrives. onSuccess with action 1 saves the returned UserModel and fills the form. Both save
 * controls call updateUserInfo with action 4; on success the screen sets result 1111 and closes.
 * Country, language and city come back from picker screens through onActivityResult.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.NoScrollGridView;

import contract.IUserInfoView;

import contract.IUserInfoFields;

import java.util.ArrayList;

import app.listener.ImageActionListener;

import toolbar.ToolbarConfig;

import app.config2.ApiUrls;

import imagegrid.ImageAdapter;

public class Ac_EditUserInfo extends BaseActivity implements IUserInfoView, IUserInfoFields, View.OnClickListener {
    private EditText nicknameEdit, introEdit, emailEdit, enNameEdit, companyEdit, companyEnNameEdit, postEdit;
    private TextView phoneText, locationText, languageText, countryText,promptText;
    private RadioGroup genderGroup;
    private RadioButton girlRadio, manRadio;
    private ImageView avatarImage;
    private Button saveButton;
    private PercentLinearLayout countryLayout, languageLayout, cityLayout;
    private NoScrollGridView photoGrid;
    /**
     * Holds the CountryModel returned by the nationality picker; only its address is shown.
     */
    CountryModel selectedCountry;

    IUserPresenter userPresenter;
    IMineInformationPersenter mineInfoPresenter;

    ImageAdapter photoAdapter;
    ArrayList photoList;
    int photoCount;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: 1 for country, 2 for
     * city, 4 for language.
     */
    private final int requestCountry = 1;
    private final int requestCity = 2;
    private final int requestReserved = 3;
    private final int requestLanguage = 4;
    private final int requestExtra = 5;
    /**
     * Action codes that onSuccess uses to tell a profile load (1) from a save (4). saveAction
     * shares the value 4 with requestLanguage, but the two are compared in different methods.
     */
    private final int saveAction = 4;
    private final int defaultAction = 1;
    /**
     * Photo file names, each followed by a comma, such as "a.jpg,b.jpg,". getSelfPhotos returns
     * the string as it is, trailing comma included, or null when it is empty.
     */
    private String avatarPaths = "";
    private String lang = "";
    private String sexCode = "";


    @Override
    public String getLanguage() {
        // Returns whatever the language row shows, with no placeholder check.
        return languageText.getText().toString();
    }

    @Override
    public String getNationality() {


        // The row shows the chooseNationality prompt until a country is set, so that exact text is
        // returned as null. getLocation and getPost do the same with their own prompt strings.
        String result = countryText.getText().toString();
        if (result.equals(getResString(R.string.chooseNationality))) {
            result = null;
        }
        return result;
    }

    @Override
    public String getSelfIntro() {
        return introEdit.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailEdit.getText().toString();
    }

    @Override
    public void showMessage(int msgID) {
        showToast(getResString(msgID));
    }

    @Override
    public String getSelfPhotos() {
        if (TextUtils.isEmpty(avatarPaths)) {
            return null;
        } else {
            return avatarPaths;
        }
    }

    @Override
    public String getUsername() {
        return nicknameEdit.getText().toString();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_user;
    }

    @Override
    public String getLocation() {
        String result = locationText.getText().toString();
        if (result.equals(getResString(R.string.chooseYourOftenCity))) {
            result = null;
        }
        return result;
    }

    @Override
    public String getPost() {

        String result = postEdit.getText().toString();
        if (result.equals(getResString(R.string.pleasePostChoose))) {
            result = null;
        }
        return result;
    }

    @Override
    public String getCompanyName() {
        return companyEdit.getText().toString();
    }

    @Override
    public void initData() {
        photoList = new ArrayList<ImageModel>();
        photoAdapter = new ImageAdapter(this, photoList, photoListener);
        photoGrid.setAdapter(photoAdapter);
    }


    @Override
    public void initView() {
        ToolbarConfig tcg=new ToolbarConfig(getString(R.string.title_user_profile));
        // The toolbar's right-hand text is a second save control alongside btSave; both send
        // saveAction.
        tcg.rightText=getResString(R.string.save_new_nickname);
        setToolBar(tcg);
        getToolbar().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPresenter.updateUserInfo(saveAction);

            }
        });

        nicknameEdit = (EditText) findViewById(R.id.etUsername);

        genderGroup = (RadioGroup) findViewById(R.id.rdSix);
        girlRadio = (RadioButton) findViewById(R.id.rbGirl);
        manRadio = (RadioButton) findViewById(R.id.rbMan);
        countryLayout = (PercentLinearLayout) findViewById(R.id.layChooseCountry);
        languageLayout = (PercentLinearLayout) findViewById(R.id.layChooseLanguage);
        cityLayout = (PercentLinearLayout) findViewById(R.id.layChooseCity);

        introEdit = (EditText) findViewById(R.id.etIntro);
        photoGrid = (NoScrollGridView) findViewById(R.id.gvImg);
        emailEdit = (EditText) findViewById(R.id.etEmail);
        phoneText = (TextView) findViewById(R.id.tvPhone);
        enNameEdit = (EditText) findViewById(R.id.et_EnName);
        companyEdit = (EditText) findViewById(R.id.et_company);
        companyEnNameEdit = (EditText) findViewById(R.id.et_companyEnName);
        postEdit = (EditText) findViewById(R.id.etChoosePost);
        locationText = (TextView) findViewById(R.id.tvLocation);
        avatarImage = (ImageView) findViewById(R.id.imgAvatar);
        saveButton = (Button) findViewById(R.id.btSave);
        languageText = findViewById(R.id.tvChooseLanguage);
        countryText = findViewById(R.id.tvChooseCountry);
        promptText=findViewById(R.id.tv_prompt);

        userPresenter = new UserPresenterImp(getBaseView());
        mineInfoPresenter = new MineInformationPersenter(this);

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The man button sets sexCode to "0" and any other checked id sets "1". This
                // matches fillUserInfo, which checks the girl button when getSex() is 1. The
                // checked button gets white text and the other gets the t4f69a4 colour.
                if (checkedId == R.id.rbMan) {
                    //选择man                   
                    manRadio.setTextColor(getResources().getColor(R.color.white));
                    girlRadio.setTextColor(getResources().getColor(R.color.t4f69a4));
                    sexCode = "0";
                } else {
                    //girl                   
                    girlRadio.setTextColor(getResources().getColor(R.color.white));
                    manRadio.setTextColor(getResources().getColor(R.color.t4f69a4));
                    sexCode = "1";
                }
            }
        });

        // Requests the profile with action 1 for the logged-in uid, turned into a string by
        // concatenation. getLoginModel() is dereferenced directly, so a logged-in model is
        // required here.
        mineInfoPresenter.getUserInfo(defaultAction, userPresenter.getLoginModel().getUid() + "");
        avatarImage.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }


    ImageActionListener photoListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isShowBtn) {
            // The delete button removes the picture's name plus its trailing comma from
            // avatarPaths; for example, deleting a.jpg from "a.jpg,b.jpg," leaves "b.jpg,". The
            // list entry, the count and the grid are then updated to match.
            if (view.getId() == R.id.btDel) {
                //删除图片
                avatarPaths = avatarPaths.replace(((ImageModel) photoList.get(position)).getImgPath() + ",", "");
                photoList.remove(position);
                photoCount--;
                photoAdapter.setData(photoList);
            } else {
                // Any other click opens the picker only when the adapter passes isShowBtn as true.
                if (isShowBtn) {
                    openPhotoPicker();
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the fields unchanged. Country and language pickers return a
        // CountryModel under "data": the country row shows its address and the language row shows
        // its language name. The city picker returns a plain string under "childName".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCountry:
                    selectedCountry = (CountryModel) data.getSerializableExtra("data");
                    countryText.setText(selectedCountry.getAddress());
                    break;
                case requestLanguage:
                    CountryModel model = (CountryModel) data.getSerializableExtra("data");
                    languageText.setText(model.getCountryLanguage());
                    break;
                case requestCity:
                    String cityName = data.getStringExtra("childName");
                    locationText.setText(cityName);
                    break;
            }
        }
    }

    private void openPhotoPicker() {
    }

    private void pickAvatar() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgAvatar) {
                pickAvatar();
        } else if (id == R.id.layChooseCountry) {
                // Nationality and city open the same picker screen. They differ in the title
                // extra, and only the city request sets isCanChoose to true.
                startActivityForResult(
                        new Intent(this, Ac_UpdateUserInfoCountryList.class)
                                .putExtra("title", getString(R.string.chooseNationality)), requestCountry);
        } else if (id == R.id.layChooseLanguage) {
                Intent toLanguage = new Intent(this, Ac_AllLang.class);
                startActivityForResult(toLanguage, requestLanguage);
        } else if (id == R.id.layChooseCity) {
                Intent toChooseCity = new Intent(this, Ac_UpdateUserInfoCountryList.class);
                toChooseCity.putExtra("title", getString(R.string.chooseYourOftenCity));
                toChooseCity.putExtra("isCanChoose", true);
                startActivityForResult(toChooseCity, requestCity);
        } else if (id == R.id.btSave) {
                //保存个人信息资料
                userPresenter.updateUserInfo(saveAction);
        }
    }





    @Override
    public void onSuccess(BaseModel jsonObject, int action) {
        switch (action) {
            case defaultAction:
                UserModel userModel = (UserModel) jsonObject.getData();
                // The model is saved through the user presenter before the form is filled.
                // fillUserInfo then builds photo URLs from userPresenter.getUserModel().getUid().
                userPresenter.saveUserInfo(userModel);
                fillUserInfo(userModel);
                break;
            case saveAction:
                // After a successful save the caller receives result code 1111.
                setResult(1111);
                Ac_EditUserInfo.this.finish();
                break;
        }
    }

    private void fillUserInfo(UserModel userModel) {
        // sexCode takes the numeric sex as text. A value of 1 checks the girl button and any other
        // value checks the man button. If this changes the checked button, the listener from
        // initView runs and rewrites sexCode as "0" or "1".
        sexCode=userModel.getSex()+"";
        if (userModel.getSex() == 1) {
            girlRadio.setChecked(true);
        } else {
            manRadio.setChecked(true);
        }
        // Each field is overwritten only when the model value is non-empty. Otherwise the layout's
        // text stays, including the prompts that the getters map to null.
        if (!TextUtils.isEmpty(userModel.getUsername())) {
            nicknameEdit.setText(userModel.getUsername());
        }
        if (!TextUtils.isEmpty(userModel.getEmail())) {
            emailEdit.setText(userModel.getEmail());
        }

        if (!TextUtils.isEmpty(userModel.getNationality())) {
            countryText.setText(userModel.getNationality());
        }
        if (!TextUtils.isEmpty(userModel.getJobTitle())) {
            postEdit.setText(userModel.getJobTitle());
        }
        // The emptiness check uses getAvatar, but the image is loaded from getAvatarUrl.
        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), avatarImage, AskApplication.getInstance().getImageOptions());
        }
        if (!TextUtils.isEmpty(userModel.getPhone())) {
            phoneText.setText(userModel.getPhone());
        }
        if (!TextUtils.isEmpty(userModel.getLang())) {
            languageText.setText(userModel.getLang());
        }
        if (!TextUtils.isEmpty(userModel.getCompanyName())) {
            companyEdit.setText(userModel.getCompanyName());
        }
        if (!TextUtils.isEmpty(userModel.getLocation())) {
            locationText.setText(userModel.getLocation());
        }
        if(!TextUtils.isEmpty(userModel.getSelfPhotos())) {
            // split drops trailing empty parts, so "a.jpg,,b.jpg," gives three parts, and the
            // empty middle part is skipped below. Each kept name gets a URL made from
            // userResourceUrl, the uid, "/" and the name, and is appended with a comma to
            // avatarPaths.
            String[] stringArray = userModel.getSelfPhotos().split(",");
            if(stringArray != null && stringArray.length>0) {
                promptText.setText(getResString(R.string.tv_prompt));
            }else {
                promptText.setText(getResString(R.string.addPicMax8));
            }
            for (int i = 0; i < stringArray.length; i++) {
                if(!TextUtils.isEmpty(stringArray[i])) {
                    ImageModel itemPhoto = new ImageModel();
                    itemPhoto.setImgPathUrl(ApiUrls.userResourceUrl + userPresenter.getUserModel().getUid() + "/" + stringArray[i]);
                    itemPhoto.setImgPath(stringArray[i]);
                    photoList.add(itemPhoto);
                    avatarPaths = avatarPaths + stringArray[i] + ",";
                }
            }
            photoAdapter.setData(photoList);
            // photoCount is reset to the list size here and decremented on each delete.
            photoCount = photoList.size();
        }

        if (!TextUtils.isEmpty(userModel.getSelfIntro())) {
            introEdit.setText(userModel.getSelfIntro());
        }
    }

    public String getLang() {
        return lang;
    }

    @Override
    public String getSex() {
        return sexCode;
    }


}
