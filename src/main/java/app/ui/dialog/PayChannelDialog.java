/*
 * Builds a bottom-sheet payment picker that shows one recharge package's price in several
 * currencies, lets the user choose a payment method, and reports the choice through
 * PayChannelCallback. The constructor calls setupDialog, which sets the content view and then runs
 * initViews to look up every view and wire the click handlers, so all view fields are filled once
 * construction returns. Callers then call bindPackage to fill in the prices and store the package,
 * may call showGooglePrice and setGoogleVisible, and finally call show. The chosen method is kept
 * in selectedMethod and read by the commit handler, which passes it with the bound package to
 * onPaymentConfirmed.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import app.region.ToastUtils;
import dialog.MessageDialog;

/**
 * Pay channel select dialog with package data binding and payment callback
 */
public class PayChannelDialog {
    public Context context;
    public BottomSheetDialog dialog;
    public TextView payPrice;
    public TextView unit;

    // Payment method views
    public View alipayLayout, wechatLayout, visaLayout;
    public ImageView alipayCheck, wechatCheck;
    public View commitButton;
    public View cardLayout;
    public ImageView cardCheck;

    public View googleLayout;
    public ImageView googleCheck;
    public TextView googleMoney,googleUnit;
    public View googleLine,cardLine;
    public TextView alipayMoney,alipayUnit,alipaySymbol;
    public TextView wechatMoney,wechatUnit,wechatSymbol;
    public TextView cardMoney,cardUnit,cardSymbol;
    public ImageView payHelpIcon,ivCard;
    public View cardOptionLayout;
    public TextView tvCard;

    // Track selected payment method: 1=alipay, 2=wechat, 3=visa, 4=google, 5=card
    public int selectedMethod = -1;

    public interface PayChannelCallback {
        /**
         * Called when user confirms payment
         *
         * @param paymentMethod 1=alipay, 2=wechat, 3=visa, 4=google, 5=card
         * @param rechargePackage Selected recharge package
         */
        void onPaymentConfirmed(int paymentMethod, RechargePackageV2Mode.RechargePackage rechargePackage);

        /**
         * Called when user selects visa payment
         */
        void onCardPaySelected();

        /**
         * Called when user selects google payment
         */
        void onGooglePaySelected();
    }

    /**
     * The visa, google and commit handlers call this without a null check, so it must be non-null
     * before any of them can run.
     */
    public PayChannelCallback callback;
    /**
     * Stays null until bindPackage runs; a commit made before binding passes null to
     * onPaymentConfirmed.
     */
    public RechargePackageV2Mode.RechargePackage rechargePackage;

    public PayChannelDialog(Context context, PayChannelCallback callback) {
        this.context = context;
        this.callback = callback;
        setupDialog();
    }

    public final void setupDialog() {
        dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_pay_channel_choose);

