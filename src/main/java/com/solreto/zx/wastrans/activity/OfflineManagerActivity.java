/*
 * Settings screen for the offline translation engine. Its on/off state is stored under the
 * preference key "sp_use_offline_engine" and mirrored in offlineEnabled and the switch icon;
 * refreshSwitchState loads it and toggleOfflineEngine flips it. Switching on needs
 * OfflineModelManager to report two models, otherwise the purchase-and-download screen opens
 * instead. Other rows open the purchase, card-exchange, recharge and instructions screens. Card
 * exchange and recharge first require a logged-in user.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.RedeemOfflineActivity;

import java.util.ArrayList;

import app.ui.dialog.OfflineDialog;

import app.translate.OfflineModelManager;

public class OfflineManagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_offline_manager;
    }

    private View backView;
    private View hintView;
    private View purchaseView;
    private OfflineDialog hintDialog;
    private boolean offlineEnabled;
    private ImageView switchImage;
    private View cardPurchaseView;
    private View rechargeView;
    private View instructionsView;

    /**
     * Relies on initView having run, since refreshSwitchState sets the image on switchImage.
     */
    @Override
    public void initData() {
        refreshSwitchState();
    }

    @Override
    public void initView() {
        switchImage = findViewById(R.id.ivOfflineSwitch);
        backView = findViewById(R.id.img_back);
        hintView = findViewById(R.id.ivOfflineHint);
        purchaseView = findViewById(R.id.purchaseView);
        cardPurchaseView = findViewById(R.id.cardPurchaseView);
        rechargeView = findViewById(R.id.rechargeView);
        instructionsView = findViewById(R.id.instructionsView);
        backView.setOnClickListener(this);
        switchImage.setOnClickListener(this);
        hintView.setOnClickListener(this);
        purchaseView.setOnClickListener(this);
        cardPurchaseView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        instructionsView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ivOfflineHint) {
            showHintDialog();
        } else if (id == R.id.ivOfflineSwitch) {
            // Taps within 700 ms of the last toggle are dropped. For example, a toggle finished at
            // t=1000 ignores a tap at 1500 (gap 500) but accepts one at 1800 (gap 800).
            long now = System.currentTimeMillis();
            if (now - lastSwitchTime < switchDebounceMs) {
                return;
            }
            toggleOfflineEngine();
            // Stamped after the toggle, so time spent inside it does not shorten the window.
            lastSwitchTime = System.currentTimeMillis();
        } else if (id == R.id.purchaseView) {
            Intent intent = new Intent(this, OfflinePurchaseDownloadActivity.class);
            startActivity(intent);
        } else if (id == R.id.cardPurchaseView) {
            // A null login model means no signed-in user, so the login dialog is shown instead of
            // the next screen.
            if (getLoginModel() == null) {
                forcedLoginOrRechargeDialogUtil.showLoginDialog(OfflineManagerActivity.this);
                return;
            }
            Intent intent = new Intent(this, CardExchangeActivity.class);
            startActivity(intent);
        } else if (id == R.id.rechargeView) {
            if (getLoginModel() == null) {
                forcedLoginOrRechargeDialogUtil.showLoginDialog(OfflineManagerActivity.this);
                return;
            }
            Intent intent = new Intent(this, RedeemOfflineActivity.class);
            startActivity(intent);
        } else if (id == R.id.instructionsView) {
            Intent intent = new Intent(this, OfflineInstructionsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(BaseModel data, int what) {
        super.onSuccess(data, what);


    }

    @Override
    public void onError(int what) {
        super.onError(what);
    }

    @Override
    public void onCodeError(int code, String msg, int what) {
        super.onCodeError(code, msg, what);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window is not left attached to a destroyed activity.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
    }

    private final long switchDebounceMs = 700L;
    /**
     * Starts at 0, so the first tap always passes the debounce check.
     */
    private volatile long lastSwitchTime = 0L;

    /**
     * Builds a new dialog on each tap; the field keeps only the latest one, for dismissal in
     * onDestroy.
     */
    private synchronized void showHintDialog() {
        hintDialog = new OfflineDialog(this);
        hintDialog.show();
    }


    /**
     * Turning on is blocked until two offline models exist; in that case the download screen opens
     * with request code 102. Turning off is always allowed. The new state is saved before the
     * manager is told, and ensureDefaultModels is called only when switching on.
     */
    private synchronized void toggleOfflineEngine() {
        new ArrayList<>();
        if (!offlineEnabled && !OfflineModelManager.getInstance().hasTwoOfflineModels()) {
            Intent intent = new Intent(this, OfflinePurchaseDownloadActivity.class);
            startActivityForResult(intent, 102);
        } else {
            offlineEnabled = !offlineEnabled;
            SharedPreferencesUtil.putBoolean("askSpName", "sp_use_offline_engine", offlineEnabled);
            if (offlineEnabled) {
                switchImage.setImageResource(R.mipmap.ic_switch_open);
                OfflineModelManager.getInstance().ensureDefaultModels();
            } else {
                switchImage.setImageResource(R.mipmap.ic_switch_close);
            }
            OfflineModelManager.getInstance().setOfflineService(offlineEnabled);
        }
    }

    public final void refreshSwitchState() {
        // Reads false when the key has never been written.
        offlineEnabled = SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false);
        if (offlineEnabled) {
            switchImage.setImageResource(R.mipmap.ic_switch_open);
        } else {
            switchImage.setImageResource(R.mipmap.ic_switch_close);
        }
    }

}
