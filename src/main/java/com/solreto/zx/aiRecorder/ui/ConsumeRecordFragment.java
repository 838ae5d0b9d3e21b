/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. A refresh
 * resets pageNum to 0 and asks ConsumePresenter for that page with refreshCode. Reaching the
 * list's end asks for the current pageNum with loadMoreCode. onSuccess replaces or appends rows,
 * and it advances pageNum only after a page that had rows. It also switches load-more on or off
 * from the server's nextPage and, after a refresh, shows or hides the empty view.
 */
package com.solreto.zx.aiRecorder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RechargeRecordBean;
import com.solreto.zx.aiRecorder.presenter.imp.ConsumePresenter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.AppLoadMoreView;

import app.region.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用量记录
 */
public class ConsumeRecordFragment extends BaseFragmentList implements SwipeRefreshLayout.OnRefreshListener{

    public String TAG = ConsumeRecordFragment.class.getSimpleName();
    public RecyclerView recyclerView2;
    /**
     * The what codes the presenter echoes back, telling a refresh reply from a load-more reply.
     */
    public final int refreshCode = 0xc0; //刷新
    public final int loadMoreCode = 0xc1; //加载更多
    public ConsumePresenter presenter;
    public RechargeRecordBean rechargeRecord;
    public View emptyView;
    public ConsumeRecordAdapter adapter;
    public TextView emptyText;
    /**
     * Next page to request: starts at 0, is reset to 0 on refresh and is incremented after each
     * non-empty page.
     */
    public int pageNum = 0;
    public ArrayList billList = new ArrayList<>();


    public ConsumeRecordFragment() {
    }

    /**
     * 静态创建方法
     * @return fragment
     */
    public static ConsumeRecordFragment newInstance() {
        ConsumeRecordFragment fragment = new ConsumeRecordFragment();
        return fragment;
    }

    @Override
    public void onListLoaded(ArrayList datas) {
    }

    @Override
    public void onListSuccess(int what, BaseListModel baseListModel) {
    }

    @Override
    public void onListFailed(int what) {

    }

    /**
     * Starts the spinner right away, because initListeners triggers the first refresh at once and
     * onSuccess or onError turns it off.
     */
    public void setupRecyclerView(RecyclerView.Adapter mAdapter) {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_green_light,
                R.color.holo_blue_bright,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        recyclerView2.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        recyclerView2.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    //---抽象函数------------------------------------------------------------------

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_transfer_record;
    }

    /**
     * On failure the spinner and the load-more footer are both stopped so the user can pull or
     * scroll again. Rows already shown stay as they are.
     */
    @Override
    public void onError(int what) {
        super.onError(what);
        swipeRefreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onSuccess(BaseModel baseModel, int what) {
        super.onSuccess(baseModel, what);
        //充值
        if (what == refreshCode || what == loadMoreCode){
            swipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().loadMoreComplete();
            rechargeRecord = (RechargeRecordBean) baseModel.getData();
            // Only a page with at least one row touches the list and pageNum. An empty or null
            // page leaves both unchanged.
            if (rechargeRecord != null && rechargeRecord.getBilllist() != null && rechargeRecord.getBilllist().size() > 0) {
                List<RechargeRecordBean.BilllistBean> datas = rechargeRecord.getBilllist();

                if (what == refreshCode){
                    // A refresh replaces all rows with the first page; a load-more appends after
                    // the existing rows.
                    adapter.setNewInstance(datas);
                }else {
                    adapter.addData(datas);
                }
                // Example: a refresh returns 10 rows with nextPage 2, so the rows are replaced,
                // load-more is enabled and pageNum goes from 0 to 1. The next load-more asks for
                // page 1, and a reply with nextPage 0 ends paging with the end footer.
                if (rechargeRecord.getNextPage() > 0) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                pageNum++;
            }
            // The empty view is judged only after a refresh, so an empty load-more page never
            // shows it.
            if (what == refreshCode) {
                if (rechargeRecord != null && rechargeRecord.getBilllist() != null && rechargeRecord.getBilllist().size() != 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.layRefresh);
        recyclerView2 = (RecyclerView) rootView.findViewById(R.id.rlData);
        emptyView = (View) rootView.findViewById(R.id.emptyView);
        emptyText = (TextView) rootView.findViewById(R.id.tvEmpty);

        presenter = new ConsumePresenter(this);

        // The adapter starts on the empty billList; later pages arrive through setNewInstance and
        // addData.
        adapter = new ConsumeRecordAdapter(R.layout.item_recharge_record, billList);
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        setupRecyclerView(adapter);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more stays off until the first page reports a positive nextPage.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestRecords(false);
            }
        });
    }

    /**
     * Loads the first page as soon as the listeners are set up.
     */
    @Override
    public void initListeners() {
        onRefresh();
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        requestRecords(true);
    }

    /**
     * A refresh turns load-more off before asking for page 0, so no load-more can fire for a stale
     * page while the refresh is pending.
     */
    public final void requestRecords(boolean isReplace) {
        if (isReplace){
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            pageNum = 0;
            presenter.rechargeRecord(refreshCode, pageNum);
        }else {
            presenter.rechargeRecord(loadMoreCode, pageNum);
        }
    }

    /**
     * 充值记录 adapter
     */
    public class ConsumeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean.BilllistBean, BaseViewHolder>  implements LoadMoreModule {

        public ConsumeRecordAdapter(int layoutResId, List<RechargeRecordBean.BilllistBean> datas) {
            super(layoutResId, datas);
        }

        /**
         * Binds one row: formatted creation time, serial number, and package name via
         * String.valueOf, which shows a null name as "null". The money text is the unit directly
         * followed by the amount.
         */
        @Override
        public void convert(BaseViewHolder holder, RechargeRecordBean.BilllistBean item) {
            TextView title = holder.findView(R.id.tvTitle);
            TextView time = holder.findView(R.id.tvTime);
            TextView number = holder.findView(R.id.tvNumber);
            TextView moneyView = holder.findView(R.id.tvMoney);
            time.setText(TimeFormatUtils.formatDateTimeSimple(item.getCreateTime()));
            number.setText(item.getSn());
            title.setText(String.valueOf(item.getSetmealName()));
            moneyView.setText(item.getUnit() + item.getAmount());

        }
    }



    /** The list's pull-to-refresh spinner is this screen's progress; no dialog on top of it. */
    @Override
    public void showProgress() {
    }
}
