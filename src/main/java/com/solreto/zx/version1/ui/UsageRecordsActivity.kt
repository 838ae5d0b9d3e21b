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
import com.solreto.zx.databinding.AcUsageRecordsBinding
import com.solreto.zx.version1.ui.adapter.UseRecordsAdapter
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.UseRecordsMode
import com.solreto.zx.weight.AppLoadMoreView

/**
 * Shows a paged list of usage records with pull-to-refresh and load-more. Both gestures go through
 * requestRecords, which asks the view model for the page in pageNum. Results come back through one
 * LiveData observer, which adds each page to the records list the adapter shows, moves pageNum
 * forward when another page exists, and toggles the empty view. The binding and adapter are
 * lateinit, so getContentViewId and initView must have run before the observer first fires.
 */
class UsageRecordsActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: AcUsageRecordsBinding
    private lateinit var adapter: UseRecordsAdapter

    private val viewModel by viewModels<CommonViewModel> {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }
    private var recordsMode: UseRecordsMode? = null
    private val records = arrayListOf<UseRecordsMode.Records>()
    /**
     * Next page to request: reset to 1 by a refresh and raised by one after each response that
     * reports a next page.
     */
    var pageNum = 1

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_usage_records)
        binding.clickListener = this
        return 0
    }

    override fun initData() {
        viewModel.getUseRecords().observe(this) { data ->
            val it = data as UseRecordsMode?
            binding.layRefresh.setRefreshing(false)
            // Ends the load-more state on every emission, even a null one, so a later scroll can
            // request again.
            adapter.loadMoreModule.loadMoreComplete()
            if (it != null) {
                recordsMode = it
                // Example: a refresh asks for page 1; if the response has a next page, pageNum
                // becomes 2 for the next load-more, otherwise load-more is marked ended.
                if (recordsMode!!.isHasNextPage) {
                    pageNum += 1
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Uses the page number from the response: page 1 replaces the list and later pages
                // are appended.
                if (recordsMode!!.pageNum == 1) {
                    records.clear()
                }
                records.addAll(it.list)
                adapter.notifyDataSetChanged()
                // The empty view depends on the size of the latest page, not of the whole list.
                if (it.list.size > 0) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        // Starts the first load as a refresh of page 1.
        onRefresh()
    }

    override fun initView() {
        adapter = UseRecordsAdapter(records)
        adapter.loadMoreModule.setLoadMoreView(AppLoadMoreView())
        setupList(adapter)
        adapter.loadMoreModule.setAutoLoadMore(true)
        adapter.loadMoreModule.setEnableLoadMore(true)
        // Load-more asks for the current pageNum without resetting it.
        adapter.loadMoreModule.setOnLoadMoreListener { requestRecords(false) }
    }

    private fun setupList(quickAdapter: RecyclerView.Adapter<*>) {
        binding.layRefresh.setColorSchemeResources(
            R.color.holo_green_light,
            R.color.holo_blue_bright,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )

        val linearLayoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerData.layoutManager = linearLayoutManager
        binding.recyclerData.adapter = quickAdapter

        binding.layRefresh.setOnRefreshListener(this)
        // Shows the spinner before the first response; the observer turns it off.
        binding.layRefresh.setRefreshing(true)
    }

    private fun requestRecords(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        val androidId: String = DeviceUtils.getAndroidId()
        // Requests ten records of the current page for this device's Android ID.
        viewModel.fetchUseRecords("", androidId, this.pageNum, 10)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
        }
    }

    override fun onRefresh() {
        requestRecords(true)
    }
}
