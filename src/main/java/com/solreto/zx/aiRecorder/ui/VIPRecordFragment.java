/*
 * Lists the user's membership recharge records from ConsumePresenter.vipRecord, using the
 * transfer-record page layout and a recharge row layout. Paging mirrors TransferRecordFragment:
 * initListeners triggers onRefresh, both refresh and load-more go through loadRecords, and
 * onSuccess fills or appends rows. Here, though, load-more is turned on by any first page with
 * records and ends only when a load-more reply comes back empty; no next-page field is read.
 */
package com.solreto.zx.aiRecorder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.VIPRecordBean;
import com.solreto.zx.aiRecorder.presenter.imp.ConsumePresenter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.AppLoadMoreView;

import app.region.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class VIPRecordFragment extends BaseFragmentList implements SwipeRefreshLayout.OnRefreshListener {
    public String tag = VIPRecordFragment.class.getSimpleName();
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView4;
    public View emptyView;
    public TextView emptyText;
    public VipRecordAdapter adapter;
    public ConsumePresenter presenter;
    /**
     * These codes tag the two presenter requests so onSuccess can tell the replies apart.
     */
    public final int requestRefresh = 192;
    public final int requestLoadMore = 193;
    public VIPRecordBean vipRecord;
    /**
     * Zero-based page used by the next load-more; it advances once for each reply that has
     * records.
     */
    public int page = 0;
    /**
     * Backing list for the adapter until the first refresh reply with records replaces it through
     * setNewInstance.
     */
    public ArrayList<VIPRecordBean.MemberRechargrLsitBean> list = new ArrayList<>();

    @Override
    public void loadData() {

    }

    /**
     * Unlike TransferRecordFragment, this needs no arguments.
     */
    public static VIPRecordFragment newInstance() {

        return new VIPRecordFragment();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_transfer_record;
    }

    @Override
    public void initViews() {
        // Views are looked up through getView(), so this must run after the fragment's view
        // exists.
        refreshLayout = getView().findViewById(R.id.layRefresh);
        recyclerView4 = getView().findViewById(R.id.rlData);
        emptyView = getView().findViewById(R.id.emptyView);
        emptyText = getView().findViewById(R.id.tvEmpty);
        presenter = new ConsumePresenter(this);

        adapter = new VipRecordAdapter(R.layout.item_recharge_record, list);
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        setupRecyclerView(adapter);
        // Load-more starts disabled so no page request goes out before the first refresh reply.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });
    }

    @Override
    public void initListeners() {
        onRefresh();
    }

    /**
     * Attaches this layout's list and shows the pull spinner, because the first refresh is sent
     * from initListeners.
     */
    public void setupRecyclerView(RecyclerView.Adapter adapter) {
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_light, R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_red_light);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, 1, false);
        recyclerView4.setLayoutManager(layoutManager);
        recyclerView4.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    public class VipRecordAdapter extends BaseQuickAdapter<VIPRecordBean.MemberRechargrLsitBean, BaseViewHolder> implements LoadMoreModule {
        public VipRecordAdapter(int layoutResId, List<VIPRecordBean.MemberRechargrLsitBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, VIPRecordBean.MemberRechargrLsitBean bean) {
            TextView tvTitle = holder.findView(R.id.tvTitle);
            TextView tvTime = holder.findView(R.id.tvTime);
            TextView tvNumber = holder.findView(R.id.tvNumber);
            TextView tvMoney = holder.findView(R.id.tvMoney);
            tvTime.setText(TimeFormatUtils.formatDateTimeSimple(bean.getCreateTime()));
            tvNumber.setText(bean.getSn());
            tvTitle.setText(String.valueOf(bean.getSetmealName()));
            // Unit 1 prefixes the amount with the escaped currency sign, and any other unit uses a
            // dollar sign. For example, unit 2 with amount 30 shows "$30".
            if (bean.getUnit() == 1) {
                tvMoney.setText("\uffe5" + bean.getAmount());
            } else {
                tvMoney.setText("$" + bean.getAmount());
            }
        }
    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
        swipeRefreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        loadRecords(true);
    }

    private void loadRecords(boolean isRefresh) {
        if (isRefresh) {
            // Load-more stays off during the reload; onSuccess turns it back on when the first
            // page has items.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            // Reset so paging starts again from page 0; onSuccess advances page after each
            // page with items.
            page = 0;
            presenter.vipRecord(requestRefresh, 0);
        } else {
            presenter.vipRecord(requestLoadMore, page);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        if (requestCode == requestRefresh || requestCode == requestLoadMore) {
            swipeRefreshLayout.setRefreshing(false);
            // The spinners stop before the reply is inspected, so even a null reply ends the
            // loading state.
            adapter.getLoadMoreModule().loadMoreComplete();
            vipRecord = (VIPRecordBean) model.getData();
            if (vipRecord != null && vipRecord.getMemberRechargrLsit() != null && vipRecord.getMemberRechargrLsit().size() > 0) {
                List<VIPRecordBean.MemberRechargrLsitBean> memberRechargrLsitBeans = vipRecord.getMemberRechargrLsit();
                if (requestCode == requestRefresh) {
                    adapter.setNewInstance(memberRechargrLsitBeans);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.addData(memberRechargrLsitBeans);
                }
                // For example, a refresh returns rows, so page goes from 0 to 1 and load-more
                // turns on. Load-more then asks for page 1, appends its rows, and page becomes 2.
                // A later empty page ends load-more and leaves page unchanged.
                page++;
            } else if (requestCode == requestLoadMore) {
                // An empty page means there is nothing more to load.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            // Only a refresh updates the empty view; an empty refresh shows it while leaving the
            // earlier rows in the adapter.
            if (requestCode == requestRefresh) {
                if (vipRecord != null && vipRecord.getMemberRechargrLsit() != null && vipRecord.getMemberRechargrLsit().size() != 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel model) {

    }

    @Override
    public void onListLoaded(ArrayList list) {

    }

    @Override
    public void onListFailed(int requestCode) {

    }

    /** The list's pull-to-refresh spinner is this screen's progress; no dialog on top of it. */
    @Override
    public void showProgress() {
    }
}
