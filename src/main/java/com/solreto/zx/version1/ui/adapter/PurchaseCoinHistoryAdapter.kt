/*
 * Lists coin purchase history entries, showing each entry's name and time and a signed amount
 * whose color marks it as spent or gained. convert runs once per bound row, and its only branch is
 * on the symbol. LoadMoreModule lets the library page in further entries.
 */
package com.solreto.zx.version1.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solreto.zx.R
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.chad.library.adapter.base.module.LoadMoreModule

class PurchaseCoinHistoryAdapter(data: MutableList<PurchaseHistoryMode.PurchaseHistoryDTO>?) :
    BaseQuickAdapter<PurchaseHistoryMode.PurchaseHistoryDTO, BaseViewHolder>(
        R.layout.item_purchase_history,
        data
    ), LoadMoreModule {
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
        // Symbol and count are joined into one string, so "-" with 5 shows "-5" and "+" with 5
        // shows "+5".
        tvMoney.text = item.symbol + item.counts
        // TextUtils.equals accepts nulls. Only an exact "-" gets the reduce color, and any other
        // symbol, null included, gets the plus color.
        if (TextUtils.equals(item.symbol, "-")) {
            tvMoney.setTextColor(context.resources.getColor(R.color.color_purchase_history_symbol_reduce))
        } else {
            tvMoney.setTextColor(context.resources.getColor(R.color.color_purchase_history_symbol_plus))
        }
    }
}
