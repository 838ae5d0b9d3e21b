/*
 * Binds recharge packages into purchase cards. Each card shows the set-meal price with its unit
 * and symbol, an optional struck-through original price, a name line with a calendar icon, and a
 * subtitle. Callers fill the public fields packages, showOriginalPrice and isBlue directly, since
 * the class has no setters or constructor arguments. On each bind the row at selectedPosition gets
 * a blue or green highlight chosen by isBlue, and every other row gets the grey style. Tapping a
 * row moves selectedPosition to it and rebinds the whole list.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.OfflineRechargeViewHolder> {

    /**
     * Read on every bind, so a change shows only after rows are bound again.
     */
    public boolean showOriginalPrice;
    /**
     * Defaults to 0, so the first card is selected until a tap. This class has no getter for it,
     * so the choice stays internal.
     */
    private int selectedPosition;
    /**
     * Raw list whose elements are cast to RechargePackage when bound; a null list yields zero
     * rows.
     */
    public List packages;
    /**
     * Picks the highlight palette for the selected card: true uses the blue resources and false
     * the green ones. Unselected cards are grey either way.
     */
    public boolean isBlue;
    private String name;


    @Override
    public int getItemCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineRechargeViewHolder holder, final int position) {
        final RechargePackageV2Mode.RechargePackage item = (RechargePackageV2Mode.RechargePackage) packages.get(position);
        Context context = holder.moneyView.getContext();
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's setting.
        if (showOriginalPrice) {
            holder.originalMoneyView.setVisibility(View.VISIBLE);
        } else {
            holder.originalMoneyView.setVisibility(View.GONE);
        }
        // The set-meal price is the main figure, and the plain price fills the comparison view
        // that may be shown struck through.
        holder.moneyView.setText(String.valueOf(item.getSetmealPrice()));
        holder.originalMoneyView.setText(String.valueOf(item.getPrice()));
        holder.moneyUnitView.setText(String.valueOf(item.getUnit()));
        holder.moneySymbolView.setText(String.valueOf(item.getSymbol()));
        // Concatenating with an empty string turns a null name or subtitle into the text "null"
        // instead of throwing.
        holder.timeView.setText("" + item.getName());
        holder.descView.setText("" + item.getSubtitle());
        // Every branch sets the same eight properties: two backgrounds, five text colors and the
        // calendar icon. This way no styling leaks from a recycled row.
        if (position == selectedPosition) {
            if (isBlue) {
                holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_blue_bg));
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_main));
                holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_main));
                holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_main));
                holder.timeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_time_blue_bg));
                holder.descView.setTextColor(context.getResources().getColor(R.color.color_main));
                // In the selected state the name line is white in both palettes, while the other
                // texts take the palette color.
                holder.timeView.setTextColor(context.getResources().getColor(R.color.white));
                holder.calendarIcon.setImageResource(R.mipmap.ic_recharge_calendar_blue);
            } else {
                holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_green_bg));
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_online_recharge));
                holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_online_recharge));
                holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_online_recharge));
                holder.timeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_time_green_bg));
                holder.descView.setTextColor(context.getResources().getColor(R.color.color_online_recharge));
                holder.timeView.setTextColor(context.getResources().getColor(R.color.white));
                holder.calendarIcon.setImageResource(R.mipmap.ic_recharge_calendar_green);
            }
        } else {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_grey_bg));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.timeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_purchase_item_time_grey_bg));
            holder.descView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.calendarIcon.setImageResource(R.mipmap.ic_recharge_calendar_grey);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. notifyDataSetChanged
                // rebinds all cards, so the old selection turns grey.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public OfflineRechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false);
        return new OfflineRechargeViewHolder(view);
    }

    public class OfflineRechargeViewHolder extends RecyclerView.ViewHolder {
        public ImageView calendarIcon;
        public TextView descView;
        public ConstraintLayout timeLayout;
        public TextView timeView;
        public TextView originalMoneyView;
        public TextView moneyView;
        public TextView moneyUnitView;
        public TextView moneySymbolView;
        public ConstraintLayout rootLayout;

        public OfflineRechargeViewHolder(@NonNull View itemView) {
            super(itemView);
            calendarIcon = itemView.findViewById(R.id.ivCalendar);
            descView = itemView.findViewById(R.id.tvDesc);
            timeLayout = itemView.findViewById(R.id.cl1);
            timeView = itemView.findViewById(R.id.tvTime);
            originalMoneyView = itemView.findViewById(R.id.tvOriginalMoney);
            moneyView = itemView.findViewById(R.id.tvMoney);
            moneyUnitView = itemView.findViewById(R.id.tvMoneyUnit);
            moneySymbolView = itemView.findViewById(R.id.tvMoneySymbol);
            rootLayout = itemView.findViewById(R.id.rootView);

            originalMoneyView.getPaint().setAntiAlias(true);//抗锯齿
            originalMoneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线

        }
    }
}
