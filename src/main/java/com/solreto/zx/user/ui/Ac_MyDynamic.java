/*
 * Shows a paged list of posts (DynamicModel items) loaded by getMyDynamicList, with
 * pull-to-refresh and load-more, and handles delete, like, unlike and comment actions on them.
 * Every request goes through DynamicPersenter. Page results come back to onListSuccess, which
 * replaces or appends items, and other results come to onSuccess, which dispatches on the request
 * code. Item actions record the tapped index in position or replyPosition before the request, and
 * onSuccess reads those fields to patch that item locally instead of reloading. A delete is the
 * exception, because its success reloads from the first page.
 */
package com.solreto.zx.user.ui;

import android.os.Bundle;
import android.view.View;

import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.presenter.impl.DynamicPersenter;
import com.solreto.zx.Friends.ui.adapter.DynamicAdapter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import dialog.ConfirmDialog;

import contract.DynamicView;

import java.util.ArrayList;

import r3.CommentActionListener;
import app.swipemenu.RecordListCallback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import toolbar.ToolbarConfig;

public class Ac_MyDynamic extends BaseActivityList implements DynamicView {

    public DynamicPersenter presenter;
    public ArrayList dynamicList;
    public DynamicAdapter adapter;
    /**
     * Index of the item whose like state was last toggled, or -1 until the first tap. The 1103 and
     * 1104 branches of onSuccess read it.
     */
    public int position=-1;
    public final int deleteRequestCode = 112; //删除动态请求码
    /**
     * page is the last page successfully shown, and loadingPage is the page currently being
     * requested. Example: with page at 2, a load-more asks for 3, and page becomes 3 only when
     * onListSuccess runs.
     */
    public int page = 1;
    public final int firstPage = 1;
    private int loadingPage = firstPage;
    /**
     * Index and text of the last comment sent, which the 1105 branch of onSuccess uses to append
     * the comment to that item.
     */
    public int replyPosition=-1;
    public String replyContent=null;

