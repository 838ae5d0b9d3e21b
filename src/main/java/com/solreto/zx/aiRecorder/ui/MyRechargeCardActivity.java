/*
 * Shows the user's cards in two lists: free cards and prepaid cards. Both are fetched at once
 * through AllRecordFragmentPresenter with separate what codes, and onSuccess routes each reply,
 * parsed as AllPrepaidCardMode, to its own adapter. Prepaid rows show a status banner driven by
 * the card's status. Free rows show creation date, end date and time length. The confirm button
 * opens RedeemOfflineActivity.
 */
package com.solreto.zx.aiRecorder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.AllPrepaidCardMode;
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.RedeemOfflineActivity;
import com.solreto.zx.weight.AppLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的充值卡 页面界面
 */
public class MyRechargeCardActivity extends BaseActivity implements View.OnClickListener{
    public RecyclerView recyclerView;
    /**
     * Each request's what code comes back with its reply, so the two answers can arrive in either
     * order.
     */
    public final int queryFreeCardCode = 0x79d; //免费
    public final int queryPrepaidCardCode = 0x79c; //预存
    public AllRecordFragmentPresenter presenter;
    public RechargeCardAdapter rechargeCardAdapter;
    public RecyclerView freeCardRecyclerView;
    public FreeCardAdapter freeCardAdapter;
    /**
     * Starts empty; prepaid rows replace it through setNewInstance.
     */
    public ArrayList cardList = new ArrayList<>();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_my_recharge_card;
    }

    //---抽象函数------------------------------------------------------------------

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
        freeCardRecyclerView = (RecyclerView) findViewById(R.id.rvFree);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rlOk).setOnClickListener(this);
        // initData uses this presenter to send both requests.
        presenter = new AllRecordFragmentPresenter(this);
    }

    @Override
    public void initData() {
        // One progress indicator covers both requests sent just after it.
        showProgress();
        presenter.queryMyFreeCard(queryFreeCardCode);
        presenter.queryMyAllPrepaidCard(queryPrepaidCardCode);
        rechargeCardAdapter = new RechargeCardAdapter(R.layout.item_my_recharge_card, cardList);
        rechargeCardAdapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(rechargeCardAdapter);

        freeCardAdapter = new FreeCardAdapter();
        freeCardRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        freeCardRecyclerView.setAdapter(freeCardAdapter);

        // Paging is off: each reply carries the whole card list.
        rechargeCardAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }else if (v.getId() == R.id.rlOk){
            startActivity(new Intent(this, RedeemOfflineActivity.class));
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int what) {
        super.onSuccess(baseModel, what);
        // A prepaid reply replaces the prepaid rows. A reply with null data or a null card list
        // leaves the previous rows shown.
        if (what == queryPrepaidCardCode) {
            AllPrepaidCardMode rechargeCardBean = (AllPrepaidCardMode) baseModel.getData();
            if (rechargeCardBean != null && rechargeCardBean.getCardList() != null) {
                List<AllPrepaidCardMode.CardListBean> datas = rechargeCardBean.getCardList();
                rechargeCardAdapter.setNewInstance(datas);
            }
        }else if (what == queryFreeCardCode){
            AllPrepaidCardMode rechargeCardBean = (AllPrepaidCardMode) baseModel.getData();
            if (rechargeCardBean != null && rechargeCardBean.getCardList() != null) {
                List<AllPrepaidCardMode.CardListBean> datas = rechargeCardBean.getCardList();
                freeCardAdapter.setCards(datas);
            }
        }
    }


    /**
     * 预存卡 adapter
     */
    public class RechargeCardAdapter extends BaseQuickAdapter<AllPrepaidCardMode.CardListBean, BaseViewHolder> implements LoadMoreModule {

        public RechargeCardAdapter(int layoutResId, List<AllPrepaidCardMode.CardListBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        public void convert(BaseViewHolder holder, AllPrepaidCardMode.CardListBean item) {
            TextView time = holder.findView(R.id.tvTime);
            View status = holder.findView(R.id.rlStatus);
            TextView tvStatus = holder.findView(R.id.tvStatus);
            TextView tvEffectiveDate = holder.findView(R.id.tvEffectiveDate);

            // Status 1 hides the banner, 2 shows the soon-overdue text, and any other value shows
            // the already-overdue text.
            int effective = item.getStatus();
            // Reset to visible first, because a recycled holder may have been hidden by an earlier
            // status-1 row.
            status.setVisibility(View.VISIBLE);
            if (effective == 1) {
                status.setVisibility(View.GONE);
            }else if(effective == 2) {
                tvStatus.setText(getString(R.string.text_my_recharge_card_date_soon_overdue));
            }else {//已过期
                tvStatus.setText(getString(R.string.text_my_recharge_card_date_already_overdue));
            }

            // Appending "" makes the number text. setText with a bare int would be read as a
            // string resource id.
            time.setText(item.getTimeLength() + "");
            tvEffectiveDate.setText(item.getEndTime());
        }
    }


    /**
     * 赠送卡 adapter
     */
    public class FreeCardAdapter extends RecyclerView.Adapter<FreeCardAdapter.FreeCardViewHolder> {

        /**
         * Null until the first free-card reply; getItemCount treats null as zero rows.
         */
        public List cards;

        public FreeCardAdapter() {
        }

        @Override
        public FreeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_free_card, parent, false);
            return new FreeCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FreeCardViewHolder holder, int position) {
            // The raw List needs a cast back to the card bean.
            AllPrepaidCardMode.CardListBean card = (AllPrepaidCardMode.CardListBean) cards.get(position);
            // Concatenating with "" turns each value into text, and a null value shows as "null".
            holder.dateView.setText(card.getCreateTime()+"");
            holder.endDateView.setText(card.getEndTime()+"");
            holder.minuteView.setText(card.getTimeLength()+"");
        }

        @Override
        public int getItemCount() {
            return cards != null ? cards.size() : 0;
        }

        /**
         * Swaps in the whole list and redraws every row; no per-item change is reported.
         */
        public void setCards(List cards) {
            this.cards = cards;
            notifyDataSetChanged();
        }

        public class FreeCardViewHolder extends RecyclerView.ViewHolder {
            public TextView dateView, minuteView, endDateView;

            /**
             * Looks the three text views up once per holder so binding does not search the row
             * again.
             */
            public FreeCardViewHolder(View itemView) {
                super(itemView);
                dateView = itemView.findViewById(R.id.tvDate);
                minuteView = itemView.findViewById(R.id.tvMinute);
                endDateView = itemView.findViewById(R.id.tvEndDate);
            }
        }

    }


}
