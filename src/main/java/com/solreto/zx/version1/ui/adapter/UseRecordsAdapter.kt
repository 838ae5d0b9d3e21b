/*
 * Shows usage records as rows with a name, a time, a symbol and a count, each in its own text
 * view. BaseQuickAdapter calls convert for every bound row, and LoadMoreModule allows further
 * pages to be appended through the library.
 */
package com.solreto.zx.version1.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.UseRecordsMode
import com.chad.library.adapter.base.module.LoadMoreModule

class UseRecordsAdapter(data: MutableList<UseRecordsMode.Records>?) :
    BaseQuickAdapter<UseRecordsMode.Records, BaseViewHolder>(R.layout.item_use_records, data),
    LoadMoreModule {
    override fun convert(
        helper: BaseViewHolder,
        item: UseRecordsMode.Records
    ) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvMoneySymbol = helper.getView<TextView>(R.id.tvMoneySymbol)
        val tvMoney = helper.getView<TextView>(R.id.tvMoney)
        tvTitle.text = item.name
        tvTime.text = item.time
        // The symbol is written on its own, so it is not combined with the count as the coin
        // history adapter does.
        tvMoneySymbol.text = item.symbol
        // The count is turned into text by itself, so a count of 3 displays "3" next to the
        // separate symbol view.
        tvMoney.text = item.counts.toString() + ""
    }
}
