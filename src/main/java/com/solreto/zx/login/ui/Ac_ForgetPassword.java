/*
 * Forgotten-password screen that resets a password with a code sent to a phone or email. Clicks go
 * through onClick: the get-code button calls requestCaptcha, the confirm row calls submitReset,
 * and the country row opens a picker whose result fills the area code. Both requests go to
 * LoginRegisterPresenterImp tagged with captchaRequestCode or resetRequestCode, and onSuccess uses
 * that tag to either start the resend countdown or close the screen. Text changes in the three
 * inputs only recolour the confirm label; the real checks run again in submitReset.
 */
package com.solreto.zx.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.PhoneCaptchaBean;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * 忘记密码页面
 */
public class Ac_ForgetPassword extends BaseActivity implements TextWatcher, View.OnClickListener {

    public EditText phoneOrEmailInput;       // 账号输入
    public EditText codeInput;               // 验证码输入
    public EditText newPasswordInput;        // 新密码输入
    public ImageView eyeIcon;                // 密码可见切换
    public TextView getCodeButton;           // 获取验证码按钮
    public RelativeLayout confirmLayout;     // 确认按钮
    public TextView confirmButton;           // 确认按钮Text
    public LinearLayout countryCodeLayout;   // 国家代码选择
    public TextView countryNameView;         // 国家名称
    public TextView countryCodeView;         // 国家代码
    public ScrollView scrollView;

    /**
     * Set while the resend countdown runs; requestCaptcha returns early while it is true, so a
     * second code is not asked for.
     */
    public boolean codeSending = false;      // 验证码倒计时是否进行中
    /**
     * Seconds left in the countdown, reset to 60 each time a code is sent.
     */
    public int countdownSeconds = 60;        // 倒计时秒数

    /**
     * Tags for the two presenter calls, matched in onSuccess to tell their replies apart.
     */
    public final int captchaRequestCode = 101;
    public final int resetRequestCode = 102;

    public LoginRegisterPresenterImp presenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_forget_password;
    }

    @Override
    public void initView() {
        presenter = new LoginRegisterPresenterImp(this);

        phoneOrEmailInput = findViewById(R.id.etPhoneOrEmail);
        codeInput = findViewById(R.id.etCode);
        newPasswordInput = findViewById(R.id.etNewPassword);
        eyeIcon = findViewById(R.id.ivPwdEye);
        getCodeButton = findViewById(R.id.tvGetCode);
        confirmLayout = findViewById(R.id.rlConfirm);
        confirmButton = findViewById(R.id.tvConfirm);
        countryCodeLayout = findViewById(R.id.llCountryCode);
        countryNameView = findViewById(R.id.tvCountry);
        countryCodeView = findViewById(R.id.tvCountryCode);
        scrollView = findViewById(R.id.scrollView);

        getCodeButton.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        eyeIcon.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);

        phoneOrEmailInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
        newPasswordInput.addTextChangedListener(this);

        // Whenever the soft keyboard opens, the form scrolls smoothly to a vertical offset of 130
        // pixels.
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
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetCode) {
            requestCaptcha();
        } else if (id == R.id.rlConfirm) {
            submitReset();
        } else if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.ivPwdEye) {
            togglePasswordVisible();
        } else if (id == R.id.llCountryCode) {
            // The picker is opened with the literal request code 1001, the same value
            // onActivityResult checks.
            startActivityForResult(new Intent(this, Ac_CountryCodeSelect.class),
                    1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            // The labels change only when both name and code come back non-empty; the code label's
            // text is later read as the area code for both requests.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                countryNameView.setText(name);
                countryCodeView.setText(code);
            }
        }
    }

    @Override
    public void onSuccess(BaseModel entity, int code) {
        super.onSuccess(entity, code);
        if (code == captchaRequestCode) {
            PhoneCaptchaBean captchaBean = (PhoneCaptchaBean) entity.getData();
            // The sent toast and the countdown follow only when the reply's data is present and
            // its code is 1; otherwise the get-code button stays ready.
            if (captchaBean != null && captchaBean.getCode() == 1) {
                showToast(getString(R.string.register_phone_captcha_sent));
                startCountdown();
            }
        } else if (code == resetRequestCode) {
            // A successful reset shows its toast and closes the screen.
            showToast(getString(R.string.register_phone_reset_success));
            finish();
        }
    }

    // ==================== TextWatcher ====================
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in the three watched inputs re-evaluates the confirm colour.
        updateConfirmColor();
    }

    /**
     * Colour only: the confirm row stays clickable either way, and submitReset runs its own
     * checks. The label turns white when all three trimmed fields are non-empty and grey
     * otherwise, so a field of only spaces counts as empty.
     */
    public final void updateConfirmColor() {
        String phone = phoneOrEmailInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String pwd = newPasswordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd)) {
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        }
    }

    // ==================== 请求验证码 ====================
    public final void requestCaptcha() {
        String phoneOrEmail = phoneOrEmailInput.getText().toString().trim();
        // The area code is whatever text the country code label shows, as set by the picker
        // result.
        String areaCode = countryCodeView.getText().toString().trim();

        if (TextUtils.isEmpty(phoneOrEmail)) {
            showToast(getString(R.string.register_phone_please_input_phone_or_email));
            return;
        }
        // This check comes after the empty-input check, so an empty field still shows its hint
        // even during a countdown.
        if (codeSending) return;

        showLoadProgress(true);
        presenter.getPhoneCaptcha(captchaRequestCode, phoneOrEmail, areaCode, 1);
    }

    /**
     * Counts down with postDelayed on the button rather than a timer. It shows "60s", then each
     * second decrements and redraws, reaching "0s" after 60 ticks. One more tick a second later
     * clears codeSending and restores the get-code label, about 61 seconds in all.
     */
    public final void startCountdown() {
        codeSending = true;
        countdownSeconds = 60;
        getCodeButton.setText(countdownSeconds + "s");
        getCodeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    getCodeButton.setText(countdownSeconds + "s");
                    // The runnable reposts itself, so at most one callback is pending at a time.
                    getCodeButton.postDelayed(this, 1000);
                } else {
                    codeSending = false;
                    getCodeButton.setText(getString(R.string.register_phone_get_captcha));
                }
            }
        }, 1000);
    }

    // ==================== 提交重置 ====================
    public final void submitReset() {
        String phoneOrEmail = phoneOrEmailInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String newPassword = newPasswordInput.getText().toString().trim();
        String areaCode = countryCodeView.getText().toString().trim();

        // Checks run in field order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(phoneOrEmail)) {
            showToast(getString(R.string.register_phone_please_input_phone_or_email));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.register_phone_please_input_captcha));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.register_phone_please_input_new_password));
            return;
        }
        // Length is measured after trimming, so "  abc12 " counts as 5 characters and is refused.
        if (newPassword.length() < 6) {
            showToast(getString(R.string.register_phone_password_min_length));
            return;
        }

        showLoadProgress(true);
        // The new password is sent trimmed, together with the area code taken from the label.
        presenter.forgetPassword(resetRequestCode, phoneOrEmail, areaCode, code, newPassword);
    }

    // ==================== 密码可见切换 ====================
    public final void togglePasswordVisible() {
        // Masked input becomes plain text and the icon switches, or the reverse. The input's
        // current transformation decides which, so no separate flag is kept.
        if (newPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
            newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.mipmap.ic_login_register_login_zhengyan);
        } else {
            newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.mipmap.ic_login_register_login_biyan);
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        newPasswordInput.setSelection(newPasswordInput.getText().toString().length());
    }
}
