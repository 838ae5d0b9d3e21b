/*
 * Runs a coin recharge screen: it loads recharge packages from the server, shows them in a grid,
 * and sells them through a channel dialog that either starts a server-created channel payment or
 * the Google Play billing flow. A package load leads, via applyRechargePackages and
 * collectProductIds, to building and connecting the BillingClient; a successful setup then queries
 * product details and afterwards any owned purchases. A Google purchase goes from
 * onPurchasesUpdated to handlePurchase, then to the server through the presenter's googlePay call,
 * and back into onSuccess, which consumes it and shows the result dialog. The state shared across
 * these callbacks is rechargePackageMode, productIds, productDetailsMap, billingClient and the
 * connection flags. An invitation-code panel and an agreement checkbox also gate or adjust the
 * purchase.
 */
package com.solreto.zx.version1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.pay.google.GooglePayResult;
import com.solreto.zx.wastrans.adapter.PurchaseCoinAdapter;
import com.solreto.zx.wastrans.bean.ExchangeInvitationCodeMode;
import com.solreto.zx.wastrans.bean.InvitationCodeMode;
import com.solreto.zx.wastrans.bean.PayInfoMode;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.TimeLengthMode;
import com.solreto.zx.wastrans.presenter.imp.PurchaseCoinsPresenter;
import com.solreto.zx.weight.ColorClickableSpan;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import app.region.TimeLimitManager;
import app.region.ToastUtils;
import app.region.ViewVisibilityUtil;
import app.ui.dialog.PayChannelDialog;

import payment.PaymentManager;
import payment.PaymentManagerImpl;

import dialog.MessageDialog;

import app.config2.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币购买页面
 */
public class RechargeCoinActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener, View.OnClickListener {
    private RecyclerView coinsRecyclerView;
    private RelativeLayout rechargeLayout;
    private TextView invitationCodeText;
    private EditText invitationCodeInput;
    private View invitationCodeLayout;
    private View notInvitedLayout;
    private View alreadyInvitedLayout;
    private TextView validityPeriodText;
    private TextView discountInfoText;
    private TextView invitedCodeText;
    private String tag = RechargeCoinActivity.class.getSimpleName();
    private MessageDialog paymentResultDialog;
    private PurchaseCoinsPresenter coinsPresenter;
    private PurchaseCoinAdapter coinAdapter;
    /**
     * Request codes tell onSuccess, onCodeError and onError which presenter call a response
     * belongs to; 391 marks the package list, and the channel payments use the literal codes 1 and
     * 2, so all these values must stay distinct.
     */
    private final int rechargeRequestCode = 391;
    /**
     * Latest package response; it stays null until the first load succeeds, and while it is null
     * the pay button only retries the load and the invitation panel will not open.
     */
    private RechargePackageV2Mode rechargePackageMode;
    /**
     * Code under which the server's verdict on a Google purchase returns; a status of 1 in that
     * verdict triggers consumption.
     */
    private int googlePayRequestCode = 5;

    /**
     * Code for the invitation-code exchange response handled in onSuccess.
     */
    private int exchangeCodeRequestCode = 568;

    private ProgressBar loadProgressBar;
    private TextView coinsText;
    private ImageView treatyImage;
    private TextView treatyText;

    /**
     * Google product ids, one per package in coin order; they are rebuilt on each package load and
     * cast to String when product details are queried.
     */
    private List productIds = new ArrayList<>();
    /**
     * Product details keyed by product id; the query callback replaces the whole map, and price
     * display, launchBillingFlow and handlePurchase read from it.
     */
    private Map productDetailsMap = new HashMap<>();
    /**
     * Set true on a successful billing setup and false on disconnect; together with
     * invitationExchanged it decides whether a package reload re-queries product details.
     */
    private boolean billingConnected = false;

    /**
     * Reconnect retries are posted here so ensureBillingConnected runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final long baseRetryDelayMs = 1000L;
    private final long maxRetryDelayMs = 15 * 60 * 1000L;
    /**
     * Backoff delay, doubled after each scheduled retry and capped at maxRetryDelayMs: 1 s, 2 s, 4
     * s and so on; the eleventh doubling would give 1024 s, so it stops at 900 s.
     */
    private long retryDelayMs = baseRetryDelayMs;
    /**
     * Set after a successful invitation exchange, so that the package reload which follows
     * re-queries product details on the already connected client.
     */
    private boolean invitationExchanged = false;
    /**
     * 是否同意协议
     */
    private boolean treatyAgreed = true;

