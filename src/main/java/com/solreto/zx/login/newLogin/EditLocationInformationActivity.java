/*
 * Runs the location step of an editing flow: the user picks a place from a country list screen,
 * and the choice is shown, kept in shared preferences and passed on to the introduction step.
 * initView binds the views and registers a local broadcast receiver that closes the screen, and
 * initData restores a location saved earlier in the same preferences entry. A pick comes back
 * through onActivityResult, which updates the label, the button look and the stored model in that
 * order. Pressing next forwards the name, nationality and language extras this screen received,
 * plus the location, to the next step.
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
import com.solreto.zx.login.model.SaveEditInfoModel;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;

public class EditLocationInformationActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout nextButton;
    public TextView nextText;
    public TextView locationText;
    /**
     * Request code for the list screen; onActivityResult accepts results only with this value, so
     * it must match the one passed to startActivityForResult in onClick.
     */
    public final int requestType = 2;
    public LocationFinishReceiver receiver;

    /**
     * Only changes the button's drawable and text colour; clicks are not blocked by it, since
     * onClick checks the label text itself.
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
     * Reads the model stored under key saveLocalEditInfo of preferences askSpName; nothing changes
     * when no model exists or its location is empty, so the button keeps its layout look. Depends
     * on initView having assigned locationText first.
     */
    private void loadSavedLocation() {
        SaveEditInfoModel editInfoModel = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (editInfoModel != null) {
            String location = editInfoModel.getLocation();
            if (!TextUtils.isEmpty(location)) {
                locationText.setText(location);
                setNextEnabled(true);
            }
        }
    }

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_first_edit_complete");
        receiver = new LocationFinishReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Read-modify-write: loads the stored model (or a new one if none is stored), replaces only
     * the location and writes it back, so the other fields kept in the same entry survive.
     */
    public final void saveLocation() {
        SaveEditInfoModel editInfoModel = (SaveEditInfoModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getInstance(), "askSpName", "saveLocalEditInfo");
        if (editInfoModel == null) {
            editInfoModel = new SaveEditInfoModel();
        }
        editInfoModel.setLocation(locationText.getText().toString().trim());
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(),
                "askSpName", "saveLocalEditInfo", editInfoModel);
    }

    @Override
    public void initData() {
        loadSavedLocation();
    }

    @Override
    public void initView() {
        locationText = findViewById(R.id.tvLocation);
        nextButton = findViewById(R.id.rlNext);
        nextText = findViewById(R.id.tvNext);

        findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.rlChoose).setOnClickListener(this);

        registerFinishReceiver();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_location;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or a cancelled pick are ignored, leaving the current
        // label unchanged.
        if (resultCode == RESULT_OK && requestCode == requestType) {
            // The list screen returns the chosen name in the childName extra; the label is set
            // before saveLocation because that method reads the value back from it.
            locationText.setText(data.getStringExtra("childName"));
            setNextEnabled(true);
            saveLocation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlNext) {
            // The trimmed label text decides, so a blank or whitespace-only location shows a toast
            // and stays on this screen.
            String location = locationText.getText().toString().trim();
            if (TextUtils.isEmpty(location)) {
                showToast(getString(R.string.text_register_your_location_input));
                return;
            }
            Intent intent = new Intent(EditLocationInformationActivity.this, EditIntroductionInformationActivity.class);
            // Extras received from the previous step are copied through unchanged, so the next
            // step gets every field collected so far.
            Intent fromIntent = getIntent();
            intent.putExtra("nationality", fromIntent.getStringExtra("nationality"));
            intent.putExtra("lastName", fromIntent.getStringExtra("lastName"));
            intent.putExtra("surName", fromIntent.getStringExtra("surName"));
            intent.putExtra("language", fromIntent.getStringExtra("language"));
            intent.putExtra("location", location);
            startActivity(intent);
        } else if (v.getId() == R.id.rlChoose) {
            Intent intent = new Intent(EditLocationInformationActivity.this, Ac_UpdateUserInfoCountryList.class);
            intent.putExtra("title", getString(R.string.chooseYourOftenCity));
            // isCanChoose is sent only here, not by the nationality step that opens the same list
            // screen.
            intent.putExtra("isCanChoose", true);
            startActivityForResult(intent, requestType);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView; without it the receiver would outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Closes this step once the whole edit flow has been completed.
    public class LocationFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
