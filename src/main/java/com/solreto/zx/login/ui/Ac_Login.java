/*
 * Drives the email/password sign-in screen, relaying what the user types and taps to a
 * LoginPresenterImp and reacting to its results through the ActivityHooks callbacks. initView
 * binds the widgets, prefills the username from preferences or the launching intent, and wires
 * text, focus, keyboard and click listeners that keep the clear icons and the login label colour
 * in step with the input. A tap on the login area checks for empty fields and an unchecked terms
 * box before calling presenter.login. The presenter later calls onSuccess with a request code, and
 * the matching branch stores the session, may hand off to an IM login, and otherwise ends the
 * screen through onLoginFinished. The terms sentence under the form gets two clickable spans that
 * open the user agreement or privacy policy page.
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
import android.text.Spanned;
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

import app.bluetooth.UseLogManager;
import app.config.ApiUrls;
import dialog.MessageDialog;
import common.AppFlags;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Ac_Login extends BaseActivity implements ActivityHooks, TextWatcher, View.OnClickListener {

    /**
     * Created in initView and used for every login, session-saving and IM call, so it must not be
     * touched before initView has run.
     */
    public com.solreto.zx.login.presenter.ILoginPresenter presenter;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public RelativeLayout loginLayout;
    public LinearLayout facebookLayout;
    public LinearLayout weChatLayout;
    public ImageView clearPasswordIcon;
    public ImageView clearPhoneIcon;
    public ImageView passwordEyeIcon;
    public View rootView;
    public ScrollView scrollView;
    public TextView loginText;
    public Unregistrar keyboardUnregistrar;
    public LinearLayout treatyLayout;
    public CheckBox treatyCheckBox;
    public TextView treatyText;
    public ObjectAnimator shakeAnimator;
    /**
     * Class-wide logger shared by every instance of the screen.
     */
    public final static Log log = LogFactory.getLog(Ac_Login.class);


    //普通账号密码登录标识，第三方登录标识
    public final int normalLoginType=1;
    /**
     * Request code used for third-party results in onSuccess; normalLoginType is both the argument
     * to presenter.login and the request code checked there.
     */
    public final int thirdPartyLoginType=101;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_new_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the setup steps in a fixed order. Both username prefills happen before the username
     * TextWatcher is attached, so they neither show the clear icon nor recolour the login label
     * until the next edit.
     */
    @Override
    public void initView() {
        usernameEdit = (EditText) findViewById(R.id.etUsername);
        passwordEdit = (EditText) findViewById(R.id.etPassword);
        loginLayout = (RelativeLayout) findViewById(R.id.rlLogin);
        loginText = (TextView) findViewById(R.id.tvLogin);
        facebookLayout = (LinearLayout) findViewById(R.id.layFackbook);
        weChatLayout = (LinearLayout) findViewById(R.id.layWeChat);

        clearPhoneIcon = (ImageView) findViewById(R.id.ivDeletePhone);
        clearPasswordIcon = (ImageView) findViewById(R.id.ivPwdClose);
        passwordEyeIcon = (ImageView) findViewById(R.id.ivPwdEye);
        rootView = findViewById(R.id.rootView);
        scrollView = findViewById(R.id.scrollView);
        treatyCheckBox = findViewById(R.id.checkbox);
        treatyLayout = findViewById(R.id.llTreaty);
        treatyText = findViewById(R.id.tvTreaty);

        loginLayout.setOnClickListener(this);
        findViewById(R.id.tvForget).setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        clearPhoneIcon.setOnClickListener(this);
        findViewById(R.id.rlNewUser).setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        // A build-time flag hides the Facebook entry; its click branch in onClick does nothing
        // either way.
        if (AppFlags.hideFacebookLogin) {
            facebookLayout.setVisibility(View.GONE);
        }
        presenter = new LoginPresenterImp(this);
        // The last username that logged in successfully, written back in onSuccess, is shown
        // first.
        String user = SharedPreferencesUtil.getString("askSpName", "loginPhoneNum");
        if (!TextUtils.isEmpty(user)) {
            usernameEdit.setText(user);
            usernameEdit.setSelection(user.length());
        }

        passwordEdit.addTextChangedListener(this);

        // A userName extra from the launching intent overrides the stored value; the cursor is
        // moved to the end so typing continues after the text.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("userName")) {
            String phoneNumber = intent.getStringExtra("userName");
            if (!TextUtils.isEmpty(phoneNumber)) {
                usernameEdit.setText(phoneNumber);
                usernameEdit.setSelection(phoneNumber.length());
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
                // Empty text always hides the clear icon, but non-empty text only shows it while
                // the field has focus, matching setupFocusListeners.
                if (TextUtils.isEmpty(s.toString())) {
                    clearPhoneIcon.setVisibility(View.GONE);
                } else if (usernameEdit.hasFocus()) {
                    clearPhoneIcon.setVisibility(View.VISIBLE);
                }
                refreshLoginButton();
            }
        });
        setupFocusListeners();

        // The returned handle is kept so onDestroy can unregister the listener. When the keyboard
        // opens the scroll view moves to y = 130 px so the form stays visible above it.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    scrollView.smoothScrollTo(0, 130);
                }
            }
        });
        setupEditorActionListener();
        setupTreatyText();
        // The terms box always starts unchecked, so attemptLogin blocks each fresh screen until
        // the user ticks it.
        treatyCheckBox.setChecked(false);
        treatyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * Reuses the running screen when it is relaunched with a new userName. Unlike initView, the
     * username watcher is already attached here, so setText also updates the clear icon and login
     * label.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("userName")) {
            String phoneNumber = intent.getStringExtra("userName");
            if (!TextUtils.isEmpty(phoneNumber)) {
                usernameEdit.setText(phoneNumber);
                usernameEdit.setSelection(phoneNumber.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Password watcher: unlike the username one, it shows the clear icon whenever text is present,
     * without checking focus. Both branches refresh the login label.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            clearPasswordIcon.setVisibility(View.GONE);
            refreshLoginButton();
        } else {
            clearPasswordIcon.setVisibility(View.VISIBLE);
            refreshLoginButton();
        }
    }

    //判断密码输入是否为空，点击登录
    private void refreshLoginButton() {
        String passwordText = passwordEdit.getText().toString().trim();
        String usernameText = usernameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(usernameText)) {
            loginText.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        } else {
            loginText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * One click handler for every tappable view registered in initView, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlLogin) {
            attemptLogin();
        } else if (v.getId() == R.id.tvForget) {
            openForgotPassword();
        } else if (v.getId() == R.id.layFackbook || v.getId() == R.id.layWeChat) {
            // third-party login entries are not handled here
        } else if (v.getId() == R.id.ivDeletePhone) {
            usernameEdit.setText("");
        } else if (v.getId() == R.id.rlNewUser) {
            // The saved register phone and email are cleared right after the register page is
            // started.
            openRegisterPage();
            clearSavedRegisterInfo();
        } else if (v.getId() == R.id.ivPwdEye) {
            togglePasswordVisibility(passwordEdit);
        } else if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.ivPwdClose) {
            passwordEdit.setText("");
        }
    }

    /**
     * Checks run in order: empty fields show a dialog, then an unchecked terms box shakes the
     * terms row (which then opens a dialog). Only when both pass is the login request sent. The
     * checks use trimmed text, while getUsername and getPassword hand the presenter the untrimmed
     * text.
     */
    private void attemptLogin() {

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
        presenter.login(normalLoginType);
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public String getUsername() {
        return usernameEdit.getText().toString();
    }

//成功登录后关闭当前页面
    @Override
    public void onLoginFinished() {
        LocalBroadcastManager.getInstance(Ac_Login.this).sendBroadcast(new Intent("Ac_LoginOrRegister_finish"));
        sendTransBroadcast("action_login_success");
        finish();

        UseLogManager.getInstance().uploadUseLogsAsync("", false);
    }


    /**
     * Listens for local broadcasts with action Ac_Login_finish and routes them to the inherited
     * exitReceiver.
     */
    @Override
    public void registerExitReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Ac_Login_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, intentFilter);
    }

    @Override
    public void onError(final int code) {
        super.onError(code);
    }

    @Override
    public void onCodeError(int requestCode, String msg, int code) {
        super.onCodeError(requestCode, msg, code);
    }




    /**
     * Handles presenter results by request code; any other code is ignored.
     */
    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        if (requestCode == normalLoginType) {
            // The untrimmed username is stored as the prefill shown on the next visit.
            SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", getUsername());


            // The model, which may be null, is saved and the client id pushed before the profile
            // check. The null guard only affects the branch choice: a null model goes straight to
            // onLoginFinished.
            final LoginModel loginModel = (LoginModel) model.getData();
            presenter.saveLoginModel(loginModel);
            presenter.updateCidForServer();
            //true profile已完成false未完成
            if (loginModel != null && TextUtils.equals(String.valueOf(loginModel.getIsComplete()), "1")) {
                presenter.loginIm(loginModel.getUid() + "");
            } else {
                onLoginFinished();
            }
        } else if (requestCode == thirdPartyLoginType) {
            LoginModel loginModel = (LoginModel) model.getData();
            // Third-party results without data show the server message and stop without saving
            // anything.
            if (loginModel == null) {
                showToast(model.getMessage());
                return;
            }
            presenter.saveLoginModel(loginModel);
            presenter.updateCidForServer();
            //true profile已完成false未完成
            if (TextUtils.equals(String.valueOf(loginModel.getIsComplete()), "1")) {
                presenter.thirdLoginIm(loginModel.getUid() + "");
            } else {
                onLoginFinished();
            }

        }
    }

    private void openRegisterPage() {
        Intent intent=new Intent(this,RegisterByEmailActivity.class);
        startActivity(intent);
    }

