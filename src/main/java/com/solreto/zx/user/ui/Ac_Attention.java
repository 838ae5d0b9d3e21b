/*
 * Shows the paged list of users the current user follows. Tapping a row's header opens that user's
 * profile, and tapping any other view in the row unfollows them after a confirmation dialog. The
 * list presenter answers request code 1 through onListSuccess and onListFailed. The profile
 * presenter answers code 2 (unfollow) and code 3 (user details) through onSuccess. Each loaded row
 * is filled from the local chat-user cache when the user is there; otherwise a code-3 request is
 * sent, and its reply both caches the user and fills every row with that id.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.domain.AskDBManager;
import com.hyphenate.easeui.model.ChatUserForLocal;
import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.adapter.AttentionAdapter;
import com.solreto.zx.user.dialog.AttentionDialog;
import com.solreto.zx.user.model.AttentionModel;
import com.solreto.zx.user.presenter.IAttentionPresenter;
import com.solreto.zx.user.presenter.presenterImp.AttentionViewImp;

import friendview.RefreshListener;
import toolbar.ToolbarConfig;
import app.ui.common.widget.listener.EasyOnViewItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class Ac_Attention extends BaseActivityList implements RefreshListener {

    public IAttentionPresenter attentionPresenter;

    public IMineInformationPersenter minePresenter;

    /**
     * Last page requested. It starts at 1 and onRefresh resets it to 1. It is incremented before
     * each load-more request and stepped back when a later page fails to load.
     */
    public int page = 1;
    public AttentionAdapter adapter;

    /**
     * The adapter's rows. The field is reassigned on every first-page load, so read it through the
     * field instead of keeping a reference to an earlier list.
     */
    public ArrayList<AttentionModel> attentionList = new ArrayList<>();
    public AskDBManager dbManager;
    public AttentionDialog dialog;
    /**
     * Index of the row awaiting an unfollow. The item click writes it, and the dialog's confirm
     * listener reads it.
     */
    public int selectedPosition;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return 2131492895;
    }

    @Override
    public void initData() {
        adapter = new AttentionAdapter(attentionList, new EasyOnViewItemClickListener() {
            @Override
            public void onItemViewClick(View v, int position) {
                // The followed user's id is passed to the profile screen as a string extra named
                // taId.
                if (v.getId() == R.id.item_header) {
                    startActivity(new Intent(Ac_Attention.this, Ac_MineInformation.class).
                            putExtra("taId", attentionList.get(position).getMylikeId() + ""));
                } else {
                    // Ask for confirmation before unfollowing
                    selectedPosition = position;
                    // The dialog and its confirm listener are set up in initView.
                    dialog.show(getSupportFragmentManager(), "attention");
                }
            }
        });

        adapter.getLoadMoreModule()
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The pre-increment asks for the next page. For example, with page at 1
                        // this requests page 2, and page stays at 2 unless a failure rolls it
                        // back.
                        attentionPresenter.getAttentionNoUserData(1, ++page);
                    }
                });
        initList(adapter);
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(2131886291)));

        attentionPresenter = new AttentionViewImp(this);
        minePresenter = new MineInformationPersenter(this);
        dbManager = AskDBManager.getInstance(this);

        dialog = new AttentionDialog();
        dialog.setOnConfirmListener(new AttentionDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Request code 2 makes onSuccess reload the whole list from page 1, rather than
                // removing just this row.
                minePresenter.unFavoriteUser(2, attentionList.get(selectedPosition).getMylikeId() + "");
            }
        });
    }

    @Override
    public void onListFailed(int code) {
        super.onListFailed(code);
        // Only list loads (code 1) past the first page roll back. If page 3 fails, page returns to
        // 2, so the next load-more asks for page 3 again. A failed first page leaves page at 1.
        if (code == 1 && page > 1) {
            page--;
        }
        // Clearing the loading state lets load-more fire again on the next scroll.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Any running load-more is stopped before the rows are cleared and page 1 is requested.
        adapter.getLoadMoreModule().loadMoreComplete();
        attentionList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        attentionPresenter.getAttentionNoUserData(1, page);
    }

    @Override
    public void onListSuccess(int code, BaseListModel baseListModel) {
        super.onListSuccess(code, baseListModel);
        // Replies with any other code are handled only by the base class.
        if (code == 1) {
            if (page == 1) {
                refreshController.finishRefresh();
                // The field now points at the reply's list, and the adapter is handed that same
                // list.
                attentionList = baseListModel.getData();
                adapter.setNewData(attentionList);

                // Fill in user details from the local cache, or request them when not cached
                for (int i = 0; i < attentionList.size(); i++) {
                    ChatUserForLocal userForLocal = new ChatUserForLocal();
                    userForLocal.setUid(attentionList.get(i).getMylikeId() + "");
                    // A null result means the user is not cached. A code-3 details request is
                    // sent, and onSuccess fills this row later by matching its id.
                    ChatUserForLocal info = dbManager.queryUser(userForLocal);
                    if (info == null) {
                        minePresenter.getUserInfo(3, attentionList.get(i).getMylikeId() + "");
                    } else {
                        // The replacement row carries only the six fields copied from the cache.
                        // parseInt expects the cached uid to be numeric.
                        AttentionModel attentionModel = new AttentionModel();
                        attentionModel.setUsername(info.getNickName());
                        attentionModel.setAvatar(info.getUrl());
                        attentionModel.setNationality(info.getNationality());
                        attentionModel.setLang(info.getLang());
                        attentionModel.setMylikeId(Integer.parseInt(info.getUid()));
                        attentionModel.setSelfIntro(info.getSelfIntro());
                        adapter.setData(i, attentionModel);
                    }
                }
            } else {
                // An empty later page marks the end of load-more.
                if (baseListModel.getData().size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();

                    ArrayList<AttentionModel> data = baseListModel.getData();
                    adapter.addData(data);

                    // This loop walks all of attentionList, not just the new page. Earlier rows
                    // are therefore looked up again, and each one still uncached sends another
                    // details request.
                    for (int i = 0; i < attentionList.size(); i++) {
                        ChatUserForLocal userForLocal = new ChatUserForLocal();
                        userForLocal.setUid(attentionList.get(i).getMylikeId() + "");
                        ChatUserForLocal info = dbManager.queryUser(userForLocal);
                        if (info == null) {
                            minePresenter.getUserInfo(3, attentionList.get(i).getMylikeId() + "");
                        } else {
                            AttentionModel attentionModel = new AttentionModel();
                            attentionModel.setUsername(info.getNickName());
                            attentionModel.setAvatar(info.getUrl());
                            attentionModel.setNationality(info.getNationality());
                            attentionModel.setLang(info.getLang());
                            attentionModel.setMylikeId(Integer.parseInt(info.getUid()));
                            attentionModel.setSelfIntro(info.getSelfIntro());
                            adapter.setData(i, attentionModel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int type) {
        super.onSuccess(baseModel, type);

        // Code 2 is an unfollow reply, and the list is reloaded from page 1.
        if (type == 2) {
            onRefresh();
        } else if (type == 3) {
            // Code 3 carries a UserModel. Every row whose followed id equals its uid is updated,
            // so several rows with one id are all filled.
            UserModel userModel = (UserModel) baseModel.getData();
            for (int i = 0; i < attentionList.size(); i++) {
                if (userModel.getUid() == attentionList.get(i).getMylikeId()) {
                    ChatUserForLocal userForLocal = new ChatUserForLocal();
                    userForLocal.setUid(userModel.getUid() + "");
                    // The user is inserted into the cache only when no entry exists for this uid.
                    // This avoids a second insert when several rows or replies share an id.
                    if (dbManager.queryUser(userForLocal) == null) {
                        ChatUserForLocal chatUser = new ChatUserForLocal();
                        chatUser.setUid(userModel.getUid() + "");
                        chatUser.setNickName(userModel.getUsername());
                        chatUser.setUrl(userModel.getAvatarUrl());
                        chatUser.setNationality(userModel.getNationality());
                        chatUser.setLang(userModel.getLang());
                        chatUser.setSelfIntro(userModel.getSelfIntro());
                        dbManager.insertUser(chatUser);
                    }

                    AttentionModel attentionModel = new AttentionModel();
                    attentionModel.setUsername(userModel.getUsername());
                    attentionModel.setAvatar(userModel.getAvatarUrl());
                    attentionModel.setNationality(userModel.getNationality());
                    attentionModel.setLang(userModel.getLang());
                    attentionModel.setSelfIntro(userModel.getSelfIntro());
                    // The id is taken from the existing row, which already equals the reply's uid
                    // because of the match above.
                    attentionModel.setMylikeId(attentionList.get(i).getMylikeId());
                    adapter.setData(i, attentionModel);
                }
            }
        }
    }
}
