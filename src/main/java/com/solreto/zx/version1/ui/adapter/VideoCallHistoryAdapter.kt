/*
 * Lists video call history entries by name and time. Tapping a row hands the entry and its current
 * position to a HistoryItemClickListener through onItemChanged. Entries are
 * PurchaseHistoryMode.PurchaseHistoryDTO objects, and LoadMoreModule enables the library's paging
 * support.
 */
package com.solreto.zx.version1.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import app.translate2.HistoryItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule

class VideoCallHistoryAdapter(data: MutableList<PurchaseHistoryMode.PurchaseHistoryDTO>?) :
    BaseQuickAdapter<PurchaseHistoryMode.PurchaseHistoryDTO, BaseViewHolder>(
        R.layout.item_video_call_history,
        data
    ), LoadMoreModule {

    @JvmField
    var listener: HistoryItemClickListener? = null


    override fun convert(
        helper: BaseViewHolder,
        item: PurchaseHistoryMode.PurchaseHistoryDTO
    ) {
        val tv1 = helper.getView<TextView>(R.id.tv1)
        val tv2 = helper.getView<TextView>(R.id.tv2)
        tv1.text = item.name
        tv2.text = item.time
        // The item is captured when the row is bound, while layoutPosition is read at tap time. A
        // listener set on a later bind replaces this one.
        helper.itemView.rootView.setOnClickListener { view ->
            listener?.onItemChanged(item, helper.layoutPosition)
        }
    }

    fun setListener(listener: HistoryItemClickListener) {
        this.listener = listener
    }
}
