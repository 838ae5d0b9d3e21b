/*
 * Drives a phone-number login screen with two modes, password or SMS code, chosen by tabs that
 * swap which input row is shown. Text watchers on every input call updateLoginButtonColor, which
 * only recolors the login text. submitLogin repeats the checks itself: phone, country-specific
 * format, agreement checkbox, then the mode's field. It then hands off to the presenter. Presenter
 * results come back through onSuccess, keyed by the request code. A login result stores the phone
 * and model before finishing. A code result of 1 starts a 60-second cooldown shared with
 * requestCaptcha through the captchaCooldown flag.
 */
package com.solreto.zx.login.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contract.ActivityHooks;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.PhoneCaptchaBean;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import dialog.MessageDialog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import app.bluetooth.UseLogManager;

import app.config.ApiUrls;

public class PhoneLoginActivity extends BaseActivity implements ActivityHooks, TextWatcher, View.OnClickListener {

    public TextView tabCode, tabPassword;
    public View lineCode, linePassword;
    public TextView countryNameText, countryCodeText;
    public EditText phoneInput, codeInput, passwordInput;
    public ImageView phoneClearIcon, passwordEyeIcon;
    public TextView getCodeButton;
    public TextView loginButton;
    public LinearLayout treatyLayout, codeInputLayout, passwordInputLayout, countryCodeLayout;
    public RelativeLayout loginButtonLayout;
    public CheckBox treatyCheckBox;
    public TextView treatyText;
    public ScrollView scrollView;
    /**
     * Passed as the request code with both password and code login calls, and matched again in
     * onSuccess to recognise a login result.
     */
    public final int loginTypeCode = 1;
    /**
     * Request code for the country picker; onActivityResult only accepts results carrying this
     * value.
     */
    public final int countryRequestCode = 1001;

    public String selectedCountryName;
    /**
     * Kept in step with countryCodeText by onActivityResult. It is read only by isValidPhone,
     * while requests send the text shown in countryCodeText.
     */
    public String selectedCountryCode = "+86";

    /**
     * True for password mode. initView ends by switching to password mode, so the screen always
     * opens there.
     */
    public boolean usePasswordLogin = true;
    /**
     * True while the 60-second countdown runs; requestCaptcha refuses new requests until onFinish
     * clears it.
     */
    public boolean captchaCooldown = false;
    /**
     * Set as soon as a code request is sent and again on a successful reply. In code mode the
     * login text stays grey until it is true.
     */
    public boolean captchaSent = false;

    /**
     * Request code for code requests, distinguished from loginTypeCode (1) in onSuccess.
     */
    public final int captchaRequestCode = 101;
    public final int registerRequestCode = 103;
    public final int loginRequestCode = 104;

    /**
     * Held so a shake still running from an earlier tap can be ended before a new one starts.
     */
    public ObjectAnimator treatyShakeAnimator;
    /**
     * Keeps the keyboard listener's registration so onDestroy can remove it.
     */
    public Unregistrar keyboardUnregistrar;

