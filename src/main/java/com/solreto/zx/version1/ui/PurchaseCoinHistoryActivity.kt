/*
 * Shows a paged list of coin purchase records in a swipe-to-refresh RecyclerView. initView builds
 * the adapter over purchaseList and makes load-more request the page in pageNum. initData observes
 * the view model's purchase history and then starts the first refresh. Each result either replaces
 * the list (page 1) or appends to it, advances pageNum when a next page exists, and shows or hides
 * the empty view.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.region.DeviceUtils
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcVideoCallRecordBinding
import com.solreto.zx.version1.ui.adapter.PurchaseCoinHistoryAdapter
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.solreto.zx.weight.AppLoadMoreView

class PurchaseCoinHistoryActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: AcVideoCallRecordBinding
    private lateinit var purchaseHistoryAdapter: PurchaseCoinHistoryAdapter
    val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }
    var currentHistory: PurchaseHistoryMode? = null
    private val purchaseList = ArrayList<PurchaseHistoryMode.PurchaseHistoryDTO>()
    /**
     * Page number for the next request. Refresh resets it to 1, and only the observer advances it,
     * when the response reports a next page.
     */
    var pageNum = 1

    private fun setupRecycler(quickAdapter: RecyclerView.Adapter<*>) {
        binding.refreshLayout.setColorSchemeResources(
            R.color.holo_green_light,
            R.color.holo_blue_bright,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )
        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = quickAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        // Shows the spinner at once because initData calls onRefresh right away, and the observer
        // clears it when the result arrives.
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Both branches send the same request with a page size of 10. Refresh only resets pageNum
     * first. For example, once pages 1 and 2 have loaded and a next page exists, load-more asks
     * for page 3, but refresh asks for page 1.
     */
    private fun loadData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
            val androidId = DeviceUtils.getAndroidId()
            viewModel.fetchPurchaseHistory("", androidId, pageNum, 10)
        } else {
            val androidId = DeviceUtils.getAndroidId()
            viewModel.fetchPurchaseHistory("", androidId, pageNum, 10)
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_video_call_record)
        // Routes the layout's click bindings to onClick.
        binding.clickListener = this
        return 0
    }

    override fun initData() {
        viewModel.getPurchaseHistory().observe(this) { data ->
            val result = data as PurchaseHistoryMode?
            binding.refreshLayout.isRefreshing = false
            // Runs before the null check, so the load-more footer resets even when no result
            // arrives.
            purchaseHistoryAdapter.loadMoreModule.loadMoreComplete()
            result?.let {
                currentHistory = it
                if (it.isHasNextPage) {
                    pageNum++
                } else {
                    purchaseHistoryAdapter.loadMoreModule.loadMoreEnd()
                }
                // Uses the page number from the response, not the local pageNum, so a page-1
                // response replaces the list and later pages are appended.
                if (it.pageNum == 1) {
                    purchaseList.clear()
                }
                purchaseList.addAll(it.list)
                purchaseHistoryAdapter.notifyDataSetChanged()
                // Decided by this page's list alone, not by the accumulated purchaseList.
                if (it.list.size > 0) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        onRefresh()
    }

    override fun initView() {
        purchaseHistoryAdapter = PurchaseCoinHistoryAdapter(purchaseList)
        purchaseHistoryAdapter.loadMoreModule.loadMoreView = AppLoadMoreView()
        setupRecycler(purchaseHistoryAdapter)
        purchaseHistoryAdapter.loadMoreModule.isEnableLoadMore = true
        purchaseHistoryAdapter.loadMoreModule.isAutoLoadMore = true
        // With auto load-more on, reaching the list end calls loadData(false), which requests the
        // current pageNum.
        purchaseHistoryAdapter.loadMoreModule.setOnLoadMoreListener { loadData(false) }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.img_back) {
            finish()
        }
    }

    override fun onRefresh() {
        loadData(true)
    }
}
