/*
 * Drives a RecyclerView of offline language packs with three row types: one row per
 * TranslateLanModel in items, then a description row and a note row after them. Language rows show
 * a flag image, a name label, and either a downloaded marker or a download button, chosen by a
 * SharedPreferences flag keyed by flag code. mode picks an active or grey look for the download
 * button, and setItems replaces the data and refreshes the whole list. Download taps go to
 * downloadListener with the model, and taps on the description row go to itemListener.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.ArrayList;

import app.swipemenu.RecordListCallback;
import app.translate2.HistoryItemClickListener;

import app.translate.LangNameHelper;

public class OfflinePurchaseDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of TranslateLanModel. Positions 0 to size-1 index into it, and the two trailing
     * rows have no element.
     */
    public ArrayList items;
    /**
     * Read on bind: 1 gives the main-colour download icon and text, and any other value gives the
     * grey ones.
     */
    public int mode = 0;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any type
     * other than typeDesc and typeNote inflates a language row.
     */
    public int typeItem = 1;
    public int typeDesc = 2;
    public int typeNote = 3;
    public HistoryItemClickListener purchaseListener;
    public HistoryItemClickListener downloadListener;
    public RecordListCallback itemListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeDesc) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_purchase_desc, parent, false);
            return new OfflinePurchaseDownloadAdapter.NormalViewHolder(view);
        }else  if (viewType == typeNote){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_purchase_note, parent, false);
            return new OfflinePurchaseDownloadAdapter.NoteViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_purchase_download, parent, false);
            return new OfflinePurchaseDownloadAdapter.OfflinePurchaseDownloadViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the description row gets a click handler; the note row is bound with nothing. The
        // captured position is the bind-time one, which for this row equals items.size().
        if (holder instanceof OfflinePurchaseDownloadAdapter.NormalViewHolder) {
            OfflinePurchaseDownloadAdapter.NormalViewHolder normalViewHolder = (OfflinePurchaseDownloadAdapter.NormalViewHolder) holder;
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) itemListener.onItemClick(normalViewHolder.itemView,position);
                }
            });
        }
        if (holder instanceof  OfflinePurchaseDownloadViewHolder) {
            OfflinePurchaseDownloadViewHolder oHolder = (OfflinePurchaseDownloadViewHolder)holder;
            Context context = oHolder.hasDownloadView.getContext();
            // Both status views start INVISIBLE so a recycled row never shows both, and at most
            // one is made visible further down.
            oHolder.hasDownloadView.setVisibility(View.INVISIBLE);
            oHolder.downloadLayout .setVisibility(View.INVISIBLE);
            TranslateLanModel langModel = (TranslateLanModel) items.get(position);
            // The flag is set before the resource-info check. A model with no resource info still
            // shows its flag, but both status views stay hidden and no download handler is
            // attached.
            setFlagImage(langModel.getFlagCode(),oHolder.flagView);
            if (langModel.getResourceInfoBean() == null) return;
            //名称
            String selectFlagCode = langModel.getFlagCode();
            String selectName = LangNameHelper.getLangName(AskApplication.getInstance(), selectFlagCode);
            // Example: a flag-code name A with model name "中文" gives "A(中文)", and any other model
            // with show name B gives "A(B)".
            if (TextUtils.equals(langModel.getName(),"中文")) {
                oHolder.nameView.setText(selectName + "(" + langModel.getName() + ")");
            }else {
                oHolder.nameView.setText(selectName + "(" + langModel.getShowName() + ")");
            }
            //是否下载
            String key ="sp_offline_unzip_success_new_1_" + langModel.getFlagCode();
            boolean hasDownload =  SharedPreferencesUtil.getBoolean("askSpName",key,false);
            if (hasDownload) {
                oHolder.hasDownloadView.setVisibility(View.VISIBLE);
            }else {
                oHolder.downloadLayout .setVisibility(View.VISIBLE);
            }
            // Applied on every bind, so a new mode shows only on rows bound after setMode, which
            // itself triggers no refresh.
            if (mode == 1) {
                oHolder.downloadIcon.setImageResource(R.mipmap.ic_offline_lang_download);
                oHolder.downloadView.setTextColor(context.getResources().getColor(R.color.color_main));
            }else {
                oHolder.downloadIcon.setImageResource(R.mipmap.ic_offline_lang_download_grey);
                oHolder.downloadView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            //下载
            oHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadListener != null) downloadListener.onItemChanged(langModel,position);
                }
            });

        }
    }

    public void setItems(ArrayList items) {
        this.items = items;
        // A full refresh is used because the language rows and the two trailing rows all shift
        // when the list length changes.
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Example: 3 languages give 5 rows, with positions 3 and 4 as description and note. An
        // empty or null list gives 0 rows, so the trailing rows never show without languages.
        if (items != null && items.size() > 0) {
            return items.size() + 2;
        }else {
            return 0;
        }
    }

    // language rows first, then one description row and one note row
    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is 0 when items is null,
        // so items is non-null here.
        if (position < items.size()) return typeItem;
        else if (position == items.size()) return typeDesc;
        else return typeNote;
    }

    public void setPurchaseListener(HistoryItemClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setDownloadListener(HistoryItemClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setItemListener(RecordListCallback itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A switch on a String throws NullPointerException for a null flagCode. Codes not listed leave
     * the ImageView unchanged.
     */
    public final void setFlagImage(String flagCode,ImageView flagView) {
        switch (flagCode) {
            case "zh":
                flagView.setImageResource(R.mipmap.ic_flag_zh);
                break;
            case "enUS":
                flagView.setImageResource(R.mipmap.ic_flag_enus);
                break;
            case "jaJP":
                flagView.setImageResource(R.mipmap.ic_flag_jajp);
                break;
            case "koKR":
                flagView.setImageResource(R.mipmap.ic_flag_kokr);
                break;
            case "frFR":
                flagView.setImageResource(R.mipmap.ic_flag_frfr);
                break;
            case "deDE":
                flagView.setImageResource(R.mipmap.ic_flag_dede);
                break;
            case "ruRU":
                flagView.setImageResource(R.mipmap.ic_flag_ruru);
                break;
            case "esES":
                flagView.setImageResource(R.mipmap.ic_flag_eses);
                break;
            case "thTH":
                flagView.setImageResource(R.mipmap.ic_flag_thth);
                break;
            case "arSA":
                flagView.setImageResource(R.mipmap.ic_flag_arsa);
                break;
            case "viVN":
                flagView.setImageResource(R.mipmap.ic_flag_vivn);
                break;
            default:
                break;
        }
    }

    /**
     * Holder for the description row; it keeps no view references because binding only attaches a
     * click listener.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public NormalViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Holder for the note row, which gets no data or clicks on bind.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public NoteViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Looks up the language row's views once per inflation so that each bind only sets visibility,
     * text, images and the click handler.
     */
    public class OfflinePurchaseDownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView purchaseView;
        public TextView nameView;
        public TextView downloadView;
        public View downloadLayout;
        public View hasDownloadView;
        public ImageView flagView;
        public ImageView downloadIcon;
        public OfflinePurchaseDownloadViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            purchaseView = itemView.findViewById(R.id.tvPurchase);
            downloadView = itemView.findViewById(R.id.tvDownload);
            downloadLayout = itemView.findViewById(R.id.rlDownload);
            hasDownloadView = itemView.findViewById(R.id.tvHasDownload);
            flagView = itemView.findViewById(R.id.ivNationalFlag);
            downloadIcon = itemView.findViewById(R.id.ivDownload);

        }
    }

}
