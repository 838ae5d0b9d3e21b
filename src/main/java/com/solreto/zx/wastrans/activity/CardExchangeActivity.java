/*
 * initView finds the PIN field, wires the back and submit buttons to onClick and creates the
 * presenter. Submit strips and checks the PIN, then shows progress and sends tansExchange tagged
 * with exchangeRequestCode. Replies return through onSuccess and onCodeError, which act only on
 * that tag. A success stores the returned balances in TimeLimitManager and closes with RESULT_OK.
 * onDestroy closes the hint dialog if it is still open.
 */
package com.solreto.zx.wastrans.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.wastrans.bean.CardExchangeMode;
import com.solreto.zx.wastrans.presenter.imp.OfflinePurchaseDownloadPresenter;

import app.region.TimeLimitManager;
import app.region.ToastUtils;
import app.ui.dialog.OfflinePinHintDialog;

/**
 * Redeems an offline time card: the user types the card's PIN and the backend adds the card's
 * offline time to the account. An incomplete PIN only shows the PIN hint; the server's refusals
 * (unknown card, card already used, too many tries) are shown as toasts and the screen stays.
 */
public class CardExchangeActivity extends BaseActivity implements View.OnClickListener {
    /** A card's PIN: 16 letters and digits (spaces the user types are dropped). */
    public static final int PIN_LENGTH = 16;
    /** Result codes of a refused exchange (BaseModel.result). */
    public static final int CODE_NON_EXISTENT = 2;
    public static final int CODE_REDEEMED = 3;
    public static final int CODE_EXCEED = 4;

    /**
     * Tags the exchange request so the callbacks below can tell its replies apart from any others.
     */
    public final int exchangeRequestCode = 185;
    public OfflinePurchaseDownloadPresenter presenter;
    public EditText pinInput;
    /**
     * Kept in a field only so onDestroy can dismiss it.
     */
    public OfflinePinHintDialog pinHintDialog;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_card_exchange;
    }

    @Override
    public void initView() {
        pinInput = findViewById(R.id.etCode);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        presenter = new OfflinePurchaseDownloadPresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.btnSubmit) {
            // Only spaces are removed. For example, "ABCD EFGH IJKL MNOP" becomes 16 characters
            // and passes.
            String pin = pinInput.getText().toString().replace(" ", "");
            // Both the length and the alphabet are checked. A dash or a lowercase-free
            // 15-character PIN fails and shows the hint instead of sending a request.
            if (pin.length() != PIN_LENGTH || !pin.matches("[A-Za-z0-9]+")) {
                pinHintDialog = new OfflinePinHintDialog(this);
                pinHintDialog.show();
                return;
            }
            showProgress();
            presenter.tansExchange(exchangeRequestCode, pin);
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        // The base handling runs for every reply; only this screen's exchange reply is acted on
        // below.
        super.onSuccess(baseModel, requestCode);
        if (requestCode == exchangeRequestCode) {
            CardExchangeMode mode = (CardExchangeMode) baseModel.getData();
            // Null data skips saving, but the success toast and RESULT_OK still follow.
            if (mode != null) {
                TimeLimitManager.getInstance().saveTimeLengthMode(mode.getUsefulTime());
            }
            ToastUtils.getInstance().showShortToast(this, getResString(R.string.text_offline_pin_exchange_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeError(int code, String message, int requestCode) {
        // Errors of other requests go unchanged to BaseActivity, and this screen's progress is
        // left alone for them.
        if (requestCode != exchangeRequestCode) {
            super.onCodeError(code, message, requestCode);
            return;
        }
        dismissProgress();
        // The generic failure text covers every code other than 2, 3 and 4.
        int text = R.string.text_offline_pin_exchange_fail;
        if (code == CODE_NON_EXISTENT) {
            text = R.string.text_offline_pin_exchange_non_existent;
        } else if (code == CODE_REDEEMED) {
            text = R.string.text_offline_pin_exchange_redeemed;
        } else if (code == CODE_EXCEED) {
            text = R.string.text_offline_pin_exchange_exceed;
        }
        ToastUtils.getInstance().showShortToast(this, getResString(text));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog's window does not outlive the activity.
        if (pinHintDialog != null && pinHintDialog.isShowing()) {
            pinHintDialog.dismiss();
        }
    }
}
