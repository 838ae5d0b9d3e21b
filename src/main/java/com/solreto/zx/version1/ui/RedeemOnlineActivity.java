/*
 * Lets the user redeem an online-time package against the shown coin balance. initData and every
 * activity result start a load through PurchaseCoinsPresenter under request 311. The load response
 * fills rechargeMode, the adapter list, coinBalance and the time text, and is also stored in
 * TimeLimitManager. A redeem click binds the selected package and balance into RedeemSureDialog,
 * which then shows, or the hint dialog offers a jump to RechargeCoinActivity. onRedeem sends
 * request 312, whose response refreshes the time display. packagesOf and timeOf choose the list
 * and time entry this flow uses.
 */
package com.solreto.zx.version1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.DateFormatter;
import app.region.TimeLimitManager;
import app.region.ToastUtils;
import app.ui.dialog.RedeemSureDialog;

import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.wastrans.adapter.OfflineRedeemAdapter;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.TimeLengthMode;
import com.solreto.zx.wastrans.presenter.imp.PurchaseCoinsPresenter;

import dialog.ConfirmDialog;

import java.util.List;

/**
 * 使用币兑换在线套餐时长
 */
public class RedeemOnlineActivity extends BaseActivity implements RedeemSureDialog.RedeemCallback, View.OnClickListener {
    public String TAG = RedeemOnlineActivity.class.getSimpleName();

    /**
     * These ids tag each presenter call, so onSuccess, onCodeError and onError can tell a list
     * load (311) from a redeem (312). The two values must stay distinct.
     */
    public final int loadRequestCode = 311;
    public final int redeemRequestCode = 312;
    public ConfirmDialog hintDialog;
    public PurchaseCoinsPresenter presenter;
    /**
     * Holds the last successful load. It stays null until then, and while it is null a redeem
     * click does nothing.
     */
    public RechargePackageV2Mode rechargeMode;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public OfflineRedeemAdapter adapter;
    public TextView coinsText;//可以兑换的币
    public TextView timeText;//显示的时间数据内容


    /**
     * Set by redeemSelectedPackage and read later in onRedeem, so the request carries the package
     * chosen by the latest redeem click.
     */
    public RechargePackageV2Mode.RechargePackage selectedPackage;//兑换时选择的套餐对象
    public RedeemSureDialog redeemHelper;
    /**
     * Filled from the coin entry in showTimeInfo and handed to bindPackage. It is 0 until the
     * first time data arrives.
     */
    public long coinBalance = 0; //账户中的币


    public TextView packageNameText;//套餐名称

