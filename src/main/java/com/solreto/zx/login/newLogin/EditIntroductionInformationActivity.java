/*
 * Onboarding step that collects a self-introduction and passes it on to the picture step. It
 * forwards the nationality, name, language and location extras it received. Text changes drive a
 * live character counter and the styling of the Next button, and Next itself checks the same
 * minimum again. The draft is saved under "saveLocalEditInfo" in onStop and restored in initData,
 * falling back to the profile's self-intro. The screen closes itself when the local
 * "action_first_edit_complete" broadcast arrives. Keyboard visibility switches the navigation bar
 * colour, and both listeners are released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.SaveEditInfoModel;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class EditIntroductionInformationActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    public EditText     introductionInput;
    public RelativeLayout nextButton;
    public TextView     nextText;
    public TextView     numberText;
    public View         divider;
    public TextView     skipText;
    /**
     * Created in initView; its user model feeds the fallback text in restoreIntroduction.
     */
    public UserPresenterImp userPresenter;
    /**
     * Registered in initView and unregistered in onDestroy. These two calls must stay paired.
     */
    public IntroductionFinishReceiver finishReceiver;
    public UserModel userModel;
    /**
     * Handle returned by the keyboard library. It is kept only so onDestroy can unregister the
     * listener.
     */
    public Unregistrar keyboardUnregistrar;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_introduction;
    }

    @Override
    public void initView() {
        introductionInput = (EditText) this.findViewById(R.id.etIntroduction);
        nextButton = (RelativeLayout) this.findViewById(R.id.rlNext);
        nextText = (TextView) this.findViewById(R.id.tvNext);
        numberText = (TextView) this.findViewById(R.id.tvNumber);
        divider = this.findViewById(R.id.line);
        skipText = (TextView) this.findViewById(R.id.tvSkip);

        this.findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        skipText.setOnClickListener(this);

        userPresenter = new UserPresenterImp(this);
        // May be null; restoreIntroduction checks for that before reading the self-intro.
        userModel = userPresenter.getUserModel();
        registerFinishReceiver();
        // Added before any text is restored, so the setText in restoreIntroduction also fires
        // afterTextChanged and updates the counter and Next styling.
        introductionInput.addTextChangedListener(this);
        introductionInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateDividerLine(hasFocus, divider);
            }
        });
        registerKeyboardListener();
    }

    @Override
    public void initData() {
        restoreIntroduction();
        setEditorActionListener();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field and trims it, so surrounding spaces don't count. For example, "  hello
        // world  " counts 11, shows "11/150" and leaves Next styled as disabled.
        String introduction = introductionInput.getText().toString().trim();

        if (TextUtils.isEmpty(introduction)) {
            numberText.setText("0/150");
            updateNextButton(false);
        } else {
            int count = countCharacters(introduction);
            numberText.setText(count + "/150");
            // Fewer than 10 trimmed characters keeps the disabled look, so 9 stays grey and 10
            // turns it on. The 150 appears only in the displayed text and nothing here caps the
            // length.
            if (count < 10) {
                updateNextButton(false);
            } else {
                updateNextButton(true);
            }
        }
    }

    /**
     * Changes only the background and text colour. The button stays clickable, which is why
     * onClick repeats the emptiness and length checks.
     */
    public final void updateNextButton(boolean isEnabled) {
        if (isEnabled) {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            nextText.setTextColor(getResources().getColor(R.color.color_246397));
        } else {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            nextText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlNext) {
            String introduction = introductionInput.getText().toString().trim();
            if (TextUtils.isEmpty(introduction)) {
                showToast(getString(R.string.text_register_your_introduction_input));
                return;
            }
            // Uses the same rule as afterTextChanged (trimmed length of at least 10), since
            // countCharacters is just length().
            if (introduction.length() < 10) {
                showToast(getString(R.string.text_register_your_introduction_length));
                return;
            }
            startActivity(buildNextIntent(false, introduction));
        } else if (v.getId() == R.id.tvSkip) {
            // Skip sends no introduction extra, so the next screen cannot tell skipping apart from
            // an intro that was never entered.
            startActivity(buildNextIntent(true, null));
        }
    }

    /**
     * Finishes this screen when the shared completion broadcast arrives, so it does not stay on
     * the back stack after the flow is done.
     */
    public class IntroductionFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    public final void updateDividerLine(boolean hasFocus, View lineView) {
        if (hasFocus) {
            lineView.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            layoutParams.height = dp2px(1.0f);
            lineView.setLayoutParams(layoutParams);
        } else {
            lineView.setBackgroundColor(Color.parseColor("#91b2cc"));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            layoutParams.height = dp2px(0.5f);
            lineView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A saved draft wins over the profile self-intro. The profile value is tried only when a saved
     * model exists but its introduction is empty, so with no saved model at all nothing is
     * restored. The cursor is placed at the end of the restored text.
     */
    public final void restoreIntroduction() {
        SaveEditInfoModel saveLocalEditInfo = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (saveLocalEditInfo != null) {
            String introduction = saveLocalEditInfo.getIntroduction();
            if (!TextUtils.isEmpty(introduction)) {
                introductionInput.setText(introduction);
                introductionInput.setSelection(introduction.length());
            } else if (userModel != null) {
                String localIntro = userModel.getSelfIntro();
                if (!TextUtils.isEmpty(localIntro)) {
                    introductionInput.setText(localIntro);
                    introductionInput.setSelection(localIntro.length());
                }
            }
        }
    }

    public final void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        // The language screen listens for the same action, so one broadcast closes both screens.
        filter.addAction("action_first_edit_complete");
        finishReceiver = new IntroductionFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    /**
     * Returning true for a hardware Enter event keeps Enter from acting in the field. Editor
     * actions that arrive with a null event return false and are left to the default handling.
     */
    public final void setEditorActionListener() {
        introductionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consume the Enter key
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reads, changes and writes back the shared saved model, so fields stored by other steps,
        // such as the language, are kept. An empty trimmed text is also saved, and on the next
        // restore it counts as absent.
        SaveEditInfoModel saveLocalEditInfo = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (saveLocalEditInfo == null) {
            saveLocalEditInfo = new SaveEditInfoModel();
        }
        saveLocalEditInfo.setIntroduction(introductionInput.getText().toString().trim());
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo", saveLocalEditInfo);
    }

    /**
     * Counts UTF-16 code units, so an emoji made of a surrogate pair adds 2 to the count.
     */
    public final int countCharacters(String text) {
        return text.length();
    }

    /**
     * Copies five extras from the incoming intent. Any that were absent are passed on as null.
     */
    public final Intent buildNextIntent(boolean isSkip, String introduction) {
        Intent intent = new Intent(this, EditPictureInformationActivity.class);
        Intent currentIntent = getIntent();
        intent.putExtra("nationality", currentIntent.getStringExtra("nationality"));
        intent.putExtra("lastName", currentIntent.getStringExtra("lastName"));
        intent.putExtra("surName", currentIntent.getStringExtra("surName"));
        intent.putExtra("language", currentIntent.getStringExtra("language"));
        intent.putExtra("location", currentIntent.getStringExtra("location"));
        if (!isSkip) {
            intent.putExtra("introduction", introduction);
        }
        return intent;
    }

    public final void setNavigationBarTone(boolean isLight) {
        // Keyboard open gives a white navigation bar. Closed brings back the colour that
        // setStatusBar uses.
        if (isLight) {
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        } else {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        }
    }

    public final void registerKeyboardListener() {
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                setNavigationBarTone(isOpen);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null check in case the keyboard listener was never registered before the activity is
        // destroyed.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
