/*
 * Shows recharge packages in a RecyclerView as price cards, exactly one of which is drawn as
 * selected. The caller fills rechargePackages, and onBindViewHolder casts each element to
 * RechargePackageV2Mode.RechargePackage. selectedPosition is shared between binding and the row
 * click listener. A tap stores the row's position and rebinds every row, so the old selection
 * loses its highlight and the new one gains it.
 */
package com.solreto.zx.aiRecorder.ui.adapter;

import com.solreto.zx.R;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import java.util.List;

public class PurchaseRecordOnlineAdapter extends RecyclerView.Adapter<PurchaseRecordOnlineAdapter.OfflineRechargeViewHolder>{

    /**
     * Untyped list, so every element must be a RechargePackageV2Mode.RechargePackage or the cast
     * in onBindViewHolder throws; null is treated as an empty list by getItemCount.
     */
    public List rechargePackages;
    /**
     * Starts at 0 as an int field default, so the first row is drawn selected until the user taps
     * another row.
     */
    public int selectedPosition;

    public String name;

    @Override
    public OfflineRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_record_online, parent, false);
        return new OfflineRechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseRecordOnlineAdapter.OfflineRechargeViewHolder holder, int position) {
        RechargePackageV2Mode.RechargePackage rechargePackage = (RechargePackageV2Mode.RechargePackage) rechargePackages.get(position);
        Context context = holder.oldPriceView.getContext();
        // setFlags replaces all paint flags, so anti-aliasing is passed again along with the
        // strike-through that marks the old price.
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        // Concatenating an empty string turns the value into a String, so it is shown as text.
        holder.uptimeView.setText(rechargePackage.getTimeLength()+"");

        // Symbol and amount are joined with nothing between them; for example, symbol "$" and
        // setmeal price 9.9 give "$9.9".
        holder.priceView.setText(rechargePackage.getSymbol() + rechargePackage.getSetmealPrice()+"");
        holder.oldPriceView.setText(rechargePackage.getSymbol() + rechargePackage.getPrice()+"");
        // Both branches set the background and all five text colors, because a recycled holder
        // would otherwise keep the previous row's styling.
        if (position == selectedPosition) {
            holder.rootView.setBackgroundResource(R.mipmap.icon_pay_price_clicked_bg);
            holder.uptimeView.setTextColor(context.getResources().getColor(R.color.white));
            holder.upMinuteView.setTextColor(context.getResources().getColor(R.color.white));
            holder.priceTagView.setTextColor(context.getResources().getColor(R.color.white));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.white));
            holder.oldPriceView.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.rootView.setBackgroundResource(R.mipmap.icon_pay_price_unclicked_bg);
            holder.uptimeView.setTextColor(context.getResources().getColor(R.color.color_3333333));
            holder.upMinuteView.setTextColor(context.getResources().getColor(R.color.color_3333333));
            holder.priceTagView.setTextColor(context.getResources().getColor(R.color.color_3333333));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.color_3333333));
            holder.oldPriceView.setTextColor(context.getResources().getColor(R.color.color_3333333));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is stored; notifyDataSetChanged then rebinds every visible row so
                // each one recomputes its selected state.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until rechargePackages is set, so the list stays empty instead of throwing.
        return rechargePackages != null? rechargePackages.size(): 0;
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    public class OfflineRechargeViewHolder extends RecyclerView.ViewHolder {
        public TextView uptimeView;
        public TextView upMinuteView;
        public TextView priceTagView;
        public TextView priceView;
        public TextView oldPriceView;
        public View rootView;

        public OfflineRechargeViewHolder(View itemView) {
            super(itemView);
            uptimeView = itemView.findViewById(R.id.tvUptime);
            upMinuteView = itemView.findViewById(R.id.tvUpMinute);
            priceTagView = itemView.findViewById(R.id.tvPriceTag);
            priceView = itemView.findViewById(R.id.tvPrice);
            oldPriceView = itemView.findViewById(R.id.tvOldPrice);
            // The selection background goes on this inner view, while the click listener is set on
            // itemView.
            rootView = itemView.findViewById(R.id.rootView);
        }
    }
}
