/*
 * Lists recharge packages in an offline tab and an online tab, and pays for the chosen one through
 * Alipay, WeChat Pay or Google Play Billing, picked in a PaySelectHelper sheet. Server replies
 * reach onSuccess, keyed by the request code each call was made with. Payment outcomes come back
 * by other routes: Alipay through payHandler, WeChat through a local broadcast, and Google Play
 * through onPurchasesUpdated and handlePurchase. The BillingClient is built only once the package
 * list has been bound. Its successful connection queries SKU details into skuDetailsById, and that
 * query then replays owned purchases. Exchanging an invitation code reloads the packages, and when
 * billing is already connected the SKU details are queried again.
 */
package com.solreto.zx.aiRecorder.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.ui.adapter.PurchaseRecordOnlineAdapter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.pay.google.GooglePayResult;
import com.solreto.zx.utils.ToastUtil;
import com.solreto.zx.wastrans.activity.OfflinePurchaseDownloadActivity;
import com.solreto.zx.wastrans.adapter.PurchaseAdapter;
import com.solreto.zx.wastrans.bean.ExchangeInvitationCodeMode;
import com.solreto.zx.wastrans.bean.InvitationCodeMode;
import com.solreto.zx.wastrans.bean.PayInfoMode;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode.RechargePackage;
import com.solreto.zx.wastrans.presenter.imp.OfflinePurchaseDownloadPresenter;

import app.lib.base.config.Constants;
import app.lib.base.pay.alipay.PayResult;
import app.lib.base.pay.wechat.WxPayInfo;
import app.lib.base.pay.wechat.WxPayResult;
import app.lib.base.purchase.helper.PaySelectHelper;
import app.lib.base.util.AnimUtil;
import app.lib.base.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own billing listener: PurchasesUpdatedListener receives purchase results, and
 * BillingClientStateListener receives the connect and disconnect events that drive readiness and
 * retries.
 */
