/*
 * Shows one user's posts with pull-to-refresh, paging, likes and comments, on top of a base list
 * screen and a presenter. initView wires the adapter, its tap and comment listeners and the
 * refresh helper. onRefresh asks the presenter for page 1, and scrolling to the end asks for the
 * next page. List results arrive in onListSuccess; like, unlike and comment replies arrive in
 * onSuccess, matched by request code. The tapped row is kept in selectedIndex or replyIndex until
 * its reply arrives, and the reply then patches that row in place.
 */
package com.solreto.zx.Friends;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.DynamicModel.BizPostlogOptinsBean;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.presenter.impl.TaDynamicPersenter;
import com.solreto.zx.Friends.ui.adapter.DynamicAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;

import app.region.SwipeRefreshHelper;

import friendview.TaDynamicView;

import java.util.ArrayList;

import toolbar.ToolbarConfig;

import r3.CommentActionListener;
import app.swipemenu.RecordListCallback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Ac_DynamicList extends BaseActivityList implements TaDynamicView {


    /**
     * Page last requested. 1 means a fresh load that replaces the list; anything higher appends.
     * After two load-more calls it is 3.
     */
    public int page = 1;
    public TaDynamicPersenter presenter;
    public ArrayList<DynamicModel> dynamics;
    public DynamicAdapter adapter;
    public String taId;
    /**
     * Row of the last like or unlike tap, read back by onSuccess when the 1103 or 1104 reply
     * arrives, so it must still point at that row then.
     */
    public int selectedIndex = -1;
    public RecordListCallback childClickListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int position) {
            int id = view.getId();
            if (id == R.id.layPraise) {
                boolean isLike = false;
                // With no login or no like list, the post counts as not liked, so the tap sends a
                // like.
                if (presenter.getLoginModel() != null && dynamics.get(position).getBizPostlogOptins() != null) {
                    int uid = presenter.getLoginModel().getUid();
                    // Scans every like on the post for the current user id; any match marks the
                    // post as liked.
                    for (BizPostlogOptinsBean bean : dynamics.get(position).getBizPostlogOptins()) {
                        if (uid == bean.getUserId()) {
                            isLike = true;
                        }
                    }
                }
                selectedIndex = position;
                // Liked posts send request 1104 and others send 1103; onSuccess uses the same
                // codes to pick how to patch the row.
                if (isLike) {
                    /*取消赞*/
                    presenter.dynamicUnOptin(1104, dynamics.get(position).getPostlogId() + "");
                } else {
                    /*赞*/
                    presenter.dynamicOptin(1103, dynamics.get(position).getPostlogId() + "");
                }

            } else if (id == R.id.ll_share) {
                share("咨询分享", "www.baidu.com", "分享动态", "http://img.25pp.com/uploadfile/soft/images/2015/0121/20150121024533997.jpg");
            }
        }
    };
    /**
     * Row and text of the last comment sent, kept until onSuccess handles code 1105 and appends
     * the comment locally.
     */
    public int replyIndex = -1;
    public String replyText = null;
    public CommentActionListener remarkListener = new CommentActionListener() {
        @Override
        public void onComment(View view, int position, String remarkString) {

            replyIndex = position;
            replyText = remarkString;
            presenter.sendRemark(1105, dynamics.get(position).getPostlogId() + "", remarkString);
        }
    };

    public void share(String title, String url, String comments, String poss) {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_service_list;
    }

    @Override
    public void initData() {
        // Only starts the first load when no list has been received yet. refreshController is set
        // in initView, so initView must have run first.
        if (dynamics == null) {
            refreshController.autoRefresh();
        }
    }


    @Override
    public void initView() {

        setToolBar(new ToolbarConfig(getResources().getString(R.string.tadynamic)));
        taId = getIntent().getStringExtra("taId");
        presenter = new TaDynamicPersenter(this);
        // dynamics is still null on a first start; the list is filled later by setNewData in
        // onListSuccess.
        adapter = new DynamicAdapter(dynamics);
        adapter.setShowReplies(false);
        adapter.setAppContext(this);
        adapter.setPraiseListener(childClickListener);
        adapter.setSession(presenter);
        adapter.setCommentListener(remarkListener);
        // The helper takes the adapter, so it is built after the adapter is configured.
        refreshController = new SwipeRefreshHelper(refreshLayout, adapter);
        /*设置刷新监听*/
        refreshController.setOnSwipeRefreshListener(this);

        refreshController.setRefreshEnabled(true);
        refreshController.setLoadMoreEnabled(true);


        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so onListSuccess sees a value above 1 and
                // appends.
                page++;
                presenter.loadDynamicList(909, page + "", taId);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clears any pending load-more state so that paging can start again from page 1.
        adapter.getLoadMoreModule().loadMoreComplete();
        presenter.loadDynamicList(909, page + "", taId);
    }

    @Override
    public void onListSuccess(final int requestCode, final BaseListModel model) {
        super.onListSuccess(requestCode, model);
        // Posted to the list view so the adapter is changed on the view's thread, after the base
        // class handling.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Page 1 replaces the whole list and stops the refresh spinner; later pages
                // append, and an empty page ends load-more.
                if (page == 1) {
                    refreshController.finishRefresh();
                    dynamics = model.getData();
                    adapter.setNewData(dynamics);
                } else {
                    if (model.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(model.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        switch (requestCode) {
            case 1103:

                // Patches the row locally instead of reloading: a like entry holding only the
                // current user id is added, and the count goes up by one.
                DynamicModel dynamicModel = dynamics.get(selectedIndex);
                ArrayList<BizPostlogOptinsBean> optinsBeans = dynamicModel.getBizPostlogOptins();
                // A post with no likes yet has a null list, so a new one is created and set back
                // on the model.
                if (optinsBeans == null) {
                    optinsBeans = new ArrayList<>();
                }
                BizPostlogOptinsBean bean = new BizPostlogOptinsBean();
                bean.setUserId(presenter.getLoginModel().getUid());
                optinsBeans.add(bean);
                dynamicModel.setBizPostlogOptins(optinsBeans);
                dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount() + 1);
                adapter.setData(selectedIndex, dynamicModel);

                break;
            case 1104:
                DynamicModel model1 = dynamics.get(selectedIndex);
                ArrayList<BizPostlogOptinsBean> bizPostlogOptins = model1.getBizPostlogOptins();
                int index = -1;
                // Keeps the last entry whose user id matches, and only that entry is removed. For
                // likes by users 7, 9 and 7 with uid 7, index ends at 2.
                for (int i = 0; i < bizPostlogOptins.size(); i++) {
                    BizPostlogOptinsBean optinsBean = bizPostlogOptins.get(i);
                    if (optinsBean.getUserId() == presenter.getLoginModel().getUid()) {
                        index = i;
                    }
                }
                if (index != -1) {
                    bizPostlogOptins.remove(index);
                }
                model1.setBizPostlogOptins(bizPostlogOptins);
                model1.setPostlogOptinCount(model1.getPostlogOptinCount() - 1);
                adapter.setData(selectedIndex, model1);
                break;
            case 1105:
                DynamicModel dynamicModel1 = dynamics.get(replyIndex);
                ArrayList<ReplyModel> bizPostlogRemarks = dynamicModel1.getBizPostlogRemarks();
                // Builds the new comment from the text saved in onComment; username + "" turns a
                // null name into the text "null".
                ReplyModel replyModel = new ReplyModel();
                replyModel.setRemark(replyText);
                replyModel.setUsername(presenter.getUserModel().getUsername() + "");
                // With no existing comments, a new list is attached first, so the add below lands
                // in the model's own list.
                if (bizPostlogRemarks == null) {
                    bizPostlogRemarks = new ArrayList<>();
                    dynamicModel1.setBizPostlogRemarks(bizPostlogRemarks);
                }
                bizPostlogRemarks.add(replyModel);
                adapter.setData(replyIndex, dynamicModel1);
                break;
        }
    }
}
