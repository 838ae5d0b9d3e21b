/*
 * Lists ChildSIModel lines in item_record_si, showing the original and the translated text for
 * each. The offline flag picks the translation's color. setOffline rebinds every row so they all
 * switch color at once.
 */
package com.solreto.zx.aiRecorder.ui.adapter;

import com.solreto.zx.R;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.util.List;

public class RecordSIAdapter extends BaseQuickAdapter<ChildSIModel, BaseViewHolder> {
    public boolean offline;

    public RecordSIAdapter(List<ChildSIModel> dataList) {
        super(R.layout.item_record_si,dataList);
    }


    @Override
    public void convert(BaseViewHolder helper, ChildSIModel item) {
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvTranslate = helper.findView(R.id.tvTranslate);
        tvContent.setText(item.getContent());
        tvTranslate.setText(item.getTransContent());
        if(offline){
            tvTranslate.setTextColor(tvTranslate.getResources().getColor(R.color.color_record_is_offline));
        }else{
            tvTranslate.setTextColor(tvTranslate.getResources().getColor(R.color.color_record_is));
        }
    }

    /**
     * notifyDataSetChanged is needed because the color is applied only in convert.
     */
    public void setOffline(boolean b) {
        offline = b;
        notifyDataSetChanged();
    }
}
