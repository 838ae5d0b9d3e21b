/*
 * Shows a vertical list of five rows. onCreate inflates the recharge layout, gives its
 * RecyclerView a WrapContentLinearLayoutManager and the nested adapter, and then hands the adapter
 * five strings. The adapter takes its row count from the list it was last given and inflates
 * item_purchase for each row; nothing is bound into the holders, so every row looks the same.
 */
package com.solreto.zx.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager

class TestActivity : AppCompatActivity() {
    lateinit var offlineRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_recharge)

        // The !! throws a NullPointerException if ac_recharge has no view with this id.
        offlineRecyclerView = findViewById<RecyclerView>(R.id.offlineRecyclerView)!!

        val adapter = OfflineRechargeAdapter()
        offlineRecyclerView.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        offlineRecyclerView.adapter = adapter

        val items = mutableListOf("1","2","3","4","5")
        adapter.setItems(items)

    }
    class OfflineRechargeAdapter : RecyclerView.Adapter<OfflineRechargeAdapter.OfflineRechargeViewHolder>() {

        private var items: List<String>? = null

        inner class OfflineRechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineRechargeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_purchase, parent, false)
            return OfflineRechargeViewHolder(view)
        }

        override fun onBindViewHolder(holder: OfflineRechargeViewHolder, position: Int) {
        }

        /**
         * items stays null until setItems is called, so the count is 0 and no rows are inflated.
         */
        override fun getItemCount():Int = items?.size ?: 0

        fun setItems(data: List<String>) {
            // Stores a reference to the caller's list; the row count then follows that list's
            // size.
            items = data
            // A full refresh is used because no finer change is known; it rebinds every visible
            // row.
            notifyDataSetChanged()
        }
    }
}
