/*
 * Lists transfer records for one state, chosen by the type argument passed to newInstance, and
 * pages them in from ConsumePresenter. initListeners starts the first load through onRefresh.
 * Pull-to-refresh and the adapter's load-more hook both go through loadRecords, which sends either
 * page 0 or the current page. onSuccess fills or extends the list, turns load-more on while the
 * reply reports a next page and ends it otherwise, and shows the empty view after a refresh that
 * returned nothing. onError stops both spinners so the user can try again.
 */
package com.solreto.zx.aiRecorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.ResumeRecordBean;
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

public class TransferRecordFragment extends BaseFragmentList implements SwipeRefreshLayout.OnRefreshListener {
    public String tag = TransferRecordFragment.class.getSimpleName();
    /**
     * These state codes are passed as the type argument and forwarded to consumeRecord; STATE_ALL
     * is also the default when no argument is set.
     */
    public static final int STATE_ALL = 111;
    public static final int STATE_RUNNING = 222;
    public static final int STATE_FINISH = 333;
    public int type = STATE_ALL;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView3;
    public View emptyView;
    public TextView emptyText;
    public TransferRecordAdapter adapter;
    public ConsumePresenter presenter;
    /**
     * These codes tag the two presenter requests so onSuccess can tell a refresh reply from a
     * load-more reply.
     */
    public final int requestRefresh = 192;
    public final int requestLoadMore = 193;
    public ResumeRecordBean resumeRecord;
    /**
     * Zero-based page for the next load-more; loadRecords resets it to 0 on refresh, and onSuccess
     * adds one for each reply that carried records.
     */
    public int page = 0;
    public ArrayList<ResumeRecordBean.ConsumelistBean> list = new ArrayList<>();

    @Override
    public void loadData() {

    }

    /**
     * Puts the state into the arguments bundle, which onAttach reads back into type.
     */
    public static TransferRecordFragment newInstance(int type) {
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_transfer_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read here, before initViews and the first request, so consumeRecord receives the
            // chosen state.
            type = arguments.getInt("type", STATE_ALL);
        }
    }

    @Override
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.layRefresh);
        recyclerView3 = rootView.findViewById(R.id.rlData);
        emptyView = rootView.findViewById(R.id.emptyView);
        emptyText = rootView.findViewById(R.id.tvEmpty);
        presenter = new ConsumePresenter(this);
        emptyText.setText(getString(R.string.text_translate_record_is_empty));
        adapter = new TransferRecordAdapter(R.layout.item_transfer_record, list);
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        setupRecyclerView(adapter);
        // Load-more starts off and is switched on only by onSuccess once a refresh reports a next
        // page, so no load-more request goes out before that.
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
        // The initial load is a refresh, which sends page 0.
        onRefresh();
    }

    /**
     * Attaches this layout's list and starts with the pull spinner showing, because the first
     * refresh is sent from initListeners.
     */
    public void setupRecyclerView(RecyclerView.Adapter adapter) {
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_light, R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_red_light);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, 1, false);
        recyclerView3.setLayoutManager(layoutManager);
        recyclerView3.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    public class TransferRecordAdapter extends BaseQuickAdapter<ResumeRecordBean.ConsumelistBean, BaseViewHolder> implements LoadMoreModule{

        public TransferRecordAdapter(int layoutResId, List<ResumeRecordBean.ConsumelistBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, ResumeRecordBean.ConsumelistBean bean) {
            TextView tvTitle = holder.findView(R.id.tvTitle);
            TextView tvNumber = holder.findView(R.id.tvNumber);
            TextView tvDuration = holder.findView(R.id.tvDuration);
            TextView tvTime = holder.findView(R.id.tvTime);
            View rlStatus = holder.findView(R.id.rlStatus);
            TextView tvStatus = holder.findView(R.id.tvStatus);
            // The status label is reset on every bind because rows are recycled. Only status 1
            // (finished) and status 2 (failed) show a label; any other value leaves it hidden.
            rlStatus.setVisibility(View.GONE);
            if (bean.getStatus() == 1) {
                rlStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getString(R.string.text_transfer_record_finish));
            } else if (bean.getStatus() == 2) {
                rlStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getString(R.string.text_transfer_record_fail));
            }
            tvNumber.setText(String.valueOf(bean.getVoiceSerNum()));
            tvTime.setText(TimeFormatUtils.formatDateTimeSimple(bean.getCreateTime()));
            tvDuration.setText(TimeFormatUtils.formatElapsedTime(bean.getVoiceLength()));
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

    /**
     * When isRefresh is true, this resets paging and asks for page 0; when false, it asks for the
     * page left by the last reply that had records.
     */
    private void loadRecords(boolean isRefresh) {
        if (isRefresh) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            page = 0;
            presenter.consumeRecord(requestRefresh, 0, type);
        } else {
            presenter.consumeRecord(requestLoadMore, page, type);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        if (requestCode == requestRefresh || requestCode == requestLoadMore) {
            swipeRefreshLayout.setRefreshing(false);
            // Both spinners stop before the reply is inspected, so an empty or null reply still
            // ends the loading state.
            adapter.getLoadMoreModule().loadMoreComplete();
            resumeRecord = (ResumeRecordBean) model.getData();
            // A reply with no records changes neither the list nor page, so a refresh that returns
            // nothing keeps the previous rows.
            if (resumeRecord != null && resumeRecord.getConsumelist() != null && resumeRecord.getConsumelist().size() > 0) {
                List<ResumeRecordBean.ConsumelistBean> consumelistBeans = resumeRecord.getConsumelist();
                if (requestCode == requestRefresh) {
                    adapter.setNewInstance(consumelistBeans);
                } else {
                    adapter.addData(consumelistBeans);
                }
                // For example, a refresh returns rows with nextPage 1, so page becomes 1 and
                // load-more turns on. The load-more for page 1 then returns nextPage 0, so
                // loadMoreEnd shows the end footer and page becomes 2.
                if (resumeRecord.getNextPage() > 0) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                page++;
            }
            // The empty view is updated only after a refresh; load-more replies never hide or show
            // it.
            if (requestCode == requestRefresh) {
                if (resumeRecord != null && resumeRecord.getConsumelist() != null && resumeRecord.getConsumelist().size() != 0) {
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
