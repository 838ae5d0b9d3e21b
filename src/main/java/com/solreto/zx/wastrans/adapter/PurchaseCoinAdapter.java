/*
 * Lists coin packages as selectable cards. Where store product details are available, the store's
 * localized price replaces the server price. Rows come from setPackages and the details map from
 * setProductDetails, and binding looks up each package's store product id in that map. A tap
 * stores the row position in selectedPosition and rebinds all cards, and callers read the choice
 * through getSelectedPosition.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import java.util.List;
import java.util.Map;

public class PurchaseCoinAdapter extends RecyclerView.Adapter<PurchaseCoinAdapter.OfflineRechargeViewHolder> {

    public final boolean enabled;
    /**
     * Starts at 0, so the first card is selected until a tap. It is kept when the package list is
     * replaced.
     */
    private int selectedPosition = 0;
    public List packages;
    /**
     * Raw map from store product id to ProductDetails; its values are cast when bound.
     */
    public Map productDetails;
    private String name;

    public PurchaseCoinAdapter(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return packages != null ? packages.size() : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineRechargeViewHolder holder, final int position) {

        final RechargePackageV2Mode.RechargePackage item = (RechargePackageV2Mode.RechargePackage) packages.get(position);

        Context context = holder.rootLayout.getContext();
        // The server price, unit and symbol are written first and stay as the fallback when no
        // store details match.
        holder.moneyView.setText(String.valueOf(item.getSetmealPrice()));
        holder.moneyUnitView.setText(String.valueOf(item.getUnit()));
        holder.moneySymbolView.setText(String.valueOf(item.getSymbol()));

        // If any link in the chain is missing, the server price stays in place. That covers an
        // empty map, no entry for the id, and no one-time offer.
        if (productDetails != null && productDetails.size() > 0) {
            ProductDetails productDetail = (ProductDetails) productDetails.get(item.getGoogleProductId());
            if (productDetail != null) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetail.getOneTimePurchaseOfferDetails();
                if (offerDetails != null) {
                    String price = "" + offerDetails.getFormattedPrice();
                    offerDetails.getPriceCurrencyCode();
                    // The billing library's formatted price already carries its currency, so the
                    // unit and symbol are blanked. For example, a package priced 6 whose details
                    // format as "$0.99" shows just "$0.99".
                    holder.moneyView.setText("" + price);
                    holder.moneyUnitView.setText("");
                    holder.moneySymbolView.setText("");
                }
            }
        }

        // Cleared first so a recycled holder never shows the previous row's gift text.
        holder.giftView.setText("");
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.giftView.setText(String.valueOf(item.getSubtitle()));
        } else {
            // INVISIBLE rather than GONE keeps the gift area's space, so cards with and without a
            // subtitle share the same layout.
            holder.giftLayout.setVisibility(View.INVISIBLE);
        }

        holder.coinsView.setText(String.valueOf(item.getName()));
        // Both branches set the background and all four text colors, since a recycled holder keeps
        // its last styling.
        if (position == selectedPosition) {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_blue_bg));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_record_is));
            holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_record_is));
            holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_record_is));
            holder.coinsView.setTextColor(context.getResources().getColor(R.color.color_record_is));
        } else {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_grey_bg));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.coinsView.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every card, so the old selection turns grey.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public OfflineRechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_coin, parent, false);
        return new OfflineRechargeViewHolder(view);
    }


    public class OfflineRechargeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;

        public View giftLayout;
        public TextView giftView;
        public TextView coinsView;
        public TextView moneyView;
        public TextView moneyUnitView;
        public TextView moneySymbolView;

        public OfflineRechargeViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootView);

            // Child views are looked up under the root layout, so the item layout must nest them
            // inside rootView.
            giftLayout = rootLayout.findViewById(R.id.clGift);
            giftView = rootLayout.findViewById(R.id.tvGit);
            coinsView = rootLayout.findViewById(R.id.tvCoins);
            moneyView = rootLayout.findViewById(R.id.tvMoney);
            moneySymbolView = rootLayout.findViewById(R.id.tvMoneySymbol);
            moneyUnitView = rootLayout.findViewById(R.id.tvMoneyUnit);

        }
    }

    public void setPackages(List packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so new prices appear only on the next bind, for example after
     * setPackages.
     */
    public void setProductDetails(Map productDetails) {
        this.productDetails = productDetails;
    }
}
