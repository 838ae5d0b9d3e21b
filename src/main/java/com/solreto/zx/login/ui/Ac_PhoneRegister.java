/*
 * Phone-number registration form. A captcha is requested for the typed number and the selected
 * country code, then the account is registered with the captcha and password through
 * LoginRegisterPresenterImp. Text watchers on all four fields only recolor the register label; the
 * real validation happens in the click handler. Server replies arrive in onSuccess keyed by
 * REQUEST_GET_CAPTCHA or REQUEST_REGISTER. A sent captcha starts a countdown that blocks repeat
 * requests, and a completed registration saves the login model and shows a dialog whose dismissal
 * broadcasts and closes the screen. The country picker result comes back through onActivityResult
 * under code 1001.
 */
package com.solreto.zx.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.PhoneCaptchaBean;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import app.config.ApiUrls;
import app.dialog.EditRecordDialog;
import dialog.MessageDialog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class Ac_PhoneRegister extends BaseActivity implements TextWatcher, View.OnClickListener {

    public EditText phoneInput;
    public EditText captchaInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public ImageView passwordEyeIcon;
    public ImageView confirmPasswordEyeIcon;
    public TextView captchaButton;
    public RelativeLayout registerButtonLayout;
    public TextView registerButton;
    public LinearLayout countryCodeLayout;
    public TextView countryNameText;
    public TextView countryCodeText;
    public ScrollView scrollView;

    public LoginRegisterPresenterImp presenter;
    /**
     * Set to true by startCountdown and cleared only when the countdown finishes. While it is
     * true, onGetCaptchaClick returns without requesting another captcha.
     */
    public boolean captchaCountingDown = false;
    /**
     * The seconds left, shown on the captcha button. startCountdown resets it to 60 each time it
     * starts.
     */
    public int countdownSeconds = 60;
    public final int REQUEST_GET_CAPTCHA = 101;
    public final int REQUEST_REGISTER = 102;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_phone_register;
    }

    @Override
    public void initData() {
        presenter = new LoginRegisterPresenterImp(this);
        checkPrivacyConsent();
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.etPhone);
        captchaInput = findViewById(R.id.etCode);
        passwordInput = findViewById(R.id.etPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        passwordEyeIcon = findViewById(R.id.ivPwdEye);
        confirmPasswordEyeIcon = findViewById(R.id.ivConfirmPwdEye);
        captchaButton = findViewById(R.id.tvGetCode);
        registerButtonLayout = findViewById(R.id.rlRegister);
        registerButton = findViewById(R.id.tvRegister);
        countryCodeLayout = findViewById(R.id.llCountryCode);
        countryNameText = findViewById(R.id.tvCountry);
        countryCodeText = findViewById(R.id.tvCountryCode);
        scrollView = findViewById(R.id.scrollView);

        captchaButton.setOnClickListener(this);
        registerButtonLayout.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);
        confirmPasswordEyeIcon.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        captchaInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);

        // When the keyboard opens, the form scrolls to y 130 so the input fields stay visible
        // above it. Closing the keyboard changes nothing.
        KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    scrollView.smoothScrollTo(0, 130);
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRegisterButtonColor();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetCode) {
            onGetCaptchaClick();
        } else if (id == R.id.rlRegister) {
            onRegisterClick();
        } else if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.ivPwdEye) {
            togglePasswordVisibility(passwordInput, passwordEyeIcon);
        } else if (id == R.id.ivConfirmPwdEye) {
            togglePasswordVisibility(confirmPasswordInput, confirmPasswordEyeIcon);
        } else if (id == R.id.llCountryCode) {
            // The request code 1001 must match the check in onActivityResult, or the chosen
            // country is never applied.
            startActivityForResult(new Intent(this, Ac_CountryCodeSelect.class), 1001);
        }
    }

    /**
     * This only changes the label color; the button stays clickable with empty fields, and
     * onRegisterClick reports the first missing one. Values are trimmed, so a field holding only
     * spaces counts as empty.
     */
    public final void updateRegisterButtonColor() {
        String etPhone = phoneInput.getText().toString().trim();
        String etCode = captchaInput.getText().toString().trim();
        String etPwd = passwordInput.getText().toString().trim();
        String etConfirmPwd = confirmPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(etPhone) || TextUtils.isEmpty(etCode) || TextUtils.isEmpty(etPwd) || TextUtils.isEmpty(etConfirmPwd)) {
            registerButton.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        } else {
            registerButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void onGetCaptchaClick() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_phone_please_input_phone));
            return;
        }
        // The empty-phone check comes first, so an empty number still shows its toast during a
        // countdown. A non-empty number is ignored until the countdown ends.
        if (captchaCountingDown) {
            return;
        }
        String countryCode = countryCodeText.getText().toString().trim();
        showLoadProgress(false);
        presenter.getPhoneCaptcha(REQUEST_GET_CAPTCHA, phone, countryCode, 1);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone, captcha, password,
     * length of at least 6 after trimming ("12345" fails, "123456" passes), confirmation present,
     * and both passwords equal. Both passwords are compared and sent trimmed, so " abc123" and
     * "abc123" match.
     */
    public final void onRegisterClick() {
        String phone = phoneInput.getText().toString().trim();
        String captcha = captchaInput.getText().toString().trim();
        String pwd = passwordInput.getText().toString().trim();
        String confirmPwd = confirmPasswordInput.getText().toString().trim();
        String countryCode = countryCodeText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_phone_please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showToast(getString(R.string.register_phone_please_input_captcha));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.register_phone_please_input_password));
            return;
        }
        if (pwd.length() < 6) {
            showToast(getString(R.string.register_phone_password_min_length));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast(getString(R.string.register_phone_please_input_confirm_password));
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            showToast(getString(R.string.register_phone_password_not_match));
            return;
        }

        showLoadProgress(true);
        presenter.registerByPhone(REQUEST_REGISTER, phone, countryCode, captcha, pwd);
    }

    /**
     * The button shows "60s" at once, then a Runnable reposts itself every 1000 ms and decrements
     * the count. After 60 seconds "0s" is shown. One tick later the flag clears and the original
     * text returns, so a new request becomes possible about 61 seconds after the send.
     */
    private void startCountdown() {
        captchaCountingDown = true;
        countdownSeconds = 60;
        captchaButton.setText(countdownSeconds + "s");
        captchaButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    captchaButton.setText(countdownSeconds + "s");
                    captchaButton.postDelayed(this, 1000);
                } else {
                    captchaCountingDown = false;
                    captchaButton.setText(getString(R.string.register_phone_get_captcha));
                }
            }
        }, 1000);
    }

    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        super.onSuccess(data, requestCode);
        if (requestCode == REQUEST_GET_CAPTCHA) {
            PhoneCaptchaBean captchaBean = (PhoneCaptchaBean) data.getData();
            // Only a payload whose code is 1 counts as sent. Any other reply shows no toast and
            // starts no countdown, so the user can tap again right away.
            if (captchaBean != null && captchaBean.getCode() == 1) {
                showToast(getString(R.string.register_phone_captcha_sent));
                startCountdown();
            }
        } else if (requestCode == REQUEST_REGISTER) {
            // The registration payload is saved before the dialog, so the login data is stored
            // even if the user leaves while the dialog is open.
            LoginModel loginModel = (LoginModel) data.getData();
            presenter.saveLoginModel(loginModel);
            showRegisterSuccessDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and code 1001 are required, and both the name and the code must be
        // non-empty. Otherwise the previous country stays selected.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                String countryName = data.getStringExtra("name");
                String countryCode = data.getStringExtra("code");
                if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
                    countryNameText.setText(countryName);
                    countryCodeText.setText(countryCode);
                }
            }
        }
    }

    private void showRegisterSuccessDialog() {
        // The loading indicator started by onRegisterClick is dismissed before the dialog appears.
        dismissProgress();
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getMessageView().setText(getString(R.string.text_register_success));
        dialog.getConfirmView().setText(getString(R.string.text_register_success_btn));
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a Dialog also dismisses it, so this tap reaches the dismiss listener
                // below and continues to navigateToLogin.
                dialog.cancel();
            }
        });
        // Back presses and outside taps cannot close the dialog, so the confirm button is the
        // user's way forward.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A progress indicator that cannot be cancelled covers the screen while
                // navigateToLogin broadcasts and finishes.
                showProgressNoCancel();
                navigateToLogin();
            }
        });
        dialog.show();
    }

    /**
     * First sends "Ac_Login_finish" through this activity's local broadcast manager. It then sends
     * "action_login_success" through the inherited sendTransBroadcast and finishes this screen.
     */
    public void navigateToLogin() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Ac_Login_finish"));
        sendTransBroadcast("action_login_success");
        finish();
    }

    /**
     * While the password transformation is active, the text is switched to visible and the
     * open-eye icon is shown; otherwise the text is masked again and the closed-eye icon is shown.
     * The cursor is then placed at the end of the text so typing continues after the last
     * character.
     */
    public final void togglePasswordVisibility(EditText editText, ImageView eyeIcon) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.mipmap.ic_login_register_login_zhengyan);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.mipmap.ic_login_register_login_biyan);
        }
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Uses its own key, separate from the entry screen's flag, so consenting there does not skip
     * this dialog here.
     */
    public final void checkPrivacyConsent() {
        boolean hasAgreed = SharedPreferencesUtil.getBoolean("askSpName",
                "sp_consent_to_privacy_agreement_on_register", false);
        if (!hasAgreed) {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        EditRecordDialog privacyDialog = new EditRecordDialog(this);
        Display display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(display.getWidth(), display.getHeight());
        privacyDialog.setCancelable(false);
        View privacyView = LayoutInflater.from(this).inflate(R.layout.dialog_user_privacy, null);
        privacyDialog.setContentView(privacyView, params);
        // Declining closes the registration screen and leaves the flag unsaved, so the dialog
        // returns on the next visit.
        privacyDialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            privacyDialog.dismiss();
            finish();
        });
        // Accepting only saves the flag and dismisses the dialog; no permission request is made
        // from this screen.
        privacyDialog.findViewById(R.id.tvOk).setOnClickListener(v -> {
            privacyDialog.dismiss();
            SharedPreferencesUtil.putBoolean("askSpName",
                    "sp_consent_to_privacy_agreement_on_register", true);
        });
        TextView tvDes = privacyDialog.findViewById(R.id.tvContent);
        applyPrivacyLinks(tvDes);
        TextView tvUserAgreement = privacyDialog.findViewById(R.id.tvUser);
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        TextView tvPrivacyPolicy = privacyDialog.findViewById(R.id.tvPrivacy);
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        privacyDialog.show();
    }

    /**
     * Falls back to the string resource when the TextView is empty, then links the Chinese or the
     * English titles depending on which privacy title the text contains.
     */
    private void applyPrivacyLinks(TextView tvDes) {
        String content = tvDes.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.text_record_user_privacy_agreement_hint_two_new);
        }
        if (content.contains("隐私政策")) {
            setClickableSpans(content, "《用户协议》", "《隐私政策》", tvDes);
        } else if (content.contains("Privacy Policy")) {
            setClickableSpans(content, "User Agreement", "Privacy Policy", tvDes);
        }
    }

    /**
     * Returns before building anything when either title is missing, leaving the text as plain,
     * unlinked text. Otherwise the first occurrence of each title gets a span running from its
     * start to start + length.
     */
    private void setClickableSpans(String content, String userText, String privacyText, TextView tvDes) {
        int userStart = content.indexOf(userText);
        int privacyStart = content.indexOf(privacyText);
        if (userStart < 0 || privacyStart < 0) return;
        SpannableString spannableString = new SpannableString(content);
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        ColorClickableSpan userSpan = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), this::onUserAgreementSpanClick);
        ColorClickableSpan privacySpan = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), this::onPrivacySpanClick);
        spannableString.setSpan(userSpan, userStart, userStart + userText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacySpan, privacyStart, privacyStart + privacyText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDes.setText(spannableString);
    }

    private void onUserAgreementClick(View v) {
        openAgreementPage(true);
    }

    private void onPrivacyPolicyClick(View v) {
        openAgreementPage(false);
    }

    private void onUserAgreementSpanClick(int position) {
        openAgreementPage(true);
    }

    private void onPrivacySpanClick(int position) {
        openAgreementPage(false);
    }

    /**
     * The stored language value is appended to the chosen base URL. The boolean extra tells
     * AcUserAgreement which document it is showing.
     */
    private void openAgreementPage(boolean isUserAgreement) {
        String name = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        if (isUserAgreement) {
            intent.putExtra("url", ApiUrls.userAgreementUrl + name);
        } else {
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + name);
        }
        intent.putExtra("isUserAgreement", isUserAgreement);
        startActivity(intent);
    }
}
