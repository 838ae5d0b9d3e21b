/*
 * Binds RecordMessage rows into item_recorder_list cards for a BaseQuickAdapter with load-more
 * support, filling name, preview text, address and a formatted creation time per item.
 */
package com.solreto.zx.aiRecorder.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import app.region.TimeFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.aiRecorder.bean.RecordMessage
import com.chad.library.adapter.base.module.LoadMoreModule

class RecorderListAdapter(data: List<RecordMessage>) :
    BaseQuickAdapter<RecordMessage, BaseViewHolder>(R.layout.item_recorder_list, data as MutableList<RecordMessage>),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RecordMessage) {
        val ivStar = helper.getView<TextView>(R.id.tvName)
        val tvTitle = helper.getView<TextView>(R.id.tvContent)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvAddress = helper.getView<TextView>(R.id.tvAddress)
        ivStar.text=item.name
        tvTitle.text=item.content
        ivStar.text = if (TextUtils.isEmpty(item.name)) "" else item.name
        // Preview falls back in order: content, then shortDesc, then the first siModels entry's
        // content, then a not-transferred string; for example empty content and shortDesc with one
        // siModel shows that model's content.
        tvTitle.text =
            if (TextUtils.isEmpty(item.content)) if (!TextUtils.isEmpty(item.shortDesc)) item.shortDesc else if (item.siModels != null
                    && item.siModels.size > 0
            ) item.siModels[0].content else  context.getString(R.string.text_record_all_list_not_transferred) else item.content
        tvAddress.text = if (TextUtils.isEmpty(item.address)) "" else item.address
        try {
            // If createTime cannot be turned into a Long, the exception is caught and the time
            // text is left blank.
            val time = item.createTime.toLong()
            tvTime.text = TimeFormatUtils.formatDateTime(time)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            tvTime.text = ""
        }
    }

}
