/*
 * Runs the first registration screen, where a user picks a country and signs up by phone or by
 * email. Both the code button and the email path first ask userPresenter whether the account
 * exists, and the answer comes back through two callbacks keyed by the step constants. A success
 * means the account already exists, so onSuccess shows a toast. An error means it is free, so
 * onCodeError either sends a phone code and starts the countdown or registers by email. A success
 * under phoneStep saves the login model, moves on through registerPresenter.next and closes this
 * screen; nextStep opens Ac_RegisterNext.
 */
package com.solreto.zx.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import contract.FindPasswordView;

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.presenter.IRegisterPresenter;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;
import com.solreto.zx.login.presenter.impl.RegisterPresenterImp;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dataview.ListDataView;

import toolbar.ToolbarConfig;

import app.region.CountryCodeLoader;
import util.ValidateUtils;

import java.util.HashMap;

/**
 * Acts as the view for both presenters: they read input through getPhone, getPassword and
 * getEmail, and report back through onSuccess and onCodeError.
 */
public class Ac_Register extends BaseActivity implements FindPasswordView, ListDataView, View.OnClickListener {

    /**
     * These constants serve as request codes in the switch statements below; firstStep and
     * phoneStep share the value 1, so a success with request code 1 is handled by the phoneStep
     * case.
     */
    public final int firstStep = 1;
    public final int phoneStep = 1;
    public final int emailStep = 2;
    public final int codeStep = 3;
    public final int registerStep = 4;
    public final int sendCodeStep = 5;

    public EditText phoneInput;
    public EditText verCodeInput;
    public EditText passwordInput;
    public EditText passwordAgainInput;
    public Button verCodeButton;
    public TextView countryText, countryCodeText;
    public LinearLayout facebookLayout, weChatLayout;
    public Button nextButton;
    public PercentLinearLayout phoneLayout, emailLayout;
    public IRegisterPresenter registerPresenter;
    public RadioGroup typeGroup;
    public RadioButton phoneRadio, emailRadio;
    public EditText emailInput;
    public IUserPresenter userPresenter;
    public String countryId;
    public String countryCode;

    public VerifyCountdown verCodeTimer; // 验证码倒计时类

    @Override
    public int getContentViewId(Bundle saveInstanceState) {
        return R.layout.ac_register;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        countryText = findViewById(R.id.tvChoiceCountry);
        phoneInput = findViewById(R.id.etPhone);
        verCodeInput = findViewById(R.id.etVerCode);
        verCodeButton = findViewById(R.id.btVerCode);
        passwordInput = findViewById(R.id.etPassword);
        passwordAgainInput = findViewById(R.id.etPasswordAgain);
        facebookLayout = findViewById(R.id.layFackbook);
        weChatLayout = findViewById(R.id.layWeChat);
        nextButton = findViewById(R.id.btNext);
        countryCodeText = findViewById(R.id.tvCountryCode);
        phoneLayout = findViewById(R.id.layPhone);
        emailLayout = findViewById(R.id.layEmail);
        typeGroup = findViewById(R.id.rgType);
        phoneRadio = findViewById(R.id.rbPhone);
        emailRadio = findViewById(R.id.rbEmail);
        emailInput = findViewById(R.id.etEmail);

        countryText.setOnClickListener(this);
        verCodeButton.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        setToolBar(new ToolbarConfig(getResources().getString(R.string.register)));

        // registerPresenter is created before the country lookup, and userPresenter right after
        // it, so both exist before any click can reach onClick.
        registerPresenter = new RegisterPresenterImp(this);
        CountryCodeLoader countryCodeLoader = new CountryCodeLoader(this);
        String[] strings = countryCodeLoader.getCountryInfo();
        userPresenter = new UserPresenterImp(this);
        // The loader's array holds the display name at index 0 and the code without a plus sign at
        // index 1; if it returns null, countryCode stays null and the phone path of btNext stops
        // at the pleaseChooseCountry toast.
        if (null != strings){
            countryText.setText(strings[0]);
            countryCode = strings[1];
            countryCodeText.setText("+"+countryCode);
        }
        // countryId is set here whatever the loader returned, and only a country picked in
        // onActivityResult replaces it.
        countryId = "42";

        // 建立验证码倒计时对象
        int coutdownTiem = 120;
        // The cast to long comes before the multiply, giving 120 * 1000 = 120000 ms in 1000 ms
        // ticks; onTick divides with integer division, so 45500 ms left shows as "45s".
        verCodeTimer = new VerifyCountdown((long) coutdownTiem*1000, 1000);
        placeholderInit();
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbPhone) {
                    phoneLayout.setVisibility(View.VISIBLE);
                    emailLayout.setVisibility(View.GONE);
                } else {
                    phoneLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The listener is attached first, so a change of checked state made by this call runs it
        // and applies the phone and email layout visibility.
        typeGroup.check(R.id.rbPhone);
    }

