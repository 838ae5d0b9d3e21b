/*
 * Shows RecordMessage text in a BaseQuickAdapter, with the text size taken from the same
 * shared-preferences setting as the other record lists. Each row's edit icon opens
 * RecordPenEditActivity and passes it that row's message. The context field has to be set by the
 * caller before any edit tap, because the constructor does not set it and the click handler uses
 * it both to build the Intent and to start the activity.
 */
package com.solreto.zx.aiRecorder.ui.adapter;

import com.solreto.zx.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.ui.RecordPenEditActivity;

public class RecordingPlayAdapter extends BaseQuickAdapter<RecordMessage, BaseViewHolder> {
    public Context context;
    @Override
    public void convert(BaseViewHolder helper, RecordMessage item) {
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);
        ImageView ivEdit = (ImageView) helper.getView(R.id.ivEdit);
        tvContent.setText(item.getContent());
        // If the key is unset the normal size is used; an unknown value leaves the layout's own
        // size in place.
        String fontSize = SharedPreferencesUtil.getStringWithDefault("askSpName",
                "SP_BLE_RECORD_FONT_SIZE","SP_BLE_RECORD_FONT_SIZE_NORMAL");
        if ("SP_BLE_RECORD_FONT_SIZE_NORMAL".equals(fontSize)){
            tvContent.setTextSize(16);
        }else if ("SP_BLE_RECORD_FONT_SIZE_BIG".equals(fontSize)){
            tvContent.setTextSize(20);
        }else if ("SP_BLE_RECORD_FONT_SIZE_SMALL".equals(fontSize)){
            tvContent.setTextSize(12);
        }

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message goes into the Intent under the key "recordMessage", so RecordMessage
                // must be Serializable or Parcelable for this putExtra call to apply.
                Intent intent = new Intent(context, RecordPenEditActivity.class).putExtra("recordMessage", item);
                context.startActivity(intent);
            }
        });
    }

    /**
     * No list is passed here, so the data is supplied later through the base adapter.
     */
    public RecordingPlayAdapter() {
        super(R.layout.item_recording_play);
    }
}
