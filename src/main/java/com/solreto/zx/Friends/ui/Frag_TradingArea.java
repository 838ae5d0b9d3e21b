/*
 * Shows the dynamic posts of the user whose taId the hosting activity's intent carries, paged
 * through presenter.loadDynamicList with code 909, and lets the viewer like, unlike and comment on
 * them. isSelf, passed through newInstance and read in onAttach, decides whether an empty list
 * offers the release entry. Like and comment requests remember the clicked row in optinPosition or
 * remarkPosition. When codes 1103, 1104 or 1105 come back, onSuccess uses that row to patch
 * dynamicList and the adapter without reloading. List results go to onListSuccess or onListFailed,
 * which read pageIndex to choose between replacing and appending.
 */
package com.solreto.zx.Friends.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.presenter.impl.TaDynamicPersenter;
import com.solreto.zx.Friends.ui.adapter.DynamicAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import app.region.SwipeRefreshHelper;

import friendview.TaDynamicView;

import java.util.ArrayList;

import r3.CommentActionListener;
import app.swipemenu.RecordListCallback;

public class Frag_TradingArea extends BaseFragmentList implements SwipeRefreshLayout.OnRefreshListener, TaDynamicView, View.OnClickListener {

    public DynamicAdapter dynamicAdapter;
    public SwipeRefreshHelper swipeHelper;
    public TaDynamicPersenter presenter;
    public int pageIndex =1;
    public String taId;
    /**
     * Row of the last like or unlike click; it holds only the latest value, so onSuccess patches
     * whichever row was clicked last.
     */
    public int optinPosition = -1;
    public ArrayList<DynamicModel> dynamicList;
    public boolean isSelf;
    public View emptyView;
    public View releaseView;
    public TextView infoText;