        // Set transparent background for rounded corners
        View bottomSheetView = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Initialize views
        initViews();
        // Setup click listeners
        initListeners();
    }

    public final void initListeners() {

    }

    /**
     * Must run after setContentView, because findViewById only finds views once the layout is
     * attached to the dialog.
     */
    public final void initViews() {
        payPrice = dialog.findViewById(R.id.tv_pay_price);
        unit = dialog.findViewById(R.id.tvUnit);
        alipayLayout = dialog.findViewById(R.id.layout_pay_alipay);
        alipayCheck = dialog.findViewById(R.id.iv_alipay_check);

        wechatLayout = dialog.findViewById(R.id.layout_pay_wechat);
        wechatCheck = dialog.findViewById(R.id.iv_wechat_pay_check);

        visaLayout = dialog.findViewById(R.id.layout_pay_visa);
        commitButton = dialog.findViewById(R.id.btn_commit);
        cardLayout = dialog.findViewById(R.id.layout_pay_card);
        cardCheck = dialog.findViewById(R.id.iv_card_pay_check);
        // The visa option is hidden at setup, so its click handler cannot be reached by a tap
        // while it stays hidden.
        visaLayout.setVisibility(View.GONE);
        googleLayout = dialog.findViewById(R.id.layout_pay_google);
        googleCheck = dialog.findViewById(R.id.iv_Google_check);
        googleMoney = dialog.findViewById(R.id.tvGoogleMoney);
        googleUnit = dialog.findViewById(R.id.tvGoogleUnit);
        googleLine = dialog.findViewById(R.id.googleLine);
        // R.id.layout_pay_card is looked up a second time here, so cardOptionLayout and cardLayout
        // refer to the same view.
        cardOptionLayout = dialog.findViewById(R.id.layout_pay_card);
        cardLine = dialog.findViewById(R.id.cardLine);
        ivCard = dialog.findViewById(R.id.ivCard);
        tvCard = dialog.findViewById(R.id.tvCard);
        alipayUnit = dialog.findViewById(R.id.tvAliUnit);
        alipaySymbol = dialog.findViewById(R.id.tvAliSymbol);
        alipayMoney = dialog.findViewById(R.id.tvAliMoney);
        wechatUnit = dialog.findViewById(R.id.tvWechatUnit);
        wechatSymbol = dialog.findViewById(R.id.tvWechatSymbol);
        wechatMoney = dialog.findViewById(R.id.tvWechatMoney);
        cardUnit = dialog.findViewById(R.id.tvCardUnit);
        cardSymbol = dialog.findViewById(R.id.tvCardSymbol);
        cardMoney= dialog.findViewById(R.id.tvCardMoney);
        payHelpIcon = dialog.findViewById(R.id.ivPayHelp);

        // Setup click listeners
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss2());

        // Alipay selection
        alipayLayout.setOnClickListener(view -> {
            // The four check images act as a single-choice group: each option turns its own image
            // on and the other three off, so at most one check is shown.
            alipayCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_on);
            wechatCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            cardCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            googleCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            selectedMethod = 1;
        });

        // WeChat selection
        wechatLayout.setOnClickListener(view -> {
            alipayCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            wechatCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_on);
            cardCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            googleCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            selectedMethod = 2;
        });

        // Visa/Card selection - triggers callback immediately
        visaLayout.setOnClickListener(view -> {
            // Unlike the other options, this one leaves the check images unchanged, so the
            // previously shown check stays visible while selectedMethod becomes 3.
            selectedMethod = 3;
            callback.onCardPaySelected();
        });
        googleLayout.setOnClickListener(view -> {
            // The google option notifies onGooglePaySelected right away, before commit; a later
            // commit then also sends onPaymentConfirmed with method 4.
            selectedMethod = 4;
            alipayCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            wechatCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            cardCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            googleCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_on);
            callback.onGooglePaySelected();
        });
        // Card selection
        cardLayout.setOnClickListener(view -> {
            alipayCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            wechatCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            cardCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_on);
            googleCheck.setImageResource(R.mipmap.transfer_choose_lang_checkbox_bg_off);
            selectedMethod = 5;
        });

        // Commit button
        commitButton.setOnClickListener(view -> {
            // Example: tapping commit with no option chosen shows a toast and leaves the sheet
            // open; after tapping the wechat option, commit sends (2, rechargePackage) and closes
            // the sheet.
            if (selectedMethod == -1) {
                ToastUtils.getInstance().showShortToast(context, context.getString(R.string.text_please_select_payment_method));
                return;
            }
            callback.onPaymentConfirmed(selectedMethod, rechargePackage);
            // The sheet is closed only after the callback returns, so the callback runs while the
            // sheet is still on screen.
            dialog.dismiss();
        });

        payHelpIcon.setOnClickListener(view -> {
            showPayDescDialog();
        });

        // The alipay and wechat options start visible, and the google option starts hidden until
        // setGoogleVisible(true) is called.
        alipayLayout.setVisibility(View.VISIBLE);
        wechatLayout.setVisibility(View.VISIBLE);
        setGoogleVisible(false);
    }

    /**
     * Only the one-time purchase offer is read; if the product has none, the getter returns null
     * and the google labels keep their previous text. The unit label gets the currency code, such
     * as "USD", and the money label gets the billing library's formatted price string.
     */
    public void showGooglePrice(ProductDetails product) {
        ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
        if (offer != null) {
            String price = offer.getFormattedPrice();
            String priceCurrencyCode = offer.getPriceCurrencyCode();
            googleUnit.setText(priceCurrencyCode);
            googleMoney.setText(price);
            new StringBuilder().append("price: ").append(price)
                    .append(" priceCurrencyCode:").append(priceCurrencyCode);
        }
    }
    /**
     * Bind package data to the dialog
     */
    public void bindPackage(RechargePackageV2Mode.RechargePackage rechargePackage) {
        // The package is kept so the commit handler can pass it to onPaymentConfirmed.
        this.rechargePackage = rechargePackage;
        // Appending "" turns the value into a String, so setText shows it as text; an int passed
        // directly would select the overload that treats it as a resource id.
        unit.setText(rechargePackage.getSymbol() + "");
        payPrice.setText(rechargePackage.getSetmealPrice() + "");
        // The currency labels are fixed whatever the package's symbol is: the alipay and wechat
        // options always show CNY and ¥, and the card option always shows HKD and HK$.
        alipayUnit.setText("CNY");
        alipaySymbol.setText("¥");
        wechatUnit.setText("CNY");
        wechatSymbol.setText("¥");
        cardUnit.setText("HKD");
        cardSymbol.setText("HK$");
        // The alipay and wechat options show the same getCnyPrice value, and the card option shows
        // getHkdPrice.
        alipayMoney.setText(rechargePackage.getCnyPrice() + "");
        wechatMoney.setText(rechargePackage.getCnyPrice() + "");
        cardMoney.setText(rechargePackage.getHkdPrice() + "");

    }

    /**
     * This runs after dialog.show() so the sheet container is laid out. Wrapping its height and
     * forcing STATE_EXPANDED skips the collapsed peek height, so the whole content is visible at
     * once.
     */
    public void show() {
        dialog.show();
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomSheet.setLayoutParams(lp);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    public void dismiss2() {
        // dialog is assigned in the constructor, so after construction this call simply closes the
        // sheet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The separator line above the google option is shown or hidden together with the option.
     */
    public void setGoogleVisible(boolean googleVisible) {
        if (googleVisible) {
            googleLayout.setVisibility(View.VISIBLE);
            googleLine.setVisibility(View.VISIBLE);
        }else{
            googleLayout.setVisibility(View.GONE);
            googleLine.setVisibility(View.GONE);
        }
    }

    public final void showPayDescDialog() {
        // This local variable shadows the dialog field, so the confirm lambda closes only the
        // message dialog and leaves the payment sheet open.
        MessageDialog dialog = new MessageDialog(context);
        dialog.getTitleView().setText(R.string.text_pay_desc_title);
        dialog.getMessageView().setText(R.string.text_pay_desc);
        // The title text is set but then hidden, so only the message and the confirm button are
        // visible.
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getConfirmView().setText(R.string.text_record_info_ok);
        dialog.getConfirmView().setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
