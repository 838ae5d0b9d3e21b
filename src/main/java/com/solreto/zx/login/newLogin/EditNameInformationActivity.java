/*
 * Runs the name step, the one that resets the stored edit model: two text fields collect a surname
 * and a last name, and next passes both to the nationality step. initData registers a local
 * broadcast receiver that closes the screen and then replaces the stored model in shared
 * preferences with an empty one, so values saved by later steps in an earlier pass are discarded.
 * initView wires the fields: text watchers keep the clear icons and next button in step with the
 * content, focus listeners restyle the underlines, and a delayed post opens the soft keyboard. A
 * keyboard visibility listener switches the navigation bar colour while the keyboard is shown; it
 * and the receiver are released in onDestroy.
 */
package com.solreto.zx.login.newLogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.SaveEditInfoModel;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class EditNameInformationActivity extends BaseActivity implements View.OnClickListener {

    public EditText surnameInput;
    public View surnameLine;
    public EditText lastNameInput;
    public View lastNameLine;
    public RelativeLayout nextButton;
    public TextView nextText;
    public ImageView surnameClear;
    public ImageView lastNameClear;
    public NameFinishReceiver receiver;
    /**
     * Handle returned by the visibility library; kept so onDestroy can remove the listener, and
     * null until registerKeyboardListener runs.
     */
    public Unregistrar keyboardListener;

    /**
     * White while the keyboard is open, otherwise the same brand colour that setStatusBar sets at
     * start.
     */
    private void applyNavigationBarColor(boolean keyboardVisible) {
        if (keyboardVisible) {
            getWindow().setNavigationBarColor(Color.WHITE);
        } else {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        }
    }

    private void registerKeyboardListener() {
        // The listener is tied to this activity and must be released through the returned
        // Unregistrar, which onDestroy does.
        keyboardListener = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        applyNavigationBarColor(isOpen);
                    }
                });
    }

    private void setLineStyle(boolean focused, View line) {
        if (focused) {
            line.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.height = dp2px(1.0f);
            line.setLayoutParams(params);
        } else {
            line.setBackgroundColor(Color.parseColor("#91b2cc"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.height = dp2px(0.5f);
            line.setLayoutParams(params);
        }
    }

    /**
     * Writes a fresh model over the saved entry, so the nationality and location screens later
     * find empty fields and start blank.
     */
    private void clearSavedInfo() {
        SaveEditInfoModel editInfoModel = new SaveEditInfoModel();
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(),
                "askSpName", "saveLocalEditInfo", editInfoModel);
    }

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_first_edit_complete");
        receiver = new NameFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Returning true consumes the action; this happens only when a key event with Enter is
     * delivered, so that key goes no further, while IME actions arriving with a null event keep
     * their default handling.
     */
    private void setEnterKeyListeners() {
        surnameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        lastNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * Same rule as validateInput: both trimmed names must be non-empty for the active look; e.g.
     * surname "Li" with last name "  " still shows the inactive look. Only the appearance changes.
     */
    public final void updateNextButton() {
        String lastName = lastNameInput.getText().toString().trim();
        String surname = surnameInput.getText().toString().trim();
        if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(surname)) {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            nextText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        } else {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            nextText.setTextColor(getResources().getColor(R.color.color_246397));
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_name;
    }

    /**
     * Called by onClick before leaving; it is the real gate, because the button look does not
     * block clicks.
     */
    public final boolean validateInput() {
        String surname = surnameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(surname)) {
            showToast(getString(R.string.pleaseInputName));
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        registerFinishReceiver();
        clearSavedInfo();
    }

    @Override
    public void initView() {
        surnameInput = findViewById(R.id.etUsername);
        surnameLine = findViewById(R.id.surnameLine);
        lastNameInput = findViewById(R.id.etLastName);
        lastNameLine = findViewById(R.id.lastNameLine);
        nextButton = findViewById(R.id.rlNext);
        nextText = findViewById(R.id.tvNext);
        surnameClear = findViewById(R.id.ivSurnameClose);
        lastNameClear = findViewById(R.id.ivLastNameClose);

        findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        surnameClear.setOnClickListener(this);
        lastNameClear.setOnClickListener(this);

        // Watchers run after every edit, including setText("") from the clear icons, so clearing a
        // field also hides its icon and refreshes the next button.
        surnameInput.addTextChangedListener(new SurnameTextWatcher());
        lastNameInput.addTextChangedListener(new LastNameTextWatcher());

        surnameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLineStyle(hasFocus, surnameLine);
                String content = surnameInput.getText().toString();
                // The icon appears only when the field gains focus while holding text; this check
                // uses the untrimmed text, whereas the watchers trim.
                surnameClear.setVisibility((hasFocus && !TextUtils.isEmpty(content)) ? View.VISIBLE : View.GONE);
            }
        });

        lastNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLineStyle(hasFocus, lastNameLine);
                String content = lastNameInput.getText().toString();
                lastNameClear.setVisibility((hasFocus && !TextUtils.isEmpty(content)) ? View.VISIBLE : View.GONE);
            }
        });

        // Delayed 200 ms so the request runs after the view is laid out and can take focus;
        // showSoftInput can be ignored when called before the window is ready.
        surnameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(surnameInput, 0);
            }
        }, 200L);

        registerKeyboardListener();
        setEnterKeyListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlNext) {
            // validateInput shows the toast itself, so here the click only stops.
            if (!validateInput()) return;
            // Trimmed values are sent, so leading and trailing spaces never reach later steps.
            String lastName = lastNameInput.getText().toString().trim();
            String surname = surnameInput.getText().toString().trim();
            // surName carries the etUsername field and lastName the etLastName field; later steps
            // forward these keys unchanged.
            Intent intent = new Intent(EditNameInformationActivity.this, EditNationalityInformationActivity.class);
            intent.putExtra("lastName", lastName);
            intent.putExtra("surName", surname);
            startActivity(intent);
        } else if (v.getId() == R.id.ivSurnameClose) {
            // Triggers SurnameTextWatcher, which hides this icon and refreshes the next button.
            surnameInput.setText("");
        } else if (v.getId() == R.id.ivLastNameClose) {
            lastNameInput.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // Null only if initView never reached registerKeyboardListener.
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setStatusBar() {
        // Both bars start in the brand colour with light mode set; applyNavigationBarColor later
        // turns the navigation bar white while the keyboard is up.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }

    public class SurnameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                surnameClear.setVisibility(View.GONE);
            } else {
                // With text present, the icon is shown only when the field is focused; when
                // unfocused, its current visibility is left as it is.
                if (surnameInput.hasFocus()) {
                    surnameClear.setVisibility(View.VISIBLE);
                }
            }
            updateNextButton();
        }
    }

    public class LastNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                lastNameClear.setVisibility(View.GONE);
            } else {
                // Unlike the surname watcher, an unfocused field with text explicitly hides its
                // icon here.
                boolean hasFocus = lastNameInput.hasFocus();
                lastNameClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
            updateNextButton();
        }
    }

    // Closes this step once the whole edit flow has been completed.
    public class NameFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