    /**
     * An inner, non-static class, so its callbacks can reach verCodeButton and getString on the
     * enclosing activity.
     */
    public class VerifyCountdown extends CountDownTimer {
        /**
         * millisInFuture The number of millis in the future from the call
         * to {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         *
         * @param millisInFuture    倒計時時間
         * @param countDownInterval 显示時間间隔
         */
        public VerifyCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets its retry text and can be clicked again for
            // a new code.
            verCodeButton.setText(getString(R.string.reVerificationHint));
            verCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off again on every tick, so the button stays disabled for the
            // whole countdown.
            verCodeButton.setClickable(false);
            verCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }

    private void placeholderInit() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 matches the country picker started from the tvChoiceCountry click.
            if (requestCode == 1) {
                // The result must hold a HashMap under "data" with an Integer under "page",
                // because the cast and the unboxing need both of them.
                HashMap<String, Object> dtata = (HashMap<String, Object>) data.getSerializableExtra("data");
                int page = (int) dtata.get("page");
                if (page == 1) {
                    // If "id" is missing, countryId becomes null and the code shown on screen
                    // stays as it was.
                    countryId = (String) dtata.get("id");
                    // The list's id of a country is its dialling code.
                    if (countryId != null) {
                        countryCode = countryId;
                        countryCodeText.setText("+" + countryCode);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.layFackbook || v.getId() == R.id.layWeChat) {
            // social login buttons have no action
        } else if (v.getId() == R.id.tvChoiceCountry) {
            // The chosen country comes back through onActivityResult under request code 1.
            startActivityForResult(new Intent(Ac_Register.this, Ac_CountryList.class), 1);
        } else if (v.getId() == R.id.btVerCode) {

            // Asks whether the phone is registered. A success arrives as codeStep and shows
            // "already registered"; an error sends the code in onCodeError.
            userPresenter.checkUserIsRegister(codeStep, getPhone());

        } else if (v.getId() == R.id.btNext) {

            // 点击下一步 要根据注册类型做对应注册请求
            if (typeGroup.getCheckedRadioButtonId() == R.id.rbPhone) {

                // 选择手机注册方式
                if (TextUtils.isEmpty(countryCode)) {
                    showToast(getResString(R.string.pleaseChooseCountry));
                } else if (TextUtils.isEmpty(getPhone())) {
                    showToast(getResString(R.string.inputPhoneNum));
                } else if (TextUtils.isEmpty(getPassword())) {
                    showToast(getResString(R.string.inputPassword));
                }

            } else {
                // 选择邮箱注册方式
                if (TextUtils.isEmpty(getEmail())) {
                    showToast(getResString(R.string.inputEmail));
                } else if (!ValidateUtils.isEmail(getEmail())) {
                    showToast(getResString(R.string.inputEmailError));
                } else if (TextUtils.isEmpty(getPassword())) {
                    showToast(getResString(R.string.inputPassword));
                } else {
                    userPresenter.checkUserIsRegister(registerStep, getEmail());
                }
            }
        }

    }

    @Override
    public String getPhone() {
        // Spaces are stripped, so "138 0013 8000" is sent as "13800138000".
        return phoneInput.getText().toString().replace(" ","");
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        super.onSuccess(baseModel, requestCode);

        switch (requestCode) {

            case phoneStep:

                // phoneStep's data must be a LoginModel, and it is saved before next() runs and
                // before the activity finishes.
                LoginModel loginModel = (LoginModel) baseModel.getData();
                registerPresenter.saveLoginModel(loginModel);
                userPresenter.updateGPS(100, "0");
                registerPresenter.next();
                finish();
                break;

            // On both paths, a successful existence check means the account is taken, so neither a
            // code nor a registration request follows.
            case codeStep:
            case registerStep:
                showToast(getResString(R.string.alreadyRegistered));
                break;

            default:
        }
    }

    @Override
    public void onCodeError(int status, String message, int requestCode) {
        switch (requestCode) {
            // An error from the existence check means the phone is free: a code is sent, and the
            // button stays unclickable until the timer's onFinish.
            case codeStep:
                // The button is disabled right away, so it cannot be tapped again before the
                // timer's first tick.
                verCodeButton.setClickable(false);
                // A new LoginRegisterPresenterImp is made for each send. The code request uses
                // sendCodeStep, so its own reply does not fall into the codeStep or registerStep
                // cases.
                new LoginRegisterPresenterImp(this).getPhoneCaptcha(sendCodeStep, getPhone(), countryCode, 1);
                verCodeTimer.start();
                break;
            case registerStep:
               // The email is free, so registration goes ahead; the presenter reads the email and
               // password back through this view.
               registerPresenter.registerByEmail(countryCode, 1);
                break;
        }
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString().replace(" ","");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching verCodeButton after the activity is
        // destroyed.
        verCodeTimer.cancel();
        verCodeTimer = null;
    }

    @Override
    public void nextStep() {
        startActivity(new Intent(this, Ac_RegisterNext.class));
    }
}
