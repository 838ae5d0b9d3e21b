/*
 * Renders TransLateModel messages of a dialogue as left or right bubbles with original and
 * translated text, and sizes all of their text from a stored font-size preference. convert picks
 * the side from isLeft, wires the bubble click to the listener, then loads the size and applies
 * it. setFontSize stores a value and asks the list to rebind. That rebind runs convert, which
 * assigns fontSize from the preference again before using it.
 */
package com.solreto.zx.version1.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.TransLateModel
import app.swipemenu.RecordListCallback
import com.chad.library.adapter.base.module.LoadMoreModule

class DialogueTranslateAdapter(data: MutableList<TransLateModel>?) :
    BaseQuickAdapter<TransLateModel, BaseViewHolder>(R.layout.item_dialogue_translate, data),
    LoadMoreModule {

    /**
     * Receives bubble clicks with the row's layout position, and clicks are dropped while it is
     * null.
     */
    var listener: RecordListCallback? = null
    @JvmField
    var fontSize = 0

    override fun convert(helper: BaseViewHolder, item: TransLateModel) {
        // isLeft true puts the message on the left. The other container is hidden each time so
        // recycled rows do not show both sides.
        if (item.isLeft) {
            //左侧
            helper.getView<View>(R.id.layRight).visibility = View.GONE
            helper.getView<View>(R.id.layLeft).visibility = View.VISIBLE
            helper.setText(R.id.tv_chatTrans, item.transContent)
            helper.setText(R.id.tv_chatcontent, item.content)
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
        // Re-read on every bind under the "askSpName" store and "sp_font_size" key, giving 18 when
        // nothing is stored.
        fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18)
        val tvRight = helper.getView<TextView>(R.id.tv_chatTrans)
        val tvLeft = helper.getView<TextView>(R.id.tv_chatcontent)
        val ryRight = helper.getView<TextView>(R.id.tv_chatTransRight)
        val ryLeft = helper.getView<TextView>(R.id.tv_chatcontentRight)
        // TextView.setTextSize(float) takes scaled pixels, so a stored 18 gives 18sp. All four
        // views are sized, including the hidden side, so a recycled row is already correct when
        // its side flips.
        tvRight.textSize = fontSize.toFloat()
        tvLeft.textSize = fontSize.toFloat()
        ryRight.textSize = fontSize.toFloat()
        ryLeft.textSize = fontSize.toFloat()

    }

    /**
     * Same effect as assigning listener directly, offered as a setter.
     */
    fun setClickListener(listener: RecordListCallback) {
        this.listener = listener
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each row passes through convert again.
     */
    fun setFontSize(textSize: Int) {
        this.fontSize = textSize
        notifyDataSetChanged()
    }

}
