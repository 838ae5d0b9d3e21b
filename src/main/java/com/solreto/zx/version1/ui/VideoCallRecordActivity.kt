/*
 * Shows a paged call history list for this device, with pull-to-refresh and automatic load-more.
 * initView builds the adapter, and initData subscribes to the view model's purchase history
 * result, then starts a refresh. Both refresh and load-more go through loadHistory, whose results
 * arrive only through that observer. The observer owns the shared paging state: it advances
 * pageNum and fills historyList, which the adapter shows directly.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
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
import com.solreto.zx.version1.ui.adapter.VideoCallHistoryAdapter
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.solreto.zx.weight.AppLoadMoreView
import app.translate2.HistoryItemClickListener

/**
 * @description 通话记录
 */
class VideoCallRecordActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    HistoryItemClickListener {
    lateinit var binding: AcVideoCallRecordBinding
    lateinit var historyAdapter: VideoCallHistoryAdapter
    var purchaseHistory: PurchaseHistoryMode? = null
    /**
     * Backing list handed to the adapter in initView; the observer changes it in place and then
     * notifies the adapter, so it must not be replaced.
     */
    val historyList = ArrayList<PurchaseHistoryMode.PurchaseHistoryDTO>()
    /**
     * Next page to request; reset to 1 on refresh and advanced by the observer only when the
     * server reports another page.
     */
    var pageNum = 1

    private val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(
            AskApplication.translateRepository
        )
    }

    private fun setupRecyclerView(quickAdapter: RecyclerView.Adapter<*>) {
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
        // Starts with the spinner showing, so the first load from initData looks like a refresh;
        // the observer hides it.
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Requests one page of 10 rows for this device; a refresh first rewinds pageNum to 1, while
     * load-more asks for the current pageNum.
     */
    private fun loadHistory(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
            var deviceId = DeviceUtils.getAndroidId()
            viewModel.fetchPurchaseHistory(
                "",
                deviceId,
                pageNum,
                10
            )
        } else {
            var deviceId = DeviceUtils.getAndroidId()
            viewModel.fetchPurchaseHistory(
                "",
                deviceId,
                pageNum,
                10
            )
        }
    }

    override fun onItemChanged(obj: Any?, position: Int) {
        openDetails((obj as PurchaseHistoryMode.PurchaseHistoryDTO), position)
    }


    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding =
            DataBindingUtil.setContentView(this, R.layout.ac_video_call_record)
        binding.clickListener = this
        return 0
    }

    override fun initData() {
        // The observer reads historyAdapter, which is assigned in initView, so the adapter must
        // exist before the first result arrives.
        viewModel.getPurchaseHistory().observe(this) {
            // Each result ends both the refresh spinner and the current load-more, whichever one
            // started the request.
            binding.refreshLayout.isRefreshing = false
            historyAdapter.loadMoreModule.loadMoreComplete()
            (it as PurchaseHistoryMode?)?.let {
                purchaseHistory = it
                // E.g. page 1 with a next page sets pageNum to 2, so the next load-more asks for
                // page 2; with no next page, load-more is marked finished.
                if (purchaseHistory?.isHasNextPage!!) {
                    pageNum += 1
                } else {
                    historyAdapter.loadMoreModule.loadMoreEnd()
                }
                // A first-page result comes from a refresh, so old rows are dropped before
                // appending instead of being duplicated.
                if (purchaseHistory?.pageNum == 1) {
                    historyList.clear()
                }
                historyList.addAll(purchaseHistory?.list!!)
                historyAdapter.notifyDataSetChanged()
                // Visibility follows the size of the latest page's list, not the size of
                // historyList.
                binding.emptyView.visibility = if (it?.list!!.size > 0) View.GONE else View.VISIBLE
            }
        }
        onRefresh()
    }

    override fun initView() {
        historyAdapter = VideoCallHistoryAdapter(historyList)
        historyAdapter.loadMoreModule.setLoadMoreView(AppLoadMoreView())
        setupRecyclerView(historyAdapter)
        historyAdapter.loadMoreModule.setAutoLoadMore(true)
        // Lets load-more trigger even when the first page doesn't fill the screen.
        historyAdapter.loadMoreModule.setEnableLoadMoreIfNotFullPage(true)
        historyAdapter.loadMoreModule.setOnLoadMoreListener {
            loadHistory(false)
        }
        historyAdapter.listener = this

    }


    fun openDetails(mode: PurchaseHistoryMode.PurchaseHistoryDTO, position: Int) {
        startActivity(Intent(this, VideoCallRecordDetailsActivity::class.java))
    }


    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.img_back) {
            finish()
        }

    }

    override fun onRefresh() {
        loadHistory(true)
    }
}
