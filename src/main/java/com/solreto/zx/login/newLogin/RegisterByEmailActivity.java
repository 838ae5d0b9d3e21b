/*
 * Runs the email branch of sign-up: the typed address is checked against a pattern as the user
 * types, and tapping create repeats that check and adds the agreement checkbox before asking the
 * server whether the address is taken. Results return through onSuccess, onError and onCodeError,
 * told apart by the three request-code fields, and each result starts the next step. A taken
 * address offers login; a free one fetches an email-verification switch, which decides between
 * sending a code and opening RegisterOneActivity, or going straight to RegisterTwoActivity. The
 * trimmed address is kept in the email field at submit time, and the navigating callbacks and the
 * account-exists dialog read it from there.
 */
package com.solreto.zx.login.newLogin;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.R;
import com.solreto.zx.login.ui.Ac_PhoneRegister;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.EmailStatusSwitch;
import com.solreto.zx.login.presenter.impl.NewRegisterPresenterImp;
import com.solreto.zx.login.ui.Ac_Login;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import app.config.ApiUrls;
import dialog.ConfirmDialog;
import dialog.MessageDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册页面--邮箱
 */
public class RegisterByEmailActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    public EditText etAccount;
    public ImageView ivAccountClose;
    public RelativeLayout rlCreate;
    public TextView tvCreate;
    public RelativeLayout rlCreateByMobile;
    public ScrollView scrollView;
    public TextView tvTreaty;
    public CheckBox checkbox;
    public LinearLayout llTreaty;
    /**
     * Kept between calls so a shake still running can be ended before a new one starts.
     */
    public ObjectAnimator shakeAnimator;


    /**
     * Sends the email-code and verification-switch requests; its results come back to this
     * activity's callbacks.
     */
    public NewRegisterPresenterImp registerPresenter;
    /**
     * Sends the "is this address registered" request, tagged with requestCheckRegistered.
     */
    public UserPresenterImp userPresenter;

    public EditText etInvitationCode;
    /**
     * Trimmed address captured by attemptRegister; later callbacks read it instead of the
     * EditText, so edits made while a request is pending do not change what is submitted.
     */
    public String email;
    /**
     * The three request codes are passed with each request and compared in the callbacks to tell
     * which request answered.
     */
    public final int requestSendCode = 1034;
    public final int requestCheckRegistered = 1035;
    public final int requestEmailVerifyOnOff = 1036;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_new2_register;
    }

    @Override
    public void initData() {
        // Restores an address saved by the switch-to-mobile click, so text typed before switching
        // screens is shown again; an empty or missing value leaves the field untouched.
        String tempEmail = SharedPreferencesUtil.getString("askSpName", "SP_REGISTER_SAVE_EMAIL");
        if(!TextUtils.isEmpty(tempEmail)) {
            etAccount.setText(tempEmail);
            // Puts the cursor after the restored text rather than at position 0; this needs
            // etAccount to be bound already.
            etAccount.setSelection(tempEmail.length());
        }

    }

    @Override
    public void initView() {
        etAccount = findViewById(R.id.etAccount);
        ivAccountClose = findViewById(R.id.ivAccountClose);
        rlCreate = findViewById(R.id.rlCreate);
        tvCreate = findViewById(R.id.tvCreate);
        rlCreateByMobile = findViewById(R.id.rlCreateByMobile);
        scrollView = findViewById(R.id.scrollView);
        tvTreaty = findViewById(R.id.tvTreaty);
        checkbox = findViewById(R.id.checkbox);
        llTreaty = findViewById(R.id.llTreaty);
        etInvitationCode = findViewById(R.id.etInvitationCode);

        findViewById(R.id.ivClose).setOnClickListener(this);
        ivAccountClose.setOnClickListener(this);
        rlCreate.setOnClickListener(this);
        rlCreateByMobile.setOnClickListener(this);
        findViewById(R.id.tvHelp).setOnClickListener(this);
        findViewById(R.id.ivHelp).setOnClickListener(this);

        registerPresenter = new NewRegisterPresenterImp(this);
        userPresenter = new UserPresenterImp(this);

        // Every edit goes through afterTextChanged, which recolors the create label and shows or
        // hides the clear icon.
        etAccount.addTextChangedListener(this);
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The keyboard request is posted on etAccount's queue and runs 200 ms later instead of
        // immediately inside initView.
        etAccount.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(etAccount, 0);
            }
        }, 200);
        // Builds the agreement sentence and its two clickable phrases before the screen is shown.
        setupAgreementText();
        Intent intent = getIntent();
        if (intent.hasExtra("AgreeTreaty")) {
            boolean agreeTreaty = intent.getBooleanExtra("AgreeTreaty", false);
            checkbox.setChecked(agreeTreaty);
        }
        checkbox.setChecked(false);
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        // A successful registration check means the address already exists, so the user is offered
        // login instead of continuing.
        if (requestCode == requestCheckRegistered) {
            dismissProgress();
            showAccountExistsDialog();
        } else if (requestCode == requestSendCode) {
            dismissProgress();
            Intent intent = new Intent(this, RegisterOneActivity.class);
            intent.putExtra("email", email);
            intent.putExtra("fromEmail", true);
            startActivity(intent);
            finish();
        }else if (requestCode == requestEmailVerifyOnOff){
            EmailStatusSwitch data = (EmailStatusSwitch) baseModel.getData();
            if (data.isOnOff()){
                // 走验证码流程
                registerPresenter.getEmailCode(requestSendCode, email, "0");
            }else {
                goToRegisterTwo();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        // If fetching the verification switch fails, registration continues without a code; errors
        // for the other requests go to the base handling.
        if (errorCode == requestEmailVerifyOnOff){
            goToRegisterTwo();
        }else {
            super.onError(errorCode);
        }
    }

    @Override
    public void onCodeError(int error, String message, int requestCode) {
        // A coded failure on the registration check is read as "not registered" and moves on to
        // fetching the verification switch; a coded failure on the switch falls back to
        // RegisterTwoActivity.
        if (requestCode == requestCheckRegistered) {
            registerPresenter.getEmailVerifyOnOff(requestEmailVerifyOnOff);
        } else if (requestCode == requestEmailVerifyOnOff) {
            goToRegisterTwo();
        } else if (requestCode == requestSendCode) {
            super.onCodeError(error, message, requestCode);
        }
    }

    /**
     * Changes only the label color; the button still receives clicks, and attemptRegister repeats
     * the checks itself.
     */
    private void setCreateButtonEnabled(boolean enabled) {
        if (enabled) {
            tvCreate.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCreate.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed before validation, so leading or trailing spaces neither break the pattern nor
        // count as content for the clear icon.
        String account = editable.toString().trim();
        boolean emailValid = isValidEmail(account);
        if (!emailValid) {
            setCreateButtonEnabled(false);
        } else {
            setCreateButtonEnabled(true);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift as
        // text appears.
        if (TextUtils.isEmpty(account)) {
            ivAccountClose.setVisibility(View.INVISIBLE);
        } else {
            ivAccountClose.setVisibility(View.VISIBLE);
        }
    }
    private boolean isValidEmail(String email) {
        String str = "^\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * The checks run in order (empty, pattern, checkbox), and each failure shows its own feedback
     * and returns before any request is sent.
     */
    private void attemptRegister() {
        email = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showEmptyEmailDialog();
            return;
        }
        if (!isValidEmail(email)) {
            showInvalidEmailDialog();
            return;
        }
        if (!checkbox.isChecked()) {
            shakeTreatyLayout(llTreaty);
            return;
        }
        // The non-cancellable progress is dismissed by the account-exists and code-sent branches
        // of onSuccess.
        showProgressNoCancel();
        userPresenter.checkUserIsRegister(requestCheckRegistered, email);
    }

    /**
     * 查看用户协议或隐私政策
     */
    public final void openUserAgreement(boolean isUserAgreement) {
        // The saved language value is appended directly to the base URL to pick the page language.
        String defaultLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        if (isUserAgreement) {
            intent.putExtra("url", ApiUrls.userAgreementUrl + defaultLanguage);
            intent.putExtra("isUserAgreement", true);
        } else {
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + defaultLanguage);
        }
        intent.putExtra("isUserAgreement", isUserAgreement);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            //关闭页面
            finish();
        } else if (v.getId() == R.id.ivAccountClose) {
            etAccount.setText("");
        } else if (v.getId() == R.id.rlCreateByMobile) {
            // Saves the current text so this screen can restore it in initData when it is opened
            // again.
            SharedPreferencesUtil.putString("askSpName", "SP_REGISTER_SAVE_EMAIL", etAccount.getText().toString());

            Intent intent = new Intent(this, Ac_PhoneRegister.class);
            // Carries the checkbox state over to the phone registration screen; this screen is
            // then finished.
            intent.putExtra("AgreeTreaty", checkbox.isChecked());
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.rlCreate) {
            attemptRegister();
        }else if (v.getId() == R.id.tvHelp || v.getId() == R.id.ivHelp){
            // Opens the help page through ACTION_VIEW, which is handled by whatever app resolves
            // the URI.
            Uri uri = Uri.parse("https://support.example/help/register");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupAgreementText() {
        String content = getString(R.string.text_register_content);
        // The loaded string is compared against each known translation to choose the two phrases
        // made clickable in it. If none matches, the English sentence and phrases are used instead
        // of the loaded text.
        if (TextUtils.equals("我已阅读并同意《用户协议》和《隐私政策》", content)) { //zh
            setAgreementSpans(content, "《用户协议》", "《隐私政策》");
        } else if (TextUtils.equals("By create an account, you agree to the Terms of Service and Privacy Policy.", content)) { //en
            setAgreementSpans(content, "Terms of Service", "Privacy Policy");
        } else if (TextUtils.equals("بإنشاء حساب ، فإنك توافق على شروط الخدمة وسياسة الخصوصية.", content)) { // ar
            setAgreementSpans(content, "شروط الخدمة", "سياسة الخصوصية");
        }  else if (TextUtils.equals("Wenn Sie ein Konto erstellen, stimmen Sie den Nutzungsbedingungen und den Datenschutzbestimmungen zu.", content)) { // de
            setAgreementSpans(content, "Sie den Nutzungsbedingungen", "den Datenschutzbestimmungen zu");
        }  else if (TextUtils.equals("Al crear una cuenta, usted acepta los Términos de servicio y la Política de privacidad.", content)) { // es
            setAgreementSpans(content, "los Términos de servicio", "Política de privacidad");
        }  else if (TextUtils.equals("En créant un compte, vous acceptez les conditions d'utilisation et la politique de confidentialité.", content)) { // fr
            setAgreementSpans(content, "les conditions d'utilisation", "politique de confidentialité");
        }  else if (TextUtils.equals("アカウントを作成することにより、あなたは利用規約とプライバシーポリシーに同意したことになります。", content)) { // ja
            setAgreementSpans(content, "利用規約", "プライバシーポリシー");
        }  else if (TextUtils.equals("계정을 생성하면 서비스 약관 및 개인 정보 취급 방침에 동의하게됩니다.", content)) { // ko
            setAgreementSpans(content, "서비스 약관", "정보 취급 방침에");
        }  else if (TextUtils.equals("Создавая аккаунт, вы соглашаетесь с Условиями обслуживания и Политикой конфиденциальности.", content)) { // ru
            setAgreementSpans(content, "Условиями обслуживания", "Политикой конфиденциальности");
        }  else if (TextUtils.equals("เมื่อสร้างบัญชีแสดงว่าคุณยอมรับข้อกำหนดในการให้บริการและนโยบายความเป็นส่วนตัว", content)) { // th
            setAgreementSpans(content, "ข้อกำหนดในการให้บริการ", "นโยบายความเป็นส่วนตัว");
        }  else { // en
            setAgreementSpans("By create an account, you agree to the Terms of Service and Privacy Policy.", "Terms of Service", "Privacy Policy");
        }
    }

    /**
     * Each phrase must occur in content: indexOf gives -1 otherwise, and setSpan rejects a range
     * that starts at -1. Only the first occurrence of each phrase is linked.
     */
    public final void setAgreementSpans(String content, String policy, String privacy) {
        SpannableString spanableInfo = new SpannableString(content);
        tvTreaty.setMovementMethod(LinkMovementMethod.getInstance());
        ColorClickableSpan policyClick = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int clickType) {
                openUserAgreement(true);
            }
        });
        ColorClickableSpan privacyClickable = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int clickType) {
                openUserAgreement(false);
            }
        });

        // Example with the English text: "Terms of Service" starts at index 39 and has length 16,
        // so its span covers 39 to 55.
        int policyLen = policy.length();
        int privacyLen = privacy.length();
        int policyPos = content.indexOf(policy);
        int privacyPos = content.indexOf(privacy);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end join the link, while text
        // inserted at its start does not.
        spanableInfo.setSpan(policyClick, policyPos, policyLen + policyPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分文字可点击
        spanableInfo.setSpan(privacyClickable, privacyPos, privacyLen + privacyPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分文字可点击
        tvTreaty.setText(spanableInfo);
    }

    public final void shakeTreatyLayout(View view) {
        // end() jumps the previous animator to its last keyframe (translation 0) before the new
        // one starts, so rapid taps do not leave the layout offset.
        if (shakeAnimator != null) {
            shakeAnimator.end();
        }
        shakeAnimator = createShakeAnimator(view, 2f);
        shakeAnimator.start();
        // The 400 ms delay matches the animator's duration, so the prompt dialog appears once the
        // shake has finished.
        llTreaty.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTreatyAgreementDialog();
            }
        }, 400);
    }

    private void showTreatyAgreementDialog() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getContentView().setText(getString(R.string.text_create_phone_user_agree_treaty_dialog_content));
        dialog.getConfirmView().setText(getString(R.string.text_create_phone_user_dialog_ok));
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public final ObjectAnimator createShakeAnimator(View view, float intensity) {
        // Shake amplitude is the pixel value dip2px returns for 8 dp; on a screen where it returns
        // 16, the view swings between -16 and +16 px.
        int distance = DisplayUtil.dip2px(this, 8.0F);
        // Seven keyframes over 400 ms: the view starts at 0, alternates between -distance and
        // +distance at fractions 0.1, 0.26, 0.42, 0.58, 0.74 and 0.9 (40 ms, 104 ms and so on),
        // and returns to 0 at the end.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, new Keyframe[]{Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.1F, (float) (-distance)), Keyframe.ofFloat(0.26F, (float) distance), Keyframe.ofFloat(0.42F, (float) (-distance)), Keyframe.ofFloat(0.58F, (float) distance), Keyframe.ofFloat(0.74F, (float) (-distance)), Keyframe.ofFloat(0.9F, (float) distance), Keyframe.ofFloat(1.0F, 0.0F)})}).setDuration(400L);
        return animator;
    }

    private void showInvalidEmailDialog() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_register_error_email_dialog_title));
        dialog.getContentView().setText(getString(R.string.text_register_error_email_dialog_content));
        dialog.getConfirmView().setText(getString(R.string.text_register_error_email_dialog_btn));
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Only the right button leaves the screen: it opens login prefilled with the submitted email
     * and finishes this activity; the left button just closes the dialog.
     */
    private void showAccountExistsDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_account_already_dialog_title));
        dialog.getContentView().setText(getString(R.string.text_account_already_dialog_emial_content));
        dialog.getLeftView().setText(getString(R.string.text_account_already_dialog_emial_left));
        dialog.getRightView().setText(getString(R.string.text_account_already_dialog_emial_right));
        dialog.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(RegisterByEmailActivity.this, Ac_Login.class);
                intent.putExtra("userName", email);
                startActivity(intent);
                finish();
            }
        });
        dialog.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public final void showEmptyEmailDialog() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_create_email_user_dialog_title));
        dialog.getContentView().setText(getString(R.string.text_create_email_user_dialog_content));
        dialog.getConfirmView().setText(getString(R.string.text_create_phone_user_dialog_ok));
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public final void goToRegisterTwo(){
        // The invitation code is optional and may be passed as an empty string; the address is
        // sent under the "account" key.
        String invitationCode = etInvitationCode.getText().toString().trim();
        Intent intent = new Intent(this, RegisterTwoActivity.class);
        intent.putExtra("account", email);
        intent.putExtra("invitationCode", invitationCode);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back does not return to the
        // email form.
        finish();
    }
}
