/*
 * Lets the user redeem a recorder-time package against the shown coin balance, with recorder time
 * given as a minute count. Loading starts in initData and after every activity result, under
 * request 311. The result fills rechargeMode, the adapter list, coinBalance and the time text, and
 * goes into TimeLimitManager. A redeem click binds the selected package and balance into
 * RedeemSureDialog, or opens the hint dialog with a recharge button. onRedeem then sends request
 * 312, whose reply refreshes the time display. packagesOf and timeOf select the recorder list and
 * entry.
 */
package com.solreto.zx.version1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 兑换录音套餐时长的页面
 */
public class RedeemRecorderActivity extends BaseActivity implements RedeemSureDialog.RedeemCallback, View.OnClickListener {
    public String TAG = RedeemRecorderActivity.class.getSimpleName();

    /**
     * The load (311) and redeem (312) ids route presenter replies to the right branch in
     * onSuccess, onCodeError and onError, so they must differ.
     */
    public final int loadRequestCode = 311;
    public final int redeemRequestCode = 312;
    public ConfirmDialog hintDialog;
    public PurchaseCoinsPresenter presenter;
    /**
     * Stays null until a load succeeds. Until then, redeemSelectedPackage returns without doing
     * anything.
     */
    public RechargePackageV2Mode rechargeMode;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public OfflineRedeemAdapter adapter;
    public TextView coinsText;//显示的币数
    public TextView timeText;//显示的时间数据内容


    /**
     * Written on each redeem click and read when onRedeem fires, so the request uses the package
     * bound into the dialog.
     */
    public RechargePackageV2Mode.RechargePackage selectedPackage;//兑换时选择的套餐对象
    public RedeemSureDialog redeemHelper;
    /**
     * Taken from the coin entry in showTimeInfo and passed to bindPackage. It is 0 before any time
     * data arrives.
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
        // Uses presenter and progressBar, so initView must have run. The bar is hidden only when a
        // load-request reply or error arrives.
        progressBar.setVisibility(View.VISIBLE);
        presenter.getRechargePackage(loadRequestCode, "");
    }

    private void showPackages(RechargePackageV2Mode model) {
        if (model == null) return;
        // Shares the usable-time data through TimeLimitManager before this screen uses it.
        TimeLimitManager.getInstance().saveTimeLengthMode(model.getUsefulTime());
        List<RechargePackageV2Mode.RechargePackage> online = packagesOf(model);
        model.getCoins();
        // The adapter's selected position is later used as an index into this same list in
        // redeemSelectedPackage.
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
            // The adapter's selected position must lie inside this list, which packagesOf also
            // supplied to the adapter.
            selectedPackage = packages.get(adapter.getSelectedPosition());
            // bindPackage gets the package and current balance. A negative return opens the hint
            // dialog rather than the confirm dialog.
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
                // goToRecharge closes the redeem dialog, and this dialog closes right after,
                // before RechargeCoinActivity appears.
                goToRecharge();
                hintDialog.dismiss();
            }
        });
    }


    protected void showTimeInfo(TimeLengthMode model) {
        if (model != null) {
            TimeLengthMode.TimeLengthDTO coins = model.getCoin();
            TimeLengthMode.TimeLengthDTO device = timeOf(model);
            // The coin entry drives both coinBalance and its label. For example, a value of 80
            // shows "80" and binds 80 on the next redeem.
            coinBalance = coins.getValue();
            coinsText.setText(String.valueOf(coinBalance));
            if (device != null) {
                long value = device.getValue();
                int status = device.getStatus();
                // Status 1 shows the entry's value followed by the minute-unit text, so a value of
                // 30 shows "30 " plus that text.
                if (status == 1) {
                    String dateStr = device.getValue() + " " + getString(R.string.text_record_mode_time_unit_minute);
                    timeText.setText(dateStr);
                } else {
                    // For other statuses, a value above zero shows the expiration text and zero or
                    // less shows the not-redeemed text.
                    if (value > 0) {
                        timeText.setText(getString(R.string.text_device_expiration_date_no));
                    } else {//デバイスパッケージのページには時間がありません
                        timeText.setText(getString(R.string.text_not_redeem_package));
                    }
                }
            } else {
                // A missing recorder entry shows the not-redeemed text, so a previous display is
                // not left in place.
                timeText.setText(getString(R.string.text_not_redeem_package));
            }

        }
    }


    /** The packages this screen redeems (a subclass redeems another kind with the same flow). */
    protected List<RechargePackageV2Mode.RechargePackage> packagesOf(RechargePackageV2Mode model) {
        // Used by both showPackages and redeemSelectedPackage, which keeps the shown list and the
        // indexed list identical.
        return model.getRecorder();
    }

