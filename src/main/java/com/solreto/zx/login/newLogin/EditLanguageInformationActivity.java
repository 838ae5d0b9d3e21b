/*
 * Onboarding step that picks a language and leads to the location step. The language is chosen in
 * Ac_AllLang, which is started for a result, and the country model it returns supplies the
 * displayed text. Each pick is saved straight away into the shared "saveLocalEditInfo" model, and
 * the saved value is shown again when the screen reopens. Next forwards the nationality and name
 * extras plus the chosen language. A local "action_first_edit_complete" broadcast closes the
 * screen, and the receiver is registered in initView and released in onDestroy.
 */
package com.solreto.zx.login.newLogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.SaveEditInfoModel;
import com.solreto.zx.user.ui.Ac_AllLang;

public class EditLanguageInformationActivity extends BaseActivity implements View.OnClickListener {
    public TextView languageText;
    public RelativeLayout nextButton;
    public TextView nextText;
    public LanguageFinishReceiver finishReceiver;
    /**
     * Matched in onActivityResult so that only results from the language picker are handled.
     */
    public final int requestCode = 4;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_language;
    }

    @Override
    public void initView() {
        languageText = (TextView) this.findViewById(R.id.tvLanguage);
        nextButton = (RelativeLayout) this.findViewById(R.id.rlNext);
        nextText = (TextView) this.findViewById(R.id.tvNext);

        this.findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        this.findViewById(R.id.rlChoose).setOnClickListener(this);

        registerFinishReceiver();
    }

    @Override
    public void initData() {
        restoreLanguage();
    }

    /**
     * Only the appearance changes. onClick still checks for an empty language on its own.
     */
    private void updateNextButton(boolean isEnabled) {
        if (isEnabled) {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            nextText.setTextColor(getResources().getColor(R.color.color_246397));
        } else {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            nextText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        }
    }

    /**
     * A non-empty saved language fills the label and styles Next as enabled. Otherwise the label
     * and button keep their layout defaults.
     */
    private void restoreLanguage() {
        SaveEditInfoModel saveLocalEditInfo = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (saveLocalEditInfo != null) {
            String language = saveLocalEditInfo.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                languageText.setText(language);
                updateNextButton(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlNext) {
            // Validates the label text rather than a stored field, so a restored or freshly picked
            // language both count.
            String language = languageText.getText().toString().trim();
            if (TextUtils.isEmpty(language)) {
                showToast(getString(R.string.text_register_your_language_input));
                return;
            }
            // Unlike the introduction step, no location extra is forwarded from here, because the
            // location screen comes next.
            Intent intent = new Intent(this, EditLocationInformationActivity.class);
            Intent currentIntent = getIntent();
            intent.putExtra("nationality", currentIntent.getStringExtra("nationality"));
            intent.putExtra("lastName", currentIntent.getStringExtra("lastName"));
            intent.putExtra("surName", currentIntent.getStringExtra("surName"));
            intent.putExtra("language", language);
            startActivity(intent);
        } else if (v.getId() == R.id.rlChoose) {
            startActivityForResult(new Intent(this, Ac_AllLang.class), requestCode);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Needs both RESULT_OK and this screen's own request code. A cancelled pick leaves the
        // current label unchanged.
        if (resCode == RESULT_OK && reqCode == requestCode) {
            CountryModel model = (CountryModel) data.getSerializableExtra("data");
            languageText.setText(model.getCountryLanguage());
            updateNextButton(true);
            // Saved on every pick because this screen's onStop does not save. Without this call
            // the choice would be lost when the screen is left.
            saveLanguage();
        }
    }

    public class LanguageFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    private void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_first_edit_complete");
        // Uses the same action as the introduction screen, so finishing the flow closes every step
        // that is still open.
        finishReceiver = new LanguageFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void saveLanguage() {
        SaveEditInfoModel saveLocalEditInfo = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (saveLocalEditInfo == null) {
            saveLocalEditInfo = new SaveEditInfoModel();
        }
        saveLocalEditInfo.setLanguage(languageText.getText().toString().trim());
        // The model is read first and written back whole, so the introduction and other saved
        // fields are kept.
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(), "askSpName", "saveLocalEditInfo", saveLocalEditInfo);
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in initView before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
