/*
 * Shows a single-choice list of recharge packages, with each row's name and price, and tracks
 * which row is picked. The caller supplies the list through setPackages, and that list drives both
 * getItemCount and binding. A tap stores the row's position in selectedPosition and rebinds every
 * row, so only that row is drawn highlighted. Callers read the choice back with
 * getSelectedPosition.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import java.util.List;

public class OfflineRedeemAdapter extends RecyclerView.Adapter<OfflineRedeemAdapter.OfflineRedeemViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any tap. It is not reset when
     * setPackages swaps the list, so a shorter new list can leave no row highlighted.
     */
    private int selectedPosition = 0;
    /**
     * Raw list whose elements are cast to RechargePackage on bind, so an element of any other type
     * throws ClassCastException.
     */
    public List packages;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs before packages are set.
        return packages != null ? packages.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineRedeemViewHolder holder, final int position) {

        final RechargePackageV2Mode.RechargePackage item = (RechargePackageV2Mode.RechargePackage) packages.get(position);

        Context context = holder.contentView.getContext();
        String content = item.getName();
        // The price is held as a double, so a price of 10 is shown as "10.0".
        double coin = item.getPrice();
        holder.contentView.setText(String.valueOf(content));
        holder.coinView.setText(String.valueOf(coin));
        // Both branches set the background and both text colors, because a recycled holder keeps
        // the styling of the row it showed last.
        if (position == selectedPosition) {
            holder.rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_blue_bg));
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_record_is));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.color_record_is));
        } else {
            holder.rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_grey_bg));
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound rather than one item, so the previously selected row
                // also loses its highlight.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public OfflineRedeemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_redeem, parent, false);

        return new OfflineRedeemViewHolder(view);
    }

    public void setPackages(List packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }


    public class OfflineRedeemViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public TextView coinView;

        public View rootView;

        public OfflineRedeemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvContent);
            coinView = itemView.findViewById(R.id.tvCoin);
            rootView = itemView.findViewById(R.id.rootView);
        }
    }
}