    private void initRecyclerView() {
        adapter = new OfflineRedeemAdapter();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void loadRechargePackages() {
        // Needs presenter and progressBar from initView. Only the load-request branches of
        // onSuccess, onCodeError and onError hide the bar again.
        progressBar.setVisibility(View.VISIBLE);
        presenter.getRechargePackage(loadRequestCode, "");
    }

    private void showPackages(RechargePackageV2Mode model) {
        if (model == null) return;
        // The usable-time data goes into the shared TimeLimitManager before this screen updates,
        // as the redeem response also does.
        TimeLimitManager.getInstance().saveTimeLengthMode(model.getUsefulTime());
        List<RechargePackageV2Mode.RechargePackage> online = packagesOf(model);
        model.getCoins();
        // The adapter gets the same list that redeemSelectedPackage later indexes with the
        // adapter's selected position.
        adapter.setPackages(online);
        showTimeInfo(model.getUsefulTime());
    }

    /**
     * 兑换选中的套餐
     */
    private void redeemSelectedPackage() {
        if (rechargeMode != null) {
            List<RechargePackageV2Mode.RechargePackage> packages = packagesOf(rechargeMode);
            if (packages == null) return;
            // The selected position must be a valid index into this list. Both come from
            // packagesOf on the same rechargeMode.
            selectedPackage = packages.get(adapter.getSelectedPosition());
            // The package and the current coinBalance go to the confirm dialog. A negative return
            // shows the hint dialog instead of the confirm dialog.
            long coin = redeemHelper.bindPackage(selectedPackage, coinBalance);
            if (coin < 0) {
                hintDialog.show();
                return;
            }
            redeemHelper.show();
        }
    }

    private void initDialog() {
        hintDialog = new ConfirmDialog(this);
        hintDialog.setTitleText(getString(R.string.text_dialog_hint));
        hintDialog.setContentText(getString(R.string.text_redeem_coin_inadequate_hint_content));
        TextView cancelBtn = hintDialog.getCancelView();
        cancelBtn.setText(getString(R.string.cancel));
        TextView rechargeBtn = hintDialog.getConfirmView();
        rechargeBtn.setText(getString(R.string.text_offline_go_recharge));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goToRecharge dismisses the redeem dialog, and the next line closes this one, so
                // neither stays open over RechargeCoinActivity.
                goToRecharge();
                hintDialog.dismiss();
            }
        });
    }

    protected void showTimeInfo(TimeLengthMode model) {
        if (model != null) {
            TimeLengthMode.TimeLengthDTO coins = model.getCoin();
            TimeLengthMode.TimeLengthDTO device = timeOf(model);
            // The coin entry sets both the stored balance and its text. For example, a value of
            // 250 gives coinBalance 250 and the text "250".
            coinBalance = coins.getValue();
            coinsText.setText(String.valueOf(coinBalance));
            // With no online entry, timeText keeps whatever it showed before.
            if (device != null) {
                long value = device.getEndTime();
                int status = device.getStatus();
                // Status 1 shows the end time as a formatted date followed by the maturity text.
                // Any other status picks a message by whether the end time is above zero.
                if (status == 1) {
                    timeText.setText(DateFormatter.formatDate(value) + " " + getString(R.string.text_translation_time_maturity));
                } else {
                    // Example: status 0 with end time 5 shows the expiration text, while status 0
                    // with end time 0 shows the not-redeemed text.
                    if (value > 0) {
                        timeText.setText(getString(R.string.text_device_expiration_date_no));
                    } else {//デバイスパッケージのページには時間がありません
                        timeText.setText(getString(R.string.text_not_redeem_package));
                    }
                }
            }
        }
    }


    /** The packages this screen redeems (a subclass redeems another kind with the same flow). */
    protected List<RechargePackageV2Mode.RechargePackage> packagesOf(RechargePackageV2Mode model) {
        // showPackages and redeemSelectedPackage both use this hook, so the displayed list and the
        // list indexed on redeem always match.
        return model.getOnline();
    }

    /** The time entry this screen shows. */
    protected TimeLengthMode.TimeLengthDTO timeOf(TimeLengthMode model) {
        // showTimeInfo reads the end time and status of the entry returned here.
        return model.getOnline();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_redeem_online;
    }

    @Override
    public void initData() {
        loadRechargePackages();
    }

    @Override
    public void initView() {
        // The presenter and views must exist before any load, because loadRechargePackages and
        // showTimeInfo use them.
        presenter = new PurchaseCoinsPresenter(this);
        recyclerView = findViewById(R.id.packageRecyclerView);
        progressBar = findViewById(R.id.loadProgressBar);
        coinsText = findViewById(R.id.tvCoins);
        timeText = findViewById(R.id.packageTime);
        packageNameText = findViewById(R.id.tvPackName);
        initRecyclerView();
        // The activity is passed in as the dialog's RedeemCallback; its onRedeem below sends the
        // redeem request.
        redeemHelper = new RedeemSureDialog(this, this);
        initDialog();
        packageNameText.setText(getString(R.string.text_redeem_dialogue_time));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rlRedeem).setOnClickListener(this);
        findViewById(R.id.tvGoRecharge).setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result, whatever the request or result code, so the balance and time
        // refresh after returning from RechargeCoinActivity.
        loadRechargePackages();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRedeem(long coins) {
        // A negative value shows the hint dialog and sends nothing.
        if (coins < 0) {
            hintDialog.show();
            return;
        }
        if (selectedPackage != null) {
            showProgress();
            int packageId = selectedPackage.getId();
            // The id is sent as text, so id 42 becomes "42". The reply comes back to onSuccess
            // under redeemRequestCode.
            presenter.redeemPackage(redeemRequestCode, "" + packageId, "");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
            return;
        }
        if (id == R.id.rlRedeem) {
            redeemSelectedPackage();
            return;
        }
        if (id == R.id.tvGoRecharge) {
            goToRecharge();
        }
    }

    private void goToRecharge() {
        if (redeemHelper != null) {
            redeemHelper.dismiss();
        }
        Intent intent = new Intent(this, RechargeCoinActivity.class);
        // Code 123 is never checked; onActivityResult reloads for any code.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        super.onSuccess(model, requestId);
        if (requestId == loadRequestCode) {
            progressBar.setVisibility(View.GONE);
            // A null payload is still stored in rechargeMode, and showPackages then ignores it.
            RechargePackageV2Mode localModel = (RechargePackageV2Mode) model.getData();
            this.rechargeMode = localModel;
            showPackages(localModel);
        } else if (requestId == redeemRequestCode) {
            // The redeem reply only refreshes the time data and TimeLimitManager. rechargeMode and
            // the package list stay as loaded.
            RechargePackageV2Mode localModel = (RechargePackageV2Mode) model.getData();
            if (localModel != null) {
                TimeLimitManager.getInstance().saveTimeLengthMode(localModel.getUsefulTime());
                showTimeInfo(localModel.getUsefulTime());
            }
            // The dialog closes and the success toast shows even when the payload is null.
            if (redeemHelper != null) {
                redeemHelper.dismiss();
            }
            ToastUtils.getInstance().showShortToast(RedeemOnlineActivity.this, getString(R.string.text_exchange_succeeded));
        }
    }

    @Override
    public void onCodeError(int statusCode, String message, int requestId) {
        super.onCodeError(statusCode, message, requestId);
        // Only the load request hides the bar here. A failed redeem is left to the base class.
        if (requestId == loadRequestCode) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int requestId) {
        super.onError(requestId);
        if (requestId == loadRequestCode) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the redeem dialog as the activity is torn down.
        if (redeemHelper != null) {
            redeemHelper.dismiss();
        }
    }
}
