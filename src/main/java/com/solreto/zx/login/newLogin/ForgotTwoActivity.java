/*
 * The middle step of password recovery shows where the code was sent, collects the verification
 * code and checks it with the server. The fromEmail extra fixes the email or phone route, and that
 * route decides which presenter sends and verifies. A ResendTimer counts down 120 seconds and
 * keeps the resend label unclickable until it finishes. A successful check with status 1 moves on
 * to ForgotThreeActivity with the account details. Back presses, from the system or the on-screen
 * arrow, ask for confirmation before leaving.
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

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.EmailVerifyJosn;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;
import com.solreto.zx.login.presenter.impl.NewRegisterPresenterImp;
import com.solreto.zx.weight.VerificationCodeInput;

import dialog.ConfirmDialog;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ForgotTwoActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView subtitleText;
    public VerificationCodeInput codeInput;
    public TextView resendButton;
    public String email;
    public boolean fromEmail;
    public NewRegisterPresenterImp presenter;
    public LoginRegisterPresenterImp phonePresenter;
    /**
     * Sending and verifying use separate codes so onSuccess can tell a resend confirmation from a
     * verification result.
     */
    public int requestSendCode = 1003;
    public int requestCodeAlt = 1013;
    public int requestVerifyCode = 1014;
    public String phone;
    public String countryCode;
    /**
     * Holds the last code entered, which is used only as the argument for verification.
     */
    public String verifiedCode;
    public Unregistrar unregistrar;
    public ResendTimer resendTimer;
    public String tag = ForgotTwoActivity.class.getSimpleName();
    /**
     * Enabled from the start, so the system back action always opens the exit dialog instead of
     * closing the screen.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showExitDialog();
        }
    };

    public ForgotTwoActivity() {
        // Registered in the constructor with the activity as lifecycle owner, so it is in place
        // before any back press can arrive.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        // Extras are read here, before initData uses them. Any missing string extra stays null.
        fromEmail = getIntent().getBooleanExtra("fromEmail", false);
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        return R.layout.ac_forgot_two;
    }

    @Override
    public void initData() {
        if (fromEmail) {
            titleText.setText(Html.fromHtml(getString(R.string.text_login_password_send_code_content) + " <u>" + email + "</u>"));
            subtitleText.setText(getString(R.string.text_email_code_hint));
        } else {
            titleText.setText(getString(R.string.text_login_password_send_code_content) + " +" + countryCode + " " + phone);
            subtitleText.setText(getString(R.string.text_phone_code_hint));
            startCountdown();
        }

    }


    private void startCountdown() {
        // The previous screen has just asked for the SMS, so Resend waits the full time from here
        // (cancel first: a second start would run a second chain of ticks).
        resendTimer.cancel();
        resendTimer.start();
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tvTitle);
        subtitleText = findViewById(R.id.tvTitle2);
        codeInput = findViewById(R.id.verificationCodeInput);
        resendButton = findViewById(R.id.tvResend);
        findViewById(R.id.ivBack).setOnClickListener(this);
        resendButton.setOnClickListener(this);
        presenter = new NewRegisterPresenterImp(this);
        phonePresenter = new LoginRegisterPresenterImp(this);
        // Fires when the input is filled. An empty code or one shorter than 4 characters is
        // ignored. Otherwise a progress is shown, and the route picks email or phone verification,
        // both tagged requestVerifyCode.
        codeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String str) {
                verifiedCode = str;
                if (!TextUtils.isEmpty(str) && str.length() >= 4) {
                    showProgress();
                    if (fromEmail) {
                        verifyEmailCode(verifiedCode);
                    } else {
                        verifyPhoneCode(verifiedCode);
                    }
                }
            }
        });
        // Counts 120,000 ms in 1,000 ms ticks. The label shows the seconds left until onFinish
        // makes it clickable again.
        resendTimer = new ResendTimer(120 * 1000, 1000);
        resendTimer.start();
        // Blocks resend from the start; each tick also keeps the label unclickable until onFinish.
        resendButton.setClickable(false);
    }


    public final void verifyEmailCode(String code) {
        presenter.verifyEmailCode(requestVerifyCode, email, code);
    }


    public final void verifyPhoneCode(String code) {
        phonePresenter.verifyPhoneCaptcha(requestVerifyCode, phone, countryCode, code);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            showExitDialog();
        } else if (v.getId() == R.id.tvResend) {
            // Locks the label again through onTick before the new code is requested. Both routes
            // tag the request requestSendCode, so onSuccess shows the sent toast.
            resendTimer.start();
            if (fromEmail) {
                presenter.getEmailCode(requestSendCode, email, "1");
            } else {
                phonePresenter.getPhoneCaptcha(requestSendCode, phone, countryCode, 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    /**
     * Both routes get the same dialog except for the message text, which the email route replaces.
     * The left button closes the dialog and leaves the screen; the right one only closes the
     * dialog.
     */
    public final void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.str_exit_verify_code_dialog_title));
        dialog.getMessageView().setText(getString(R.string.str_exit_phone_verify_code_dialog_content));
        if (fromEmail) {
            dialog.getMessageView().setText(getString(R.string.str_exit_email_verify_code_dialog_content));
        }
        dialog.getLeftButton().setText(getString(R.string.str_exit_verify_code_dialog_left));
        dialog.getRightButton().setText(getString(R.string.str_exit_verify_code_dialog_right));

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

    @Override
    public void onSuccess(BaseModel baseModel, int requestType) {
        super.onSuccess(baseModel, requestType);
        if (requestType == requestSendCode) {
            showToast(getString(R.string.text_get_code_success));
        } else if (requestType == requestVerifyCode) {
            // Replies to both email and phone verification are read as EmailVerifyJosn. Null data
            // counts as a failed check: a toast is shown, the input is cleared and the user stays
            // here.
            Object object = baseModel.getData();
            if (object == null) {
                showToast(getString(R.string.text_verify_error));
                clearCodeInput();
                return;
            }
            EmailVerifyJosn emailVerifyJosn = (EmailVerifyJosn) object;
            // Status 1 continues to the next step and finishes this screen, so back does not
            // return to the code entry. Status 3 shows the timeout message, and any other value
            // shows the generic error. Each failure clears the input for a new try.
            if (emailVerifyJosn.getCode() == 1) {
                Intent intent = new Intent(ForgotTwoActivity.this, ForgotThreeActivity.class);
                // The email or the phone is passed as the account; the country code goes with a
                // phone, for the next screen's phone branch.
                intent.putExtra("account", fromEmail ? email : phone);
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("fromEmail", fromEmail);
                startActivity(intent);
                finish();
            } else if (emailVerifyJosn.getCode() == 3) {
                clearCodeInput();
                showToast(getString(R.string.text_verify_timeout));
            } else {
                clearCodeInput();
                showToast(getString(R.string.text_verify_error));
            }
        }
    }

    public final void clearCodeInput() {
        codeInput.clear();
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
    public void setStatusBar() {

    }

    /**
     * An inner class, so its callbacks can update the enclosing screen's resendButton.
     */
    public class ResendTimer extends CountDownTimer {


        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On finish, the label drops the seconds suffix, becomes clickable and takes the main
            // colour.
            resendButton.setText(getString(R.string.text_forget_resend));
            resendButton.setClickable(true);
            resendButton.setTextColor(getResources().getColor(R.color.color_main));
        }

        @Override
        public void onTick(long l) {
            resendButton.setClickable(false);
            // The seconds are l / 1000 rounded down, so 119,600 ms left shows "(119)".
            resendButton.setText(getString(R.string.text_forget_resend) + " (" + l / 1000 + ")");
            resendButton.setTextColor(getResources().getColor(R.color.color_unselected));
        }
    }


}
