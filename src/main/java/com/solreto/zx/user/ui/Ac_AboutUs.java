/*
 * Shows the about screen: the app's version name from the package manager, the logged-in user's id
 * when there is one, and two links that open the user agreement or privacy policy in
 * AcUserAgreement. initData writes to tvUid, so initView must already have bound the views. Each
 * link URL ends with the language code read from shared preferences.
 */
package com.solreto.zx.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.config.ApiUrls;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import toolbar.ToolbarConfig;

/**
 * 关于我们
 *
 */

public class Ac_AboutUs extends BaseActivity implements View.OnClickListener {
    TextView tvVersion, tvUa;
    TextView tvUid;
    /**
     * This is a field initializer, so it runs once when the activity object is built. If the
     * language changes later, this instance still uses the old code.
     */
    String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

    /**
     * Looks up this app's own package and returns its versionName. If the package manager throws
     * NameNotFoundException, the trace is printed and the empty string is returned.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_about_us;
    }

    @Override
    public void initData() {
        LoginModel loginModel = getLoginModel();
        // With no login model, the id row keeps the visibility and text set in the layout.
        if (loginModel != null) {
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("ID: " + loginModel.getUid());
        }
    }


    @Override
    public void initView() {
        tvVersion = findViewById(R.id.tv_version);
        tvUa = findViewById(R.id.tvUserAgreement);
        tvUid = findViewById(R.id.tvUid);

        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(this);

        setToolBar(new ToolbarConfig(getString(R.string.aboutUs)));
        // The version name follows the label string directly, so any space or separator must be
        // part of the string resource.
        tvVersion.setText(getString(R.string.str_abount_us_version_code) + getVersionName(mContext));

    }

    @Override
    public void onClick(View v) {
        // R ids are not constants in this build, so the ids are compared in an if chain.
        int id = v.getId();
        if (id == R.id.tvUserAgreement) {
                Intent intent = new Intent(Ac_AboutUs.this, AcUserAgreement.class);
                // The language code is appended to the base URL unchanged. Apart from the URL, the
                // only difference between the two branches is the boolean extra: true here, false
                // for the privacy policy.
                intent.putExtra("url", ApiUrls.userAgreementUrl + language);
                intent.putExtra("isUserAgreement", true);
                startActivity(intent);
        } else if (id == R.id.tvPrivacyPolicy) {
                Intent intent = new Intent(Ac_AboutUs.this, AcUserAgreement.class);
                intent.putExtra("url", ApiUrls.privacyPolicyUrl + language);
                intent.putExtra("isUserAgreement", false);
                startActivity(intent);
        }
    }
}
