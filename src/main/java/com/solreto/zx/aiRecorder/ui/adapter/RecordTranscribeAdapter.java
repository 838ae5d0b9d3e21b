/*
 * Lists ChildSIModel lines in item_record_transcribe, showing the original and the translated text
 * for each. The offline flag picks the translation's color. setOffline stores the flag and rebinds
 * every row so the new color shows at once.
 */
package com.solreto.zx.aiRecorder.ui.adapter;

import com.solreto.zx.R;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.util.List;

public class RecordTranscribeAdapter extends BaseQuickAdapter<ChildSIModel, BaseViewHolder> {
    public boolean offline;

    public RecordTranscribeAdapter(List<ChildSIModel> dataList) {
        super(R.layout.item_record_transcribe,dataList);
    }






    @Override
    public void convert(BaseViewHolder helper, ChildSIModel item) {
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvTranslate = helper.findView(R.id.tvTranslate);
        tvContent.setText(item.getContent());
        tvTranslate.setText(item.getTransContent());
        // Checked on every bind, so the color follows the current flag.
        if(offline){
            tvTranslate.setTextColor(tvTranslate.getResources().getColor(R.color.color_record_is_offline));
        }else{
            tvTranslate.setTextColor(tvTranslate.getResources().getColor(R.color.color_record_is));
        }
    }

    public void setOffline(boolean b) {
        offline = b;
        notifyDataSetChanged();
    }
}
