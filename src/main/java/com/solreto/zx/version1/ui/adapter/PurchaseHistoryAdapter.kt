/*
 * Binds purchase history entries by writing each entry's name, time and symbol into its row. The
 * class extends BaseQuickAdapter, passing 0 as the layout id, and mixes in LoadMoreModule for the
 * library's paging support. Its constructor is protected.
 */
package com.solreto.zx.version1.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.chad.library.adapter.base.module.LoadMoreModule

class PurchaseHistoryAdapter protected constructor() :
    BaseQuickAdapter<PurchaseHistoryMode.PurchaseHistoryDTO, BaseViewHolder>(0), LoadMoreModule {
    override fun convert(
        helper: BaseViewHolder,
        item: PurchaseHistoryMode.PurchaseHistoryDTO
    ) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvMoneySymbol = helper.getView<TextView>(R.id.tvMoneySymbol)
        val tvMoney = helper.getView<TextView>(R.id.tvMoney)
        tvTitle.text = item.name
        tvTime.text = item.time
        // The symbol gets its own view here rather than being joined to an amount.
        tvMoneySymbol.text = item.symbol
    }
}
