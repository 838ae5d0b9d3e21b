/*
 * Shows recharge packages as single-choice item_offline_excharge rows, each bound from a
 * RechargePackageMode.SetmeallistBean with its name, price, unit and symbol. selectedPosition
 * holds the chosen row and starts at 0. The row at that position gets the selected background and
 * white text, the others the plain background and grey text. Tapping a row moves the selection
 * there and redraws every row so the old choice loses its highlight.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageMode;

import java.util.ArrayList;

public class OfflineRechargeAdapter extends RecyclerView.Adapter<OfflineRechargeAdapter.OfflineRechargeViewHolder> {
    /**
     * Raw list; each element is cast to RechargePackageMode.SetmeallistBean on bind, so an element
     * of any other type fails with ClassCastException.
     */
    public ArrayList items;

    /**
     * Index into items of the highlighted package, public so other code can read or preset it. It
     * is not range-checked, and a value outside 0 to size-1 leaves every row unselected.
     */
    public int selectedPosition = 0;
    @Override
    public void onBindViewHolder(OfflineRechargeViewHolder holder, int position) {
        RechargePackageMode.SetmeallistBean rechargeB = (RechargePackageMode.SetmeallistBean) items.get(position);
        Context context = holder.coinView.getContext();
        holder.coinView.setText(String.valueOf(rechargeB.getName()));
        holder.moneyView.setText(String.valueOf(rechargeB.getSetmealPrice()));
        holder.moneyUnitView.setText(String.valueOf(rechargeB.getUnit()));
        holder.moneySymbolView.setText(String.valueOf(rechargeB.getSymbol()));
        // Every view's colour is set in both branches because holders are recycled and would
        // otherwise keep the previous row's look. coinUnitView gets only a colour, since its text
        // is not set here.
        if (position == selectedPosition) {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_recharge_item_selected_bg));
            holder.coinUnitView.setTextColor(context.getResources().getColor(R.color.white));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.white));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.white));
            holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.white));
            holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_recharge_item_bg));
            holder.coinUnitView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.coinView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneyUnitView.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.moneySymbolView.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        // The position is captured at bind time, and notifyDataSetChanged rebinds all rows, so the
        // old and new selections swap styles in one pass. Example: with 0 selected, tapping row 2
        // sets selectedPosition to 2, turns row 0 grey and row 2 white.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public OfflineRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_excharge, parent, false);
        return new OfflineRechargeViewHolder(view);
    }

    public class OfflineRechargeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public TextView coinView;
        public TextView coinUnitView;
        public TextView moneyView;
        public TextView moneyUnitView;
        public TextView moneySymbolView;
        public OfflineRechargeViewHolder(View itemView) {
            super(itemView);
            coinView = itemView.findViewById(R.id.tvCoin);
            coinUnitView = itemView.findViewById(R.id.tvCoinUnit);
            moneyView = itemView.findViewById(R.id.tvMoney);
            moneyUnitView = itemView.findViewById(R.id.tvMoneyUnit);
            moneySymbolView = itemView.findViewById(R.id.tvMoneySymbol);
            rootLayout = itemView.findViewById(R.id.rootView);
        }

    }
}