    /** The time entry this screen shows. */
    protected TimeLengthMode.TimeLengthDTO timeOf(TimeLengthMode model) {
        // showTimeInfo reads the value and status of the entry returned here.
        return model.getRecorder();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_redeem_recorder;
    }

    @Override
    public void initData() {
        loadRechargePackages();
    }

    @Override
    public void initView() {
        // The presenter and views are set up here, before any load, because later steps use them.
        presenter = new PurchaseCoinsPresenter(this);
        recyclerView = findViewById(R.id.packageRecyclerView);
        progressBar = findViewById(R.id.loadProgressBar);
        coinsText = findViewById(R.id.tvCoins);
        timeText = findViewById(R.id.packageTime);
        packageNameText = findViewById(R.id.tvPackName);
        initRecyclerView();
        // This activity is the dialog's RedeemCallback, whose onRedeem sends the redeem request.
        redeemHelper = new RedeemSureDialog(this, this);
        initDialog();
        packageNameText.setText(getString(R.string.text_redeem_record_time));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rlRedeem).setOnClickListener(this);
        findViewById(R.id.tvGoRecharge).setOnClickListener(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity triggers a reload, whatever its request or result code, which
        // refreshes the balance after a recharge.
        loadRechargePackages();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRedeem(long coins) {
        // A negative amount brings up the hint dialog and no request is sent.
        if (coins < 0) {
            hintDialog.show();
            return;
        }
        if (selectedPackage != null) {
            showProgress();
            int packageId = selectedPackage.getId();
            // The numeric id is sent as a string, so 7 becomes "7". The reply is handled under
            // redeemRequestCode.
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
        // This code is not inspected; any result reloads the data.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        super.onSuccess(model, requestId);
        if (requestId == loadRequestCode) {
            progressBar.setVisibility(View.GONE);
            // A null payload is stored as rechargeMode; showPackages returns early on it.
            RechargePackageV2Mode localModel = (RechargePackageV2Mode) model.getData();
            this.rechargeMode = localModel;
            showPackages(localModel);
        } else if (requestId == redeemRequestCode) {
            // The redeem reply updates only the time data and TimeLimitManager. The package list
            // and rechargeMode are not replaced.
            RechargePackageV2Mode localModel = (RechargePackageV2Mode) model.getData();
            if (localModel != null) {
                TimeLimitManager.getInstance().saveTimeLengthMode(localModel.getUsefulTime());
                showTimeInfo(localModel.getUsefulTime());
            }
            // The dialog closes and the success toast shows whether or not the reply carried data.
            if (redeemHelper != null) {
                redeemHelper.dismiss();
            }
            ToastUtils.getInstance().showShortToast(RedeemRecorderActivity.this, getString(R.string.text_exchange_succeeded));
        }
    }

    @Override
    public void onCodeError(int statusCode, String message, int requestId) {
        super.onCodeError(statusCode, message, requestId);
        // Only a failed load hides the bar here. Redeem failures go to the base class only.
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
        // Closes the redeem dialog as the activity goes away.
        if (redeemHelper != null) {
            redeemHelper.dismiss();
        }
    }
}
