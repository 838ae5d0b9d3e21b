/*
 * Runs an email-and-password sign-in screen. initView binds the layout's views, wires one shared
 * click handler and two text watchers, and creates the login presenter, which is given this
 * activity. The login text turns white only while both fields hold non-blank text, and each clear
 * icon follows its field's content and focus. attemptLogin checks for empty input, then for an
 * unchecked agreement box (shaking that row, then showing a dialog), before asking the presenter
 * to log in with request code 1. onSuccess saves the result through the presenter, then either
 * starts an IM login or calls finishLogin, which broadcasts completion and closes the screen.
 */
package com.solreto.zx.login.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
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
import com.solreto.zx.login.newLogin.ForgotEmailActivity;
import com.solreto.zx.login.newLogin.RegisterByEmailActivity;
import com.solreto.zx.login.presenter.ILoginPresenter;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import common.AppFlags;
import app.config.ApiUrls;
import app.bluetooth.UseLogManager;

import dialog.MessageDialog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as the presenter's view: getUserName and getPassword expose the raw field text. The
 * activity is also the TextWatcher for the password field and the click listener for every view
 * wired in initView.
 */
public class Ac_Email_Login extends BaseActivity implements ActivityHooks, TextWatcher, View.OnClickListener {
    public static final Log logger = LogFactory.getLog(Ac_Email_Login.class);

    /**
     * View references bound in initView; they are null before it runs, so the watchers, focus
     * listeners and click handling all depend on initView running first.
     */
    public EditText usernameEdit;
    public EditText passwordEdit;
    public RelativeLayout loginLayout;
    public TextView loginText;
    public LinearLayout facebookLayout;
    public LinearLayout weChatLayout;
    public ImageView clearUsernameIcon;
    public ImageView clearPasswordIcon;
    public ImageView passwordToggleIcon;
    public View rootView;
    public ScrollView scrollView;

    /**
     * Agreement row: the box must be checked before attemptLogin calls the presenter, and the text
     * holds two tappable links built by applyTreatySpans.
     */
    public CheckBox treatyCheckBox;
    public LinearLayout treatyLayout;
    public TextView treatyText;

    public ILoginPresenter presenter;
    /**
     * Handle returned when the keyboard listener is registered in initView; onDestroy calls
     * unregister on it.
     */
    public Unregistrar keyboardUnregistrar;
    /**
     * Kept so that a new shake can end one still running before it starts; null until the first
     * shake.
     */
    public ObjectAnimator shakeAnimator;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_new_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        usernameEdit = (EditText) findViewById(R.id.etUsername);
        passwordEdit = (EditText) findViewById(R.id.etPassword);
        loginLayout = (RelativeLayout) findViewById(R.id.rlLogin);
        loginText = (TextView) findViewById(R.id.tvLogin);
        facebookLayout = (LinearLayout) findViewById(R.id.layFackbook);
        weChatLayout = (LinearLayout) findViewById(R.id.layWeChat);
        clearUsernameIcon = (ImageView) findViewById(R.id.ivDeletePhone);
        clearPasswordIcon = (ImageView) findViewById(R.id.ivPwdClose);
        passwordToggleIcon = (ImageView) findViewById(R.id.ivPwdEye);
        rootView = findViewById(R.id.rootView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        treatyCheckBox = (CheckBox) findViewById(R.id.checkbox);
        treatyLayout = (LinearLayout) findViewById(R.id.llTreaty);
        treatyText = (TextView) findViewById(R.id.tvTreaty);

        loginLayout.setOnClickListener(this);
        findViewById(R.id.tvForget).setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        clearUsernameIcon.setOnClickListener(this);
        findViewById(R.id.rlNewUser).setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        if (AppFlags.hideFacebookLogin) {
            facebookLayout.setVisibility(View.GONE);
        }
        // Created after the click listeners are wired; attemptLogin and onSuccess both call into
        // it.
        presenter = new LoginPresenterImp(this);
        // The activity itself watches the password field; see afterTextChanged below.
        passwordEdit.addTextChangedListener(this);

        Intent intent = getIntent();
        // Prefills the username only when the launching intent carries a non-empty userName extra,
        // and puts the cursor at its end; onNewIntent repeats this for later intents.
        if (intent != null && intent.hasExtra("userName")) {
            String userName = intent.getStringExtra("userName");
            if (!TextUtils.isEmpty(userName)) {
                usernameEdit.setText(userName);
                usernameEdit.setSelection(userName.length());
            }
        }

        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text always hides the clear icon. Non-empty text shows it only while the
                // field has focus, and otherwise leaves the icon as it was.
                if (TextUtils.isEmpty(s.toString())) {
                    clearUsernameIcon.setVisibility(View.GONE);
                } else {
                    if (usernameEdit.hasFocus()) {
                        clearUsernameIcon.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on every edit so that the login text color tracks both fields.
                updateLoginButtonColor();
            }
        });

