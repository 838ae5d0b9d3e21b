/*
 * Binds TransLateModel messages as left or right dialogue bubbles with their original and
 * translated text, using the same item layout as the dialogue adapter. Font size is cached in
 * fontSize. The first bind that finds it unset fills it from the stored preference, two points
 * smaller than that preference. After that, every row reuses the cached size until setFontSize
 * stores a new one and forces all visible rows to rebind. Bubble clicks go to the optional
 * listener with the current row position.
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

class HeadsetEarthAdapter(data: MutableList<TransLateModel>?) :
    BaseQuickAdapter<TransLateModel, BaseViewHolder>(R.layout.item_dialogue_translate, data),
    LoadMoreModule {

    /**
     * While null, bubble taps are ignored.
     */
    var listener: RecordListCallback? = null
    @JvmField
    var fontSize = 0

    override fun convert(helper: BaseViewHolder, item: TransLateModel) {
        // Rows with isLeft true show the left container. The opposite one is always hidden because
        // views are reused across items.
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
        // The preference is loaded only while fontSize is zero or negative. With nothing stored,
        // the default 18 minus 2 gives 16. A positive value then sticks for all later binds, while
        // setFontSize(0) makes the next bind reload from the preference.
        if (fontSize <= 0) {
            fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18) - 2
        }
        val tvRight = helper.getView<TextView>(R.id.tv_chatTrans)
        val tvLeft = helper.getView<TextView>(R.id.tv_chatcontent)
        val ryRight = helper.getView<TextView>(R.id.tv_chatTransRight)
        val ryLeft = helper.getView<TextView>(R.id.tv_chatcontentRight)
        // Values are in sp, and the hidden side is sized too, so a row that switches sides after
        // recycling needs no resize.
        tvRight.textSize = fontSize.toFloat()
        tvLeft.textSize = fontSize.toFloat()
        ryRight.textSize = fontSize.toFloat()
        ryLeft.textSize = fontSize.toFloat()

    }

    fun setClickListener(listener: RecordListCallback) {
        this.listener = listener
    }

    /**
     * Any positive value overrides the preference-derived size. The rebind that
     * notifyDataSetChanged triggers applies it to every visible row.
     */
    fun setFontSize(textSize: Int) {
        this.fontSize = textSize
        notifyDataSetChanged()
    }

}
