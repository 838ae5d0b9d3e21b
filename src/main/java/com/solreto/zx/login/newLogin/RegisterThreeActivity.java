/*
 * Collects the surname and given name for the third registration step and passes them to
 * RegisterFourActivity, together with the account, password and country code received by intent.
 * Text watchers and focus listeners keep each field's clear button, its underline style and the
 * next button's look in step with the input. onClick validates both names before moving on. Names
 * are restored from the shared-preferences register record in initData and written back to it in
 * onStop, so a user who leaves and returns sees what they typed. RegisterTwoActivity resets that
 * record to a fresh SaveRegisterInfo whenever it starts.
 */
package com.solreto.zx.login.newLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.SaveRegisterInfo;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class RegisterThreeActivity extends BaseActivity implements View.OnClickListener {

    public EditText surNameInput;
    public View surNameLine;
    public EditText lastNameInput;
    public View lastNameLine;
    public RelativeLayout nextButton;
    public TextView nextButtonText;
    public ImageView surNameClearButton;
    public ImageView lastNameClearButton;

    /**
     * Carried over unchanged from the previous step's intent extras and passed on to
     * RegisterFourActivity; each is null if its extra was absent.
     */
    public String account;
    public String password;
    public String countryCode;
    /**
     * Released in onDestroy only when non-null.
     */
    public Unregistrar unregistrar;

    /**
     * Holds whether both trimmed names were non-empty at the last refreshNextButton call; onClick
     * checks the names again itself through validateInputs.
     */
    public boolean nextEnabled = false;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_new2_register_three;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        password = intent.getStringExtra("password");
        countryCode = intent.getStringExtra("countryCode");

        // restoreSavedNames writes into surNameInput and lastNameInput, so those fields must
        // already be bound by findViewById. If the watchers are already attached, the restored
        // text also refreshes the clear buttons and the next button.
        restoreSavedNames();
    }

    @Override
    public void initView() {
        surNameInput = findViewById(R.id.etUsername);
        surNameLine = findViewById(R.id.surnameLine);
        lastNameInput = findViewById(R.id.etLastName);
        lastNameLine = findViewById(R.id.lastNameLine);
        nextButton = findViewById(R.id.rlNext);
        nextButtonText = findViewById(R.id.tvNext);
        surNameClearButton = findViewById(R.id.ivSurnameClose);
        lastNameClearButton = findViewById(R.id.ivLastNameClose);

        findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        surNameClearButton.setOnClickListener(this);
        lastNameClearButton.setOnClickListener(this);

        // The watchers run on every change, including setText calls from the clear buttons and
        // from restoreSavedNames.
        surNameInput.addTextChangedListener(new SurnameTextWatcher());
        lastNameInput.addTextChangedListener(new LastNameTextWatcher());

        // On a focus change the underline is restyled and the clear button's visibility is worked
        // out again. The string "8" (View.GONE) is chosen when the field loses focus or is empty,
        // and "0" (View.VISIBLE) when it gains focus with text; the string is then parsed into the
        // int passed to setVisibility. So moving from a filled surname field to the last name
        // field hides the surname's clear button.
        surNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                RegisterThreeActivity.this.updateLineStyle(hasFocus, RegisterThreeActivity.this.surNameLine);
                String text = RegisterThreeActivity.this.surNameInput.getText().toString();
                if (!hasFocus || TextUtils.isEmpty(text)) {
                    text = "8";
                } else {
                    text = "0";
                }

                RegisterThreeActivity.this.surNameClearButton.setVisibility(Integer.parseInt(text));
            }
        });

        // Same rule as the surname listener, applied to the last name field, its underline and its
        // clear button.
        lastNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                RegisterThreeActivity.this.updateLineStyle(hasFocus, RegisterThreeActivity.this.lastNameLine);
                String text = RegisterThreeActivity.this.lastNameInput.getText().toString();
                if (!hasFocus || TextUtils.isEmpty(text)) {
                    text = "8";
                } else {
                    text = "0";
                }

                RegisterThreeActivity.this.lastNameClearButton.setVisibility(Integer.parseInt(text));
            }
        });

        // The keyboard is requested after a 200 ms delay posted on the field, since showSoftInput
        // may have no effect before the view is attached and focused; inputMethodManager comes
        // from BaseActivity.
        surNameInput.postDelayed(new Runnable() {
            public void run() {
                RegisterThreeActivity.this.inputMethodManager.showSoftInput(RegisterThreeActivity.this.surNameInput, 0);
            }
        }, 200L);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Back closes only this step. The two clear buttons empty their
        // fields, and through the watchers this hides the clear button and switches the next
        // button to its disabled style.
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.rlNext) {
            // The next button stays clickable even when refreshNextButton shows it as disabled, so
            // the names are validated again here.
            if (!validateInputs()) return;
            // Values are trimmed to match validation, so "  Li " is sent as "Li". The extras reuse
            // the previous step's keys, so RegisterFourActivity receives the full registration
            // set.
            String lastName = lastNameInput.getText().toString().trim();
            String surName = surNameInput.getText().toString().trim();

            Intent intent = new Intent(RegisterThreeActivity.this, RegisterFourActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("password", password);
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("lastName", lastName);
            intent.putExtra("surName", surName);
            // This activity is not finished here, so going back from step four returns to it with
            // the names still in the fields.
            startActivity(intent);
        } else if (view.getId() == R.id.ivSurnameClose) {
            surNameInput.setText("");
        } else if (view.getId() == R.id.ivLastNameClose) {
            lastNameInput.setText("");
        }
    }

    /**
     * Picks the disabled background and greyed text when either trimmed name is empty, otherwise
     * the active background and colour, and records the outcome in nextEnabled. A name made only
     * of spaces counts as empty.
     */
    private void refreshNextButton() {
        String lastName = lastNameInput.getText().toString().trim();
        String surName = surNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(surName)) {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            nextButtonText.setTextColor(getResources().getColor(R.color.color_login_unClick));
            nextEnabled = false;
        } else {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            nextButtonText.setTextColor(getResources().getColor(R.color.color_246397));
            nextEnabled = true;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: both names present,
     * then surname length, then last name length. For example, surname "Wu" with last name "A"
     * passes the first two checks and fails the third, because "A" is one byte.
     */
    private boolean validateInputs() {
        String surname = surNameInput.getText().toString().trim();
        String lastname = lastNameInput.getText().toString().trim();

        if (TextUtils.isEmpty(lastname) || TextUtils.isEmpty(surname)) {
            showToast(getString(R.string.pleaseInputName));
            return false;
        }

        if (isNameTooShort(surname)) {
            showToast(getString(R.string.text_login_last_name_length));
            return false;
        }

        if (isNameTooShort(lastname)) {
            showToast(getString(R.string.text_login_frist_name_length));
            return false;
        }

        return true;
    }

    /**
     * Length is measured in bytes of the platform default charset, which is UTF-8 on Android, not
     * in characters. "A" is 1 byte and counts as too short, while one Chinese character encodes to
     * 3 bytes and passes, so one-character CJK names are accepted.
     */
    public final boolean isNameTooShort(String name) {
        return name.getBytes().length < 2;
    }

    /**
     * Focused underlines are drawn white and 1dp tall, unfocused ones #91b2cc and 0.5dp. The cast
     * requires each line view's parent to be a LinearLayout, otherwise a ClassCastException is
     * thrown.
     */
    private void updateLineStyle(boolean focused, View line) {
        if (focused) {
            line.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.height = dp2px(1.0F);
            line.setLayoutParams(params);
        } else {
            line.setBackgroundColor(Color.parseColor("#91b2cc"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.height = dp2px(0.5F);
            line.setLayoutParams(params);
        }
    }

    /**
     * Reads the SaveRegisterInfo stored under key saveLocalRegister in the askSpName preferences.
     * A missing record or an empty name leaves the fields as they are. Only the surname's cursor
     * is moved to the end, so typing continues after the restored text.
     */
    private void restoreSavedNames() {
        SaveRegisterInfo info = (SaveRegisterInfo) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister");
        if (info != null) {
            String lastName = info.getLastName();
            String surName = info.getSurName();
            if (!TextUtils.isEmpty(lastName)) {
                lastNameInput.setText(lastName);
            }

            if (!TextUtils.isEmpty(surName)) {
                surNameInput.setText(surName);
                surNameInput.setSelection(surName.length());
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    /**
     * Saving on every stop, not only on next, keeps names typed before leaving the screen or
     * sending the app to the background. The record is updated only if one already exists, and
     * empty trimmed names overwrite earlier saved values.
     */
    public void onStop() {
        super.onStop();
        SaveRegisterInfo info = (SaveRegisterInfo) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister");
        if (info != null) {
            String surName = surNameInput.getText().toString().trim();
            String lastName = lastNameInput.getText().toString().trim();
            info.setSurName(surName);
            info.setLastName(lastName);
            SharedPreferencesUtil.putPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister", info);
        }
    }

    /**
     * Only afterTextChanged acts. Empty text hides the clear button; non-empty text shows it only
     * while the field has focus and otherwise leaves it unchanged. The next button is refreshed in
     * both cases.
     */
    public class SurnameTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString().trim();
            if (TextUtils.isEmpty(text)) {
                RegisterThreeActivity.this.surNameClearButton.setVisibility(8);
            } else {
                if (RegisterThreeActivity.this.surNameInput.hasFocus()) {
                    RegisterThreeActivity.this.surNameClearButton.setVisibility(0);
                }
            }

            RegisterThreeActivity.this.refreshNextButton();
        }
    }

    /**
     * Unlike the surname watcher, non-empty text while the field is unfocused sets visibility 8
     * and hides the clear button, instead of leaving it as it was.
     */
    public class LastNameTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString().trim();
            if (TextUtils.isEmpty(text)) {
                RegisterThreeActivity.this.lastNameClearButton.setVisibility(8);
            } else {
                boolean hasFocus = RegisterThreeActivity.this.lastNameInput.hasFocus();
                byte visibility = 8;
                if (hasFocus) {
                    visibility = 0;
                }

                RegisterThreeActivity.this.lastNameClearButton.setVisibility(visibility);
            }

            RegisterThreeActivity.this.refreshNextButton();
        }
    }
}