        setupFocusListeners();

        // When the soft keyboard opens, the form scrolls to a y offset of 130 pixels; closing the
        // keyboard does nothing.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen) {
                            scrollView.smoothScrollTo(0, 130);
                        }
                    }
                }
        );

        setupEditorActionListener();
        setupTreatyText();

        // 默认不勾选协议
        treatyCheckBox.setChecked(false);
        // 始终显示协议栏
        treatyLayout.setVisibility(View.VISIBLE);
        // 隐藏新用户注册
        findViewById(R.id.rlNewUser).setVisibility(View.GONE);
    }

    private void setupEditorActionListener() {
        usernameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events on the username field are consumed by returning true, so that
                // key does nothing there. Calls without a KeyEvent, as IME actions may arrive,
                // return false and get the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shown 400 ms after the shake when login is tried with the box unchecked; it has no title,
     * and its confirm text only dismisses it.
     */
    private void showTreatyAgreementDialog() {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.getTitleText().setVisibility(View.GONE);
        messageDialog.getMessageText().setText(getString(R.string.text_login_user_agree_treaty_dialog_content));
        messageDialog.getConfirmText().setText(getString(R.string.text_create_phone_user_dialog_ok));
        messageDialog.getConfirmText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.cancel();
            }
        });
        messageDialog.show();
    }

    /**
     * Opens the agreement page with the user-agreement URL for true and the privacy URL for false.
     */
    private void openAgreementPage(boolean isUserAgreement) {
        // The language string read from preferences is appended as-is to the chosen base URL from
        // ApiUrls.
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        if (isUserAgreement) {
            intent.putExtra("url", ApiUrls.userAgreementUrl + lang);
            intent.putExtra("isUserAgreement", true);
        } else {
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + lang);
        }
        // Written again for both branches, so the privacy page receives false and the user page
        // receives true.
        intent.putExtra("isUserAgreement", isUserAgreement);
        startActivity(intent);
    }

    /**
     * Picks the two link phrases by matching the whole localized sentence exactly, and each phrase
     * is a literal substring of its sentence. Any text not listed, including a slightly changed
     * translation, falls through to the English sentence, so the row then shows English whatever
     * the locale.
     */
    private void setupTreatyText() {
        String content = getString(R.string.text_register_content);
        String userAgreement;
        String privacyPolicy;

        if (TextUtils.equals("我已阅读并同意《用户协议》和《隐私政策》", content)) {
            userAgreement = "《用户协议》";
            privacyPolicy = "《隐私政策》";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("By create an account, you agree to the Terms of Service and Privacy Policy.", content)) {
            userAgreement = "Terms of Service";
            privacyPolicy = "Privacy Policy";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("بإنشاء حساب ، فإنك توافق على شروط الخدمة وسياسة الخصوصية.", content)) {
            userAgreement = "شروط الخدمة";
            privacyPolicy = "سياسة الخصوصية";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("Wenn Sie ein Konto erstellen, stimmen Sie den Nutzungsbedingungen und den Datenschutzbestimmungen zu.", content)) {
            userAgreement = "Sie den Nutzungsbedingungen";
            privacyPolicy = "den Datenschutzbestimmungen zu";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("Al crear una cuenta, usted acepta los Términos de servicio y la Política de privacidad.", content)) {
            userAgreement = "los Términos de servicio";
            privacyPolicy = "Política de privacidad";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("En créant un compte, vous acceptez les conditions d'utilisation et la politique de confidentialité.", content)) {
            userAgreement = "les conditions d'utilisation";
            privacyPolicy = "politique de confidentialité";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("アカウントを作成することにより、あなたは利用規約とプライバシーポリシーに同意したことになります。", content)) {
            userAgreement = "利用規約";
            privacyPolicy = "プライバシーポリシー";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("계정을 생성하면 서비스 약관 및 개인 정보 취급 방침에 동의하게됩니다.", content)) {
            userAgreement = "서비스 약관";
            privacyPolicy = "정보 취급 방침에";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("Создавая аккаунт, вы соглашаетесь с Условиями обслуживания и Политикой конфиденциальности.", content)) {
            userAgreement = "Условиями обслуживания";
            privacyPolicy = "Политикой конфиденциальности";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else if (TextUtils.equals("เมื่อสร้างบัญชีแสดงว่าคุณยอมรับข้อกำหนดในการให้บริการและนโยบายความเป็นส่วนตัว", content)) {
            userAgreement = "ข้อกำหนดในการให้บริการ";
            privacyPolicy = "นโยบายความเป็นส่วนตัว";
            applyTreatySpans(content, userAgreement, privacyPolicy);
        } else {
            applyTreatySpans("By create an account, you agree to the Terms of Service and Privacy Policy.", "Terms of Service", "Privacy Policy");
        }
    }

    /**
     * Builds the text with two colored clickable spans, ids 1 and 2, which open the user agreement
     * and the privacy page. LinkMovementMethod is set on the view so that taps on the spans reach
     * their click handlers.
     */
    private void applyTreatySpans(String content, String userAgreement, String privacyPolicy) {
        SpannableString spannableString = new SpannableString(content);
        treatyText.setMovementMethod(LinkMovementMethod.getInstance());

        ColorClickableSpan userAgreementSpan = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int id) {
                openAgreementPage(true);
            }
        });
        ColorClickableSpan privacyPolicySpan = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int id) {
                openAgreementPage(false);
            }
        });

        int userAgreementLength = userAgreement.length();
        int privacyPolicyLength = privacyPolicy.length();
        // indexOf finds the first occurrence, so each phrase must appear in content; with -1 the
        // range would start below zero and setSpan throws. Example: in the English sentence, Terms
        // of Service starts at 39 and is 16 characters long, giving the range 39 to 55.
        int userAgreementStart = content.indexOf(userAgreement);
        int privacyPolicyStart = content.indexOf(privacyPolicy);

        spannableString.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart + userAgreementLength, 34);
        spannableString.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyStart + privacyPolicyLength, 34);
        treatyText.setText(spannableString);
    }


    /**
     * Shown by attemptLogin when either field is blank after trimming; its confirm text only
     * dismisses it.
     */
    private void showEmptyInputDialog() {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.getTitleText().setText(getString(R.string.str_login_input_empty_dialog_title));
        messageDialog.getMessageText().setText(getString(R.string.str_login_input_empty_dialog_content));
        messageDialog.getConfirmText().setText(getString(R.string.str_login_input_empty_dialog_ok));
        messageDialog.getConfirmText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.cancel();
            }
        });
        messageDialog.show();
    }

    /**
     * Ends any running shake first so that two animators do not move the row at once. The dialog
     * is posted 400 ms later, matching the 400 ms animation, so it appears as the shake finishes.
     */
    private void shakeView(View view) {
        if (shakeAnimator != null) {
            shakeAnimator.end();
        }
        shakeAnimator = createShakeAnimator(view, 2);
        shakeAnimator.start();
        treatyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTreatyAgreementDialog();
            }
        }, 400);
    }

    private ObjectAnimator createShakeAnimator(View view, float times) {
        // The offset swings between -8 dp and +8 dp, converted to pixels, and keyframe fractions
        // are of the 400 ms duration. For example, the row sits at -8 dp at 40 ms and at +8 dp at
        // 104 ms, and returns to 0 at 400 ms.
        int dp8 = DisplayUtil.dip2px(this, 8);
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -dp8),
                Keyframe.ofFloat(0.26f, dp8),
                Keyframe.ofFloat(0.42f, -dp8),
                Keyframe.ofFloat(0.58f, dp8),
                Keyframe.ofFloat(0.74f, -dp8),
                Keyframe.ofFloat(0.9f, dp8),
                Keyframe.ofFloat(1f, 0f))).setDuration(400);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener registered in initView; the null check skips this if
        // registration never happened.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
    }

    @Override
    public void initData() {
    }

    public final void openRegisterByEmail() {
        startActivity(new Intent(this, RegisterByEmailActivity.class));
    }

    public final void openForgotEmail() {
        startActivity(new Intent(this, ForgotEmailActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The Facebook and WeChat rows are wired but do nothing, and an id
        // not listed has no effect.
        if (v.getId() == R.id.rlLogin) {
            attemptLogin();
        } else if (v.getId() == R.id.tvForget) {
            openForgotEmail();
        } else if (v.getId() == R.id.layFackbook || v.getId() == R.id.layWeChat) {
            // 第三方登录按钮不做处理
        } else if (v.getId() == R.id.ivDeletePhone) {
            usernameEdit.setText("");
        } else if (v.getId() == R.id.rlNewUser) {
            openRegisterByEmail();
            // After registration is started, both stored registration phone and email values are
            // cleared by writing null.
            clearSavedAccounts();
        } else if (v.getId() == R.id.ivPwdEye) {
            togglePasswordVisibility(passwordEdit);
        } else if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.ivPwdClose) {
            passwordEdit.setText("");
        }
    }

    // region 网络请求

    public final int loginType = 1;
    /**
     * Request codes passed to the presenter and matched in onSuccess: 1 for email login, 101 for
     * the third-party branch.
     */
    public final int thirdPartyLoginType = 101;

    /**
     * Order matters: blank fields are reported before the agreement check, so blank input never
     * triggers the shake. Inputs are trimmed only for these checks; getUserName and getPassword
     * return untrimmed text.
     */
    public final void attemptLogin() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showEmptyInputDialog();
            return;
        }

        if (!treatyCheckBox.isChecked()) {
            shakeView(treatyLayout);
            return;
        }

        presenter.login(loginType);
    }

    public final void clearSavedAccounts() {
        SharedPreferencesUtil.putString("askSpName", "SP_REGISTER_SAVE_PHONE", null);
        SharedPreferencesUtil.putString("askSpName", "SP_REGISTER_SAVE_EMAIL", null);
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        if (requestCode == loginType) {
            // The untrimmed username text is stored under the loginPhoneNum key before the result
            // is saved.
            SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", getUserName());
            LoginModel loginModel = (LoginModel) model.getData();
            presenter.saveLoginModel(loginModel);
            presenter.updateCidForServer();
            // isComplete is compared through String.valueOf, so either a number 1 or a string "1"
            // starts the IM login with the uid. A null model or any other value goes straight to
            // finishLogin.
            if (loginModel != null && TextUtils.equals(String.valueOf(loginModel.getIsComplete()), "1")) {
                presenter.loginIm(loginModel.getUid() + "");
            } else {
                finishLogin();
            }
        } else if (requestCode == thirdPartyLoginType) {
            LoginModel loginModel = (LoginModel) model.getData();
            // The third-party branch checks for a null model first; in that case it only shows the
            // server message and leaves the screen open.
            if (loginModel == null) {
                showToast(model.getMessage());
            } else {
                presenter.saveLoginModel(loginModel);
                presenter.updateCidForServer();
                if (TextUtils.equals(String.valueOf(loginModel.getIsComplete()), "1")) {
                    presenter.thirdLoginIm(loginModel.getUid() + "");
                } else {
                    finishLogin();
                }
            }
        }
    }

    @Override
    public void finishLogin() {
        // Sends the local Ac_LoginOrRegister_finish broadcast and the login-success broadcast
        // before finishing. It then starts an asynchronous usage-log upload with an empty string
        // and false.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Ac_LoginOrRegister_finish"));
        sendTransBroadcast("action_login_success");
        finish();
        UseLogManager.getInstance().uploadUseLogsAsync("", false);
    }

    @Override
    public void onError(int code) {
        super.onError(code);
    }

    @Override
    public void onCodeError(int errorCode, String errorDesc, int requestCode) {
        super.onCodeError(errorCode, errorDesc, requestCode);
    }

    @Override
    public String getUserName() {
        // Returns untrimmed text, unlike the values checked in attemptLogin.
        return usernameEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    // endregion

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same prefill as in initView, for an activity that receives a new intent; a missing or
        // empty userName keeps the current text.
        if (intent != null && intent.hasExtra("userName")) {
            String userName = intent.getStringExtra("userName");
            if (!TextUtils.isEmpty(userName)) {
                usernameEdit.setText(userName);
                usernameEdit.setSelection(userName.length());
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
        // Unlike the username watcher, this shows the clear icon for any non-empty text without
        // checking focus.
        if (TextUtils.isEmpty(s.toString())) {
            clearPasswordIcon.setVisibility(View.GONE);
            updateLoginButtonColor();
        } else {
            clearPasswordIcon.setVisibility(View.VISIBLE);
            updateLoginButtonColor();
        }
    }

    //更新登录按钮的颜色
    public final void updateLoginButtonColor(){
        // Reads the password into the first local and the username into the second. The check
        // needs both to be non-empty, so the order does not change the result: white text when
        // both are filled, otherwise the unclickable color.
        String phoneNumber = passwordEdit.getText().toString().trim();
        String password = usernameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
            loginText.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        } else {
            loginText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 密码可视化切换
     */
    public final void togglePasswordVisibility(EditText editText) {
        // Branches on whether the input type is exactly TYPE_TEXT_VARIATION_PASSWORD. If it is
        // not, that type is set with HideReturnsTransformationMethod, which shows the characters,
        // together with the first icon. Otherwise the visible-password type is set with
        // PasswordTransformationMethod, which masks them, together with the other icon.
        if (InputType.TYPE_TEXT_VARIATION_PASSWORD != editText.getInputType()) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordToggleIcon.setImageResource(R.mipmap.ic_login_register_login_zhengyan);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordToggleIcon.setImageResource(R.mipmap.ic_login_register_login_biyan);
        }
        // Puts the cursor back at the end of the text after the type change.
        editText.setSelection(editText.getText().toString().length());
    }

    public final void setupFocusListeners() {
        // On each focus change, a clear icon shows only if its field is focused and non-empty, so
        // leaving a field hides its icon.
        usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(usernameEdit.getText().toString())) {
                    clearUsernameIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    clearUsernameIcon.setVisibility(View.GONE);
                }
            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    clearPasswordIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    clearPasswordIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void registerExitReceiver() {
        // Listens for the local Ac_Login_finish action through the inherited exitReceiver. This
        // action differs from Ac_LoginOrRegister_finish, which finishLogin sends.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Ac_Login_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.exitReceiver, intentFilter);
    }
}