    @Override
    public void onListSuccess(int requestCode, BaseListModel baseListModel) {
        super.onListSuccess(requestCode, baseListModel);
        // Set before the posted runnable runs, so the runnable's check sees the page that was just
        // received.
        page = loadingPage;

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // A first-page response replaces the whole list and ends the refresh spinner. A
                // later page is appended, or, when it is empty, tells the load-more module there
                // is no more data.
                if(page == firstPage){
                    refreshController.finishRefresh();
                    // dynamicList is pointed at the list handed to the adapter, so the click
                    // handlers index the same items the adapter was given.
                    dynamicList = baseListModel.getData();
                    adapter.setNewData(dynamicList);
                }else {
                    if(baseListModel.getData().size() == 0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(baseListModel.getData());
                    }
                }
            }
        });

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_my_dynamic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.myDynamicState)));
        presenter = new DynamicPersenter(this);
        dynamicList = new ArrayList();
        adapter = new DynamicAdapter(dynamicList,true);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setShowReplies(false);
        adapter.setAppContext(this);
        // Taps on the praise and share views arrive in childClickListener, and comment submissions
        // arrive in remarkListener.
        adapter.setPraiseListener(childClickListener);
        adapter.setSession(presenter);
        adapter.setCommentListener(remarkListener);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced only when the request succeeds, so a failed load is retried.
                loadingPage = page + 1;
                presenter.getMyDynamicList(1,loadingPage);
            }
        });
        setupRecyclerView(adapter);
        // A long press on an item opens the delete confirmation for that index.
        adapter.setLongClickListener(new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Both fields are reset so that onListSuccess treats the response as the first page and
        // replaces the list rather than appending to it.
        page = firstPage;
        loadingPage = firstPage;
        presenter.getMyDynamicList(1,page);
    }



    public final void showDeleteDialog(int position){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getMessageView().setText(R.string.text_dialog_delete_dynamic_content);
        dialog.getConfirmView().setText(R.string.text_dialog_ok);
        dialog.getCancelView().setText(R.string.text_dialog_no);
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index was fixed when the dialog opened, but the lookup happens on confirm,
                // against the list as it is at that moment.
                DynamicModel model = (DynamicModel) dynamicList.get(position);
                // A null entry ends the confirm without sending a request, and the dialog is
                // already dismissed.
                if(model == null){
                    return;
                }
                int postlogId = model.getPostlogId();
                presenter.deleteDynamic(deleteRequestCode, postlogId);
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    @Override
    public void onSuccess(BaseModel response, int requestCode) {
        super.onSuccess(response, requestCode);
        switch (requestCode){
            case deleteRequestCode:
                // A successful delete reloads from the first page instead of removing the item
                // locally.
                onRefresh();
                break;
            case 1103: // 喜欢
                //更新点赞状态
                DynamicModel dynamicModel1 = (DynamicModel) dynamicList.get(position);
                // The like is applied locally only after the server confirms: the current user's
                // id is appended to the likers and the count is raised by one. Example: a count of
                // 5 becomes 6, and the next praise tap finds the id and sends an unlike (1104).
                ArrayList<DynamicModel.BizPostlogOptinsBean> eBizPostlogOptins = dynamicModel1.getBizPostlogOptins();
                DynamicModel.BizPostlogOptinsBean bean = new DynamicModel.BizPostlogOptinsBean();
                bean.setUserId(presenter.getLoginModel().getUid());
                eBizPostlogOptins.add(bean);
                dynamicModel1.setBizPostlogOptins(eBizPostlogOptins);
                dynamicModel1.setPostlogOptinCount(dynamicModel1.getPostlogOptinCount()+1);
                adapter.setData(position, dynamicModel1);
                break;
            case 1104: //不喜欢
                //更新点赞状态
                DynamicModel dynamicModel = (DynamicModel) dynamicList.get(position);
                ArrayList<DynamicModel.BizPostlogOptinsBean> disBizPostlogOptins = dynamicModel.getBizPostlogOptins();
                // Finds the current user's entry among the likers. If several entries match, the
                // last one is removed; if none matches, the list stays as it is while the count
                // still drops by one.
                int index=-1;
                for (int i = 0; i <disBizPostlogOptins.size(); i++) {
                    if(disBizPostlogOptins.get(i).getUserId() == presenter.getLoginModel().getUid()){
                        index = i;
                    }
                }
                if(index!=-1){
                    disBizPostlogOptins.remove(index);
                }
                dynamicModel.setBizPostlogOptins(disBizPostlogOptins);
                dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount()-1);
                adapter.setData(position, dynamicModel);
                break;
            case 1105: // 评论
                // Uses replyPosition and replyContent recorded by remarkListener, and the new
                // reply holds only the text and the username.
                DynamicModel dynamicModel2 = (DynamicModel) dynamicList.get(replyPosition);
                ArrayList<ReplyModel> bizPostlogRemarks = dynamicModel2.getBizPostlogRemarks();
                ReplyModel remarksBean = new ReplyModel();
                remarksBean.setRemark(replyContent);
                remarksBean.setUsername(presenter.getUserModel().getUsername() + "");
                bizPostlogRemarks.add(remarksBean);
                adapter.setData(replyPosition, dynamicModel2);
                break;
        }
    }


    public void shareContent(String title, String url, String description, String imageUrl) {
    }

    public RecordListCallback childClickListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int position) {

            int i = view.getId();
            if (i == R.id.iv_praise) {
                // flag becomes true when the current user's id is among the item's likers. Without
                // a login model it stays false, so the tap sends a like.
                boolean flag = false;
                LoginModel loginModel = presenter.getLoginModel();
                if (loginModel != null) {
                    int userId = presenter.getLoginModel().getUid();

                    DynamicModel dynamicModel2 = (DynamicModel) dynamicList.get(position);
                    ArrayList<DynamicModel.BizPostlogOptinsBean> list = dynamicModel2.getBizPostlogOptins();

                    for (DynamicModel.BizPostlogOptinsBean bean : list) {
                        int UserId = bean.getUserId();
                        if (userId == UserId) {
                            flag = true;
                        }
                    }
                }
                // Stored before the request so the 1103 or 1104 result can find the item. A later
                // tap overwrites it.
                Ac_MyDynamic.this.position = position;

                if (flag) {
                    presenter.dynamicUnOptin(1104, ((DynamicModel) dynamicList.get(position)).getPostlogId() + "");
                } else {
                    presenter.dynamicOptin(1103, ((DynamicModel) dynamicList.get(position)).getPostlogId() + "");
                }
            }else if(i == R.id.ll_share){
                String title = "\u54a8\u8be2\u5206\u4eab";
                String url = "www.baidu.com";
                String des = "分享动态";
                String imgUrl = "http://img.25pp.com/uploadfile/soft/images/2015/0121/20150121024533997.jpg";
                shareContent(title, url,des,imgUrl);
            }
        }
    };


    public CommentActionListener remarkListener = new CommentActionListener() {
        @Override
        public void onComment(View view, int position, String content) {
            // Both values are kept for the 1105 branch of onSuccess, because the success callback
            // receives only the response and the request code.
            replyPosition = position;
            replyContent = content;
            presenter.sendRemark(1105, ((DynamicModel) dynamicList.get(position)).getPostlogId() + "", content);
        }
    };
}
