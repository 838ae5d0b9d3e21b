/*
 * Entry screen that sends the user either to email registration or to the login screen, gated
 * first by a stored privacy-consent flag. When initData runs, checkPrivacyAgreement shows a
 * full-screen dialog that cannot be cancelled until consent is saved. Accepting stores the flag
 * and asks for microphone permission; declining closes the activity. Every intent handled here,
 * including ones delivered later through onNewIntent, is checked for a sign-out extra, which
 * triggers a local "action.exit" broadcast. onSuccess reacts only to loginRequestCode: it saves
 * the login model through the presenter, then either continues to the IM login or opens
 * MainActivity.
 */
package com.solreto.zx.login.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contract.ActivityHooks;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.newLogin.RegisterByEmailActivity;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import app.config.ApiUrls;
import app.dialog.EditRecordDialog;
import common.AppFlags;

import java.util.ArrayList;

public class Ac_LoginOrRegister extends BaseActivity implements ActivityHooks, View.OnClickListener {

    public String TAG = Ac_LoginOrRegister.class.getSimpleName();
    public LoginPresenterImp presenter;
    public View facebookLayout;
    public EditRecordDialog privacyDialog;

    /**
     * Taken from the "signOut" extra of the intent most recently passed to handleIntent, and
     * overwritten on each new intent.
     */
    public boolean signingOut;
    /**
     * The only request code onSuccess acts on; results delivered under any other code are ignored
     * by this screen.
     */
    public final int loginRequestCode = 101;

    /**
     * Writes null under both the phone and email keys, so values saved by an earlier registration
     * attempt are not offered to the next one.
     */
    private void clearRegisterSavedData() {
        SharedPreferencesUtil.putString("askSpName",
                "SP_REGISTER_SAVE_PHONE", null);
        SharedPreferencesUtil.putString("askSpName",
                "SP_REGISTER_SAVE_EMAIL", null);
    }

    private void startRegisterByEmail() {
        startActivity(new Intent(Ac_LoginOrRegister.this, RegisterByEmailActivity.class));
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_login_or_register;
    }

    @Override
    public void initData() {
        // The consent dialog does not block this method, so handleIntent runs on every launch
        // whether or not consent has been given yet.
        checkPrivacyAgreement();
        Intent intent = getIntent();
        handleIntent(intent);
    }

    public final void checkPrivacyAgreement() {
        boolean u1 = SharedPreferencesUtil.getBoolean("askSpName",
                "sp_consent_to_privacy_agreement_74", false);
        // A missing key reads as false, so a first launch always shows the dialog.
        if (!u1) {
            showPrivacyDialog();
        }
    }

    @Override
    public void initView() {
        facebookLayout = findViewById(R.id.layFackbook);
        findViewById(R.id.rlRegister).setOnClickListener(this);
        findViewById(R.id.rlLogin).setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        findViewById(R.id.layWeChat).setOnClickListener(this);

        presenter = new LoginPresenterImp(this);
        if (AppFlags.hideFacebookLogin) {
            facebookLayout.setVisibility(View.GONE);
        }
    }

    public final void onPrivacyCancelClick(View v) {
        privacyDialog.dismiss();
        // Declining leaves the flag unsaved, so the dialog appears again on the next launch.
        finish();
    }

    public final void onPrivacyOkClick(View v) {
        privacyDialog.dismiss();
        // Consent is saved before the permission request, so the dialog does not come back even if
        // the user then denies the microphone.
        SharedPreferencesUtil.putBoolean("askSpName", "sp_consent_to_privacy_agreement_74", true);
        requestRecordAudioPermission();
    }

    public final void onUserAgreementClick(View v) {
        openAgreementPage(true);
    }

    public final void onPrivacyPolicyClick(View v) {
        openAgreementPage(false);
    }

    public final void onUserAgreementSpanClick(int position) {
        openAgreementPage(true);
    }

    public final void onPrivacySpanClick(int position) {
        openAgreementPage(false);
    }