public class RecordRechargeActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    private String TAG = RecordRechargeActivity.class.getSimpleName();
    @BindView(R.id.ll_tab)
    LinearLayout tab;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.ll_offline_desc)
    View llOfflineDesc;
    @BindView(R.id.rv_offline)
    RecyclerView offlineRecyclerView;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.ll_online_desc)
    View llOnlineDesc;
    @BindView(R.id.rv_online)
    RecyclerView onLineRecyclerView;
    @BindView(R.id.rl_invitation_code)
    View rlInvitationCode;
    @BindView(R.id.rl_not_invited)
    View rlNotInvited;
    @BindView(R.id.rl_already_invited)
    View rlAlreadyInvited;
    @BindView(R.id.load_progress_bar)
    ProgressBar loadProgressBar;

    @BindView(R.id.et_InvitationCode)
    EditText etInvitationCode;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_discount_information)
    TextView tvDiscountInformation;
    @BindView(R.id.tv_invited_code)
    TextView tvInvitedCode;

    PurchaseRecordOnlineAdapter onlineAdapter;
    PurchaseAdapter offlineAdapter;
    OfflinePurchaseDownloadPresenter offlinePresenter;

    /**
     * Read from the "intent_from_offline_download" extra. When it is false, the offline-download
     * link opens OfflinePurchaseDownloadActivity before this screen finishes.
     */
    boolean fromOfflineDownload;

    /**
     * Registered with Constants.WECHATAPPID in initData before any WeChat PayReq can be sent.
     */
    IWXAPI wxApi;
    WxPayResultReceiver wxPayResultReceiver;
    PaySelectHelper payHelper;
    /**
     * Stays null until the package request (code 391) succeeds. The recharge button and the
     * invitation toggle both check it before they read package lists.
     */
    RechargePackageV2Mode rechargePackageMode;

    //wechat
    private int wechatPayCode = 1;
    //alipay
    private int alipayPayCode = 2;
    //braintree
    private int braintreeTokenCode = 3;
    /**
     * The codes 1 to 5 and exchangeCodeRequest are request codes passed to the presenter and
     * matched again in onSuccess. The package list uses the literal 391 instead.
     */
    private int braintreeResultCode = 4;
    //google
    private int googlePayCode = 5;
    //兑换邀请码
    private int exchangeCodeRequest = 568;
    //google charge
    private BillingClient billingClient;
    /**
     * Set true only by a successful onBillingSetupFinished and set false on disconnect.
     * initBillingClient re-queries SKUs only while it is true.
     */
    private boolean billingReady = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Backoff delay for reconnects. It doubles after each scheduled retry: 1000, 2000, 4000 ms and
     * so on, capped at 900000 ms.
     */
    private long billingRetryDelay = 1000L;

    /**
     * Decides which adapter index and which package list getSelectedPackage and the recharge
     * button read.
     */
    private boolean offlineTabSelected = true;

    private String braintreeToken;
    /**
     * Set when the user picks the Braintree option before a token exists, so the token reply in
     * onSuccess knows to go on to launchBraintreeCardPay.
     */
    private boolean waitingForBraintreeToken;

    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.iv_treaty)
    ImageView ivTreaty;

    /**
     * Created on first use and reused, so a second result updates the same dialog instead of
     * stacking a new one.
     */
    TipDialog payResultDialog;

    /**
     * Set after a successful invitation exchange. It lets initBillingClient re-query SKU details
     * on the reload that follows.
     */
    private boolean invitationCodeUsed = false;
    /**
     * Toggled by the view with id 2131297387. While it is false, taps on the recharge button on
     * the online tab are ignored.
     */
    private boolean treatyAccepted = true;

    public RecordRechargeActivity() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_record_recharge;
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), null);
        wxApi.registerApp(Constants.WECHATAPPID);
        initReceiver();
        loadRechargePackages();
        // An explicit true "go_buy_online" extra opens the online tab; any other case opens the
        // offline tab.
        if (getIntent().hasExtra("go_buy_online") && getIntent().getBooleanExtra("go_buy_online", false)) {
            setOfflineTab(false);
        } else {
            setOfflineTab(true);
        }
    }


    @Override
    public void initView() {
        fromOfflineDownload = getIntent().getBooleanExtra("intent_from_offline_download", false);
        offlinePresenter = new OfflinePurchaseDownloadPresenter(this);
        initRecyclerViews();
        initPayHelper();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. That lets the Alipay worker thread hand its result back for UI work.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the map returned by PayTask.payV2, posted by startAliPay with
                    // what = 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPayResult(true);
                    } else {
                        String s = "支付失败:" + payResult;
                        // Any status other than "9000", a cancel included, shows the failure
                        // dialog.
                        showPayResult(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Recomputed by checkIsOnlineSku from the product id being paid for. goToOfflineDownload acts
     * only when it is false.
     */
    private boolean onlineMode = true;

    /**
     * Offline packages show as a vertical list and online packages as a two-column grid. The
     * string and boolean arguments are passed to each adapter's constructor.
     */
    private void initRecyclerViews() {
        offlineAdapter = new PurchaseAdapter("离线", true);
        offlineRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        offlineRecyclerView.setAdapter(offlineAdapter);
        onlineAdapter = new PurchaseRecordOnlineAdapter("在线", false);
        onLineRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        onLineRecyclerView.setAdapter(onlineAdapter);
    }

    /**
     * Registered with LocalBroadcastManager, so only in-process broadcasts with action
     * "action_weixin_pay_result" reach WxPayResultReceiver. onDestroy unregisters it.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_weixin_pay_result");
        wxPayResultReceiver = new WxPayResultReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayResultReceiver, filter);
    }

    /**
     * 获取充值包列表
     */
    private void loadRechargePackages() {
        // The bar is hidden again by onSuccess, onError or onCodeError when they see request code
        // 391.
        loadProgressBar.setVisibility(View.VISIBLE);
        offlinePresenter.getRechargePackageV2(391, "");
    }

    public synchronized void launchBraintreeCardPay() {
    }

    /**
     * A null model returns early, leaving the adapters and billing as they were.
     */
    private void bindRechargePackages(RechargePackageV2Mode model) {
        if (model == null) {
            return;
        }
        List<RechargePackage> offlineRechargePackages = model.getOffline();
        List<RechargePackage> onlineRechargePackages = model.getRecorder();
        // An isDiscount value of 1 switches both adapters to discount mode; any other value turns
        // it off.
        onlineAdapter.setDiscount(model.getIsDiscount() == 1);
        offlineAdapter.setDiscount(model.getIsDiscount() == 1);
        offlineAdapter.setData(offlineRechargePackages);
        onlineAdapter.setData(onlineRechargePackages);
        // SKU ids are collected before the billing client starts, so querySkuDetails has a list
        // ready when the connection completes.
        collectGoogleSkus(model);
        initBillingClient();
    }

    /**
     * Clears skuIds, then appends the Google product id of every offline package followed by every
     * online package. Duplicate or null ids are kept as they are.
     */
    private void collectGoogleSkus(RechargePackageV2Mode model) {
        skuIds.clear();
        if (model == null) {
            return;
        }
        List<RechargePackage> offline = model.getOffline();
        List<RechargePackage> online = model.getOnline();
        if (offline != null) {
            for (int i = 0; i < offline.size(); i++) {
                RechargePackage rp = offline.get(i);
                skuIds.add(rp.getGoogleProductId());
            }
        }
        if (online != null) {
            for (int i = 0; i < online.size(); i++) {
                RechargePackage rp = online.get(i);
                skuIds.add(rp.getGoogleProductId());
            }
        }
    }

    /**
     * Queries in-app SKU details for skuIds. On OK it swaps in a fresh id-to-details map. Error
     * codes leave the current map untouched and schedule no retry.
     */
    private synchronized void querySkuDetails() {
        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        List<String> skuList = skuIds;
        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult == null) {
                    Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
                    return;
                }

                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.OK:
                        String s = "onSkuDetailsResponse: " + responseCode + " " + debugMessage;
                        if (skuDetailsList == null) {
                            int size = skuIds.size();
                            // A null list with OK still resets the map to empty, so details from
                            // an earlier query are not used, and purchases are not replayed.
                            skuDetailsById = new HashMap<>();
                            String notFound = "onSkuDetailsResponse: "
                                    + "Expected " + size + ", "
                                    + "Found null SkuDetails. "
                                    + "Check to see if the SKUs you requested are correctly published "
                                    + "in the Google Play Console.";
                        } else {
                            Map<String, SkuDetails> newMap = new HashMap<>();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String detail = "" + skuDetails;
                                newMap.put(skuDetails.getSku(), skuDetails);
                            }
                            // The map is replaced whole rather than changed in place, so lookups
                            // see either the old set or the new one.
                            skuDetailsById = newMap;
                            // Owned purchases are replayed only after details exist, so
                            // handlePurchase can find a SKU's details by id.
                            queryPurchases();
                            int newSize = newMap.size();
                            int size = skuIds.size();
                            // Asking for 6 ids and getting 4 details back takes the mismatch
                            // branch. The 2 missing ids then have no entry, and launchGooglePay
                            // refuses them.
                            if (newSize == size) {
                                String found = "onSkuDetailsResponse: " + "Found " + newSize + " SkuDetails";
                            } else {
                                String mismatch = "onSkuDetailsResponse: "
                                        + "Expected " + size + ", "
                                        + "Found " + newSize + " SkuDetails. "
                                        + "Check to see if the SKUs you requested are correctly published "
                                        + "in the Google Play Console.";
                            }
                        }
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    case BillingClient.BillingResponseCode.ERROR:
                        String error = "onSkuDetailsResponse: " + responseCode + " " + debugMessage;
                        break;
                    default:
                        Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                }

            }
        });
    }

    /**
     * A null list is ignored. Each purchase goes through handlePurchase exactly as a fresh
     * purchase would.
     */
    private void processPurchaseList(List<Purchase> purchaseList, List<String> skuDetailsList) {


        if (purchaseList != null) {

            for (int i = 0; i < purchaseList.size(); i++) {
                Purchase p = purchaseList.get(i);
                String s = "processPurchaseList: " + p;
                handlePurchase(p);
            }

        }

    }

    /**
     * Asks Play for in-app purchases the account already owns, such as ones left unconsumed from
     * an earlier session, so they are handled again.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                String s = "Problem getting purchases: " + billingResult.getDebugMessage();
            } else {
                processPurchaseList(purchaseList, skuIds);
            }
        });

    }

    /**
     * Acts only after an offline product was paid for. When launched with
     * "fromOfflineDownloadPage", it returns RESULT_OK and closes. Otherwise it opens
     * OfflinePurchaseDownloadActivity on top.
     */
    private void goToOfflineDownload() {
        if (!onlineMode) {
            if (getIntent().getBooleanExtra("fromOfflineDownloadPage", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = new Intent(this, OfflinePurchaseDownloadActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Billing callbacks call this, so the progress view is posted to the UI thread. Nothing is
     * shown once the activity is finishing.
     */
    private void showLoadingProgress() {
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(getString(R.string.common_message_loading));
                }
            });
        }
    }

    /**
     * startConnection is called only when the client exists and is not already ready. Its outcome
     * arrives in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    private void reconnectBillingClient() {
        if (billingClient != null && !billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    private void endBillingConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * The first call builds the client with the application instance as context, with pending
     * purchases enabled, and connects. Later calls come from package reloads and re-query SKUs
     * only when an invitation was used and billing is connected.
     */
    private void initBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(AskApplication.getInstance()).setListener(this).enablePendingPurchases().build();
            reconnectBillingClient();
        } else if (invitationCodeUsed && billingReady) {
            querySkuDetails();
        }
    }

    /**
     * Nothing is scheduled once the activity is finishing. Otherwise a reconnect runs after the
     * current delay, and the next delay is doubled.
     */
    private void retryBillingConnection() {
        if (isFinishing()) {
            return;
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reconnectBillingClient();
            }
        }, billingRetryDelay);
        //double wait time until next retry
        //stop at 15mins
        billingRetryDelay = Math.min(billingRetryDelay * 2L, 15 * 60 * 1000L);
    }

    /**
     * The flag is stored first, so a purchase started right after a tab switch reads the matching
     * list.
     */
    private void setOfflineTab(boolean isOffline) {
        offlineTabSelected = isOffline;
        if (isOffline) {
            offlineRecyclerView.setVisibility(View.VISIBLE);
            onLineRecyclerView.setVisibility(View.GONE);
            tab.setBackground(getResources().getDrawable(R.drawable.bg_round_r4_solid_blue));
            tvOffline.setTextColor(getResources().getColor(R.color.white));
            tvOnline.setTextColor(getResources().getColor(R.color.black_1));

            rlRecharge.setBackgroundColor(getResources().getColor(2131099754));
            llOfflineDesc.setVisibility(View.VISIBLE);
            llOnlineDesc.setVisibility(View.INVISIBLE);
        } else {
            offlineRecyclerView.setVisibility(View.GONE);
            onLineRecyclerView.setVisibility(View.VISIBLE);
            tab.setBackground(getResources().getDrawable(R.drawable.bg_round_r4_solid_bac_two));
            tvOffline.setTextColor(getResources().getColor(R.color.black_1));
            tvOnline.setTextColor(getResources().getColor(R.color.white));

            llOfflineDesc.setVisibility(View.INVISIBLE);
            llOnlineDesc.setVisibility(View.VISIBLE);
            rlRecharge.setBackgroundColor(getResources().getColor(R.color.bg_purple));
        }
    }

    /**
     * Switches to the already-invited panel and fills it from the code model. It also stores true
     * under "sp_has_show_package_price_after_discount" in the "askSpName" preferences.
     */
    private void showInvitationCodeInfo(InvitationCodeMode invitationCode) {
        rlNotInvited.setVisibility(View.GONE);
        rlAlreadyInvited.setVisibility(View.VISIBLE);
        tvValidityPeriod.setText(String.valueOf(invitationCode.getEndTime()));
        tvDiscountInformation.setText(String.valueOf(invitationCode.isDiscountRatio()));
        tvInvitedCode.setText(String.valueOf(invitationCode.getInvitationCode()));
        SharedPreferencesUtil.putBoolean("askSpName", "sp_has_show_package_price_after_discount", true);
    }

    /**
     * If the selected package's product id has no queried details, the helper keeps whatever
     * details it was last given.
     */
    private void updateSelectedSkuDetails() {
        SkuDetails skuDetails = skuDetailsById.get(getSelectedPackage().getGoogleProductId());
        if (skuDetails == null) {
            return;
        }
        payHelper.setSkuDetails(skuDetails);
    }

    /**
     * The "action_recharge_success_update_time_length" broadcast is sent before the isFinishing
     * check, so it goes out for every result, failures included, even when no dialog can be shown.
     */
    private void showPayResult(final boolean success) {
        sendTransBroadcast("action_recharge_success_update_time_length");
        if (isFinishing()) {
            return;
        }
        if (payResultDialog == null) {
            payResultDialog = new TipDialog(this);
        }
        payResultDialog.getTitleView().setText(getString(2131887696));
        payResultDialog.getMessageView().setText(getString(success ? 2131887698 : 2131887697));
        payResultDialog.getConfirmView().setText(getString(2131887252));
        // The listener is replaced on each call so it captures this call's success flag. Only a
        // success goes on to goToOfflineDownload after dismissing.
        payResultDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payResultDialog.dismiss();
                if (success) {
                    goToOfflineDownload();
                }
            }
        });
        // If a dialog is already open, its text is updated in place rather than shown a second
        // time.
        if (!payResultDialog.isShowing()) {
            payResultDialog.show();
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is handed to payHandler as what = 1.
     */
    private void startAliPay(final String payinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RecordRechargeActivity.this);
                Map<String, String> result = alipay.payV2(payinfo, true);
                result.toString();

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Builds a PayReq from the server's prepay fields, with the fixed "Sign=WXPay" package value.
     * sendReq only hands the request to WeChat; the payment outcome comes back through
     * WxPayResultReceiver.
     */
    private void startWxPay(final WxPayInfo wxPayInfoModel) {
        Runnable wxRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = wxPayInfoModel.getAppid();
                req.partnerId = wxPayInfoModel.getMch_id();
                req.prepayId = wxPayInfoModel.getPrepay_id();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayInfoModel.getNonce_str();
                req.timeStamp = wxPayInfoModel.getTimeStamp();
                req.sign = wxPayInfoModel.getSign();
                Boolean ret = wxApi.sendReq(req);
                String s = "========微信支付结果:" + ret;
            }
        };
        Thread wxThread = new Thread(wxRunnable);
        wxThread.start();
    }

    /**
     * Consuming the purchase token lets the same in-app item be bought again. It runs only after
     * the server has confirmed the purchase with status 1. Either outcome is shown through
     * runOnUiThread, whichever thread the callback uses.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    RecordRechargeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPayResult(true);
                        }
                    });
                } else {
                    RecordRechargeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPayResult(false);
                        }
                    });
                }
            }
        };
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, consumeResponseListener);


    }

    /**
     * Rebuilt by collectGoogleSkus on each package bind and used as-is as the SKU query list.
     */
    private List<String> skuIds = new ArrayList<>();
    /**
     * Maps a Google product id to its SkuDetails. It is empty until the first successful query.
     */
    private Map<String, SkuDetails> skuDetailsById = new HashMap<>();


    /**
     * Bound through ButterKnife. One id is given as a raw number, and that id is handled by the
     * matching raw case below.
     */
    @OnClick({R.id.ll_back, R.id.rl_recharge, R.id.tv_online, R.id.tv_offline, R.id.tv_invitation_code, R.id.bt_submit_code, R.id.rl_invitation_code, R.id.rl_not_invited, R.id.rl_already_invited, 2131297387, R.id.tv_offline_download, R.id.tv_treaty})
    public void onClick(View view) {
        switch (view.getId()) {
            // The offline-download page is opened only when this screen was not launched from it.
            // The screen finishes in both cases.
            case R.id.at_tv_offline_download:
                if (!fromOfflineDownload) {
                    Intent intent = new Intent(this, OfflinePurchaseDownloadActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.bt_submit_code:
                submitInvitationCode();
                break;

            case R.id.ll_back:
                // Back first closes an open invitation panel and only leaves the screen when the
                // panel is not visible.
                if (rlInvitationCode.getVisibility() == View.VISIBLE) {
                    hideInvitationInput();
                    break;
                }
                finish();
                break;

            case R.id.rl_recharge:
                // With no package data yet, a tap starts the load again and shows a toast instead
                // of opening payment.
                if (rechargePackageMode == null) {
                    loadRechargePackages();
                    ToastUtil.getInstance().showShort(this, getString(R.string.no_recharge_pack_retry));
                    return;

                }
                RechargePackage selectRechargePackage = null;

                if (offlineTabSelected) {
                    int index = offlineAdapter.getSelectedIndex();
                    selectRechargePackage = rechargePackageMode.getOffline().get(index);
                } else {

                    // On the online tab, the purchase stops silently unless the treaty box is
                    // checked.
                    if (!treatyAccepted) {
                        return;
                    }
                    int index = onlineAdapter.getSelectedIndex();
                    selectRechargePackage = rechargePackageMode.getOnline().get(index);
                }
                String offlineIndex = "====offlineindex:" + offlineAdapter.getSelectedIndex();
                String onlineIndex = "====onlineindex:" + onlineAdapter.getSelectedIndex();
                String selected = "====rechargePackage:" + selectRechargePackage;
                // The package is handed over before the SKU lookup, so the helper opens with
                // details that match the chosen package.
                payHelper.setRechargePackage(selectRechargePackage);
                updateSelectedSkuDetails();
                payHelper.show();
                break;
            case R.id.tv_offline:
                setOfflineTab(true);
                break;
            case R.id.tv_online:
                setOfflineTab(false);
                break;
            case R.id.tv_invitation_code:
                toggleInvitation();
                break;
            case R.id.rl_invitation_code:
                hideInvitationInput();
                break;
            case 2131297387:
                // Flips the acceptance flag and swaps the checkbox icon to match.
                synchronized (this) {
                    treatyAccepted = !treatyAccepted;
                    if (treatyAccepted) {
                        ivTreaty.setImageResource(R.drawable.icon_select);
                    } else {
                        ivTreaty.setImageResource(R.drawable.icon_select_no);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showInvitationInput() {
        AnimUtil.show(rlInvitationCode);
    }

    /**
     * Also hides the soft keyboard that may have been open for code entry.
     */
    private void hideInvitationInput() {
        AnimUtil.hide(rlInvitationCode);
        hideSoftKeyboard();
    }

    /**
     * The code is trimmed first. An empty code only shows a toast; anything else is sent with
     * request code 568.
     */
    private void submitInvitationCode() {
        String code = etInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().showShort(this, getString(R.string.invitation_code_empty));
            return;
        }
        offlinePresenter.exchangeInvitationCode(exchangeCodeRequest, code);
    }

    /**
     * Returns null when the list is missing or the index is past its end. For example, with 3
     * packages and index 3 it returns null.
     */
    private RechargePackage getSelectedPackage() {
        int index;
        List<RechargePackage> packages;
        if (offlineTabSelected) {
            index = offlineAdapter.getSelectedIndex();
            packages = rechargePackageMode.getOffline();
        } else {
            index = onlineAdapter.getSelectedIndex();
            packages = rechargePackageMode.getOnline();
        }
        return packages != null && packages.size() > index ? packages.get(index) : null;
    }

    /**
     * Routes each presenter reply by its request code. Each branch casts getData to the type that
     * request returns.
     */
    @Override
    public void onSuccess(BaseModel baseModel, int code) {
        super.onSuccess(baseModel, code);
        if (code == 391) {
            loadProgressBar.setVisibility(View.GONE);
            rechargePackageMode = (RechargePackageV2Mode) baseModel.getData();
            bindRechargePackages(rechargePackageMode);
        } else if (code == alipayPayCode) {
            PayInfoMode data = (PayInfoMode) baseModel.getData();
            startAliPay(data.getPayinfo());
        } else if (code == wechatPayCode) {
            WxPayInfo wxPayInfo = (WxPayInfo) baseModel.getData();
            startWxPay(wxPayInfo);
        } else if (code == braintreeTokenCode) {
            // The token is cached for later taps. The card flow starts only if a Braintree tap was
            // waiting for it.
            braintreeToken = (String) baseModel.getData();
            String s = "braintree获取token:" + baseModel.getData();
            if (waitingForBraintreeToken) {
                launchBraintreeCardPay();
            }
        } else if (code == braintreeResultCode) {
            Object data = baseModel.getData();
            String s = "braintree支付结果" + baseModel.getData();
            // Any successful reply to request code 4 shows the success dialog; the reply data
            // itself is not inspected.
            showPayResult(true);
        } else if (code == googlePayCode) {
            GooglePayResult googlePayResult = (GooglePayResult) baseModel.getData();
            // A server status of 1 confirms the Google purchase and consumes it. Any other status
            // goes to onError with googlePayCode.
            if (googlePayResult.getStatus() == 1) {
                consumePurchase(googlePayResult.getPurchase());
            } else {
                onError(googlePayCode);
            }

        } else if (code == exchangeCodeRequest) {
            ExchangeInvitationCodeMode mode = (ExchangeInvitationCodeMode) baseModel.getData();
            // A null reply or status 0 means the code was rejected. Status 1 marks the invitation
            // as used and reloads packages so the discounted prices come in. That reload also
            // re-queries SKUs through initBillingClient when billing is connected.
            if (mode == null || mode.getStatus() == 0) {
                ToastUtil.getInstance().showShort(this, getString(R.string.invitation_code_invalidt));
            } else if (mode != null && mode.getStatus() == 1) {
                invitationCodeUsed = true;
                hideSoftKeyboard();
                showInvitationCodeInfo(mode.getInvitationCode());
                loadRechargePackages();
            }
        }
    }


    /**
     * Only the package request hides the load bar here; other failures are left to the base class.
     */
    @Override
    public void onError(int code) {
        super.onError(code);
        if (code == 391) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Here the request code arrives in the third parameter, type, so that is what is compared with
     * 391.
     */
    @Override
    public void onCodeError(int code, String message, int type) {
        super.onCodeError(code, message, type);
        if (type == 391) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Unregisters the WeChat receiver, ends the billing connection and dismisses the dialog before
     * the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayResultReceiver);
        endBillingConnection();
        if (payResultDialog != null) {
            payResultDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * WeChat pay responses with errCode 0 show success, -1 (error) and -2 (user cancel) show
     * failure, and any other code is ignored.
     */
    public class WxPayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            WxPayResult wxPayResult = (WxPayResult) intent.getSerializableExtra("WXPayResult");
            // Broadcasts without a WxPayResult, or whose type is not a pay command, are ignored.
            if (wxPayResult != null && wxPayResult.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                int result = wxPayResult.errCode;
                if (result == 0) {
                    showPayResult(true);
                } else if (result == -1) {
                    showPayResult(false);
                } else if (result == -2) {
                    showPayResult(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBillingServiceDisconnected() {
        billingReady = false;
        retryBillingConnection();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        String s = "onBillingSetupFinished " + billingResult;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingReady = true;
            querySkuDetails();
        } else {
            billingResult.getResponseCode();
            retryBillingConnection();
        }

    }


    /**
     * Closes the panel if it is open. Opening it needs loaded packages. It shows the existing
     * code's details only when isDiscount is 1 and a code model is present; otherwise it shows the
     * entry form.
     */
    private void toggleInvitation() {
        if (rlInvitationCode.getVisibility() == View.VISIBLE) {
            hideInvitationInput();
        } else {
            if (rechargePackageMode == null) {
                return;
            }
            showInvitationInput();
            InvitationCodeMode ic = rechargePackageMode.getInvitationCode();
            if (rechargePackageMode.getIsDiscount() == 1 && ic != null) {
                showInvitationCodeInfo(ic);
            } else {
                rlNotInvited.setVisibility(View.VISIBLE);
                rlAlreadyInvited.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Connects the payment sheet to this screen: its SKU-details requests, its Braintree choice
     * and its chosen pay type are each routed to the matching method here.
     */
    private void initPayHelper() {
        payHelper = new PaySelectHelper(this, new PaySelectHelper.OnPaySelectListener() {
            @Override
            public void onSkuDetailsRequested() {
                updateSelectedSkuDetails();
            }

            @Override
            public void onBraintreePay() {
                // Without a cached token, the token is requested with code 3, and the waiting flag
                // lets the reply continue the flow.
                if (TextUtils.isEmpty(braintreeToken)) {
                    showProgress();
                    waitingForBraintreeToken = true;
                    offlinePresenter.getBraintreeToken(braintreeTokenCode);
                } else {
                    launchBraintreeCardPay();
                }
            }

            @Override
            public void onPaySelected(int payType, RechargePackage rechargePackage) {
                // 1: Alipay, 2: WeChat Pay, 4: Google Play billing
                if (payType == 1 || payType == 2) {
                    // The id passed as the third argument comes from getSelectedPackage, not from
                    // the package argument the helper supplied.
                    startCnyPay(payType, rechargePackage, "" + getSelectedPackage().getId());
                } else if (payType == 4) {
                    launchGooglePay(rechargePackage);
                }
            }
        });
    }

    /**
     * google 支付
     *
     * @param rechargePackage
     */
    private void launchGooglePay(RechargePackage rechargePackage) {

        // Google payment needs details from the earlier SKU query. If the product has none, a
        // toast is shown and no billing flow starts. The purchase outcome arrives later in
        // onPurchasesUpdated, not in the returned BillingResult.
        SkuDetails skuDetails = skuDetailsById.get(rechargePackage.getGoogleProductId());
        if (skuDetails == null) {
            ToastUtil.getInstance().showShort(AskApplication.getInstance(), getString(2131887462));
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
        String s = "launchBillingFlow: BillingResponse " + responseCode.getResponseCode() + " " + responseCode.getDebugMessage();
    }

    /**
     * wechat aipay
     */
    private void startCnyPay(int type, RechargePackage selectRechargePackage, String couponPackageId) {
        // Type 1 is Alipay and type 2 is WeChat Pay, which needs the WeChat app installed. Both
        // show progress and recompute onlineMode from the package's product id.
        if (type == 1) {
            showProgress(getString(R.string.common_message_loading));
            checkIsOnlineSku(selectRechargePackage.getGoogleProductId());
            String s = "aliPay 金额:" + selectRechargePackage.getCnyPrice() + " 币种单位:" + "CNY";

        } else if (type == 2) {
            if (wxApi.isWXAppInstalled()) {
                showProgress(getString(R.string.common_message_loading));
                checkIsOnlineSku(selectRechargePackage.getGoogleProductId());
                String s = "wechat支付 金额:" + selectRechargePackage.getCnyPrice() + " 币种单位:" + "CNY";
            } else {
                ToastUtil.getInstance().showShort(RecordRechargeActivity.this, getString(R.string.wechat_pay_wx_uninstall));
            }
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchaseList) {
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage);
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchaseList != null) {
                    for (Purchase purchase : purchaseList) {
                        String s = "onPurchasesUpdated handlePurchase " + purchase;
                        handlePurchase(purchase);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A purchased item shows progress and sets onlineMode from its first SKU id, and it does this
     * only when the presenter exists. A pending purchase only shows progress. Other states are
     * ignored.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (offlinePresenter != null) {
                String skuId = "";
                ArrayList<String> skus = purchase.getSkus();
                if (skus != null && skus.size() > 0) {
                    skuId = skus.get(0);
                    SkuDetails skuDetails = skuDetailsById.get(skuId);
                    if (skuDetails != null) {
                        String price = skuDetails.getOriginalPriceAmountMicros() + "";
                        skuDetails.getPriceCurrencyCode();
                    }

                }
                showLoadingProgress();
                checkIsOnlineSku(skuId);
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            showLoadingProgress();
        }
    }

    /**
     * Matches "offline" anywhere in the id, ignoring case. For example, "pack_offline_10" sets
     * onlineMode to false and returns false. An empty or null id counts as online.
     */
    private boolean checkIsOnlineSku(String skuId) {
        onlineMode = true;
        if (!TextUtils.isEmpty(skuId) && skuId.toLowerCase().contains("offline")) {
            onlineMode = false;
            return false;
        }
        return true;
    }



}
