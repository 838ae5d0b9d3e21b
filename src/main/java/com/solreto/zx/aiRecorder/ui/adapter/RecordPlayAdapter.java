/*
 * Lists ChildSIModel lines, each with its original text and, when present, a translation below it,
 * in a BaseQuickAdapter. Text size comes from a shared-preferences setting read on every bind. The
 * row at selectedPosition is drawn 2 sizes larger and in the main color. Taps are not handled
 * here: they are passed to the RecordListCallback along with the row's layout position. The caller
 * moves the highlight through setSelectedPosition.
 */
package com.solreto.zx.aiRecorder.ui.adapter;

import com.solreto.zx.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.util.List;

import app.swipemenu.RecordListCallback;

public class RecordPlayAdapter extends BaseQuickAdapter<ChildSIModel, BaseViewHolder> {

    /**
     * -1 means no row is highlighted, because no layout position is negative.
     */
    public int selectedPosition = -1;
    public  RecordListCallback listener;

    public RecordPlayAdapter(List<ChildSIModel> dataList,RecordListCallback listener) {
        super(R.layout.item_record_play,dataList);
        this.listener = listener;
    }



    @Override
    public void convert(BaseViewHolder helper, ChildSIModel item) {
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvTranslate = helper.findView(R.id.tvTranslate);
        // Read on every bind, so a changed preference shows up the next time rows are rebound; if
        // the key is unset it falls back to the normal size, and an unknown value leaves the sizes
        // unchanged.
        String fontSize = SharedPreferencesUtil.getStringWithDefault("askSpName",
                "SP_BLE_RECORD_FONT_SIZE","SP_BLE_RECORD_FONT_SIZE_NORMAL");
        if ("SP_BLE_RECORD_FONT_SIZE_NORMAL".equals(fontSize)){
            tvContent.setTextSize(16);
            tvTranslate.setTextSize(16);
        }else if ("SP_BLE_RECORD_FONT_SIZE_BIG".equals(fontSize)){
            tvContent.setTextSize(20);
            tvTranslate.setTextSize(20);
        }else if ("SP_BLE_RECORD_FONT_SIZE_SMALL".equals(fontSize)){
            tvContent.setTextSize(12);
            tvTranslate.setTextSize(12);
        }

        // Hidden first so a recycled row does not keep the previous item's translation; it becomes
        // visible again only when this item has non-empty translated text.
        tvTranslate.setVisibility(View.GONE);
        tvContent.setText(item.getContent());

        if (!TextUtils.isEmpty(item.getTransContent())){
            tvTranslate.setText(item.getTransContent());
            tvTranslate.setVisibility(View.VISIBLE);

        }

        // This is the position at bind time; it is what the callback receives and what is compared
        // with selectedPosition.
        int position = helper.getLayoutPosition();

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, taps do nothing.
                if(listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

        // The selected item is shown larger and in the main color
        if(selectedPosition == position){
            // Each preset goes up by 2: normal 16 becomes 18, big 20 becomes 22 and small 12
            // becomes 14.
            if ("SP_BLE_RECORD_FONT_SIZE_NORMAL".equals(fontSize)){
                tvContent.setTextSize(18);
                tvTranslate.setTextSize(18);
            }else if ("SP_BLE_RECORD_FONT_SIZE_BIG".equals(fontSize)){
                tvContent.setTextSize(22);
                tvTranslate.setTextSize(22);
            }else if ("SP_BLE_RECORD_FONT_SIZE_SMALL".equals(fontSize)){
                tvContent.setTextSize(14);
                tvTranslate.setTextSize(14);
            }
            tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.color_main));
            tvTranslate.setTextColor(tvContent.getContext().getResources().getColor(R.color.color_main));
        }else{
            // Set explicitly so that a recycled row that was highlighted goes back to the plain
            // color.
            tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.color_3333333));
            tvTranslate.setTextColor(tvContent.getContext().getResources().getColor(R.color.color_3333333));
        }
        
    }


    /**
     * Only stores the index and does not refresh anything, so the caller must notify the adapter
     * for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