    /**
     * Collects the permissions in the one-item array (RECORD_AUDIO) that are not yet granted, and
     * requests only those under code 123. If everything is already granted, nothing is requested.
     */
    public void requestRecordAudioPermission() {
        ArrayList<String> permissionLists = new ArrayList<>();
        String[] loginNeedPermission = {
                Manifest.permission.RECORD_AUDIO
        };
        for (String s : loginNeedPermission) {
            boolean permission = (ContextCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_GRANTED);
            if (!permission) {
                permissionLists.add(s);
            }
        }
        if (permissionLists.size() > 0) {
            String[] tempEms = new String[permissionLists.size()];
            permissionLists.toArray(tempEms);
            ActivityCompat.requestPermissions(this, tempEms, 123);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlRegister) {
            startRegisterByEmail();
            // This runs in the same click handler, before the new activity is created, so the
            // registration screen starts without the previously saved phone or email.
            clearRegisterSavedData();
        } else if (v.getId() == R.id.rlLogin) {
            startActivity(new Intent(this, Ac_Login.class));
        } else if (v.getId() == R.id.layFackbook) {
            // No action for the third-party login buttons.
        } else if (v.getId() == R.id.layWeChat) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        // A missing extra reads as false, which leaves signingOut false for a normal launch.
        signingOut = intent.getBooleanExtra("signOut", false);
        if (signingOut) {
            // Uses the application-wide local broadcast manager, so other open screens listening
            // for "action.exit" can close when the user lands here after signing out.
            LocalBroadcastManager.getInstance(AskApplication.getInstance()).sendBroadcast(new Intent("action.exit"));
        }
    }


    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        if (requestCode == loginRequestCode) {
            LoginModel loginModel = (LoginModel) data.getData();
            // No login payload means the request failed on the server side. The server message is
            // shown and nothing is saved.
            if (loginModel == null) {
                showToast(data.getMessage());
                return;
            }
            presenter.saveLoginModel(loginModel);
            presenter.updateCidForServer();
            // getIsComplete is compared through its string form. For example, 1 becomes "1" and
            // goes to thirdLoginIm with the uid; any other value goes straight to onLoginSuccess.
            if (TextUtils.equals(String.valueOf(loginModel.getIsComplete()), "1")) {
                presenter.thirdLoginIm(loginModel.getUid() + "");
            } else {
                onLoginSuccess();
            }
        }
    }

    public final void showPrivacyDialog() {
        privacyDialog = new EditRecordDialog(this);
        // The dialog is sized to the full display width and height so the consent text covers the
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        // Back presses and outside taps do not close the dialog, so the user must pick accept or
        // decline.
        privacyDialog.setCancelable(false);

        View privacyView = LayoutInflater.from(this).inflate(R.layout.dialog_user_privacy, null);
        privacyDialog.setContentView(privacyView, params);
        privacyDialog.findViewById(R.id.tvCancel).setOnClickListener(this::onPrivacyCancelClick);
        privacyDialog.findViewById(R.id.tvOk).setOnClickListener(this::onPrivacyOkClick);
        TextView tvDes = privacyDialog.findViewById(R.id.tvContent);
        applyPrivacyLinks(tvDes);
        TextView tvUserAgreement = privacyDialog.findViewById(R.id.tvUser);
        // setFlags replaces the paint's flags with the underline flag alone, which underlines
        // these link-style labels.
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        TextView tvPrivacyPolicy = privacyDialog.findViewById(R.id.tvPrivacy);
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        privacyDialog.show();
    }

    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void openAgreementPage(boolean isUserAgreement) {
        // The stored language value is appended to the base URL, so each agreement page is
        // requested in that language.
        String name = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        if (isUserAgreement) {
            intent.putExtra("url", ApiUrls.userAgreementUrl + name);
            intent.putExtra("isUserAgreement", true);
        } else {
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + name);
        }
        intent.putExtra("isUserAgreement", isUserAgreement);
        startActivity(intent);
    }

    @Override
    public void registerExitReceiver() {
        IntentFilter filter = new IntentFilter();
        // Registers the inherited exitReceiver for "Ac_LoginOrRegister_finish" on this activity's
        // local broadcast manager.
        filter.addAction("Ac_LoginOrRegister_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, filter);
    }

    /**
     * When the TextView has no text, the string resource is used instead. If the text contains the
     * Chinese privacy title, the Chinese bracketed titles are linked; otherwise the English ones
     * are used. If neither title is present, the text is left without links.
     */
    public final void applyPrivacyLinks(TextView tvDes) {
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
     * indexOf finds only the first occurrence of each title, and each span ends at start + length.
     * For example, in "Read User Agreement and Privacy Policy" the first span covers 5 to 19 and
     * the second covers 24 to 38. LinkMovementMethod is needed for taps to reach the spans. The
     * ids 1 and 2 are passed through to callbacks that ignore them.
     */
    public final void setClickableSpans(String content, String userText, String privacyText, TextView tvDes) {
        SpannableString spannableString = new SpannableString(content);
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        ColorClickableSpan span = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), this::onUserAgreementSpanClick);
        ColorClickableSpan span2 = new ColorClickableSpan(2, getResources().getColor(R.color.color_main), this::onPrivacySpanClick);
        int userLength = userText.length();
        int privacyLength = privacyText.length();
        int spanStart = content.indexOf(userText);
        int privacyStart = content.indexOf(privacyText);
        spannableString.setSpan(span, spanStart, spanStart + userLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, privacyStart, privacyStart + privacyLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDes.setText(spannableString);
    }
}