//主动显示用户条例弹框
    private void showTreatyDialog() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getContentView().setText(getString(R.string.text_login_user_agree_treaty_dialog_content));
        dialog.getOkButton().setText(getString(R.string.text_create_phone_user_dialog_ok));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Writes null into both register keys so the register flow opened just before starts with no
     * saved phone or email.
     */
    private void clearSavedRegisterInfo() {
        SharedPreferencesUtil.putString("askSpName", "SP_REGISTER_SAVE_PHONE", null);
        SharedPreferencesUtil.putString("askSpName", "SP_REGISTER_SAVE_EMAIL", null);
    }

    /**
     * Focus changes only toggle the clear icons: each one shows while its field is focused and not
     * empty, and hides otherwise.
     */
    private void setupFocusListeners() {
        usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(usernameEdit.getText().toString())) {
                    clearPhoneIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                } else {
                    clearPhoneIcon.setVisibility(View.GONE);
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

    /**
     * Returning true for an Enter key event tells the editor the action is handled, so pressing
     * Enter in the username field does nothing further. Other editor actions keep their default
     * handling.
     */
    private void setupEditorActionListener() {
        usernameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    // the transformation method decides whether the text is shown
    private void togglePasswordVisibility(EditText passwordEdit) {
        if (InputType.TYPE_TEXT_VARIATION_PASSWORD != passwordEdit.getInputType()) {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEyeIcon.setImageResource(R.mipmap.ic_login_register_login_zhengyan);
        } else {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEyeIcon.setImageResource(R.mipmap.ic_login_register_login_biyan);
        }
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    /**
     * The page URL is the agreement or policy base address with the stored defaultLanguage value
     * appended. isUserAgreement ends up as isProtocol, so it is false for the privacy page.
     */
    private void openUserAgreement(boolean isProtocol) {
        String currLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        if (isProtocol) {
            intent.putExtra("url", ApiUrls.userAgreementUrl + currLanguage);
            intent.putExtra("isUserAgreement", true);
        } else {
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + currLanguage);
        }
        intent.putExtra("isUserAgreement", isProtocol);
        startActivity(intent);
    }

    private void openForgotPassword() {
        startActivity(new Intent(this, ForgotEmailActivity.class));
    }

    /**
     * Releases the keyboard listener registered in initView; the null check covers a destroy that
     * happens before initView has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
    }

    /**
     * Tells the user that the username or password is missing; OK only closes it.
     */
    private void showEmptyInputDialog() {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.str_login_input_empty_dialog_title));
        dialog.getContentView().setText(getString(R.string.str_login_input_empty_dialog_content));
        dialog.getOkButton().setText(getString(R.string.str_login_input_empty_dialog_ok));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Any shake still running is ended first so two shakes never overlap on the row. The dialog is
     * posted with the same 400 ms delay as the animation length, so it appears as the shake ends.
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
                showTreatyDialog();
            }
        }, 400);
    }

    /**
     * Moves the view sideways by 8 dp converted to pixels, alternating left and right, and back to
     * 0. Over 400 ms the key frames fall at 0, 40, 104, 168, 232, 296, 360 and 400 ms (for example
     * 0.26 × 400 = 104). The intensity argument is not read.
     */
    private ObjectAnimator createShakeAnimator(View target, float intensityFactor) {
        int amplitude = DisplayUtil.dip2px(this, 8);

        PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -amplitude),   // 第一次向左
                Keyframe.ofFloat(0.26f, amplitude),  // 向右
                Keyframe.ofFloat(0.42f, -amplitude),  // 向左
                Keyframe.ofFloat(0.58f, amplitude),   // 向右
                Keyframe.ofFloat(0.74f, -amplitude),  // 向左
                Keyframe.ofFloat(0.9f, amplitude),    // 向右
                Keyframe.ofFloat(1f, 0f)
        );
        return ObjectAnimator.ofPropertyValuesHolder(target, pvh)
                .setDuration(400);
    }

    //注册协议文本处理
    private void setupTreatyText() {
        // The resource text is compared with fixed sentences in several languages to choose the
        // two phrases that become links. Text that matches none of them is replaced by the English
        // sentence, so the phrases are always found in the text they are searched in.
        String textContent = getString(R.string.text_register_content);

        if (TextUtils.equals("我已阅读并同意《用户协议》和《隐私政策》", textContent)) {
            setTreatySpans(textContent, "《用户协议》", "《隐私政策》");
        } else if (TextUtils.equals("By create an account, you agree to the Terms of Service and Privacy Policy.", textContent)) {
            setTreatySpans(textContent, "Terms of Service", "Privacy Policy");
        } else if (TextUtils.equals("بإنشاء حساب ، فإنك توافق على شروط الخدمة وسياسة الخصوصية.", textContent)) {
            setTreatySpans(textContent, "شروط الخدمة", "سياسة الخصوصية");
        } else if (TextUtils.equals("Wenn Sie ein Konto erstellen, stimmen Sie den Nutzungsbedingungen und den Datenschutzbestimmungen zu.", textContent)) {
            // In this sentence the linked phrases also take in nearby words, so they appear
            // exactly once in that text.
            setTreatySpans(textContent, "Sie den Nutzungsbedingungen", "den Datenschutzbestimmungen zu");
        } else if (TextUtils.equals("Al crear una cuenta, usted acepta los Términos de servicio y la Política de privacidad.", textContent)) {
            setTreatySpans(textContent, "los Términos de servicio", "Política de privacidad");
        } else if (TextUtils.equals("En créant un compte, vous acceptez les conditions d'utilisation et la politique de confidentialité.", textContent)) {
            setTreatySpans(textContent, "les conditions d'utilisation", "politique de confidentialité");
        } else if (TextUtils.equals("アカウントを作成することにより、あなたは利用規約とプライバシーポリシーに同意したことになります。", textContent)) {
            setTreatySpans(textContent, "利用規約", "プライバシーポリシー");
        } else if (TextUtils.equals("계정을 생성하면 서비스 약관 및 개인 정보 취급 방침에 동의하게됩니다.", textContent)) {
            setTreatySpans(textContent, "서비스 약관", "정보 취급 방침에");
        } else if (TextUtils.equals("Создавая аккаунт, вы соглашаетесь с Условиями обслуживания и Политикой конфиденциальности.", textContent)) {
            setTreatySpans(textContent, "Условиями обслуживания", "Политикой конфиденциальности");
        } else if (TextUtils.equals("เมื่อสร้างบัญชีแสดงว่าคุณยอมรับข้อกำหนดในการให้บริการและนโยบายความเป็นส่วนตัว", textContent)) {
            setTreatySpans(textContent, "ข้อกำหนดในการให้บริการ", "นโยบายความเป็นส่วนตัว");
        } else {
            setTreatySpans("By create an account, you agree to the Terms of Service and Privacy Policy.", "Terms of Service", "Privacy Policy");
        }
    }

    /**
     * Both spans share the main colour. LinkMovementMethod is set so taps on the TextView reach
     * the ClickableSpans. The first span opens the user agreement and the second the privacy
     * policy.
     */
    private void setTreatySpans(String textContent, String firstWord, String secondWord) {
        SpannableString sp = new SpannableString(textContent);
        treatyText.setMovementMethod(LinkMovementMethod.getInstance());
        ColorClickableSpan protocol = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int pot) {
                openUserAgreement(true);
            }
        });
        ColorClickableSpan privacy = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int pot) {
                openUserAgreement(false);
            }
        });
        int firstLen = firstWord.length();
        int secondLen = secondWord.length();
        // Only the first occurrence is used. For the English sentence "Terms of Service" starts at
        // index 39 and has 16 characters, so its span covers 39 to 55.
        int firstStart = textContent.indexOf(firstWord);
        int secondStart = textContent.indexOf(secondWord);


        // EXCLUSIVE_INCLUSIVE would only matter if text were inserted at a span end; this text is
        // set once and never edited.
        sp.setSpan(protocol, firstStart, firstStart + firstLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(privacy, secondStart, secondStart + secondLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        treatyText.setText(sp);
    }
}