    /**
     * 支付渠道选择弹窗
     */
    private PayChannelDialog purchaseHelper;

    /**
     * Created in initData and released in onDestroy; it launches channel 1 and 2 payments and
     * reports their outcome.
     */
    private PaymentManager paymentManager;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_recharge_coin;
    }

    @Override
    public void initView() {
        // The presenter is created before any listener is registered, because clicks and data
        // loading both go through it.
        coinsPresenter = new PurchaseCoinsPresenter(this);
        coinsRecyclerView = findViewById(R.id.coinsRecyclerView);
        rechargeLayout = findViewById(R.id.rlRecharge);
        invitationCodeText = findViewById(R.id.tvInvitationCode);
        invitationCodeInput = findViewById(R.id.etInvitationCode);
        invitationCodeLayout = findViewById(R.id.rlInvitationCode);
        notInvitedLayout = findViewById(R.id.rlNotInvited);
        alreadyInvitedLayout = findViewById(R.id.rlAlreadyInvited);
        validityPeriodText = findViewById(R.id.tvValidityPeriod);
        discountInfoText = findViewById(R.id.tvDiscountInformation);
        invitedCodeText = findViewById(R.id.tvInvitedCode);
        loadProgressBar = findViewById(R.id.loadProgressBar);
        coinsText = findViewById(R.id.tvCoins);
        treatyImage = findViewById(R.id.ivTreaty);
        treatyText = findViewById(R.id.tvTreaty);

        // The adapter must exist before the pay button can be clicked, since onClick and
        // getSelectedRechargePackage read its selected position.
        setupCoinGrid();
        initPurchaseHelper();

        setupTreatyLink();

        findViewById(R.id.img_back).setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        findViewById(R.id.tvGoRedeem).setOnClickListener(this);
        invitationCodeText.setOnClickListener(this);
        findViewById(R.id.btnSureInvite).setOnClickListener(this);
        findViewById(R.id.llTreaty).setOnClickListener(this);
        treatyImage.setOnClickListener(this);

        // The outer invitation layout collapses the panel when tapped; the two inner layouts get
        // listeners so that taps on them are consumed and do not fall through to the outer layout.
        invitationCodeLayout.setOnClickListener(this);
        notInvitedLayout.setOnClickListener(this);
        alreadyInvitedLayout.setOnClickListener(this);

    }


    /**
     * Three columns per row; the adapter also supplies the selected index that the pay flow uses.
     */
    private void setupCoinGrid() {
        coinAdapter = new PurchaseCoinAdapter("金币购买", true);
        GridLayoutManager coinsLayoutManager = new GridLayoutManager(this, 3);
        coinsRecyclerView.setLayoutManager(coinsLayoutManager);
        coinsRecyclerView.setAdapter(coinAdapter);
    }

    /**
     * Matches the agreement sentence from resources against each known translation; on a match
     * only the quoted agreement title inside it becomes a link, and otherwise the whole text view
     * opens the agreement.
     */
    private void setupTreatyLink() {
        String rawText = getString(R.string.text_purchase_already_watch_treaty);
        // The comparison is exact, so a translation edited in resources without a matching edit
        // here falls to the whole-text fallback.
        if (TextUtils.equals("我已阅读并同意《Nimbus会员服务协议》", rawText)) {
            setupTreatySpan(rawText, "《Nimbus会员服务协议》");

        } else if (TextUtils.equals("لقد قرأت ووافقت على اتفاقية خدمة أعضاء Nimbus", rawText)) {
            setupTreatySpan(rawText, "اتفاقية خدمة أعضاء Nimbus");

        } else if (TextUtils.equals("Ich habe die „Nimbus Member Service Agreement“ gelesen und bin damit einverstanden.", rawText)) {
            setupTreatySpan(rawText, "„Nimbus Member Service Agreement“");

        } else if (TextUtils.equals("He leído y acepto el \"Acuerdo de servicio para miembros de Nimbus\"", rawText)) {
            setupTreatySpan(rawText, "\"Acuerdo de servicio para miembros de Nimbus\"");

        } else if (TextUtils.equals("J'ai lu et accepté le «Contrat de service aux membres Nimbus»", rawText)) {
            setupTreatySpan(rawText, "«Contrat de service aux membres Nimbus»");

        } else if (TextUtils.equals("「Nimbus会員サービス規約」を読み、同意しました", rawText)) {
            setupTreatySpan(rawText, "「Nimbus会員サービス規約」");

        } else if (TextUtils.equals("나는 \"Nimbus 회원 서비스 약관\"을 읽었으며 이에 동의합니다.", rawText)) {
            setupTreatySpan(rawText, "\"Nimbus 회원 서비스 약관\"");

        } else if (TextUtils.equals("Я прочитал и согласен с «Соглашением об обслуживании участников Nimbus»", rawText)) {
            setupTreatySpan(rawText, "«Соглашением об обслуживании участников Nimbus»");

        } else if (TextUtils.equals("ฉันได้อ่านและยอมรับ \"ข้อตกลงการบริการสมาชิก Nimbus\" แล้ว", rawText)) {
            setupTreatySpan(rawText, "\"ข้อตกลงการบริการสมาชิก Nimbus\"");

        } else if (TextUtils.equals("\"Nimbus Üye Hizmet Sözleşmesini\" okudum ve kabul ediyorum", rawText)) {
            setupTreatySpan(rawText, "\"Nimbus Üye Hizmet Sözleşmesini\"");

        } else if (TextUtils.equals("Tôi đã đọc và đồng ý với \"Thỏa thuận dịch vụ thành viên Nimbus\"", rawText)) {
            setupTreatySpan(rawText, "\"Thỏa thuận dịch vụ thành viên Nimbus\"");

        } else if (TextUtils.equals("我已閱讀並同意《Nimbus會員服務協議》", rawText)) {
            setupTreatySpan(rawText, "《Nimbus會員服務協議》");

        } else if (TextUtils.equals("I have read and agreed to the \"Nimbus Member Service Agreement\"", rawText)) {
            setupTreatySpan(rawText, "\"Nimbus Member Service Agreement\"");

        } else {
            // Fallback for an unmatched language: a tap anywhere on the sentence opens the
            // agreement.
            treatyText.setOnClickListener(v -> openPurchaseAgreement());
        }
    }

    /**
     * 切换邀请码面板显示状态
     */
    private void toggleInvitationPanel() {
        // A second tap on the invitation text closes the open panel instead of refreshing it.
        if (invitationCodeLayout.getVisibility() == View.VISIBLE) {
            collapseInvitationPanel();
            return;
        }

        if (rechargePackageMode == null) {
            return;
        }

        expandInvitationPanel();

        InvitationCodeMode invitationCode = rechargePackageMode.getInvitationCode();
        int isDiscount = rechargePackageMode.getIsDiscount();
        // The code already in effect is shown only when the discount flag is 1 and a code object
        // is present; otherwise the input form is shown.
        if (isDiscount == 1 && invitationCode != null) {
            showInvitationInfo(invitationCode);
        } else {
            notInvitedLayout.setVisibility(View.VISIBLE);
            alreadyInvitedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示邀请码信息
     */
    private void showInvitationInfo(InvitationCodeMode invitationCode) {
        notInvitedLayout.setVisibility(View.GONE);
        alreadyInvitedLayout.setVisibility(View.VISIBLE);
        // Each value is turned into text with String.valueOf, so non-string fields such as the end
        // time and the ratio show in their default string form.
        validityPeriodText.setText(String.valueOf(invitationCode.getEndTime()));

        discountInfoText.setText(String.valueOf(invitationCode.isDiscountRatio()));
        invitedCodeText.setText(String.valueOf(invitationCode.getInvitationCode()));
        // Records in the "askSpName" preferences that the discounted package price has been shown.
        SharedPreferencesUtil.putBoolean("askSpName", "sp_has_show_package_price_after_discount", true);
    }

    /**
     * 请求充值套餐信息
     */
    private void requestRechargePackages() {
        // The spinner is hidden again by onSuccess, onCodeError or onError when they receive
        // rechargeRequestCode.
        loadProgressBar.setVisibility(View.VISIBLE);
        coinsPresenter.getRechargePackage(rechargeRequestCode, "");
    }

    @Override
    public void initData() {
        paymentManager = new PaymentManagerImpl();
        // Channel 1 and 2 payment outcomes arrive here and go to showPaymentResult, which also
        // reloads the packages on success.
        paymentManager.setResultCallback(this, isSuccess -> {
            showPaymentResult(isSuccess);
        });
        // Packages load only after paymentManager exists, because the payment responses use it.
        requestRechargePackages();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            // Back first closes an open invitation panel and only finishes the screen when the
            // panel is already hidden.
            if (invitationCodeLayout.getVisibility() == View.VISIBLE) {
                collapseInvitationPanel();
                return;
            }
            finish();
        } else if (id == R.id.rlRecharge) {
            // 立即支付
            if (rechargePackageMode == null) {
                // With no packages loaded yet, the tap retries the load and tells the user instead
                // of opening the channel dialog.
                requestRechargePackages();
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_package_not_loaded_successfully));
                return;
            } else if (!treatyAgreed) {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_agree_pay_treaty));
                return;
            }
            int coinsIndex = coinAdapter.getSelectedPosition();
            // The adapter's selected position indexes straight into the coin list from the last
            // package response.
            RechargePackageV2Mode.RechargePackage rechargePackage = rechargePackageMode.getCoins().get(coinsIndex);
            Log.d(tag, "====coinsIndex:" + coinsIndex);
            Log.d(tag, "====rechargePackage:" + rechargePackage);
            // The package is bound and the Google price filled in, when details exist, before the
            // dialog is shown.
            purchaseHelper.bindPackage(rechargePackage);
            startGooglePurchase();
            purchaseHelper.show();

        } else if (id == R.id.tvInvitationCode) {
            toggleInvitationPanel();

        } else if (id == R.id.btnSureInvite) {
            submitInvitationCode();

        } else if (id == R.id.rlInvitationCode) {
            collapseInvitationPanel();

        } else if (id == R.id.tvGoRedeem) {
            startActivity(new Intent(this, RedeemActivity.class));

        } else if (id == R.id.ivTreaty) {
            synchronized (this) {
                // Flips agreement consent; the checkbox icon is swapped to match, and the pay
                // button refuses to proceed while consent is false.
                treatyAgreed = !treatyAgreed;
                if (treatyAgreed) {
                    treatyImage.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_on);
                } else {
                    treatyImage.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
                }
            }

        } else if (id == R.id.tvTreaty) {
            openPurchaseAgreement();

        }

    }

    /**
     * 提交邀请码
     */
    private void submitInvitationCode() {
        // Input is trimmed, so a code made only of spaces counts as empty and is rejected before
        // any request.
        String code = invitationCodeInput.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_please_enter_your_invitation_code));
            return;
        }

        // The result comes back to onSuccess under exchangeCodeRequestCode.
        coinsPresenter.exchangeInvitationCode(exchangeCodeRequestCode, code);
    }

    /**
     * 展开邀请码面板
     */
    private void expandInvitationPanel() {
        ViewVisibilityUtil.show(invitationCodeLayout);
    }

    /**
     * 初始化支付帮助类
     */
    private void initPurchaseHelper() {
        // The dialog reports the chosen channel through this callback; choosing the Google option
        // only refreshes its displayed Google price.
        purchaseHelper = new PayChannelDialog(this, new PayChannelDialog.PayChannelCallback() {
            @Override
            public void onGooglePaySelected() {
                startGooglePurchase();
            }

            @Override
            public void onCardPaySelected() {
            }

            @Override
            public void onPaymentConfirmed(int payChannel, RechargePackageV2Mode.RechargePackage packageId) {
                // Channels 1 and 2 go through server-created orders in startPayment, channel 4
                // launches Google billing, and any other value does nothing here.
                switch (payChannel) {
                    case 1:
                    case 2:
                        // The package passed by the dialog supplies the price, while the package
                        // id string comes from the adapter's current selection.
                        startPayment(payChannel, packageId, getSelectedRechargePackage().getId() + "");
                        break;
                    case 5:
                        break;
                    case 4:
                        launchBillingFlow(packageId);
                        break;
                }
            }
        });

    }

    /**
     * 获取选中的充值套餐
     */
    private RechargePackageV2Mode.RechargePackage getSelectedRechargePackage() {
        // The package list must already be loaded; the method returns null when the coin list is
        // null or the selected index is past its end.
        int selectedIndex = coinAdapter.getSelectedPosition();
        List<RechargePackageV2Mode.RechargePackage> packages = rechargePackageMode.getCoins();

        if (packages != null && packages.size() > selectedIndex) {
            return packages.get(selectedIndex);
        }
        return null;
    }

    /**
     * 开始Google购买流程
     */
    private void startGooglePurchase() {
        RechargePackageV2Mode.RechargePackage selectedPackage = getSelectedRechargePackage();
        String productId = selectedPackage.getGoogleProductId();
        // Details exist only after queryProductDetails succeeded for this package's Google product
        // id.
        ProductDetails productDetails = (ProductDetails) productDetailsMap.get(productId);

        // Without loaded details the dialog receives no Google price.
        if (productDetails == null) {
            return;
        }
        purchaseHelper.showGooglePrice(productDetails);
    }

    /**
     * 开始支付流程
     */
    private void startPayment(int payChannel, RechargePackageV2Mode.RechargePackage packageId, String packageIdStr) {
        // Channel 1 requests an order with presenter code 2, and channel 2 with code 1; onSuccess
        // hands the returned pay info to paymentManager.startPay. Both send the package's CNY
        // price as a string, with currency "CNY".
        if (payChannel == 1) {
            // 支付宝支付
            showProgress(getString(R.string.text_payment_paying));
            coinsPresenter.aliPay(2, packageId.getCnyPrice() + "", packageIdStr, "CNY");
            Log.d(tag, "aliPay 金额:" + packageId.getCnyPrice() + " 币种单位:" + "CNY");

        } else if (payChannel == 2) {
            // 微信支付
            if (paymentManager.isWeChatInstalled()) {
                showProgress(getString(R.string.text_payment_paying));
                coinsPresenter.wxPay(1, packageId.getCnyPrice() + "", packageIdStr, "CNY");
                Log.d(tag, "wechat支付 金额:" + packageId.getCnyPrice() + " 币种单位:" + "CNY");

            } else {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_record_wx_pay_not_install));
            }
        }
    }

    /**
     * 显示支付进度
     */
    private void showPaymentProgress() {
        // Called from billing callbacks that may run off the main thread, so the progress display
        // is posted to the UI thread, and it is skipped once the screen is finishing.
        if (!isFinishing()) {
            runOnUiThread(() -> showProgress(getString(R.string.text_payment_paying)));
        }
    }

    /**
     * 显示支付结果
     */
    private void showPaymentResult(boolean success) {
        // On success the packages are reloaded before the finishing check, so the coin balance
        // refreshes even if the dialog cannot be shown.
        if (success) {
            coinsPresenter.getRechargePackage(rechargeRequestCode, "");
        }

        if (isFinishing()) {
            return;
        }

        // One dialog is created lazily and reused; its texts are reset on every call.
        if (paymentResultDialog == null) {
            paymentResultDialog = new MessageDialog(this);
        }

        paymentResultDialog.getTitleView().setText(getString(R.string.text_payment_results));
        paymentResultDialog.getContentView().setText(success ?
                getString(R.string.text_payment_results_success) :
                getString(R.string.text_payment_results_fail));

        paymentResultDialog.getConfirmView().setText(getString(R.string.str_login_input_empty_dialog_ok));
        paymentResultDialog.getConfirmView().setOnClickListener(v -> paymentResultDialog.dismiss());

        // If the dialog is already open, a later result only rewrites its text instead of showing
        // it twice.
        if (!paymentResultDialog.isShowing()) {
            paymentResultDialog.show();
        }

    }

    @Override
    public void onSuccess(BaseModel t, int requestCode) {
        super.onSuccess(t, requestCode);
        // Responses are dispatched by request code; each cast below assumes the data type the
        // presenter returns for that code.
        if (requestCode == rechargeRequestCode) {
            // 充值套餐信息
            loadProgressBar.setVisibility(View.GONE);
            rechargePackageMode = (RechargePackageV2Mode) t.getData();
            applyRechargePackages(rechargePackageMode);

        } else if (requestCode == 2) {
            // 支付宝支付
            PayInfoMode payInfo = (PayInfoMode) t.getData();
            // Code 2 is the channel 1 order; its pay info string goes to the payment manager,
            // which reports back through the callback set in initData.
            paymentManager.startPay(payInfo.getPayinfo());

        } else if (requestCode == 1) {
            // 微信支付
            paymentManager.startPay(t.getData());

        } else if (requestCode == googlePayRequestCode) {
            // The server's verdict on a Google purchase: status 1 means it was accepted, so the
            // purchase is consumed and can be bought again. Any other status goes to onError,
            // which for this code does only the base handling.
            GooglePayResult result = (GooglePayResult) t.getData();
            if (result.getStatus() == 1) {
                consumePurchase(result.getPurchase());
            } else {
                onError(googlePayRequestCode);
            }

        } else if (requestCode == exchangeCodeRequestCode) {
            ExchangeInvitationCodeMode exchangeInvitationCodeMode = (ExchangeInvitationCodeMode) t.getData();
            // A null body or status 0 means the exchange failed; status 1 marks it done, shows the
            // applied code and reloads the packages so their prices reflect it. Other statuses do
            // nothing.
            if (exchangeInvitationCodeMode == null || exchangeInvitationCodeMode.getStatus() == 0) {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_recharge_invitation_code_exchange_failed));
            } else if (exchangeInvitationCodeMode.getStatus() == 1) {
                invitationExchanged = true;
                hideSoftKeyboard();
                showInvitationInfo(exchangeInvitationCodeMode.getInvitationCode());
                requestRechargePackages();
            }

        }
    }

    @Override
    public void onCodeError(int code, String msg, int requestCode) {
        super.onCodeError(code, msg, requestCode);
        // Only a failed package load hides the spinner; other request codes get the base handling
        // alone.
        if (requestCode == rechargeRequestCode) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
        if (requestCode == rechargeRequestCode) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the payment manager and the billing connection and dismisses the result dialog
        // before the activity is torn down.
        paymentManager.destroy();
        endBillingConnection();
        if (paymentResultDialog != null) {
            paymentResultDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Consumes a purchase the server has already accepted. The token comes from the Purchase, and
     * the response may arrive off the main thread, so both outcomes are posted to the UI. Until it
     * is consumed, a purchase stays owned and is handed to handlePurchase again by queryPurchases
     * on the next product-details load.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPaymentResult(true);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPaymentResult(false);
                        }
                    });
                }
            }
        };
        // billingClient is non-null here because the purchase reached this point through it.
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * 折叠邀请码面板
     */
    private void collapseInvitationPanel() {
        ViewVisibilityUtil.hide(invitationCodeLayout);
        // Collapsing also hides the keyboard, which the code input may have opened.
        hideSoftKeyboard();
    }

    /**
     * On the first package load this builds the client with the application context, this activity
     * as purchase listener, and pending purchases enabled for one-time and prepaid products. It
     * then connects, and the product query follows in onBillingSetupFinished. On later loads it
     * re-queries only after an invitation exchange and while connected.
     */
    private void initBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(AskApplication.getAppContext())
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                            .enableOneTimeProducts()
                            .enablePrepaidPlans()
                            .build())
                    .build();
            ensureBillingConnected();
            return;
        }
        if (invitationExchanged && billingConnected) {
            queryProductDetails();
        }
    }

    /**
     * A connection is started only when isReady is false, so retries that fire after a reconnect
     * do not start another one.
     */
    private void ensureBillingConnected() {
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    /**
     * Each failure schedules one retry after the current delay and then doubles the delay for the
     * next failure; nothing is scheduled once the screen is finishing.
     */
    private void scheduleBillingReconnect() {
        if (isFinishing()) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureBillingConnected();
            }
        }, retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, maxRetryDelayMs);
    }

    private void endBillingConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Null until the first package load reaches initBillingClient; queryProductDetails,
     * queryPurchases, consumePurchase and launchBillingFlow all use it.
     */
    private BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(@Nullable BillingResult result, @Nullable List<Purchase> purchases) {
        if (result == null) {
            Log.wtf(tag, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        Log.d(tag, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        // Only an OK result with a list is processed; cancellations and errors are just logged.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Also used for purchases restored by queryPurchases. A PURCHASED purchase is sent to the
     * server under googlePayRequestCode with its first product id, formatted price and ISO 4217
     * currency code; price and currency stay empty strings when details are missing. PENDING only
     * shows progress, and other states are ignored.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (coinsPresenter != null) {
                String ISOPrice = "", productId = "", currencyCode = "";
                List<String> skuList = purchase.getProducts();
                if (skuList != null && skuList.size() > 0) {
                    productId = skuList.get(0);
                    // 获取BillingLib 商品数据集
                    ProductDetails productDetails = (ProductDetails) productDetailsMap.get(productId);
                    if (productDetails != null) {
                        // 获取商品现价
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails =
                                productDetails.getOneTimePurchaseOfferDetails();
                        if (offerDetails != null) {
                            // 国家金额符号 金额
                            ISOPrice = "" + offerDetails.getFormattedPrice();
                            // 支付的建议定价代码为 ISO 4217 格式
                            currencyCode = offerDetails.getPriceCurrencyCode();
                        }
                    }
                }
                showPaymentProgress();
                coinsPresenter.googlePay(googlePayRequestCode, ISOPrice, productId, currencyCode,
                        purchase);
            }

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            showPaymentProgress();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d(tag, "onBillingSetupFinished " + billingResult);
        // Success marks the connection and loads product details; any failure retries with
        // backoff.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingConnected = true;
            queryProductDetails();
        } else {
            Log.d(tag, "onBillingSetupFinished: BillingResponseCode: " + billingResult.getResponseCode());
            scheduleBillingReconnect();
        }
    }


    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection blocks re-queries until setup succeeds again, and it schedules a
        // reconnect.
        billingConnected = false;
        scheduleBillingReconnect();
    }

    /**
     * This method updates the UI to display product information. To query ProductDetails,
     * create a QueryProductDetailsParams instance with a list of Products and their ProductType,
     * then pass a QueryProductDetailsParams object to queryProductDetailsAsync().
     * ProductDetailsResponseListener() will return a list of product details.
     */
    private synchronized void queryProductDetails() {
        // One INAPP entry per collected id, in package order.
        List<QueryProductDetailsParams.Product> queryProductDetailsParamsList = new ArrayList<>();
        for (int i = 0; i < productIds.size(); i++) {
            queryProductDetailsParamsList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId((String) productIds.get(i))
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(queryProductDetailsParamsList)
                .build();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                 @NonNull QueryProductDetailsResult productDetailsResult) {

                // check billingResult
                // process returned productDetailsList
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                    // An empty result clears the map but skips the purchase query and the adapter
                    // refresh.
                    if (productDetailsList.isEmpty()) {
                        productDetailsMap = new HashMap();
                    } else {
                        Map<String, ProductDetails> productDetailsMap = new HashMap<>();
                        for (ProductDetails productDetails : productDetailsList) {
                            productDetailsMap.put(productDetails.getProductId(), productDetails);
                        }
                        // The new map is swapped in before queryPurchases, so restored purchases
                        // can find their prices in handlePurchase.
                        RechargeCoinActivity.this.productDetailsMap = productDetailsMap;
                        queryPurchases();
                        refreshCoinAdapter();
                    }

                    List<UnfetchedProduct> unfetchedProductList = productDetailsResult.getUnfetchedProductList();
                    // Ids the store did not return are only logged, and they have no entry in the
                    // map.
                    for (UnfetchedProduct unfetchedProduct : unfetchedProductList) {
                        // Handle any unfetched products as appropriate.
                        Log.d(tag, "未获取到的产品:" + unfetchedProduct.getProductId());
                    }
                }

            }
        });

    }

    /**
     * Owned INAPP purchases, including ones not yet consumed, are handed to processPurchaseList; a
     * failed query is only logged.
     */
    private void queryPurchases() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                // check billingResult
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(tag, "Problem getting purchases: " + billingResult.getDebugMessage());
                } else {
                    processPurchaseList(purchases, productIds);

                }
            }
        });
    }


    /**
     * 处理Google内购记录
     *
     * @param purchases  Google返回交易记录
     * @param productIds 查询的商品列表
     */
    private void processPurchaseList(@Nullable List<Purchase> purchases, @Nullable List productIds) {
        // 遍历所有商品
        if (null != purchases) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase p = purchases.get(i);
                // 通知服务器交易完成，并向服务器请求商品
                handlePurchase(p);
            }
        }
    }


    /**
     * 刷新金币列表中的Google商品信息
     */
    private void refreshCoinAdapter() {
        // Called from the billing callback, so the adapter update is posted to the UI thread; it
        // is skipped once the screen is finishing.
        if (coinAdapter == null || isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                coinAdapter.setProductDetails(productDetailsMap);
                coinAdapter.notifyDataSetChanged();
            }
        });


    }

    private void setupTreatySpan(String rawText, String clickText) {
        SpannableString spannableString = new SpannableString(rawText);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        treatyText.setMovementMethod(LinkMovementMethod.getInstance());
        ColorClickableSpan protocolEndSpan = new ColorClickableSpan(1, getResources().getColor(R.color.color_main), new ColorClickableSpan.OnSpanClickListener() {
            @Override
            public void onItemClick(int type) {
                openPurchaseAgreement();
            }
        });
        // The span covers clickText where it first occurs in rawText; for example, a 6-character
        // title at index 14 of a 20-character sentence gives the span 14 to 20. Every caller
        // passes a clickText that occurs in rawText exactly, so the index is never negative.
        int length = clickText.length();
        int startIndex = rawText.indexOf(clickText);
        int endIndex = startIndex + length;
        spannableString.setSpan(protocolEndSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        treatyText.setText(spannableString);
    }

    /**
     * 打开购买协议页面
     */
    private void openPurchaseAgreement() {
        // The stored default language is appended to the agreement base URL, so the page opens in
        // that language.
        String defaultLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Intent intent = new Intent(this, AcUserAgreement.class);
        intent.putExtra("url", ApiUrls.agreementUrl + defaultLanguage);
        intent.putExtra("isPurchaseAgreement", true);
        startActivity(intent);
        Log.d(tag, "购买协议: " + ApiUrls.agreementUrl + defaultLanguage);
    }

    /**
     * 应用充值套餐信息
     *
     * @param result 套餐信息
     */
    private void applyRechargePackages(RechargePackageV2Mode result) {
        // A null result leaves the screen and the billing state unchanged.
        if (result == null) return;

        TimeLimitManager.getInstance().saveTimeLengthMode(result.getUsefulTime());

        // The package list goes to the adapter first, so the grid shows before billing setup
        // starts.
        List<RechargePackageV2Mode.RechargePackage> rechargePackages = result.getCoins();
        coinAdapter.setPackages(rechargePackages);
        // Ids must be collected before initBillingClient, because the product query it triggers
        // reads productIds.
        collectProductIds(result);
        initBillingClient();

        TimeLengthMode usefulTime = result.getUsefulTime();
        if (usefulTime != null) {
            // The balance shown comes from the coin value inside usefulTime.
            long amount = usefulTime.getCoin().getValue();
            coinsText.setText(String.valueOf(amount));
        }

    }

    private void collectProductIds(RechargePackageV2Mode result) {
        // Cleared first, so ids from an earlier load do not linger when the package list changes.
        productIds.clear();
        if (result == null) return;
        List<RechargePackageV2Mode.RechargePackage> coins = result.getCoins();
        if (coins == null) return;
        for (int i = 0; i < coins.size(); i++) {
            RechargePackageV2Mode.RechargePackage pkg = coins.get(i);
            // Each package adds its id as returned, null included, keeping the list aligned with
            // the coin order.
            String productId = pkg.getGoogleProductId();
            productIds.add(productId);
        }
    }

    /**
     * 发起Google内购
     */
    private void launchBillingFlow(RechargePackageV2Mode.RechargePackage packageId) {
        String productId = packageId.getGoogleProductId();
        ProductDetails productDetails = (ProductDetails) productDetailsMap.get(productId);
        // Details are missing when the product query has not finished or the store did not return
        // this id, so the user is told instead of launching.
        if (productDetails == null) {
            // 当没有查询到商品时，告知用户；
            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_google_in_app_purchase_error));
            return;
        }
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Launch the billing flow
        BillingResult billingResult = billingClient.launchBillingFlow(this, billingFlowParams);
        String debugMessage = billingResult.getDebugMessage();
        int responseCode = billingResult.getResponseCode();
        Log.d(tag, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);

    }


}