    public LoginRegisterPresenterImp presenter ;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_phone_login;
    }

    @Override
    public void initView() {
        // Created first because later steps in this activity call into the presenter.
        presenter = new LoginRegisterPresenterImp(this);

        scrollView = findViewById(R.id.scrollView);
        tabCode = findViewById(R.id.tvTabCode);
        tabPassword = findViewById(R.id.tvTabPassword);
        lineCode = findViewById(R.id.viewLineCode);
        linePassword = findViewById(R.id.viewLinePassword);
        countryNameText = findViewById(R.id.tvCountry);
        countryCodeText = findViewById(R.id.tvCountryCode);
        phoneInput = findViewById(R.id.etPhone);
        phoneClearIcon = findViewById(R.id.ivPhoneClear);
        codeInputLayout = findViewById(R.id.llCodeInput);
        codeInput = findViewById(R.id.etCode);
        getCodeButton = findViewById(R.id.tvGetCode);
        passwordInputLayout = findViewById(R.id.llPasswordInput);
        passwordInput = findViewById(R.id.etPassword);
        passwordEyeIcon = findViewById(R.id.ivPwdEye);
        loginButtonLayout = findViewById(R.id.rlLogin);
        loginButton = findViewById(R.id.tvLogin);
        treatyLayout = findViewById(R.id.llTreaty);
        treatyCheckBox = findViewById(R.id.checkbox);
        treatyText = findViewById(R.id.tvTreaty);
        countryCodeLayout = findViewById(R.id.llCountryCode);
        TextView forgetPasswordView = findViewById(R.id.tvForgetPassword);
        RelativeLayout registerButton = findViewById(R.id.rlRegister);

        selectedCountryName = getString(R.string.register_phone_default_country);

        tabCode.setOnClickListener(this);
        tabPassword.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButtonLayout.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);
        findViewById(R.id.tvEmailLogin).setOnClickListener(this);

        // Separate watcher for the phone field, so the clear icon appears only when the trimmed
        // number is non-empty. It also refreshes the button color like the shared watcher.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                phoneClearIcon.setVisibility(TextUtils.isEmpty(content) ? View.INVISIBLE : View.VISIBLE);
                updateLoginButtonColor();
            }
        });
        // Password and code fields share this activity's own afterTextChanged, which only
        // refreshes the button color.
        passwordInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);

        // Shows the soft keyboard for the phone field 200 ms after view setup.
        phoneInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(phoneInput, 0);
            }
        }, 200);

        // Whenever the keyboard opens, scrolls the ScrollView down so the lower part of the form
        // stays reachable above the keyboard.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    scrollView.smoothScrollTo(0, scrollView.getBottom());
                }
            }
        });

        setupTreatyText();
        // The agreement box starts unchecked each time, so submitLogin will shake and prompt until
        // the user ticks it.
        treatyCheckBox.setChecked(false);
        treatyLayout.setVisibility(View.VISIBLE);

        switchToPasswordLogin();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTabCode) {
            switchToCodeLogin();
        } else if (id == R.id.tvTabPassword) {
            switchToPasswordLogin();
        } else if (id == R.id.tvGetCode) {
            requestCaptcha();
        } else if (id == R.id.rlLogin) {
            submitLogin();
        } else if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.ivPhoneClear) {
            // Clearing the text fires the phone watcher, which hides the clear icon and greys the
            // button.
            phoneInput.setText("");
        } else if (id == R.id.ivPwdEye) {
            togglePasswordVisibility();
        } else if (id == R.id.tvForgetPassword) {
            startActivity(new Intent(PhoneLoginActivity.this, Ac_ForgetPassword.class));
        } else if (id == R.id.rlRegister) {
            startActivity(new Intent(PhoneLoginActivity.this, Ac_PhoneRegister.class));
        } else if (id == R.id.llCountryCode) {
            startActivityForResult(new Intent(PhoneLoginActivity.this, Ac_CountryCodeSelect.class), countryRequestCode);
        } else if (id == R.id.tvEmailLogin) {
            startActivity(new Intent(PhoneLoginActivity.this, Ac_Email_Login.class));
            finish();
        }
    }

    /**
     * Enters code mode: highlights the code tab and its underline, shows the code row and hides
     * the password row. The password is erased so no hidden value lingers, and the button color is
     * recomputed for the new mode.
     */
    public final void switchToCodeLogin() {
        usePasswordLogin = false;
        tabCode.setTextColor(getResources().getColor(R.color.color_main));
        tabPassword.setTextColor(getResources().getColor(R.color.color_999999));
        lineCode.setBackgroundColor(getResources().getColor(R.color.color_main));
        linePassword.setBackgroundColor(Color.TRANSPARENT);

        codeInputLayout.setVisibility(View.VISIBLE);
        passwordInputLayout.setVisibility(View.GONE);
        // Setting the text also fires the shared watcher before the explicit refresh below.
        passwordInput.setText("");

        updateLoginButtonColor();
    }

    /**
     * Mirror of switchToCodeLogin for password mode; it erases the code field instead.
     */
    public final void switchToPasswordLogin() {
        usePasswordLogin = true;
        tabPassword.setTextColor(getResources().getColor(R.color.color_main));
        tabCode.setTextColor(getResources().getColor(R.color.color_999999));
        linePassword.setBackgroundColor(getResources().getColor(R.color.color_main));
        lineCode.setBackgroundColor(Color.TRANSPARENT);

        passwordInputLayout.setVisibility(View.VISIBLE);
        codeInputLayout.setVisibility(View.GONE);
        codeInput.setText("");

        updateLoginButtonColor();
    }

    /**
     * Toggles between masked and plain display by checking the current transformation method, and
     * swaps the eye icon to match.
     */
    private void togglePasswordVisibility() {
        if (passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEyeIcon.setImageResource(R.mipmap.ic_login_register_login_zhengyan);
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEyeIcon.setImageResource(R.mipmap.ic_login_register_login_biyan);
        }
        // Puts the cursor back at the end of the text after the display change.
        passwordInput.setSelection(passwordInput.getText().toString().length());
    }

    /**
     * Checks in a fixed order: the cooldown first, then an empty phone, then the format. The first
     * failure shows its toast and stops.
     */
    private void requestCaptcha() {
        if (captchaCooldown) {
            showToast(getString(R.string.register_phone_wait_for_retry));
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_phone_please_input_phone));
            return;
        }
        if (!isValidPhone(phone)) {
            showToast(getString(R.string.register_phone_phone_invalid));
            return;
        }
        String areaCode = countryCodeText.getText().toString().trim();
        showLoadProgress(true);
        // The area code comes from the visible country-code text, not from selectedCountryCode.
        presenter.getPhoneCaptcha(captchaRequestCode, phone, areaCode, 2);
        // Marked as sent before the reply arrives. The countdown, though, starts only in onSuccess
        // when the reply code is 1.
        captchaSent = true;
        updateLoginButtonColor();
    }

    /**
     * Enforces a format only for code 86, after stripping "+". For example, "13812345678" passes
     * because it is 1, then 3–9, then nine digits. "12812345678" fails, and any number passes for
     * other codes.
     */
    public final boolean isValidPhone(String phone) {
        return !"86".equals(selectedCountryCode.replace("+", "")) || phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Disables the get-code button for 60 s with a tick each second, then restores it.
     * captchaCooldown mirrors the disabled state for requestCaptcha.
     */
    public final void startCaptchaCountdown() {
        captchaCooldown = true;
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45300 ms remaining shows as "45s".
                int seconds = (int) (millisUntilFinished / 1000);
                getCodeButton.setText(seconds + "s");
            }

            @Override
            public void onFinish() {
                captchaCooldown = false;
                getCodeButton.setEnabled(true);
                getCodeButton.setTextColor(getResources().getColor(R.color.color_main));
                getCodeButton.setText(getString(R.string.register_phone_get_captcha));
            }
        }.start();
    }

    /**
     * Validates in order: phone empty, phone format, agreement unchecked, then the password or
     * code for the active mode. Each failure returns before any request is made. Both modes send
     * loginTypeCode, so onSuccess treats either result the same way.
     */
    public final void submitLogin() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_phone_please_input_phone));
            return;
        }
        if (!isValidPhone(phone)) {
            showToast(getString(R.string.register_phone_phone_invalid));
            return;
        }
        // An unchecked agreement blocks login with a shake and a dialog instead of a toast.
        if (!treatyCheckBox.isChecked()) {
            showTreatyReminder(treatyLayout);
            return;
        }

        if (usePasswordLogin) {
            String password = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast(getString(R.string.register_phone_please_input_password_login));
                return;
            }
            String loginName = phone;
            String areaCode = countryCodeText.getText().toString().trim();

            showLoadProgress(false);
            presenter.loginByPassword(loginTypeCode, loginName, areaCode, password);
        } else {
            String areaCode = countryCodeText.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.register_phone_please_input_captcha_login));
                return;
            }
            showLoadProgress(false);
            presenter.loginByCode(loginTypeCode, phone, areaCode, code);
        }
    }

    /**
     * Ends any running shake, which snaps the view back to zero offset, then starts a fresh one.
     * After 400 ms, matching the shake length, it shows a one-button dialog that simply closes
     * when confirmed.
     */
    private void showTreatyReminder(final View view) {
        if (treatyShakeAnimator != null) {
            treatyShakeAnimator.end();
        }
        treatyShakeAnimator = createShakeAnimator(view, 2f);
        treatyShakeAnimator.start();
        treatyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.getCancelButton().setVisibility(View.GONE);
                dialog.getContentText().setText(getString(R.string.text_login_user_agree_treaty_dialog_content));
                dialog.getConfirmButton().setText(getString(R.string.text_create_phone_user_dialog_ok));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        }, 400);
    }

    /**
     * Builds a 400 ms horizontal shake. The offset swings between -8 dp and +8 dp at fractions
     * 0.1, 0.26, 0.42, 0.58, 0.74 and 0.90, starting and ending at 0.
     */
    private ObjectAnimator createShakeAnimator(View target, float startValue) {
        final Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        final Keyframe kf1 = Keyframe.ofFloat(.1f, -DisplayUtil.dip2px(this, 8));
        final Keyframe kf2 = Keyframe.ofFloat(.26f, DisplayUtil.dip2px(this, 8));
        final Keyframe kf3 = Keyframe.ofFloat(.42f, -DisplayUtil.dip2px(this, 8));
        final Keyframe kf4 = Keyframe.ofFloat(.58f, DisplayUtil.dip2px(this, 8));
        final Keyframe kf5 = Keyframe.ofFloat(.74f, -DisplayUtil.dip2px(this, 8));
        final Keyframe kf6 = Keyframe.ofFloat(.90f, DisplayUtil.dip2px(this, 8));
        final Keyframe kf7 = Keyframe.ofFloat(1f, 0f);
        // Animates TRANSLATION_X, so layout position is untouched and only the drawn offset moves.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7);
        return ObjectAnimator.ofPropertyValuesHolder(target, pvhRotation).setDuration(400);
    }

    /**
     * Links are placed only into texts whose exact wording is known. Any other resource text is
     * replaced by the English sentence, because applyTreatyLinks needs both phrases to be found in
     * the text.
     */
    private void setupTreatyText() {
        String fullText = getString(R.string.text_register_content);
        if (TextUtils.equals("我已阅读并同意《用户协议》和《隐私政策》", fullText)) {
            applyTreatyLinks(fullText, "《用户协议》", "《隐私政策》");
        } else if (TextUtils.equals("By create an account, you agree to the Terms of Service and Privacy Policy.", fullText)) {
            applyTreatyLinks(fullText, "Terms of Service", "Privacy Policy");
        } else {
            applyTreatyLinks("By create an account, you agree to the Terms of Service and Privacy Policy.", "Terms of Service", "Privacy Policy");
        }
    }

    /**
     * Marks the first occurrence of each phrase as a clickable, colored span. If a phrase is
     * missing, indexOf returns -1 and setSpan throws. For the English text, "Terms of Service"
     * spans 39–55 and "Privacy Policy" spans 60–74.
     */
    private void applyTreatyLinks(String fullText, String terms, String privacy) {
        SpannableString spanString = new SpannableString(fullText);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        treatyText.setMovementMethod(LinkMovementMethod.getInstance());

        ColorClickableSpan termsSpan = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int position) {
                openAgreementPage(true);
            }
        });
        ColorClickableSpan privacySpan = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int position) {
                openAgreementPage(false);
            }
        });

        int termsLength = terms.length();
        int privacyLength = privacy.length();
        int termsStart = fullText.indexOf(terms);
        int privacyStart = fullText.indexOf(privacy);

        spanString.setSpan(termsSpan, termsStart, termsStart + termsLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(privacySpan, privacyStart, privacyStart + privacyLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        treatyText.setText(spanString);
    }

    /**
     * Appends the language string read from shared preferences to the agreement or privacy URL. It
     * passes a flag so the opened screen knows which page it shows.
     */
    private void openAgreementPage(boolean isUserAgreement) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(PhoneLoginActivity.this, AcUserAgreement.class);
        intent.putExtra("url", isUserAgreement ? ApiUrls.userAgreementUrl + language : ApiUrls.privacyPolicyUrl + language);
        intent.putExtra("isUserAgreement", isUserAgreement);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == countryRequestCode && data != null) {
            String countryName = data.getStringExtra("name");
            String countryCode = data.getStringExtra("code");
            if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
                selectedCountryName = countryName;
                selectedCountryCode = countryCode;
                countryNameText.setText(countryName);
                countryCodeText.setText(countryCode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
    }

    /**
     * Only recolors the login text; it does not enable or disable anything. Password mode needs a
     * non-empty phone and password. Code mode also needs captchaSent and a code of at least 4
     * characters, so "123" stays grey and "1234" turns white.
     */
    public final void updateLoginButtonColor() {
        String phone = phoneInput.getText().toString().trim();
        if (usePasswordLogin) {
            String password = passwordInput.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                loginButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                loginButton.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
            }
        } else {
            String code = codeInput.getText().toString().trim();
            if (captchaSent && !TextUtils.isEmpty(phone) && code.length() >= 4) {
                loginButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                loginButton.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        updateLoginButtonColor();
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess() {
        // Broadcasts the success action before finishing this screen, then starts the log upload.
        sendTransBroadcast("action_login_success");
        finish();
        UseLogManager.getInstance().uploadUseLogsAsync("", false);
    }

    /**
     * 注册广播接收者
     */
    @Override
    public void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("Ac_Login_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        if (requestCode == loginTypeCode) {
            // Stores getPhone(), which is the untrimmed field text, unlike the trimmed value sent
            // at login.
            SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", getPhone());
            LoginModel loginBean = (LoginModel) model.getData();
            presenter.saveLoginModel(loginBean);
            onLoginSuccess();
        } else if (requestCode == captchaRequestCode) {
            PhoneCaptchaBean response = (PhoneCaptchaBean) model.getData();
            if (response != null && response.getCode() == 1) {
                showToast(getString(R.string.register_phone_captcha_sent));
                captchaSent = true;
                updateLoginButtonColor();
                startCaptchaCountdown();
            }
        }
    }

    @Override
    public void onError(int code) {
        super.onError(code);
    }

    @Override
    public void onCodeError(int requestType, String msg, int code) {
        super.onCodeError(requestType, msg, code);
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }
}