    @Override
    public void loadData() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_trading_area;
    }

    /**
     * The flag travels in the arguments Bundle so it is restored with the fragment instead of
     * living only in a field.
     */
    public static Frag_TradingArea newInstance(boolean isSelf) {
        Frag_TradingArea fragment = new Frag_TradingArea();
        Bundle args = new Bundle();
        args.putBoolean("isSelf",isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave isSelf false, which treats the list as another user's.
            isSelf = args.getBoolean("isSelf",false);
        }
    }

    @Override
    public void initListeners() {
        // A refresh starts only while no page has been loaded yet.
        if (dynamicList != null) {

        } else {
            swipeHelper.autoRefresh();
        }
    }

    @Override
    public void initViews() {
        emptyView = rootView.findViewById(R.id.emptyView);
        releaseView= rootView.findViewById(R.id.llRelease);
        infoText = rootView.findViewById(R.id.tvInfo);
        rootView.findViewById(R.id.llRelease).setOnClickListener(this);
        // taId comes from the activity intent, not the fragment arguments, and is sent unchanged
        // with every page request.
        taId = getActivity().getIntent().getStringExtra("taId");
        presenter = new TaDynamicPersenter(this);
        dynamicAdapter = new DynamicAdapter(dynamicList);
        dynamicAdapter.setShowReplies(false);
        dynamicAdapter.setAppContext(getActivity());
        dynamicAdapter.setPraiseListener(praiseClickListener);
        dynamicAdapter.setSession(presenter);
        dynamicAdapter.setCommentListener(remarkListener);
        swipeHelper = new SwipeRefreshHelper(swipeRefreshLayout, dynamicAdapter);
        swipeHelper.setOnSwipeRefreshListener(this);
        swipeHelper.setRefreshEnabled(true);
        swipeHelper.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> {
                    pageIndex++;
                    presenter.loadDynamicList(909, "" + pageIndex, taId);
                }
        );
        recyclerView.setAdapter(dynamicAdapter);
        recyclerView.setFocusable(false);
        // For another user's list the empty-state text is swapped; for the user's own list the
        // layout's text stays.
        if (!isSelf){
            infoText.setText(getString(R.string.NoBusinessCircle));
        }

    }

    @Override
    public void onListSuccess(int code, BaseListModel listModel) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The spinner is stopped for every successful response, whether refresh or
                // load-more.
                swipeHelper.finishRefresh();
                if (pageIndex == 1) {
                    dynamicList = listModel.getData();
                    dynamicAdapter.setNewData(dynamicList);
                    // A null or empty first page hides the list and shows emptyView; the release
                    // entry appears only for the user's own list.
                    if (dynamicList != null && dynamicList.size() != 0) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            releaseView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (listModel.getData().size() < 10) {
                    //最后一页，追加剩余数据后结束加载更多
                    dynamicAdapter.addData(listModel.getData());
                    // Pages are treated as 10 items long: a page of 7 is appended and ends
                    // load-more, while a page of 10 is appended and another load-more stays
                    // possible.
                    dynamicAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    dynamicAdapter.getLoadMoreModule().loadMoreComplete();
                    dynamicAdapter.addData(listModel.getData());
                }
            }
        });
    }

    @Override
    public void onListLoaded(ArrayList dynamicList) {
        new StringBuilder().append("onSuccess :").append(dynamicList);

    }
    public void shareContent(String title, String url,String intro, String imageUrl) {

    }
    @Override
    public void onListFailed(int code) {
        new StringBuilder().append("onCodeError :").append(code);
        recyclerView.post(() -> {
            swipeHelper.finishRefresh();
            // Only a load-more failure rolls pageIndex back, so the next load-more asks for the
            // same page; a failed refresh stays on page 1.
            if (pageIndex > 1) {
                pageIndex--;
                dynamicAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void onError(int code) {
        super.onError(code);
        // Only list errors reach onListFailed; like, unlike and comment errors (1103, 1104, 1105)
        // get just the base class handling, so the row is left unchanged.
        if (code == 909) {
            onListFailed(code);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Resets the load-more state so a list that earlier hit loadMoreEnd can page again after
        // the refresh.
        dynamicAdapter.getLoadMoreModule().loadMoreComplete();
        presenter.loadDynamicList(909, "" + pageIndex, taId);
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        super.onSuccess(baseModel, requestCode);

        if (requestCode == 1103) {
            //取得局部刷新的Model
            DynamicModel dynamicModel = dynamicList.get(optinPosition);
            //设置点赞
            ArrayList<DynamicModel.BizPostlogOptinsBean> bizPostlogOptins = dynamicModel.getBizPostlogOptins();
            // A new entry carrying only the current uid is enough for the praise check in
            // praiseClickListener to see this post as liked.
            DynamicModel.BizPostlogOptinsBean bizPostlogOptinsBean = new DynamicModel.BizPostlogOptinsBean();
            bizPostlogOptinsBean.setUserId(presenter.getLoginModel().getUid());
            bizPostlogOptins.add(bizPostlogOptinsBean);
            //更新数据
            dynamicModel.setBizPostlogOptins(bizPostlogOptins);
            //更新点赞数量
            dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount() + 1);

            //更新数据源对应的Model
            dynamicAdapter.setData(optinPosition, dynamicModel);
        } else if (requestCode == 1104) {
            //取得局部刷新的Model
            DynamicModel dynamicModel = dynamicList.get(optinPosition);
            ArrayList<DynamicModel.BizPostlogOptinsBean> bizPostlogOptins = dynamicModel.getBizPostlogOptins();
            //获取对应用户的下标
            int userIndexOf = -1;
            // The loop has no break, so if the uid appears more than once the last match is the
            // one removed.
            for (int i = 0; i < bizPostlogOptins.size(); i++) {
                if (bizPostlogOptins.get(i).getUserId() == presenter.getLoginModel().getUid()) {
                    userIndexOf = i;
                }
            }
            //删除对应的data点赞
            if (userIndexOf != -1) {
                bizPostlogOptins.remove(userIndexOf);
            }

            //更新点赞数据
            dynamicModel.setBizPostlogOptins(bizPostlogOptins);
            //更新点赞数量
            dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount() - 1);

            //更新数据源对应的Model
            dynamicAdapter.setData(optinPosition, dynamicModel);

        } else if (requestCode == 1105){

            //取得局部刷新的Model
            DynamicModel dynamicModel = dynamicList.get(remarkPosition);
            //添加评论
            ArrayList<ReplyModel> bizPostlogRemarks = dynamicModel.getBizPostlogRemarks();
            // Only the text and the user's name are set; the entry is appended to the post's
            // remark list and the row redrawn.
            ReplyModel replyModel = new ReplyModel();
            replyModel.setRemark(remarkText);
            replyModel.setUsername(""+presenter.getUserModel().getUsername());
            bizPostlogRemarks.add(replyModel);
            //更新数据源对应的Model
            dynamicAdapter.setData(remarkPosition, dynamicModel);
        }

    }
    public RecordListCallback praiseClickListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int position) {
            if (view.getId() == R.id.layPraise) {
                // Stays false when no login is stored, so a click then sends a like request.
                boolean isOptin = false;
                LoginModel loginModel = presenter.getLoginModel()
                        ;
                if (loginModel != null) {
                    int uid = presenter.getLoginModel().getUid();
                    ArrayList<DynamicModel.BizPostlogOptinsBean> bizPostlogOptins =
                            dynamicList.get(position).getBizPostlogOptins();
                    for (DynamicModel.BizPostlogOptinsBean bizPostlogOptinsBean :
                            bizPostlogOptins) {
                        if (uid == bizPostlogOptinsBean.getUserId()) {
                            isOptin = true;
                        }
                    }
                }

                //设置position，用来后边局部刷新
                optinPosition = position;
                // Liked posts get an unlike request (1104) and others a like request (1103); the
                // list is only changed when onSuccess sees that code.
                if (isOptin) {
                    //已经点赞，去取消点赞
                    presenter.dynamicUnOptin(1104, "" + dynamicList.get(position).getPostlogId());
                } else {
                    //没有点赞，去点赞
                    presenter.dynamicOptin(1103, "" + dynamicList.get(position).getPostlogId());
                }
            }else if (view.getId() == R.id.ll_share) {


                shareContent("咨询分享", "www.baidu.com", "分享动态", "http://img.25pp.com/uploadfile/soft/images/2015/0121/20150121024533997.jpg");
            }
        }
    };

    /**
     * Row and text of the last comment sent, kept for the 1105 branch of onSuccess.
     */
    public int remarkPosition = -1;
    public String remarkText = null;
    public CommentActionListener remarkListener = new CommentActionListener() {
        @Override
        public void onComment(View view, int position, String text) {
            remarkPosition = position;
            remarkText = text;
            presenter.sendRemark(1105, "" + dynamicList.get(position).getPostlogId(), text);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llRelease){
            // String.valueOf lets the completed value be compared as text; only "1" opens the
            // release screen with type "1", anything else shows the pleaseComplete toast.
            if ("1".equals(String.valueOf(presenter.getUserModel().getCompleted()))){
                Intent intent = new Intent(getContext(), Ac_ReleaseDynamic.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }else {
                showToast(getString(R.string.pleaseComplete));
            }
        }
    }
}
