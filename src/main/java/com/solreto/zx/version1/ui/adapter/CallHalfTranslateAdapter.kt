/*
 * Binds CallTransLateModel entries into the half-text call layout as chat bubbles, placing each
 * message on the left or right side by its isMe flag and filling the original and translated text.
 * BaseQuickAdapter calls convert for every row it binds. A click on the visible bubble goes to the
 * optional listener together with the row's position. Mixing in LoadMoreModule lets the library's
 * load-more support attach to this adapter.
 */
package com.solreto.zx.version1.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.CallTransLateModel
import app.swipemenu.RecordListCallback
import com.chad.library.adapter.base.module.LoadMoreModule

class CallHalfTranslateAdapter(data: MutableList<CallTransLateModel>?) :
    BaseQuickAdapter<CallTransLateModel, BaseViewHolder>(R.layout.item_video_call_half_text, data),
    LoadMoreModule {

    /**
     * Stays null until a caller assigns it, and while it is null the safe call drops every bubble
     * click.
     */
    var listener: RecordListCallback? = null


    override fun convert(helper: BaseViewHolder, item: CallTransLateModel) {
        // Messages whose isMe is false go on the left. Both branches set both containers'
        // visibility because rows are recycled, and a reused row would otherwise keep the other
        // side showing.
        if (!item.isMe) {
            //左侧
            helper.getView<View>(R.id.layRight).visibility = View.GONE
            helper.getView<View>(R.id.layLeft).visibility = View.VISIBLE
            helper.setText(R.id.tv_chatTrans, item.transContent)
            helper.setText(R.id.tv_chatcontent, item.content)
            // layoutPosition is read when the tap happens rather than at bind time, so the
            // reported index stays current after rows above are inserted or removed.
            helper.getView<View>(R.id.llLeft).setOnClickListener { view ->
                listener?.onItemClick(view, helper.layoutPosition)
            }
        } else {
            //右侧
            helper.getView<View>(R.id.layRight).visibility = View.VISIBLE
            helper.getView<View>(R.id.layLeft).visibility = View.GONE
            helper.setText(R.id.tv_chatTransRight, item.transContent)
            helper.setText(R.id.tv_chatcontentRight, item.content)
            helper.getView<View>(R.id.llRight).setOnClickListener { view ->
                listener?.onItemClick(view, helper.layoutPosition)
            }
        }
        val tvRight = helper.getView<TextView>(R.id.tv_chatTrans)
        val tvLeft = helper.getView<TextView>(R.id.tv_chatcontent)
        val ryRight = helper.getView<TextView>(R.id.tv_chatTransRight)
        val ryLeft = helper.getView<TextView>(R.id.tv_chatcontentRight)
    }

}
