/*
 * Runs the nationality step: the user picks a country from the list screen, whose address is
 * shown, saved to shared preferences and, on next, sent with the surname and last name received
 * from the name step to the language step. initView binds views and registers a local broadcast
 * receiver that closes the screen; initData then restores a nationality stored earlier in the same
 * preferences entry. A returned pick passes through onActivityResult, which sets the label, the
 * button look and the stored model in that order.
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
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;

public class EditNationalityInformationActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout nextButton;
    public TextView nextText;
    public TextView nationalityText;
    /**
     * Request code for the country list; onActivityResult compares against it, so it must stay
     * equal to the value passed in onClick.
     */
    public final int requestType = 1;
    public NationalityFinishReceiver receiver;

    /**
     * Appearance only; clicks still reach onClick, which checks the label text.
     */
    private void setNextEnabled(boolean enabled) {
        if (enabled) {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            nextText.setTextColor(getResources().getColor(R.color.color_246397));
        } else {
            nextButton.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            nextText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        }
    }

    /**
     * Needs nationalityText bound by initView. With no stored model or an empty nationality, the
     * label and button keep their layout defaults.
     */
    private void loadSavedNationality() {
        SaveEditInfoModel editInfoModel = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (editInfoModel != null) {
            String nationality = editInfoModel.getNationality();
            if (!TextUtils.isEmpty(nationality)) {
                nationalityText.setText(nationality);
                setNextEnabled(true);
            }
        }
    }

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_first_edit_complete");
        receiver = new NationalityFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Loads the stored model or makes a new one, sets only the nationality and writes it back,
     * keeping other fields such as location that share the entry.
     */
    private void saveNationality() {
        SaveEditInfoModel editInfoModel = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (editInfoModel == null) {
            editInfoModel = new SaveEditInfoModel();
        }
        editInfoModel.setNationality(nationalityText.getText().toString().trim());
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(),
                "askSpName", "saveLocalEditInfo", editInfoModel);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_nationality;
    }

    @Override
    public void initData() {
        loadSavedNationality();
    }

    @Override
    public void initView() {
        nationalityText = findViewById(R.id.tvNationality);
        nextButton = findViewById(R.id.rlNext);
        nextText = findViewById(R.id.tvNext);

        findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.rlChoose).setOnClickListener(this);

        registerFinishReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the label and stored value unchanged.
        if (resultCode == RESULT_OK && requestCode == requestType) {
            // The list screen returns a serialized CountryModel under the data extra; its address
            // becomes the displayed nationality.
            CountryModel countryModel = (CountryModel) data.getSerializableExtra("data");
            nationalityText.setText(countryModel.getAddress());
            setNextEnabled(true);
            // Runs after setText because saveNationality reads the value back from the label.
            saveNationality();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlNext) {
            // Trimmed, so a blank label shows the toast and the screen stays open.
            String nationality = nationalityText.getText().toString().trim();
            if (TextUtils.isEmpty(nationality)) {
                showToast(getString(R.string.text_register_your_nationality_input));
                return;
            }
            Intent intent = new Intent(EditNationalityInformationActivity.this, EditLanguageInformationActivity.class);
            // Name values are copied from the incoming intent, since this screen keeps no copy of
            // its own.
            Intent fromIntent = getIntent();
            intent.putExtra("nationality", nationality);
            intent.putExtra("lastName", fromIntent.getStringExtra("lastName"));
            intent.putExtra("surName", fromIntent.getStringExtra("surName"));
            startActivity(intent);
        } else if (v.getId() == R.id.rlChoose) {
            // Only a title is sent; the list screen's answer arrives in onActivityResult under
            // requestType.
            startActivityForResult(new Intent(EditNationalityInformationActivity.this, Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", getString(R.string.chooseNationality)), requestType);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerFinishReceiver in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Closes this step once the whole edit flow has been completed.
    public class NationalityFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
