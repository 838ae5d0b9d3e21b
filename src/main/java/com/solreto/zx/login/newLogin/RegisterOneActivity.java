/*
 * Shows the verification-code step of registration and checks the entered code against the server.
 * The email or phone target comes from intent extras and decides the title text, the exit-dialog
 * wording and which verification call runs. Completing the code input sends an email verification
 * request, and onSuccess opens RegisterTwoActivity when the reply code is 1. System back and the
 * back icon both open the same exit confirmation. A 120-second countdown keeps the resend text
 * disabled until it finishes.
 */
package com.solreto.zx.login.newLogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.EmailVerifyJosn;
import com.solreto.zx.login.presenter.impl.NewRegisterPresenterImp;
import com.solreto.zx.weight.VerificationCodeInput;

import dialog.ConfirmDialog;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class RegisterOneActivity extends BaseActivity implements View.OnClickListener {

    String tag = RegisterOneActivity.class.getSimpleName();

    VerificationCodeInput codeInput;
    TextView resendText;
    private String verifyCode;
    TextView titleText;
    TextView subtitleText;

    ResendTimer resendTimer;

    boolean fromEmail;//是否来自邮箱登录
    String email;
    String phone;
    String countryCode;


    NewRegisterPresenterImp presenter;
    Unregistrar keyboardUnregistrar;

    /**
     * Request codes passed to the presenter and echoed back as the api argument of onSuccess.
     */
    int sendEmailCodeType = 1003;
    int sendPhoneCodeType = 1013;
    int verifyEmailCodeType = 1014;
    //==========
    private void startResendTimer(){}

    private void showExitDialog(){
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleText().setText(getString(R.string.str_exit_verify_code_dialog_title));
        dialog.getContentText().setText(getString(R.string.str_exit_phone_verify_code_dialog_content));
        // The email wording replaces the phone wording set just above.
        if(fromEmail) dialog.getContentText().setText(getString(R.string.str_exit_email_verify_code_dialog_content));
        dialog.getLeftButton().setText(getString(R.string.str_exit_verify_code_dialog_left));
        dialog.getRightButton().setText(getString(R.string.str_exit_verify_code_dialog_right));
        // The left button closes the dialog and leaves the screen; the right one only closes the
        // dialog.
        dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    private void verifyEmailCode(String verifyCode){
        presenter.verifyEmailCode(verifyEmailCodeType, email, verifyCode);
    }
    private void verifyPhoneCode(String verifyCode){}
    //==========

    final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showExitDialog();
        }
    };
    public RegisterOneActivity() {
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        dispatcher.addCallback(this, backPressedCallback);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        // A missing fromEmail extra defaults to false, which selects the phone wording and the
        // phone verification path.
        fromEmail = getIntent().getBooleanExtra("fromEmail",false);
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        return R.layout.ac_new2_register_one;
    }

    @Override
    public void initData() {
        if(fromEmail){
            // The email is underlined through the HTML u tag and inserted into the markup as is.
            titleText.setText(Html.fromHtml(getString(R.string.text_login_password_send_code_content) + " <u>"+ email + "</u>"));
            subtitleText.setText(getString(R.string.text_email_code_hint));
        }else{
            // The phone appears as "+<countryCode> <phone>", for example "+86 13800000000".
            titleText.setText(getString(R.string.text_login_password_send_code_content) + " +" + countryCode +" " + phone);
            subtitleText.setText(getString(R.string.text_phone_code_hint));
            startResendTimer();
        }
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tvTitle);
        subtitleText = findViewById(R.id.tvTitle2);
        codeInput = findViewById(R.id.verificationCodeInput);
        resendText = findViewById(R.id.tvResend);
        findViewById(R.id.ivBack).setOnClickListener(this);
        resendText.setOnClickListener(this);

        presenter = new NewRegisterPresenterImp(this);
        codeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // 在这里处理验证码输入完成的逻辑
                verifyCode = code;
                new StringBuilder().append("输入验证码:").append(verifyCode);
                // Codes shorter than four characters are stored but not sent; longer ones show a
                // progress indicator before the request.
                if (!TextUtils.isEmpty(code) && code.length() >= 4){
                    showProgress();
                    //发送验证码校验请求
                    if (fromEmail){
                        verifyEmailCode(verifyCode);
                    }else{
                        verifyPhoneCode(verifyCode);
                    }
                }
            }
        });

        // 120,000 ms total with a 1,000 ms tick; it starts with the screen for both flows, and the
        // resend text stays unclickable until onFinish.
        resendTimer = new ResendTimer(1000 * 120,1000);
        resendTimer.start();
        resendText.setClickable(false);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            showExitDialog();
        }else if(v.getId() == R.id.tvResend){
            //添加发送验证码的让其倒计时
            resendTimer.start();
            if(fromEmail){
                //发送邮箱验证码
                presenter.getEmailCode(sendEmailCodeType, email, "0");
            }
        }
    }


    @Override
    public void onError(int code) {
        super.onError(code);
    }

    @Override
    public void onCodeError(int i, String s, int type) {
        super.onCodeError(i, s, type);
    }

    @Override
    public void onSuccess(BaseModel baseModel, int api) {
        super.onSuccess(baseModel, api);
        if(api == sendEmailCodeType){
            showToast(getString(R.string.text_get_code_success));
        } else if (api == verifyEmailCodeType) {
            Object object = baseModel.getData();
            // A reply without data is reported as a verification error.
            if (object == null){
                showToast(getString(R.string.text_verify_error));
                return;
            }
            EmailVerifyJosn emailVerify = (EmailVerifyJosn)object;
            // Reply code 1 moves on, 3 means the code expired and any other value is treated as a
            // wrong code; only the email is passed on as the account.
            if (emailVerify.getCode() == 1){
                //验证成功,进入下一步页面
                Intent intent = new Intent(this, RegisterTwoActivity.class);
                intent.putExtra("account", email);
                startActivity(intent);
                // Finishing keeps this step off the back stack once step two opens.
                finish();
            }else if (emailVerify.getCode() == 3){
                showToast(getString(R.string.text_verify_timeout));
            }else{
                showToast(getString(R.string.text_verify_error));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null) keyboardUnregistrar.unregister();
    }

    /**
     * Inner class so the callbacks can reach resendText and the activity's resources.
     */
    public class ResendTimer extends CountDownTimer {

        public ResendTimer(long milLIsInFuture, long countDownInterval) {
            super(milLIsInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables resend and restores the white text once the countdown ends.
            resendText.setText(getString(R.string.text_forget_resend));
            resendText.setClickable(true);
            resendText.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onTick(long l) {
            resendText.setClickable(false);
            // Integer division drops the remainder, so 45,999 ms left shows "(45)".
            resendText.setText(getString(R.string.text_forget_resend) + " (" + (l/1000) + ")");
            resendText.setTextColor(getResources().getColor(R.color.color_unselected));
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }
}
