/*
 * Plain RecyclerView adapter that inflates item_offline_purchase rows and writes one label per
 * item into tvName. The label is the LangNameHelper name for the flag code, then in parentheses
 * the model's name when it equals the literal "中文", or its show name otherwise. Rows have no click
 * handling.
 */
package com.solreto.zx.wastrans.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.ArrayList;

import app.translate.LangNameHelper;

public class OfflinePurchaseAdapter extends RecyclerView.Adapter<OfflinePurchaseAdapter.OfflinePurchaseViewHolder> {
    /**
     * Raw list that callers assign directly. Every element is cast to TranslateLanModel on bind,
     * and assigning a new list sends no change notification.
     */
    public ArrayList items;

    @Override
    public void onBindViewHolder(OfflinePurchaseViewHolder holder, int position) {
        TranslateLanModel langModel = (TranslateLanModel) items.get(position);
        String selectFlagCode = langModel.getFlagCode();
        String selectName = LangNameHelper.getLangName(AskApplication.getInstance(), selectFlagCode);
        if (TextUtils.equals(langModel.getName(),"中文")) {
            holder.nameView.setText(selectName + "(" + langModel.getName() + ")");
        }else {
            holder.nameView.setText(selectName + "(" + langModel.getShowName() + ")");
        }
    }

    @Override
    public OfflinePurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_purchase, parent, false);
        return new OfflinePurchaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up tvName once per inflated view, so each bind only sets text.
     */
    public class OfflinePurchaseViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public OfflinePurchaseViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }

    }
}
