/*
 * Shows a bottom-sheet confirmation for redeeming a package with coins. bindPackage works out and
 * displays the balance left after paying the package price, and the redeem button passes that
 * balance to RedeemCallback. The constructor builds the sheet and wires its views at once, so
 * bindPackage and show can be called right after construction. remainingCoins is the only state
 * shared between bindPackage and the button handler.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

/**
 * Redeem confirmation dialog
 */
public class RedeemSureDialog {
    public Context context;
    public BottomSheetDialog dialog;
    public TextView packageInfoView;
    public TextView packageCoinsView;
    public TextView remainingCoinsView;
    public RelativeLayout redeemButton;

    /**
     * Holds -1 until bindPackage runs, so a redeem tap before binding reports -1.
     */
    public long remainingCoins = -1;

    public interface RedeemCallback {
        void onRedeem(long remainingCoins);
    }

    public RedeemCallback callback;

    public RedeemSureDialog(Context context, RedeemCallback callback) {
        this.context = context;
        this.callback = callback;
        setupDialog();
    }

    public final void setupDialog() {
        dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_redeem_sure);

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

    public final void initViews() {
        packageInfoView = dialog.findViewById(R.id.tvPackageInfo);
        packageCoinsView = dialog.findViewById(R.id.tvPackageCoins);
        remainingCoinsView = dialog.findViewById(R.id.tvRemainingCoins);
        redeemButton = dialog.findViewById(R.id.rlSureRedeem);

        // Setup click listeners
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        // The handler does not close the sheet, so the callback decides whether to call dismiss. A
        // null callback makes the tap do nothing.
        redeemButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.onRedeem(remainingCoins);
            }
        });
    }

    /**
     * Bind package data
     * @param selPackage The selected redeem package
     * @param currentCoins Current coins
     * @return Remaining coins after redemption
     */
    public long bindPackage(RechargePackageV2Mode.RechargePackage selPackage, long currentCoins) {
        // Display package name
        String packageName = selPackage.getName();

        // Calculate remaining coins
        long packagePrice = (long) selPackage.getPrice();
        // If getPrice returns a fractional value, the cast drops the fraction: 120.9 becomes 120,
        // and with 500 coins the result is 380, shown as "-120" and "380". No lower bound is
        // applied, so a price of 150 against 100 coins gives -50, which is shown and returned.
        remainingCoins = currentCoins - packagePrice;

        // Set texts
        packageInfoView.setText(String.valueOf(packageName));
        // A minus sign is put in front so the cost reads as a deduction from the balance.
        packageCoinsView.setText("-" + packagePrice);
        remainingCoinsView.setText(String.valueOf(remainingCoins));

        return remainingCoins;
    }

    /**
     * Called after dialog.show() so the sheet container exists; wrapping its height and expanding
     * it shows the full confirmation without a collapsed peek state.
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

    public void dismiss() {
        // The null check lets this be called at any time; dialog is assigned in the constructor.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
